package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;

/**
 * 分页packBean: one page of my tasks. Not Serializable, since MyTask is not.
 */
public class MyTaskPark {

    /**
     * 页
     */
    public int currPage;
    /**
     * 总页数
     */
    public int totalPage;
    /**
     * 条
     */
    public int pageSize;
    /**
     * 总条数
     */
    public int totalCount;
    /**
     * Starts as an empty list, so a fresh instance has no null here.
     */
    public ArrayList<MyTask> list = new ArrayList<>();

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public ArrayList<MyTask> getList() {
        return list;
    }
}
