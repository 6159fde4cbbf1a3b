/*
 * Sends a request for one report's detail from the view to a ThinkReportDetailModel and passes the
 * model's answer back. Waiting starts on every request. Each callback ends waiting and delivers
 * its result only while the view reference is set and the inherited state equals RESUMED, so a
 * callback that arrives in any other state is dropped.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.QThinkReportDetail;
import cn.com.brirerel.party.arch.bean.ThinkReportDetail;
import cn.com.brirerel.party.arch.contract.ThinkReportDetailContract;
import cn.com.brirerel.party.arch.model.ThinkReportDetailModel;

public class ThinkReportDetailPresenter extends ThinkReportDetailContract.Presenter{

    private ThinkReportDetailModel mModel;
    private ThinkReportDetailContract.View mView;

    public ThinkReportDetailPresenter(@NonNull ThinkReportDetailContract.View view) {
        mView = view;
        // The model is built with a reference to this presenter.
        mModel = new ThinkReportDetailModel(this);
    }

    @Override
    protected void onDestroy() {
        // After this, requests skip the model call and late callbacks fail the null check.
        mModel = null;
        mView = null;
    }

    @Override
    public void getThinkReportDetail(QThinkReportDetail qThinkReportDetail) {
        if (mView != null){
            mView.startWaiting();
        }
        if (mModel != null){
            mModel.getThinkReportDetail(qThinkReportDetail);
        }
    }

    @Override
    public void getThinkReportDetailSuccess(ThinkReportDetail thinkReportDetail) {
        if (mView != null && state == Lifecycle.State.RESUMED){
            mView.endWaiting();
            mView.getThinkReportDetailSuccess(thinkReportDetail);
        }
    }

    @Override
    public void showWaring(String error) {
        if (mView != null && state == Lifecycle.State.RESUMED){
            mView.endWaiting();
            mView.showWaring(error);
        }
    }
}
