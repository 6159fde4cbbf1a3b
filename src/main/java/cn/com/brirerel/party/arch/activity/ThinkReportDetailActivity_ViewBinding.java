/*
 * Connects the activity's fields to views in its layout and sends taps on the back area and the
 * confirm button to onViewClicked. The one-argument constructor searches from the window's decor
 * view, and the two-argument one from any given root. unbind clears every field and both
 * listeners, and may be called only once.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

public class ThinkReportDetailActivity_ViewBinding implements Unbinder {
  private ThinkReportDetailActivity target;

  /**
   * Kept so unbind can detach the listener even after the activity's own fields are cleared.
   */
  private View llToolbarLeftView;
  private View tvConfirmView;

  @UiThread
  public ThinkReportDetailActivity_ViewBinding(ThinkReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThinkReportDetailActivity_ViewBinding(final ThinkReportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    // The description string is only used in the error message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener lets through one click at a time, so rapid double taps do not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContentTag = Utils.findRequiredViewAsType(source, R.id.tv_content_tag, "field 'tvContentTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
    target.tvPicsTag = Utils.findRequiredViewAsType(source, R.id.tv_pics_tag, "field 'tvPicsTag'", TextView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    // The confirm view is bound the same way as the back area and calls the same onViewClicked,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinkReportDetailActivity target = this.target;
    // A second call fails at once because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContentTag = null;
    target.tvContent = null;
    target.tvPicsTag = null;
    target.rvPics = null;
    target.tvConfirm = null;

    // Removing the listeners drops their reference to the activity as well as the view references.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
