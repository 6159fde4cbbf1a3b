/*
 * Checks login, verification-code, password-reset and registration-check input on the device, then
 * forwards valid requests to LoginModel and returns the model's results to LoginContract.View. The
 * constructor registers itself with the view and builds the model with itself as callback. Model
 * results therefore arrive through the set*, loginSuccess, loginFailed and showWaring methods.
 * onLifecycleChanged keeps state in step with the owner, and most view updates require RESUMED.
 * onDestroy cancels HTTP requests tagged with requestTag and drops view and model, after which
 * requests are ignored.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.EnterpriseBean;
import cn.com.brirerel.party.arch.bean.QLogin;
import cn.com.brirerel.party.arch.bean.QResetPassword;
import cn.com.brirerel.party.arch.bean.QToken;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.LoginContract;
import cn.com.brirerel.party.arch.iinterface.LoginModelInterface;
import cn.com.brirerel.party.arch.model.LoginModel;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.RegexUtil;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

import java.util.List;

/**
 * 登录控制器实现
 */
public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Prefix for the lifecycle log messages below.
     */
    public static final String TAG = LoginPresenter.class.getSimpleName().toString();

    private LoginContract.View mLoginView;

    private LoginModelInterface mLoginModel;
    /**
     * Given through setRequestTag. onDestroy cancels OkHttpUtils requests that carry this tag and
     * cancels nothing while it is null or empty.
     */
    public String requestTag = null;

    /**
     * Starts as DESTROYED, so no view method runs until onLifecycleChanged reports the owner's
     * state. Every view update here requires RESUMED, except a warning and the platform list.
     */
    public Lifecycle.State state = Lifecycle.State.DESTROYED;

    public LoginPresenter(@NonNull LoginContract.View loginView) {
        // checkNotNull throws NullPointerException with this message when the view is null, so a
        // presenter never starts without a view.
        mLoginView = Preconditions.checkNotNull(loginView, "LoginContract.View cannot be null!");
        // The view gets the presenter before the model exists. A request made from inside
        // setPresenter would find mLoginModel null and be skipped.
        mLoginView.setPresenter(this);
        mLoginModel = new LoginModel(this);
    }

    @Override
    public void showWaring(String msg) {
        if (mLoginView != null) {
            mLoginView.endWaiting();
            mLoginView.showWaring(msg);
        }
    }

    @Override
    public void login(QLogin queryLogin) {
        // Checks run in order and stop at the first failure, and the model is called only after
        // all four pass. Example: mobile "abc" is not empty but fails both the email and the phone
        // pattern, so the format warning is shown (if RESUMED) and nothing is sent.
        if (TextUtils.isEmpty(queryLogin.getMobile())) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("用户名不能为空。");
            }
            return;
        }
        // The username may be either an email address or a phone number.
        if (!RegexUtil.checkEmail(queryLogin.getMobile()) && !RegexUtil.checkPhone(queryLogin.getMobile())) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("用户名格式不对，请重新输入");
            }
            return;
        }
        if (TextUtils.isEmpty(queryLogin.getPassword())) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("密码不能为空。");
            }

            return;
        }
        if (!RegexUtil.checkPassword(queryLogin.getPassword())) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("请输入4位以上密码");
            }
            return;
        }
        // No spinner is started for login, unlike getUserInfo and loadEnterpriseList.
        if (mLoginModel != null) mLoginModel.login(queryLogin);
    }

    @Override
    public void getVerifyCode(String mobile) {
        // Only a phone number is accepted here; the email form allowed in login is rejected.
        if (TextUtils.isEmpty(mobile)) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("手机号不能为空。");
            }
            return;
        }
        if (!RegexUtil.checkPhone(mobile)) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("手机号格式不对，请重新输入");
            }
            return;
        }
        if (mLoginModel != null) mLoginModel.sendVerifyCode(mobile);
    }

    @Override
    public void resetPassword(QResetPassword qResetPassword) {
        // Checks run in this order: phone present, phone format, code present, both passwords
        // present, password format, the two entries equal. The first failure returns with its own
        // warning.
        if (TextUtils.isEmpty(qResetPassword.getMobile())) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("手机号不能为空");
            }
            return;
        }
        if (!RegexUtil.checkPhone(qResetPassword.getMobile())) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("手机号格式不对，请重新输入");
            }
            return;
        }
        if (TextUtils.isEmpty(qResetPassword.getCode())) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("验证码不能为空");
            }
            return;
        }
        if (TextUtils.isEmpty(qResetPassword.getPassword()) || TextUtils.isEmpty(qResetPassword.getRePassword())) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("密码不能为空");
            }
            return;
        }
        if (!RegexUtil.checkPassword(qResetPassword.getPassword()) || !RegexUtil.checkPassword(qResetPassword.getRePassword())) {
            mLoginView.showWaring("请输入4位以上密码");
            return;
        }

        // Both entries have already passed checkPassword, so this only catches a mismatch.
        // Example: "12345" and "12346" stop here.
        if (!qResetPassword.getPassword().equals(qResetPassword.getRePassword())) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("请确保两次密码输入相同");
            }
            return;
        }
        if (!RegexUtil.checkPassword(qResetPassword.getRePassword())) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("请输入4位以上密码");
            }
            return;
        }
        if (mLoginModel != null) mLoginModel.resetPassword(qResetPassword);
    }

    @Override
    public void setSendVerifyCodeResult(String result) {
        // A result is dropped unless the owner is RESUMED, and it is not kept for a later resume.
        if (state == Lifecycle.State.RESUMED && mLoginView != null) {
            mLoginView.onSendVerifyCodeFinished(result);
        }
    }

    /**
     * 判断用户是否注册
     *
     * @param mobile
     */
    @Override
    public void isRegistered(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("手机号不能为空。");
            }
            return;
        }
        if (!RegexUtil.checkPhone(mobile)) {
            if (state == Lifecycle.State.RESUMED && mLoginView != null){
                mLoginView.showWaring("手机号格式不对，请重新输入");
            }
            return;
        }
        if (mLoginModel != null) mLoginModel.isRegistered(mobile);
    }

    @Override
    public void setIsRegisteredResult(int result) {
        if (state == Lifecycle.State.RESUMED && mLoginView != null) {
            mLoginView.onIsRegisteredFinished(result);
        }
    }

    @Override
    public void setresetPasswordResult(String result) {
        if (state == Lifecycle.State.RESUMED && mLoginView != null) {
            mLoginView.onResetPasswordFinished(result);
        }
    }

    @Override
    public void loginFailed(String msg) {
        if (state == Lifecycle.State.RESUMED && mLoginView != null) {
            mLoginView.showWaring(msg);
        }
    }

    @Override
    public void loginSuccess(Object t, QLogin qLogin) {
        // Only a String result is taken as the user token. Any other type is ignored without
        // telling the view.
        if (t instanceof String) {
            String userToken = (String) t;
            if (state == Lifecycle.State.RESUMED && mLoginView != null) {
                mLoginView.loginSuccess(userToken, qLogin);
            }
        }
    }

    @Override
    public void getUserInfo() {
        // The spinner needs RESUMED, but the model request is sent in any state while the model is
        // set.
        if (state == Lifecycle.State.RESUMED && mLoginView != null) {
            mLoginView.startWaiting();
        }
        if (mLoginModel != null) {
            mLoginModel.getUserInfo();
        }
    }

    @Override
    public void setUserInfo(UserBean userBean) {
        // When not RESUMED, endWaiting is skipped along with the delivery.
        if (state == Lifecycle.State.RESUMED && mLoginView != null) {
            mLoginView.endWaiting();
            mLoginView.onGetUserInfoFinished(userBean);
        }
    }

    @Override
    public void setEnterpriseList(List<EnterpriseBean> enList) {
        // Like showWaring, this reaches the view in any lifecycle state, as long as onDestroy has
        // not cleared it.
        if (mLoginView != null) {
            mLoginView.endWaiting();
            mLoginView.onLoadEnterpriseListFinished(enList);
        }
    }


    @Override
    public void loadEnterpriseList(QToken qToken) {
        if (state == Lifecycle.State.RESUMED && mLoginView != null) {
            mLoginView.startWaiting();
        }
        if (mLoginModel != null) mLoginModel.loadEnterpriseList(qToken);

    }

    /*******************************
     * 生命周期相关
     *******************************/

    @Override
    public void onCreate(LifecycleOwner owner) {
        // The lifecycle hooks only log; state itself is updated in onLifecycleChanged.
        LogUtil.e("PARTY__PRESENTER_", TAG + "_onCreate");
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        LogUtil.e("PARTY__PRESENTER_", TAG + "_onStart");
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        LogUtil.e("PARTY__PRESENTER_", TAG + "_onResume");
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        LogUtil.e("PARTY__PRESENTER_", TAG + "_onPause");
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        LogUtil.e("PARTY__PRESENTER_", TAG + "_onStop");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Pending tagged requests are cancelled before the references are cleared.
        if (!TextUtils.isEmpty(requestTag)) OkHttpUtils.getInstance().cancelTag(requestTag);
        LogUtil.e("PARTY__PRESENTER_", TAG + "_onDestroy");
        mLoginView = null;
        mLoginModel = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Takes the owner's current state instead of working it out from event, so state always
        // matches what the Lifecycle reports at that moment.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String requestTag) {
        // Takes effect only if called before onDestroy, which is the one place the tag is read.
        this.requestTag = requestTag;
    }

}
