/*
 * Pairs a project serial with a token for a think-tank detail request. The private constructor
 * leaves the Builder as the only way to create it, and the Builder copies both values in via the
 * setters.
 */
package cn.com.brirerel.party.arch.bean;

public class QThinkTankDetail {
    private String lgcSn;
    /**
     * token
     */
    private String token;

    private QThinkTankDetail(Builder builder) {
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

    /**
     * A skipped with-call leaves the matching field null. build() may be called repeatedly,
     * producing a new instance each time.
     */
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

        public QThinkTankDetail build() {
            return new QThinkTankDetail(this);
        }
    }

}
