/*
 * Holds a token and an lgcSn, which the private constructor copies through the setters from the
 * nested Builder; this is the same two-field shape as QHeartTalkDetail and QNoticeDetail.
 */
package cn.com.brirerel.party.arch.bean;

public class QKnowledgeRepositoryDetail {

    private String token;
    private String lgcSn;

    private QKnowledgeRepositoryDetail(Builder builder) {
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
         * No check runs here, so a builder with neither value set yields an object whose two
         * fields are null.
         */
        public QKnowledgeRepositoryDetail build() {
            return new QKnowledgeRepositoryDetail(this);
        }
    }
}
