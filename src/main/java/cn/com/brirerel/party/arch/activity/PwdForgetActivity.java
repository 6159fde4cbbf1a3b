/*
 * Lets a user reset a forgotten password by phone number. The phone field is prefilled from the
 * launching intent or from the stored username. The verify button asks the LoginPresenter for an
 * SMS code, and the submit button sends the phone, the code and both new passwords as a
 * QResetPassword, with results coming back through the LoginContract.View callbacks. When a code
 * request finishes, a 120-second countdown starts: a Timer thread only posts messages, and
 * MyHandler runs countDown and updateData on the main thread. The shared field time drives the
 * label and blocks new code requests until it reaches zero.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.EnterpriseBean;
import cn.com.brirerel.party.arch.bean.QLogin;
import cn.com.brirerel.party.arch.bean.QResetPassword;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.LoginContract;
import cn.com.brirerel.party.arch.presenter.LoginPresenter;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.KeyboardHelper;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.RegexUtil;
import cn.com.brirerel.party.util.SharedPreferencesUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Describe:忘记密码页。
 */
@Route(path = "/ui/pwd_forget")
public class PwdForgetActivity extends NormalBaseActivity implements LoginContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.met_phonenum)
    MaterialEditText metPhonenum;
    /**
     * Doubles as the countdown display: updateData disables it and shows the remaining seconds,
     * then re-enables it with the resend text.
     */
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.met_verify)
    MaterialEditText metVerify;
    @BindView(R.id.met_pwd_new)
    MaterialEditText metPwdNew;
    @BindView(R.id.met_pwd_new_re)
    MaterialEditText metPwdNewRe;
    @BindView(R.id.stv_submit)
    SuperTextView stvSubmit;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private LoginContract.Presenter mPresenter;
    /**
     * Set true when a countdown starts and set back to false in onResume.
     */
    private boolean isRegisteredPhone = false;
    private MyHandler myHandler;
    /**
     * Message code telling MyHandler to refresh tvVerify from time.
     */
    public static final int MSG_UPDATE = 0x100;
    /**
     * Despite the name, every message with this code makes MyHandler run one countDown step, not
     * only the last one.
     */
    public static final int COUNT_ZERO = 0x101;
    private Timer timer;
    private TimerTask task;
    /**
     * Seconds left before another code may be requested; 0 means no countdown is running, which
     * sendVerifyCode requires.
     */
    private int time = 0;

    private Unbinder mUnbinder;

    /**
     * Runs on the main thread through MyHandler, once per tick. Example: startCountDown sets 120
     * and posts a tick at once, so the label first shows 119秒. Ticks then arrive each second until
     * time reaches 0; the timer and task are then cancelled and dropped so the next startCountDown
     * builds fresh ones. The update message is posted in both cases, so the final tick restores
     * the resend label. Exceptions are printed and swallowed.
     */
    private void countDown() {
        try {
            --time;
            if (time <= 0) {
                time = 0;
                task.cancel();
                timer.cancel();
                task = null;
                timer = null;
            }
            myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * countDown clamps time at 0, so exactly one branch applies: a nonzero value shows N秒 with the
     * button disabled, and zero restores the resend text and enables the button.
     */
    private void updateData() {
        try {
            if (time != 0) {
                tvVerify.setEnabled(false);
                tvVerify.setText(String.valueOf(time) + "秒");
            }
            if (time <= 0) {
                tvVerify.setEnabled(true);
                tvVerify.setText(getString(R.string.str_resend_verification_code));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pwd_forget);

        // Lets ARouter inject route arguments into this activity before the views are bound.
        ARouter.getInstance().inject(this);

        // Views are usable only after this bind; the Unbinder is kept so onDestroy can release
        // them.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        tvToolbarTitle.setText(getString(R.string.pwd_forget));
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);

        // Only this presenter is registered as a lifecycle observer; a presenter passed in later
        // through setPresenter is not registered.
        mPresenter = new LoginPresenter(this);
        getLifecycle().addObserver(mPresenter);

        // Created on the main thread, so its messages are handled there even when the Timer thread
        // posts them.
        myHandler = new MyHandler(this);

        // The intent extra wins and the stored username is only a fallback; if both are empty the
        // field stays blank.
        String mobile = getIntent().getStringExtra("mobile");
        if (TextUtils.isEmpty(mobile)) {
            mobile = SharedPreferencesUtil.getString(NewPartyApplication.getContext(), "username", "");
        }
        if (!TextUtils.isEmpty(mobile)) {
            metPhonenum.setText(mobile);
        }
    }

    /**
     * The binding's click listeners route here; the back icon and the back text both close the
     * page without setting a result.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_left, R.id.tv_verify, R.id.stv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.tv_toolbar_left:
                finish();
                break;
            case R.id.tv_verify:
                sendVerifyCode();
                break;
            case R.id.stv_submit:
                resetPassword();
                break;
        }
    }

    /**
     * 判断手机号是否存在
     */
    private void isRegistered() {
        // Asks the presenter whether the trimmed phone number is registered; the answer arrives in
        // onIsRegisteredFinished.
        if (mPresenter != null) {
            String mobile = String.valueOf(metPhonenum.getText().toString().trim());
            mPresenter.isRegistered(mobile);
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        // No input checks happen here: trimmed strings, possibly empty, go straight into the
        // request after the keyboard is hidden.
        if (mPresenter != null) {
            KeyboardHelper.getInstance().hideKeyBoard(metPhonenum);
            String mobile = String.valueOf(metPhonenum.getText().toString().trim());
            String verifyCode = String.valueOf(metVerify.getText().toString().trim());
            String pwdNew = String.valueOf(metPwdNew.getText().toString().trim());
            String pwdNewRe = String.valueOf(metPwdNewRe.getText().toString().trim());

            QResetPassword qResetPassword = new QResetPassword.Builder()
                    .withMobile(mobile)
                    .withCode(verifyCode)
                    .withPassword(pwdNew)
                    .withRePassword(pwdNewRe)
                    .build();

            mPresenter.resetPassword(qResetPassword);
        }
    }

    private void sendVerifyCode() {
        // Ignored while a countdown runs (time > 0), so repeated taps during the 120 seconds send
        // nothing.
        if (time == 0 && mPresenter != null) {
            String mobile = String.valueOf(metPhonenum.getText().toString().trim());
            mPresenter.getVerifyCode(mobile);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its thread posts no more ticks, then releases the view bindings and
        // removes the activity from AppManager. Errors are printed and swallowed so
        // super.onDestroy still runs.
        try {
            if (task != null)
                task.cancel();
            task = null;
            if (timer != null)
                timer.cancel();
            timer = null;
            mUnbinder.unbind();
            AppManager.getAppManager().finishActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Static, with a weak reference, so queued messages do not keep a destroyed activity alive; a
     * message for a collected activity is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<PwdForgetActivity> mActivity;

        private MyHandler(PwdForgetActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PwdForgetActivity act = mActivity.get();
            if (act != null) {
                if (msg.what == MSG_UPDATE) {
                    act.updateData();
                } else if (msg.what == COUNT_ZERO) {
                    act.countDown();
                }
            }
        }
    }

    /**
     * The phone is attached only when RegexUtil.checkMobile accepts it; otherwise onCreate falls
     * back to the stored username.
     */
    public static Intent newInstance(Context context, String mobile) {
        Intent intent = new Intent(context, PwdForgetActivity.class);
        if (RegexUtil.checkMobile(mobile)) {
            intent.putExtra("mobile", mobile);
        }
        return intent;
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void startWaiting() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Login-only callbacks that this page does not use; each one just logs an error.
     */
    @Override
    public void onGetUserInfoFinished(UserBean userBean) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void loginSuccess(String user, QLogin qLogin) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void onLoadEnterpriseListFinished(List<EnterpriseBean> enterpriseBeans) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }

    /**
     * The countdown starts when the presenter reports that the code request finished, not on the
     * click itself.
     */
    @Override
    public void onSendVerifyCodeFinished(String result) {
        startCountDown();
    }

    /**
     * A result of 1 means registered and triggers the code request, 0 shows a not-registered
     * toast, and any other value shows a data-error toast.
     */
    @Override
    public void onIsRegisteredFinished(int result) {
        if (result == 1) {
            sendVerifyCode();
        } else if (result == 0) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "当前帐号不存在，请先注册");
        } else {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "数据异常");
        }
    }

    /**
     * Returns the trimmed phone and the new password to the caller with RESULT_OK, then closes.
     * The password is read from the first password field.
     */
    @Override
    public void onResetPasswordFinished(String result) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), result);

        String mobile = String.valueOf(metPhonenum.getText().toString().trim());
        String password = String.valueOf(metPwdNew.getText().toString().trim());

        Intent intent = new Intent();
        intent.putExtra("password", password);
        intent.putExtra("mobile", mobile);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Sets time to 120 and posts one tick at once, so the label changes without waiting a second.
     * It then cancels any previous timer and task before scheduling a new task that posts a tick
     * every 1000 ms after a 1000 ms delay. Without the cancel, two timers would each decrement
     * time.
     */
    private void startCountDown() {
        isRegisteredPhone = true;
        time = 120;
        myHandler.obtainMessage(COUNT_ZERO).sendToTarget();
        if (task != null)
            task.cancel();
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                myHandler.obtainMessage(COUNT_ZERO).sendToTarget();
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRegisteredPhone = false;
    }
}
