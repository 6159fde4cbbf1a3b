/*
 * Connects HeartTalkActivity's annotated fields to their views inside a source view, which
 * defaults to the window's decor view. It sends clicks on the toolbar-left area and the add button
 * to onViewClicked. unbind nulls those fields and removes both listeners, and it may run only
 * once.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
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

public class HeartTalkActivity_ViewBinding implements Unbinder {
  private HeartTalkActivity target;

  private View llToolbarLeftView;

  private View fabAddView;

  @UiThread
  public HeartTalkActivity_ViewBinding(HeartTalkActivity target) {
    // Using the decor view as the root means the whole window is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartTalkActivity_ViewBinding(final HeartTalkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in the description if the
    // layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    // Kept so unbind can still remove the listener after the activity's field is cleared.
    llToolbarLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvHeartTalk = Utils.findRequiredViewAsType(source, R.id.rv_heart_talk, "field 'rvHeartTalk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onViewClicked'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartTalkActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.rvHeartTalk = null;
    target.fabAdd = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.srl = null;
    target.progressBar = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the click callbacks.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
