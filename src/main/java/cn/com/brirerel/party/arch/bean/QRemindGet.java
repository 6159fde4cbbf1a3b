/*
 * Request to fetch the work-plan reminder setting; its only content is the token supplied through
 * Builder. A builder that never receives withToken yields a null token.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 工作计划提醒状态查询请求。
 */
public class QRemindGet {

    private String token;

    private QRemindGet(Builder builder) {
        token = builder.token;
    }

    public static final class Builder {
        private String token;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public QRemindGet build() {
            return new QRemindGet(this);
        }
    }
}
