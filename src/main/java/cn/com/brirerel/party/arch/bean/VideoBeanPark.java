/*
 * Serializable holder for a course's video list. It starts as an empty ArrayList, but setList
 * replaces it with any list, including null, so getList stays non-null only if callers keep it
 * that way.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课件关联视频列表；列表初始为空，可直接添加。
 */
public class VideoBeanPark implements Serializable {

    private static final long serialVersionUID = 5170334212671360818L;

    private List<VideoBean> list = new ArrayList<>();

    public List<VideoBean> getList() {
        return list;
    }

    public void setList(List<VideoBean> list) {
        this.list = list;
    }
}
