package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.ActivitiesBeanPark;
import cn.com.brirerel.party.arch.contract.TodoActivitiesRecContract;
import cn.com.brirerel.party.arch.iinterface.TodoActivitiesRecInterface;
import cn.com.brirerel.party.arch.local.TodoActivitiesRecLocalModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

/**
 * Description: 活动推荐业务逻辑处理类
 */
public class TodoActivitiesRecPresenter implements TodoActivitiesRecContract.Presenter {

    /**
     * Tag of the outstanding network request. It stays null until setRequestTag runs and is read
     * only by onDestroy.
     */
    public String requestTag = null;

    /**
     * 生命周期状态
     */
    private Lifecycle.State state;

    /**
     * 持有的View层
     */
    private TodoActivitiesRecContract.View mConferenceRecView;

    /**
     * 持有的Model层
     */
    private TodoActivitiesRecInterface mConferenceRecModel;

    /**
     * 实例化该Present需要持有其担任者的引用实类View
     *
     * @param activitiesRecView 具体的View实例
     */
    public TodoActivitiesRecPresenter(@NonNull TodoActivitiesRecContract.View activitiesRecView) {
        // For a null view, checkNotNull throws a NullPointerException with this message. The view
        // receives this presenter before the model field is assigned, so a load started inside
        // setPresenter would skip the model call.
        mConferenceRecView = Preconditions.checkNotNull(activitiesRecView, " TodoConferenceRecContract.View cannot be null!");
        mConferenceRecView.setPresenter(this);
        //实例化Model
        mConferenceRecModel = new TodoActivitiesRecLocalModel(this);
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
        // The owner's current state is read instead of being mapped from the event. Until the
        // first change arrives, state is null, and every view update is skipped.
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
    public void activitiesRecLoad(int page, int pageSize) {

        // The model call below runs even when this check fails, so a load started before RESUMED
        // still fetches data without showing waiting.
        if (state == Lifecycle.State.RESUMED && mConferenceRecView != null) {

            mConferenceRecView.startWaiting();

        }

        //回调给Model
        if (mConferenceRecModel != null) {
            mConferenceRecModel.activitiesRecLoad(page, pageSize);
        }

    }

    @Override
    public void setActivitesRecDatas(ActivitiesBeanPark activitiesRecBeanPark) {

        // If the data arrives while the view is not resumed, the data and endWaiting are both
        // dropped, and the empty onResume does not replay them.
        if (state == Lifecycle.State.RESUMED && mConferenceRecView != null) {

            mConferenceRecView.endWaiting();

            //给View设置数据
            mConferenceRecView.onActivitesRecFinished(activitiesRecBeanPark);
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
