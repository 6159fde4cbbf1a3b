/*
 * Pairs a token with a list of lgcSn strings; instances are created only through the nested
 * Builder because the constructor is private.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QHeartTalkDelete {
    private String token;

    /**
     * The list reference is kept as given, not copied; an empty or null list passes through
     * unchecked.
     */
    private List<String> lgcSns;

    private QHeartTalkDelete(Builder builder) {
        setLgcSns(builder.lgcSns);
        setToken(builder.token);
    }

    public List<String> getLgcSns() {
        return lgcSns;
    }

    public void setLgcSns(List<String> lgcSns) {
        this.lgcSns = lgcSns;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public static final class Builder {
        private List<String> lgcSns;
        private String token;

        public Builder withLgcSns(List<String> val) {
            lgcSns = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        /**
         * Reusable: each call returns a new object with the builder's current values.
         */
        public QHeartTalkDelete build() {
            return new QHeartTalkDelete(this);
        }
    }
}
