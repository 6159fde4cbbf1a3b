/*
 * Validates and submits a task-completion record. createMyTaskFinish and editMyTaskFinish share
 * the same content check and start the view's wait. They then pass the same query type to the
 * model's create call or its edit call. The model, built with this presenter, replies through
 * createMyTaskFinishSuccess or showWaring, and both end the wait first. onDestroy nulls view and
 * model, which turns later requests and callbacks into no-ops.
 */
package cn.com.brirerel.party.arch.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.QMyTaskFinishCreate;
import cn.com.brirerel.party.arch.contract.MyTaskFinishCreateContract;
import cn.com.brirerel.party.arch.model.MyTaskFinishCreateModel;

public class MyTaskFinishCreatePresenter extends MyTaskFinishCreateContract.Presenter {
    private MyTaskFinishCreateContract.View mView;
    private MyTaskFinishCreateModel mModel;

    public MyTaskFinishCreatePresenter(@NonNull MyTaskFinishCreateContract.View mView) {
        this.mView = mView;
        mModel = new MyTaskFinishCreateModel(this);
    }


    @Override
    public void createMyTaskFinish(QMyTaskFinishCreate mQMyTaskFinishCreate) {
        // 检查空值
        if (chechIsEmpty(mQMyTaskFinishCreate)) {
            return;
        }
        if (mView != null) {
            mView.startWaiting();
        }
        if (mModel != null) {
            // The query object goes to the model unchanged. Validation above checks only its
            // content.
            mModel.getMyTaskFinishCreate(mQMyTaskFinishCreate);
        }
    }

    @Override
    public void editMyTaskFinish(QMyTaskFinishCreate mQMyTaskFinishCreate) {
        // 检查空值
        if (chechIsEmpty(mQMyTaskFinishCreate)) {
            return;
        }
        if (mView != null) {
            mView.startWaiting();
        }
        if (mModel != null) {
            mModel.getMyTaskFinishEdit(mQMyTaskFinishCreate);
        }
    }


    /**
     * 检查空值
     */
    private boolean chechIsEmpty(QMyTaskFinishCreate mQMyTaskFinishCreate) {
        // Only null or empty content fails. Content that is only spaces is not trimmed, so it
        // passes. The view is used without a null check, so this expects an undestroyed presenter.
        if (TextUtils.isEmpty(mQMyTaskFinishCreate.getContent())){
            mView.showWaring("请填写任务完成情况");
            // Returning true makes the caller return before startWaiting, so a rejected form never
            // opens the indicator.
            return true;
        }
        return false;
    }

    @Override
    public void createMyTaskFinishSuccess(String data) {
        // Results after onDestroy are dropped.
        if (mView != null) {
            mView.endWaiting();
            mView.createMyTaskFinishSuccess(data);
        }
    }

    @Override
    public void showWaring(String warning) {
        if (mView != null) {
            mView.endWaiting();
            mView.showWaring(warning);
        }
    }



    @Override
    protected void onDestroy() {
        mModel = null;
        mView = null;
    }


}
