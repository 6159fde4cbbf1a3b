/*
 * One page of ActivitiesBean results with its paging counters; list starts as an empty, non-null
 * ArrayList.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesBeanPark {
    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<ActivitiesBean> list =new ArrayList<>();

}
