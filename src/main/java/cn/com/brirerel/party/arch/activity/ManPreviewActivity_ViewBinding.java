/*
 * Wires ManPreviewActivity's annotated view fields to views in a root view and routes back-icon
 * clicks to onViewClicked. The constructor looks up each required view and stores the back icon so
 * unbind can later clear its listener. unbind nulls every field it set and may run only once.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class ManPreviewActivity_ViewBinding implements Unbinder {
  private ManPreviewActivity target;

  private View view2131296656;

  @UiThread
  public ManPreviewActivity_ViewBinding(ManPreviewActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManPreviewActivity_ViewBinding(final ManPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference can be kept for listener removal; the
    // message names both the field and the method for error reporting when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onViewClicked'");
    target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    view2131296656 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    target.mLlToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'mLlToolbarLeft'", LinearLayout.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTvManNum = Utils.findRequiredViewAsType(source, R.id.tv_man_num, "field 'mTvManNum'", TextView.class);
    target.mRvMan = Utils.findRequiredViewAsType(source, R.id.rv_man, "field 'mRvMan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManPreviewActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarLeft = null;
    target.mLlToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mTvManNum = null;
    target.mRvMan = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
  }
}
