/*
 * Holds the token and project serial for a work plan request. The Builder is the only creator
 * because the constructor is private, and it copies both values in through the setters.
 */
package cn.com.brirerel.party.arch.bean;

public class QWorkPlan {
    /**
     * token
     */
    private String token;
    /**
     * 项目流水号
     */
    private String lgcSn;

    private QWorkPlan(Builder builder) {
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

    /**
     * Unset values remain null, and the last with-call for a field wins.
     */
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

        public QWorkPlan build() {
            return new QWorkPlan(this);
        }
    }
}
