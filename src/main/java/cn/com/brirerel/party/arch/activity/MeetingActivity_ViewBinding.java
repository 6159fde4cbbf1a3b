/*
 * Wires MeetingActivity's annotated view fields to views under a root view and routes add-button
 * clicks to onViewClicked. The constructor looks up every required view; the add button is first
 * kept as a plain View so unbind can clear its listener. unbind nulls all seven fields, detaches
 * that listener and refuses a second call.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class MeetingActivity_ViewBinding implements Unbinder {
  private MeetingActivity target;

  private View view2131296451;

  @UiThread
  public MeetingActivity_ViewBinding(MeetingActivity target) {
    // The window's decor view is the root, so every lookup searches the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingActivity_ViewBinding(final MeetingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the layout lacks the id, so
    // layout and fields must stay in step.
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    target.mLlToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'mLlToolbarLeft'", LinearLayout.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewPager.class);
    // The message names both the field and the click method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'mFabAdd' and method 'onViewClicked'");
    target.mFabAdd = Utils.castView(view, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
    view2131296451 = view;
    // Debouncing suppresses rapid repeat taps, so a double tap opens the create screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingActivity target = this.target;
    // Guards against unbinding twice; the target reference is dropped before fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarLeft = null;
    target.mLlToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mTabs = null;
    target.mContainer = null;
    target.mFabAdd = null;

    // Clearing the listener breaks the anonymous class's hold on the activity.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
