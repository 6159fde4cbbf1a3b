/*
 * Holds a token and a single lgcSn, set by the private constructor from the nested Builder and
 * changeable afterwards with the public setters.
 */
package cn.com.brirerel.party.arch.bean;

public class QHeartTalkDetail {

    private String token;
    private String lgcSn;

    private QHeartTalkDetail(Builder builder) {
        setToken(builder.token);
        setLgcSn(builder.lgcSn);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }


    public static final class Builder {
        private String token;
        private String lgcSn;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        /**
         * No field is required; skipping withToken or withLgcSn leaves that field null in the
         * built object.
         */
        public QHeartTalkDetail build() {
            return new QHeartTalkDetail(this);
        }
    }
}
