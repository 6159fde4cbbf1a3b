package cn.com.brirerel.party.arch.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;

/**
 * Activity base that does the common set-up itself: in onCreate it sets the layout from
 * {@link #setLayout()}, binds the views with ButterKnife, puts the activity on the AppManager
 * stack and makes the status bar translucent, so subclasses may use their views right after
 * super.onCreate. onDestroy unbinds and takes the activity off the stack.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;
    private Unbinder mUnbinder;

    /**
     * @return the layout resource of this screen
     */
    protected abstract int setLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayout());
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    /**
     * Shows the warning as a toast; subclasses add their own handling after calling it.
     */
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }
}
