/*
 * Loads one courseware item's detail and reports study-progress updates through
 * CourseWareDetailModel. loadData starts the waiting indicator while resumed. The model answers
 * with onLoadFinished, updateProcessFinished or showWaring, and each checks that the view is still
 * attached. onDestroy cancels tagged requests and nulls the view and model.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.QUpdateProcessBean;
import cn.com.brirerel.party.arch.contract.CourseWareDetailContract;
import cn.com.brirerel.party.arch.iinterface.CourseWareDetailModelInterface;
import cn.com.brirerel.party.arch.model.CourseWareDetailModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class CourseWareDetailPresenter implements CourseWareDetailContract.Presenter{
    /**
     * Tag for OkHttp requests; while it is null or empty, onDestroy cancels nothing.
     */
    public String requestTag = null;
    /**
     * Null until the first lifecycle event, so until then loadData shows no indicator.
     */
    private Lifecycle.State state;
    private CourseWareDetailContract.View mView;
    private CourseWareDetailModelInterface mModel;
    public CourseWareDetailPresenter(@NonNull CourseWareDetailContract.View view) {
        this.mView = Preconditions.checkNotNull(view, "CourseWareDetailContract.View cannot be null!");
        mView.setPresenter(this);
        this.mModel = new CourseWareDetailModel(this);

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

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if(!TextUtils.isEmpty(requestTag))
            OkHttpUtils.getInstance().cancelTag(requestTag);

        this.mView = null;
        this.mModel = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Stores the owner's current state; after ON_PAUSE it reads STARTED.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String tag) {
        this.requestTag = tag;
    }

    @Override
    public void loadData(String courseWareId) {
        if(state==Lifecycle.State.RESUMED&&mView!=null){
            mView.startWaiting();
        }
        // The model call goes ahead whatever the state; only the indicator depends on it.
        if(mModel!=null)
            mModel.loadData(courseWareId);
    }

    @Override
    public void onLoadFinished(CourseWareDetailBean courseWareDetailBean) {
        // Results after onDestroy are dropped.
        if(mView!=null){
            mView.endWaiting();
        }
        if(mView!=null)
            mView.setData(courseWareDetailBean);
    }

    /**
     * No waiting indicator is started here, and updateProcessFinished does not end one.
     */
    @Override
    public void updateProcess(QUpdateProcessBean qUpdateProcessBean) {
        if(mModel!=null)
            mModel.updateProcess(qUpdateProcessBean);
    }

    @Override
    public void updateProcessFinished(String result) {
        if(mView!=null)
        mView.updateProcessFinished(result);
    }

    /**
     * Forwarded whenever the view is attached, whatever the lifecycle state.
     */
    @Override
    public void showWaring(String msg) {
        if(mView!=null){
            mView.endWaiting();
            mView.showWaring(msg);
        }
    }
}
