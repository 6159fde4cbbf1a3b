/*
 * Holds one meeting or course detail record, filled either by Gson from JSON or through the nested
 * Builder. refactoring() splits the attachments in picUrls by their atchPicTpcd code into a live
 * list and a content list, then wraps the content list in a new AttachBeanPark. It must run after
 * picUrls is set for those lists to match it. The builder's private constructor copies values
 * mostly through the setters, and any list it doesn't set keeps its initial empty ArrayList.
 */
package cn.com.brirerel.party.arch.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseDetailBean implements Serializable {
    /**
     * Changing this fixed serialVersionUID breaks deserialization of instances serialized with the
     * old value.
     */
    private static final long serialVersionUID = 8264367855713846197L;
	private String mtngWhere;
	public String mtngRecord;
	private String organizer;
	private long countTime;
	private String busiTpcd;
	private long endTime;
	private String lgcSn;
	private String mtngSt;
	private String mtngTopic;
	/**
	 * Has no initializer, so it stays null until it is set; both gen methods treat null the same
	 * as an empty list.
	 */
	private List<AttachBean> picUrls;
	
	private int publId;
	/**
	 * On input, Gson accepts either JSON key "recoder" or "recodName" for this field; on output it
	 * writes "recoder".
	 */
	@SerializedName(alternate={"recodName"}, value="recoder")
	private ManBean recoder;
    private long publTime;
	private long startTime;
	private String mtngCntn;
	private List<MediaListBean> mediaList = new ArrayList<MediaListBean>();
	/**
	 * This list and contentPicList stay empty until refactoring() derives them from picUrls.
	 */
	private List<AttachBean> livePicList = new ArrayList<>();
	
	//图片集合
	private List<AttachBean> contentPicList = new ArrayList<>();
	
	//参会人的集合
	private List<ManBean> particiList = new ArrayList<>();
	
	//签到的人的名单，应到
	private List<ManBean> attendList = new ArrayList<>();
	
	//未签到的人，缺席的
	private List<ManBean> noAttendList = new ArrayList<>();    

	
	/**
	 * refactoring() replaces this field with a new park, so a park set earlier through the setter
	 * or the builder is dropped when it runs.
	 */
	public AttachBeanPark attachBeanPark = new AttachBeanPark();
	
	public String speaker;
	
	private boolean isUpdate;

	public List<AttachBean> getLivePicList() {
        return livePicList;
    }

    public void setLivePicList(List<AttachBean> livePicList) {
        this.livePicList = livePicList;
    }

    public List<AttachBean> getContentPicList() {
        return contentPicList;
    }

    public void setContentPicList(List<AttachBean> contentPicList) {
        this.contentPicList = contentPicList;
    }

    public String getMtngCntn() {
        return mtngCntn;
    }

    public void setMtngCntn(String mtngCntn) {
        this.mtngCntn = mtngCntn;
    }

    public String getMtngRecord() {
        return mtngRecord;
    }

    public void setMtngRecord(String mtngRecord) {
        this.mtngRecord = mtngRecord;
    }

    public List<ManBean> getAttendList() {
        return attendList;
    }

    public void setAttendList(List<ManBean> attendList) {
        this.attendList = attendList;
    }

    public ManBean getRecoder() {
        return recoder;
    }

    public void setRecoder(ManBean recoder) {
        this.recoder = recoder;
    }

    public List<ManBean> getNoAttendList() {
        return noAttendList;
    }

    public void setNoAttendList(List<ManBean> noAttendList) {
        this.noAttendList = noAttendList;
    }

    public AttachBeanPark getAttachBeanPark() {
        return attachBeanPark;
    }

    public void setAttachBeanPark(AttachBeanPark attachBeanPark) {
        this.attachBeanPark = attachBeanPark;
    }

	   
    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
	public String getMtngWhere() {
		return mtngWhere;
	}

	public void setMtngWhere(String mtngWhere) {
		this.mtngWhere = mtngWhere;
	}

	public String getOrganizer() {
		return organizer;
	}

	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}

	public long getCountTime() {
		return countTime;
	}

	public void setCountTime(long countTime) {
		this.countTime = countTime;
	}

	public String getBusiTpcd() {
		return busiTpcd;
	}

	public void setBusiTpcd(String busiTpcd) {
		this.busiTpcd = busiTpcd;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getLgcSn() {
		return lgcSn;
	}

	public void setLgcSn(String lgcSn) {
		this.lgcSn = lgcSn;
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

	public List<AttachBean> getPicUrls() {
		return picUrls;
	}

	public void setPicUrls(List<AttachBean> picUrls) {
		this.picUrls = picUrls;
	}

	public int getPublId() {
		return publId;
	}

	public void setPublId(int publId) {
		this.publId = publId;
	}

	public long getPublTime() {
		return publTime;
	}

	public void setPublTime(long publTime) {
		this.publTime = publTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public List<MediaListBean> getMediaList() {
		return mediaList;
	}

	public void setMediaList(List<MediaListBean> mediaList) {
		this.mediaList = mediaList;
	}
	

	public List<ManBean> getParticiList() {
		return particiList;
	}

	public void setParticiList(List<ManBean> particiList) {
		this.particiList = particiList;
	}
	
	/**
	 * The live list is built first and then the content list, and the new park wraps the same
	 * contentPicList instance, so later changes through getContentPicList() show up in the park.
	 * For example, picUrls coded [empty, "content", "LIVE", "other"] gives content = the first two
	 * and live = the third; the fourth entry lands in neither. Each call rebuilds from the current
	 * picUrls, and a null picUrls empties both lists.
	 */
	public void refactoring() {
		livePicList = genLivePicList();
		contentPicList = genContentPicList();
		// This local shadows the field; the setter call below is what stores it.
		AttachBeanPark attachBeanPark = new AttachBeanPark();
		attachBeanPark.list = contentPicList;
		setAttachBeanPark(attachBeanPark);
	}

	 /**
	  * Matches "CONTENT" ignoring case, and also takes entries whose code is null or empty, so
	  * untyped pictures count as content.
	  */
	 private List<AttachBean> genContentPicList() {
	        List<AttachBean> list = new ArrayList<>();
	        if (null == picUrls || picUrls.size() <= 0) {
	            return list;
	        }
	        for(AttachBean bean : picUrls) {
	            // A null element in picUrls throws NullPointerException at this call.
	            if (TextUtils.isEmpty(bean.getAtchPicTpcd()) ) {
	                list.add(bean);
	            }
	            else if (bean.getAtchPicTpcd().equalsIgnoreCase("CONTENT")) {
	                list.add(bean);
	            }
	        }
	        return list;
	    }

	    /**
	     * Entries with a null or empty code are skipped here, so an untyped picture goes into the
	     * content list only, never both lists.
	     */
	    private List<AttachBean> genLivePicList() {
	        List<AttachBean> list = new ArrayList<>();
	        if (null == picUrls || picUrls.size() <= 0) {
	            return list;
	        }
	        for(AttachBean bean : picUrls) {
	            if (TextUtils.isEmpty(bean.getAtchPicTpcd()) ) {
	                continue;
	            }
	            else if (bean.getAtchPicTpcd().equalsIgnoreCase("LIVE")) {
	                list.add(bean);
	            }
	        }
	        return list;
	    }




    /**
     * Nested serializable holder for one media item; urls has no initializer and stays null until
     * set.
     */
    public static class MediaListBean implements Serializable{
		private static final long serialVersionUID = 6642151268456575051L;
		private String mediaName;
		private String mediaDetail;
		private String mediaId;
		private List<String> urls;

	    public String getMediaDetail() {
			return mediaDetail;
		}

		public void setMediaDetail(String mediaDetail) {
			this.mediaDetail = mediaDetail;
		}

		public String getMediaId() {
			return mediaId;
		}

		public void setMediaId(String mediaId) {
			this.mediaId = mediaId;
		}

		public String getMediaName() {
			return mediaName;
		}

		public void setMediaName(String mediaName) {
			this.mediaName = mediaName;
		}

		public List<String> getUrls() {
			return urls;
		}

		public void setUrls(List<String> urls) {
			this.urls = urls;
		}
	}
	
	 /**
	  * Only build() reaches this constructor. mediaList and particiList take the builder's values,
	  * which may be null, replacing their empty initializers. The attach, content and presence
	  * lists keep their initial empty values.
	  */
	 private CourseDetailBean(Builder builder) {
	        setMtngWhere(builder.mtngWhere);
	        setOrganizer(builder.organizer);
	        setCountTime(builder.countTime);
	        setBusiTpcd(builder.busiTpcd);
	        setEndTime(builder.endTime);
	        setLgcSn(builder.lgcSn);
	        setMtngSt(builder.mtngSt);
	        setMtngTopic(builder.mtngTopic);
	        setPicUrls(builder.picUrls);
	        setPublId(builder.publId);
	        setPublTime(builder.publTime);
	        setStartTime(builder.startTime);
	        setMediaList(builder.mediaList);
	        setParticiList(builder.particiList);
	        // The builder's park starts as a fresh empty AttachBeanPark, so a built bean has a
	        // non-null park unless withAttachBeanPark(null) was called.
	        this.attachBeanPark = builder.attachBeanPark;
	        this.speaker = builder.speaker;
	        // The builder's content field becomes mtngCntn, the value getMtngCntn() returns.
	        setMtngCntn(builder.content);
	    }

	    /**
	     * The with-methods store their arguments by reference, so lists passed in are shared with
	     * every bean this builder builds.
	     */
	    public static final class Builder {
	        private String mtngWhere;
	        private String organizer;
	        private long countTime;
	        private String busiTpcd;
	        private long endTime;
	        private String lgcSn;
	        private String mtngSt;
	        private String mtngTopic;
	        private List<AttachBean> picUrls;
	        
	        private int publId;
            private ManBean recoder;
	        private long publTime;
	        private long startTime;
	        private List<MediaListBean> mediaList;
	        private List<ManBean> particiList;
	        private List<ManBean> attendList;
	        private List<ManBean> noAttendList;
	        private List<ManBean> allAttendList;
	        private boolean isUpdate;
	        
	        public AttachBeanPark attachBeanPark = new AttachBeanPark();
	        
	        public String speaker;
	        
	        public String content;


	        public Builder() {
	        }


	        public Builder withMtngWhere(String mtngWhere) {
	            this.mtngWhere = mtngWhere;
	            return this;
	        }

	        public Builder withOrganizer(String organizer) {
	            this.organizer = organizer;
	            return this;
	        }

	        public Builder withCountTime(long countTime) {
	            this.countTime = countTime;
	            return this;
	        }

	        public Builder withBusiTpcd(String busiTpcd) {
	            this.busiTpcd = busiTpcd;
	            return this;
	        }

	        public Builder withEndTime(long endTime) {
	            this.endTime = endTime;
	            return this;
	        }

	        public Builder withLgcSn(String lgcSn) {
	            this.lgcSn = lgcSn;
	            return this;
	        }

	        public Builder withMtngSt(String mtngSt) {
	            this.mtngSt = mtngSt;
	            return this;
	        }

	        public Builder withMtngTopic(String mtngTopic) {
	            this.mtngTopic = mtngTopic;
	            return this;
	        }

	        public Builder withPicUrls(List<AttachBean> picUrls) {
	            this.picUrls = picUrls;
	            return this;
	        }

	        public Builder withPublId(int publId) {
	            this.publId = publId;
	            return this;
	        }

	        public Builder withPublTime(long publTime) {
	            this.publTime = publTime;
	            return this;
	        }

	        public Builder withStartTime(long startTime) {
	            this.startTime = startTime;
	            return this;
	        }

	        public Builder withMediaList(List<MediaListBean> mediaList) {
	            this.mediaList = mediaList;
	            return this;
	        }

	        public Builder withParticiList(List<ManBean> particiList) {
	            this.particiList = particiList;
	            return this;
	        }
	        
	        public Builder withAttachBeanPark(AttachBeanPark attachBeanPark ) {
                this.attachBeanPark = attachBeanPark;
                return this;
            }

            public Builder withSpeaker(String speaker ) {
                this.speaker = speaker;
                return this;
            }


            public Builder withContent(String content ) {
                this.content = content;
                return this;
            }

	        /**
	         * Returns a new bean on every call. picUrls is not split here, so call refactoring()
	         * on the result to fill the live and content lists.
	         */
	        public CourseDetailBean build() {
	            return new CourseDetailBean(this);
	        }
	    }
}
