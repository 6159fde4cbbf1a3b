/*
 * Reads and writes the app's locally stored lookup tables through the greenDAO session held by
 * NewPartyApplication: dictionary rows (DictoryBean) grouped by a type key, prefix settings
 * (PrefixConfigBean) keyed by ParamKey, and enterprise records keyed by LgcSn. Each category
 * getter passes one of the private string constants to getDictorysWithType. Each matching
 * sub-lookup then scans that list for a code, and each call runs a new query. The store methods
 * fill the tables, so the getters return empty lists or null until matching rows have been stored.
 * getSharePrefix and getHttpPrefix turn the first prefix row into a base string, one without and
 * one with a trailing slash.
 */
package cn.com.brirerel.party.arch.utils;

import android.text.TextUtils;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.EnterpriseBean;
import cn.com.brirerel.party.arch.bean.PrefixConfigBean;
import cn.com.brirerel.party.greendao.DictoryBeanDao;
import cn.com.brirerel.party.greendao.EnterpriseBeanDao;
import cn.com.brirerel.party.greendao.PrefixConfigBeanDao;
import cn.com.brirerel.party.util.LogUtil;

import java.util.List;

/**
 * Static-only helper with no fields of its own besides constants; all state lives in the database
 * behind the DAO session.
 */
public class GreenDaoTools {
    // -----------活动类型-----------
    private static final String EVENT_TYPE = "EVENT_TYPE";
    /**
     * These constants are matched exactly against DictoryBean's Type column in
     * getDictorysWithType, so each value must equal the stored type string, case included
     * (SEX_TYPE is lower case).
     */
    private static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    private static final String PARTY_DUTY_TYPE = "PARTY_DUTY_TYPE";
    private static final String EDUCATION_TYPE = "EDUCATION";
    private static final String NATION_TYPE = "NATION";
    private static final String SEX_TYPE = "sex";
    private static final String COURSE_TYPE = "COURSE_TYPE";
    private static final String LEAVE_TYPE = "LEAVE_TYPE";
    /**
     * The query uses the string value, not the constant's name, so rows read by getMyHistory must
     * carry exactly this type value.
     */
    private static final String MY_HISTORY = "MY_COUSE";
    private static final String BANCH_TAG = "BANCH_TAG";  // 支部标记
//-----------------------------------------------------------
    private static final String MAIN_TYPE = "MAIN_TYPE";  // 首页显示分类
    private static final String USERFILTERTYPE = "USERFILTERTYPE";
    /**
     * FILE_PREFIX and SHARE_PREFIX are matched against PrefixConfigBean's ParamKey column, not the
     * dictionary Type column.
     */
    private static final String FILE_PREFIX = "file_prefix";  // 文件名称前缀
    private static final String SHARE_PREFIX = "share_url";
//-----------------------------------------------------------------------
    private static final String MEETING_TYPE = "MEETING_TYPE";
    private static final String ROLE_TP = "ROLE_TP";

    private static final String SUPERIOR_TP = "SUPERIOR_TP";
    private static final String KNOWLEDGE_TP = "KNOWLEDGE_TP";
    // ------------------------------------------
    /*
    * 三会一课类型
    * */
    private static final String ORGNIZE_TYPE = "ORGNIZE_TYPE";  // 组织活动

    //--------------------------------------------
    /**
     *  基层动态分类
     */
    private static final String BRANCH_FIELD="BRANCH_FIELD";  // 动态领域
    private static final String BRANCH_TYPE = "BRANCH_TYPE"; // 动态分类
    /**
     * 系统表定义
     *
     */
    private static final String MULTI_RULE = "MULTI_RULE"; // 多选组合分隔规则
    private static final String PUBL_STCD = "PUBL_STCD";// 信息通知发布状态
    private static final String BUSI_TBL = "BUSI_TBL";   // 发布对象业务注册表名
    private static final String MTNG_PUBL_STCD = "MTNG_PUBL_STCD";  // 组织活动 发布状态
    private static final String RECV_STCD = "RECV_STCD";  // 接收状态
    private static final String APRV_STCD = "APRV_STCD";// 是或否 状态
    private static final String YES_NO = "YES_NO";
    private static final String FLOW_STCD = "FLOW_STCD"; //是或否 状态
    private static final String PRTPNT_STCD = "PRTPNT_STCD";
    private static final String ATCH_FILE_TPCD = "ATCH_FILE_TPCD";
    private static final String NEW_TPCD = "NEW_TPCD";



