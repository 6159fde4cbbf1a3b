/*
 * One page of UserHistoryBean entries plus public paging counters; the list starts empty, not
 * null.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;
import java.util.List;

public class UserHistoryPark {
    public int totalCount, totalPage, pageSize, currPage;
    public List<UserHistoryBean> list = new ArrayList<>();
}
