/*
 * Carries a task write-up made of a token, text content, a picture list and a project serial. The
 * constructor is private, so creation goes through the Builder, which copies its staged values
 * into the instance via the setters. The accessors stay available for reading or later edits.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QTaskWrite {
    /**
     * token
     */
    private String token;
    /**
     * 内容
     */
    private String content;
    /**
     * 图片集
     */
    private List<String> picList;
    /**
     * 项目流水号
     */
    private String lgcSn;

    /**
     * picList is stored by reference, so the instance shares the list passed to withPicList.
     * Adding to that list after build() also changes this object's picList.
     */
    private QTaskWrite(Builder builder) {
        setToken(builder.token);
        setContent(builder.content);
        setPicList(builder.picList);
        setLgcSn(builder.lgcSn);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    /**
     * No checks are made, so build() succeeds with any combination of null fields.
     */
    public static final class Builder {
        private String token;
        private String content;
        private List<String> picList;
        private String lgcSn;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withContent(String val) {
            content = val;
            return this;
        }

        public Builder withPicList(List<String> val) {
            picList = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public QTaskWrite build() {
            return new QTaskWrite(this);
        }
    }
}
