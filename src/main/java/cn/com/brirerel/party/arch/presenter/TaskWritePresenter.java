/*
 * Submits a task's status through a TaskWriteModel built with this presenter. The model answers
 * through setSubmitTaskStatusResult or showWaring, and the view then gets
 * onSubmitTaskStatusFinished or a warning. No lifecycle state is checked.
 */
package cn.com.brirerel.party.arch.presenter;

import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.QTaskWrite;
import cn.com.brirerel.party.arch.contract.TaskWriteContract;
import cn.com.brirerel.party.arch.model.TaskWriteModel;

public class TaskWritePresenter extends TaskWriteContract.Presenter{

    private TaskWriteContract.View mView;

    private TaskWriteModel mModel;

    public TaskWritePresenter(@NonNull TaskWriteContract.View mView) {
        this.mView = mView;
        // The model holds this presenter as the target of its replies.
        mModel = new TaskWriteModel(this);
    }

    @Override
    public void showWaring(String str) {
        if(null != mView){
            // Ends waiting before the warning, so a failed submit does not leave the view waiting.
            mView.endWaiting();
            mView.showWaring(str);
        }
    }

    @Override
    protected void onDestroy() {
        // After this, submits are not sent and replies are ignored.
        mModel = null;
        mView = null;
    }

    @Override
    public void submitTaskStatus(QTaskWrite qTaskWrite) {
        // Waiting starts in any lifecycle state. The callbacks end it unless destroyed.
        if(null != mView)
            mView.startWaiting();
        if(null != mModel){
            // Skipped once onDestroy has cleared the model.
            mModel.submitTaskStatus(qTaskWrite);
        }
    }

    @Override
    public void setSubmitTaskStatusResult(String result) {
        // Results after onDestroy are dropped.
        if(null != mView){
            mView.endWaiting();
            mView.onSubmitTaskStatusFinished(result);
        }
    }


}
