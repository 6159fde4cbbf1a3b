/*
 * Models one list entry that can describe several kinds of item, such as courses, news, meetings
 * and activities, in a single flat set of nullable fields. Type codes and display labels are
 * public String constants. This class stores type and busiTpcd as free strings and never checks
 * them against those constants. Gson annotations let two fields read alternative JSON key names,
 * while every other field maps by its own name.
 */
package cn.com.brirerel.party.arch.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlackLogBean implements Serializable {


    private static final long serialVersionUID = -7171660570572137124L;

    /**
     * Code values equal to their constant names; compare them against type or busiTpcd with
     * equals, not ==, because strings read from JSON are not guaranteed to be these same
     * instances.
     */
    public static final String COURSE = "COURSE";
    public static final String NEWS = "NEWS";
    public static final String MEETING = "MEETING";
    public static final String ACT = "ACT";
    public static final String RECORD_COURSE = "RECORD_COURSE";
    public static final String RECORD_MEETING = "RECORD_MEETING";
    public static final String RECORD_ACT = "RECORD_ACT";
    public static final String COURSE_CHECK = "COURSE_CHECK";
    public static final String REJEC_RECHECK = "REJEC_RECHECK";
    public static final String NEWS_APPRV = "NEWS_APPRV";
    public static final String NEWS_CHECK = "NEWS_CHECK";
    public static final String CORS_APPRV = "CORS_APPRV";

    public static final String NOTE_STUDY = "NOTE_STUDY";

    /**
     * Display labels kept apart from the codes above; no method here maps a code to its label.
     */
    public static final String STR_ACT = "主题党日纪要";
    public static final String STR_COURSE = "党课";
    public static final String STR_MEETING = "会议纪要";
    public static final String STR_NEWS = "新闻";

    /**
     * Times are plain long values that stay 0 when never set; the class neither converts nor
     * validates them.
     */
    private long startTime;
    private String mtngWhere;
    private String newsTpcd;
    /**
     * Gson fills this field from either a pubTime or a publTime key and writes it back as pubTime;
     * a missing key leaves 0.
     */
    @SerializedName(value = "pubTime",alternate = "publTime")
    private long pubTime;
    private String mtngTopic;
    private String organization;
    private long endTime;
    private String userName;
    private String teacher;
    private String id;
    private String title;
    private String dept;
    private String cause;
    private String name;
    /**
     * Same alternate-key mapping: a JSON lgcsn or lgcSn key fills this field, and serialization
     * writes lgcsn.
     */
    @SerializedName(value = "lgcsn",alternate = "lgcSn")
    private String lgcsn;
    private String nodeSn;
    private String instcSn;
    private String type;

    private String busiTpcd;
    /**
     * An int, so an absent value reads as 0 rather than null.
     */
    private int publId;
    

    private String publName;

    public String getPublName() {
        return publName;
    }

    public void setPublName(String publName) {
        this.publName = publName;
    }

    public int getPublId() {
        return publId;
    }

    public void setPublId(int publId) {
        this.publId = publId;
    }

    public String getBusiTpcd() {
        return busiTpcd;
    }

    public void setBusiTpcd(String busiTpcd) {
        this.busiTpcd = busiTpcd;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getMtngWhere() {
        return mtngWhere;
    }

    public void setMtngWhere(String mtngWhere) {
        this.mtngWhere = mtngWhere;
    }

    public String getNewsTpcd() {
        return newsTpcd;
    }

    public void setNewsTpcd(String newsTpcd) {
        this.newsTpcd = newsTpcd;
    }

    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public String getMtngTopic() {
        return mtngTopic;
    }

    public void setMtngTopic(String mtngTopic) {
        this.mtngTopic = mtngTopic;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    /**
     * Returns the stored String typed as Object, so callers must cast it or call toString to use
     * it as text.
     */
    public Object getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLgcsn() {
        return lgcsn;
    }

    public void setLgcsn(String lgcsn) {
        this.lgcsn = lgcsn;
    }

    public String getNodeSn() {
        return nodeSn;
    }

    public void setNodeSn(String nodeSn) {
        this.nodeSn = nodeSn;
    }

    public String getInstcSn() {
        return instcSn;
    }

    public void setInstcSn(String instcSn) {
        this.instcSn = instcSn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
