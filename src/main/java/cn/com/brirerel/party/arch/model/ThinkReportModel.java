/*
 * Lists think reports and deletes one through HttpUtil, reporting to the ThinkReportContract
 * presenter given at construction. The list call yields a ThinkReportPark for
 * getThinkReportSuccess, and the delete call yields a String for deleteThinkReportSuccess; both
 * send failure messages to showWaring. Each method starts its request first and then hands the
 * returned tag to setRequestTag. Nothing reaches a null presenter.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QDelThinkReport;
import cn.com.brirerel.party.arch.bean.QThinkReport;
import cn.com.brirerel.party.arch.bean.ThinkReportPark;
import cn.com.brirerel.party.arch.contract.ThinkReportContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class ThinkReportModel {

    private ThinkReportContract.Presenter mPresenter;

    public ThinkReportModel(ThinkReportContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getThinkReport(QThinkReport qThinkReport) {

        String tag = HttpUtil.getThinkReport(qThinkReport, new CommonInterfaceable<ThinkReportPark>() {
            @Override
            public void callbackSuccessed(ThinkReportPark thinkReportPark) {

                if (mPresenter != null) {
                    mPresenter.getThinkReportSuccess(thinkReportPark);
                }
            }

            @Override
            public void callbackFailed(String s) {

                if (mPresenter != null) {
                    mPresenter.showWaring(s);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (null != mPresenter) mPresenter.setRequestTag(tag);
    }

    /**
     * Takes its own QDelThinkReport query and does not reload the list; the presenter receives
     * only the String reply.
     */
    public void deleteThinkReport(QDelThinkReport qDelThinkReport) {

        String tag = HttpUtil.deleteThinkReport(qDelThinkReport, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String s) {

                if (mPresenter != null) {
                    mPresenter.deleteThinkReportSuccess(s);
                }
            }

            @Override
            public void callbackFailed(String s) {

                if (mPresenter != null) {
                    mPresenter.showWaring(s);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (null != mPresenter) mPresenter.setRequestTag(tag);
    }
}
