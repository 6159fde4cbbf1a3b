package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页packBean: one page of heart talk (谈心谈话) records.
 */
public class HeartTalkPark implements Serializable {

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
    public List<HeartTalk> list = new ArrayList<>();

    private static final long serialVersionUID = 7362819940572318406L;

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<HeartTalk> getList() {
        return list;
    }
}
