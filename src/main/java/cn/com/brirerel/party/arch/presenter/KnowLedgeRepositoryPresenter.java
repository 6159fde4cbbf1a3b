/*
 * Forwards two knowledge-repository queries from the view to KnowLedgeRepositoryModel and sends
 * each result to its own view callback. The model is built with this presenter, so it reports
 * through setKnowLedgeRepository, setKRs or showWaring when a request finishes. Each of these ends
 * the waiting indicator that the request methods start. onDestroy nulls both references, after
 * which every method does nothing.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.KnowledgeRepository;
import cn.com.brirerel.party.arch.bean.KnowledgeRepositoryPark;
import cn.com.brirerel.party.arch.bean.QKR;
import cn.com.brirerel.party.arch.bean.QKnowledgeRepository;
import cn.com.brirerel.party.arch.contract.KnowLedgeRepositoryContract;
import cn.com.brirerel.party.arch.model.KnowLedgeRepositoryModel;

import java.util.List;

/**
 * 知识库
 */
public class KnowLedgeRepositoryPresenter extends KnowLedgeRepositoryContract.Presenter {

    private KnowLedgeRepositoryModel mModel;
    private KnowLedgeRepositoryContract.View mView;

    public KnowLedgeRepositoryPresenter(@NonNull KnowLedgeRepositoryContract.View view) {
        this.mView = view;
        this.mModel = new KnowLedgeRepositoryModel(this);
    }

    @Override
    public void getKnowLedgeRepository(QKnowledgeRepository bean) {
        // Starts the spinner without checking lifecycle state.
        if (mView != null) mView.startWaiting();
        if (mModel != null) mModel.getKnowLedgeRepository(bean);
    }

    @Override
    public void getKRs(QKR bean) {
        // Uses the same view spinner as getKnowLedgeRepository, so one request's result stops the
        // indicator even if the other is still running.
        if (mView != null) mView.startWaiting();
        if (mModel != null) mModel.getKRs(bean);
    }

    @Override
    public void setKnowLedgeRepository(KnowledgeRepositoryPark bean) {
        // Results after onDestroy are dropped.
        if (mView != null) {
            mView.endWaiting();
            mView.getKnowLedgeRepositorySuccess(bean);
        }
    }

    @Override
    public void setKRs(List<KnowledgeRepository> krs) {
        // Unlike the other callbacks, the list is delivered only while the inherited state value
        // is RESUMED. In any other state the list is dropped and endWaiting is not called, so the
        // spinner started by getKRs keeps running.
        if (mView != null && state == Lifecycle.State.RESUMED) {
            mView.endWaiting();
            mView.getKRSuccess(krs);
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
