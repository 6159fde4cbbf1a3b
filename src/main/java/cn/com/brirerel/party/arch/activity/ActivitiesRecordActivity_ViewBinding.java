/*
 * Binds the views of an ActivitiesRecordActivity to its fields and clears them again, using
 * ButterKnife's Unbinder contract. The one-argument constructor searches the activity's window
 * decor view and passes it to the two-argument constructor. That constructor finds each required
 * view by id and casts it to its field's type. unbind clears the stored target before nulling
 * every bound field, so a second call throws instead of running again.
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

public class ActivitiesRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private ActivitiesRecordActivity target;

  @UiThread
  public ActivitiesRecordActivity_ViewBinding(ActivitiesRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesRecordActivity_ViewBinding(ActivitiesRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view has another type; the
    // quoted field name appears in the error message.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvActivitiesRecord = Utils.findRequiredViewAsType(source, R.id.tv_activities_record, "field 'tvActivitiesRecord'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.recyclerView = null;
    target.tvActivitiesRecord = null;
    target.progressBar = null;
  }
}
