package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页packBean of people; screens also use it to pass a picked list of people.
 */
public class ManBeanPark implements Serializable {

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
    public List<ManBean> list = new ArrayList<>();

    private static final long serialVersionUID = 6601937245180938274L;

    public List<ManBean> getList() {
        return list;
    }

    public void setList(List<ManBean> list) {
        this.list = list;
    }
}
