/*
 * Connects a courseware list view to a CourseWareModel that it creates. The view calls
 * coursewareLoad or deleteCourseware. The model answers through setCoursewareDatas,
 * deleteCoursewareSuccess or showWaring, and each of these ends the view's waiting indicator
 * before passing the result on. Input checks and the waiting indicator apply only while the
 * recorded lifecycle state is RESUMED and a view is attached, but the model request is sent
 * whenever a model exists. onDestroy cancels OkHttp calls under the stored tag and drops both
 * references, so later requests and replies do nothing.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.CourseWareBeanPark;
import cn.com.brirerel.party.arch.bean.QDelCourseWare;
import cn.com.brirerel.party.arch.contract.CourseWareContract;
import cn.com.brirerel.party.arch.iinterface.CourseWareInterface;
import cn.com.brirerel.party.arch.model.CourseWareModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class CourseWarePresenter implements CourseWareContract.Presenter {

    /**
     * Tag whose pending OkHttp calls onDestroy cancels. It is set through setRequestTag, and null
     * or empty means nothing is cancelled.
     */
    public String requestTag = null;

    @Override
    public void deleteCoursewareSuccess(String result) {
        // The view is null after onDestroy, so a late model reply is dropped without error.
        if (this.mCourseHolderView != null) {
            this.mCourseHolderView.endWaiting();
            this.mCourseHolderView.deleteCoursewareSuccess(result);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (!TextUtils.isEmpty(this.requestTag)) {
            OkHttpUtils.getInstance().cancelTag(this.requestTag);
        }
        this.mCourseHolderModel = null;
        this.mCourseHolderView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Keeps the owner's current state.
        state = lifecycleOwner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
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
    public void coursewareLoad(String token, String factoryUnit, int pageNo, int pageSize) {
        // When state is not RESUMED, including null before the first lifecycle event, the token
        // check and the waiting indicator are both skipped, yet the load below still runs. For
        // example, an empty token while paused reaches the model unchecked.
        if (state == Lifecycle.State.RESUMED && mCourseHolderView != null) {
            if (TextUtils.isEmpty(token)) {
                mCourseHolderView.showWaring("用户登录异常");
                // Returning here keeps the model from being called once the warning has been
                // shown.
                return;
            }
            mCourseHolderView.startWaiting();
        }
        // The model is null only after onDestroy.
        if (this.mCourseHolderModel != null) {
            mCourseHolderModel.coursewareLoad(token, factoryUnit, pageNo, pageSize);
        }
    }

    @Override
    public void setCoursewareDatas(CourseWareBeanPark coursewares) {
        if (mCourseHolderView != null) {
            mCourseHolderView.endWaiting();
            mCourseHolderView.onCoursewareLoadFinished(coursewares);
        }
    }

    @Override
    public void showWaring(String error) {
        if (mCourseHolderView != null) {
            mCourseHolderView.endWaiting();
            mCourseHolderView.showWaring(error);
        }
    }

    @Override
    public void deleteCourseware(QDelCourseWare param) {
        // The checks run in order: null param, empty token, then a null or empty lgcSns list. The
        // first one that fails shows its warning and returns before the model call, but only in
        // the RESUMED state.
        if (state == Lifecycle.State.RESUMED && mCourseHolderView != null) {
            if (param==null)
            {
                mCourseHolderView.showWaring("参数异常");
                return;
            }
            if (TextUtils.isEmpty(param.token))
            {
                mCourseHolderView.showWaring("用户登录异常");
                return;
            }
            if(param.lgcSns==null || param.lgcSns.size()<=0)
            {
                mCourseHolderView.showWaring("请选择待删除的课件");
                return;
            }

            mCourseHolderView.startWaiting();
        }
        if(this.mCourseHolderModel!=null)
        {
            this.mCourseHolderModel.deleteCourseware(param);
        }
    }

    private CourseWareContract.View mCourseHolderView;
    private CourseWareInterface mCourseHolderModel;
    /**
     * Last state seen by onLifecycleChanged. It stays null until the first event arrives.
     */
    private Lifecycle.State state;

    /**
     * Throws NullPointerException with the given message for a null view. Otherwise it registers
     * itself with the view and then passes itself to a new model.
     */
    public CourseWarePresenter(@NonNull CourseWareContract.View courseHolderView) {
        this.mCourseHolderView = Preconditions.checkNotNull(courseHolderView, "CourseHolderContract.View cannot be null!");
        this.mCourseHolderView.setPresenter(this);
        this.mCourseHolderModel=new CourseWareModel(this);
    }
}
