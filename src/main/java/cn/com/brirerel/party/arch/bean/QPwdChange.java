/*
 * Password-change request holding the current password and the new one, set through setters and
 * not readable back through any getter.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 修改密码请求：旧密码与新密码。
 */
public class QPwdChange {

    private String password;
    private String newPassword;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
