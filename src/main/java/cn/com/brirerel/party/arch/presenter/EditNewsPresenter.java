/*
 * Relays news edits (upload, cancel flow and detail lookup) from the view to an EditNewModel it
 * creates, and relays the model's replies back to the view. It never starts the waiting indicator,
 * and only the cancel-flow reply ends it. A detail reply reaches the view only in the RESUMED
 * state. Upload, cancel-flow and warning replies go through whenever a view is attached. onDestroy
 * cancels tagged OkHttp calls and clears the view and model.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.QCancelFlow;
import cn.com.brirerel.party.arch.bean.QNews;
import cn.com.brirerel.party.arch.contract.EditNewsContract;
import cn.com.brirerel.party.arch.iinterface.IEditNews;
import cn.com.brirerel.party.arch.model.EditNewModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

/**
 * Presenter for editing news. Requests go straight to the model without validation.
 */
public class EditNewsPresenter implements EditNewsContract.Presenter {

    /**
     * Tag whose pending OkHttp calls onDestroy cancels. An empty or null tag skips the
     * cancellation.
     */
    public String requestTag = null;

    @Override
    public void uploadNews(QNews news) {
        if(mModel!=null)
        {
            this.mModel.uploadNews(news);
        }
    }

    @Override
    public void setUploadNewsResult(String result) {
        if(mView!=null)
        {
            // There is no lifecycle check, so the upload result is delivered even while the owner
            // is paused or stopped.
            this.mView.onUploadNewsFinished(result);
        }
    }

    @Override
    public void cancelFlow(QCancelFlow param) {
        if(this.mModel!=null)
        {
            this.mModel.cancelFlow(param);
        }
    }

    @Override
    public void setCancelFlowResult(String result) {
        if(mView!=null)
        {
            // endWaiting is called only on this path, not after upload, detail or warning replies.
            this.mView.endWaiting();
            this.mView.onCancelFlowFinished(result);
        }
    }

    @Override
    public void getDetail(String id) {
        if(mModel!=null)
        {
            this.mModel.getDetail(id);
        }
    }

    @Override
    public void getDetailSuccess(NewsBean news) {
        if(state==Lifecycle.State.RESUMED && mView!=null)
        {
            this.mView.getDetailSuccess(news);
        }
    }

    @Override
    public void showWaring(String error) {
        // Warnings do not end waiting and are shown in any lifecycle state.
        if(mView!=null)
        {
            this.mView.showWaring(error);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (!TextUtils.isEmpty(this.requestTag)) {
            OkHttpUtils.getInstance().cancelTag(this.requestTag);
        }
        // After this, every request and reply method returns without effect.
        this.mModel=null;
        this.mView=null;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    private EditNewsContract.View mView;

    @Override
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    private Lifecycle.State state;

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // State stays null until the first change event, so a detail arriving before then fails
        // the RESUMED check and is dropped.
        state = owner.getLifecycle().getCurrentState();
    }

    private IEditNews mModel;

    /**
     * Throws NullPointerException for a null view. It then registers itself with the view before
     * building the model from itself.
     */
    public EditNewsPresenter(@NonNull EditNewsContract.View view)
    {
        this.mView= Preconditions.checkNotNull(view,"EditNewsContract.View cannot be null!");
        this.mView.setPresenter(this);
        this.mModel=new EditNewModel(this);
    }
}
