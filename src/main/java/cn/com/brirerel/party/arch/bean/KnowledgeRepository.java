/*
 * Serializable record for a knowledge item: topic, description, content, file type and knowlgType
 * strings, a link URL, one AttachBean, creator and modifier ids, names and timestamps, department
 * id and name, platform id, paging values and a delete flag. It can be created two ways. The
 * public no-argument constructor gives an empty object to fill through setters. The nested Builder
 * stages values with chained with* calls, and build() hands itself to the private constructor,
 * which copies them in through the setters. Nothing is checked or derived, and every getter
 * returns exactly what was last stored.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class KnowledgeRepository implements Serializable{
	private static final long serialVersionUID = 9117472689589117551L;
	private String description;
	/**
	 * A single attachment, unlike the list held by FocalGroupDetailBean; it stays null unless
	 * setAttach or the Builder's withAttach supplies one.
	 */
	private AttachBean attach;
	private String content;
	private int createBy;
	private String createByName;
	private long createTime;
	private int curPage;
	private int deleteFlag;
	private int deptId;
	private String deptNm;
	private String fileType;
	private String knowlgType;
	private String lgcSn;
	private int limit;
	private String linkUrl;
	private int modifyBy;
	private String modifyByName;
	private long modifyTime;
	private int platId;
	private String topic;
	
    public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public AttachBean getAttach() {
		return attach;
	}

	public void setAttach(AttachBean attach) {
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

	public String getDeptNm() {
		return deptNm;
	}

	public void setDeptNm(String deptNm) {
		this.deptNm = deptNm;
	}

	public String getFileType() {
		return fileType;
	}
	
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	
	public String getKnowlgType() {
		return knowlgType;
	}
	
	public void setKnowlgType(String knowlgType) {
		this.knowlgType = knowlgType;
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
	
	public String getLinkUrl() {
		return linkUrl;
	}
	
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	
	public int getModifyBy() {
		return modifyBy;
	}
	
	public void setModifyBy(int modifyBy) {
		this.modifyBy = modifyBy;
	}
	
	public String getModifyByName() {
		return modifyByName;
	}
	
	public void setModifyByName(String modifyByName) {
		this.modifyByName = modifyByName;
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
	 * Leaves every string and attach null and every number 0 until setters fill them.
	 */
	public KnowledgeRepository() {
	}

	/**
	 * Copies each of the twenty builder fields through its setter, one to one, so the result
	 * matches the builder exactly. Order is irrelevant since every setter writes a separate field.
	 */
	private KnowledgeRepository(Builder builder) {
		setContent(builder.content);
		setCreateBy(builder.createBy);
		setCreateByName(builder.createByName);
		setCreateTime(builder.createTime);
		setCurPage(builder.curPage);
		setDeleteFlag(builder.deleteFlag);
		setDeptId(builder.deptId);
		setDeptNm(builder.deptNm);
		setFileType(builder.fileType);
		setKnowlgType(builder.knowlgType);
		setLgcSn(builder.lgcSn);
		setLimit(builder.limit);
		setLinkUrl(builder.linkUrl);
		setModifyBy(builder.modifyBy);
		setModifyByName(builder.modifyByName);
		setModifyTime(builder.modifyTime);
		setPlatId(builder.platId);
		setTopic(builder.topic);
		// The AttachBean is stored by reference, so the builder and every bean built from it share
		// one attachment object and see each other's changes to it.
		setAttach(builder.attach);
		setDescription(builder.description);
	}

	/**
	 * Holds the same twenty fields as the outer class, starting at zero or null. Each with* stores
	 * one value and returns this for chaining, and calling a with* method twice keeps only the
	 * last value.
	 */
	public static final class Builder {
		private String content;
		private int createBy;
		private String createByName;
		private long createTime;
		private int curPage;
		private int deleteFlag;
		private int deptId;
		private String deptNm;
		private String fileType;
		private String knowlgType;
		private String lgcSn;
		private int limit;
		private String linkUrl;
		private int modifyBy;
		private String modifyByName;
		private long modifyTime;
		private int platId;
		private String topic;
		private AttachBean attach;
		private String description;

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

		public Builder withDeptNm(String val) {
			deptNm = val;
			return this;
		}

		public Builder withFileType(String val) {
			fileType = val;
			return this;
		}

		public Builder withKnowlgType(String val) {
			knowlgType = val;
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

		public Builder withLinkUrl(String val) {
			linkUrl = val;
			return this;
		}

		public Builder withModifyBy(int val) {
			modifyBy = val;
			return this;
		}

		public Builder withModifyByName(String val) {
			modifyByName = val;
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

		public Builder withAttach(AttachBean val) {
			attach = val;
			return this;
		}

		public Builder withDescription(String val) {
			description = val;
			return this;
		}

		/**
		 * Each call creates a fresh bean from the builder's current values, so a builder can be
		 * reused. For example, changing only topic between two build() calls gives two beans that
		 * differ only in topic.
		 */
		public KnowledgeRepository build() {
			return new KnowledgeRepository(this);
		}
	}
}
