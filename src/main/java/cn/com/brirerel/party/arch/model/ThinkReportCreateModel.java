/*
 * Creates a think report by sending a QThinkReportCreate through HttpUtil, reporting the String
 * reply to createThinkReportSuccess and failures to showWaring. The request tag is handed to the
 * presenter once the call is issued, and every presenter call is skipped when the presenter is
 * null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QThinkReportCreate;
import cn.com.brirerel.party.arch.contract.ThinkReportCreateContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class ThinkReportCreateModel {

    private ThinkReportCreateContract.Presenter mPresenter;

    public ThinkReportCreateModel(ThinkReportCreateContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getThinkReportCreate(QThinkReportCreate qThinkReportCreate) {

        // Despite the get prefix on the method, this starts the create request through
        // createThinkReport.
        String tag = HttpUtil.createThinkReport(qThinkReportCreate, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String s) {

                if (mPresenter != null) mPresenter.createThinkReportSuccess(s);
            }

            @Override
            public void callbackFailed(String s) {

                if (mPresenter != null) mPresenter.showWaring(s);
            }

            @Override
            public void reVerified() {

            }
        });

        if (null != mPresenter) mPresenter.setRequestTag(tag);
    }
}
