/*
 * Requests the heart talk list from a HeartTalkModel that it creates, starting the view's waiting
 * indicator first. The model's list or error reply ends waiting and reaches the view only while
 * the inherited state is RESUMED. onDestroy clears the view and model so later calls do nothing.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.HeartTalkPark;
import cn.com.brirerel.party.arch.bean.QHeartTalk;
import cn.com.brirerel.party.arch.contract.HeartTalkContract;
import cn.com.brirerel.party.arch.model.HeartTalkModel;

public class HeartTalkPresenter extends HeartTalkContract.Presenter {
    @Override
    public void getHeartTalk(QHeartTalk params) {
        // Waiting starts in any state, and the params are passed to the model unchecked.
        if(mView!=null)
        {
            mView.startWaiting();
        }
        if(mModel!=null)
        {
            this.mModel.getHeartTalk(params);
        }
    }

    @Override
    public void getHeartTalkSuccess(HeartTalkPark heartTalks) {
        // When the state is not RESUMED, both the list and the endWaiting call are discarded.
        if(mView!=null && state== Lifecycle.State.RESUMED)
        {
            mView.endWaiting();
            mView.getHeartTalkSuccess(heartTalks);
        }
    }

    @Override
    public void showWaring(String error) {
        if(mView!=null && state== Lifecycle.State.RESUMED)
        {
            mView.endWaiting();
            mView.showWaring(error);
        }
    }

    @Override
    protected void onDestroy() {
        this.mModel=null;
        this.mView=null;
    }

    private HeartTalkContract.View mView;
    private HeartTalkModel mModel;

    /**
     * Stores the view as given and hands itself to the model.
     */
    public HeartTalkPresenter(@NonNull HeartTalkContract.View view)
    {
        this.mView=view;
        this.mModel=new HeartTalkModel(this);
    }
}
