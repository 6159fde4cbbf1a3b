/*
 * Fills seven view fields of ActivitiesCreateActivity (toolbar icon, text, container and title, a
 * list, a new-item label and a progress bar) from a root view, and sets them all back to null on
 * unbind. The one-argument constructor uses the activity window's decor view as that root.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class ActivitiesCreateActivity_ViewBinding implements Unbinder {
    private ActivitiesCreateActivity target;

    @UiThread
    public ActivitiesCreateActivity_ViewBinding(ActivitiesCreateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitiesCreateActivity_ViewBinding(ActivitiesCreateActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing or the view has another type it throws,
        // naming the field in the message, so binding stops at the first bad view.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvActivitiesNew = Utils.findRequiredViewAsType(source, R.id.tv_activities_new, "field 'tvActivitiesNew'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitiesCreateActivity target = this.target;
        if (target == null) {
            // Guards against a double unbind; the target is dropped below so a repeated call
            // reaches this branch.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity holding views after unbind.
        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.llToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.recyclerView = null;
        target.tvActivitiesNew = null;
        target.progressBar = null;
    }
}
