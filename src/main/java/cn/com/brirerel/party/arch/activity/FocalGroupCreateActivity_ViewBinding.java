/*
 * Looks up the create screen's views under a root view, stores them in the activity's fields, and
 * routes clicks on the toolbar back area, the submit view and the add-picture view to the
 * activity's single onViewClicked method. The constructor must run after the activity's layout is
 * in place, since every lookup is required. unbind undoes the work exactly once, nulling the
 * activity's fields and detaching the three listeners.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public class FocalGroupCreateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private FocalGroupCreateActivity target;

  /**
   * Kept here so unbind can still detach the listener after it has nulled the activity's own field
   * for this view.
   */
  private View llToolbarLeftView;

  private View stvSubmitView;

  private View mIvPicsAddView;

  @UiThread
  public FocalGroupCreateActivity_ViewBinding(FocalGroupCreateActivity target) {
    // Uses the window's decor view as the search root, so this constructor only works once the
    // activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocalGroupCreateActivity_ViewBinding(final FocalGroupCreateActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Throws when the id is absent from the layout; the description text names the field and
    // method so the error points at what needed the view.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click views share this handler; the activity tells them apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tv_length_indicate = Utils.findRequiredViewAsType(source, R.id.tv_length_indicate, "field 'tv_length_indicate'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.metContent = Utils.findRequiredViewAsType(source, R.id.met_content, "field 'metContent'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'stvSubmit' and method 'onViewClicked'");
    target.stvSubmit = Utils.castView(view, R.id.stv_submit, "field 'stvSubmit'", SuperTextView.class);
    stvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvPicsRequestTag = Utils.findRequiredViewAsType(source, R.id.iv_pics_request_tag, "field 'mIvPicsRequestTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pics_add, "field 'mIvPicsAdd' and method 'onViewClicked'");
    target.mIvPicsAdd = Utils.castView(view, R.id.iv_pics_add, "field 'mIvPicsAdd'", ImageView.class);
    mIvPicsAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'mRvPics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocalGroupCreateActivity target = this.target;
    // A second call to unbind throws here instead of failing later on the already nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.llToolbarLeft = null;
    target.tv_length_indicate = null;
    target.mProgressBar = null;
    target.metContent = null;
    target.stvSubmit = null;
    target.etTitle = null;
    target.tvTime = null;
    target.mTvTitle = null;
    target.mIvPicsRequestTag = null;
    target.mIvPicsAdd = null;
    target.mRvPics = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a path back to it.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    stvSubmitView.setOnClickListener(null);
    stvSubmitView = null;
    mIvPicsAddView.setOnClickListener(null);
    mIvPicsAddView = null;
  }
}
