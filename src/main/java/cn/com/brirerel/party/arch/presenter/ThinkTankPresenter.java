/*
 * Loads a list and a single detail through an IThinkTank model, here a ThinkTankModel built with
 * this presenter. Each request shows the view's waiting state and calls the model. The model
 * answers through setThinkTanksResult, setThinkTankDetailResult or showWaring, and each of these
 * ends waiting and hands the result on. No callback checks a lifecycle state, so results reach the
 * view at any point until onDestroy clears the references.
 */
package cn.com.brirerel.party.arch.presenter;

import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.QThinkTank;
import cn.com.brirerel.party.arch.bean.QThinkTankDetail;
import cn.com.brirerel.party.arch.bean.ThinkTankBeanPark;
import cn.com.brirerel.party.arch.bean.ThinkTankDetailBean;
import cn.com.brirerel.party.arch.contract.ThinkTankContract;
import cn.com.brirerel.party.arch.iinterface.IThinkTank;
import cn.com.brirerel.party.arch.model.ThinkTankModel;

public class ThinkTankPresenter extends ThinkTankContract.Presenter{

    /**
     * Held as the IThinkTank interface, so only the calls that interface declares are made through
     * it.
     */
    private IThinkTank mModel;
    private ThinkTankContract.View mView;

    public ThinkTankPresenter(@NonNull ThinkTankContract.View view) {
        mView = view;
        mModel = new ThinkTankModel(this);
    }

    @Override
    public void showWaring(String error) {
        // List and detail requests share this failure path, and nothing here records which request
        // failed.
        if (mView != null) {
            mView.endWaiting();
            mView.showWaring(error);
        }
    }

    @Override
    protected void onDestroy() {
        // With the model null, later getThinkTanks and getThinkTankDetail calls make no request.
        mModel = null;
        mView = null;
    }

    @Override
    public void getThinkTanks(QThinkTank qThinkTank) {
        // Waiting starts in any lifecycle state. The callbacks end it unless destroyed.
        if (mView != null){
            mView.startWaiting();
        }
        if (mModel != null){
            mModel.getThinkTanks(qThinkTank);
        }
    }

    @Override
    public void setThinkTanksResult(ThinkTankBeanPark thinkTankBeanPark) {
        // The list result is delivered whether or not the screen is in the foreground.
        if (mView != null){
            mView.endWaiting();
            mView.onGetThinkTanksFinished(thinkTankBeanPark);
        }
    }

    @Override
    public void getThinkTankDetail(QThinkTankDetail qThinkTankDetail) {
        if (mView != null){
            mView.startWaiting();
        }
        if (mModel != null){
            mModel.getThinkTankDetail(qThinkTankDetail);
        }
    }

    @Override
    public void setThinkTankDetailResult(ThinkTankDetailBean thinkTankDetailBean) {
        // The detail result is delivered the same way as the list result.
        if (mView != null){
            mView.endWaiting();
            mView.onGetThinkTankDetailFinished(thinkTankDetailBean);
        }
    }
}
