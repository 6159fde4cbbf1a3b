/*
 * Holds newsCntnt, newsTpcd, title, token, publSoc and lgcSn strings plus a list of UrlListBean
 * items, created only through the nested Builder since the constructor is private. The builder
 * offers two naming styles that write the same fields. build hands its values to the constructor,
 * which copies them in through the public setters.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QNews {

    private String newsCntnt;
    private String newsTpcd;
    private String title;
    private String token;
    private String publSoc;
    /**
     * Each UrlListBean in this list carries only an lgcSn; the list is kept by reference, not
     * copied.
     */
    private List<UrlListBean> urlList;
    private String lgcSn;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPublSoc() {
        return publSoc;
    }

    public void setPublSoc(String publSoc) {
        this.publSoc = publSoc;
    }

    public List<UrlListBean> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<UrlListBean> urlList) {
        this.urlList = urlList;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    /**
     * Static nested, so it can be created without a QNews instance; it has only the implicit
     * no-argument constructor and one lgcSn string set by setter.
     */
    public static class UrlListBean {

        private String lgcSn;

        public String getLgcSn() {
            return lgcSn;
        }

        public void setLgcSn(String lgcSn) {
            this.lgcSn = lgcSn;
        }
    }

    /**
     * Copies every builder field, including lgcSn, through the setters; the setters do nothing
     * beyond assignment, so this behaves like direct field writes.
     */
    private QNews(Builder builder) {
        setNewsCntnt(builder.newsCntnt);
        setNewsTpcd(builder.newsTpcd);
        setTitle(builder.title);
        setToken(builder.token);
        setPublSoc(builder.publSoc);
        setUrlList(builder.urlList);
        setLgcSn(builder.lgcSn);
    }

    public static final class Builder {
        private String newsCntnt;
        private String newsTpcd;
        private String title;
        private String token;
        private String publSoc;
        private List<UrlListBean> urlList;
        private String lgcSn;

        /**
         * The unprefixed methods, newsCntnt through urlList, write the same builder fields as the
         * with-prefixed ones further down; lgcSn can be set only through withLgcSn, which has no
         * unprefixed form.
         */
        public Builder newsCntnt(String val) {
            newsCntnt = val;
            return this;
        }

        public Builder newsTpcd(String val) {
            newsTpcd = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        public Builder publSoc(String val) {
            publSoc = val;
            return this;
        }

        public Builder urlList(List<UrlListBean> val) {
            urlList = val;
            return this;
        }

        /**
         * Uses whatever value was written last, whichever style set it; for example, title("A")
         * followed by withTitle("B") builds an object whose title is B.
         */
        public QNews build() {
            return new QNews(this);
        }

        public Builder withNewsCntnt(String val) {
            newsCntnt = val;
            return this;
        }

        public Builder withNewsTpcd(String val) {
            newsTpcd = val;
            return this;
        }

        public Builder withTitle(String val) {
            title = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withPublSoc(String val) {
            publSoc = val;
            return this;
        }

        public Builder withUrlList(List<UrlListBean> val) {
            urlList = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }
    }
}
