/*
 * Paged thought-report request set through setters; deptId is optional and stays null unless
 * setDeptId is called, while curPage and limit default to 0.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 思想汇报分页列表请求；浏览模式下可带 deptId。
 */
public class QThinkReport {

    private int curPage;
    private int limit;
    private String deptId;

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
