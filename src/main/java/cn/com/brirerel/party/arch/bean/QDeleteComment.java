/*
 * Holds a token and a lgcSns list, here typed as Integer rather than String. The nested Builder
 * collects both, and the private constructor stores them through the setters.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QDeleteComment {
    /**
     * Boxed Integer elements may be null; nothing here checks, unboxes or copies the list, which
     * is kept by reference.
     */
    private List<Integer> lgcSns;
    private String token;


    private QDeleteComment(Builder builder) {
        setLgcSns(builder.lgcSns);
        setToken(builder.token);
    }

    public List<Integer> getLgcSns() {
        return lgcSns;
    }

    public void setLgcSns(List<Integer> lgcSns) {
        this.lgcSns = lgcSns;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static final class Builder {
        private List<Integer> lgcSns;
        private String token;

        public Builder() {
        }

        public Builder withLgcSns(List<Integer> val) {
            lgcSns = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public QDeleteComment build() {
            return new QDeleteComment(this);
        }
    }
}
