/*
 * Carries one page of CourseWareBean entries with its paging counters; the list starts empty
 * rather than null, so callers can iterate it at once.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseWareBeanPark implements Serializable {
    private static final long serialVersionUID = -2550215609287345981L;

    public int currPage;
    public int pageSize;

    public int totalCount;
    public int totalPage;

    public List<CourseWareBean> list = new ArrayList<>();
}
