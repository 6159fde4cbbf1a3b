/*
 * Holds a mobile string, a password string and an Integer platId, all set from the nested Builder
 * by the private constructor via the public setters.
 */
package cn.com.brirerel.party.arch.bean;

public class QLogin {
    private String mobile;
    /**
     * The password is kept as a plain String field and returned as is by getPassword; nothing in
     * this class masks or clears it.
     */
    private String password;
    /**
     * Boxed Integer, so platId stays null rather than 0 when withPlatId is never called.
     */
    private Integer platId;

    private QLogin(Builder builder) {
        setMobile(builder.mobile);
        setPassword(builder.password);
        setPlatId(builder.platId);
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getPlatId() {
        return platId;
    }

    public void setPlatId(Integer platId) {
        this.platId = platId;
    }


    public static final class Builder {
        private String mobile;
        private String password;
        private Integer platId;

        public Builder withMobile(String val) {
            mobile = val;
            return this;
        }

        public Builder withPassword(String val) {
            password = val;
            return this;
        }

        public Builder withPlatId(Integer val) {
            platId = val;
            return this;
        }

        public QLogin build() {
            return new QLogin(this);
        }
    }
}
