/*
 * Serializable meeting entry that mixes two field styles: public fields such as title, time,
 * presenter_men, recorder_men, location, progress_type and lgcSn, filled by the nested Builder,
 * and private fields with getters and setters. The private fields, including hostName, recoder,
 * host and the times, are never set by the builder, so a built instance has them at 0 or null
 * until setters run. Gson's SerializedName on recoder lets that one field be read from either of
 * two JSON keys.
 */
package cn.com.brirerel.party.arch.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MeetingInfoBean implements Serializable {

    private static final long serialVersionUID = -2068552094029378619L;

    private String hostName;// 主持人名称
    // 获取会议列表与会议详情，字段不一样
    @SerializedName(alternate = {"recoderName"}, value = "recoder")
    private String recoder;// 会议记录人

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getRecoder() {
        return recoder;
    }

    public void setRecoder(String recoder) {
        this.recoder = recoder;
    }

    /**
     * Public fields set directly by the constructor; they are independent of the private fields,
     * so presenter_men, hostName and host can hold different values for the same meeting.
     */
    public String title, time;
    public String presenter_men;// 主持人
    public String recorder_men;// 会议记录人
    public String location;//会议地点
    public String progress_type;//会议状态
    /**
     * Public, yet also read and written by getLgcSn and setLgcSn, so the builder value and the
     * accessors share this one field.
     */
    public String lgcSn;// 会议编号

    /**
     * Starts as a new PublisherBean whenever the constructor runs, so a built instance has a
     * non-null publisher until setPublisher stores something else.
     */
    private PublisherBean publisher = new PublisherBean();

    public PublisherBean getPublisher() {
        return publisher;
    }

    public void setPublisher(PublisherBean publisher) {
        this.publisher = publisher;
    }

    /**
     * Assigns the seven builder values straight to the public fields without setters; every
     * private field keeps its default.
     */
    private MeetingInfoBean(Builder builder) {
        time = builder.time;
        title = builder.title;
        presenter_men = builder.presenter_men;
        recorder_men = builder.recorder_men;
        location = builder.location;
        progress_type = builder.progress_type;
        lgcSn = builder.lgcSn;
    }

    /**
     * Each with method stores one string and returns this builder for chaining; values never given
     * stay null.
     */
    public static final class Builder {
        private String time;
        private String title;
        private String presenter_men;
        private String recorder_men;
        private String location;
        private String progress_type;
        private String lgcSn;

        public Builder() {
        }

        public Builder withTime(String val) {
            time = val;
            return this;
        }

        public Builder withTitle(String val) {
            title = val;
            return this;
        }

        public Builder withPresenter_men(String val) {
            presenter_men = val;
            return this;
        }

        public Builder withRecorder_men(String val) {
            recorder_men = val;
            return this;
        }

        public Builder withLocation(String val) {
            location = val;
            return this;
        }

        public Builder withProgress_type(String val) {
            progress_type = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public MeetingInfoBean build() {
            return new MeetingInfoBean(this);
        }
    }

    /**
     * These private fields are filled only through their setters, never by the builder.
     */
    private String busiTpcd;// 业务类型
    private long startTime;// 会议开始时间
    private long endTime;// 会议结束时间
    private long publTime;// 会议发布时间
    /**
     * A String here, separate from hostName and presenter_men; MeetingDetailBean keeps host as a
     * ManBean.
     */
    private String host;// 主持人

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

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * A long here, while MeetingBean keeps lastUpTm as a String.
     */
    private long lastUpTm;// 上次修改时间

    public long getLastUpTm() {
        return lastUpTm;
    }

    public void setLastUpTm(long lastUpTm) {
        this.lastUpTm = lastUpTm;
    }

    private String mtngCntn;// 会议内容
    private String mtngSt;
    private String mtngTopic;// 会议主题
    private String mtngWhere;// 会议地点

    public String getMtngCntn() {
        return mtngCntn;
    }

    public void setMtngCntn(String mtngCntn) {
        this.mtngCntn = mtngCntn;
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

    public String getMtngWhere() {
        return mtngWhere;
    }

    public void setMtngWhere(String mtngWhere) {
        this.mtngWhere = mtngWhere;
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
}
