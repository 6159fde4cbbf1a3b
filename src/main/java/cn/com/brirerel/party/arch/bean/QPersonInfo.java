/*
 * Profile-edit request filled through setters. sex, nation and education are boxed Integers so
 * that null can mean "not chosen". userId and partyTime, by contrast, are primitives and read as 0
 * when never set. There are no getters, so none of these values can be read back through this
 * class.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 个人资料修改请求；性别、民族、学历为字典码，未选时为 null。
 */
public class QPersonInfo {

    private int userId;
    private String realName;
    private Integer sex;
    private Integer nation;
    private Integer education;
    private String roleName;
    private long partyTime;
    private String mobile;
    private String email;
    private String profile;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Passing null here is allowed and leaves the choice empty; an int parameter would force a
     * code value.
     */
    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setNation(Integer nation) {
        this.nation = nation;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setPartyTime(long partyTime) {
        this.partyTime = partyTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
