/*
 * Connects MyReportActivity's view fields to views found by id under a root view, and sends clicks
 * on both filter buttons to onViewClicked through debounced listeners. The one-argument
 * constructor uses the window's decor view as the root. Each ButterKnife lookup fails with an
 * error naming the quoted field if the id is absent or the view has the wrong type. unbind clears
 * the fields and both click listeners; a second call throws.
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

public class MyReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * removed.
   */
  private MyReportActivity target;

  /**
   * Kept so that unbind can remove the click listeners it set.
   */
  private View yearClickedView;
  private View halfYearClickedView;

  @UiThread
  public MyReportActivity_ViewBinding(MyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReportActivity_ViewBinding(MyReportActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field and the click handler, so the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_search_year, "field 'tvSearchYear' and method 'onViewClicked'");
    target.tvSearchYear = Utils.castView(view, R.id.tv_search_year, "field 'tvSearchYear'", TextView.class);
    yearClickedView = view;
    // The debouncing listener ignores taps that come too close to the last one, so the same query
    // is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_half_year, "field 'tvSearchHalfYear' and method 'onViewClicked'");
    target.tvSearchHalfYear = Utils.castView(view, R.id.tv_search_half_year, "field 'tvSearchHalfYear'", TextView.class);
    halfYearClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReportActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.progressBar = null;
    target.tvSearchYear = null;
    target.tvSearchHalfYear = null;
    target.tvName = null;
    target.tvTel = null;

    // Removing the listeners drops their references to the target activity.
    yearClickedView.setOnClickListener(null);
    yearClickedView = null;
    halfYearClickedView.setOnClickListener(null);
    halfYearClickedView = null;
  }
}
