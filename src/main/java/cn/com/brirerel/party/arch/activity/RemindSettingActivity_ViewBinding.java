/*
 * Wires the remind-settings screen's views to its activity. Each required view is looked up in the
 * source hierarchy, cast to its field's widget type and stored on the target. Every clickable one
 * also gets a debounced listener that forwards to the activity's single onViewClicked handler. The
 * binding keeps the target and each clickable view so that unbind can later null the activity's
 * fields and detach the listeners in one pass. The constructor must run after the activity's
 * layout is set, and unbind may be called only once.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

/**
 * Holds the bound activity plus one reference per view that received a click listener; the title
 * view is the only bound field without a listener, so it has no entry here.
 */
public class RemindSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind is
   * detected.
   */
  private RemindSettingActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other view fields below
   * serve the same role for their views.
   */
  private View view7f09018e;

  private View view7f0902f6;

  private View view7f0902eb;

  private View view7f09015b;

  private View view7f09016c;

  private View view7f090235;

  private View view7f090129;

  private View view7f09015a;

  private View view7f09016b;

  @UiThread
  public RemindSettingActivity_ViewBinding(RemindSettingActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the layout must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindSettingActivity_ViewBinding(final RemindSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted description in its message,
    // when the id is absent, so a layout missing any of these views fails at bind time rather than
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with a similar message if the
    // layout holds a different widget under this id.
    target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    view7f09018e = view;
    // Three toolbar views and six toggles all route to the same onViewClicked, which must tell
    // them apart by the clicked view's id; the debouncing listener drops further clicks until the
    // main thread has run the re-enable it posts after each accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft' and method 'onViewClicked'");
    target.mTvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'mLlToolbarLeft' and method 'onViewClicked'");
    target.mLlToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'mLlToolbarLeft'", LinearLayout.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title only needs findRequiredViewAsType, which combines lookup and cast in one call,
    // because it gets no click handler.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_party_meeting, "field 'mTbPartyMeeting' and method 'onViewClicked'");
    target.mTbPartyMeeting = Utils.castView(view, R.id.tb_party_meeting, "field 'mTbPartyMeeting'", ToggleButton.class);
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_branch_meeting, "field 'mTbBranchMeeting' and method 'onViewClicked'");
    target.mTbBranchMeeting = Utils.castView(view, R.id.tb_branch_meeting, "field 'mTbBranchMeeting'", ToggleButton.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_party_course, "field 'mTbPartyCourse' and method 'onViewClicked'");
    target.mTbPartyCourse = Utils.castView(view, R.id.tb_party_course, "field 'mTbPartyCourse'", ToggleButton.class);
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_party_activity, "field 'mTbPartyActivity' and method 'onViewClicked'");
    target.mTbPartyActivity = Utils.castView(view, R.id.tb_party_activity, "field 'mTbPartyActivity'", ToggleButton.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_heart_talk, "field 'mTbHeartTalk' and method 'onViewClicked'");
    target.mTbHeartTalk = Utils.castView(view, R.id.tb_heart_talk, "field 'mTbHeartTalk'", ToggleButton.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_remind, "field 'tbRemind' and method 'onViewClicked'");
    target.tbRemind = Utils.castView(view, R.id.tb_remind, "field 'tbRemind'", ToggleButton.class);
    view7f09016b = view;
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
    RemindSettingActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so calling again throws instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops holding the activity.
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarLeft = null;
    target.mLlToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mTbPartyMeeting = null;
    target.mTbBranchMeeting = null;
    target.mTbPartyCourse = null;
    target.mTbPartyActivity = null;
    target.mTbHeartTalk = null;
    target.tbRemind = null;

    // Each listener is removed before its reference is dropped, so these views, if something else
    // keeps them alive, no longer call back into the activity.
    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
  }
}
