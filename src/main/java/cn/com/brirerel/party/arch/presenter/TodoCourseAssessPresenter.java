package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.CourseBean;
import cn.com.brirerel.party.arch.contract.TodoCourseAssessContract;
import cn.com.brirerel.party.arch.iinterface.TodoCourseAssessModelInterface;
import cn.com.brirerel.party.arch.local.TodoCourseAssessLocalModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

import java.util.List;

/**
 * 课程考核presenter
 */

public class TodoCourseAssessPresenter implements TodoCourseAssessContract.Presenter {


    /**
     * Only onDestroy reads this tag. It stays null until setRequestTag runs.
     */
    public String requestTag = null;
    /**
     * 生命周期状态
     */
    private Lifecycle.State state;
    /**
     * 持有的View层
     */
    private TodoCourseAssessContract.View mCourseAssessView;
    /**
     * 持有的Model层
     */
    private TodoCourseAssessModelInterface mCourseAssessModel;

    /**
     * 需要持有其担任者的引用实类View
     *
     * @param courseAssessView 具体的View实例
     */
    public TodoCourseAssessPresenter(@NonNull TodoCourseAssessContract.View courseAssessView) {
        // A null view throws a NullPointerException with this message. The view is handed this
        // presenter before the model exists.
        mCourseAssessView = Preconditions.checkNotNull(courseAssessView, " CourseAssessContract.View cannot be null!");
        mCourseAssessView.setPresenter(this);
        //实例化Model
        mCourseAssessModel = new TodoCourseAssessLocalModel(this);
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
        // state is null until the first lifecycle change, so no view updates happen before then.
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
        // Waiting starts only when resumed, but the model is called either way.
        if (state == Lifecycle.State.RESUMED && mCourseAssessView != null) {
            mCourseAssessView.startWaiting();
        }
        //回调给Model
        if (mCourseAssessModel != null) {
            mCourseAssessModel.courseLoad(userId, courTyp, classTyp);
        }
    }

    /**
     * Scoring starts no waiting indicator, which matches onCourseAssessSuccess not calling
     * endWaiting.
     */
    @Override
    public void courseAssess(int courId, int score) {
        //回调给Model
        if (mCourseAssessModel != null) {
            mCourseAssessModel.courseAssess(courId, score);
        }
    }

    /**
     * The list goes to the view as received. Nothing here checks it for null or empty.
     */
    @Override
    public void setCourseDatas(List<CourseBean> courseBeanList) {
        if (state == Lifecycle.State.RESUMED && mCourseAssessView != null) {
            mCourseAssessView.endWaiting();
            //给View设置数据
            mCourseAssessView.onCourseLoadFinished(courseBeanList);
        }
    }

    @Override
    public void onCourseAssessSuccess() {
        if (state == Lifecycle.State.RESUMED && mCourseAssessView != null) {
            mCourseAssessView.onCourseAssessSuccess();
        }
    }

    /**
     * endWaiting runs for a failure of either request, including a scoring failure that never
     * started waiting.
     */
    @Override
    public void showWaring(String error) {
        if (state == Lifecycle.State.RESUMED && mCourseAssessView != null) {
            mCourseAssessView.endWaiting();
            mCourseAssessView.showWaring(error);
        }

    }
}
