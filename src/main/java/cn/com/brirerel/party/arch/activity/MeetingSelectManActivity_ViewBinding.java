/*
 * Finds the person-picker's views by id under a root view and stores them in the fields of
 * MeetingSelectManActivity. Four views, the cancel text, the search row, select-all and the bottom
 * confirm, also get listeners that call the activity's onViewClicked, which tells them apart by
 * view id. Those four views are kept here so unbind can detach their listeners after nulling every
 * bound field. A second unbind throws IllegalStateException, because target is already null by
 * then.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class MeetingSelectManActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; cleared by unbind, which uses null here to detect a repeated call.
     */
    private MeetingSelectManActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each one is set once in the
     * constructor.
     */
    private View view2131297454;
    private View view2131296931;
    private View view2131297411;
    private View view2131297194;

    @UiThread
    public MeetingSelectManActivity_ViewBinding(MeetingSelectManActivity target) {
        // The decor view is used as the root, so every id is searched for across the activity's
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingSelectManActivity_ViewBinding(final MeetingSelectManActivity target, View source) {
        // target is stored first, since unbind relies on it being non-null to detect a repeated
        // call.
        this.target = target;

        View view;
        // If the layout lacks a view with this id, findRequiredView fails with a message built
        // from the description naming both the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft' and method 'onViewClicked'");
        target.mTvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
        view2131297454 = view;
        // The debouncing listener drops a click that comes while an earlier one is still being
        // handled, so a double tap on cancel runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        // The search row is bound and clickable like the other three, and its click also goes to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onViewClicked'");
        target.mRlSearch = Utils.castView(view, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        view2131296931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvManNum = Utils.findRequiredViewAsType(source, R.id.tv_man_num, "field 'mTvManNum'", TextView.class);
        // Select-all is bound in every mode; the activity itself hides it in single-select mode.
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onViewClicked'");
        target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
        view2131297411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSelectedManNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_man_num, "field 'mTvSelectedManNum'", TextView.class);
        // Confirm's click reaches onViewClicked, which returns the current selection to the
        // caller.
        view = Utils.findRequiredView(source, R.id.tv_bottom_confirm, "field 'mTvBottomConfirm' and method 'onViewClicked'");
        target.mTvBottomConfirm = Utils.castView(view, R.id.tv_bottom_confirm, "field 'mTvBottomConfirm'", TextView.class);
        view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from here on are only stored and get no listener, so unbind does not track
        // them separately.
        target.mRlBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_container, "field 'mRlBottomContainer'", RelativeLayout.class);
        target.mRvMan = Utils.findRequiredViewAsType(source, R.id.rv_man, "field 'mRvMan'", RecyclerView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingSelectManActivity target = this.target;
        // Reading target into a local before the check lets a second unbind fail before anything
        // is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor filled is nulled, so the activity keeps no views after
        // unbind.
        target.mTvToolbarLeft = null;
        target.mTvToolbarTitle = null;
        target.mRlSearch = null;
        target.mTvManNum = null;
        target.mTvSelectAll = null;
        target.mTvSelectedManNum = null;
        target.mTvBottomConfirm = null;
        target.mRlBottomContainer = null;
        target.mRvMan = null;
        target.ivToolbarLeft = null;
        target.mProgressBar = null;

        // The anonymous listeners capture the activity, so they are removed as well as the view
        // fields being cleared.
        view2131297454.setOnClickListener(null);
        view2131297454 = null;
        view2131296931.setOnClickListener(null);
        view2131296931 = null;
        view2131297411.setOnClickListener(null);
        view2131297411 = null;
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
    }
}
