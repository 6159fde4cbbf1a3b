/*
 * Binds the think-report list screen. The toolbar title, icon and text, the list, the refresh
 * layout and the progress bar are looked up and cast onto the activity's fields. The back area and
 * the add button also get debounced click listeners that call onViewClicked. unbind clears those
 * fields, detaches the two listeners and drops the target, throwing if called a second time.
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

public class ReportThinkActivity_ViewBinding implements Unbinder {
  private ReportThinkActivity target;

  private View view7f0902eb;

  private View view7f090167;

  @UiThread
  public ReportThinkActivity_ViewBinding(ReportThinkActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; the activity
    // sets its layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportThinkActivity_ViewBinding(final ReportThinkActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup or cast throw with the quoted description,
    // so layout mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The add button is the second clickable view; its listener forwards to the same onViewClicked
    // as the back area, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onViewClicked'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    view7f090167 = view;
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
    ReportThinkActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.progressBar = null;
    target.fabAdd = null;

    // Only the two views that were given listeners are kept, so only these are detached here; the
    // other bound views are released by nulling the activity fields above.
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
  }
}
