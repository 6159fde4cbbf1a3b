/*
 * Fetches one think report's detail for a QThinkReportDetail and forwards the ThinkReportDetail to
 * the presenter, or the failure text to showWaring. The HttpUtil request tag is passed to
 * setRequestTag after the request begins, and each hand-off is skipped if the presenter is null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QThinkReportDetail;
import cn.com.brirerel.party.arch.bean.ThinkReportDetail;
import cn.com.brirerel.party.arch.contract.ThinkReportDetailContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class ThinkReportDetailModel {

    private ThinkReportDetailContract.Presenter mPresenter;

    public ThinkReportDetailModel(ThinkReportDetailContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getThinkReportDetail(QThinkReportDetail qThinkReportDetail) {

        // The callback is typed, so the parsed detail reaches the presenter without a cast.
        String tag = HttpUtil.getThinkReportDetail(qThinkReportDetail, new CommonInterfaceable<ThinkReportDetail>() {
            @Override
            public void callbackSuccessed(ThinkReportDetail thinkReportDetail) {

                if (mPresenter != null) {
                    mPresenter.getThinkReportDetailSuccess(thinkReportDetail);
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
