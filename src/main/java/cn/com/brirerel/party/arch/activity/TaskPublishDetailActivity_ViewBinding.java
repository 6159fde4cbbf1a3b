/*
 * Binds the task-detail screen's views by id into the activity's fields, casting each to its
 * expected class. Clicks on the toolbar back area, the modify button and the receipt button all go
 * to the activity's onViewClicked. Those three clickable views are also held here so unbind can
 * detach their listeners. The object must be built after the layout is set and unbound only once;
 * unbind clears the activity's fields and the held views.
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

public class TaskPublishDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which is how a repeated unbind is detected.
     */
    private TaskPublishDetailActivity target;

    private View llToolbarLeftView;
    private View tvConfirmView;
    private View tvSeeDetailView;

    @UiThread
    public TaskPublishDetailActivity_ViewBinding(TaskPublishDetailActivity target) {
        // Searches from the window decor view, so lookups cover the whole window once the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskPublishDetailActivity_ViewBinding(final TaskPublishDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or, for the typed calls,
        // if the view has another class.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        llToolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
        target.tvBranchAssign = Utils.findRequiredViewAsType(source, R.id.tv_branch_assign, "field 'tvBranchAssign'", TextView.class);
        target.tvBranchFinish = Utils.findRequiredViewAsType(source, R.id.tv_branch_finish, "field 'tvBranchFinish'", TextView.class);
        target.tvContentTag = Utils.findRequiredViewAsType(source, R.id.tv_content_tag, "field 'tvContentTag'", TextView.class);
        // The layout must use SpannableFoldTextView under this id to match the activity field's
        // type.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
        target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // The debouncing listener collapses a click that arrives before it re-enables into the
        // earlier one, which helps keep a double tap from opening the create screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tvSeeDetail' and method 'onViewClicked'");
        target.tvSeeDetail = Utils.castView(view, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
        tvSeeDetailView = view;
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
        // Taking target and nulling the field before clearing makes a second call fail at once.
        TaskPublishDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, so activity code that runs after unbind
        // must not touch them.
        target.llToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvTaskName = null;
        target.tvTaskTime = null;
        target.tvBranchAssign = null;
        target.tvBranchFinish = null;
        target.tvContentTag = null;
        target.tvContent = null;
        target.rvPics = null;
        target.tvConfirm = null;
        target.tvSeeDetail = null;
        target.rvFile = null;

        // The listeners hold the final target captured in the constructor; removing them frees the
        // activity from the views.
        llToolbarLeftView.setOnClickListener(null);
        llToolbarLeftView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvSeeDetailView.setOnClickListener(null);
        tvSeeDetailView = null;
    }
}
