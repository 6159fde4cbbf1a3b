/*
 * Creates a heart talk through HttpUtil and reports back to a HeartTalkCreateContract presenter: a
 * String on success, a warning on failure. It implements no interface, so callers use this class
 * directly.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QHeartTalkCreate;
import cn.com.brirerel.party.arch.contract.HeartTalkCreateContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class HeartTalkCreateModel {
    private HeartTalkCreateContract.Presenter mPresenter;

    public HeartTalkCreateModel(HeartTalkCreateContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void createHeartTalk(QHeartTalkCreate qHeartTalkCreate) {
        String callTag = HttpUtil.createHeartTalk(qHeartTalkCreate, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String msg) {
                if (mPresenter != null) {
                    mPresenter.createHeartTalkSuccess(msg);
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

        // The tag returned by HttpUtil is registered only after the request has started, and only
        // when a presenter exists.
        if (mPresenter != null) {
            mPresenter.setRequestTag(callTag);
        }
    }
}
