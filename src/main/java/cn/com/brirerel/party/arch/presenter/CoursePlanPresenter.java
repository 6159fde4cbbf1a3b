/*
 * Connects a course-plan view with CoursePlanModel to load a plan list and delete a course. A
 * request starts the waiting indicator while resumed and then calls the model. The model answers
 * through loadDataSuccess, deleteCourseSuccess or showWaring, which end the indicator and forward
 * to the view. onDestroy cancels requests with the stored tag and drops the view and model.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.CoursePlanPark;
import cn.com.brirerel.party.arch.bean.QCoursePlanList;
import cn.com.brirerel.party.arch.contract.CoursePlanContract;
import cn.com.brirerel.party.arch.iinterface.CoursePlanModelInterface;
import cn.com.brirerel.party.arch.model.CoursePlanModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class CoursePlanPresenter implements CoursePlanContract.Presenter{

    private CoursePlanContract.View mCoursePlanView;
    private CoursePlanModelInterface mCoursePlanModel;
    /**
     * Tag for OkHttp requests; while it is null or empty, onDestroy cancels nothing.
     */
    public String requestTag = null;


    public CoursePlanPresenter(CoursePlanContract.View View) {
        mCoursePlanView = Preconditions.checkNotNull(View, "CoursePlanContract.View cannot be null!");
        mCoursePlanView.setPresenter(this);
        mCoursePlanModel = new CoursePlanModel(this);
    }

    /**
     * Starts as DESTROYED. Until the first onLifecycleChanged call, no request shows the indicator
     * and showWaring drops every message.
     */
    public Lifecycle.State state = Lifecycle.State.DESTROYED;

    @Override
    public void loadData(QCoursePlanList courseList) {
        if(state==Lifecycle.State.RESUMED&&mCoursePlanView!=null)
            mCoursePlanView.startWaiting();
        mCoursePlanModel.loadData(courseList);
    }

    /**
     * Forwards in any lifecycle state while the view is attached.
     */
    @Override
    public void loadDataSuccess(CoursePlanPark coursePlanBeanPark) {
        if(mCoursePlanView!=null){
            mCoursePlanView.endWaiting();
            mCoursePlanView.loadDataSuccess(coursePlanBeanPark);
        }
    }

    @Override
    public void deleteCourse(String courseId) {
        if(state==Lifecycle.State.RESUMED&&mCoursePlanView!=null)
            mCoursePlanView.startWaiting();
        if(mCoursePlanModel!=null)
            mCoursePlanModel.deleteCourse(courseId);
    }

    @Override
    public void deleteCourseSuccess(String result) {
        if(mCoursePlanView!=null){
            mCoursePlanView.endWaiting();
            mCoursePlanView.deleteCourseSuccess(result);
        }
    }

    /**
     * Unlike the success callbacks, a warning is forwarded only while resumed. Outside that state
     * the message is dropped and the indicator is not ended.
     */
    @Override
    public void showWaring(String msg) {
        if(state==Lifecycle.State.RESUMED&&mCoursePlanView!=null){
            mCoursePlanView.endWaiting();
            mCoursePlanView.showWaring(msg);
        }
    }

    @Override
    public void setRequestTag(String tag) {
        requestTag = tag;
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
        // Cancels only when a non-empty tag was set. Nulling the view after that makes the success
        // callbacks ignore late results.
        if(!TextUtils.isEmpty(requestTag))
            OkHttpUtils.getInstance().cancelTag(requestTag);
        this.mCoursePlanView = null;
        this.mCoursePlanModel =null;
        }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Reads the owner's current state. For example, after ON_PAUSE it is STARTED.
        state = owner.getLifecycle().getCurrentState();
    }
}
