/*
 * Request to switch the work-plan reminder on or off, carrying a token and an int status; it is
 * built through Builder and read through getters. Status is not range-checked. It stays 0, which
 * the class comment gives as off, when withStatus is not called.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 工作计划提醒开关上传请求；status 1 开启，0 关闭。
 */
public class QRemindUpload {

    private String token;
    private int status;

    private QRemindUpload(Builder builder) {
        token = builder.token;
        status = builder.status;
    }

    public String getToken() {
        return token;
    }

    public int getStatus() {
        return status;
    }

    public static final class Builder {
        private String token;
        private int status;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        /**
         * Any int is accepted; keeping the value to 1 or 0 is up to the caller.
         */
        public Builder withStatus(int val) {
            status = val;
            return this;
        }

        public QRemindUpload build() {
            return new QRemindUpload(this);
        }
    }
}
