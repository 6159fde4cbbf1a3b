/*
 * Declares the contract for the mobile work-plan screen as an interface with two nested types;
 * both are implicitly public and static. The abstract presenter loads the plan list, one plan's
 * detail, and a plan's reminder, and uploads a reminder. Each request has a set method that
 * matches a view method in name and parameter type. The view extends BaseView rather than
 * MBaseView and is typed on this presenter.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.bean.QRemindGet;
import cn.com.brirerel.party.arch.bean.QRemindUpload;
import cn.com.brirerel.party.arch.bean.QWorkPlan;
import cn.com.brirerel.party.arch.bean.QWorkPlanList;
import cn.com.brirerel.party.arch.bean.RemindBean;
import cn.com.brirerel.party.arch.bean.WorkPlanBeanPark;
import cn.com.brirerel.party.arch.bean.WorkPlanDetailBean;

/**
 * 手机端任务计划列表界面的contract
 */
public interface WorkPlanContract {

    /**
     * Extends MBasePresenter while View extends BaseView<WorkPlanContract.Presenter>, so a view is
     * bound to this presenter type.
     */
    abstract class Presenter extends MBasePresenter {
        public abstract void loadWorkPlanData(QWorkPlanList q);

        public abstract void setWorkPlanData(WorkPlanBeanPark work);

        public abstract void loadWorkPlanDetailData(QWorkPlan q);

        public abstract void setWorkPlanDetialData(WorkPlanDetailBean workDetail);

        public abstract void loadWorkPlanRemind(QRemindGet q);

        /**
         * Mirrors the view's setLoadWorkPlanRemindData, which takes the same RemindBean.
         */
        public abstract void setLoadWorkPlanRemindData(RemindBean remind);

        public abstract void uploadWorkPlanRemind(QRemindUpload q);

        public abstract void setUploadWorkPlanRemindResult(String msg);

        @Override
        public abstract void showWaring(String msg);

    }

    interface View extends BaseView<WorkPlanContract.Presenter> {

        void startWaiting();

        void endWaiting();

        void setWorkPlanData(WorkPlanBeanPark work);

        void setWorkPlanDetialData(WorkPlanDetailBean workDetail);

        /**
         * The loaded reminder arrives here as a RemindBean, whatever the parameter is called.
         */
        void setLoadWorkPlanRemindData(RemindBean workDetail);

        void setUploadWorkPlanRemindResult(String msg);

        void showWaring(String msg);
    }
}
