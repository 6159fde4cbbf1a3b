/*
 * Fills the fragment's list, refresh layout and progress bar fields from the root view by id, and
 * nulls them in unbind. The lookups throw when a view is absent or of a different type; the quoted
 * text names the field in that error.
 */
package cn.com.brirerel.party.arch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

/**
 * Binds the recent-task list, the refresh layout and the progress bar of MyTaskRecentFragment.
 */
public class MyTaskRecentFragment_ViewBinding implements Unbinder {
  private MyTaskRecentFragment target;

  @UiThread
  public MyTaskRecentFragment_ViewBinding(MyTaskRecentFragment target, View source) {
    this.target = target;

    target.rvTaskRecent = Utils.findRequiredViewAsType(source, R.id.rv_task_recent, "field 'rvTaskRecent'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskRecentFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment keeps no views past its view's lifetime.
    target.rvTaskRecent = null;
    target.srl = null;
    target.progressBar = null;
  }
}
