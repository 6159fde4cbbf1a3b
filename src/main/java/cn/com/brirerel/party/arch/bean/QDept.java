/*
 * Wraps a single public token string. It is created only through the nested Builder and can be
 * read through the field or getToken.
 */
package cn.com.brirerel.party.arch.bean;

public class QDept {

    /**
     * token : <token>
     */

    public String token;

    public String getToken() {
        return token;
    }

    private QDept(Builder builder) {

        token = builder.token;
    }

    public static final class Builder {
        private String token;

        public Builder() {
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        /**
         * If withToken is never called, the instance is built with a null token.
         */
        public QDept build() {
            return new QDept(this);
        }
    }
}
