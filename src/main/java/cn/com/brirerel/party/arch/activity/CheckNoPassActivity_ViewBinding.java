/*
 * Binds the views of a CheckNoPassActivity layout to the activity's fields and sends clicks on the
 * toolbar's left icon, the left text and the submit text to the activity's single onViewClicked
 * handler. The constructor finds each view by id under a root view and fails at once if a view is
 * missing or has the wrong type. It keeps the three clickable views so that unbind can detach
 * their listeners. unbind may run only once: it nulls the activity fields and the listeners, and a
 * second call throws.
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

public class CheckNoPassActivity_ViewBinding implements Unbinder {
  private CheckNoPassActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the left icon; the two fields
   * below do the same for the left text and the submit view.
   */
  private View view2131296656;

  private View view2131297454;

  private View view2131297424;

  @UiThread
  public CheckNoPassActivity_ViewBinding(CheckNoPassActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckNoPassActivity_ViewBinding(final CheckNoPassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    view2131296656 = view;
    // The debouncing listener keeps rapid repeated taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metContent = Utils.findRequiredViewAsType(source, R.id.met_content, "field 'metContent'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckNoPassActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tv_submit = null;
    target.metContent = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the activity.
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
  }
}
