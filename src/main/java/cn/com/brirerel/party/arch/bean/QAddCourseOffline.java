/*
 * Holds the fields listed in the sample comment below. They can be filled through the nested
 * Builder or through plain setters. A caller chains the Builder's with-methods and then calls
 * build(), whose private constructor copies the Builder's values onto a new instance. After that,
 * every field can still be changed through its setter. attachList and picList are assigned, not
 * copied, so the Builder and the built object share the same list objects.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QAddCourseOffline {

    /**
     * lgcSn : 1111
     * mtngTopic : string
     * organizer : 1111
     * speaker : string
     * recoderId : 0
     * particiIds : string
     * startTime : #
     * endTime : #
     * picUrls : string
     * mediaIds : string
     * mtngWhere : string
     * mtngCntn : string
     * attachList : ["string"]
     * picList : ["string"]
     * token : string
     */
    private String lgcSn;
    private String mtngTopic;
    private String organizer;
    private String speaker;
    /**
     * A primitive int, so if withRecoderId is never called the built object carries 0 rather than
     * an empty value.
     */
    private int recoderId;
    private String particiIds;
    /**
     * startTime and endTime are kept as raw strings; nothing in this class parses them or checks
     * that startTime comes before endTime.
     */
    private String startTime;
    private String endTime;
    /**
     * picUrls is a single string and picList is a separate list; nothing here keeps the two in
     * step, and each is set independently.
     */
    private String picUrls;
    private String mediaIds;
    private String mtngWhere;
    private String mtngCntn;
    /**
     * Both lists are kept by reference, so a caller who edits the list it passed in after build()
     * changes this object too.
     */
    private List<String> attachList;
    private List<String> picList;
    private String token;

    /**
     * lgcSn is the only field with no Builder method and no copy in the constructor, so a built
     * instance returns null here until setLgcSn is called.
     */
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

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public int getRecoderId() {
        return recoderId;
    }

    public void setRecoderId(int recoderId) {
        this.recoderId = recoderId;
    }

    public String getParticiIds() {
        return particiIds;
    }

    public void setParticiIds(String particiIds) {
        this.particiIds = particiIds;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(String picUrls) {
        this.picUrls = picUrls;
    }

    public String getMediaIds() {
        return mediaIds;
    }

    public void setMediaIds(String mediaIds) {
        this.mediaIds = mediaIds;
    }

    public String getMtngWhere() {
        return mtngWhere;
    }

    public void setMtngWhere(String mtngWhere) {
        this.mtngWhere = mtngWhere;
    }

    public String getMtngCntn() {
        return mtngCntn;
    }

    public void setMtngCntn(String mtngCntn) {
        this.mtngCntn = mtngCntn;
    }

    public List<String> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<String> attachList) {
        this.attachList = attachList;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Private, so build() is the only way to construct an instance. It copies 14 of the 15 fields
     * and leaves lgcSn at its default null.
     */
    private QAddCourseOffline(Builder builder) {
        mtngTopic = builder.mtngTopic;
        organizer = builder.organizer;
        speaker = builder.speaker;
        recoderId = builder.recoderId;
        particiIds = builder.particiIds;
        startTime = builder.startTime;
        endTime = builder.endTime;
        picUrls = builder.picUrls;
        mediaIds = builder.mediaIds;
        mtngWhere = builder.mtngWhere;
        mtngCntn = builder.mtngCntn;
        attachList = builder.attachList;
        picList = builder.picList;
        token = builder.token;
    }

    /**
     * Mutable and reusable: each build() makes a new instance from the current values. Two builds
     * from one Builder therefore share the same list objects, and any value not set again carries
     * over.
     */
    public static final class Builder {
        private String mtngTopic;
        private String organizer;
        private String speaker;
        private int recoderId;
        private String particiIds;
        private String startTime;
        private String endTime;
        private String picUrls;
        private String mediaIds;
        private String mtngWhere;
        private String mtngCntn;
        private List<String> attachList;
        private List<String> picList;
        private String token;

        public Builder() {
        }

        public Builder withMtngTopic(String val) {
            mtngTopic = val;
            return this;
        }

        public Builder withOrganizer(String val) {
            organizer = val;
            return this;
        }

        public Builder withSpeaker(String val) {
            speaker = val;
            return this;
        }

        public Builder withRecoderId(int val) {
            recoderId = val;
            return this;
        }

        public Builder withParticiIds(String val) {
            particiIds = val;
            return this;
        }

        public Builder withStartTime(String val) {
            startTime = val;
            return this;
        }

        public Builder withEndTime(String val) {
            endTime = val;
            return this;
        }

        public Builder withPicUrls(String val) {
            picUrls = val;
            return this;
        }

        public Builder withMediaIds(String val) {
            mediaIds = val;
            return this;
        }

        public Builder withMtngWhere(String val) {
            mtngWhere = val;
            return this;
        }

        public Builder withMtngCntn(String val) {
            mtngCntn = val;
            return this;
        }

        public Builder withAttachList(List<String> val) {
            attachList = val;
            return this;
        }

        public Builder withPicList(List<String> val) {
            picList = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        /**
         * No validation is done, so null or missing values pass straight through to the new
         * object.
         */
        public QAddCourseOffline build() {
            return new QAddCourseOffline(this);
        }
    }

}
