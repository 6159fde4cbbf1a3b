/*
 * Loads heart talks through HttpUtil using a QHeartTalk query and reports a HeartTalkPark or a
 * failure message to a HeartTalkContract presenter set at construction.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.HeartTalkPark;
import cn.com.brirerel.party.arch.bean.QHeartTalk;
import cn.com.brirerel.party.arch.contract.HeartTalkContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class HeartTalkModel {
    private HeartTalkContract.Presenter mPresenter;

    public HeartTalkModel(HeartTalkContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getHeartTalk(QHeartTalk qHeartTalk) {
        String callTag = HttpUtil.getHeartTalk(qHeartTalk, new CommonInterfaceable<HeartTalkPark>() {
            @Override
            public void callbackSuccessed(HeartTalkPark obj) {
                if (mPresenter != null) {
                    mPresenter.getHeartTalkSuccess(obj);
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
        // The tag returned by HttpUtil is registered after the call starts; like the callbacks,
        // this step is skipped for a null presenter.
        if (mPresenter != null){
            mPresenter.setRequestTag(callTag);
        }
    }
}
