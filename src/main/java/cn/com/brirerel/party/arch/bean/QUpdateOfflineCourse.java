/*
 * Holds every field of an offline course activity update: token, topic, organiser, speaker,
 * recorder id, participant ids, start and end times, picture and media strings, place, content,
 * the attachment and picture lists, and a serial number. Instances come only from the Builder. The
 * private constructor copies its fifteen staged values across through the setters. Picture data
 * can travel both as the picUrls string and as the picList list, and the class does not relate or
 * check one against the other.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QUpdateOfflineCourse {
    /**
     * token
     */
    private String token;

    /**
     * 活动名称
     */
    private String mtngTopic;
    /**
     * 主办人
     */
    private String organizer;
    /**
     * 讲解人
     */
    private String speaker;
    /**
     * 记录人id
     */
    private int recoderId;
    /**
     * 参与人id集合 格式： ，1，2，3，4，5，6，etc.
     */
    private String particiIds;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 图片集合 格式：1，2，3，4，5，6，etc.
     */
    private String picUrls;
    /**
     * 音视频集合 格式：1，2，3，4，5，6，etc.
     */
    private String mediaIds;

    /**
     * 活动地点
     */
    private String mtngWhere;

    /**
     * 活动内容
     */
    private String mtngCntn;

    /**
     * 添加的资源id 集合
     */
    private List<String> attachList;

    /**
     * List form of picture entries, stored by reference. It sits beside the picUrls string, and
     * neither is derived from the other here.
     */
    private List<String> picList;

    /**
     * 流水号
     */
    private String lgcSn;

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

    /**
     * recoderId is a primitive int, so an instance built without withRecoderId reports 0 rather
     * than null. An unset recorder and a recorder id of 0 look the same.
     */
    public int getRecoderId() {
        return recoderId;
    }

    public void setRecoderId(int recoderId) {
        this.recoderId = recoderId;
    }

    /**
     * The participant string is stored and returned exactly as given. No parsing, trimming or
     * separator check happens here, so the caller must follow the format described on the field.
     */
    public String getParticiIds() {
        return particiIds;
    }

    public void setParticiIds(String particiIds) {
        this.particiIds = particiIds;
    }

    /**
     * startTime and endTime are independent Strings. Nothing checks that either parses as a time
     * or that the end comes after the start.
     */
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

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    /**
     * Copies all fifteen builder values through the setters. The order does not matter, because
     * each setter touches only its own field. The two lists are assigned by reference, so the
     * built object shares attachList and picList with whoever passed them to the builder.
     */
    private QUpdateOfflineCourse(Builder builder) {
        setMtngTopic(builder.mtngTopic);
        setOrganizer(builder.organizer);
        setSpeaker(builder.speaker);
        setRecoderId(builder.recoderId);
        setParticiIds(builder.particiIds);
        setStartTime(builder.startTime);
        setEndTime(builder.endTime);
        setPicUrls(builder.picUrls);
        setMediaIds(builder.mediaIds);
        setMtngWhere(builder.mtngWhere);
        setMtngCntn(builder.mtngCntn);
        setAttachList(builder.attachList);
        setPicList(builder.picList);
        setToken(builder.token);
        setLgcSn(builder.lgcSn);
    }

    /**
     * Each with-method overwrites its staged value and returns the same builder, so calls can be
     * chained. Each build() makes a new instance from the current staged values, and any list
     * objects are shared with earlier builds.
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
        private String lgcSn;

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

        /**
         * Takes an int, so the recorder id must be numeric here, while participant ids travel as a
         * single string.
         */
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

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        /**
         * There is no required-field check. build() returns an instance even if token or lgcSn was
         * never set, leaving those fields null.
         */
        public QUpdateOfflineCourse build() {
            return new QUpdateOfflineCourse(this);
        }
    }
}
