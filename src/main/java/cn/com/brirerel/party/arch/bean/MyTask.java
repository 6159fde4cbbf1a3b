/*
 * Plain mutable holder for a task row: an end time, feedback text, key, topic and user name, each
 * behind a getter and setter that only assign. It does not implement Serializable, unlike the
 * beans beside it.
 */
package cn.com.brirerel.party.arch.bean;

public class MyTask {

    /**
     * 课时结束时间
     */
    private long endTime;

    /**
     * 反馈
     */
    private String experi;

    /**
     * 主键
     */
    private String lgcSn;

    /**
     * 主题
     */
    private String mtngTopic;

    /**
     * 用户名称
     */
    private String userName;

    public long getEndTime() {
        return endTime;
    }

    /**
     * Any long is accepted. A task whose end time was never set reads back as 0, the same as an
     * explicit 0.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getExperi() {
        return experi;
    }

    public void setExperi(String experi) {
        this.experi = experi;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
