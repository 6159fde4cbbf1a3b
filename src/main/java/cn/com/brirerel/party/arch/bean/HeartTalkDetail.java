package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 谈心谈话详情: one heart talk with its two people (talker talkPerson, talked-to talkObject, both
 * user ids) and its pictures. talkTime is in epoch milliseconds.
 */
public class HeartTalkDetail implements Serializable {

    private static final long serialVersionUID = 5647382910564738291L;

    private String lgcSn;
    private String title;
    private long talkTime;
    private String talkPlace;
    private String content;
    private int talkPerson;
    private String talkPersonNm;
    private int talkObject;
    private String talkObjectNm;
    /**
     * Empty until the server fills it, so screens can addAll it without a null check.
     */
    private List<AttachBean> attach = new ArrayList<>();

    public String getLgcSn() {
        return lgcSn;
    }

    public String getTitle() {
        return title;
    }

    public long getTalkTime() {
        return talkTime;
    }

    public String getTalkPlace() {
        return talkPlace;
    }

    public String getContent() {
        return content;
    }

    public int getTalkPerson() {
        return talkPerson;
    }

    public String getTalkPersonNm() {
        return talkPersonNm;
    }

    public int getTalkObject() {
        return talkObject;
    }

    public String getTalkObjectNm() {
        return talkObjectNm;
    }

    public List<AttachBean> getAttach() {
        return attach;
    }
}
