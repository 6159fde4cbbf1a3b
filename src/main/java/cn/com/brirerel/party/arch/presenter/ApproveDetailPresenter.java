/*
 * Connects an approval-detail view to ApproveDetailModel. approveDetialLoad sends an id to the
 * model, and setApproveDetial or showWaring end the waiting indicator and pass the answer to the
 * view. Because state starts at RESUMED instead of null, a load shows waiting even before any
 * lifecycle change arrives. Answers check only that the view is still set, not the lifecycle
 * state. onDestroy cancels tagged requests and clears view and model.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.ApproveDetialBean;
import cn.com.brirerel.party.arch.contract.ApproveDetailContract;
import cn.com.brirerel.party.arch.iinterface.ApproveDetialModelInterface;
import cn.com.brirerel.party.arch.model.ApproveDetailModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class ApproveDetailPresenter implements ApproveDetailContract.Presenter {
    private ApproveDetailContract.View mCourseHolderView;
    private ApproveDetialModelInterface mCourseHolderModel;
    /**
     * Replaced by the owner's real state on the first onLifecycleChanged; until then the RESUMED
     * check in approveDetialLoad passes.
     */
    private Lifecycle.State state = Lifecycle.State.RESUMED;
    public String requestTag = null;

    public ApproveDetailPresenter(@NonNull ApproveDetailContract.View view) {
        mCourseHolderView = Preconditions.checkNotNull(view, "CourseHolderContract.View cannot be null!");
        mCourseHolderView.setPresenter(this);
        mCourseHolderModel = new ApproveDetailModel(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cancellation needs a non-empty tag from setRequestTag.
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
    public void approveDetialLoad(String id) {
        if (state == Lifecycle.State.RESUMED && mCourseHolderView != null) {
            mCourseHolderView.startWaiting();
        }
        if (mCourseHolderModel != null) {
            // Sent whether or not waiting was shown.
            mCourseHolderModel.approveDetialLoad(id);
        }
    }

    @Override
    public void setApproveDetial(ApproveDetialBean approveDetialBean) {
        // Results after onDestroy are dropped.
        if (mCourseHolderView != null) {
            mCourseHolderView.endWaiting();
            mCourseHolderView.onApproveDetialFinished(approveDetialBean);
        }
    }

    /**
     * Like setApproveDetial, this is delivered in any lifecycle state while the view is set.
     */
    @Override
    public void showWaring(String result) {
        if (mCourseHolderView != null) {
            mCourseHolderView.endWaiting();
            mCourseHolderView.showWaring(result);
        }
    }

}
