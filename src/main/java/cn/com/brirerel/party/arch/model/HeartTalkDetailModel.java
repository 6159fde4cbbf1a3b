/*
 * Fetches one heart talk's details through HttpUtil and passes the HeartTalkDetail or a failure
 * message to a HeartTalkDetailContract presenter. The request tag returned by HttpUtil is handed
 * to the same presenter afterwards.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.HeartTalkDetail;
import cn.com.brirerel.party.arch.bean.QHeartTalkDetail;
import cn.com.brirerel.party.arch.contract.HeartTalkDetailContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class HeartTalkDetailModel {
    private HeartTalkDetailContract.Presenter mPresenter;

    public HeartTalkDetailModel(HeartTalkDetailContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getHeartTalkDetail(QHeartTalkDetail qHeartTalkDetail) {
        String callTag = HttpUtil.getHeartTalkDetail(qHeartTalkDetail, new CommonInterfaceable<HeartTalkDetail>() {
            @Override
            public void callbackSuccessed(HeartTalkDetail obj) {
                if (mPresenter != null) {
                    mPresenter.getHeartTalkDetailSuccess(obj);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (mPresenter != null) {
                    mPresenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (mPresenter != null) {
            mPresenter.setRequestTag(callTag);
        }
    }
}
