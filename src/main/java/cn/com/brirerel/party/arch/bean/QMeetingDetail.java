/*
 * Holds a public token and lgcSn, assigned directly by the private constructor from the nested
 * Builder; there are no accessors, so callers read the fields directly.
 */
package cn.com.brirerel.party.arch.bean;

public class QMeetingDetail {
    public String token;
    public String lgcSn;

    private QMeetingDetail(Builder builder) {
        token = builder.token;
        lgcSn = builder.lgcSn;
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
         * Unset values stay null.
         */
        public QMeetingDetail build() {
            return new QMeetingDetail(this);
        }
    }
}
