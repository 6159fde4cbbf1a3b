package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分页packBean: one page of knowledge repository entries.
 */
public class KnowledgeRepositoryPark implements Serializable {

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
    public ArrayList<KnowledgeRepository> list = new ArrayList<>();

    private static final long serialVersionUID = 4098127765310295521L;

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<KnowledgeRepository> getList() {
        return list;
    }
}
