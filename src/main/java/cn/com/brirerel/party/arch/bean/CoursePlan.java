/*
 * Holds one planned course or meeting: topic, state, start, end and publish times, speaker, place,
 * count time, type, organization, process text and a publisher. It is a plain serializable holder
 * with getters and setters and no logic. Times are stored as longs, and nothing here converts
 * them.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class CoursePlan implements Serializable{
	/**
	 * Changing this fixed serialVersionUID breaks deserialization of instances serialized with the
	 * old value.
	 */
	private static final long serialVersionUID = -3838570137562546579L;
	private String lgcSn;
	private String mtngTopic;
	private String mtngSt;
	private long startTime;
	private long endTime;
	private long publTime;
	private String speaker;
	private String mtngWhere;
	private long countTime;
	//课程类别
	private String type;
	
	//课程出处
	private String organization;
	//双组织生活记录
	private String process;
	//发布人员
	private PublisherBean publisher;
	
	private String id;

	public String getLgcSn() {
		return lgcSn;
	}

	public void setLgcSn(String lgcSn) {
		this.lgcSn = lgcSn;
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

	public String getSpeaker() {
		return speaker;
	}

	public void setSpeaker(String speaker) {
		this.speaker = speaker;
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

	public void setCountTime(long countTime) {
		this.countTime = countTime;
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

	public PublisherBean getPublisher() {
		return publisher;
	}

	/**
	 * Stores the caller's PublisherBean reference, so later changes to that object show through
	 * getPublisher().
	 */
	public void setPublisher(PublisherBean publisher) {
		this.publisher = publisher;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
