/*
 * Binds the views of HeartTalkCreateActivity by id and sends clicks from six of them to
 * onViewClicked, then undoes all of it in unbind. For each view, the constructor looks it up in
 * source, casts it to the field's type and assigns it into the activity; a missing required view
 * fails with the given description. The clickable views are also kept in private fields so that
 * unbind can detach their listeners. unbind works once, because it clears target, and a second
 * call throws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

import com.allen.library.SuperTextView;

public class HeartTalkCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private HeartTalkCreateActivity target;

  /**
   * This and the following View fields are kept only so unbind can remove their click listeners.
   */
  private View llToolbarLeftView;

  private View tvTimeView;

  private View rlTalkerAddView;

  private View rlTalkedAddView;

  private View stvSubmitView;

  private View ivPicsAddView;

  @UiThread
  public HeartTalkCreateActivity_ViewBinding(HeartTalkCreateActivity target) {
    // Binds against the activity's window decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartTalkCreateActivity_ViewBinding(final HeartTalkCreateActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener forwards each accepted click to onViewClicked, the single handler
    // that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_talker_add, "field 'rlTalkerAdd' and method 'onViewClicked'");
    target.rlTalkerAdd = Utils.castView(view, R.id.rl_talker_add, "field 'rlTalkerAdd'", RelativeLayout.class);
    rlTalkerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTalker = Utils.findRequiredViewAsType(source, R.id.rv_talker, "field 'rvTalker'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_talked_add, "field 'rlTalkedAdd' and method 'onViewClicked'");
    target.rlTalkedAdd = Utils.castView(view, R.id.rl_talked_add, "field 'rlTalkedAdd'", RelativeLayout.class);
    rlTalkedAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTalked = Utils.findRequiredViewAsType(source, R.id.rv_talked, "field 'rvTalked'", RecyclerView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'stvSubmit' and method 'onViewClicked'");
    target.stvSubmit = Utils.castView(view, R.id.stv_submit, "field 'stvSubmit'", SuperTextView.class);
    stvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pics_add, "field 'ivPicsAdd' and method 'onViewClicked'");
    target.ivPicsAdd = Utils.castView(view, R.id.iv_pics_add, "field 'ivPicsAdd'", ImageView.class);
    ivPicsAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLengthIndicate = Utils.findRequiredViewAsType(source, R.id.tv_length_indicate, "field 'tvLengthIndicate'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.etTalkTitle = Utils.findRequiredViewAsType(source, R.id.et_talk_title, "field 'etTalkTitle'", EditText.class);
    target.etTalkSite = Utils.findRequiredViewAsType(source, R.id.et_talk_site, "field 'etTalkSite'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartTalkCreateActivity target = this.target;
    // A cleared target means unbind already ran, and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views; code that reads them
    // later, such as the progressBar checks in the upload callbacks, sees null.
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvTime = null;
    target.rlTalkerAdd = null;
    target.rvTalker = null;
    target.rlTalkedAdd = null;
    target.rvTalked = null;
    target.rvPics = null;
    target.stvSubmit = null;
    target.ivPicsAdd = null;
    target.tvTitle = null;
    target.etContent = null;
    target.tvLengthIndicate = null;
    target.progressBar = null;
    target.etTalkTitle = null;
    target.etTalkSite = null;

    // Removing the listeners drops the anonymous click handlers, which hold the activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    rlTalkerAddView.setOnClickListener(null);
    rlTalkerAddView = null;
    rlTalkedAddView.setOnClickListener(null);
    rlTalkedAddView = null;
    stvSubmitView.setOnClickListener(null);
    stvSubmitView = null;
    ivPicsAddView.setOnClickListener(null);
    ivPicsAddView = null;
  }
}
