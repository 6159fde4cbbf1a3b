package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.ConferenceRecBeanPark;
import cn.com.brirerel.party.arch.contract.TodoConferenceRecContract;
import cn.com.brirerel.party.arch.iinterface.TodoConferenceRecInterface;
import cn.com.brirerel.party.arch.local.TodoConferenceRecLocalModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

/**
 * Description: 会议推荐业务逻辑处理类
 */
public class TodoConferenceRecPresenter implements TodoConferenceRecContract.Presenter {

    /**
     * Public and set through setRequestTag. It stays null until then, and in that case onDestroy
     * has nothing to cancel.
     */
    public String requestTag = null;

    /**
     * 生命周期状态
     */
    private Lifecycle.State state;

    /**
     * 持有的View层
     */
    private TodoConferenceRecContract.View mConferenceRecView;

    /**
     * 持有的Model层
     */
    private TodoConferenceRecInterface mConferenceRecModel;

    /**
     * 需要持有其担任者的引用实类View
     *
     * @param conferenceRecView 具体的View实例
     */
    public TodoConferenceRecPresenter(@NonNull TodoConferenceRecContract.View conferenceRecView) {
        // Passing null fails here with a NullPointerException. setPresenter is called while the
        // model is still null, so any load the view starts during that call reaches no model.
        mConferenceRecView = Preconditions.checkNotNull(conferenceRecView, " TodoConferenceRecContract.View cannot be null!");
        mConferenceRecView.setPresenter(this);
        //实例化Model
        mConferenceRecModel = new TodoConferenceRecLocalModel(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        //在Activity destroy中取消请求
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }

        mConferenceRecModel = null;
        mConferenceRecView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Whatever the event, the stored value is the owner's current state. Before the first
        // event it is null, which blocks all view updates.
        this.state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void onPause(LifecycleOwner owner) {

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
    public void conferenceRecLoad(int page, int pageSize) {

        // Waiting shows only for a resumed view. The model call below runs regardless, so a load
        // started before RESUMED still fetches data.
        if (state == Lifecycle.State.RESUMED && mConferenceRecView != null) {

            mConferenceRecView.startWaiting();

        }

        //回调给Model
        if (mConferenceRecModel != null) {
            mConferenceRecModel.conferenceRecLoad(page, pageSize);
        }
    }

    @Override
    public void setConferenceRecDatas(ConferenceRecBeanPark conferenceRecBeanPark) {
        // Data that arrives in any other state is discarded together with endWaiting.
        if (state == Lifecycle.State.RESUMED && mConferenceRecView != null) {

            mConferenceRecView.endWaiting();

            //给View设置数据
            mConferenceRecView.onConferenceRecFinished(conferenceRecBeanPark);
        }

    }

    @Override
    public void showWaring(String error) {
        if (state == Lifecycle.State.RESUMED && mConferenceRecView != null) {

            mConferenceRecView.endWaiting();

            mConferenceRecView.showWaring(error);
        }

    }

    @Override
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

}
