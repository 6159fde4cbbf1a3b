/*
 * Serializable notice detail bean: key, one AttachBean file, content text, place, publisher id and
 * name, end and publish times, topic and a picture list. Unlike NoticeBean it has no start-time
 * field. Instances come either from the public no-argument constructor plus setters, or from the
 * nested Builder, whose build() calls a private constructor that routes each value through the
 * setters. Object fields, including the file and list, are shared by reference rather than copied.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeDetailBean implements Serializable {

    /**
     * 主键
     */
    private String lgcSn;

    /**
     * 附件
     */
    private AttachBean file;

    /**
     * 公告内容
     */
    private String mtngCntn;

    /**
     * 地点
     */
    private String mtngWhere;

    /**
     * 发布二序码
     */
    private int publId;

    /**
     * The name sits next to publId. The code does not check that the two refer to the same
     * publisher.
     */
    private String publName;

    /**
     * 结束
     */
    private long endTime;

    /**
     * 发布时间
     */
    private long publTime;

    /**
     * 主题
     */
    private String mtngTopic;
    /**
     * 图片
     */
    private List<AttachBean> picList;

    /**
     * Gives an empty bean for setter-based filling. All fields start null or 0.
     */
    public NoticeDetailBean(){

    }

    /**
     * Copies all ten Builder fields. publName is assigned last, but the order has no effect
     * because each setter touches only its own field.
     */
    private NoticeDetailBean(Builder builder) {
        setLgcSn(builder.lgcSn);
        setFile(builder.file);
        setMtngCntn(builder.mtngCntn);
        setMtngWhere(builder.mtngWhere);
        setPublId(builder.publId);
        setEndTime(builder.endTime);
        setPublTime(builder.publTime);
        setMtngTopic(builder.mtngTopic);
        setPicList(builder.picList);
        setPublName(builder.publName);
    }

    public String getPublName() {
        return publName;
    }

    public void setPublName(String publName) {
        this.publName = publName;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public AttachBean getFile() {
        return file;
    }

    /**
     * Stores the reference, so later changes to the same AttachBean object show through getFile().
     * Null is accepted.
     */
    public void setFile(AttachBean file) {
        this.file = file;
    }

    public String getMtngCntn() {
        return mtngCntn;
    }

    public void setMtngCntn(String mtngCntn) {
        this.mtngCntn = mtngCntn;
    }

    public String getMtngWhere() {
        return mtngWhere;
    }

    public void setMtngWhere(String mtngWhere) {
        this.mtngWhere = mtngWhere;
    }

    public int getPublId() {
        return publId;
    }

    public void setPublId(int publId) {
        this.publId = publId;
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

    public String getMtngTopic() {
        return mtngTopic;
    }

    public void setMtngTopic(String mtngTopic) {
        this.mtngTopic = mtngTopic;
    }

    public List<AttachBean> getPicList() {
        return picList;
    }

    public void setPicList(List<AttachBean> picList) {
        this.picList = picList;
    }


    /**
     * Gathers values in its own fields until build(). Chained calls can come in any order, a
     * repeated call overwrites the earlier value, and anything never set reaches the bean as null,
     * 0 or 0L.
     */
    public static final class Builder {
        private String lgcSn;
        private AttachBean file;
        private String mtngCntn;
        private String mtngWhere;
        private int publId;
        private long endTime;
        private long publTime;
        private String mtngTopic;
        private List<AttachBean> picList;
        private String publName;
        public Builder() {
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        /**
         * The AttachBean is passed on by reference to every bean later built from this Builder.
         */
        public Builder withFile(AttachBean val) {
            file = val;
            return this;
        }

        public Builder withMtngCntn(String val) {
            mtngCntn = val;
            return this;
        }

        public Builder withMtngWhere(String val) {
            mtngWhere = val;
            return this;
        }

        public Builder withPublId(int val) {
            publId = val;
            return this;
        }

        public Builder withEndTime(long val) {
            endTime = val;
            return this;
        }

        public Builder withPublTime(long val) {
            publTime = val;
            return this;
        }


        public Builder withMtngTopic(String val) {
            mtngTopic = val;
            return this;
        }

        /**
         * The list is not copied. Each bean built afterwards holds the same list, so mutating it
         * affects all of them.
         */
        public Builder withPicList(List<AttachBean> val) {
            picList = val;
            return this;
        }

        public Builder withPublName(String val) {
            publName = val;
            return this;
        }

        /**
         * Creates a fresh NoticeDetailBean on each call from the Builder's current state. Beans
         * built from the same Builder share its file and list references.
         */
        public NoticeDetailBean build() {
            return new NoticeDetailBean(this);
        }
    }

    /**
     * Checked when deserializing. A mismatch with the value that wrote a stream raises
     * InvalidClassException.
     */
    private static final long serialVersionUID = 737886166009506972L;
}
