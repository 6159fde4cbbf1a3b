/*
 * Runs two knowledge repository queries through HttpUtil and reports both to a single
 * KnowLedgeRepositoryContract presenter set at construction. getKnowLedgeRepository delivers a
 * KnowledgeRepositoryPark to setKnowLedgeRepository, while getKRs delivers a plain List of
 * KnowledgeRepository to setKRs. Both methods route failures to showWaring and register their own
 * call tag, so whichever request starts later sets the later tag.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.KnowledgeRepository;
import cn.com.brirerel.party.arch.bean.KnowledgeRepositoryPark;
import cn.com.brirerel.party.arch.bean.QKR;
import cn.com.brirerel.party.arch.bean.QKnowledgeRepository;
import cn.com.brirerel.party.arch.contract.KnowLedgeRepositoryContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

import java.util.List;

public class KnowLedgeRepositoryModel {
    private KnowLedgeRepositoryContract.Presenter mPresenter;

    public KnowLedgeRepositoryModel(KnowLedgeRepositoryContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getKnowLedgeRepository(QKnowledgeRepository qKnowLedgeRepository) {
        // The success value is typed as KnowledgeRepositoryPark and goes straight to the
        // presenter.
        String callTag = HttpUtil.getKnowLedgeRepository(qKnowLedgeRepository, new CommonInterfaceable<KnowledgeRepositoryPark>() {
            @Override
            public void callbackSuccessed(KnowledgeRepositoryPark obj) {
                if (mPresenter != null) {
                    mPresenter.setKnowLedgeRepository(obj);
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

    public void getKRs(QKR qkr) {

        // The result here is a List of KnowledgeRepository rather than a park object, and it is
        // passed to setKRs as received.
        String callTag = HttpUtil.getKRs(qkr, new CommonInterfaceable<List<KnowledgeRepository>>() {
            @Override
            public void callbackSuccessed(List<KnowledgeRepository> obj) {
                if (mPresenter != null) {
                    mPresenter.setKRs(obj);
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
        // Registers this call's tag after the request starts; a null presenter skips it, as it
        // skips both callbacks.
        if (mPresenter != null) {
            mPresenter.setRequestTag(callTag);
        }
    }
}
