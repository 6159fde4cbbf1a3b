/*
 * Forwards organisation, department-user, user-load and permission-check requests from
 * ManagerHolderContract.View to ManagerHolderModel and returns each result to the view. The
 * constructor registers this presenter with the view and builds the model with the presenter as
 * its callback. Request methods start the waiting indicator only when the tracked state is
 * RESUMED. Result callbacks end it and deliver whenever the view is still set. onDestroy cancels
 * OkHttp requests tagged with requestTag, then clears view and model so later calls do nothing.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.DeptUserInfo;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.bean.QBranchUserLoad;
import cn.com.brirerel.party.arch.bean.QDeptUserInfo;
import cn.com.brirerel.party.arch.bean.QDeptUserList;
import cn.com.brirerel.party.arch.bean.QUserLoad;
import cn.com.brirerel.party.arch.bean.ValidateResultBean;
import cn.com.brirerel.party.arch.contract.ManagerHolderContract;
import cn.com.brirerel.party.arch.iinterface.ManagerHolderModelInterface;
import cn.com.brirerel.party.arch.model.ManagerHolderModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

import java.util.List;

/**
 * 控制器实现
 */
public class ManagerHolderPresenter implements ManagerHolderContract.Presenter {

    private ManagerHolderContract.View mManagerHolderView;

    private ManagerHolderModelInterface mManagerHolderModel;
    /**
     * Given through setRequestTag. onDestroy cancels requests that carry this tag and cancels
     * nothing while it is null or empty.
     */
    public String requestTag = null;

    /**
     * Null until the first onLifecycleChanged. Before that, every RESUMED check fails: no spinner
     * is shown, yet model requests are still sent.
     */
    private Lifecycle.State state;

    public ManagerHolderPresenter(@NonNull ManagerHolderContract.View managerHolderView) {
        // Throws NullPointerException with this message for a null view, so every method can rely
        // on a view until onDestroy.
        mManagerHolderView = Preconditions.checkNotNull(managerHolderView, "ManagerHolderContract.View cannot be null!");
        mManagerHolderView.setPresenter(this);
        mManagerHolderModel = new ManagerHolderModel(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cancellation happens before the model and view references are dropped.
        if (!TextUtils.isEmpty(requestTag)) OkHttpUtils.getInstance().cancelTag(requestTag);
        mManagerHolderModel = null;
        mManagerHolderView = null;
    }

    /**
     * These hooks are empty; state is kept only through onLifecycleChanged.
     */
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
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Stores the owner's current state on every event, which is what the RESUMED checks below
        // compare against.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void organizeLoad() {
        // Only the spinner depends on the state. The request is still sent while paused, and the
        // matching result callback calls endWaiting anyway.
        if (state == Lifecycle.State.RESUMED && null != mManagerHolderView)
            mManagerHolderView.startWaiting();
        if (mManagerHolderModel != null) mManagerHolderModel.organizeLoad();
    }

    @Override
    public void getDeptUserList(QDeptUserList qDeptUserList) {
        if (state == Lifecycle.State.RESUMED && null != mManagerHolderView)
            mManagerHolderView.startWaiting();
        if (mManagerHolderModel != null) mManagerHolderModel.getDeptUserList(qDeptUserList);
    }

    @Override
    public void getDeptUserInfo(QDeptUserInfo qDeptUserInfo) {
        if (state == Lifecycle.State.RESUMED && null != mManagerHolderView)
            mManagerHolderView.startWaiting();
        if (mManagerHolderModel != null) mManagerHolderModel.getDeptUserInfo(qDeptUserInfo);
    }

    @Override
    public void setDeptUserInfo(DeptUserInfo userInfo) {
        // Result callbacks ignore the lifecycle state and check only that onDestroy has not
        // cleared the view.
        if (null != mManagerHolderView) {
            mManagerHolderView.endWaiting();
            mManagerHolderView.onGetDeptUserInfoFinished(userInfo);
        }
    }

    @Override
    public void userLoad(QBranchUserLoad qBranchUserLoad) {
        if (state == Lifecycle.State.RESUMED && null != mManagerHolderView)
            mManagerHolderView.startWaiting();
        if (mManagerHolderModel != null) mManagerHolderModel.userLoad(qBranchUserLoad);
    }

    @Override
    public void userLoadUpdate(QUserLoad qUserLoad) {
        if (state == Lifecycle.State.RESUMED && null != mManagerHolderView)
            mManagerHolderView.startWaiting();
        if (mManagerHolderModel != null) mManagerHolderModel.userLoadUpdate(qUserLoad);
    }

    @Override
    public void setOrganizeDatas(List<OrganizeBean> beans) {
        if (null != mManagerHolderView) {
            mManagerHolderView.endWaiting();
            mManagerHolderView.onOrganizeLoadFinished(beans);
        }
    }

    @Override
    public void setUserDatas(ManBeanPark mManBean) {
        // The user data reaches the view in any lifecycle state as long as the view is set.
        if (null != mManagerHolderView) {
            mManagerHolderView.endWaiting();
            mManagerHolderView.onUserLoadFinished(mManBean);
        }
    }

    @Override
    public void showWaring(String msg) {
        // The warning reaches the view in any lifecycle state as long as the view is set.
        if (null != mManagerHolderView) {
            mManagerHolderView.endWaiting();
            mManagerHolderView.showWaring(msg);
        }
    }

    @Override
    public void validateLookPermission(String type) {
        if (state == Lifecycle.State.RESUMED && null != mManagerHolderView)
            mManagerHolderView.startWaiting();
        // The type string goes to the model as is, with no checks here.
        if (mManagerHolderModel != null) mManagerHolderModel.validateLookPermission(type);
    }

    @Override
    public void setValidateResult(ValidateResultBean bean) {
        if (null != mManagerHolderView) {
            mManagerHolderView.endWaiting();
            mManagerHolderView.setValidateResult(bean);
        }
    }

    @Override
    public void setRequestTag(String requestTag) {
        // Needs to be called before onDestroy, the only place the tag is used.
        this.requestTag = requestTag;
    }
}
