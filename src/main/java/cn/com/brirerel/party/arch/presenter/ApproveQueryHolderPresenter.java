/*
 * Connects an approval search view to ApproveQueryHolderModel. approveQueryLoad passes a keyword
 * and page position to the model, and setApproveQuerys or showWaring end the waiting indicator and
 * hand the answer to the view. Starting the indicator needs the RESUMED state, but answers need
 * only a view that onDestroy has not cleared. onDestroy also cancels requests tagged with
 * requestTag and drops the model, so loads after it do nothing.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.ApproveQueryBeanPark;
import cn.com.brirerel.party.arch.contract.ApproveQueryHolderContract;
import cn.com.brirerel.party.arch.iinterface.ApproveQueryHolderModelInterface;
import cn.com.brirerel.party.arch.model.ApproveQueryHolderModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class ApproveQueryHolderPresenter implements ApproveQueryHolderContract.Presenter {
    private ApproveQueryHolderContract.View mCourseHolderView;
    private ApproveQueryHolderModelInterface mCourseHolderModel;
    /**
     * null until onLifecycleChanged first runs. Until then every RESUMED check fails and no
     * waiting starts.
     */
    private Lifecycle.State state;
    /**
     * Public tag for OkHttpUtils.cancelTag in onDestroy; it must be set through setRequestTag
     * before destroy for cancellation to happen.
     */
    public String requestTag = null;

    public ApproveQueryHolderPresenter(@NonNull ApproveQueryHolderContract.View view) {
        mCourseHolderView = Preconditions.checkNotNull(view, "CourseHolderContract.View cannot be null!");
        mCourseHolderView.setPresenter(this);
        mCourseHolderModel = new ApproveQueryHolderModel(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mCourseHolderModel = null;
        mCourseHolderView = null;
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

    @Override
    public void approveQueryLoad(String keyword, int page, int pageSize) {
        if (state == Lifecycle.State.RESUMED && mCourseHolderView != null) {
            mCourseHolderView.startWaiting();
        }
        if (mCourseHolderModel != null) {
            // keyword, page and pageSize are passed on unchanged; the presenter does no paging
            // arithmetic or keyword checks.
            mCourseHolderModel.approveQueryLoad(keyword, page, pageSize);
        }
    }

    /**
     * Not gated on state, so a result arriving while paused or stopped still reaches the view, and
     * endWaiting runs even if startWaiting was skipped.
     */
    @Override
    public void setApproveQuerys(ApproveQueryBeanPark todoCourseBeans) {
        // Results after onDestroy are dropped.
        if (mCourseHolderView != null) {
            mCourseHolderView.endWaiting();
            mCourseHolderView.onApproveQueryFinished(todoCourseBeans);
        }
    }

    @Override
    public void showWaring(String result) {
        // Follows the same rule as setApproveQuerys and is delivered in any lifecycle state.
        if (mCourseHolderView != null) {
            mCourseHolderView.endWaiting();
            mCourseHolderView.showWaring(result);
        }
    }

}
