/*
 * Copies six views from a layout into ApproveDetailFragment's ButterKnife fields and clears them
 * again. The constructor looks up each view by id and type and fails if one is missing or of the
 * wrong class. unbind nulls the same six fields and works only once: a second call throws
 * IllegalStateException.
 */
package cn.com.brirerel.party.arch.fragment;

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

public class ApproveDetailFragment_ViewBinding implements Unbinder {
  private ApproveDetailFragment target;

  @UiThread
  public ApproveDetailFragment_ViewBinding(ApproveDetailFragment target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or mismatched view reports which field failed.
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveDetailFragment target = this.target;
    // target doubles as the flag for whether bindings are active; it is nulled right after this
    // check, so a repeated unbind reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConfirm = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.progressBar = null;
  }
}
