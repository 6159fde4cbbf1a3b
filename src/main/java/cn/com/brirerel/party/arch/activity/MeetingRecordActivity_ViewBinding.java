/*
 * Finds the record screen's views by id under a root view and stores them in the fields of
 * MeetingRecordActivity. It also routes clicks on the toolbar-left image and on the submit text to
 * the activity's onViewClicked. The constructor casts each found view to its field type; the two
 * clickable views are also kept here so unbind can detach their listeners. unbind nulls every
 * field it filled, and a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class MeetingRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private MeetingRecordActivity target;

    /**
     * The two clickable views are held only so unbind can remove the listeners set on them.
     */
    private View view2131296656;
    private View view2131297424;

    @UiThread
    public MeetingRecordActivity_ViewBinding(MeetingRecordActivity target) {
        // The decor view is used as the root, so each id is looked up anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingRecordActivity_ViewBinding(final MeetingRecordActivity target, View source) {
        this.target = target;

        View view;
        // If the layout has no view with this id, findRequiredView fails with a message built from
        // the field-and-method description.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onViewClicked'");
        target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
        view2131296656 = view;
        // Clicks go through ButterKnife's debouncing listener, which drops a click arriving while
        // an earlier one is still being handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view2131297424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvMeetingRecord = Utils.findRequiredViewAsType(source, R.id.rv_meeting_record, "field 'mRvMeetingRecord'", RecyclerView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingRecordActivity target = this.target;
        // Reading target into a local first lets the null check reject a second unbind before
        // anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvToolbarLeft = null;
        target.mTvToolbarTitle = null;
        target.mTvSubmit = null;
        target.mRvMeetingRecord = null;
        target.tvToolbarLeft = null;
        target.llToolbarLeft = null;
        target.progressBar = null;

        // The listeners reach the activity through target, so they are detached as well as the
        // fields being cleared.
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
        view2131297424.setOnClickListener(null);
        view2131297424 = null;
    }
}
