/*
 * Connects the fragment's annotated toolbar fields to views found in the source view, and clears
 * them again on unbind. Unbind may be called only once; a second call throws. The fragment binds
 * in initViews and unbinds in onDestroyView.
 */
package cn.com.brirerel.party.arch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class TodoActivitiesRecFragment_ViewBinding implements Unbinder {
  private TodoActivitiesRecFragment target;

  @UiThread
  public TodoActivitiesRecFragment_ViewBinding(TodoActivitiesRecFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or has a different view type,
    // naming the field in the message.
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoActivitiesRecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above and
    // throws instead of silently running again.
    this.target = null;

    target.ivConfirm = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
  }
}
