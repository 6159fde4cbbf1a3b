/*
 * Process-wide cache of dictionary option lists used as search conditions. Each with… method fills
 * its list from GreenDaoTools the first time the list is found empty. The getm… getters expose the
 * live lists, whose beans a filter screen can mark selected, and the getSelected… methods collect
 * the beans whose selected flag is true. A caller must run the matching with… method before
 * reading a list, or it sees an empty list. Only creating the instance is synchronized; the lists
 * themselves are not guarded.
 */
package cn.com.brirerel.party.arch.utils;

import cn.com.brirerel.party.arch.bean.DictoryBean;

import java.util.ArrayList;
import java.util.List;

public class SearchConditionHelper {
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance rather than
     * a partly constructed one.
     */
    private static volatile SearchConditionHelper singleton = null;
    /**
     * Each list starts empty and non-null, and the with… methods treat empty as "not loaded yet".
     */
    private List<DictoryBean> mCourseTypeDictoryBeans = new ArrayList<>();
    private List<DictoryBean> mStateDictoryBeans = new ArrayList<>();
    private List<DictoryBean> mNewsTpcdDictoryBeans = new ArrayList<>();
    private List<DictoryBean> mFlowStateBeans = new ArrayList<>();
    private List<DictoryBean> mKnowledgeBeans = new ArrayList<>();

    private SearchConditionHelper() {
    }

    public static SearchConditionHelper getInstance() {
        // 第一重判空，如果随后使用该实例，不判空
        if (singleton == null) {
            // 锁定代码块
            synchronized (SearchConditionHelper.class) {
                // 第二重判空
                if (singleton == null)
                    singleton = new SearchConditionHelper();
            }
        }
        return singleton;
    }

    public void withMKnowledgeBeans() {
        // If the load returns an empty list, the field stays empty, so the query runs again on the
        // next call.
        if (mKnowledgeBeans.size() <= 0)
            mKnowledgeBeans = GreenDaoTools.getKnowledgeType();
    }

    public void withMNewsTpcdDictoryBeans() {
        if (mNewsTpcdDictoryBeans.size() <= 0)
            mNewsTpcdDictoryBeans = GreenDaoTools.getNewsTpcd();
    }

    public void withMStateDictoryBeans() {
        if (mStateDictoryBeans.size() <= 0)
            mStateDictoryBeans = GreenDaoTools.getAprvStcd();
    }

    public void withMCourseTypeDictoryBeans() {
        if (mCourseTypeDictoryBeans.size() <= 0)
            mCourseTypeDictoryBeans = GreenDaoTools.getCourseType();
    }

    public void withMFlowStateDictoryBeans() {
        if (mFlowStateBeans.size() <= 0)
            mFlowStateBeans = GreenDaoTools.getFlowStcd();
    }

    public List<DictoryBean> getSelectedKnowledgeBeans() {
        // A new list is built on each call, but it holds the same bean objects as the cache, so
        // changing a bean's selected flag through either list changes both.
        List<DictoryBean> select = new ArrayList<>();
        for (DictoryBean dictoryBean :
                mKnowledgeBeans) {
            if (dictoryBean.selected)
                select.add(dictoryBean);
        }
        return select;
    }

    public List<DictoryBean> getmKnowledgeBeans() {
        // Returns the cached list itself, not a copy; the selected flags set on its beans are what
        // getSelectedKnowledgeBeans reads later.
        return mKnowledgeBeans;
    }

    public List<DictoryBean> getSelectedFlowStateDictoryBeans() {
        List<DictoryBean> select = new ArrayList<>();
        for (DictoryBean dictoryBean :
                mFlowStateBeans) {
            if (dictoryBean.selected)
                select.add(dictoryBean);
        }
        return select;
    }

    public List<DictoryBean> getSelectedNewsTpcdDictoryBeans() {
        List<DictoryBean> select = new ArrayList<>();
        for (DictoryBean dictoryBean :
                mNewsTpcdDictoryBeans) {
            if (dictoryBean.selected)
                select.add(dictoryBean);
        }
        return select;
    }

    public List<DictoryBean> getSelectedCourseTypeDictoryBeans() {
        List<DictoryBean> select = new ArrayList<>();
        for (DictoryBean dictoryBean :
                mCourseTypeDictoryBeans) {
            if (dictoryBean.selected)
                select.add(dictoryBean);
        }
        return select;
    }

    public List<DictoryBean> getmStateDictoryBeans() {
        return mStateDictoryBeans;
    }

    public List<DictoryBean> getmNewsTpcdDictoryBeans() {
        return mNewsTpcdDictoryBeans;
    }

    public List<DictoryBean> getmCourseTypeDictoryBeans() {
        return mCourseTypeDictoryBeans;
    }

    public List<DictoryBean> getmFlowStateBeans() {
        return mFlowStateBeans;
    }
}
