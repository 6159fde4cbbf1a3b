/*
 * One serializable page of attachment beans with paging counters; list starts as an empty
 * ArrayList, which is itself serializable.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttachBeanPark implements Serializable {
    private static final long serialVersionUID = 4136922229118564357L;

    public int totalCount;
    public int pageSize;
    public int currPage;
    public int totalPage;
    public List<AttachBean> list = new ArrayList<>();

}
