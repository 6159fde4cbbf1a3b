/*
 * Holds an lgcSn and a token, set from the nested Builder by the private constructor through the
 * public setters, which remain usable later.
 */
package cn.com.brirerel.party.arch.bean;

public class QNoticeDetail {

    private String lgcSn;
    private String token;

    private QNoticeDetail(Builder builder) {
        setLgcSn(builder.lgcSn);
        setToken(builder.token);
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public static final class Builder {
        private String lgcSn;
        private String token;

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        /**
         * Nothing is required; an unset field is null in the result, and the builder can be reused
         * for more objects.
         */
        public QNoticeDetail build() {
            return new QNoticeDetail(this);
        }
    }
}
