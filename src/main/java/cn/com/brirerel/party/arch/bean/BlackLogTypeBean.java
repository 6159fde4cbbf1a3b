package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 待办分类: one backlog entry of the to-do list. type is the backlog code (NEWS_CHECK, TASK ...),
 * time is in epoch milliseconds.
 */
public class BlackLogTypeBean implements Serializable {

    private static final long serialVersionUID = 4728193650218374652L;

    private String type;
    private String title;
    private long time;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }
}
