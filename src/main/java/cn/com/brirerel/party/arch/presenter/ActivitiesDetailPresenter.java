/*
 * Connects an activity-detail view to ActivitiesDetailModel. The constructor hands the view this
 * presenter and builds the model with this presenter. activitiesDetailLoad forwards an id to the
 * model, and setMeetingDetail or showWaring carry the answer back. The state recorded by
 * onLifecycleChanged decides whether the waiting indicator starts and whether an answer reaches
 * the view; both happen only in RESUMED. onDestroy cancels HTTP requests carrying requestTag and
 * clears both references, so later loads and answers do nothing.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.contract.ActivitiesDetailContract;
import cn.com.brirerel.party.arch.iinterface.ActivitiesDetailInterface;
import cn.com.brirerel.party.arch.model.ActivitiesDetailModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class ActivitiesDetailPresenter implements ActivitiesDetailContract.Presenter {

    private ActivitiesDetailInterface mMeetingDetailModel;
    private ActivitiesDetailContract.View mMeetingDetailView;
    private Lifecycle.State state;
    /**
     * Tag that onDestroy hands to OkHttpUtils.cancelTag; if it is null or empty, nothing is
     * cancelled.
     */
    public String requestTag = null;

    public ActivitiesDetailPresenter(@NonNull ActivitiesDetailContract.View view) {
        mMeetingDetailView = Preconditions.checkNotNull(view, " TodoConferenceRecContract.View cannot be null!");
        mMeetingDetailView.setPresenter(this);
        mMeetingDetailModel = new ActivitiesDetailModel(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mMeetingDetailModel = null;
        mMeetingDetailView = null;
    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Reads the owner's current state rather than mapping the event. For example, after
        // ON_PAUSE the state is STARTED, so answers arriving then are dropped.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String tag) {
        requestTag = tag;
    }

    @Override
    public void activitiesDetailLoad(String id) {
        if (state == Lifecycle.State.RESUMED && mMeetingDetailView != null) {
            mMeetingDetailView.startWaiting();
        }
        if (mMeetingDetailModel != null) {
            // The request goes out even when not RESUMED; only the waiting indicator is skipped.
            mMeetingDetailModel.activitiesDetailLoad(id);
        }
    }

    @Override
    public void setMeetingDetail(ActivitiesDetailBean bean) {
        // Outside RESUMED the bean is discarded and endWaiting is not called.
        if (state == Lifecycle.State.RESUMED && mMeetingDetailView != null) {
            mMeetingDetailView.endWaiting();
            mMeetingDetailView.onActivitiesDetailLoad( bean);
        }
    }

    @Override
    public void showWaring(String waring) {
        if (state == Lifecycle.State.RESUMED && mMeetingDetailView != null) {
            mMeetingDetailView.endWaiting();
            mMeetingDetailView.showWaring(waring);
        }
    }
}
