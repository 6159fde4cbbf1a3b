/*
 * Connects MeetingCreateActivity's annotated view fields to their layout views. The constructor
 * looks each id up under a root view and casts it to the field's type, and unbind sets the fields
 * back to null and forgets the activity.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

/**
 * Returned by ButterKnife.bind and kept as mUnbinder in the activity.
 */
public class MeetingCreateActivity_ViewBinding implements Unbinder {
  private MeetingCreateActivity target;

  @UiThread
  public MeetingCreateActivity_ViewBinding(MeetingCreateActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingCreateActivity_ViewBinding(MeetingCreateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has a different view type, naming the
    // field in the message.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMeetingNew = Utils.findRequiredViewAsType(source, R.id.tv_meeting_new, "field 'tvMeetingNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingCreateActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.recyclerView = null;
    target.tvMeetingNew = null;
  }
}
