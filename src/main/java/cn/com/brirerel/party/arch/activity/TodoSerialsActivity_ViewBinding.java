package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class TodoSerialsActivity_ViewBinding implements Unbinder {
  private TodoSerialsActivity target;

  @UiThread
  public TodoSerialsActivity_ViewBinding(TodoSerialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodoSerialsActivity_ViewBinding(TodoSerialsActivity target, View source) {
    this.target = target;

    target.flFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'flFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoSerialsActivity target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFragmentContainer = null;
  }
}
