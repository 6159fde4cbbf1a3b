/*
 * Read-only list row of a focal group record: four fields with getters only and no setters.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 中心组学习记录 list row. createTime is in epoch milliseconds.
 */
public class FocalGroupBean implements Serializable {

    private static final long serialVersionUID = 8192736450918273645L;

    private String lgcSn;
    private String topic;
    private String createByName;
    /**
     * Primitive long, so a missing time reads as 0, not null.
     */
    private long createTime;

    public String getLgcSn() {
        return lgcSn;
    }

    public String getTopic() {
        return topic;
    }

    public String getCreateByName() {
        return createByName;
    }

    public long getCreateTime() {
        return createTime;
    }
}
