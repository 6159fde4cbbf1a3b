/*
 * Fills StudyNoteActivity's view fields with views looked up by id under a root view, and makes a
 * tap on the toolbar's back area call onViewClicked. The one-argument constructor uses the
 * window's decor view as that root, and unbind undoes every assignment and the listener.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class StudyNoteActivity_ViewBinding implements Unbinder {
  private StudyNoteActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View llToolbarLeftView;

  @UiThread
  public StudyNoteActivity_ViewBinding(StudyNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyNoteActivity_ViewBinding(final StudyNoteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so finish is not triggered twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyNoteActivity target = this.target;
    // A second unbind throws instead of silently passing. The activity calls it once, in
    // onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.recyclerView = null;
    target.llToolbarLeft = null;
    target.mProgressBar = null;
    target.mRefreshLayout = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
