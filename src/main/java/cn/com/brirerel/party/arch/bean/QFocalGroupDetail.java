/*
 * Holds a token and an lgcSn, both strings; the constructor is private, so instances come only
 * from the nested Builder, though public setters allow later changes.
 */
package cn.com.brirerel.party.arch.bean;

public class QFocalGroupDetail {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String lgcSn;

    private QFocalGroupDetail(Builder builder) {
        setLgcSn(builder.lgcSn);
        setToken(builder.token);
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }


    public static final class Builder {
        private String lgcSn;
        private String token;

        public Builder withLgcSn(String lgcSn) {
            this.lgcSn = lgcSn;
            return this;
        }

        public Builder withToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values; a field never set stays
         * null.
         */
        public QFocalGroupDetail build() {
            return new QFocalGroupDetail(this);
        }
    }
}
