/*
 * Turns login-screen actions into HttpUtil requests and passes each outcome to the LoginContract
 * presenter given at construction. Each public request method fires one asynchronous call with an
 * anonymous CommonInterfaceable. Successes are cast to the type the presenter expects, and
 * failures are sent to showWaring or, for login, loginFailed. No method returns a value, so
 * results reach callers only through the presenter. Enterprise lists are also written to local
 * storage through GreenDaoTools on their way to the presenter.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.arch.bean.QLogin;
import cn.com.brirerel.party.arch.bean.QResetPassword;
import cn.com.brirerel.party.arch.bean.QToken;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.LoginContract;
import cn.com.brirerel.party.arch.iinterface.LoginModelInterface;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import java.util.List;

public class LoginModel implements LoginModelInterface {

    /**
     * Receiver of every result; the callbacks check it for null before use.
     */
    private LoginContract.Presenter presenter;

    public LoginModel(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getUserInfo() {
        // The token is read each time getUserInfo runs, so a token saved after this model was
        // built is still used.
        QToken qToken = new QToken.Builder().withToken(ToolsUtil.readToken()).build();

        HttpUtil.getUserInfo(qToken, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter != null){
                    // The raw callback hands over an Object; the cast throws ClassCastException if
                    // HttpUtil delivers anything other than a UserBean.
                    presenter.setUserInfo((UserBean) o);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter != null){
                    presenter.showWaring(msg);
                }
            }
        });
    }

    @Override
    public void login(final QLogin qLogin) {

        NewPartyApplication.getContext();


        HttpUtil.login(qLogin, new CommonInterfaceable() {
            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {

                presenter.loginFailed(msg);
            }

            @Override
            public void callbackSuccessed(Object o) {
                if(presenter != null){
                    // The presenter receives both the server result and the login request that
                    // produced it.
                    presenter.loginSuccess(o,qLogin);
                }

            }
        });

    }

    @Override
    public void showWaring(String msg) {
        if(presenter != null){
            presenter.showWaring(msg);
        }
    }

    @Override
    public void loadEnterpriseList(QToken qToken) {
        HttpUtil.loadEnterpriseList(qToken, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter!=null){
                    // Storage and the presenter update both sit inside the null check, so with no
                    // presenter attached the list is neither stored nor shown.
                    List enterpriseList = (List) o;
                    //将企业信息保存到本地
                    GreenDaoTools.storeEnterprises(enterpriseList);
                    presenter.setEnterpriseList(enterpriseList);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                presenter.showWaring(msg);
            }
        });
    }

    @Override
    public void sendVerifyCode(String username) {
        HttpUtil.sendVerifyCode(username, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter!=null){
                    // The verification-code request reports a String, which is passed through
                    // unchanged.
                    String result = (String) o;
                    presenter.setSendVerifyCodeResult(result);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter!=null){
                    presenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void resetPassword(QResetPassword qResetPassword) {

        HttpUtil.resetPassword(qResetPassword, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter!=null){
                    String result = (String) o;
                    presenter.setresetPasswordResult(result);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter!=null){
                    presenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void isRegistered(String username) {
        HttpUtil.isRegistered(username, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if(presenter!=null){
                    // The registration check reports an Integer; the cast fails at run time if
                    // HttpUtil delivers another type.
                    Integer result = (Integer) o;
                    presenter.setIsRegisteredResult(result);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter!=null){
                    presenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

}
