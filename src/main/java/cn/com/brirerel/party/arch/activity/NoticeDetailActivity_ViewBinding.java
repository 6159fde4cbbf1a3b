/*
 * Binds NoticeDetailActivity's toolbar, list and progress bar views, all found under one root
 * view. Each of the three toolbar-left views gets a debouncing click listener that forwards to
 * onViewClicked. Those views are also kept in fields so unbind can remove the listeners. unbind
 * nulls the six view fields on the activity and throws IllegalStateException if it is called a
 * second time.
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

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private NoticeDetailActivity target;

  /**
   * Holds the iv_toolbar_left view so its listener can be removed in unbind.
   */
  private View view7f090190;

  /**
   * Holds the tv_toolbar_left view for the same cleanup.
   */
  private View view7f0904ae;

  /**
   * Holds the ll_toolbar_left view for the same cleanup.
   */
  private View view7f0901f9;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Uses the window's decor view, so the ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, so the same object serves as the mIvToolbarLeft field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onViewClicked'");
    target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    view7f090190 = view;
    // Debounces rapid repeated clicks and passes the clicked view on, and onViewClicked branches
    // on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft' and method 'onViewClicked'");
    target.mTvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    view7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'mLlToolbarLeft' and method 'onViewClicked'");
    target.mLlToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'mLlToolbarLeft'", LinearLayout.class);
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // The list view is looked up by the id recyclerView and must be a RecyclerView, or this
    // throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarLeft = null;
    target.mLlToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;

    // Removing the listeners releases their references to the activity before the stored views are
    // dropped.
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
  }
}
