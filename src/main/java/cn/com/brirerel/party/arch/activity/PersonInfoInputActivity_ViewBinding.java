/*
 * Connects PersonInfoInputActivity's fields to its views. The back icon, the back text and the
 * confirm text get debounced listeners that all call onViewClicked, and those three views are kept
 * here so unbind can detach their listeners. The title and the MaterialEditText are only assigned.
 * unbind clears everything once.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binds the views of PersonInfoInputActivity and routes the back and confirm clicks to
 * onViewClicked.
 */
public class PersonInfoInputActivity_ViewBinding implements Unbinder {
  private PersonInfoInputActivity target;

  /**
   * This and the next two fields are kept only so that unbind can remove the listeners.
   */
  private View ivToolbarLeftView;

  private View tvToolbarLeftView;

  private View tvConfirmView;

  @UiThread
  public PersonInfoInputActivity_ViewBinding(PersonInfoInputActivity target) {
    // Looks up under the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoInputActivity_ViewBinding(final PersonInfoInputActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing, and the message names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener drops further clicks until the first is handled, so a quick double
    // tap does not confirm or go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, which has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Confirm also reaches onViewClicked, so reading metContent is up to that method.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field is only assigned, with no listener attached.
    target.metContent = Utils.findRequiredViewAsType(source, R.id.met_content, "field 'metContent'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoInputActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvConfirm = null;
    target.metContent = null;

    // Removing the listeners stops the views from keeping listeners that hold the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
