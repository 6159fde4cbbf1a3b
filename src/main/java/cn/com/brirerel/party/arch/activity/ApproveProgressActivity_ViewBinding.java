/*
 * Binds ApproveProgressActivity's views and connects its three toolbar back controls to
 * onViewClicked. The constructor keeps each clickable view in a field so unbind can detach its
 * listener. Views that take no clicks are only looked up and cast. unbind nulls the activity's
 * fields and then removes the three click listeners, and it throws if the bindings were already
 * cleared.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class ApproveProgressActivity_ViewBinding implements Unbinder {
  private ApproveProgressActivity target;

  /**
   * Kept separately from the activity's fields so unbind can still reach these views after nulling
   * those fields.
   */
  private View ivToolbarLeftView;
  private View tvToolbarLeftView;
  private View llToolbarLeftView;

  @UiThread
  public ApproveProgressActivity_ViewBinding(ApproveProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveProgressActivity_ViewBinding(final ApproveProgressActivity target,
          View source) {
    this.target = target;

    View view;
    // The view is looked up once and serves both the ivToolbarLeft field and the click handler
    // named in the error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so
    // one tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind call fails at the check above.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.llToolbarLeft = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.progressBar = null;

    // Removing the listeners stops their anonymous classes from keeping the activity reachable
    // through these views.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
