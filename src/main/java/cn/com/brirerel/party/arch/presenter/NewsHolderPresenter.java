/*
 * Connects a news view to a news model. Requests for news lists, the user's own news, detail,
 * upload and delete may start the view's waiting indicator and then forward to the model. The
 * model answers through the set* callbacks and showWaring. The constructor checks the view,
 * registers with it and builds the model around this presenter. The state cached by
 * onLifecycleChanged is read by the request methods and setNewsDatas, and onDestroy cancels tagged
 * HTTP calls and drops both references.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.NewsBeanPark;
import cn.com.brirerel.party.arch.bean.QNews;
import cn.com.brirerel.party.arch.bean.QNewsDelete;
import cn.com.brirerel.party.arch.contract.NewsHolderContract;
import cn.com.brirerel.party.arch.iinterface.NewsHolderModelInterface;
import cn.com.brirerel.party.arch.model.NewsHolderModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

/**
 * Presenter for the news list, my news, detail, upload and delete. The waiting indicator and the
 * news list result are gated on the stored lifecycle state.
 */
public class NewsHolderPresenter implements NewsHolderContract.Presenter{
    private NewsHolderContract.View mNewsHolderView;
    private NewsHolderModelInterface mNewsHolderModel;
    /**
     * Set through setRequestTag. Only a non-empty tag leads to cancellation in onDestroy.
     */
    public String requestTag = null;
    /**
     * Starting at RESUMED means that, before any lifecycle change, requests show the indicator and
     * list results are delivered.
     */
    private Lifecycle.State state = Lifecycle.State.RESUMED;

    public NewsHolderPresenter(@NonNull NewsHolderContract.View newsView){
        // A null view makes checkNotNull throw NullPointerException with this message.
        this.mNewsHolderView = Preconditions.checkNotNull(newsView,"NewsHolderContract.View cannot be null!");
        this.mNewsHolderView.setPresenter(this);
        // The model keeps this presenter as the receiver of its result and warning callbacks.
        this.mNewsHolderModel = new NewsHolderModel(this);
    }

    @Override
    public void newsLoad(int page,int pageSize,String key) {
        // The indicator starts only while RESUMED, but the model call below happens in any state.
        if (state == Lifecycle.State.RESUMED && mNewsHolderView != null){
            mNewsHolderView.startWaiting();
        }
        if (mNewsHolderModel != null){
            // page, pageSize and key are passed through without range checks. For example, page 0
            // reaches the model as it is.
            mNewsHolderModel.newsLoad(page,pageSize,key);
        }
    }

    @Override
    public void uploadNews(QNews mQNews) {
        if (state == Lifecycle.State.RESUMED && mNewsHolderView != null){
            mNewsHolderView.startWaiting();
        }
        if (mNewsHolderModel != null){
            mNewsHolderModel.uploadNews(mQNews);
        }
    }

    @Override
    public void setNewsDatas(NewsBeanPark datas) {
        // List results need RESUMED. In any other state they are dropped and waiting is not ended.
        if (state == Lifecycle.State.RESUMED && mNewsHolderView != null){
            mNewsHolderView.endWaiting();
            mNewsHolderView.onNewsLoadFinished(datas);
        }
    }

    @Override
    public void setUploadNewsResult(String datas) {
    }

    @Override
    public void setNewsDeleteResult(String datas) {
        // Delete results, warnings, the user's own news and detail reach the view in any state
        // until onDestroy.
        if (mNewsHolderView != null){
            mNewsHolderView.endWaiting();
            mNewsHolderView.onNewsDeleteFinished(datas);
        }
    }

    @Override
    public void showWaring(String message) {
        if (mNewsHolderView != null){
            mNewsHolderView.endWaiting();
            mNewsHolderView.showWaring(message);
        }
    }

    @Override
    public void setMyNews(NewsBeanPark datas) {
        if (mNewsHolderView != null){
            mNewsHolderView.endWaiting();
            mNewsHolderView.onMyNewsLoadFinished(datas);
        }
    }

    @Override
    public void myNewsLoad(int page,int pageSize) {
        if (state == Lifecycle.State.RESUMED && mNewsHolderView != null){
            mNewsHolderView.startWaiting();
        }
        if (mNewsHolderModel != null){
            mNewsHolderModel.myNewsLoad(page,pageSize);
        }
    }

    @Override
    public void newsDetailLoad(String newsId) {
        if (state == Lifecycle.State.RESUMED && mNewsHolderView != null){
            mNewsHolderView.startWaiting();
        }
        if (mNewsHolderModel != null){
            mNewsHolderModel.newsDetailLoad(newsId);
        }
    }

    @Override
    public void newsDelete(QNewsDelete delete) {
        if (state == Lifecycle.State.RESUMED && mNewsHolderView != null){
            mNewsHolderView.startWaiting();
        }
        if (mNewsHolderModel != null){
            mNewsHolderModel.newsDelete(delete);
        }

    }

    @Override
    public void setNewsDetail(NewsBean datas) {
        if (mNewsHolderView != null){
            mNewsHolderView.endWaiting();
            mNewsHolderView.onNewsDetailLoad(datas);
        }
    }

    @Override
    public void onCreate(LifecycleOwner source) {

    }

    @Override
    public void onStart(LifecycleOwner source) {

    }

    @Override
    public void onResume(LifecycleOwner source) {

    }

    @Override
    public void onPause(LifecycleOwner source) {

    }

    @Override
    public void onStop(LifecycleOwner source) {

    }

    @Override
    public void onDestroy(LifecycleOwner source) {
        // Cancelling by tag stops OkHttp requests started under it before the references are
        // cleared.
        if(!TextUtils.isEmpty(requestTag)){
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        // After this, the null checks turn every request and callback in this class into a no-op.
        mNewsHolderView = null;
        mNewsHolderModel = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only the owner's current state is stored, whatever the event.
        state = source.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }
}
