/*
 * Pairs a lgcSns list of strings with a token. The nested Builder gathers both, and its build()
 * calls the private constructor, which assigns the fields directly. After that, the getters and
 * setters give access to them.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QDeleteLikes {
    private List<String> lgcSns;
    private String token;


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

    /**
     * Assigns the fields directly rather than through the setters; a value left unset on the
     * Builder stays null.
     */
    private QDeleteLikes(Builder builder) {
        lgcSns = builder.lgcSns;
        token = builder.token;
    }

    public static final class Builder {
        private List<String> lgcSns;
        private String token;

        public Builder() {
        }

        public Builder withLgcSns(List<String> val) {
            lgcSns = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public QDeleteLikes build() {
            return new QDeleteLikes(this);
        }
    }
}
