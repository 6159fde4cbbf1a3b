/*
 * Login result holding an expiry value, a token, a platform id and a list of enterprise entries.
 * The constructor is private, so instances come only from Builder.build(), though the public
 * setters can still change fields afterwards.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

/**
 * 登陆的bean
 */

public class Login {

    private long expire;
    private String token;
    private int platId;
    private List<EnterpriseBean> platList;

    /**
     * Copies all four builder values through the setters; any value never given to the builder
     * stays 0 or null.
     */
    private Login(Builder builder) {
        setExpire(builder.expire);
        setToken(builder.token);
        setPlatId(builder.platId);
        setPlatList(builder.platList);
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPlatId() {
        return platId;
    }

    public void setPlatId(int platId) {
        this.platId = platId;
    }

    public List<EnterpriseBean> getPlatList() {
        return platList;
    }

    public void setPlatList(List<EnterpriseBean> platList) {
        this.platList = platList;
    }


    public static final class Builder {
        private long expire;
        private String token;
        private int platId;
        private List<EnterpriseBean> platList;

        public Builder withExpire(long expire) {
            this.expire = expire;
            return this;
        }

        public Builder withToken(String token) {
            this.token = token;
            return this;
        }

        public Builder withPlatId(int platId) {
            this.platId = platId;
            return this;
        }

        public Builder withPlatList(List<EnterpriseBean> platList) {
            this.platList = platList;
            return this;
        }

        /**
         * Each call makes a new Login from the builder's current values, so one builder can
         * produce several objects, and they all share the same platList reference.
         */
        public Login build() {
            return new Login(this);
        }
    }
}
