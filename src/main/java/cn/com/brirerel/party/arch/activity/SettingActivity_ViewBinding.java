/*
 * Wires SettingActivity's annotated fields to the views in a given root and sends clicks on six of
 * them to onViewClicked. Each lookup checks that the id exists and has the field's type, and the
 * descriptive strings name the field in the failure message. The clickable views are also kept
 * here, so that unbind can null the activity's fields and remove every listener it attached.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

import com.allen.library.SuperTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the marker that bindings are still live.
   */
  private SettingActivity target;

  private View ivToolbarLeftView;

  private View tvToolbarLeftView;

  private View stvPwdChangeView;

  private View stvLoginOutView;

  private View stvOtherLoginView;

  private View stvAppUpdateView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from source; the id is required because the field and the click
    // method both depend on it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has
    // finished, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it gets no stored view or listener and is only nulled in
    // unbind.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_pwd_change, "field 'stvPwdChange' and method 'onViewClicked'");
    target.stvPwdChange = Utils.castView(view, R.id.stv_pwd_change, "field 'stvPwdChange'", SuperTextView.class);
    stvPwdChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_login_out, "field 'stvLoginOut' and method 'onViewClicked'");
    target.stvLoginOut = Utils.castView(view, R.id.stv_login_out, "field 'stvLoginOut'", SuperTextView.class);
    stvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_other_login, "field 'stvOtherLogin' and method 'onViewClicked'");
    target.stvOtherLogin = Utils.castView(view, R.id.stv_other_login, "field 'stvOtherLogin'", SuperTextView.class);
    stvOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_app_update, "field 'stvAppUpdate' and method 'onViewClicked'");
    target.stvAppUpdate = Utils.castView(view, R.id.stv_app_update, "field 'stvAppUpdate'", SuperTextView.class);
    stvAppUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here instead of running into the already-nulled stored views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.stvPwdChange = null;
    target.stvLoginOut = null;
    target.stvOtherLogin = null;
    target.stvAppUpdate = null;

    // Listeners are removed as well as fields, because each anonymous listener still refers to the
    // activity through its captured target.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    stvPwdChangeView.setOnClickListener(null);
    stvPwdChangeView = null;
    stvLoginOutView.setOnClickListener(null);
    stvLoginOutView = null;
    stvOtherLoginView.setOnClickListener(null);
    stvOtherLoginView = null;
    stvAppUpdateView.setOnClickListener(null);
    stvAppUpdateView = null;
  }
}
