/*
 * Mutable holder for creating a published task: project serial, topic, end time, content text, and
 * attachment and picture lists. It has no Builder and no declared constructor, so callers use the
 * default constructor and fill each field by setter.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;

public class QTaskPublishCreate {

    /**
     * 项目流水号
     */
    private String lgcSn;

    private String mtngTopic;

    private String endTime;

    private String mtngCntn;

    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances. The
     * setter stores the caller's own list, so later changes to that list show through the getter.
     */
    private ArrayList<String> attachList;

    private ArrayList<String> picList;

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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMtngCntn() {
        return mtngCntn;
    }

    public void setMtngCntn(String mtngCntn) {
        this.mtngCntn = mtngCntn;
    }

    public ArrayList<String> getAttachList() {
        return attachList;
    }

    public void setAttachList(ArrayList<String> attachList) {
        this.attachList = attachList;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }
}
