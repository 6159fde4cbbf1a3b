/*
 * Handles listing and deleting reports. Each request starts the view's waiting state and goes to a
 * ThinkReportModel, which answers through getThinkReportSuccess, deleteThinkReportSuccess or
 * showWaring. Every callback ends waiting and forwards its result only when the view is still held
 * and the inherited state is RESUMED. onDestroy drops both the model and the view, so every later
 * call does nothing.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.QDelThinkReport;
import cn.com.brirerel.party.arch.bean.QThinkReport;
import cn.com.brirerel.party.arch.bean.ThinkReportPark;
import cn.com.brirerel.party.arch.contract.ThinkReportContract;
import cn.com.brirerel.party.arch.model.ThinkReportModel;

public class ThinkReportPresenter extends ThinkReportContract.Presenter{

    private ThinkReportModel mModel;
    private ThinkReportContract.View mView;

    public ThinkReportPresenter(@NonNull ThinkReportContract.View view) {
        mView = view;
        mModel = new ThinkReportModel(this);
    }

    @Override
    protected void onDestroy() {
        mModel = null;
        mView = null;
    }

    @Override
    public void getThinkReport(QThinkReport qThinkReport) {
        if (mView != null){
            mView.startWaiting();
        }
        if (mModel != null){
            mModel.getThinkReport(qThinkReport);
        }
    }

    @Override
    public void getThinkReportSuccess(ThinkReportPark thinkReportPark) {
        if (mView != null && state == Lifecycle.State.RESUMED){
            mView.endWaiting();
            mView.getThinkReportSuccess(thinkReportPark);
        }
    }

    /**
     * Deletion follows the same path as loading, and waiting starts whether or not the view is
     * resumed.
     */
    @Override
    public void deleteThinkReport(QDelThinkReport qDelThinkReport) {
        if (mView != null){
            mView.startWaiting();
        }
        if (mModel != null){
            mModel.deleteThinkReport(qDelThinkReport);
        }
    }

    /**
     * The delete result string reaches the view unchanged, but only while resumed.
     */
    @Override
    public void deleteThinkReportSuccess(String del) {
        if (mView != null && state == Lifecycle.State.RESUMED){
            mView.endWaiting();
            mView.deleteThinkReportSuccess(del);
        }
    }

    /**
     * This one failure path serves both the list and the delete requests.
     */
    @Override
    public void showWaring(String error) {
        if (mView != null && state == Lifecycle.State.RESUMED){
            mView.endWaiting();
            mView.showWaring(error);
        }
    }
}
