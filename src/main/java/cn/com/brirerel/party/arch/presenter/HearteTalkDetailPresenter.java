/*
 * Loads one heart talk's detail through a HeartTalkDetailModel that it creates. It starts the
 * waiting indicator on each request. The detail or error reply ends waiting and is shown only
 * while the inherited state is RESUMED. onDestroy drops both references, after which requests and
 * replies are ignored.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.HeartTalkDetail;
import cn.com.brirerel.party.arch.bean.QHeartTalkDetail;
import cn.com.brirerel.party.arch.contract.HeartTalkDetailContract;
import cn.com.brirerel.party.arch.model.HeartTalkDetailModel;

public class HearteTalkDetailPresenter extends HeartTalkDetailContract.Presenter {
    @Override
    public void getHeartTalkDetail(QHeartTalkDetail paramsd) {
        // Waiting starts regardless of lifecycle state, and the params reach the model unchecked.
        if(mView!=null)
        {
            mView.startWaiting();
        }
        if(this.mModel!=null)
        {
            this.mModel.getHeartTalkDetail(paramsd);
        }
    }

    @Override
    public void getHeartTalkDetailSuccess(HeartTalkDetail detail) {
        // A detail arriving outside RESUMED is discarded together with its endWaiting call.
        if(mView!=null && state== Lifecycle.State.RESUMED)
        {
            mView.endWaiting();
            mView.getHeartTalkDetailSuccess(detail);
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

    private HeartTalkDetailContract.View mView;
    private HeartTalkDetailModel mModel;

    /**
     * Stores the view without a null check and passes this presenter to the model.
     */
    public HearteTalkDetailPresenter(@NonNull HeartTalkDetailContract.View view)
    {
        this.mView=view;
        this.mModel=new HeartTalkDetailModel(this);
    }
}
