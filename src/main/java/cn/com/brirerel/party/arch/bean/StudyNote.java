/*
 * Carries one study note as a serializable bean: its text plus the user's name, numeric id and
 * picture. Instances are made through the nested Builder, where chained with-calls collect values.
 * build() passes the builder to the private constructor, which copies each value through the
 * public setters. The resulting note stays mutable through those setters.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 学习笔记bean
 */

public class StudyNote implements Serializable {
    /**
     * Must stay unchanged so that notes serialized earlier can still be deserialized.
     */
    private static final long serialVersionUID = 2937045617831009642L;

    private String id;              //笔记id
    private String experi;          //笔记内容
    private String userName;        //用户名
    /**
     * This is a primitive, so a note built without withUserId reports 0 rather than null.
     */
    private int userId;            //用户id
    private String userPic;         //用户头像

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExperi() {
        return experi;
    }

    public void setExperi(String experi) {
        this.experi = experi;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    /**
     * Only Builder.build() reaches this constructor, so outside code must go through the Builder.
     */
    private StudyNote(Builder builder){
        setId(builder.id);
        setExperi(builder.experi);
        setUserName(builder.userName);
        setUserId(builder.userId);
        setUserPic(builder.userPic);
    }

    public static final class Builder {
        private String id;
        private String experi;
        private String userName;
        private int userId;
        private String userPic;

        public Builder() {

        }

        public Builder withId(String val) {
            id = val;
            return this;
        }

        public Builder withExperi(String val) {
            experi = val;
            return this;
        }

        public Builder withUserName(String val) {
            userName = val;
            return this;
        }

        public Builder withUserId(int val) {
            userId = val;
            return this;
        }

        public Builder withUserPic(String val) {
            userPic = val;
            return this;
        }

        /**
         * Each call creates a new note from the builder's current values. One builder can
         * therefore produce several notes, and later with-calls do not change notes already built.
         */
        public StudyNote build() {
            return new StudyNote(this);
        }
    }
}
