/*
 * Connects the eight view fields of CourseCreateLearnOnlineActivity to views looked up by id in a
 * source view, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as the source, so it must run after the content view is set. Each lookup throws an
 * exception naming the field if the id is absent or the view has another type.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class CourseCreateLearnOnlineActivity_ViewBinding implements Unbinder {
  private CourseCreateLearnOnlineActivity target;

  @UiThread
  public CourseCreateLearnOnlineActivity_ViewBinding(CourseCreateLearnOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCreateLearnOnlineActivity_ViewBinding(CourseCreateLearnOnlineActivity target,
      View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_learn_create = Utils.findRequiredViewAsType(source, R.id.tv_learn_create, "field 'tv_learn_create'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.etKeybord = Utils.findRequiredViewAsType(source, R.id.et_keybord, "field 'etKeybord'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCreateLearnOnlineActivity target = this.target;
    // A second unbind throws instead of nulling the fields again. The target is cleared before the
    // fields, so the binding stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.recyclerView = null;
    target.tv_learn_create = null;
    target.progressBar = null;
    target.etKeybord = null;
  }
}
