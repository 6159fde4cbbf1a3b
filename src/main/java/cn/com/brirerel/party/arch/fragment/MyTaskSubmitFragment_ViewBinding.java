/*
 * Assigns the submitted-task list, progress bar and refresh layout from the root view to the
 * fragment, and nulls them in unbind. Each lookup fails with an exception that names the quoted
 * field if the id is absent or the type differs.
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
 * Binds the submitted-task list, the progress bar and the refresh layout of MyTaskSubmitFragment.
 */
public class MyTaskSubmitFragment_ViewBinding implements Unbinder {
  private MyTaskSubmitFragment target;

  @UiThread
  public MyTaskSubmitFragment_ViewBinding(MyTaskSubmitFragment target, View source) {
    this.target = target;

    target.rvTaskSubmit = Utils.findRequiredViewAsType(source, R.id.rv_task_submit, "field 'rvTaskSubmit'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskSubmitFragment target = this.target;
    // target becomes null after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be freed along with the fragment's layout.
    target.rvTaskSubmit = null;
    target.progressBar = null;
    target.srl = null;
  }
}
