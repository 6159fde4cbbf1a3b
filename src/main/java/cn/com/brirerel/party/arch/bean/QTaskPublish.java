/*
 * Paged published-task request set through setters; type picks pending (1) or finished (2) per the
 * class comment, and is 0 if never set.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 任务发布分页列表请求；type 1 为待完成，2 为已完成。
 */
public class QTaskPublish {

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
