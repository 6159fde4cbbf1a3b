/*
 * One page of ActivityWithUserBean entries with paging counters; the list has package access and
 * starts empty.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;
import java.util.List;

public class ActivityWithUserBeanPark {
    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;

    List<ActivityWithUserBean> list=new ArrayList<>();
}
