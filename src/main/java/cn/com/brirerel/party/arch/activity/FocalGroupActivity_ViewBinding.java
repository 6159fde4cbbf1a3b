/*
 * Binds the activity's view fields and click handlers to views found by id under a root view, and
 * undoes all of it in unbind. The two clickable views forward clicks to onViewClicked through
 * debouncing listeners, and they are kept so unbind can detach them. unbind may run only once,
 * because target being null marks a cleared binding.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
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

public class FocalGroupActivity_ViewBinding implements Unbinder {
    private FocalGroupActivity target;
    /**
     * Kept only so that unbind can remove this view's listener.
     */
    private View llToolbarLeftClick;
    private View fabAddClick;

    @UiThread
    public FocalGroupActivity_ViewBinding(FocalGroupActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FocalGroupActivity_ViewBinding(final FocalGroupActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong class throws, and the error message names the
        // quoted field.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Views that take both a field and a click are found once, then cast and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        llToolbarLeftClick = view;
        // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onViewClicked'");
        target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
        fabAddClick = view;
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
        FocalGroupActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Code in the activity that runs after this must not use these fields; the null checks in
        // startWaiting and endWaiting cover that case.
        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.recyclerView = null;
        target.llToolbarLeft = null;
        target.mSwipeRefreshLayout = null;
        target.mProgressBar = null;
        target.fabAdd = null;

        // Detaching the listeners stops the views from holding closures that refer to the
        // activity.
        llToolbarLeftClick.setOnClickListener(null);
        llToolbarLeftClick = null;
        fabAddClick.setOnClickListener(null);
        fabAddClick = null;
    }
}
