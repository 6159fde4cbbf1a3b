package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页packBean: one page of focal group (中心组) records.
 */
public class FocalGroupBeanPark implements Serializable {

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
    public List<FocalGroupBean> list = new ArrayList<>();

    private static final long serialVersionUID = 2846190357561098813L;

    public List<FocalGroupBean> getList() {
        return list;
    }
}
