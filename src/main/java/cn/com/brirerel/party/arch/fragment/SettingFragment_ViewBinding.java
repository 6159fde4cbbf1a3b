/*
 * Wires SettingFragment's annotated fields to views found under a given root view and sends clicks
 * on eleven of them to onViewClicked. Four more fields (name, role text, badge and refresh layout)
 * are bound without a listener. unbind reverses both steps. It may run only once per binding,
 * because it clears its target first and throws if called again.
 */
package cn.com.brirerel.party.arch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

import com.allen.library.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind call is detected.
   */
  private SettingFragment target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener after the
   * fragment's fields are nulled.
   */
  private View view2131297378;

  private View view2131297076;

  private View view2131297080;

  private View view2131297084;

  private View view2131297085;

  private View view2131297074;

  private View view2131297087;

  private View view2131297086;

  private View view2131296558;

  private View view2131297413;

  private View view2131297075;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_personal_info, "field 'tvPersonalInfo' and method 'onViewClicked'");
    target.tvPersonalInfo = Utils.castView(view, R.id.tv_personal_info, "field 'tvPersonalInfo'", TextView.class);
    view2131297378 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait' and method 'onViewClicked'");
    target.ivHeadPortrait = Utils.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only, so no view is kept for listener removal.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_app_share, "field 'stvAppShare' and method 'onViewClicked'");
    target.stvAppShare = Utils.castView(view, R.id.stv_app_share, "field 'stvAppShare'", SuperTextView.class);
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_my_history, "field 'stvMyHistory' and method 'onViewClicked'");
    target.stvMyHistory = Utils.castView(view, R.id.stv_my_history, "field 'stvMyHistory'", SuperTextView.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Role text is display only and gets no listener.
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_my_org, "field 'stvMyOrg' and method 'onViewClicked'");
    target.stvMyOrg = Utils.castView(view, R.id.stv_my_org, "field 'stvMyOrg'", SuperTextView.class);
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_enterprise, "field 'stvEnterprise' and method 'onViewClicked'");
    target.stvEnterprise = Utils.castView(view, R.id.stv_enterprise, "field 'stvEnterprise'", SuperTextView.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Badge image is display only; its visibility is set from the user's party status.
    target.ivHeadDuty = Utils.findRequiredViewAsType(source, R.id.iv_head_duty, "field 'ivHeadDuty'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.stv_my_download, "field 'stvMyDownload' and method 'onViewClicked'");
    target.stvMyDownload = Utils.castView(view, R.id.stv_my_download, "field 'stvMyDownload'", SuperTextView.class);
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_app_about, "field 'stvAppAbout' and method 'onViewClicked'");
    target.stvAppAbout = Utils.castView(view, R.id.stv_app_about, "field 'stvAppAbout'", SuperTextView.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_app_feedback, "field 'stvAppFeedback' and method 'onViewClicked'");
    target.stvAppFeedback = Utils.castView(view, R.id.stv_app_feedback, "field 'stvAppFeedback'", SuperTextView.class);
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_my_report, "field 'stvMyReport' and method 'onViewClicked'");
    target.stvMyReport = Utils.castView(view, R.id.stv_my_report, "field 'stvMyReport'", SuperTextView.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener; the fragment attaches its own refresh listener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of running twice.
    this.target = null;

    // Nulling the fragment's fields means code in the fragment must not touch these views after
    // unbind.
    target.tvPersonalInfo = null;
    target.tvSetting = null;
    target.ivHeadPortrait = null;
    target.tvName = null;
    target.stvAppShare = null;
    target.stvMyHistory = null;
    target.tvPost = null;
    target.stvMyOrg = null;
    target.stvEnterprise = null;
    target.ivHeadDuty = null;
    target.stvMyDownload = null;
    target.stvAppAbout = null;
    target.stvAppFeedback = null;
    target.stvMyReport = null;
    target.refreshLayout = null;

    // Removing each listener stops the view from holding the fragment through the anonymous
    // listener after unbinding.
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
  }
}
