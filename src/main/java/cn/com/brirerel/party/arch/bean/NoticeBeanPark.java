/*
 * Page wrapper for NoticeBean results: public page counters plus a list that starts as an empty
 * ArrayList. The counters are set independently of the list's size.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页packBean
 */
public class NoticeBeanPark  implements Serializable {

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
    public List<NoticeBean> list =  new ArrayList<>();

    private static final long serialVersionUID = 6948042003372489506L;
}
