/*
 * Lets the user change their password. A submit click validates the three password fields in order
 * and, if every check passes, hands the old and new passwords to PwdChangePresenter in a
 * QPwdChange. The presenter reports back through the PwdChangeContract.View callbacks. On success
 * the stored token is cleared, the phone number and new password are saved, and LoginActivity is
 * opened while this screen finishes; validation problems and presenter warnings are shown as
 * toasts.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.QPwdChange;
import cn.com.brirerel.party.arch.contract.PwdChangeContract;
import cn.com.brirerel.party.arch.presenter.PwdChangePresenter;
import cn.com.brirerel.party.arch.utils.AndroidBug5497Workaround;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.RegexUtil;
import cn.com.brirerel.party.util.SharedPreferencesUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * 修改密码
 */
@Route(path = "/ui/pwd_change")
public class PwdChangeActivity extends NormalBaseActivity implements PwdChangeContract.View {

  @BindView(R.id.tv_toolbar_left)
  TextView tvToolbarLeft;
  @BindView(R.id.iv_toolbar_left)
  ImageView ivToolbarLeft;
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.met_pwd_old)
  MaterialEditText metPwdOld;
  @BindView(R.id.met_pwd_new)
  MaterialEditText metPwdNew;
  @BindView(R.id.met_pwd_new_re)
  MaterialEditText metPwdNewRe;
  @BindView(R.id.stv_submit)
  SuperTextView stvSubmit;

  private Unbinder mUnbinder;

  /**
   * Created in onCreate and registered as a lifecycle observer, so it receives this activity's
   * lifecycle events; it is the only path to the password request.
   */
  private PwdChangePresenter mPresenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pwd_change);
    ARouter.getInstance().inject(this);
    mUnbinder = ButterKnife.bind(this);

    AppManager.getAppManager().addActivity(this);
    StatusBarUtil3.setTranslucentAndAssistActivity(this);

    // 更改toolbar的UI
    tvToolbarTitle.setText(getString(R.string.pwd_change2));
    tvToolbarTitle.setVisibility(View.VISIBLE);
    ivToolbarLeft.setVisibility(View.VISIBLE);
    tvToolbarLeft.setVisibility(View.VISIBLE);

    AndroidBug5497Workaround.assistActivity(this);

    mPresenter = new PwdChangePresenter(this);
    getLifecycle().addObserver(mPresenter);
  }

  @OnClick({R.id.iv_toolbar_left, R.id.stv_submit, R.id.tv_toolbar_left})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Both toolbar back controls share one case and simply finish the screen.
      case R.id.tv_toolbar_left:
      case R.id.iv_toolbar_left:
        finish();
        break;
      case R.id.stv_submit:
        // The checks stop at the first failure: empty old password, new equal to old, repeat
        // differing from new, then the RegexUtil test. Example: old "abc", new "abc" stops at the
        // second check before the repeat is compared. The catch keeps an exception from these
        // reads or from the presenter call inside this handler.
        try {
          if (TextUtils.isEmpty(metPwdOld.getText().toString())) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "请输入原密码");
            return;
          }
          if (metPwdOld.getText().toString().equals(metPwdNew.getText().toString())) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "修改密码和原密码相同");
            return;
          }
          if (!metPwdNew.getText().toString().equals(metPwdNewRe.getText().toString())) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "两次输入的密码不一样");
            return;
          }
          // Only the new password is passed to RegexUtil; the repeat has already been shown equal
          // to it, so it needs no separate check.
          boolean correct = RegexUtil.checkPassword(metPwdNew.getText().toString());
          if (!correct) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "请输入4位以上密码");
            return;
          }

          QPwdChange qPwdChange = new QPwdChange();
          qPwdChange.setPassword(metPwdOld.getText().toString());
          qPwdChange.setNewPassword(metPwdNew.getText().toString());

          if (mPresenter != null) {
            mPresenter.changePwd(qPwdChange);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      default:
    }
  }

  @Override
  public void changePwdSucess(String msg) {
    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);

    // 把token置空
    ToolsUtil.writeToken("", 0L);
    // 把用户密码存起
    String username = ToolsUtil.readUserPhone();
    String password = "";
    // The new password is saved only when a phone number is stored. With no stored phone, password
    // stays empty and both writes below are skipped.
    if (!TextUtils.isEmpty(username)) {
      password = metPwdNew.getText().toString().trim();
    }
    if (!TextUtils.isEmpty(username)) {
      SharedPreferencesUtil.putString(NewPartyApplication.getContext(), "username",
        username);
    }
    if (!TextUtils.isEmpty(password)) {
      ToolsUtil.writePassword(password);
    }

    Intent tabIntent = LoginActivity.newInstance(this);
    // NEW_TASK is added before login starts, and finish() then removes this screen from the stack.
    tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(tabIntent);
    finish();
  }

  @Override
  public void startWaiting() {

  }

  @Override
  public void endWaiting() {

  }

  @Override
  public void showWaring(String waring) {
    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), waring);
  }

  @Override
  public void setPresenter(PwdChangeContract.Presenter presenter) {

  }
}
