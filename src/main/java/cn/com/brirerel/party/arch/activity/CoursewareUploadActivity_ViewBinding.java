/*
 * Connects CoursewareUploadActivity's fields to views under a root view and sends clicks on the
 * submit button and the three toolbar back views to its single onViewClicked. Construction binds;
 * unbind, allowed only once, clears the seven fields and removes the four click listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class CoursewareUploadActivity_ViewBinding implements Unbinder {
  private CoursewareUploadActivity target;

  /**
   * Clickable views are held here, separate from the target's fields, so unbind can still reach
   * them after nulling those fields.
   */
  private View viewIvToolbarLeft;

  private View viewTvSubmit;

  private View viewTvToolbarLeft;

  private View viewLlToolbarLeft;

  @UiThread
  public CoursewareUploadActivity_ViewBinding(CoursewareUploadActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursewareUploadActivity_ViewBinding(final CoursewareUploadActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with a message naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onViewClicked'");
    target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // Submit shares onViewClicked with the back views, so that method must tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Each clickable view gets its own debouncing listener, which filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The lookup checks the view's class as well as its presence, failing on a view of another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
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
    CoursewareUploadActivity target = this.target;
    // Calling unbind twice throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so any later access must expect that.
    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mTvSubmit = null;
    target.mRecyclerView = null;
    target.progressBar = null;
    target.mTvToolbarLeft = null;
    target.mLlToolbarLeft = null;

    // Each saved view loses its listener and is then dropped, so no view keeps a path back to the
    // activity.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvToolbarLeft.setOnClickListener(null);
    viewTvToolbarLeft = null;
    viewLlToolbarLeft.setOnClickListener(null);
    viewLlToolbarLeft = null;
  }
}
