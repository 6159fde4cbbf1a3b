/*
 * Sends a knowledge-repository detail query from the view to KnowLedgeRepositoryDetailModel and
 * returns the model's answer or warning to the view. The model is built with this presenter as its
 * callback target, so finished requests come back through setKnowLedgeRepositoryDetailBean or
 * showWaring. Both callbacks stop the waiting indicator before they pass anything on. Once
 * onDestroy clears both references, every method does nothing.
 */
package cn.com.brirerel.party.arch.presenter;

import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.KnowledgeRepositoryDetailBean;
import cn.com.brirerel.party.arch.bean.QKnowledgeRepositoryDetail;
import cn.com.brirerel.party.arch.contract.KnowLedgeRepositoryDetailContract;
import cn.com.brirerel.party.arch.model.KnowLedgeRepositoryDetailModel;

/**
 * 知识库
 */
public class KnowLedgeRepositoryDetailPresenter extends KnowLedgeRepositoryDetailContract.Presenter {

    private KnowLedgeRepositoryDetailModel mModel;
    private KnowLedgeRepositoryDetailContract.View mView;


    public KnowLedgeRepositoryDetailPresenter(@NonNull KnowLedgeRepositoryDetailContract.View view) {
        this.mView = view;
        // Passing this lets the model report back to the presenter; the presenter holds the only
        // reference shown here and drops it in onDestroy.
        this.mModel = new KnowLedgeRepositoryDetailModel(this);
    }

    @Override
    public void getKnowLedgeRepositoryDetail(QKnowledgeRepositoryDetail bean) {
        // The spinner starts whenever a view exists, whatever the lifecycle state.
        if (mView != null) mView.startWaiting();
        if (mModel != null) mModel.getKnowLedgeRepositoryDetail(bean);
    }

    @Override
    public void setKnowLedgeRepositoryDetailBean(KnowledgeRepositoryDetailBean bean) {
        // Results after onDestroy are dropped.
        if (mView != null) {
            mView.endWaiting();
            mView.getKnowLedgeRepositoryDetailSuccess(bean);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (mView != null) {
            mView.endWaiting();
            mView.showWaring(msg);
        }
    }

    @Override
    protected void onDestroy() {
        this.mModel = null;
        this.mView = null;
    }
}
