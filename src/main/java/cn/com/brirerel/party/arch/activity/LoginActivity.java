/*
 * Hosts the login screen. On creation it registers with AppManager, finishes the other activities
 * AppManager tracks, and adds LoginFragment into fl_login. The fragment reports button taps
 * through a callback: a null view finishes this activity, and the forgot-password view opens
 * PwdForgetActivity for a result. The mobile and password returned from that screen are pushed
 * back into the fragment. An optional MESSAGE extra, set by newInstance(context, msg), is shown as
 * a toast both on creation and when a new intent arrives.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.contract.LoginContract;
import cn.com.brirerel.party.arch.fragment.LoginFragment;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ui/login")
public class LoginActivity extends NormalBaseActivity {


    /**
     * Typed as the contract view but cast to LoginFragment at every use.
     */
    LoginContract.View mLoginFragment;

    private LoginContract.Presenter mLoginPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AppManager.getAppManager().addActivity(this);
        //全部finish，除了登录publicui
        AppManager.getAppManager().finishAllActivityButMe(this);
        StatusBarUtil3.setTranslucentForImageView(this, 0, (CoordinatorLayout) findViewById(R.id
                .view_need_offset));


        mLoginFragment = LoginFragment.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fl_login);

        ((LoginFragment) mLoginFragment).setOnButtonClick(new LoginFragment.OnButtonClick() {
            @Override
            public void onClick(View v) {
                // Any exception while handling a tap is printed and swallowed, so a failing
                // handler does not crash the screen.
                try {
                    if (v != null) {
                        addFragment(v);
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        String msg = getIntent().getStringExtra("MESSAGE");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the old intent and its old message.
        setIntent(intent);
        String msg = getIntent().getStringExtra("MESSAGE");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        }
    }

    private void addFragment(View v) {
        // Only the forgot-password view has an action; taps on other views are ignored.
        if (v.getId() == R.id.tv_pw_forget) {
            forgetPassword();
        }
    }

    private void forgetPassword() {
        // Does nothing unless the fragment exists and is visible.
        if (mLoginFragment == null || !((LoginFragment) mLoginFragment).isVisible()) {
            return;
        }

        //进入忘记密码activity
        String mobile = ((LoginFragment) mLoginFragment).getMobile();
        // Request code 1 is the one that onActivityResult checks for.
        startActivityForResult(PwdForgetActivity.newInstance(this, mobile), 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored; only a RESULT_OK with request code 1 prefills the
        // fragment.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            String mobile = data.getStringExtra("mobile");
            String password = data.getStringExtra("password");
            if (mLoginFragment != null) {
                ((LoginFragment) mLoginFragment).setParams(mobile, password);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        mLoginPresenter = null;
        // Removes this activity from AppManager's list before it is destroyed.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }


    public static Intent newInstance(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    public static Intent newInstance(Context context, String msg) {
        Intent intent = new Intent(context, LoginActivity.class);
        // LoginActivity reads this extra in onCreate and onNewIntent and shows it as a toast when
        // it is not empty.
        intent.putExtra("MESSAGE", msg);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
