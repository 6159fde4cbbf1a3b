/*
 * Request holder for a publish-flow call, made of a token, a business table name and a business
 * serial. The fields are public and have no accessors. The Builder sets them once, but any code
 * holding the instance can reassign them directly afterwards.
 */
package cn.com.brirerel.party.arch.bean;

public class QPublishFlow {
    public String token;
    public String busiTbl;
    public String busiSn;

    private QPublishFlow(Builder builder) {
        this.token = builder.token;
        this.busiTbl = builder.busiTbl;
        this.busiSn = builder.busiSn;
    }

    public static final class Builder {
        private String token;
        private String busiTbl;
        private String busiSn;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withBusiTbl(String val) {
            busiTbl = val;
            return this;
        }

        public Builder withBusiSn(String val) {
            busiSn = val;
            return this;
        }

        public QPublishFlow build() {
            return new QPublishFlow(this);
        }
    }
}
