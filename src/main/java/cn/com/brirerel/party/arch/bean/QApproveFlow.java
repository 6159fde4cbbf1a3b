/*
 * Groups a token, the lgcSn, nodeSn and instcSn strings, an aprvStcd status and an aprvOpn text.
 * The fields are public and read directly, since there are no getters. Instances come only from
 * the nested Builder, whose build() hands itself to the private constructor to copy all six
 * values.
 */
package cn.com.brirerel.party.arch.bean;

public class QApproveFlow {
    /**
     * The intended values for aprvStcd per the sample comment. Neither the Builder nor the field
     * limits aprvStcd to them, so any string, including null, is accepted.
     */
    public static final String CHECK_PASS = "PASS";
    public static final String CHECK_NOPASS = "NOPASS";

    /**
     * token : <token>
     * lgcSn : 20
     * nodeSn : 22
     * instcSn : 3
     * aprvStcd : PASS or NOPASS
     * aprvOpn : ????
     */

    public String token;
    /**
     * The fields are public and not final, so any code can change them after build().
     */
    public String lgcSn;
    public String nodeSn;
    public String instcSn;
    public String aprvStcd;
    public String aprvOpn;

    private QApproveFlow(Builder builder) {
        token = builder.token;
        lgcSn = builder.lgcSn;
        nodeSn = builder.nodeSn;
        instcSn = builder.instcSn;
        aprvStcd = builder.aprvStcd;
        aprvOpn = builder.aprvOpn;
    }

    public static final class Builder {
        private String token;
        private String lgcSn;
        private String nodeSn;
        private String instcSn;
        private String aprvStcd;
        private String aprvOpn;

        public Builder() {
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public Builder withNodeSn(String val) {
            nodeSn = val;
            return this;
        }

        public Builder withInstcSn(String val) {
            instcSn = val;
            return this;
        }

        public Builder withAprvStcd(String val) {
            aprvStcd = val;
            return this;
        }

        public Builder withAprvOpn(String val) {
            aprvOpn = val;
            return this;
        }

        public QApproveFlow build() {
            return new QApproveFlow(this);
        }
    }
}
