package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.MyTaskDetail;
import cn.com.brirerel.party.arch.bean.QMyTaskDetail;
import cn.com.brirerel.party.arch.contract.MyTaskDetailContract;
import cn.com.brirerel.party.arch.model.MyTaskDetailModel;

/**
 * state comes from the base Presenter. The wait starts in any state, but results and warnings
 * reach the view only while RESUMED.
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
        if (mView != null) {
            mView.startWaiting();
        }
        if (mModel != null) {
            mModel.getMyTaskDetail(mQMyTaskDetail);
        }
    }

    @Override
    public void getMyTaskDetailSuccess(MyTaskDetail mMyTaskDetail) {
        // A result that arrives in any other state is dropped and the view is left untouched.
        if (mView != null && state == Lifecycle.State.RESUMED ) {
            mView.endWaiting();
            mView.getMyTaskDetailSuccess(mMyTaskDetail);
        }
    }

    @Override
    public void showWaring(String warning) {
        if (mView != null && state == Lifecycle.State.RESUMED ) {
            mView.endWaiting();
            mView.showWaring(warning);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing both fields turns later requests and model callbacks into no-ops.
        mModel = null;
        mView = null;
    }
}