    /**
     * Loads every ORGNIZE_TYPE row and returns the first whose non-empty code equals subTypeCode
     * ignoring case, so a stored code "ab" is found by "AB"; returns null when nothing matches.
     */
    public static DictoryBean getOrgnizeSubType(String subTypeCode) {
        List<DictoryBean> orgnizeType = getOrgnizeType();
        for (DictoryBean item : orgnizeType) {
            String code = item.getCode();
            // Empty codes are skipped before comparing, and equalsIgnoreCase returns false for a
            // null argument, so a null subTypeCode always yields null.
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(subTypeCode)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns all ORGNIZE_TYPE rows in query order, or an empty list when none are stored, which
     * the for loop in getOrgnizeSubType relies on.
     */
    public static List<DictoryBean> getOrgnizeType() {
        return getDictorysWithType(ORGNIZE_TYPE);
    }

    /**
     * Same scan over the MY_HISTORY rows; if two rows have codes differing only in case, the one
     * the query lists first wins.
     */
    public static DictoryBean getMySubHistory(String subTypeCode) {
        List<DictoryBean> myHistory = GreenDaoTools.getMyHistory();
        for (DictoryBean item : myHistory) {
            String code = item.getCode();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(subTypeCode)) {
                return item;
            }
        }
        return null;
    }

    public static List<DictoryBean> getMyHistory() {
        return getDictorysWithType(MY_HISTORY);
    }
    /**
     * 提供给分享时使用分享的前缀 type为share_url
     * 通过分享的地址 找到对应的前缀来拼接
     * **/
    public static String getSharePrefix() {
        // Uses only the first share_url row and drops a single trailing slash, so "abc/" gives
        // "abc" while "abc//" gives "abc/". Any exception, such as a null ParamValue reaching
        // endsWith, is printed and ends in the empty string, the same result as having no row.
        try {
            List<PrefixConfigBean> prefixConfig = getSharePrefixConfig();
            if(prefixConfig!=null&&prefixConfig.size()>0){
                PrefixConfigBean prefixConfigBean = prefixConfig.get(0);
                if(prefixConfigBean.getParamValue().endsWith("/")){
                    String paramValue = prefixConfigBean.getParamValue();
                    return paramValue.substring(0,paramValue.length()-1);
                }else{
                    return prefixConfigBean.getParamValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns every row whose ParamKey is share_url; getSharePrefix reads only index 0.
     */
    public static List<PrefixConfigBean> getSharePrefixConfig() {
        return getPrefixConfigBeanWithType(SHARE_PREFIX);
    }

    /**
     * Mirror of getSharePrefix: it appends a slash to the first file_prefix value, so "abc"
     * becomes "abc/", and returns "" when no row exists. It has no try block, so query errors
     * reach the caller.
     */
    public static String getHttpPrefix() {

        List<PrefixConfigBean> prefixConfig = getPrefixConfig();
        if (prefixConfig != null && prefixConfig.size() > 0) {
            return prefixConfig.get(0).getParamValue() + "/";
        }

        return "";
    }

    /**
     * Query order decides which row getHttpPrefix uses when several rows share the file_prefix
     * key.
     */
    public static List<PrefixConfigBean> getPrefixConfig() {
        return getPrefixConfigBeanWithType(FILE_PREFIX);
    }
    /**
     * Case-insensitive code match over BRANCH_TYPE rows, with null when no row matches.
     */
    public static DictoryBean getBranchSubType(String code) {
        List<DictoryBean> branchType = getBranchType();
        for (DictoryBean item : branchType) {
            String itemCode = item.getCode();
            if (!TextUtils.isEmpty(itemCode) && itemCode.equalsIgnoreCase(code)) {
                return item;
            }
        }
        return null;
    }
    /**
     * Same scan but over BRANCH_FIELD. The two branch lookups search different row sets, so a code
     * found by one may give null from the other.
     */
    public static DictoryBean getBranchSubField(String code) {
        List<DictoryBean> branchField= getBranchField();
        for (DictoryBean item : branchField) {
            String itemCode = item.getCode();
            if (!TextUtils.isEmpty(itemCode) && itemCode.equalsIgnoreCase(code)) {
                return item;
            }
        }
        return null;
    }

    public static List<DictoryBean> getBranchField() {
        return getDictorysWithType(BRANCH_FIELD);
    }

    public static List<DictoryBean> getBranchType() {
        return getDictorysWithType(BRANCH_TYPE);
    }

    public static List<DictoryBean> getMultiRule() {
        return getDictorysWithType(MULTI_RULE);
    }

    public static List<DictoryBean> getPublishState() {
        return getDictorysWithType(PUBL_STCD);
    }

    /**
     * Resolves one BUSI_TBL entry by code with the shared rules: non-empty code, case ignored,
     * first match, else null.
     */
    public static DictoryBean getBusiSubTbl(String code) {
        List<DictoryBean> busiTbl = getBusiTbl();
        for (DictoryBean item : busiTbl) {
            String itemCode = item.getCode();
            if (!TextUtils.isEmpty(itemCode) && itemCode.equalsIgnoreCase(code)) {
                return item;
            }
        }
        return null;
    }

    public static List<DictoryBean> getBusiTbl() {
        return getDictorysWithType(BUSI_TBL);
    }
    public static List<DictoryBean> getMeetingPublishStcd(){
        return getDictorysWithType(MTNG_PUBL_STCD);
    }

    /**
     * Looks up a RECV_STCD row by code by loading the whole category and scanning it in memory.
     */
    public static DictoryBean getRecvSubStcd(String code) {
        List<DictoryBean> recvStcd = getRecvStcd();
        for (DictoryBean item : recvStcd) {
            String itemCode = item.getCode();
            if (!TextUtils.isEmpty(itemCode) && itemCode.equalsIgnoreCase(code)) {
                return item;
            }
        }
        return null;
    }
    public static List<DictoryBean> getRecvStcd() {
        return getDictorysWithType(RECV_STCD);
    }
    /**
     * APRV_STCD counterpart of getRecvSubStcd; a null or unknown code returns null.
     */
    public static DictoryBean getAprvSubStcd(String code) {
        List<DictoryBean> aprvStcd = getAprvStcd();
        for (DictoryBean item : aprvStcd) {
            String itemCode = item.getCode();
            if (!TextUtils.isEmpty(itemCode) && itemCode.equalsIgnoreCase(code)) {
                return item;
            }
        }
        return null;
    }
    public static List<DictoryBean> getAprvStcd() {
        return getDictorysWithType(APRV_STCD);
    }
    public static List<DictoryBean> getYesNo() {
        return getDictorysWithType(YES_NO);
    }
    /**
     * FLOW_STCD lookup by code, with the same first-match and case-insensitive behaviour as the
     * other sub-lookups.
     */
    public static DictoryBean getFlowSubStcd(String code) {
        List<DictoryBean> flowStcd = getFlowStcd();
        for (DictoryBean item : flowStcd) {
            String itemCode = item.getCode();
            if (!TextUtils.isEmpty(itemCode) && itemCode.equalsIgnoreCase(code)) {
                return item;
            }
        }
        return null;
    }
    public static List<DictoryBean> getFlowStcd() {
        return getDictorysWithType(FLOW_STCD);
    }

    /**
     * 与会状态
     */
    public static List<DictoryBean> getPrtpntStcd() {
        return getDictorysWithType(PRTPNT_STCD);
    }
    /**
     * 附件类型
     * AtchFileTpcd
     */
    public static List<DictoryBean> getAtchFileTpcd() {
        return getDictorysWithType(ATCH_FILE_TPCD);
    }
    /**
     * 公示信息
     */
    public static DictoryBean getNewsSubTpcd(String code) {
        // Scans the NEW_TPCD rows for the given code; null when absent.
        List<DictoryBean> typeTpcd = getNewsTpcd();
        for (DictoryBean item : typeTpcd) {
            String itemCode = item.getCode();
            if (!TextUtils.isEmpty(itemCode) && itemCode.equalsIgnoreCase(code)) {
                return item;
            }
        }
        return null;
    }
    public static List<DictoryBean> getNewsTpcd() {
        return getDictorysWithType(NEW_TPCD);
    }
    public static List<DictoryBean> getBanchType() {
        return getDictorysWithType(BANCH_TAG);
    }




    /**
     * Scans COURSE_TYPE rows for subTypeCode, ignoring case and skipping rows with empty codes.
     */
    public static DictoryBean getCourseSubType(String subTypeCode) {
        List<DictoryBean> CourseType = getCourseType();
        for (DictoryBean item : CourseType) {
            String code = item.getCode();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(subTypeCode)) {
                return item;
            }
        }
        return null;
    }

    public static List<DictoryBean> getCourseType() {
        return getDictorysWithType(COURSE_TYPE);
    }
    public static List<DictoryBean> getLeaveType()
    {
        return getDictorysWithType(LEAVE_TYPE);
    }

    public static List<DictoryBean> getSexType() {
        return getDictorysWithType(SEX_TYPE);
    }

    /**
     * Unlike the scan methods, this asks the database directly for the SEX_TYPE row whose Code
     * equals type. The match is exact, and unique() returns null when no row matches and throws
     * greenDAO's DaoException when more than one does.
     */
    public static DictoryBean getSexValueByType(int type) {
        return NewPartyApplication.getDaoSession().getDictoryBeanDao().queryBuilder()
                .where(DictoryBeanDao.Properties.Type.eq(SEX_TYPE), DictoryBeanDao.Properties.Code.eq(type))
                .unique();
    }

    /**
     * Reverse of getSexValueByType: it finds the SEX_TYPE row by its Value text instead of its
     * code, under the same exact, single-result rule.
     */
    public static DictoryBean getSexTypeByValue(String type) {
        return NewPartyApplication.getDaoSession().getDictoryBeanDao().queryBuilder()
                .where(DictoryBeanDao.Properties.Type.eq(SEX_TYPE), DictoryBeanDao.Properties.Value.eq(type))
                .unique();
    }

    public static List<DictoryBean> getNationType() {
        return getDictorysWithType(NATION_TYPE);
    }

    /**
     * NATION_TYPE version of getSexValueByType: an exact Code match through unique().
     */
    public static DictoryBean getNationValueByType(int type) {
        return NewPartyApplication.getDaoSession().getDictoryBeanDao().queryBuilder()
                .where(DictoryBeanDao.Properties.Type.eq(NATION_TYPE), DictoryBeanDao.Properties.Code.eq(type))
                .unique();
    }

    /**
     * Finds a NATION_TYPE row by its Value text; null when absent.
     */
    public static DictoryBean getNationTypeByValue(String type) {
        return NewPartyApplication.getDaoSession().getDictoryBeanDao().queryBuilder()
                .where(DictoryBeanDao.Properties.Type.eq(NATION_TYPE), DictoryBeanDao.Properties.Value.eq(type))
                .unique();
    }


    public static List<DictoryBean> getEducationType() {
        return getDictorysWithType(EDUCATION_TYPE);
    }

    /**
     * EDUCATION type row by exact Code; a duplicated code makes unique() throw instead of picking
     * one.
     */
    public static DictoryBean getEducationValueByType(int type) {
        return NewPartyApplication.getDaoSession().getDictoryBeanDao().queryBuilder()
                .where(DictoryBeanDao.Properties.Type.eq(EDUCATION_TYPE), DictoryBeanDao.Properties.Code.eq(type))
                .unique();
    }

    /**
     * Finds an EDUCATION row by Value, the inverse of getEducationValueByType.
     */
    public static DictoryBean getEducationTypeByValue(String type) {
        return NewPartyApplication.getDaoSession().getDictoryBeanDao().queryBuilder()
                .where(DictoryBeanDao.Properties.Type.eq(EDUCATION_TYPE), DictoryBeanDao.Properties.Value.eq(type))
                .unique();
    }

    public static List<DictoryBean> getPartyDutyType() {
        return getDictorysWithType(PARTY_DUTY_TYPE);
    }

    public static List<DictoryBean> getEventType() {
        return getDictorysWithType(EVENT_TYPE);
    }

    /**
     * Resolves an EVENT_TYPE code to its row using the in-memory, case-insensitive scan.
     */
    public static DictoryBean getSubEventType(String subTypeCode) {
        List<DictoryBean> eventType = getEventType();
        for (DictoryBean item : eventType) {
            String code = item.getCode();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(subTypeCode)) {
                return item;
            }
        }
        return null;
    }

    /**
     * ACTIVITY_TYPE lookup by code; null when the list is empty or has no match.
     */
    public static DictoryBean getActivitySubType(String subTypeCode) {
        List<DictoryBean> activityType = getActivityType();

        for (DictoryBean item : activityType) {
            String code = item.getCode();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(subTypeCode)) {
                return item;
            }
        }
        return null;
    }

    public static List<DictoryBean> getActivityType() {
        return getDictorysWithType(ACTIVITY_TYPE);
    }

    /**
     * Scans MAIN_TYPE rows for subTypeCode; the first case-insensitive match is returned.
     */
    public static DictoryBean getMainSubType(String subTypeCode) {
        List<DictoryBean> mainType = getMainType();
        for (DictoryBean item : mainType) {
            String code = item.getCode();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(subTypeCode)) {
                return item;
            }
        }
        return null;
    }
    /**
     * Full USERFILTERTYPE list; no by-code lookup is defined for this category here.
     */
    public static List<DictoryBean> getUserFilterType(){return getDictorysWithType(USERFILTERTYPE);}

    public static List<DictoryBean> getMainType() {
        return getDictorysWithType(MAIN_TYPE);
    }


    /**
     * KNOWLEDGE_TP lookup by code with the shared scan rules.
     */
    public static DictoryBean getKnowledgeSubType(String subTypeCode) {
        List<DictoryBean> knowledgeType = getKnowledgeType();
        for (DictoryBean item : knowledgeType) {
            String code = item.getCode();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(subTypeCode)) {
                return item;
            }
        }
        return null;
    }

