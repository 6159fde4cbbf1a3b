/*
 * Looks up the task-creation screen's views by resource id under a root view, casts each to its
 * expected class and stores it in the activity's fields. Clicks on five of them (toolbar back
 * area, time, assign-subordinate, add-picture and submit) all go to the activity's single
 * onViewClicked handler. Those clickable views are also kept here so unbind can later detach their
 * listeners. The object must be built after the activity's layout is inflated, and unbind may run
 * only once; it nulls both the activity fields and the kept view references.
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

public class TaskPublishCreateActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private TaskPublishCreateActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners; the activity field
     * holds the same view cast to its type.
     */
    private View llToolbarLeftView;
    private View tvTimeView;
    private View tvAssignSubordinateView;
    private View ivPicsAddView;
    private View stvSubmitView;

    @UiThread
    public TaskPublishCreateActivity_ViewBinding(TaskPublishCreateActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskPublishCreateActivity_ViewBinding(final TaskPublishCreateActivity target, View source) {
        // Each findRequiredView or findRequiredViewAsType call throws when the id is absent under
        // source or the view is not of the requested class, so a layout missing any of these ids
        // fails here rather than later with a null field.
        this.target = target;

        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        View view;
        // Clickable views are fetched as a plain View first and cast separately, so one reference
        // can be kept for listener removal and another stored in the typed activity field.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        llToolbarLeftView = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables on the next
        // main-thread pass, so a quick double tap calls onViewClicked once; the handler tells the
        // five views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.etTaskName = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'etTaskName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assign_subordinate, "field 'tvAssignSubordinate' and method 'onViewClicked'");
        target.tvAssignSubordinate = Utils.castView(view, R.id.tv_assign_subordinate, "field 'tvAssignSubordinate'", TextView.class);
        tvAssignSubordinateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_pics_add, "field 'ivPicsAdd' and method 'onViewClicked'");
        target.ivPicsAdd = Utils.castView(view, R.id.iv_pics_add, "field 'ivPicsAdd'", ImageView.class);
        ivPicsAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.stv_submit, "field 'stvSubmit' and method 'onViewClicked'");
        // The submit control must be a SuperTextView from the external library; castView fails if
        // the layout uses another class under this id.
        target.stvSubmit = Utils.castView(view, R.id.stv_submit, "field 'stvSubmit'", SuperTextView.class);
        stvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLengthIndicate = Utils.findRequiredViewAsType(source, R.id.tv_length_indicate, "field 'tvLengthIndicate'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvAssignSubordinate = Utils.findRequiredViewAsType(source, R.id.rv_assign_subordinate, "field 'rvAssignSubordinate'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target and nulling the field first makes any later unbind call throw instead of
        // touching the activity again.
        TaskPublishCreateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, activity code that reads these fields gets null.
        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.llToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.etTaskName = null;
        target.tvTime = null;
        target.tvAssignSubordinate = null;
        target.etContent = null;
        target.ivPicsAdd = null;
        target.rvPics = null;
        target.progressBar = null;
        target.stvSubmit = null;
        target.tvLengthIndicate = null;
        target.tvTitle = null;
        target.rvAssignSubordinate = null;

        // The anonymous listeners capture the activity, so removing them from the views breaks
        // that reference; each kept view field is then dropped too.
        llToolbarLeftView.setOnClickListener(null);
        llToolbarLeftView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvAssignSubordinateView.setOnClickListener(null);
        tvAssignSubordinateView = null;
        ivPicsAddView.setOnClickListener(null);
        ivPicsAddView = null;
        stvSubmitView.setOnClickListener(null);
        stvSubmitView = null;
    }
}
