/*
 * Drives a task-detail screen. getMyTaskDetail asks the model, which was built with this presenter
 * as its callback target. The model replies through getMyTaskDetailSuccess or showWaring, and each
 * ends the view's wait before handing over data or a message. onDestroy clears both references.
 */
package cn.com.brirerel.party.arch.presenter;

import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.MyTaskDetail;
import cn.com.brirerel.party.arch.bean.QMyTaskDetail;
import cn.com.brirerel.party.arch.contract.MyTaskDetailContract;
import cn.com.brirerel.party.arch.model.MyTaskDetailModel;

/**
 * The wait starts in any state, and results and warnings reach the view unless destroyed.
 */
public class MyTaskDetailPresenter extends MyTaskDetailContract.Presenter {
    private MyTaskDetailContract.View mView;
    private MyTaskDetailModel mModel;

    public MyTaskDetailPresenter(@NonNull MyTaskDetailContract.View mView) {
        this.mView = mView;
        mModel = new MyTaskDetailModel(this);
    }

    @Override
    public void getMyTaskDetail(QMyTaskDetail mQMyTaskDetail) {
        // The wait starts before the model is called, so a model that replies at once still ends
        // it afterwards.
        if (mView != null) {
            mView.startWaiting();
        }
        if (mModel != null) {
            mModel.getMyTaskDetail(mQMyTaskDetail);
        }
    }

    @Override
    public void getMyTaskDetailSuccess(MyTaskDetail mMyTaskDetail) {
        // Results after onDestroy are dropped.
        if (mView != null) {
            mView.endWaiting();
            mView.getMyTaskDetailSuccess(mMyTaskDetail);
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
        // With the model set to null, getMyTaskDetail sends nothing after destruction.
        mModel = null;
        mView = null;
    }
}
