/*
 * Connects DeptUserActivity's view fields to the views in its layout, wires their click handling,
 * and undoes both in unbind. The constructor looks up each view by id under the source view and
 * stores it in the matching field. For each of the three toolbar-left views it also keeps a
 * reference and sets a debounced listener that calls onViewClicked. unbind nulls the fields and
 * clears those listeners, and it may run only once.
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

public class DeptUserActivity_ViewBinding implements Unbinder {
  private DeptUserActivity target;

  private View ivToolbarLeftView;
  private View tvToolbarLeftView;
  private View llToolbarLeftView;

  @UiThread
  public DeptUserActivity_ViewBinding(DeptUserActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeptUserActivity_ViewBinding(final DeptUserActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws an exception whose message names the field
    // and method quoted here.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onViewClicked'");
    target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft' and method 'onViewClicked'");
    target.mTvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'mLlToolbarLeft' and method 'onViewClicked'");
    target.mLlToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'mLlToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptUserActivity target = this.target;
    // A second call throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarLeft = null;
    target.mLlToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mProgressBar = null;

    // Clearing the listeners drops their references back to the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
