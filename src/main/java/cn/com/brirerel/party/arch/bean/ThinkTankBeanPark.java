/*
 * One page of think-tank items with paging counters. The counters start at 0 and list at an empty
 * ArrayList, so getList can be iterated unless the field is set to null.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;

/**
 * 企业智库分页包：当前页、总页数、总条数和本页列表。
 */
public class ThinkTankBeanPark {

    private int currPage;
    private int totalPage;
    private int totalCount;
    private ArrayList<ThinkTankBean> list = new ArrayList<>();

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<ThinkTankBean> getList() {
        return list;
    }
}
