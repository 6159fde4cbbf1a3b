/*
 * Pairs a token with a string id, exposed both as public fields and through accessors. It is built
 * by the nested Builder, since the only constructor is private.
 */
package cn.com.brirerel.party.arch.bean;

public class QActivityComm {

    /**
     * Public as well as reachable through the accessors, so writes can skip the setters.
     */
    public String token;
    public String lgnSn;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLgnSn() {
        return lgnSn;
    }

    public void setLgnSn(String lgnSn) {
        this.lgnSn = lgnSn;
    }



    public static final class Builder {
        private String token;
        private String lgnSn;

        public Builder() {
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withLgnSn(String val) {
            lgnSn = val;
            return this;
        }

        /**
         * Each call returns a fresh object; fields never set on the builder stay null.
         */
        public QActivityComm build() {
            return new QActivityComm(this);
        }
    }

    /**
     * Copies both values directly, without calling the setters.
     */
    private QActivityComm(Builder builder) {
        token = builder.token;
        lgnSn = builder.lgnSn;
    }
}
