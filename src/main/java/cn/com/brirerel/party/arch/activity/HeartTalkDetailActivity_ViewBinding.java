/*
 * Connects HeartTalkDetailActivity's annotated fields to views in a layout. The constructor looks
 * up each id under a root view, casts the view to the field's type and stores it. It also attaches
 * debounced click listeners to the toolbar-left and confirm views, and both listeners call
 * onViewClicked. unbind reverses this by nulling every field and removing both listeners, and it
 * may be called only once.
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

public class HeartTalkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings are already
   * gone.
   */
  private HeartTalkDetailActivity target;

  /**
   * Kept so that unbind can detach the listeners from the same views they were set on.
   */
  private View llToolbarLeftView;
  private View tvConfirmView;

  @UiThread
  public HeartTalkDetailActivity_ViewBinding(HeartTalkDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartTalkDetailActivity_ViewBinding(final HeartTalkDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener filters rapid repeated clicks before passing the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvContentTag = Utils.findRequiredViewAsType(source, R.id.tv_content_tag, "field 'tvContentTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
    target.tvPicsTag = Utils.findRequiredViewAsType(source, R.id.tv_pics_tag, "field 'tvPicsTag'", TextView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.tvTalkTitle = Utils.findRequiredViewAsType(source, R.id.tv_talk_title, "field 'tvTalkTitle'", TextView.class);
    target.tvTalkTime = Utils.findRequiredViewAsType(source, R.id.tv_talk_time, "field 'tvTalkTime'", TextView.class);
    target.tvTalkSite = Utils.findRequiredViewAsType(source, R.id.tv_talk_site, "field 'tvTalkSite'", TextView.class);
    target.rvTalker = Utils.findRequiredViewAsType(source, R.id.rv_talker, "field 'rvTalker'", RecyclerView.class);
    target.rvTalked = Utils.findRequiredViewAsType(source, R.id.rv_talked, "field 'rvTalked'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartTalkDetailActivity target = this.target;
    // A second call throws because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvContentTag = null;
    target.tvContent = null;
    target.tvPicsTag = null;
    target.rvPics = null;
    target.tvTalkTitle = null;
    target.tvTalkTime = null;
    target.tvTalkSite = null;
    target.rvTalker = null;
    target.rvTalked = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous listener classes' reference to the activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
