/*
 * Serializable news-item bean: timestamps, content, type and status codes, publisher fields, a
 * title, user name, top flag and attachment list. Its only constructor is private and copies every
 * value from the nested Builder through the public setters. Callers therefore create instances
 * with new Builder().withX(...).build() and may still change them afterwards through the setters,
 * since the bean stays mutable. Lists pass by reference through Builder, constructor and setter
 * alike.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable {
    /**
     * 最后更新时间
     */
    private long lastUpTm;

    /**
     * 主键
     */
    private String lgcSn;

    private String newsCntnt;

    /**
     * 用户类型编码
     */
    private String newsTpcd;

    /**
     * 发布人二序码
     */
    private int publId;

    /**
     * 二维码url
     */
    private String publLink;

    /**
     * 发布人名称
     */
    private String publName;

    private String publSoc;

    /**
     * 用户状态编码
     */
    private String publStcd;

    /**
     * 定时
     */
    private long publTime;

    /**
     * 标题
     */
    private String title;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * Only the reference is kept, both here and in Builder, so changes to the caller's list after
     * setting it show up through getUrlList().
     */
    private List<AttachBean> urlList;

    /**
     * Held as a String rather than a boolean, so its possible values are whatever text the
     * producer supplies. It reads back as null when never set.
     */
    private String  isTop;

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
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

    public String getNewsCntnt() {
        return newsCntnt;
    }

    public void setNewsCntnt(String newsCntnt) {
        this.newsCntnt = newsCntnt;
    }

    public String getNewsTpcd() {
        return newsTpcd;
    }

    public void setNewsTpcd(String newsTpcd) {
        this.newsTpcd = newsTpcd;
    }

    public int getPublId() {
        return publId;
    }

    public void setPublId(int publId) {
        this.publId = publId;
    }

    public String getPublLink() {
        return publLink;
    }

    public void setPublLink(String publLink) {
        this.publLink = publLink;
    }

    public String getPublName() {
        return publName;
    }

    public void setPublName(String publName) {
        this.publName = publName;
    }

    public String getPublSoc() {
        return publSoc;
    }

    public void setPublSoc(String publSoc) {
        this.publSoc = publSoc;
    }

    public String getPublStcd() {
        return publStcd;
    }

    public void setPublStcd(String publStcd) {
        this.publStcd = publStcd;
    }

    public long getPublTime() {
        return publTime;
    }

    public void setPublTime(long publTime) {
        this.publTime = publTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<AttachBean> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<AttachBean> urlList) {
        this.urlList = urlList;
    }

    /**
     * As the sole constructor, and a private one, it forces code outside the class to obtain
     * instances through Builder.build(). It copies all fourteen Builder fields, and because the
     * setters do nothing beyond assignment, each value lands unchanged.
     */
    private NewsBean(Builder builder) {
        setLastUpTm(builder.lastUpTm);
        setLgcSn(builder.lgcSn);
        setNewsCntnt(builder.newsCntnt);
        setNewsTpcd(builder.newsTpcd);
        setPublId(builder.publId);
        setPublLink(builder.publLink);
        setPublName(builder.publName);
        setPublSoc(builder.publSoc);
        setPublStcd(builder.publStcd);
        setPublTime(builder.publTime);
        setTitle(builder.title);
        setUserName(builder.userName);
        setUrlList(builder.urlList);
        setIsTop(builder.isTop);
    }


    /**
     * Collects values in its own fields until build(). The with-calls can be chained in any order,
     * and repeating one overwrites the earlier value. Any field never set reaches the bean as
     * null, 0 or 0L.
     */
    public static final class Builder {
        private long lastUpTm;
        private String lgcSn;
        private String newsCntnt;
        private String newsTpcd;
        private int publId;
        private String publLink;
        private String publName;
        private String publSoc;
        private String publStcd;
        private long publTime;
        private String title;
        private String userName;
        private List<AttachBean> urlList;
        private String isTop;

        public Builder() {
        }

        public Builder withLastUpTm(long val) {
            lastUpTm = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public Builder withNewsCntnt(String val) {
            newsCntnt = val;
            return this;
        }

        public Builder withNewsTpcd(String val) {
            newsTpcd = val;
            return this;
        }

        public Builder withPublId(int val) {
            publId = val;
            return this;
        }

        public Builder withPublLink(String val) {
            publLink = val;
            return this;
        }

        public Builder withPublName(String val) {
            publName = val;
            return this;
        }

        public Builder withPublSoc(String val) {
            publSoc = val;
            return this;
        }

        public Builder withPublStcd(String val) {
            publStcd = val;
            return this;
        }

        public Builder withPublTime(long val) {
            publTime = val;
            return this;
        }

        public Builder withTitle(String val) {
            title = val;
            return this;
        }

        public Builder withUserName(String val) {
            userName = val;
            return this;
        }

        /**
         * The list is not copied. The bean built from this Builder shares it, so adding to the
         * list after build() changes that bean's urlList.
         */
        public Builder withUrlList(List<AttachBean> val) {
            urlList = val;
            return this;
        }

        public Builder withIsTop(String val) {
            isTop = val;
            return this;
        }

        /**
         * Each call creates a new NewsBean from the Builder's current values, so one Builder can
         * produce several beans. All of them share any list reference stored in it.
         */
        public NewsBean build() {
            return new NewsBean(this);
        }
    }

    /**
     * Checked by Java serialization on read. A different value makes streams written under this
     * one fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6589158445790380002L;

    /**
     * Arguments of a news item, the element type of the demo news list in TodoNewsAssessLocalModel.
     */
    public static class NewsArgs implements Serializable {
    }
}
