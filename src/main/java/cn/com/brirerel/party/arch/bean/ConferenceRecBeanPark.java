/*
 * Holds one page of conference records plus its paging counters; the list starts empty.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;
import java.util.List;

public class ConferenceRecBeanPark {
    public int currPage;
    public List<ConferenceRecBean> list = new ArrayList<>();
    public int pageSize;
    public int totalCount;
    public int totalPage;

}
