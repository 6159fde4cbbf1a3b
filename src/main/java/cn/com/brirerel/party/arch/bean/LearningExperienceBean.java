/*
 * Serializable record of one learner's study entry: identifiers, name, progress, experience text,
 * praise data, six study-point values, paging values and comments. The raw comments sit in list,
 * and refactoring() rebuilds commentList from it, keeping only entries whose discussion type code
 * is REPLY in any letter case. Nothing updates commentList when list is replaced or changed, so
 * refactoring() has to be called after list is filled for commentList to reflect it.
 */
package cn.com.brirerel.party.arch.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LearningExperienceBean implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized before the change fail to
     * load with InvalidClassException.
     */
    private static final long serialVersionUID = -6380549873755263413L;

    private String lgcSn;// 学习主体编号
    private int prtpntSn; // 学习者编号
    private String prtpntMtnjSn;// 学习者的编码
    private String prtpntName;// 学习者名称
    private int process;// 学习进度
    private String experi;// 学习心得
    private int praiseCount;// 赞次数
    private long modifyTime; // 上次修改时间
    /**
     * Starts as an empty list, but setList can store null; genCommentList treats null and empty
     * the same and returns an empty result.
     */
    private List<LearningCommentBean> list = new ArrayList<>();//作品评论清单
    private String dictValue1;// 学习点1
    private String dictValue2;// 学习点2
    private String dictValue3;// 学习点3
    private String dictValue4;// 学习点4
    private String dictValue5;// 学习点5
    private String dictValue6;// 学习点6
    private String isPraise;// 是否点赞
    private String prtpntStcd;
    /**
     * Paging values carried along with the record; nothing in this class reads them itself.
     */
    private int curPage;
    private int limit;
    private String profile;
    private String praiseSn;
    /**
     * Derived view of list holding only REPLY entries; it starts empty and is written only by
     * refactoring() and setCommentList.
     */
    private List<LearningCommentBean> commentList = new ArrayList<>();

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getPraiseSn() {
        return praiseSn;
    }

    public void setPraiseSn(String praiseSn) {
        this.praiseSn = praiseSn;
    }

    /**
     * Swaps in a newly built list instead of editing the old one, so a reference taken earlier
     * from getCommentList keeps the old contents. Running it twice on the same list gives equal
     * results.
     */
    public void refactoring() {
        commentList = genCommentList();
    }

    /**
     * Filters list in its original order. Example: discussion type codes REPLY, COMMENT, null and
     * reply keep the first and fourth entries, giving a two-element list. The result is never
     * null.
     */
    private List<LearningCommentBean> genCommentList() {
        List<LearningCommentBean> list = new ArrayList<>();
        if (this.list != null && this.list.size() > 0) {
            for (LearningCommentBean bean : this.list) {
                // The emptiness check runs first so equalsIgnoreCase is never called on a null
                // code.
                if (!TextUtils.isEmpty(bean.getDiscussTpcd()) && bean.getDiscussTpcd().equalsIgnoreCase("REPLY")) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    public List<LearningCommentBean> getCommentList() {
        return commentList;
    }

    /**
     * Stores the given list as is, with no REPLY filter; the next refactoring() call replaces it.
     */
    public void setCommentList(List<LearningCommentBean> commentList) {
        this.commentList = commentList;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public String getDictValue1() {
        return dictValue1;
    }

    public void setDictValue1(String dictValue1) {
        this.dictValue1 = dictValue1;
    }

    public String getDictValue2() {
        return dictValue2;
    }

    public void setDictValue2(String dictValue2) {
        this.dictValue2 = dictValue2;
    }

    public String getDictValue3() {
        return dictValue3;
    }

    public void setDictValue3(String dictValue3) {
        this.dictValue3 = dictValue3;
    }

    public String getDictValue4() {
        return dictValue4;
    }

    public void setDictValue4(String dictValue4) {
        this.dictValue4 = dictValue4;
    }

    public String getDictValue5() {
        return dictValue5;
    }

    public void setDictValue5(String dictValue5) {
        this.dictValue5 = dictValue5;
    }

    public String getDictValue6() {
        return dictValue6;
    }

    public void setDictValue6(String dictValue6) {
        this.dictValue6 = dictValue6;
    }

    public String getExperi() {
        return experi;
    }

    public void setExperi(String experi) {
        this.experi = experi;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getPrtpntMtnjSn() {
        return prtpntMtnjSn;
    }

    public void setPrtpntMtnjSn(String prtpntMtnjSn) {
        this.prtpntMtnjSn = prtpntMtnjSn;
    }

    public String getPrtpntName() {
        return prtpntName;
    }

    public void setPrtpntName(String prtpntName) {
        this.prtpntName = prtpntName;
    }

    public int getPrtpntSn() {
        return prtpntSn;
    }

    public void setPrtpntSn(int prtpntSn) {
        this.prtpntSn = prtpntSn;
    }

    public String getPrtpntStcd() {
        return prtpntStcd;
    }

    public void setPrtpntStcd(String prtpntStcd) {
        this.prtpntStcd = prtpntStcd;
    }

    public List<LearningCommentBean> getList() {
        return list;
    }

    /**
     * Replacing the raw list does not touch commentList; call refactoring() afterwards to bring it
     * in step.
     */
    public void setList(List<LearningCommentBean> list) {
        this.list = list;
    }
}
