/*
 * Assigns the toolbar, the form's RecyclerView and the progress bar of OfflineCourseCreateActivity
 * by looking each one up under a root view. None of them gets a listener, so unbind only clears
 * the fields and refuses a second call.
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
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

/**
 * Binds the toolbar, the form list and the progress bar of OfflineCourseCreateActivity.
 */
public class OfflineCourseCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private OfflineCourseCreateActivity target;

  @UiThread
  public OfflineCourseCreateActivity_ViewBinding(OfflineCourseCreateActivity target) {
    // Uses the decor view as the root, so the layout has to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineCourseCreateActivity_ViewBinding(OfflineCourseCreateActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is not found under source, and the message names the field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvOfflineCourseNew = Utils.findRequiredViewAsType(source, R.id.tv_offline_course_new, "field 'tvOfflineCourseNew'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCourseCreateActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to its views.
    target.tvToolbarTitle = null;
    target.tvOfflineCourseNew = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
  }
}
