/*
 * Serializable notice summary bean: key, topic, org id, publisher name, receiver and notice status
 * codes, place, start, end and publish times, and a read flag. It can be built two ways: the
 * public no-argument constructor followed by setters, or the nested Builder, whose build() passes
 * it to a private constructor that copies each value through the setters. In both ways the fields
 * remain mutable afterwards. Unset fields are null, 0 or 0L.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class NoticeBean  implements Serializable {

    /**
     * 主键
     */
    private String lgcSn;

    /**
     * 主题
     */
    private String mtngTopic;

    /**
     * 发布二序码
     */
    private int orgzId;

    /**
     * 发布人名称
     */
    private String publName;

    /**
     * 接收人状态编码
     */
    private String prtpntStcd;

    /**
     * 公告状态编码
     */
    private String busiTpcd;

    /**
     * 地点
     */
    private String mtngWhere;

    /**
     * 结束
     */
    private long endTime;

    /**
     * 开始
     */
    private long startTime;

    /**
     * 发布时间
     */
    private long publTime;
    /**
     * 是否阅读
     */
    private String isRead;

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

    /**
     * orgzId is an int, so a notice whose id was never set reads back as 0.
     */
    public int getOrgzId() {
        return orgzId;
    }

    public void setOrgzId(int orgzId) {
        this.orgzId = orgzId;
    }

    public String getPublName() {
        return publName;
    }

    public void setPublName(String publName) {
        this.publName = publName;
    }

    public String getPrtpntStcd() {
        return prtpntStcd;
    }

    public void setPrtpntStcd(String prtpntStcd) {
        this.prtpntStcd = prtpntStcd;
    }

    public String getBusiTpcd() {
        return busiTpcd;
    }

    public void setBusiTpcd(String busiTpcd) {
        this.busiTpcd = busiTpcd;
    }

    public String getMtngWhere() {
        return mtngWhere;
    }

    public void setMtngWhere(String mtngWhere) {
        this.mtngWhere = mtngWhere;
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

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * Gives an empty bean with every field at its default, ready for the setters. The Builder path
     * uses the private constructor instead.
     */
    public NoticeBean() {

    }

    /**
     * Copies all eleven Builder fields through the plain setters, so each value arrives exactly as
     * it was given to the Builder.
     */
    private NoticeBean(Builder builder) {
        setLgcSn(builder.lgcSn);
        setMtngTopic(builder.mtngTopic);
        setOrgzId(builder.orgzId);
        setPublName(builder.publName);
        setPrtpntStcd(builder.prtpntStcd);
        setBusiTpcd(builder.busiTpcd);
        setMtngWhere(builder.mtngWhere);
        setStartTime(builder.startTime);
        setEndTime(builder.endTime);
        setPublTime(builder.publTime);
        setIsRead(builder.isRead);
    }

    /**
     * Holds pending values until build(). Chained with-calls may come in any order, and a later
     * call for the same field replaces the earlier value.
     */
    public static final class Builder {
        private String lgcSn;
        private String mtngTopic;
        private int orgzId;
        private String publName;
        private String prtpntStcd;
        private String busiTpcd;
        private String mtngWhere;
        private long endTime;
        private long startTime;
        private long publTime;
        private String isRead;
        public Builder() {
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public Builder withMtngTopic(String val) {
            mtngTopic = val;
            return this;
        }

        public Builder withOrgzId(int val) {
            orgzId = val;
            return this;
        }

        public Builder withPublName(String val) {
            publName = val;
            return this;
        }

        public Builder withPrtpntStcd(String val) {
            prtpntStcd = val;
            return this;
        }

        public Builder withBusiTpcd(String val) {
            busiTpcd = val;
            return this;
        }

        public Builder withMtngWhere(String val) {
            mtngWhere = val;
            return this;
        }

        public Builder withStartTime(long val) {
            startTime = val;
            return this;
        }
        /**
         * No check ties endTime to startTime. A value earlier than the start is stored as given.
         */
        public Builder withEndTime(long val) {
            endTime = val;
            return this;
        }

        public Builder withPublTime(long val) {
            publTime = val;
            return this;
        }
        /**
         * The read flag is free text, not a boolean. Any string, or null if never set, reaches the
         * bean unchanged.
         */
        public Builder withIsRead(String val) {
            isRead = val;
            return this;
        }


        /**
         * Every call produces a separate NoticeBean from the Builder's current values, so the
         * Builder can be reused or adjusted between calls.
         */
        public NoticeBean build() {
            return new NoticeBean(this);
        }
    }

    /**
     * Java serialization compares this on read. Changing it makes previously written NoticeBean
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1678605640065213685L;
}
