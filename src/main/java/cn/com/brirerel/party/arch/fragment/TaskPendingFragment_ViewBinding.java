/*
 * Fills the three view fields of TaskPendingFragment from the inflated layout and nulls them on
 * unbind. A missing id or wrong view type makes the lookup fail with the field's name in the
 * message.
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

public class TaskPendingFragment_ViewBinding implements Unbinder {
  private TaskPendingFragment target;

  @UiThread
  public TaskPendingFragment_ViewBinding(TaskPendingFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvTaskPending = Utils.findRequiredViewAsType(source, R.id.rv_task_pending, "field 'rvTaskPending'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskPendingFragment target = this.target;
    // target is cleared first, so unbinding is allowed once; a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.progressBar = null;
    target.rvTaskPending = null;
  }
}
