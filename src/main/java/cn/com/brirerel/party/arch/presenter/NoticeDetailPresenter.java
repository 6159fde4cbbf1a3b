/*
 * Fetches one notice's detail. loadNoticeDetailData may start the view's wait and asks the model,
 * which calls back loadNoticeDetailDataSuccess or showWaring. Both end the wait and then hand over
 * the result or message. The constructor registers with the view and builds the model with this
 * presenter as its callback target. onLifecycleChanged caches the state, and onDestroy cancels
 * tagged OkHttp requests and clears both references.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.NoticeDetailBean;
import cn.com.brirerel.party.arch.bean.QNoticeDetail;
import cn.com.brirerel.party.arch.contract.NoticeDetailContract;
import cn.com.brirerel.party.arch.iinterface.NoticeDetailModelInterface;
import cn.com.brirerel.party.arch.model.NoticeDetailModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

/**
 * Loads one notice's detail. The view sees waiting only while the state is RESUMED, and the result
 * and warnings unless destroyed.
 */
public class NoticeDetailPresenter implements NoticeDetailContract.Presenter {
    private NoticeDetailContract.View mView;
    private NoticeDetailModelInterface mModel;
    /**
     * Set through setRequestTag. onDestroy cancels requests under it only when it is non-empty.
     */
    public String requestTag = null;
    /**
     * This stays null until the first onLifecycleChanged, so earlier loads send the request but
     * show no indicator.
     */
    private Lifecycle.State state;

    public NoticeDetailPresenter(NoticeDetailContract.View mView) {
        this.mView = mView;
        // There is no null check here, so a null view throws NullPointerException at this call.
        mView.setPresenter(this);
        mModel = new NoticeDetailModel(this);
    }

    @Override
    public void loadNoticeDetailData(QNoticeDetail mQNoticeDetail) {
        if (state == Lifecycle.State.RESUMED && mView != null) {
            mView.startWaiting();
        }
        if (mModel!= null){
            // The query goes to the model unchanged.
            mModel.loadNoticeDetailData(mQNoticeDetail);
        }
    }

    @Override
    public void loadNoticeDetailDataSuccess(NoticeDetailBean mNoticeDetailBean) {
        if (mView != null) {
            mView.endWaiting();
            mView.loadNoticeDetailDataSuccess(mNoticeDetailBean);
        }
    }

    /**
     * 发送警告
     */
    @Override
    public void showWaring(String message) {
        if (mView != null) {
            mView.endWaiting();
            mView.showWaring(message);
        }
    }



    @Override
    public void onCreate(LifecycleOwner source) {

    }

    @Override
    public void onStart(LifecycleOwner source) {

    }

    @Override
    public void onResume(LifecycleOwner source) {

    }

    @Override
    public void onPause(LifecycleOwner source) {

    }

    @Override
    public void onStop(LifecycleOwner source) {

    }

    @Override
    public void onDestroy(LifecycleOwner source) {
        // An empty or null tag skips cancellation. Requests already running are then not stopped,
        // but their callbacks find a null view and do nothing.
        if(!TextUtils.isEmpty(requestTag)){
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mView = null;
        mModel = null;

    }

    @Override
    public void onLifecycleChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The event is ignored. For example, after ON_STOP the state is CREATED, so later loads
        // show no indicator.
        state = source.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

}
