/*
 * Connects the activity's annotated view fields to views in the layout, and the left toolbar click
 * to onViewClicked. Each field is looked up by id in the source view; a missing view or a wrong
 * type throws while binding. unbind must run only once; it nulls every field and detaches the
 * click listener.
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

public class PartyConstitution8PartyRegulationActivity_ViewBinding implements Unbinder {
  private PartyConstitution8PartyRegulationActivity target;

  /**
   * The left toolbar view is kept here so unbind can remove its click listener after the target's
   * field has been nulled.
   */
  private View toolbarLeftView;

  @UiThread
  public PartyConstitution8PartyRegulationActivity_ViewBinding(
      PartyConstitution8PartyRegulationActivity target) {
    // With no explicit source, views are searched under the activity window's decor view, so
    // setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyConstitution8PartyRegulationActivity_ViewBinding(
      final PartyConstitution8PartyRegulationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    toolbarLeftView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyConstitution8PartyRegulationActivity target = this.target;
    // A second unbind call fails here instead of silently clearing nothing, because target was set
    // to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvLabel = null;
    target.rlFilter = null;
    target.tvConfirm = null;
    target.progressBar = null;

    // Detaching the listener drops the anonymous listener's reference to the activity held by the
    // retained view.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
