/*
 * Validates a new heart talk request field by field. Once every check passes, it starts the
 * waiting indicator and passes the request to a HeartTalkCreateModel that it creates. The model's
 * success or error reply ends waiting and goes to any attached view, with no lifecycle check.
 * onDestroy clears both references, so later calls and replies are ignored.
 */
package cn.com.brirerel.party.arch.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.QHeartTalkCreate;
import cn.com.brirerel.party.arch.contract.HeartTalkCreateContract;
import cn.com.brirerel.party.arch.model.HeartTalkCreateModel;

public class HeartTalkCreatePresenter extends HeartTalkCreateContract.Presenter {
    @Override
    public void createHeartTalk(QHeartTalkCreate params) {
        // Checks run in order: title, talk time, talk person, talk object, distinct people, then
        // content. The first failure warns and returns, so at most one warning shows per call.
        if(TextUtils.isEmpty(params.getTitle()))
        {
            if(mView!=null)
            {
                mView.showWaring("请输入谈话主题");
            }
            return;
        }
        if(TextUtils.isEmpty(params.getTalkTime()))
        {
            if(mView!=null)
            {
                mView.showWaring("请输入谈话时间");
            }
            return;
        }
        // Person and object are boxed integers, so null or any value of zero or below means nobody
        // was chosen.
        if(params.getTalkPerson()==null || params.getTalkPerson()<=0)
        {
            if(mView!=null)
            {
                mView.showWaring("请选择谈话人");
            }
            return;
        }
        if(params.getTalkObject()==null || params.getTalkObject()<=0)
        {
            if(mView!=null)
            {
                mView.showWaring("请选择谈话对象");
            }
            return;
        }
        // This compares intValue rather than Integer references. For example, person 7 and object
        // 7 are rejected even when they are separate Integer objects.
        if(params.getTalkPerson().intValue()==params.getTalkObject().intValue())
        {
            if(mView!=null)
            {
                mView.showWaring("谈话对象和谈话人须为不同的人");
            }
            return;
        }
        if(TextUtils.isEmpty(params.getContent()))
        {
            if(mView!=null)
            {
                mView.showWaring("请输入谈话内容");
            }
            return;
        }
        // Waiting starts in any lifecycle state. The callbacks end it unless destroyed.
        if(mView!=null)
        {
            mView.startWaiting();
        }
        if(this.mModel!=null)
        {
            this.mModel.createHeartTalk(params);
        }
    }

    @Override
    public void createHeartTalkSuccess(String result) {
        // The success reply is delivered in any lifecycle state.
        if(mView!=null)
        {
            mView.endWaiting();
            mView.createHeartTalkSuccess(result);
        }
    }

    @Override
    public void showWaring(String error) {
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

    private HeartTalkCreateContract.View mView;
    private HeartTalkCreateModel mModel;

    /**
     * Stores the view as given and builds the model with this presenter.
     */
    public HeartTalkCreatePresenter(@NonNull HeartTalkCreateContract.View view)
    {
        this.mView=view;
        this.mModel=new HeartTalkCreateModel(this);
    }
}
