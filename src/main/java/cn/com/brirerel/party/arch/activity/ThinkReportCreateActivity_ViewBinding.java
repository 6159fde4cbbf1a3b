/*
 * Wires ThinkReportCreateActivity's annotated fields to views found by id under a root view; Utils
 * fails when a required view is missing or of the wrong type. Four views (the toolbar back area,
 * the time text, the submit button and the add-picture icon) also get a DebouncingOnClickListener
 * that forwards to onViewClicked. Those four are kept in fields so unbind can detach them. unbind
 * clears every bound field and listener and may run only once.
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

public class ThinkReportCreateActivity_ViewBinding implements Unbinder {
  private ThinkReportCreateActivity target;

  private View viewLlToolbarLeft;
  private View viewTvTime;
  private View viewStvSubmit;
  private View viewIvPicsAdd;

  @UiThread
  public ThinkReportCreateActivity_ViewBinding(ThinkReportCreateActivity target) {
    // Uses the window's decor view as root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThinkReportCreateActivity_ViewBinding(final ThinkReportCreateActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    // Found as a plain View first so the same reference can be kept for unbind, then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    viewLlToolbarLeft = view;
    // Forwards to onViewClicked, which switches on the view id. The listener captures target, so
    // it refers to the activity until cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvThinkReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_think_report_title, "field 'tvThinkReportTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'stvSubmit' and method 'onViewClicked'");
    target.stvSubmit = Utils.castView(view, R.id.stv_submit, "field 'stvSubmit'", SuperTextView.class);
    viewStvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pics_add, "field 'ivPicsAdd' and method 'onViewClicked'");
    target.ivPicsAdd = Utils.castView(view, R.id.iv_pics_add, "field 'ivPicsAdd'", ImageView.class);
    viewIvPicsAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLengthIndicate = Utils.findRequiredViewAsType(source, R.id.tv_length_indicate, "field 'tvLengthIndicate'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinkReportCreateActivity target = this.target;
    // A second call throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, which is why the activity null-checks progressBar.
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvThinkReportTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.stvSubmit = null;
    target.tvTitle = null;
    target.ivPicsAdd = null;
    target.rvPics = null;
    target.progressBar = null;
    target.etContent = null;
    target.tvLengthIndicate = null;
    target.etTitle = null;

    // Detaching the listeners drops their references to the activity.
    viewLlToolbarLeft.setOnClickListener(null);
    viewLlToolbarLeft = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewStvSubmit.setOnClickListener(null);
    viewStvSubmit = null;
    viewIvPicsAdd.setOnClickListener(null);
    viewIvPicsAdd = null;
  }
}
