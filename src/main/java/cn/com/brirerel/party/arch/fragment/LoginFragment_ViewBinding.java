/*
 * Binds LoginFragment's annotated view fields to views found under a given root and routes clicks
 * on eight of them to onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each required view by id, casts it to the field's declared type, and keeps each clickable view
 * in its own field so unbind can later remove the listener it set. The two input fields are bound
 * without listeners. unbind works only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package cn.com.brirerel.party.arch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.widget.MenuHidingEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; null after unbind, which marks the bindings as cleared.
   */
  private LoginFragment target;

  /**
   * This field and the seven like it below each hold one clickable view so unbind can detach its
   * listener after the fragment's fields are nulled.
   */
  private View view2131296568;

  private View view2131296569;

  private View view2131296571;

  private View view2131296572;

  private View view2131296343;

  private View view2131297457;

  private View view2131297397;

  private View view2131296570;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the root has no view with this id; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_login_account_header, "field 'ivLoginAccountHeader' and method 'onViewClicked'");
    target.ivLoginAccountHeader = Utils.castView(view, R.id.iv_login_account_header, "field 'ivLoginAccountHeader'", ImageView.class);
    view2131296568 = view;
    // ButterKnife's debouncing listener drops repeated clicks and forwards the rest to
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_account_tailer, "field 'ivLoginAccountTailer' and method 'onViewClicked'");
    target.ivLoginAccountTailer = Utils.castView(view, R.id.iv_login_account_tailer, "field 'ivLoginAccountTailer'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The account input gets no listener, so only its field is set.
    target.etLoginAccountInput = Utils.findRequiredViewAsType(source, R.id.et_login_account_input, "field 'etLoginAccountInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_pw_header, "field 'ivLoginPwHeader' and method 'onViewClicked'");
    target.ivLoginPwHeader = Utils.castView(view, R.id.iv_login_pw_header, "field 'ivLoginPwHeader'", ImageView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_pw_tailer, "field 'ivLoginPwTailer' and method 'onViewClicked'");
    target.ivLoginPwTailer = Utils.castView(view, R.id.iv_login_pw_tailer, "field 'ivLoginPwTailer'", ImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast fails with an error naming the field if the layout's password view is not a
    // MenuHidingEditText.
    target.etLoginPwInput = Utils.findRequiredViewAsType(source, R.id.et_login_pw_input, "field 'etLoginPwInput'", MenuHidingEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tourist_enter, "field 'tvTouristEnter' and method 'onViewClicked'");
    target.tvTouristEnter = Utils.castView(view, R.id.tv_tourist_enter, "field 'tvTouristEnter'", TextView.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pw_forget, "field 'tvPwForget' and method 'onViewClicked'");
    target.tvPwForget = Utils.castView(view, R.id.tv_pw_forget, "field 'tvPwForget'", TextView.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_password_clear, "field 'ivLoginPasswordClear' and method 'onViewClicked'");
    target.ivLoginPasswordClear = Utils.castView(view, R.id.iv_login_password_clear, "field 'ivLoginPasswordClear'", ImageView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields that a later binding may
    // have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so even a partly run unbind counts as done.
    this.target = null;

    target.ivLoginAccountHeader = null;
    target.ivLoginAccountTailer = null;
    target.etLoginAccountInput = null;
    target.ivLoginPwHeader = null;
    target.ivLoginPwTailer = null;
    target.etLoginPwInput = null;
    target.btnLogin = null;
    target.tvTouristEnter = null;
    target.tvPwForget = null;
    target.ivLoginPasswordClear = null;

    // Removing each listener drops the views' references to the anonymous listeners, which capture
    // target, before the stored views are released.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
