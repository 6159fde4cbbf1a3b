/*
 * One page of approval query results plus paging counters; list starts as an empty ArrayList, not
 * null.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;
import java.util.List;

public class ApproveQueryBeanPark {

    public int totalCount;
    public int pageSize;
    public int currPage;
    public int totalPage;
    public List<ApproveQueryBean> list = new ArrayList<>();

}
