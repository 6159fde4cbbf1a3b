/*
 * Holds one task publication record as a plain mutable bean, with a public getter and setter for
 * every field and an implicit no-argument constructor. Unlike the builder-based beans in this
 * package, it is not Serializable and checks no values.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;

public class TaskPublish {
    /**
     * busiTpcd and delFlag carry no documentation here. They read as null and 0 until set.
     */
    private String busiTpcd;
    private int delFlag;
    /**
     * 当前创建人所在的部门ID
     */
    private int deptId;
    /**
     * 截至时间
     */
    private long endTime;
    /**
     * 最后修改时间
     */
    private long lastUpTm;
    /**
     * 逻辑卡号（唯一标识）
     */
    private String lgcSn;
    /**
     * 会议内容
     */
    private String mtngCntn;
    /**
     * 会议记录
     */
    private String mtngRecord;
    /**
     * 任务状态 1：发布  2：草稿
     */
    private String mtngSt;
    /**
     * 任务主题
     */
    private String mtngTopic;
    /**
     * 任务类型
     */
    private String mtngType;
    /**
     * 任务地点
     */
    private String mtngWhere;
    /**
     * 组织者
     */
    private String organizer;
    /**
     * 请求Platid
     */
    private int platId;
    /**
     * 任务分派人（用户ID）
     */
    private int publId;
    /**
     * 任务分派时间
     */
    private long publTime;
    /**
     * 缓存数据id （草稿箱编辑才有）
     */
    private int recoder;

    /**
     * Stays null until setAllDept is called. The getter returns this same list object, so adding
     * to the returned list changes the bean's own list.
     */
    private ArrayList<String> allDept;
    public String getBusiTpcd() {
        return busiTpcd;
    }

    public void setBusiTpcd(String busiTpcd) {
        this.busiTpcd = busiTpcd;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    /**
     * endTime, lastUpTm and publTime are long, while deptId, platId, publId and recoder are int.
     * Any of them left unset reads as 0.
     */
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public String getMtngRecord() {
        return mtngRecord;
    }

    public void setMtngRecord(String mtngRecord) {
        this.mtngRecord = mtngRecord;
    }

    public String getMtngSt() {
        return mtngSt;
    }

    /**
     * Stores the string as given, with no check against the documented states 1 and 2, so any
     * other value passes through unchanged.
     */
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

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public int getPlatId() {
        return platId;
    }

    public void setPlatId(int platId) {
        this.platId = platId;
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

    public int getRecoder() {
        return recoder;
    }

    public void setRecoder(int recoder) {
        this.recoder = recoder;
    }

    public ArrayList<String> getAllDept() {
        return allDept;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the caller's later changes to that
     * list show up here.
     */
    public void setAllDept(ArrayList<String> allDept) {
        this.allDept = allDept;
    }


}
