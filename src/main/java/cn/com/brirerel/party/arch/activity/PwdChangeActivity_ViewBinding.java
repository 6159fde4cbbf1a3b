/*
 * Binds PwdChangeActivity to its layout. Seven views are looked up and stored in the activity, and
 * the two toolbar back controls and the submit button get debounced listeners that each call
 * onViewClicked(View) with the clicked view. The title and the three password inputs are plain
 * field bindings. unbind() nulls all seven fields and detaches the three listeners, and it throws
 * on a second call.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public class PwdChangeActivity_ViewBinding implements Unbinder {
  private PwdChangeActivity target;

  /**
   * Kept so unbind() can detach the listeners; the activity's own fields are nulled before this
   * happens.
   */
  private View boundIvToolbarLeft;

  private View boundTvToolbarLeft;

  private View boundStvSubmit;

  @UiThread
  public PwdChangeActivity_ViewBinding(PwdChangeActivity target) {
    // Lookups start from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdChangeActivity_ViewBinding(final PwdChangeActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type aborts binding with an IllegalStateException that names
    // the field from the description string.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    boundIvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    boundTvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.metPwdOld = Utils.findRequiredViewAsType(source, R.id.met_pwd_old, "field 'metPwdOld'", MaterialEditText.class);
    target.metPwdNew = Utils.findRequiredViewAsType(source, R.id.met_pwd_new, "field 'metPwdNew'", MaterialEditText.class);
    target.metPwdNewRe = Utils.findRequiredViewAsType(source, R.id.met_pwd_new_re, "field 'metPwdNewRe'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'stvSubmit' and method 'onViewClicked'");
    target.stvSubmit = Utils.castView(view, R.id.stv_submit, "field 'stvSubmit'", SuperTextView.class);
    boundStvSubmit = view;
    // Debouncing means a rapid second tap on submit does not reach onViewClicked, so one burst of
    // taps makes at most one changePwd call.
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
    PwdChangeActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.metPwdOld = null;
    target.metPwdNew = null;
    target.metPwdNewRe = null;
    target.stvSubmit = null;

    boundIvToolbarLeft.setOnClickListener(null);
    boundIvToolbarLeft = null;
    boundTvToolbarLeft.setOnClickListener(null);
    boundTvToolbarLeft = null;
    boundStvSubmit.setOnClickListener(null);
    boundStvSubmit = null;
  }
}
