/*
 * Binds seven views of an OfflineCourseRecordActivity to its fields by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one accepts any root view. Each lookup uses Butter Knife's required-view check,
 * which throws if the id is absent or the view has another type, so the layout must hold all seven
 * views.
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

public class OfflineCourseRecordActivity_ViewBinding implements Unbinder {
  private OfflineCourseRecordActivity target;

  @UiThread
  public OfflineCourseRecordActivity_ViewBinding(OfflineCourseRecordActivity target) {
    // The decor view is the window's root, so the activity's content layout must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineCourseRecordActivity_ViewBinding(OfflineCourseRecordActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOfflineCourseRecord = Utils.findRequiredViewAsType(source, R.id.tv_offline_course_record, "field 'tvOfflineCourseRecord'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCourseRecordActivity target = this.target;
    // Nulling target right after the check makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any later use of them must happen before
    // unbind.
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.recyclerView = null;
    target.tvOfflineCourseRecord = null;
    target.progressBar = null;
  }
}
