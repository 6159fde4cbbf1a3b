/*
 * Connects the WorkPlanDetailActivity layout's views to that activity's fields, sends clicks on
 * the three back controls to its onViewClicked, and reverses all of this in unbind. Each required
 * view is looked up in the source tree and cast to its field's type. The three clickable views are
 * also kept in private fields so their listeners can be removed later. unbind may run only once
 * per instance.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class WorkPlanDetailActivity_ViewBinding implements Unbinder {
    private WorkPlanDetailActivity target;

    @UiThread
    public WorkPlanDetailActivity_ViewBinding(WorkPlanDetailActivity target) {
        // The decor view is the lookup root, so setContentView must have run first, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkPlanDetailActivity_ViewBinding(final WorkPlanDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming both the field and the method, if the id is not in the tree, then checks
        // the view's type in castView.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onViewClicked'");
        target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
        // Kept because the local variable is reused for each lookup and unbind needs each view to
        // detach its listener.
        view2131296656 = view;
        // The debouncing listener ignores repeat clicks in quick succession; all three listeners
        // call the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft' and method 'onViewClicked'");
        target.mTvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
        view2131297454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'mLlToolbarLeft' and method 'onViewClicked'");
        target.mLlToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'mLlToolbarLeft'", LinearLayout.class);
        view2131296761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views get no listeners, so they are only cast and assigned, and unbind just
        // nulls them.
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WorkPlanDetailActivity target = this.target;
        // The target is already null after a first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvToolbarLeft = null;
        target.mTvToolbarLeft = null;
        target.mLlToolbarLeft = null;
        target.mTvToolbarTitle = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mProgressBar = null;

        // The anonymous listeners capture the final target, so they are detached as well to break
        // the link from the views back to the activity.
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
        view2131297454.setOnClickListener(null);
        view2131297454 = null;
        view2131296761.setOnClickListener(null);
        view2131296761 = null;
    }

    private View view2131296656;
    private View view2131297454;
    private View view2131296761;
}
