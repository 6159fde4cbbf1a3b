/*
 * Page wrapper for NewsBean results: public page counters plus a list. The list starts as an empty
 * ArrayList, so it is non-null unless reassigned. None of the counters are derived from the list.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页packBean
 */
public class NewsBeanPark  implements Serializable {

    /**
     * 页
     */
    public int currPage ;
    /**
     * 总页数
     */
    public int totalPage ;
    /**
     * 条
     */
    public int pageSize ;
    /**
     * 总条数
     */
    public int totalCount ;
    public List<NewsBean> list =  new ArrayList<>();

    private static final long serialVersionUID = 8883756448226198161L;
}
