/*
 * Binds ThinkReportActivity's views, found by id under a root view, into its fields. Clicks on the
 * toolbar container and the add button are routed to the activity's onViewClicked through
 * debounced listeners. Only those two clickable views are also kept in this binding, so that
 * unbind can detach their listeners. unbind nulls all eight view fields and can run only once.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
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

public class ThinkReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is what makes a second unbind throw.
   */
  private ThinkReportActivity target;

  private View llToolbarLeftView;

  private View fabAddView;

  @UiThread
  public ThinkReportActivity_ViewBinding(ThinkReportActivity target) {
    // Defaults the lookup root to the decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThinkReportActivity_ViewBinding(final ThinkReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the message text names the field and handler affected.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvThinkReport = Utils.findRequiredViewAsType(source, R.id.rv_think_report, "field 'rvThinkReport'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onViewClicked'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar icon and text are bound as plain fields here; in this activity only their
    // container reacts to clicks.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinkReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.rvThinkReport = null;
    target.fabAdd = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.srl = null;
    target.progressBar = null;

    // Detaching the listeners first drops each view's hold on its listener and, through it, on the
    // activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
