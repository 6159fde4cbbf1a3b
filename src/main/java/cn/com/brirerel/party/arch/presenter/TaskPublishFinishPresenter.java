/*
 * Loads finished-task data through a TaskPublishFinishModel built with this presenter, which
 * replies through getTaskPublishFinishSuccess or showWaring. No lifecycle state is checked, so
 * replies reach the view until onDestroy clears it.
 */
package cn.com.brirerel.party.arch.presenter;

import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.QTaskPublishFinish;
import cn.com.brirerel.party.arch.bean.TaskPublishFinishPark;
import cn.com.brirerel.party.arch.contract.TaskPublishFinishContract;
import cn.com.brirerel.party.arch.model.TaskPublishFinishModel;

public class TaskPublishFinishPresenter extends TaskPublishFinishContract.Presenter{

    private TaskPublishFinishContract.View mView;

    private TaskPublishFinishModel mModel;

    public TaskPublishFinishPresenter(@NonNull TaskPublishFinishContract.View mView) {
        this.mView = mView;
        // The model keeps this presenter as the target of its replies.
        mModel = new TaskPublishFinishModel(this);
    }

    @Override
    public void getTaskPublishFinish(QTaskPublishFinish qTaskPublishFinish) {
        // Waiting starts in any lifecycle state. The callbacks end it unless destroyed.
        if(null != mView){
            mView.startWaiting();
        }
        if(null != mModel){
            // Skipped once onDestroy has cleared the model.
            mModel.getTaskPublishFinish(qTaskPublishFinish);
        }
    }

    @Override
    public void getTaskPublishFinishSuccess(TaskPublishFinishPark taskPublishFinishPark) {
        // Results after onDestroy are dropped.
        if(null != mView){
            mView.endWaiting();
            mView.getTaskPublishFinishSuccess(taskPublishFinishPark);
        }
    }

    @Override
    public void showWaring(String str) {
        if(null != mView){
            // Ends waiting before showing the error, so a failed load does not leave the indicator
            // up.
            mView.endWaiting();
            mView.showWaring(str);
        }
    }

    @Override
    protected void onDestroy() {
        // After this, requests send nothing and replies are ignored.
        mModel = null;
        mView = null;
    }
}
