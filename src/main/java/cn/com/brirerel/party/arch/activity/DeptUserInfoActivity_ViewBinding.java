/*
 * Looks up each view field of DeptUserInfoActivity by id and sets the field, and wires the
 * toolbar's left area to onViewClicked. unbind reverses both steps. The activity keeps the
 * Unbinder returned by ButterKnife.bind in onCreate and calls unbind in onDestroy.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class DeptUserInfoActivity_ViewBinding implements Unbinder {
  private DeptUserInfoActivity target;

  /**
   * Kept only so that unbind can detach the click listener from it.
   */
  private View viewToolbarLeft;

  @UiThread
  public DeptUserInfoActivity_ViewBinding(DeptUserInfoActivity target) {
    // Searches the activity's whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeptUserInfoActivity_ViewBinding(final DeptUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    viewToolbarLeft = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself through a posted
    // runnable, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPartyEnterDate = Utils.findRequiredViewAsType(source, R.id.tv_party_enter_date, "field 'tvPartyEnterDate'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvPartyDuty = Utils.findRequiredViewAsType(source, R.id.tv_party_duty, "field 'tvPartyDuty'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first means a second unbind call throws instead of silently clearing again.
    DeptUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views from the activity, which is why the activity's
    // callbacks null-check progressBar.
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.llToolbarLeft = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvNation = null;
    target.tvXueli = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvPartyEnterDate = null;
    target.tvOrg = null;
    target.tvPartyDuty = null;
    target.mRefreshLayout = null;
    target.progressBar = null;

    // The listener is removed because it captures the activity and would otherwise keep a
    // reference to it through the view.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
  }
}
