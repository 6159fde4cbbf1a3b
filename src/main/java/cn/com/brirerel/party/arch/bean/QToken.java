/*
 * Wraps only a token string in a public field. The Builder is the sole way to make one, but the
 * field can be reassigned afterwards.
 */
package cn.com.brirerel.party.arch.bean;

public class QToken {
    public String token;

    private QToken(Builder builder) {
        this.token = builder.token;
    }

    public static final class Builder {
        private String token;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public QToken build() {
            return new QToken(this);
        }
    }
}
