/*
 * Paged "my tasks" request filled through setters; type selects the list, 1 for recent and 2 for
 * submitted per the class comment, and is 0 if never set.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 我的任务分页列表请求；type 1 为近期任务，2 为已提交。
 */
public class QMyTask {

    private int curPage;
    private int limit;
    private int type;

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setType(int type) {
        this.type = type;
    }
}
