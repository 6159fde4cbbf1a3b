/*
 * Binds eleven views of OrganizationSelectActivity to its fields and routes clicks on four of them
 * to its onViewClicked. Each clickable view is also kept in a field of this class so that unbind
 * can detach its listener. Lookups throw if an id is missing or has the wrong type, so the layout
 * must contain all eleven views. After unbind, the target's view fields are null and a second
 * unbind throws.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class OrganizationSelectActivity_ViewBinding implements Unbinder {
  private OrganizationSelectActivity target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View llToolbarLeftView;

  private View tvSelectAllView;

  private View tvBottomConfirmView;

  private View rlSearchView;

  @UiThread
  public OrganizationSelectActivity_ViewBinding(OrganizationSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationSelectActivity_ViewBinding(final OrganizationSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // For views that also take a click, the error text names both the field and the method, so a
    // missing id shows which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap on confirm or
    // back does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call one handler, which switches on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectedManNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_man_num, "field 'tvSelectedManNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_confirm, "field 'tvBottomConfirm' and method 'onViewClicked'");
    target.tvBottomConfirm = Utils.castView(view, R.id.tv_bottom_confirm, "field 'tvBottomConfirm'", TextView.class);
    tvBottomConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMan = Utils.findRequiredViewAsType(source, R.id.rv_man, "field 'rvMan'", RecyclerView.class);
    target.tvManNum = Utils.findRequiredViewAsType(source, R.id.tv_man_num, "field 'tvManNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_container, "field 'rlBottomContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationSelectActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of acting on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvSelectAll = null;
    target.tvSelectedManNum = null;
    target.tvBottomConfirm = null;
    target.rvMan = null;
    target.tvManNum = null;
    target.rlSearch = null;
    target.rlBottomContainer = null;

    // Removing the listeners stops these views from keeping the anonymous classes, and through
    // them the activity, reachable.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvBottomConfirmView.setOnClickListener(null);
    tvBottomConfirmView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
