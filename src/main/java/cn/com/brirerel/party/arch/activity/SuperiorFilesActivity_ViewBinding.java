/*
 * Binds the views of the superior files list screen to the activity's fields and wires the back
 * button to close the screen. The constructor finds each view by id in the source view, fails when
 * one is missing, and stores it on the activity. unbind clears those fields and the click
 * listener, and can run only once per binding.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class SuperiorFilesActivity_ViewBinding implements Unbinder {
  private SuperiorFilesActivity target;

  private View llToolbarLeftView;

  @UiThread
  public SuperiorFilesActivity_ViewBinding(SuperiorFilesActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperiorFilesActivity_ViewBinding(final SuperiorFilesActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.rvSuperiorFiles = Utils.findRequiredViewAsType(source, R.id.rv_superior_files, "field 'rvSuperiorFiles'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperiorFilesActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.rvSuperiorFiles = null;
    target.srl = null;

    // The listener is removed from the view itself, which is why that view is kept in a separate
    // field.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
