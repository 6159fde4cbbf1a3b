/*
 * One page of superior-level files together with its paging counters. list starts as an empty
 * ArrayList, so getList returns a non-null list unless the field is assigned null. The int
 * counters default to 0.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;

/**
 * 上级文件分页包：当前页、总页数、总条数和本页列表。
 */
public class SuperiorFilesPark {

    private int currPage;
    private int totalPage;
    private int totalCount;
    private ArrayList<SuperiorFiles> list = new ArrayList<>();

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<SuperiorFiles> getList() {
        return list;
    }
}
