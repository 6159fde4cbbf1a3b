/*
 * Holds a branch member's profile read-only: the class has no setters and no constructor taking
 * values, so each getter returns what deserialization put into its field, or null and zero where
 * nothing did.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 部门用户详情: a branch member's profile as the server sends it. birthday and partyTime are in
 * epoch milliseconds.
 */
public class DeptUserInfo implements Serializable {

    /**
     * Java serialization checks this id when reading, so changing it makes instances serialized
     * earlier fail to load.
     */
    private static final long serialVersionUID = 1739284650172839465L;

    private String realName;
    private String sexName;
    private String nationName;
    private String educationName;
    /**
     * A primitive long, so a missing birthday reads as 0 rather than null.
     */
    private long birthday;
    private String mobile;
    private String email;
    private long partyTime;
    private String deptName;
    private String posName;

    public String getRealName() {
        return realName;
    }

    public String getSexName() {
        return sexName;
    }

    public String getNationName() {
        return nationName;
    }

    public String getEducationName() {
        return educationName;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public long getPartyTime() {
        return partyTime;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPosName() {
        return posName;
    }
}
