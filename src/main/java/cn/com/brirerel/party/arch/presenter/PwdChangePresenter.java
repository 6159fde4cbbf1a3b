/*
 * Forwards a password-change request to a PwdChangeModel, which reports back through
 * changePwdSucess or showWaring. Both pass the message straight to the view. No waiting indicator
 * is started or ended here, and the recorded lifecycle state is not consulted. onDestroy cancels
 * requests carrying the stored tag and clears both references, so later requests and replies are
 * dropped.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.QPwdChange;
import cn.com.brirerel.party.arch.contract.PwdChangeContract;
import cn.com.brirerel.party.arch.iinterface.IPwdChange;
import cn.com.brirerel.party.arch.model.PwdChangeModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

/**
 * Presenter for password change. It passes the request to the model and reports the outcome to the
 * view.
 */
public class PwdChangePresenter implements PwdChangeContract.Presenter{
    private PwdChangeContract.View mView;
    private IPwdChange mModel;
    public String requestTag = null;
    /**
     * Null until the first lifecycle change.
     */
    private Lifecycle.State state;

    public PwdChangePresenter(PwdChangeContract.View view){
        // A null view throws NullPointerException before setPresenter or the model are reached.
        mView = Preconditions.checkNotNull(view, "PwdChangeContract.View cannot be null!");
        mView.setPresenter(this);
        mModel = new PwdChangeModel(this);
    }

    @Override
    public void changePwd(QPwdChange mQPwdChange) {
        // Ignored once onDestroy has cleared the model.
        if (mModel != null) {
            mModel.changePwd(mQPwdChange);
        }
    }

    @Override
    public void changePwdSucess(String mes) {
        // Delivered in any lifecycle state while the view reference is set.
        if (mView != null) {
            mView.changePwdSucess(mes);
        }
    }

    @Override
    public void showWaring(String hint) {
        if (mView != null) {
            // No endWaiting here, unlike most presenters; the view handles any indicator itself.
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
        // Cancelling before nulling the references keeps a late reply from reaching a cleared
        // presenter.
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
