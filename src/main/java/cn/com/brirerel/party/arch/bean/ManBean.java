package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 人员: a person as lists, pickers and details show them. userName is the name in details and
 * approve flows, realName the name in user lists; profile is the avatar path the server sends and
 * picUrl the one the rows show. checked is the pick state on the selection screen.
 */
public class ManBean implements Serializable {

    private static final long serialVersionUID = 7019283746510293847L;

    private int userId;
    private String userName;
    private String realName;
    private String profile;
    private String picUrl;
    private String posName;
    private String roleName;
    /**
     * 学习心得
     */
    private String experi;
    /**
     * 学习进度
     */
    private String process;

    public boolean checked;

    public ManBean() {
    }

    /**
     * A built person has one name, so it is kept as both userName and realName; the picture goes
     * to profile.
     */
    private ManBean(Builder builder) {
        userId = builder.userId;
        userName = builder.userName;
        realName = builder.userName;
        profile = builder.userPic;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getProfile() {
        return profile;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPosName() {
        return posName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getExperi() {
        return experi;
    }

    public String getProcess() {
        return process;
    }

    public static final class Builder {
        private int userId;
        private String userName;
        private String userPic;

        public Builder withUserId(int val) {
            userId = val;
            return this;
        }

        public Builder withUserName(String val) {
            userName = val;
            return this;
        }

        public Builder withUserPic(String val) {
            userPic = val;
            return this;
        }

        public ManBean build() {
            return new ManBean(this);
        }
    }
}
