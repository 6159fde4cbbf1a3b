/*
 * Fetches one superior file's detail. The request goes to a SuperiorFilesDetailModel built with
 * this presenter, which replies through getSuperiorFilesDeatilSuccess or showWaring. Lifecycle
 * state is not consulted; clearing the view and model in onDestroy is what stops later calls.
 */
package cn.com.brirerel.party.arch.presenter;

import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.QSuperiorFilesDetail;
import cn.com.brirerel.party.arch.bean.SuperiorFilesDetail;
import cn.com.brirerel.party.arch.contract.SuperiorFilesDetailContract;
import cn.com.brirerel.party.arch.model.SuperiorFilesDetailModel;

public class SuperiorFilesDetailPresenter extends SuperiorFilesDetailContract.Presenter{

    private SuperiorFilesDetailContract.View mView;

    private SuperiorFilesDetailModel mModel;

    public SuperiorFilesDetailPresenter(@NonNull SuperiorFilesDetailContract.View mView) {
        // @NonNull is not enforced here. A null view makes every view call skip.
        this.mView = mView;
        mModel = new SuperiorFilesDetailModel(this);
    }

    @Override
    public void getSuperioFileDetail(QSuperiorFilesDetail qSuperiorFilesDetail) {
        // Waiting starts in any lifecycle state. The callbacks end it unless destroyed.
        if(null != mView){
            mView.startWaiting();
        }
        if(null != mModel){
            // After onDestroy, mModel is null and the request is not sent.
            mModel.getSuperiorFilesDetail(qSuperiorFilesDetail);
        }
    }

    @Override
    public void getSuperiorFilesDeatilSuccess(SuperiorFilesDetail superiorFilesDetail) {

        // Results after onDestroy are dropped.
        if(null != mView){
            mView.endWaiting();
            mView.getSuperiorFilesDeatilSuccess(superiorFilesDetail);
        }
    }

    @Override
    public void showWaring(String str) {
        if(null != mView){
            // Ends waiting before the warning, the same as the success path.
            mView.endWaiting();
            mView.showWaring(str);
        }
    }

    @Override
    protected void onDestroy() {
        mModel = null;
        mView = null;
    }
}
