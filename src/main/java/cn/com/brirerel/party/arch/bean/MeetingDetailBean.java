/*
 * Serializable full record of one meeting: number, topic, business and meeting type, times,
 * status, place, content, host and recorder as ManBean objects, attendance counts and lists,
 * pictures, an editable flag, record text and a publisher id. Instances come from the nested
 * Builder, whose values the private constructor copies through twenty setter calls; mtngRecord and
 * publId have no builder method, so they stay null and 0 until their setters are called. All lists
 * are kept by reference, so the builder, the bean and any caller that passed a list share the same
 * list object.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

public class MeetingDetailBean implements Serializable {

    /**
     * Fixed serialization id; changing it stops instances serialized earlier from loading.
     */
    private static final long serialVersionUID = 3047404164637285219L;

    private String lgcSn; // 会议编号
    private String mtngTopic;// 会议主题
    private String busiTpcd;// 业务类型
    private long startTime;
    private long endTime;
    /**
     * A ManBean object here, whereas MeetingBean and MeetingInfoBean keep host as a String.
     */
    private ManBean host;
    private String mtngWhere;
    private ManBean recoder;
    /**
     * The counts are stored on their own; nothing in this class keeps them equal to the sizes of
     * attendList or noAttendList.
     */
    private int attendTotal;
    private int noAttendTotal;
    private String mtngCntn;
    private List<ManBean> attendList;
    /**
     * Stored independently of attendList and noAttendList; the class does not derive one list from
     * another.
     */
    private List<ManBean> allAttendList;
    private List<AttachBean> picList;
    private String mtngType; //会议类型
    private List<ManBean> noAttendList;
    /**
     * A long here, while MeetingBean keeps its lastUpTm as a String.
     */
    private long lastUpTm;
    private long publTime;
    private String mtngSt;
    /**
     * Read and written by two accessor pairs, isIsUpdate/setIsUpdate and isUpdate/setUpdate, which
     * all touch this one field.
     */
    private boolean isUpdate;//是否可编辑
    /**
     * Set only through its setter, never by the builder.
     */
    private String mtngRecord;
    /**
     * Left at 0 unless setPublId is called.
     */
    private int publId;

    public int getPublId() {
        return publId;
    }

    public void setPublId(int publId) {
        this.publId = publId;
    }

    public String getMtngRecord() {
        return mtngRecord;
    }

    public void setMtngRecord(String mtngRecord) {
        this.mtngRecord = mtngRecord;
    }

    /**
     * Returns the same field as isUpdate().
     */
    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Each setter writes exactly one field, so the order of these calls does not change the
     * result. A value never passed to the builder arrives as 0, false or null.
     */
    private MeetingDetailBean(Builder builder) {
        setAttendTotal(builder.attendTotal);
        setBusiTpcd(builder.busiTpcd);
        setEndTime(builder.endTime);
        setHost(builder.host);
        setLastUpTm(builder.lastUpTm);
        setLgcSn(builder.lgcSn);
        setMtngCntn(builder.mtngCntn);
        setMtngSt(builder.mtngSt);
        setMtngTopic(builder.mtngTopic);
        setMtngType(builder.mtngType);
        setMtngWhere(builder.mtngWhere);
        setNoAttendTotal(builder.noAttendTotal);
        setPublTime(builder.publTime);
        setStartTime(builder.startTime);
        setAttendList(builder.attendList);
        setPicList(builder.picList);
        setRecoder(builder.recoder);
        setNoAttendList(builder.noAttendList);
        // The builder's flag goes through setUpdate, which writes the same field as setIsUpdate.
        setUpdate(builder.isUpdate);
        setAllAttendList(builder.allAttendList);
    }

    public int getAttendTotal() {
        return attendTotal;
    }

    public void setAttendTotal(int attendTotal) {
        this.attendTotal = attendTotal;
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

    public ManBean getHost() {
        return host;
    }

    public void setHost(ManBean host) {
        this.host = host;
    }

    public long getLastUpTm() {
        return lastUpTm;
    }

    public void setLastUpTm(long lastUpTm) {
        this.lastUpTm = lastUpTm;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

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

    public String getMtngType() {
        return mtngType;
    }

    public void setMtngType(String mtngType) {
        this.mtngType = mtngType;
    }

    public String getMtngWhere() {
        return mtngWhere;
    }

    public void setMtngWhere(String mtngWhere) {
        this.mtngWhere = mtngWhere;
    }

    public int getNoAttendTotal() {
        return noAttendTotal;
    }

    public void setNoAttendTotal(int noAttendTotal) {
        this.noAttendTotal = noAttendTotal;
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

    /**
     * Returns the stored list itself, so changes made through it show in this bean and in any
     * other holder of the same list.
     */
    public List<ManBean> getAttendList() {
        return attendList;
    }

    public void setAttendList(List<ManBean> attendList) {
        this.attendList = attendList;
    }

    public List<AttachBean> getPicList() {
        return picList;
    }

    public void setPicList(List<AttachBean> picList) {
        this.picList = picList;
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

    /**
     * Second getter for the editable flag; returns the same field as isIsUpdate().
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public List<ManBean> getAllAttendList() {
        return allAttendList;
    }

    public void setAllAttendList(List<ManBean> allAttendList) {
        this.allAttendList = allAttendList;
    }

    /**
     * Collects values for the private constructor; each with method stores one value and returns
     * this builder for chaining. It has no fields for mtngRecord or publId.
     */
    public static final class Builder {
        private String lgcSn;
        private String mtngTopic;
        private String busiTpcd;
        private long startTime;
        private long endTime;
        private ManBean host;
        private String mtngWhere;
        private ManBean recoder;
        private int attendTotal;
        private int noAttendTotal;
        private String mtngCntn;
        private List<ManBean> attendList;
        private List<ManBean> allAttendList;
        private List<AttachBean> picList;
        private String mtngType; //会议类型
        private List<ManBean> noAttendList;
        private long lastUpTm;
        private long publTime;
        private String mtngSt;
        /**
         * Defaults to false, so a built bean is not marked editable unless withIsUpdate(true) is
         * called.
         */
        private boolean isUpdate;

        public Builder() {
        }

        public Builder withAttendTotal(int attendTotal) {
            this.attendTotal = attendTotal;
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

        public Builder withHost(ManBean host) {
            this.host = host;
            return this;

        }

        public Builder withLastUpTm(long lastUpTm) {
            this.lastUpTm = lastUpTm;
            return this;
        }

        public Builder withLgcSn(String lgcSn) {
            this.lgcSn = lgcSn;
            return this;
        }

        public Builder withMtngCntn(String mtngCntn) {
            this.mtngCntn = mtngCntn;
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

        public Builder withMtngType(String mtngType) {
            this.mtngType = mtngType;
            return this;
        }

        public Builder withMtngWhere(String mtngWhere) {
            this.mtngWhere = mtngWhere;
            return this;
        }

        public Builder withNoAttendTotal(int noAttendTotal) {
            this.noAttendTotal = noAttendTotal;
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

        public Builder withAttendList(List<ManBean> attendList) {
            this.attendList = attendList;
            return this;
        }

        public Builder withPicList(List<AttachBean> picList) {
            this.picList = picList;
            return this;
        }

        public Builder withRecoder(ManBean recoder) {
            this.recoder = recoder;
            return this;
        }

        public Builder withNoAttendList(List<ManBean> noAttendList) {
            this.noAttendList = noAttendList;
            return this;
        }

        /**
         * Sets the editable flag that the constructor hands to setUpdate.
         */
        public Builder withIsUpdate(boolean val) {
            isUpdate = val;
            return this;
        }

        public Builder withAllAttendList(List<ManBean> allAttendList) {
            this.allAttendList = allAttendList;
            return this;
        }

        /**
         * Each call makes a new bean from the current builder values; beans built from one builder
         * share its list references.
         */
        public MeetingDetailBean build() {
            return new MeetingDetailBean(this);
        }
    }
}
