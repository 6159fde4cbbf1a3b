/*
 * Loads the superior files list. The request goes to a SuperiorFilesModel, which replies through
 * getSuperiorFilesSuccess or showWaring. Replies are dropped once mView is cleared or once the
 * state inherited from the contract's Presenter base is DESTROYED.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.QSuperiorFiles;
import cn.com.brirerel.party.arch.bean.SuperiorFilesPark;
import cn.com.brirerel.party.arch.contract.SuperiorFilesContract;
import cn.com.brirerel.party.arch.model.SuperiorFilesModel;

public class SuperiorFilesPresenter extends SuperiorFilesContract.Presenter{

    private SuperiorFilesContract.View mView;

    private SuperiorFilesModel mModel;

    public SuperiorFilesPresenter(@NonNull SuperiorFilesContract.View mView) {
        this.mView = mView;
        // The model holds this presenter as the target of its replies.
        mModel = new SuperiorFilesModel(this);
    }

    @Override
    public void getSuperiorFiles(QSuperiorFiles qSuperiorFiles) {

        // Waiting starts in any lifecycle state. The callbacks end it unless destroyed.
        if(null != mView){
            mView.startWaiting();
        }
        if(null != mModel){
            // Skipped once onDestroy has cleared the model.
            mModel.getSuperiorFiles(qSuperiorFiles);
        }


    }

    @Override
    public void getSuperiorFilesSuccess(SuperiorFilesPark superiorFilesPark) {

        // Results after onDestroy are dropped.
        if(null != mView && state != Lifecycle.State.DESTROYED){
            mView.endWaiting();
            mView.getSuperiorFilesSuccess(superiorFilesPark);
        }
    }

    @Override
    public void showWaring(String str) {
        // Warnings pass the same gate as results, so a DESTROYED state drops them even before
        // onDestroy clears mView.
        if(null != mView && state != Lifecycle.State.DESTROYED){
            mView.endWaiting();
            mView.showWaring(str);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing both references makes later requests and replies do nothing.
        mModel = null;
        mView = null;
    }
}
