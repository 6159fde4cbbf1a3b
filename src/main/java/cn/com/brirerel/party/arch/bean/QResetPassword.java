/*
 * Password-recovery request bundling a mobile number, a verification code, the new password and
 * its confirmation, built through Builder with every field readable by getter. The class does not
 * check that password and rePassword match, nor that any field is non-null; callers must check
 * this before using the request.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 找回密码请求：手机号、验证码、新密码及确认密码。
 */
public class QResetPassword {

    private String mobile;
    private String code;
    private String password;
    private String rePassword;

    private QResetPassword(Builder builder) {
        mobile = builder.mobile;
        code = builder.code;
        password = builder.password;
        rePassword = builder.rePassword;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Returned unchanged; comparing it with getPassword is the caller's job.
     */
    public String getRePassword() {
        return rePassword;
    }

    public static final class Builder {
        private String mobile;
        private String code;
        private String password;
        private String rePassword;

        public Builder withMobile(String val) {
            mobile = val;
            return this;
        }

        public Builder withCode(String val) {
            code = val;
            return this;
        }

        public Builder withPassword(String val) {
            password = val;
            return this;
        }

        public Builder withRePassword(String val) {
            rePassword = val;
            return this;
        }

        /**
         * Each call produces a new object; changing a field and calling it again does not touch
         * earlier results.
         */
        public QResetPassword build() {
            return new QResetPassword(this);
        }
    }
}
