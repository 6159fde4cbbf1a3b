/*
 * Connects EditNewsActivity's six view fields to views found by id. Three of those views (left
 * toolbar icon, submit text, left toolbar area) also get debouncing click listeners that all
 * forward to onViewClicked with the clicked view. The binding keeps its own references to those
 * three views, so unbind can remove their listeners after it has nulled the activity's fields.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class EditNewsActivity_ViewBinding implements Unbinder {
  private EditNewsActivity target;

  /**
   * These references are kept here because unbind nulls the activity's fields first, yet still
   * needs the views to detach their listeners.
   */
  private View ivToolbarLeftView;
  private View tvSubmitView;
  private View llToolbarLeftView;

  @UiThread
  public EditNewsActivity_ViewBinding(EditNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNewsActivity_ViewBinding(final EditNewsActivity target, View source) {
    this.target = target;

    View view;
    // For views that also get a listener, the view is fetched untyped and then cast separately, so
    // the same reference can receive the listener and be stored.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onViewClicked'");
    target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener ignores clicks that come too quickly after another; all three views
    // route to the same onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRvEditNews = Utils.findRequiredViewAsType(source, R.id.rv_edit_news, "field 'mRvEditNews'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNewsActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mTvSubmit = null;
    target.mRvEditNews = null;
    target.progressBar = null;
    target.llToolbarLeft = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable through the click handlers.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
