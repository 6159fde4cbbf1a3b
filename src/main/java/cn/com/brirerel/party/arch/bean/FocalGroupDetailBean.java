/*
 * Serializable record for a group detail entry: topic, content, creator and modifier ids with
 * timestamps, a creator name, paging values, a delete flag, department and platform ids, and a
 * list of AttachBean attachments. The only constructor is private, so code outside the class
 * creates instances through the nested Builder. Callers chain with* calls to stage values, then
 * build() passes the builder to that constructor, which copies the staged values in through the
 * public setters. After that the object is fully mutable through plain getters and setters, and
 * nothing is validated at any step.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FocalGroupDetailBean implements Serializable{
	private static final long serialVersionUID = 5519249061148268371L;
	/**
	 * The empty-list initializer runs first, but the constructor then calls
	 * setAttach(builder.attach). A bean built without withAttach therefore ends up with attach set
	 * to null, not an empty list, so callers iterating getAttach() must allow for null.
	 */
	private List<AttachBean> attach = new ArrayList<>();
	private String content;
	private int createBy;
	private String createByName;
	private long createTime;
	private int curPage;
	private int deleteFlag;
	private int deptId;
	private String lgcSn;
	private int limit;
	private int modifyBy;
	private long modifyTime;
	private int platId;
	private String topic;
	
	/**
	 * Field order here has no effect because each setter assigns one independent field. Because
	 * values go through the setters rather than direct assignment, any logic placed in a setter
	 * also applies to built objects.
	 */
	private FocalGroupDetailBean(Builder builder) {
		setContent(builder.content);
		setCreateBy(builder.createBy);
		setCreateByName(builder.createByName);
		setCreateTime(builder.createTime);
		setCurPage(builder.curPage);
		setDeleteFlag(builder.deleteFlag);
		setDeptId(builder.deptId);
		setLgcSn(builder.lgcSn);
		setLimit(builder.limit);
		setModifyBy(builder.modifyBy);
		setModifyTime(builder.modifyTime);
		setPlatId(builder.platId);
		setTopic(builder.topic);
		// The list is stored by reference, so the builder's caller and the bean share one list
		// object, and later edits to it are visible through both.
		setAttach(builder.attach);
	}
	
    public List<AttachBean> getAttach() {
		return attach;
	}
	public void setAttach(List<AttachBean> attach) {
		this.attach = attach;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getCreateBy() {
		return createBy;
	}
	public void setCreateBy(int createBy) {
		this.createBy = createBy;
	}
	public String getCreateByName() {
		return createByName;
	}
	public void setCreateByName(String createByName) {
		this.createByName = createByName;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public int getCurPage() {
		return curPage;
	}
	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}
	public int getDeleteFlag() {
		return deleteFlag;
	}
	public void setDeleteFlag(int deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
	public int getDeptId() {
		return deptId;
	}
	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}
	public String getLgcSn() {
		return lgcSn;
	}
	public void setLgcSn(String lgcSn) {
		this.lgcSn = lgcSn;
	}
	public int getLimit() {
		return limit;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public int getModifyBy() {
		return modifyBy;
	}
	public void setModifyBy(int modifyBy) {
		this.modifyBy = modifyBy;
	}
	public long getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}
	public int getPlatId() {
		return platId;
	}
	public void setPlatId(int platId) {
		this.platId = platId;
	}
	public String getTopic() {
		return topic;
	}
	public void setTopic(String topic) {
		this.topic = topic;
	}

	/**
	 * Staged values start at Java defaults (zero for numbers, null for strings and lists) and stay
	 * that way unless set. Every with* method returns this so calls chain, and one builder can
	 * build several beans from its current values.
	 */
	public static final class Builder {
		private String content;
		private int createBy;
		private String createByName;
		private long createTime;
		private int curPage;
		private int deleteFlag;
		private int deptId;
		private String lgcSn;
		private int limit;
		private int modifyBy;
		private long modifyTime;
		private int platId;
		private String topic;
		private List<AttachBean> attach;
		private List<AttachBean> picList;

		public Builder() {
		}

		public Builder withContent(String val) {
			content = val;
			return this;
		}

		public Builder withCreateBy(int val) {
			createBy = val;
			return this;
		}

		public Builder withCreateByName(String val) {
			createByName = val;
			return this;
		}

		public Builder withCreateTime(long val) {
			createTime = val;
			return this;
		}

		public Builder withCurPage(int val) {
			curPage = val;
			return this;
		}

		public Builder withDeleteFlag(int val) {
			deleteFlag = val;
			return this;
		}

		public Builder withDeptId(int val) {
			deptId = val;
			return this;
		}

		public Builder withLgcSn(String val) {
			lgcSn = val;
			return this;
		}

		public Builder withLimit(int val) {
			limit = val;
			return this;
		}

		public Builder withModifyBy(int val) {
			modifyBy = val;
			return this;
		}

		public Builder withModifyTime(long val) {
			modifyTime = val;
			return this;
		}

		public Builder withPlatId(int val) {
			platId = val;
			return this;
		}

		public Builder withTopic(String val) {
			topic = val;
			return this;
		}
		
		public Builder withAttach(List<AttachBean> val) {
			attach = val;
			return this;
		}
		
		public Builder withPicList(List<AttachBean> val) {
			this.picList = val;
			return this;
		}
		
		/**
		 * Each call makes a new bean, so reusing the builder after changing one value yields a
		 * second object that shares only the attach list with the first.
		 */
		public FocalGroupDetailBean build() {
			return new FocalGroupDetailBean(this);
		}
	}
}
