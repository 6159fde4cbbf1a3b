/*
 * Sends focal group requests to a FocalGroupModel that it creates and hands each reply to the
 * view. Upload and save check the request's text fields first and stop with a warning at the first
 * empty one. Upload also requires a study time, but save does not. List, detail, delete and save
 * replies reach the view only while the inherited state is RESUMED, whereas upload results and
 * warnings reach any attached view. onDestroy clears both references.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.FocalGroupBeanPark;
import cn.com.brirerel.party.arch.bean.FocalGroupDetailBean;
import cn.com.brirerel.party.arch.bean.QDelFocalGroup;
import cn.com.brirerel.party.arch.bean.QFocalGroup;
import cn.com.brirerel.party.arch.bean.QFocalGroupCreate;
import cn.com.brirerel.party.arch.bean.QFocalGroupDetail;
import cn.com.brirerel.party.arch.contract.FocalGroupContract;
import cn.com.brirerel.party.arch.model.FocalGroupModel;

/**
 * Presenter for focal group list, detail, create, save and delete. Each request starts the waiting
 * indicator when resumed.
 */
public class FocalGroupPresenter extends FocalGroupContract.Presenter {

    @Override
    public void showWaring(String error) {
        // Errors end waiting and are shown regardless of lifecycle state.
        if(mView!=null)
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

    /**
     * Stores the view as given and passes itself to the new model.
     */
    public FocalGroupPresenter(@NonNull FocalGroupContract.View view)
    {
        this.mView=view;
        this.mModel=new FocalGroupModel(this);
    }

    @Override
    public void getFocalGroups(QFocalGroup param) {
        if(mView!=null && state==Lifecycle.State.RESUMED)
        {
            mView.startWaiting();
        }
        if(this.mModel!=null)
        {
            this.mModel.getFocalGroups(param);
        }
    }

    @Override
    public void getFocalGroupDetail(QFocalGroupDetail param) {
        if(mView!=null && state==Lifecycle.State.RESUMED)
        {
            mView.startWaiting();
        }
        if(this.mModel!=null)
        {
            this.mModel.getFocalGroupDetail(param);
        }
    }

    @Override
    public void uploadFocalGroup(QFocalGroupCreate params) {
        // Checks run in order: topic, content, then study time. Each failure shows its own warning
        // and returns before waiting starts or the model is called.
        if(TextUtils.isEmpty(params.getTopic()))
        {
            mView.showWaring("请输入议题");
            return;
        }
        if(TextUtils.isEmpty(params.getContent()))
        {
            mView.showWaring("请输入学习内容");
            return;
        }
        if(TextUtils.isEmpty(params.getStudyTime())){
            mView.showWaring("请设置学习时间");
            return;
        }
        if(mView!=null && state==Lifecycle.State.RESUMED)
        {
            mView.startWaiting();
        }
        if(this.mModel!=null)
        {
            this.mModel.uploadFocalGroup(params);
        }
    }

    @Override
    public void setFocalGroupsResult(FocalGroupBeanPark focalGroups)
    {
        // A list arriving when the state is not RESUMED is dropped, along with its endWaiting
        // call.
        if(mView!=null && state==Lifecycle.State.RESUMED)
        {
            mView.endWaiting();
            mView.onGetFocalGroupsFinished(focalGroups);
        }
    }

    @Override
    public void setGetFocalGroupDetailResult(FocalGroupDetailBean detail)
    {
        if(mView!=null && state==Lifecycle.State.RESUMED)
        {
            mView.endWaiting();
            mView.onGetFocalGroupDetailFinished(detail);
        }
    }

    @Override
    public void setUploadFocalGroupResult(String result)
    {
        // Upload results skip the lifecycle check and reach any attached view.
        if(mView!=null)
        {
            mView.endWaiting();
            mView.onUploadFocalGroupFinished(result);
        }
    }

    @Override
    public void deleteFocalGroup(QDelFocalGroup param) {
        if(mView!=null && state==Lifecycle.State.RESUMED)
        {
            mView.startWaiting();
        }
        if(this.mModel!=null)
        {
            this.mModel.deleteFocalGroup(param);
        }
    }

    @Override
    public void deleteFocalGroupSuccess(String result) {
        // This has the same RESUMED condition as the list and detail replies, so a delete
        // confirmed while paused is not reported.
        if(mView!=null && state==Lifecycle.State.RESUMED)
        {
            mView.endWaiting();
            mView.deleteFocalGroupSuccess(result);
        }
    }

    @Override
    public void saveFocalGroup(QFocalGroupCreate params) {
        // These are the same checks as uploadFocalGroup minus study time, so a save goes through
        // with an empty study time.
        if(TextUtils.isEmpty(params.getTopic()))
        {
            mView.showWaring("请输入议题");
            return;
        }
        if(TextUtils.isEmpty(params.getContent()))
        {
            mView.showWaring("请输入学习内容");
            return;
        }
        if(mView!=null && state==Lifecycle.State.RESUMED)
        {
            mView.startWaiting();
        }
        if(this.mModel!=null)
        {
            this.mModel.saveFocalGroup(params);
        }
    }

    @Override
    public void saveFocalGroupSuccess(String result) {
        if(mView!=null && state==Lifecycle.State.RESUMED)
        {
            mView.endWaiting();
            mView.saveFocalGroupSuccess(result);
        }
    }

    private FocalGroupContract.View mView;
    private FocalGroupModel mModel;
}
