/*
 * Pairs a token with an instcSn string and is built through the nested Builder. Both fields are
 * public and also exposed through getters and setters, so they can be read or changed either way.
 */
package cn.com.brirerel.party.arch.bean;

public class QCancelFlow {

    /**
     * instcSn : 2
     * token : <token>
     */

    public String token;
    public String instcSn;

    public String getInstcSn() {
        return instcSn;
    }

    public void setInstcSn(String instcSn) {
        this.instcSn = instcSn;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * Copies both Builder values directly; leaving either one unset gives null.
     */
    private QCancelFlow(Builder builder) {
        token = builder.token;
        instcSn = builder.instcSn;
    }

    public static final class Builder {
        private String token;
        private String instcSn;

        public Builder() {
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withInstcSn(String val) {
            instcSn = val;
            return this;
        }

        public QCancelFlow build() {
            return new QCancelFlow(this);
        }
    }
}
