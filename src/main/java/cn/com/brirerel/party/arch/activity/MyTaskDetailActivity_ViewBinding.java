/*
 * Links MyTaskDetailActivity's fields to views in its layout and sends clicks on the back area and
 * the finish button to onViewClicked. The constructor looks each id up under a root view and
 * assigns it to the matching field. The back area and the finish button also get click listeners.
 * unbind reverses every assignment and listener; it may run only once per binding.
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

import com.allen.library.SuperTextView;

public class MyTaskDetailActivity_ViewBinding implements Unbinder {
  private MyTaskDetailActivity target;

  private View llToolbarLeftView;

  private View stvTaskFinishView;

  @UiThread
  public MyTaskDetailActivity_ViewBinding(MyTaskDetailActivity target) {
    // With no root given, views are searched under the activity window's decor view, which covers
    // the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskDetailActivity_ViewBinding(final MyTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is not present
    // under source.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    // Views with a click handler are fetched first and then cast, so the same View can be kept for
    // removing its listener in unbind.
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // DebouncingOnClickListener stops rapid repeat taps from calling onViewClicked more than once.
    // It passes the clicked view, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are found and type-checked in one step, because they need no listener.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    target.tvContentTag = Utils.findRequiredViewAsType(source, R.id.tv_content_tag, "field 'tvContentTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_task_finish, "field 'stvTaskFinish' and method 'onViewClicked'");
    target.stvTaskFinish = Utils.castView(view, R.id.stv_task_finish, "field 'stvTaskFinish'", SuperTextView.class);
    stvTaskFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskDetailActivity target = this.target;
    // A second unbind throws, because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvTaskName = null;
    target.tvTaskTime = null;
    target.tvContentTag = null;
    target.tvContent = null;
    target.rvPics = null;
    target.stvTaskFinish = null;
    target.rvFile = null;

    // Listeners are removed so the views no longer keep a reference to the activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    stvTaskFinishView.setOnClickListener(null);
    stvTaskFinishView = null;
  }
}
