/*
 * Deletes a heart talk through HttpUtil and reports back to a HeartTalkDeleteContract presenter
 * given at construction. A successful delete passes the String result to deleteHeartTalkSuccess,
 * and a failure passes its message to showWaring.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QHeartTalkDelete;
import cn.com.brirerel.party.arch.contract.HeartTalkDeleteContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class HeartTalkDeleteModel {
    private HeartTalkDeleteContract.Presenter mPresenter;

    public HeartTalkDeleteModel(HeartTalkDeleteContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void deleteHeartTalk(QHeartTalkDelete qHeartTalkDelete) {
        String callTag = HttpUtil.deleteHeartTalk(qHeartTalkDelete, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String msg) {
                if (mPresenter != null) {
                    mPresenter.deleteHeartTalkSuccess(msg);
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
        // Registers the tag from this delete call; a null presenter skips this, as it skips both
        // callbacks.
        if (mPresenter != null) {
            mPresenter.setRequestTag(callTag);
        }
    }
}
