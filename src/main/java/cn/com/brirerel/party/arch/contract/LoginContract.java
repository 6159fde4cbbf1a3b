/*
 * Declares the login screen's presenter and view as interfaces. Most actions come in threes: a
 * presenter request (isRegistered, getVerifyCode, resetPassword, loadEnterpriseList, getUserInfo),
 * a presenter set method for its result, and a view on...Finished callback. Login differs: the
 * presenter's loginSuccess takes raw Object data while the view's loginSuccess takes a String
 * message, and both also carry the original QLogin.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.EnterpriseBean;
import cn.com.brirerel.party.arch.bean.QLogin;
import cn.com.brirerel.party.arch.bean.QResetPassword;
import cn.com.brirerel.party.arch.bean.QToken;
import cn.com.brirerel.party.arch.bean.UserBean;

import java.util.List;

/**
 * Describe :  登录协议
 */
public class LoginContract {


    public interface Presenter extends BasePresenter {

        void isRegistered(String phone);

        void setIsRegisteredResult(int regStatus);

        void getVerifyCode(String phone);

        void setSendVerifyCodeResult(String msg);

        void resetPassword(QResetPassword qResetPassword);

        void setresetPasswordResult(String msg);

        void login(QLogin qLogin);

        void loginSuccess(Object data, QLogin qLogin);

        /**
         * No view method named for failure is declared; showWaring is the view's general message
         * method.
         */
        void loginFailed(String msg);

        void showWaring(String msg);

        void loadEnterpriseList(QToken qToken);

        void setEnterpriseList(List<EnterpriseBean> list);

        /**
         * Takes no arguments, unlike loadEnterpriseList, which needs a QToken.
         */
        void getUserInfo();

        void setUserInfo(UserBean userBean);
    }

    public interface View extends BaseView<Presenter> {

        void onIsRegisteredFinished(int regStatus);

        void onSendVerifyCodeFinished(String msg);

        void onResetPasswordFinished(String msg);

        void startWaiting();

        void endWaiting();

        void loginSuccess(String msg, QLogin qLogin);

        void showWaring(String msg);

        void onLoadEnterpriseListFinished(List<EnterpriseBean> list);

        void onGetUserInfoFinished(UserBean userBean);
    }

}
