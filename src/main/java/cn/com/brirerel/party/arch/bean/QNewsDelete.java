/*
 * Pairs a token with a list of lgcSn strings; it is built only through the nested Builder, whose
 * values the private constructor passes through the setters.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QNewsDelete {

    /**
     * Both fields are public and also have accessors, so they can be changed either way after
     * build.
     */
    public String token;
    public List<String> lgcSns;

    private QNewsDelete(Builder builder) {
        setToken(builder.token);
        setLgcSns(builder.lgcSns);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<String> getLgcSns() {
        return lgcSns;
    }

    public void setLgcSns(List<String> lgcSns) {
        this.lgcSns = lgcSns;
    }


    public static final class Builder {
        private String token;
        private List<String> lgcSns;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withLgcSns(List<String> val) {
            lgcSns = val;
            return this;
        }

        /**
         * Each call yields a new object.
         */
        public QNewsDelete build() {
            return new QNewsDelete(this);
        }
    }
}
