/*
 * Loads work-plan lists, a single work plan's detail and its reminders, and uploads reminders,
 * each through HttpUtil, passing results or failure messages to the presenter given at
 * construction. Detail and reminder loads drop a null success result instead of forwarding it,
 * while list loads and reminder uploads forward whatever arrives after the cast. Every method
 * except loadWorkPlanData and showWaring hands HttpUtil's returned string to setRequestTag once
 * the call has been issued. All presenter calls are skipped when the presenter is null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QRemindGet;
import cn.com.brirerel.party.arch.bean.QRemindUpload;
import cn.com.brirerel.party.arch.bean.QWorkPlan;
import cn.com.brirerel.party.arch.bean.QWorkPlanList;
import cn.com.brirerel.party.arch.bean.RemindBean;
import cn.com.brirerel.party.arch.bean.WorkPlanBeanPark;
import cn.com.brirerel.party.arch.bean.WorkPlanDetailBean;
import cn.com.brirerel.party.arch.contract.WorkPlanContract;
import cn.com.brirerel.party.arch.iinterface.WorkPlanModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class WorkPlanModel implements WorkPlanModelInterface {
    /**
     * Assigned only in the constructor and may be null, so every use below checks it.
     */
    private WorkPlanContract.Presenter mPresenter;

    public WorkPlanModel(WorkPlanContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void loadWorkPlanData(QWorkPlanList oQWorkPlanList) {

        // Unlike the other requests here, no request tag is captured or passed to the presenter
        // for list loads.
        HttpUtil.getWorkPlanList(oQWorkPlanList, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object result) {
                if (mPresenter != null) {
                    mPresenter.setWorkPlanData((WorkPlanBeanPark) result);
                }
            }

            @Override
            public void callbackFailed(String Msg) {
                if (mPresenter != null) {
                    mPresenter.showWaring(Msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void showWaring(String content) {
        if (mPresenter != null) {
            mPresenter.showWaring(content);
        }
    }

    @Override
    public void loadWorkPlanDetailData(QWorkPlan oQWorkPlan) {
        String requestTag = HttpUtil.getWorkPlanDetail(oQWorkPlan, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object result) {
                // A null detail is ignored with no warning, so the presenter hears nothing for
                // that request; non-null values must be a WorkPlanDetailBean.
                if (mPresenter != null && result != null) {
                    mPresenter.setWorkPlanDetialData((WorkPlanDetailBean) result);
                }
            }

            @Override
            public void callbackFailed(String Msg) {
                if (mPresenter != null) {
                    mPresenter.showWaring(Msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        // Unbraced if: only setRequestTag is guarded, so a line added beneath it would run even
        // with a null presenter.
        if (mPresenter != null)
            mPresenter.setRequestTag(requestTag);
    }

    @Override
    public void loadWorkPlanRemind(QRemindGet oQRemindGet) {
        String requestTag = HttpUtil.loadWorkPlanRemind(oQRemindGet, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object result) {
                // Same null filter as the detail load: an empty reply produces neither data nor a
                // warning.
                if (mPresenter != null && result != null) {
                    mPresenter.setLoadWorkPlanRemindData((RemindBean) result);
                }
            }

            @Override
            public void callbackFailed(String Msg) {
                if (mPresenter != null) {
                    mPresenter.showWaring(Msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (mPresenter != null)
            mPresenter.setRequestTag(requestTag);
    }

    @Override
    public void uploadWorkPlanRemind(QRemindUpload oQRemindUpload) {
        String requestTag = HttpUtil.uploadWorkPlanRemind(oQRemindUpload, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object result) {
                if (mPresenter != null) {
                    // No null check on the result here: a null is cast and forwarded to
                    // setUploadWorkPlanRemindResult as null.
                    mPresenter.setUploadWorkPlanRemindResult((String) result);
                }
            }

            @Override
            public void callbackFailed(String Msg) {
                if (mPresenter != null) {
                    mPresenter.showWaring(Msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (mPresenter != null)
            mPresenter.setRequestTag(requestTag);
    }
}
