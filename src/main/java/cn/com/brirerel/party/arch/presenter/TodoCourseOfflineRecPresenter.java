package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.CourseBean;
import cn.com.brirerel.party.arch.contract.TodoCourseOfflineRecContract;
import cn.com.brirerel.party.arch.iinterface.TodoCourseOfflineRecModelInterface;
import cn.com.brirerel.party.arch.local.TodoCourseOfflineRecLocalModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

import java.util.List;

/**
 * 线下课程表现层
 */

public class TodoCourseOfflineRecPresenter implements TodoCourseOfflineRecContract.Presenter {

    /**
     * Written only by setRequestTag. While it stays null or empty, onDestroy cancels nothing.
     */
    public String requestTag = null;
    /**
     * 生命周期状态
     */
    private Lifecycle.State state;
    /**
     * 持有的View层
     */
    private TodoCourseOfflineRecContract.View mCourseAssessView;
    /**
     * 持有的Model层
     */
    private TodoCourseOfflineRecModelInterface mCourseAssessModel;

    /**
     * 需要持有其担任者的引用实类View
     *
     * @param courseAssessView 具体的View实例
     */
    public TodoCourseOfflineRecPresenter(@NonNull TodoCourseOfflineRecContract.View courseAssessView) {
        // A null view throws here with this message. The view gets this presenter before the model
        // field is assigned, so a load started from setPresenter skips the model.
        mCourseAssessView = Preconditions.checkNotNull(courseAssessView, " CourseAssessContract.View cannot be null!");
        mCourseAssessView.setPresenter(this);
        //实例化Model
        mCourseAssessModel = new TodoCourseOfflineRecLocalModel(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        //在Activity destroy中取消请求
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }

        mCourseAssessModel = null;
        mCourseAssessView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The current state replaces the previous one on every event. It starts as null, which
        // never matches RESUMED.
        this.state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public void courseLoad(String userId, int courTyp, int classTyp) {
        // Only a resumed view shows waiting, and the model request is sent in every case.
        if (state == Lifecycle.State.RESUMED && mCourseAssessView != null) {
            mCourseAssessView.startWaiting();
        }
        //回调给Model
        if (mCourseAssessModel != null) {
            mCourseAssessModel.courseLoad(userId, courTyp, classTyp);
        }
    }

    @Override
    public void setCourseDatas(List<CourseBean> courseBeanList) {
        // A result that arrives outside RESUMED is dropped, including its endWaiting call.
        if (state == Lifecycle.State.RESUMED && mCourseAssessView != null) {
            mCourseAssessView.endWaiting();
            //给View设置数据
            mCourseAssessView.onCourseLoadFinished(courseBeanList);
        }
    }

    @Override
    public void showWaring(String error) {
        if (state == Lifecycle.State.RESUMED && mCourseAssessView != null) {
            mCourseAssessView.endWaiting();
            mCourseAssessView.showWaring(error);
        }

    }
}
