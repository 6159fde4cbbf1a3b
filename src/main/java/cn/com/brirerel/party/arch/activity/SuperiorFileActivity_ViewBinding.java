/*
 * Binds SuperiorFileActivity's view fields to the views in its layout and connects the toolbar's
 * left area to onViewClicked, then undoes both on unbind. The constructor finds each view under a
 * root view, casts it and writes it into the activity's fields. unbind sets those fields and the
 * click listener to null. Each instance can be unbound only once.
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

public class SuperiorFileActivity_ViewBinding implements Unbinder {
  private SuperiorFileActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view after the activity's own
   * field has been set to null.
   */
  private View llToolbarLeftView;

  @UiThread
  public SuperiorFileActivity_ViewBinding(SuperiorFileActivity target) {
    // Uses the window's decor view as the root of the search, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperiorFileActivity_ViewBinding(final SuperiorFileActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing, ButterKnife throws an error that includes the
    // quoted description of the field and method.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked, and thus finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperiorFileActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvConfirm = null;
    target.progressBar = null;

    // Removing the listener drops the reference to the activity that it captured.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
