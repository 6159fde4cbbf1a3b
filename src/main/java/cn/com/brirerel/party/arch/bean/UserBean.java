/*
 * Profile and role data of the logged-in user, read through getters. noticeStatus is the one field
 * with a setter, so it is the only value that can change after the object is filled. Being
 * Serializable lets the whole object be stored in the cache under "user_bean" and read back.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 当前登录用户信息；可序列化，登录后以 "user_bean" 存入 ACache。
 */
public class UserBean implements Serializable {

    /**
     * Altering this value, or changing the field layout incompatibly, stops earlier cached copies
     * from deserializing, so the cached user would have to be loaded afresh.
     */
    private static final long serialVersionUID = -1283744509912371650L;

    private int userId;
    private String username;
    private String realName;
    private String mobile;
    private String email;
    private String profile;
    /**
     * sex, nation and education are ints here, so missing values read as 0, while QPersonInfo
     * carries them as nullable Integers.
     */
    private int sex;
    private int nation;
    private int education;
    private long partyTime;
    private int partyStatus;
    private String roleName;
    /**
     * Has no initializer, so this list is null when absent; check it before iterating.
     */
    private List<String> roleTpList;
    private int posId;
    private int deptId;
    private int highDeptId;
    private String deptType;
    /**
     * Updated through setNoticeStatus; a cached serialized copy keeps the old value until the
     * changed object is written back.
     */
    private int noticeStatus;

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getProfile() {
        return profile;
    }

    public int getSex() {
        return sex;
    }

    public int getNation() {
        return nation;
    }

    public int getEducation() {
        return education;
    }

    public long getPartyTime() {
        return partyTime;
    }

    public int getPartyStatus() {
        return partyStatus;
    }

    public String getRoleName() {
        return roleName;
    }

    public List<String> getRoleTpList() {
        return roleTpList;
    }

    public int getPosId() {
        return posId;
    }

    public int getDeptId() {
        return deptId;
    }

    public int getHighDeptId() {
        return highDeptId;
    }

    public String getDeptType() {
        return deptType;
    }

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }
}
