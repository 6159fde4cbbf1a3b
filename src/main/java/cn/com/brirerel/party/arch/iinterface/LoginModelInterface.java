/*
 * Declares login with a QLogin bean, a verify-code send and a registration check keyed by a phone
 * string, a password reset, an enterprise list load from QToken, and showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QLogin;
import cn.com.brirerel.party.arch.bean.QResetPassword;
import cn.com.brirerel.party.arch.bean.QToken;

public interface LoginModelInterface{
    void login(QLogin loginBean);
    void showWaring(String message);
    void sendVerifyCode(String phone);
    void isRegistered(String phone);
    void resetPassword(QResetPassword params);
    void loadEnterpriseList(QToken token);
    /**
     * Takes no argument, so any identity it uses must come from the implementer's own state;
     * SettingModelInterface declares the same signature.
     */
    void getUserInfo();
}