    public static List<DictoryBean> getKnowledgeType() {
        return getDictorysWithType(KNOWLEDGE_TP);
    }

    /**
     * Scans the SUPERIOR_TP rows, despite the local variable's name, and returns the first
     * matching code or null.
     */
    public static DictoryBean getSuperiorSubType(String subTypeCode) {
        List<DictoryBean> knowledgeType = getSuperiorType();
        for (DictoryBean item : knowledgeType) {
            String code = item.getCode();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(subTypeCode)) {
                return item;
            }
        }
        return null;
    }

    public static List<DictoryBean> getSuperiorType() {
        return getDictorysWithType(SUPERIOR_TP);
    }

    /**
     * ROLE_TP lookup by code; rows with empty codes are never returned.
     */
    public static DictoryBean getRoleSubType(String subTypeCode) {
        List<DictoryBean> roleType = getRoleType();
        for (DictoryBean item : roleType) {
            String code = item.getCode();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(subTypeCode)) {
                return item;
            }
        }
        return null;
    }

    public static List<DictoryBean> getRoleType() {
        return getDictorysWithType(ROLE_TP);
    }

    /**
     * MEETING_TYPE lookup by code, case ignored, null when absent.
     */
    public static DictoryBean getMeetingSubType(String subTypeCode) {
        List<DictoryBean> meetingTypes = getMeetingType();
        for (DictoryBean item : meetingTypes) {
            String code = item.getCode();
            if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(subTypeCode)) {
                return item;
            }
        }
        return null;
    }

    public static List<DictoryBean> getMeetingType() {
        return getDictorysWithType(MEETING_TYPE);
    }

    //通过type 字段 返回type一致的bean对象列表
    private static List<DictoryBean> getDictorysWithType(String type) {
        // Builds a WHERE Type = ? query on the DictoryBean table. Every dictionary list getter
        // above goes through this method, so a change here affects all categories.
        List<DictoryBean> list = NewPartyApplication.getDaoSession().getDictoryBeanDao().queryBuilder()
                .where(DictoryBeanDao.Properties.Type.eq(type)).list();
        return list;
    }
    private static List<PrefixConfigBean> getPrefixConfigBeanWithType(String type) {
        // Same pattern for PrefixConfigBean, filtered on ParamKey; both prefix getters use it.
        List<PrefixConfigBean> list = NewPartyApplication.getDaoSession().getPrefixConfigBeanDao().queryBuilder()
                .where(PrefixConfigBeanDao.Properties.ParamKey.eq(type)).list();
        return list;
    }
    /**
     * Writes the whole list in one transaction using insert-or-replace, so a row whose primary key
     * already exists is overwritten rather than duplicated; the Type-keyed getters read what this
     * stores.
     */
    public static void storeDictBeans(List<DictoryBean> dictoryBeans) {
        NewPartyApplication.getDaoSession().getDictoryBeanDao().insertOrReplaceInTx(dictoryBeans);

    }

    /**
     * Debug helper that writes three dictionary categories and both prefix lists to the error log
     * under one tag.
     */
    public static void test_print() {
        logList(getMyHistory());
        logList(getOrgnizeType());
        logList(getUserFilterType());
        logList2(getPrefixConfig());
        logList2(getSharePrefixConfig());
    }

    /**
     * A null list is skipped; each row is logged through its toString.
     */
    private static void logList(List<DictoryBean> list) {
        if (list != null) {

            for (DictoryBean item : list) {
                LogUtil.e("PARTY_数据库测试__", item.toString());
            }
        }
    }
    /**
     * Needed because logList accepts only DictoryBean lists; the behaviour is the same for
     * PrefixConfigBean rows.
     */
    private static void logList2(List<PrefixConfigBean> list){
        if (list != null) {

            for (PrefixConfigBean item : list) {
                LogUtil.e("PARTY_数据库测试__", item.toString());
            }
        }
    }

    /**
     * Same insert-or-replace transaction for prefix rows; getSharePrefix and getHttpPrefix read
     * what this stores.
     */
    public static void storePrefixConfigBeans(List<PrefixConfigBean> coursePrefixConfigBeans) {
        NewPartyApplication.getDaoSession().getPrefixConfigBeanDao().insertOrReplaceInTx(coursePrefixConfigBeans);
    }



    /**
     * Fetches the single EnterpriseBean whose LgcSn equals lgcSn: null if none exists,
     * DaoException if the column holds duplicates.
     */
    public static EnterpriseBean getEnterpriseBeans(int lgcSn) {
        EnterpriseBean unique = NewPartyApplication.getDaoSession().getEnterpriseBeanDao().queryBuilder().where(EnterpriseBeanDao.Properties.LgcSn.eq(lgcSn)).unique();
        return unique;
    }

    /**
     * Stores enterprise records in one insert-or-replace transaction for later lookup by
     * getEnterpriseBeans.
     */
    public static void storeEnterprises(List<EnterpriseBean> recordBeans) {
        NewPartyApplication.getDaoSession().getEnterpriseBeanDao().insertOrReplaceInTx(recordBeans);
    }
}
