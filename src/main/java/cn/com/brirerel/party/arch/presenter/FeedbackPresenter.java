/*
 * Validates user feedback, sends it through a FeedbackModel that it creates, and forwards the
 * model's result or error to the view after ending the waiting indicator. A null request or empty
 * content is rejected with a warning before the model is called. The indicator starts only when
 * the inherited lifecycle state is RESUMED. onDestroy drops the view and model references, after
 * which submissions and replies are ignored.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.QFeedback;
import cn.com.brirerel.party.arch.contract.FeedbackContract;
import cn.com.brirerel.party.arch.iinterface.IFeedback;
import cn.com.brirerel.party.arch.model.FeedbackModel;

import com.google.common.base.Preconditions;

public class FeedbackPresenter extends FeedbackContract.Presenter {

    public String requestTag = null;

    @Override
    public void AddFeedback(QFeedback param) {
        // Both input checks run before the lifecycle test, so invalid feedback is rejected in any
        // state.
        if(param==null)
        {
            if(view!=null)
            {
                view.showWaring("无法提交反馈");
            }
            return;
        }
        if(TextUtils.isEmpty(param.getContent()))
        {
            if(view!=null)
            {
                view.showWaring("请输入反馈内容，然后提交");
            }
            return;
        }
        // Valid feedback is sent to the model even when not RESUMED; only the indicator depends on
        // state.
        if(state== Lifecycle.State.RESUMED)
        {
            if(view!=null)
            {
                view.startWaiting();
            }
        }
        if(model!=null)
        {
            this.model.AddFeedback(param);
        }
    }

    @Override
    public void setAddFeedbackResult(String result) {
        if(view!=null)
        {
            // The reply ends waiting in any state, not only in the state that started it.
            view.endWaiting();
            view.addFeedbackSuccess(result);
        }
    }

    @Override
    public void showWaring(String error) {
        if(view!=null)
        {
            view.endWaiting();
            view.showWaring(error);
        }
    }

    @Override
    protected void onDestroy() {
        this.view=null;
        this.model=null;
    }

    /**
     * Throws NullPointerException for a null view. It then registers with the view and hands
     * itself to the new model.
     */
    public FeedbackPresenter(@NonNull FeedbackContract.View view)
    {
        this.view= Preconditions.checkNotNull(view,"FeedbackContract.View cannot be null!");
        this.view.setPresenter(this);
        this.model=new FeedbackModel(this);
    }

    private FeedbackContract.View view;
    private IFeedback model;
}
