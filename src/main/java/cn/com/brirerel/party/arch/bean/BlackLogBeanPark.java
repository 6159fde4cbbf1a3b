/*
 * One page of these list entries with paging counters; list begins as an empty ArrayList rather
 * than null.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;
import java.util.List;

public class BlackLogBeanPark {

    public int totalCount;
    public int pageSize;
    public int currPage;
    public int totalPage;

    public List<BlackLogBean> list = new ArrayList<>();
}
