/*
 * Identifies one study note by token and project serial number. It is constructed only through the
 * Builder, which copies both strings into the instance via the setters.
 */
package cn.com.brirerel.party.arch.bean;

public class QStudyNote {
    /**
     * token
     */
    private String token;
    /**
     * 项目流水号
     */
    private String lgcSn;

    private QStudyNote(Builder builder) {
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
     * Either with-method may be skipped, which leaves that field null. Repeated calls on the same
     * method keep only the last value.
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

        public QStudyNote build() {
            return new QStudyNote(this);
        }
    }
}
