/*
 * Passes notice-list requests from the view to a NoticeHolderModel and sends the model's results
 * or warnings back to the view. The constructor registers itself with the view and builds the
 * model with itself as callback, so the model reports through setNoticeDatas or showWaring. Every
 * view update requires the lifecycle state recorded by onLifecycleChanged to be RESUMED. onDestroy
 * cancels tagged HTTP requests and drops both references, after which requests and results are
 * ignored.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.NoticeBeanPark;
import cn.com.brirerel.party.arch.contract.NoticeHolderContract;
import cn.com.brirerel.party.arch.iinterface.NoticeHolderModelInterface;
import cn.com.brirerel.party.arch.model.NoticeHolderModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class NoticeHolderPresenter implements NoticeHolderContract.Presenter {
    private NoticeHolderContract.View mNoticeHolderView;
    private NoticeHolderModelInterface mNoticeHolderModel;
    public String requestTag = null;
    /**
     * Starts at DESTROYED, so no indicator or result reaches the view until onLifecycleChanged
     * records RESUMED.
     */
    public Lifecycle.State state = Lifecycle.State.DESTROYED;

    public NoticeHolderPresenter(@NonNull NoticeHolderContract.View sdkRootView){
        mNoticeHolderView = Preconditions.checkNotNull(sdkRootView, "NoticeHolderContract.View cannot be null!");
        mNoticeHolderView.setPresenter(this);
        mNoticeHolderModel =  new NoticeHolderModel(this);
    }

    @Override
    public void getNoticeLists(String type, int p, int pageSize) {
        // When not RESUMED only the indicator is skipped; the model request below still goes out.
        if (state == Lifecycle.State.RESUMED && mNoticeHolderView != null) {
            mNoticeHolderView.startWaiting();
        }
        if (mNoticeHolderModel != null) {
            mNoticeHolderModel.getNoticeLists(type, p, pageSize);
        }
    }

    @Override
    public void setNoticeDatas(NoticeBeanPark parkBean) {
        // A result arriving while paused or stopped is dropped, not kept, so the view must request
        // again to see it.
        if (state == Lifecycle.State.RESUMED && mNoticeHolderView != null) {
            mNoticeHolderView.endWaiting();
            mNoticeHolderView.onNoticeLoadFinished(parkBean);
        }
    }

    @Override
    public void showWaring(String hint) {
        if (state == Lifecycle.State.RESUMED && mNoticeHolderView != null) {
            mNoticeHolderView.endWaiting();
            mNoticeHolderView.showWaring(hint);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Only requests tagged through setRequestTag are cancelled; with a null or empty tag they
        // keep running.
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mNoticeHolderModel = null;
        mNoticeHolderView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Stores the owner's current state rather than the event, so any event leaves state
        // matching the owner.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String tag) {
        requestTag = tag;
    }
}
