/*
 * Fetches a knowledge repository entry's details through HttpUtil and hands the typed result to a
 * KnowLedgeRepositoryDetailContract presenter. Failures go to showWaring, and the tag HttpUtil
 * returns is registered with the presenter after the request starts.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.KnowledgeRepositoryDetailBean;
import cn.com.brirerel.party.arch.bean.QKnowledgeRepositoryDetail;
import cn.com.brirerel.party.arch.contract.KnowLedgeRepositoryDetailContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class KnowLedgeRepositoryDetailModel {
    private KnowLedgeRepositoryDetailContract.Presenter mPresenter;

    public KnowLedgeRepositoryDetailModel(KnowLedgeRepositoryDetailContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getKnowLedgeRepositoryDetail(QKnowledgeRepositoryDetail qKnowLedgeRepositoryDetail) {
        // The callback type makes the success value a KnowledgeRepositoryDetailBean, so it is
        // passed on unchanged, with no cast.
        String callTag = HttpUtil.getKnowLedgeRepositoryDetail(qKnowLedgeRepositoryDetail, new CommonInterfaceable<KnowledgeRepositoryDetailBean>() {
            @Override
            public void callbackSuccessed(KnowledgeRepositoryDetailBean obj) {
                if (mPresenter != null) {
                    mPresenter.setKnowLedgeRepositoryDetailBean(obj);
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
