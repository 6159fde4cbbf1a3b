/*
 * Loads one published task's detail through a TaskPublishDetailModel. Waiting starts in any state.
 * The result and any warning reach the view only while the state inherited from the contract's
 * Presenter base is RESUMED; otherwise they are dropped together with their endWaiting call.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.QTaskPublishDetail;
import cn.com.brirerel.party.arch.bean.TaskPublishDetail;
import cn.com.brirerel.party.arch.contract.TaskPublishDetailContract;
import cn.com.brirerel.party.arch.model.TaskPublishDetailModel;

public class TaskPublishDetailPresenter extends TaskPublishDetailContract.Presenter{

    private TaskPublishDetailContract.View mView;

    private TaskPublishDetailModel mModel;

    public TaskPublishDetailPresenter(@NonNull TaskPublishDetailContract.View mView) {
        this.mView = mView;
        mModel = new TaskPublishDetailModel(this);
    }

    @Override
    public void getTaskPublishDetail(QTaskPublishDetail qTaskPublishDetail) {
        if(null != mView){
            mView.startWaiting();
        }
        if(null != mModel){
            // After onDestroy the model is null and nothing is sent.
            mModel.getTaskPublishDetail(qTaskPublishDetail);
        }
    }

    @Override
    public void getTaskPublishDetailSuccess(TaskPublishDetail taskPublishDetail) {
        if(null != mView && state == Lifecycle.State.RESUMED){
            mView.endWaiting();
            mView.getTaskPublishDetailSuccess(taskPublishDetail);
        }
    }

    @Override
    public void showWaring(String str) {
        // Warnings are gated like results, so an error that arrives while paused is never shown.
        if(null != mView && state == Lifecycle.State.RESUMED){
            mView.endWaiting();
            mView.showWaring(str);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the references drops any reply that is still in flight.
        mModel = null;
        mView = null;
    }
}
