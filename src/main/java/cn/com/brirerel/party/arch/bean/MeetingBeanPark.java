package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页packBean: one page of meetings the user joins.
 */
public class MeetingBeanPark implements Serializable {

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
    public List<MeetingInfoBean> list = new ArrayList<>();

    private static final long serialVersionUID = 1928374650192837465L;

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<MeetingInfoBean> getList() {
        return list;
    }
}
