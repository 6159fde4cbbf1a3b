/*
 * Forwards a heart talk delete request to a HeartTalkDeleteModel that it creates and relays the
 * outcome. Waiting starts on every request that has an attached view. The success and error
 * replies, including their endWaiting, reach the view only while the inherited state is RESUMED.
 * onDestroy drops both references.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.QHeartTalkDelete;
import cn.com.brirerel.party.arch.contract.HeartTalkDeleteContract;
import cn.com.brirerel.party.arch.model.HeartTalkDeleteModel;

public class HeartTalkDeletePresenter extends HeartTalkDeleteContract.Presenter {
    @Override
    public void deleteHeartTalk(QHeartTalkDelete params) {
        // Neither the lifecycle state nor the request is checked before waiting starts and the
        // model is called.
        if(mView!=null)
        {
            mView.startWaiting();
        }
        if(this.mModel!=null)
        {
            this.mModel.deleteHeartTalk(params);
        }
    }

    @Override
    public void deleteHeartTalkSuccess(String result) {
        // A reply that arrives when the state is not RESUMED is dropped entirely, endWaiting
        // included.
        if(mView!=null && state== Lifecycle.State.RESUMED)
        {
            mView.endWaiting();
            mView.deleteHeartTalkSuccess(result);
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

    private HeartTalkDeleteContract.View mView;
    private HeartTalkDeleteModel mModel;

    public HeartTalkDeletePresenter(@NonNull HeartTalkDeleteContract.View view)
    {
        this.mView=view;
        this.mModel=new HeartTalkDeleteModel(this);
    }
}
