/*
 * Request for a superior-file detail lookup, keyed by project serial number and token. The private
 * constructor forces creation through the Builder, and the public setters permit edits afterwards.
 */
package cn.com.brirerel.party.arch.bean;

public class QSuperiorFilesDetail {
    /**
     * token
     */
    private String token;
    /**
     * 项目流水号
     */
    private String lgcSn;

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    /**
     * Copies token and lgcSn from the builder through the setters. Either one that was never given
     * stays null, and no check stops build() from returning such an instance.
     */
    private QSuperiorFilesDetail(Builder builder) {
        setToken(builder.token);
        setLgcSn(builder.lgcSn);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

        public QSuperiorFilesDetail build() {
            return new QSuperiorFilesDetail(this);
        }
    }
}
