/*
 * Connects CoursewareDetailActivity's annotated fields to views found under a root view and routes
 * clicks on the three toolbar back views to its onViewClicked. Construction does all the binding,
 * and unbind undoes it exactly once by clearing the fields and the click listeners. The activity
 * stores the Unbinder returned by ButterKnife.bind and calls unbind in onDestroy.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

import com.tencent.liteav.demo.play.SuperPlayerView;

public class CoursewareDetailActivity_ViewBinding implements Unbinder {
  private CoursewareDetailActivity target;

  /**
   * Clickable views are kept apart from the target's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View viewIvToolbarLeft;

  private View viewTvToolbarLeft;

  private View viewLlToolbarLeft;

  @UiThread
  public CoursewareDetailActivity_ViewBinding(CoursewareDetailActivity target) {
    // Binding from an activity searches its window's decor view, which holds the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursewareDetailActivity_ViewBinding(final CoursewareDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id raises an exception naming the field and method, here and for
    // each required view below.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onViewClicked'");
    target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // The lookup also checks the view's class, so a layout holding another type under this id
    // fails here.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.superPlayerView, "field 'mSuperPlayerView'", SuperPlayerView.class);
    target.mLayoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'mLayoutPlayer'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft' and method 'onViewClicked'");
    target.mTvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    viewTvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'mLlToolbarLeft' and method 'onViewClicked'");
    target.mLlToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'mLlToolbarLeft'", LinearLayout.class);
    viewLlToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursewareDetailActivity target = this.target;
    // A second unbind fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected; the activity must not use them afterwards,
    // which is why onDestroy works with the player before unbinding.
    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mSuperPlayerView = null;
    target.mLayoutPlayer = null;
    target.mRecycler = null;
    target.mLayoutToolbar = null;
    target.mProgressBar = null;
    target.mTvToolbarLeft = null;
    target.mLlToolbarLeft = null;

    // Listeners are removed through the saved references because the target fields were just
    // cleared.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewTvToolbarLeft.setOnClickListener(null);
    viewTvToolbarLeft = null;
    viewLlToolbarLeft.setOnClickListener(null);
    viewLlToolbarLeft = null;
  }
}
