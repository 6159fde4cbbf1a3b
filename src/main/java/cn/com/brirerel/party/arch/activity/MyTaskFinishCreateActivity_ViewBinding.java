/*
 * Wires the views of the MyTaskFinishCreateActivity layout into the activity's fields and sends
 * clicks on three of them to its onViewClicked method. The constructor looks up each id under a
 * root view and casts it to the field's type. ButterKnife's Utils throws if a required id is
 * missing or has the wrong type. The three clickable views are also kept in this object's own
 * fields, so that unbind can detach their listeners later. unbind can succeed only once: it nulls
 * the target's view fields and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

import com.allen.library.SuperTextView;

public class MyTaskFinishCreateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it; that null is what lets a
   * repeated unbind be detected.
   */
  private MyTaskFinishCreateActivity target;

  /**
   * Holds the ll_toolbar_left view, kept only so unbind can remove its click listener.
   */
  private View view7f0901f9;

  /**
   * Holds the iv_pics_add view for the same listener cleanup.
   */
  private View view7f090165;

  /**
   * Holds the stv_submit view for the same listener cleanup.
   */
  private View view7f090348;

  @UiThread
  public MyTaskFinishCreateActivity_ViewBinding(MyTaskFinishCreateActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskFinishCreateActivity_ViewBinding(final MyTaskFinishCreateActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    // Fetched as a plain View first because the same object becomes both the llToolbarLeft field
    // and the click source; the checked cast to LinearLayout follows.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    view7f0901f9 = view;
    // The debouncing listener filters rapid repeated clicks, then forwards the clicked view so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pics_add, "field 'ivPicsAdd' and method 'onViewClicked'");
    target.ivPicsAdd = Utils.castView(view, R.id.iv_pics_add, "field 'ivPicsAdd'", ImageView.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The submit view must be a SuperTextView, or the cast below throws.
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'stvSubmit' and method 'onViewClicked'");
    target.stvSubmit = Utils.castView(view, R.id.stv_submit, "field 'stvSubmit'", SuperTextView.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLengthIndicate = Utils.findRequiredViewAsType(source, R.id.tv_length_indicate, "field 'tvLengthIndicate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskFinishCreateActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.etContent = null;
    target.ivPicsAdd = null;
    target.rvPics = null;
    target.progressBar = null;
    target.stvSubmit = null;
    target.tvLengthIndicate = null;
    target.tvTitle = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and then
    // the view reference itself is dropped.
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
  }
}
