/*
 * Serializable holder for one course-plan entry: a key, place, topic, organization and process
 * text, speaker, type, status, feedback text, a PublisherBean, three long time values and a
 * duration. Each private field has a getter and setter that only read or assign it, with no checks
 * or conversions. Fields that are never set stay null for objects and 0 for longs.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class MyCoursePlanBean implements Serializable {

    /**
     * 反馈
     */
    private String experi;

    /**
     * 主键
     */
    private String lgcSn;

    /**
     * 地点
     */
    private String mtngWhere;

    /**
     * 课程长（分钟）
     */
    private long countTime;

    /**
     * 课时结束时间
     */
    private long endTime;

    /**
     * 课程状态
     */
    private String mtngSt;

    private String mtngTopic;

    private String organization;

    private String process;

    /**
     * publTime, startTime and endTime are raw longs. Nothing here fixes their unit or epoch, so
     * all three must follow the same convention as whoever fills the bean.
     */
    private long publTime;

    /**
     * 发布人对象
     */
    private PublisherBean publisher;

    /**
     * 主讲人
     */
    private String speaker;

    /**
     * 课时开始时间
     */
    private long startTime;

    /**
     * 课程类型
     */
    private String type;

    public String getExperi() {
        return experi;
    }

    public void setExperi(String experi) {
        this.experi = experi;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getMtngWhere() {
        return mtngWhere;
    }

    public void setMtngWhere(String mtngWhere) {
        this.mtngWhere = mtngWhere;
    }

    public long getCountTime() {
        return countTime;
    }

    /**
     * Stored as given. Nothing recomputes countTime from startTime and endTime or checks it
     * against them, so the three can disagree if a caller sets only some of them.
     */
    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getMtngSt() {
        return mtngSt;
    }

    public void setMtngSt(String mtngSt) {
        this.mtngSt = mtngSt;
    }

    public String getMtngTopic() {
        return mtngTopic;
    }

    public void setMtngTopic(String mtngTopic) {
        this.mtngTopic = mtngTopic;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public long getPublTime() {
        return publTime;
    }

    public void setPublTime(long publTime) {
        this.publTime = publTime;
    }

    public PublisherBean getPublisher() {
        return publisher;
    }

    /**
     * Keeps the reference rather than a copy, so later changes to the same PublisherBean object
     * show through getPublisher(). Null is accepted and handed back unchanged.
     */
    public void setPublisher(PublisherBean publisher) {
        this.publisher = publisher;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Java serialization compares this value when reading a stream. Changing it makes instances
     * serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3953270488915165333L;
}
