/*
 * Loads a task list. getMyTask starts the view's wait in any state and calls the model, which was
 * built with this presenter. Its callbacks deliver the result or a warning only while the state
 * field inherited from MyTaskContract.Presenter equals RESUMED. onDestroy nulls the view and the
 * model.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.MyTaskPark;
import cn.com.brirerel.party.arch.bean.QMyTask;
import cn.com.brirerel.party.arch.contract.MyTaskContract;
import cn.com.brirerel.party.arch.model.MyTaskModel;

public class MyTaskPresenter extends MyTaskContract.Presenter {

    private MyTaskContract.View mView;
    private MyTaskModel mModel;

    public MyTaskPresenter(@NonNull MyTaskContract.View mView) {
        this.mView = mView;
        mModel = new MyTaskModel(this);
    }


    @Override
    public void getMyTask(QMyTask mQMyTask) {
        if (mView != null) {
            mView.startWaiting();
        }
        if (mModel != null) {
            // The query passes to the model unchanged, and the model answers through
            // getMyTaskSuccess or showWaring.
            mModel.getMyTask(mQMyTask);
        }

    }

    @Override
    public void getMyTaskSuccess(MyTaskPark mMyTaskPark) {
        // Outside RESUMED the result is dropped, and endWaiting is skipped too.
        if (mView != null && state == Lifecycle.State.RESUMED) {
            mView.endWaiting();
            mView.getMyTaskSuccess(mMyTaskPark);
        }
    }

    @Override
    public void showWaring(String warning) {
        // Warnings follow the same RESUMED rule as results.
        if (mView != null && state == Lifecycle.State.RESUMED) {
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
