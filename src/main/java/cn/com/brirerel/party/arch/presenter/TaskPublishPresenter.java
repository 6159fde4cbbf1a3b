/*
 * Lists published tasks and deletes them through one TaskPublishModel. Both requests show waiting
 * in any lifecycle state. List results, delete results and warnings reach the view only when the
 * state inherited from the contract's Presenter base is RESUMED; otherwise each is dropped
 * together with its endWaiting call. onDestroy clears the view and model, so later calls do
 * nothing.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.QTaskPublish;
import cn.com.brirerel.party.arch.bean.QTaskPublishDelete;
import cn.com.brirerel.party.arch.bean.TaskPublishPark;
import cn.com.brirerel.party.arch.contract.TaskPublishContract;
import cn.com.brirerel.party.arch.model.TaskPublishModel;

public class TaskPublishPresenter extends TaskPublishContract.Presenter{

    private TaskPublishContract.View mView;

    private TaskPublishModel mModel;

    public TaskPublishPresenter(@NonNull TaskPublishContract.View mView) {
        this.mView = mView;
        mModel = new TaskPublishModel(this);
    }

    @Override
    public void getTaskPublish(QTaskPublish qTaskPublish) {
        if(null != mView){
            mView.startWaiting();
        }
        if(null != mModel){
            mModel.getTaskPublish(qTaskPublish);
        }
    }

    @Override
    public void getTaskPublishSuccess(TaskPublishPark taskPublishPark) {

        // Outside RESUMED the page of tasks is dropped, and so is the endWaiting call.
        if(null != mView  && state == Lifecycle.State.RESUMED){
            mView.endWaiting();
            mView.getTaskPublishSuccess(taskPublishPark);
        }
    }

    @Override
    public void deleteTaskPublish(QTaskPublishDelete qTaskPublishDelete) {

        // Waiting starts before the delete is sent, whatever the state.
        if(null != mView){
            mView.startWaiting();
        }
        if(null != mModel){
            mModel.deleteTaskPublish(qTaskPublishDelete);
        }
    }

    @Override
    public void deleteTaskPublishSuccess(String str) {
        // Uses the same RESUMED gate as the list result.
        if(null != mView && state == Lifecycle.State.RESUMED){
            mView.endWaiting();
            mView.deleteTaskPublishSuccess(str);
        }

    }

    @Override
    public void showWaring(String str) {
        if(null != mView && state == Lifecycle.State.RESUMED){
            mView.endWaiting();
            mView.showWaring(str);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing both fields makes later requests and replies do nothing.
        mModel = null;
        mView = null;
    }
}
