/*
 * Binds and releases this activity's toolbar and progress views for ButterKnife. The constructor
 * looks up each view by id in the source view and writes it into the activity's field, and unbind
 * clears those same fields, so one binding object serves one bind and one unbind.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class OrgniazeDetailActivity_ViewBinding implements Unbinder {
  private OrgniazeDetailActivity target;

  @UiThread
  public OrgniazeDetailActivity_ViewBinding(OrgniazeDetailActivity target) {
    // With no explicit source, views are looked up in the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgniazeDetailActivity_ViewBinding(OrgniazeDetailActivity target, View source) {
    this.target = target;

    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    target.mLlToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'mLlToolbarLeft'", LinearLayout.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgniazeDetailActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarLeft = null;
    target.mLlToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.progressBar = null;
  }
}
