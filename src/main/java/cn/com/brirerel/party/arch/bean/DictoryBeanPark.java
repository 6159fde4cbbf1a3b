package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页packBean of dictionary entries; screens also use it as a holder for a picked type list.
 */
public class DictoryBeanPark implements Serializable {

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
    public List<DictoryBean> list = new ArrayList<>();

    private static final long serialVersionUID = 5519204738816627093L;

    public void setList(List<DictoryBean> list) {
        this.list = list;
    }
}
