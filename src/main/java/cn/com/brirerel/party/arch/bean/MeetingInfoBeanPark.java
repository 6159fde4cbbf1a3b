/*
 * Public paging fields plus one page of meeting entries; list starts empty, not null.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;
import java.util.List;

public class MeetingInfoBeanPark {
    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    
    public List<MeetingInfoBean> list = new ArrayList<>();
}
