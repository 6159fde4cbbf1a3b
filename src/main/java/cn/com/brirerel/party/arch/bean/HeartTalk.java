/*
 * Read-only list row of a heart talk: five fields with getters only; the fuller record with place,
 * content, person ids and pictures is HeartTalkDetail.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 谈心谈话 list row. talkTime is in epoch milliseconds.
 */
public class HeartTalk implements Serializable {

    private static final long serialVersionUID = 3019283746501928374L;

    private String lgcSn;
    private String title;
    private long talkTime;
    /**
     * Only the two people's display names are here; their user ids are carried by HeartTalkDetail.
     */
    private String talkPersonNm;
    private String talkObjectNm;

    public String getLgcSn() {
        return lgcSn;
    }

    public String getTitle() {
        return title;
    }

    public long getTalkTime() {
        return talkTime;
    }

    public String getTalkPersonNm() {
        return talkPersonNm;
    }

    public String getTalkObjectNm() {
        return talkObjectNm;
    }
}
