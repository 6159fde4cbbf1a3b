/*
 * Serializable plain bean holding text content, a creator id and name, and busiSn, discussTpcd and
 * lgcSn values. Unlike the other beans here it has no Builder, only the implicit no-argument
 * constructor and getter/setter pairs.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class LearningCommentBean implements Serializable{
	private static final long serialVersionUID = -3191867658905588737L;
	
	private String busiSn;
	private String content;
	private int createBy;
	private String createByName;
	private String discussTpcd;
	/**
	 * lgcSn is an int here but a String in the knowledge and group detail beans, so moving it
	 * between them needs a conversion.
	 */
	private int lgcSn;
	
    public void setLgcSn(int lgcSn) {
		this.lgcSn = lgcSn;
	}
	public int getLgcSn() {
		return lgcSn;
	}
	public String getBusiSn() {
		return busiSn;
	}
	public void setBusiSn(String busiSn) {
		this.busiSn = busiSn;
	}
	public String getDiscussTpcd() {
		return discussTpcd;
	}
	public void setDiscussTpcd(String discussTpcd) {
		this.discussTpcd = discussTpcd;
	}
    public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCreateByName() {
		return createByName;
	}
	public void setCreateByName(String createByName) {
		this.createByName = createByName;
	}
	public int getCreateBy() {
		return createBy;
	}
	public void setCreateBy(int createBy) {
		this.createBy = createBy;
	}
}
