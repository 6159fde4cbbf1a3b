/*
 * Forwards work-plan list, detail and reminder load and upload requests from a view to a
 * WorkPlanModel, and relays each result or warning back to the view. Each request starts the
 * spinner only when the inherited state is RESUMED, then calls the model if it still exists. Of
 * the result methods, only setLoadWorkPlanRemindData also checks RESUMED. The others, and
 * showWaring, deliver whenever the view is still set. onDestroy clears the model and the view,
 * after which requests and results are ignored.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.QRemindGet;
import cn.com.brirerel.party.arch.bean.QRemindUpload;
import cn.com.brirerel.party.arch.bean.QWorkPlan;
import cn.com.brirerel.party.arch.bean.QWorkPlanList;
import cn.com.brirerel.party.arch.bean.RemindBean;
import cn.com.brirerel.party.arch.bean.WorkPlanBeanPark;
import cn.com.brirerel.party.arch.bean.WorkPlanDetailBean;
import cn.com.brirerel.party.arch.contract.WorkPlanContract;
import cn.com.brirerel.party.arch.iinterface.WorkPlanModelInterface;
import cn.com.brirerel.party.arch.model.WorkPlanModel;

import com.google.common.base.Preconditions;

/**
 * state is inherited from WorkPlanContract.Presenter; the spinner is shown only when it equals
 * RESUMED.
 */
public class WorkPlanPresenter extends WorkPlanContract.Presenter {

    private WorkPlanContract.View mView;
    private WorkPlanModelInterface mModel;

    /**
     * checkNotNull throws NullPointerException before setPresenter is reached if view is null. The
     * model receives this presenter when it is constructed.
     */
    public WorkPlanPresenter(@NonNull WorkPlanContract.View view) {
        mView = Preconditions.checkNotNull(view, "WorkPlanContract.View cannot be null!");
        mView.setPresenter(this);
        mModel = new WorkPlanModel(this);
    }

    @Override
    public void loadWorkPlanData(QWorkPlanList qWorkPlanList) {

        // When the state is not RESUMED, the request still goes to the model but no spinner
        // starts. setWorkPlanData still calls endWaiting when the result is delivered.
        if (state == Lifecycle.State.RESUMED && mView != null) {
            mView.startWaiting();
        }
        if (mModel != null) {
            mModel.loadWorkPlanData(qWorkPlanList);
        }
    }

    @Override
    public void loadWorkPlanDetailData(QWorkPlan qWorkPlan) {

        if (state == Lifecycle.State.RESUMED && mView != null) {
            mView.startWaiting();
        }
        if (mModel != null) {
            mModel.loadWorkPlanDetailData(qWorkPlan);
        }
    }

    @Override
    public void loadWorkPlanRemind(QRemindGet qRemindGet) {

        if (state == Lifecycle.State.RESUMED && mView != null) {
            mView.startWaiting();
        }
        if (mModel != null) {
            mModel.loadWorkPlanRemind(qRemindGet);
        }
    }

    @Override
    public void uploadWorkPlanRemind(QRemindUpload qRemindUpload) {

        // Uploading follows the same pattern as the loads: the spinner depends on state, and the
        // model call depends only on mModel.
        if (state == Lifecycle.State.RESUMED && mView != null) {
            mView.startWaiting();
        }
        if (mModel != null) {
            mModel.uploadWorkPlanRemind(qRemindUpload);
        }
    }

    @Override
    public void setWorkPlanData(WorkPlanBeanPark workPlanBeanPark) {

        // Results after onDestroy are dropped.
        if (mView != null) {
            mView.endWaiting();
            mView.setWorkPlanData(workPlanBeanPark);
        }
    }

    @Override
    public void setWorkPlanDetialData(WorkPlanDetailBean workPlanDetailBean) {

        if (mView != null) {
            mView.endWaiting();
            mView.setWorkPlanDetialData(workPlanDetailBean);
        }
    }

    @Override
    public void setLoadWorkPlanRemindData(RemindBean remindBean) {

        // A reminder result that arrives while not RESUMED is dropped without ending the spinner,
        // unlike the other set methods here.
        if (state == Lifecycle.State.RESUMED && mView != null) {
            mView.endWaiting();
            mView.setLoadWorkPlanRemindData(remindBean);
        }
    }

    @Override
    public void setUploadWorkPlanRemindResult(String msg) {

        // No state check here, so an upload result is shown even while the owner is paused, as
        // long as the view has not been cleared.
        if (mView != null) {
            mView.endWaiting();
            mView.setUploadWorkPlanRemindResult(msg);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (mView != null) {
            mView.endWaiting();
            mView.showWaring(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // This only drops references and cancels no request. Results that arrive later hit the
        // mView null checks and are ignored.
        mModel = null;
        mView = null;
    }
}
