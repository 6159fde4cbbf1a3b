/*
 * Plain mutable holder with no builder: it is made with the implicit public no-argument
 * constructor and filled through its setters. Most fields are strings; organizer and recoder are
 * ints, attachList is a list of strings, and there is one boolean flag, isRequestOrganizer.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QMeeting {


    /**
     * The field keeps the is prefix, but the accessor pair isRequestOrganizer and
     * setRequestOrganizer follows the JavaBean boolean pattern, so bean introspection sees a
     * property named requestOrganizer.
     */
    private boolean isRequestOrganizer;
    public boolean isRequestOrganizer() {
        return isRequestOrganizer;
    }

    public void setRequestOrganizer(boolean requestOrganizer) {
        isRequestOrganizer = requestOrganizer;
    }

    private String lgcSn;
    private String busiTpcd;
    private String mtngTopic;
    private String mtngSt;
    private String startTime;
    private String endTime;
    private String publTime;
    /**
     * organizer is a primitive int, so an unset value reads as 0 and can't be told apart from an
     * explicit 0.
     */
    private int organizer;
    private String mtngCntn;
    private String mtngType;
    private String mtngWhere;
    /**
     * Like organizer, recoder defaults to 0 when never set.
     */
    private int recoder;
    private String lastUpTm;
    /**
     * Stored by reference with no copy, so a list passed to setAttachList and changed later
     * changes this object too; it is null until set.
     */
    private List<String> attachList;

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

    public String getMtngTopic() {
        return mtngTopic;
    }

    public void setMtngTopic(String mtngTopic) {
        this.mtngTopic = mtngTopic;
    }

    public String getMtngSt() {
        return mtngSt;
    }

    public void setMtngSt(String mtngSt) {
        this.mtngSt = mtngSt;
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

    public String getPublTime() {
        return publTime;
    }

    public void setPublTime(String publTime) {
        this.publTime = publTime;
    }

    public int getOrganizer() {
        return organizer;
    }

    public void setOrganizer(int organizer) {
        this.organizer = organizer;
    }

    public String getMtngCntn() {
        return mtngCntn;
    }

    public void setMtngCntn(String mtngCntn) {
        this.mtngCntn = mtngCntn;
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

    public int getRecoder() {
        return recoder;
    }

    public void setRecoder(int recoder) {
        this.recoder = recoder;
    }

    public String getLastUpTm() {
        return lastUpTm;
    }

    public void setLastUpTm(String lastUpTm) {
        this.lastUpTm = lastUpTm;
    }

    public List<String> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<String> attachList) {
        this.attachList = attachList;
    }
}
