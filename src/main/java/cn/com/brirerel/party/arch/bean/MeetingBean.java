/*
 * Serializable plain holder for a meeting summary: number, business type, topic, status, start,
 * end and publish times, host, content, place, recorder and last-update value, each with a getter
 * and setter and no checks.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping members changes it, and copies serialized before that no longer load.
 */
public class MeetingBean implements Serializable {

    private String lgcSn;// 会议编号
    private String busiTpcd;// 业务类型
    private String mtngTopic;// 会议主题
    private String mtngSt;
    private long startTime;// 会议开始时间
    /**
     * Start, end and publish times are longs here, as in MeetingDetailBean and MeetingInfoBean.
     */
    private long endTime;// 会议结束时间
    private long publTime;// 会议发布时间
    private String host;// 主持人
    private String mtngCntn;// 会议内容
    private String mtngWhere;// 会议地点
    private String recoder;// 会议记录人
    /**
     * Held as a String here, while MeetingDetailBean and MeetingInfoBean hold lastUpTm as a long,
     * so moving the value between them needs a conversion.
     */
    private String lastUpTm;// 上次修改时间

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getBusiTpcd() {
        return busiTpcd;
    }

    public void setBusiTpcd(String busiTpcd) {
        this.busiTpcd = busiTpcd;
    }

    public String getMtngTopic() {
        return mtngTopic;
    }

    public void setMtngTopic(String mtngTopic) {
        this.mtngTopic = mtngTopic;
    }

    public String getMtngSt() {
        return mtngSt;
    }

    public void setMtngSt(String mtngSt) {
        this.mtngSt = mtngSt;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getPublTime() {
        return publTime;
    }

    public void setPublTime(long publTime) {
        this.publTime = publTime;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getMtngCntn() {
        return mtngCntn;
    }

    public void setMtngCntn(String mtngCntn) {
        this.mtngCntn = mtngCntn;
    }

    public String getMtngWhere() {
        return mtngWhere;
    }

    public void setMtngWhere(String mtngWhere) {
        this.mtngWhere = mtngWhere;
    }

    public String getRecoder() {
        return recoder;
    }

    public void setRecoder(String recoder) {
        this.recoder = recoder;
    }

    public String getLastUpTm() {
        return lastUpTm;
    }

    public void setLastUpTm(String lastUpTm) {
        this.lastUpTm = lastUpTm;
    }
}
