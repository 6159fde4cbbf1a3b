/*
 * Forwards profile reads and updates from the view to a PersonInfoModel and routes the model's
 * success, failure and warning callbacks straight back to the view. Neither request touches the
 * waiting indicator, and no method here reads the lifecycle state. Only showWaring calls
 * endWaiting. onDestroy cancels requests carrying the stored tag and clears model and view, after
 * which requests and callbacks are dropped.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.QPersonInfo;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.PersonInfoContract;
import cn.com.brirerel.party.arch.iinterface.IPersonInfoMode;
import cn.com.brirerel.party.arch.model.PersonInfoModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

/**
 * Presenter for reading and updating the user's profile.
 */
public class PersonInfoPresenter implements PersonInfoContract.Presenter{
    private PersonInfoContract.View mView;
    private IPersonInfoMode mModel;
    public String requestTag = null;
    /**
     * Null until onLifecycleChanged runs.
     */
    private Lifecycle.State state;

    public PersonInfoPresenter(PersonInfoContract.View view){
        // A null view throws NullPointerException here, so mView is set until onDestroy.
        mView = Preconditions.checkNotNull(view, "PersonInfoContract.View cannot be null!");
        mView.setPresenter(this);
        mModel = new PersonInfoModel(this);
    }

    @Override
    public void getPersonInfo(QPersonInfo mQPersonInfo) {
        // No indicator is started for reads or updates; the view decides whether to show one.
        if (mModel != null) {
            mModel.getPersonInfo(mQPersonInfo);
        }
    }

    @Override
    public void updatePersonInfo(QPersonInfo mQPersonInfo) {
        if (mModel != null) {
            mModel.updatePersonInfo(mQPersonInfo);
        }
    }

    @Override
    public void getPersonInfoSucess(UserBean mUserBean) {
        if (mView != null) {
            // Delivered whatever the lifecycle state, as long as onDestroy has not cleared mView.
            mView.getPersonInfoSucess(mUserBean);
        }
    }

    @Override
    public void updatePersonInfoSucess(String mes) {
        if (mView != null) {
            mView.updatePersonInfoSucess(mes);
        }
    }

    @Override
    public void updatePersonInfoFail(String mes) {
        // Unlike showWaring, a failed update does not call endWaiting.
        if (mView != null) {
            mView.updatePersonInfoFail(mes);
        }
    }

    @Override
    public void showWaring(String hint) {
        if (mView != null) {
            mView.endWaiting();
            mView.showWaring(hint);
        }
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
        // Only an explicitly set, non-empty tag leads to cancellation.
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mModel = null;
        mView = null;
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
