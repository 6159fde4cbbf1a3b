/*
 * Paged request for the receipts of one task, named by lgcSn, with page and size set through
 * setters; unset ints stay 0 and an unset lgcSn stays null.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 任务回执（完成情况）分页列表请求，lgcSn 为任务编号。
 */
public class QTaskPublishFinish {

    private String lgcSn;
    private int curPage;
    private int limit;

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
