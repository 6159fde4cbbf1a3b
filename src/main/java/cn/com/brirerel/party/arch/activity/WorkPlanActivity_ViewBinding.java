/*
 * Connects the views of a WorkPlanActivity layout to the activity's fields and sends clicks on
 * five of them to the activity's single onViewClicked method. unbind undoes all of that. The
 * constructor looks up each view by id in the source tree and casts it to its field's type. For
 * each clickable view it also keeps the view in a private field, so unbind can remove the listener
 * later. unbind may run only once per instance, because the first call clears the target and any
 * later call throws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

/**
 * Holds the bound activity from construction until unbind; the non-null target is also what marks
 * the bindings as still live.
 */
public class WorkPlanActivity_ViewBinding implements Unbinder {
    private WorkPlanActivity target;

    @UiThread
    public WorkPlanActivity_ViewBinding(WorkPlanActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set. Otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkPlanActivity_ViewBinding(final WorkPlanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is missing. The
        // description string names both the field and the click method, so that error points at
        // both bindings. castView then checks that the view has the field's type.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onViewClicked'");
        target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
        // The local variable is reused for every lookup, so each clickable view is saved in its
        // own field here for unbind to reach it later.
        view2131296656 = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession. All five
        // listeners call the same onViewClicked, which has to tell the views apart by id.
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
        view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'mIvConfirm' and method 'onViewClicked'");
        target.mIvConfirm = Utils.castView(view, R.id.iv_confirm, "field 'mIvConfirm'", ImageView.class);
        view2131296534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title has no click handler, so one call does the lookup and the cast, and the view
        // is not kept for unbind.
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_filter, "field 'mRlFilter' and method 'onViewClicked'");
        target.mRlFilter = Utils.castView(view, R.id.rl_filter, "field 'mRlFilter'", RelativeLayout.class);
        view2131296902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list, refresh layout, progress bar and filter label are only assigned, never given
        // listeners, so unbind only has to null them.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WorkPlanActivity target = this.target;
        // A second unbind arrives here with a null target and fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the guard above catches a repeat
        // call even if clearing fails partway.
        this.target = null;

        target.mIvToolbarLeft = null;
        target.mTvToolbarLeft = null;
        target.mLlToolbarLeft = null;
        target.mIvConfirm = null;
        target.mTvToolbarTitle = null;
        target.mRlFilter = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mProgressBar = null;
        target.mTvFilter = null;

        // Each anonymous listener holds the final target, so the listeners are detached as well as
        // the fields being cleared. Without this, a view that outlives the activity would still
        // reference it.
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
        view2131297454.setOnClickListener(null);
        view2131297454 = null;
        view2131296761.setOnClickListener(null);
        view2131296761 = null;
        view2131296534.setOnClickListener(null);
        view2131296534 = null;
        view2131296902.setOnClickListener(null);
        view2131296902 = null;
    }

    private View view2131296656;
    private View view2131297454;
    private View view2131296761;
    private View view2131296534;
    private View view2131296902;
}
