package cn.com.brirerel.party.arch.bean;

public class QMeetingDetail {
    public String token;
    /**
     * The builder sets this field through withLgcSn, but field-based serialization uses the field
     * name lgnSn.
     */
    public String lgnSn;

    private QMeetingDetail(Builder builder) {
        token = builder.token;
        lgnSn = builder.lgnSn;
    }


    public static final class Builder {
        private String token;
        private String lgnSn;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgnSn = val;
            return this;
        }

        public QMeetingDetail build() {
            return new QMeetingDetail(this);
        }
    }
}
