/*
 * Connects a course-detail view to CourseDetailModel. loadCourseDetailData forwards a course id,
 * and onLoadCourseDetailDataFinished or showWaring carry the answer back. The lifecycle state from
 * onLifecycleChanged gates the waiting indicator and warnings, but course data reaches the view in
 * any state while the view is set. onDestroy cancels requests tagged with requestTag and clears
 * view and model.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.contract.CourseDetailContract;
import cn.com.brirerel.party.arch.iinterface.CourseDetailModelInterface;
import cn.com.brirerel.party.arch.model.CourseDetailModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class CourseDetailPresenter implements CourseDetailContract.Presenter {
    private CourseDetailContract.View mView;
    private CourseDetailModelInterface mModel;
    /**
     * Null until onLifecycleChanged first runs, so RESUMED checks fail before then.
     */
    private Lifecycle.State state;
    public String requestTag = null;

    public CourseDetailPresenter(CourseDetailContract.View view) {
        mView = Preconditions.checkNotNull(view, "CourseDetailContract.View cannot be null!");
        mView.setPresenter(this);
        mModel = new CourseDetailModel(this);
    }

    @Override
    public void loadCourseDetailData(String courseId) {
        if (state == Lifecycle.State.RESUMED && mView != null) {
            mView.startWaiting();
        }
        if (mModel != null) {
            mModel.loadCourseDetailData(courseId);
        }
    }

    @Override
    public void onLoadCourseDetailDataFinished(CourseDetailBean bean) {
        // endWaiting runs only in RESUMED, yet the bean below is delivered regardless, so a paused
        // view can receive data without endWaiting being called.
        if (state == Lifecycle.State.RESUMED && mView != null) {
            mView.endWaiting();
        }
        if (mView != null) {
            mView.setCourseDetailData(bean);
        }
    }

    @Override
    public void showWaring(String message) {
        // Outside RESUMED the message is discarded along with the endWaiting call.
        if (state == Lifecycle.State.RESUMED && mView != null) {
            mView.endWaiting();
            mView.showWaring(message);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mView = null;
        mModel = null;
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
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String tag) {
        requestTag = tag;
    }
}
