package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.BlackLogBeanPark;
import cn.com.brirerel.party.arch.contract.TodoSerialsContract;
import cn.com.brirerel.party.arch.iinterface.TodoSerialsInterface;
import cn.com.brirerel.party.arch.model.TodoSerialsModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class TodoSerialsPresenter implements TodoSerialsContract.Presenter {
    private TodoSerialsContract.View mTodoSerialsView;
    private TodoSerialsInterface mTodoSerialsModel;

    /**
     * Read only by onDestroy. A null or empty tag means no cancellation is attempted.
     */
    public String requestTag = null;
    /**
     * Starts null. Until onLifecycleChanged runs, loads still reach the model, but the view gets
     * no spinner and no results.
     */
    private Lifecycle.State state;

    public TodoSerialsPresenter(@NonNull TodoSerialsContract.View todoSerialsView) {
        // checkNotNull throws NullPointerException before setPresenter could be called on a null
        // view.
        mTodoSerialsView = Preconditions.checkNotNull(todoSerialsView,
                " TodoConferenceRecContract.View cannot be null!");
        mTodoSerialsView.setPresenter(this);
        mTodoSerialsModel = new TodoSerialsModel(this);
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
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mTodoSerialsModel = null;
        mTodoSerialsView = null;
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
    public void blackLogBeansLoad(String type, int currPage, int numPage) {
        // type, currPage and numPage pass through unchanged. The spinner needs both RESUMED and a
        // live view, while the model call needs only a live model.
        if (state == Lifecycle.State.RESUMED && mTodoSerialsView != null) {
            mTodoSerialsView.startWaiting();
        }
        if (mTodoSerialsModel != null) {
            mTodoSerialsModel.blackLogBeansLoad(type, currPage, numPage);
        }
    }

    @Override
    public void setBlackLogBeans(BlackLogBeanPark blackLogBeanPark) {

        // A result landing while not RESUMED skips both endWaiting and delivery, and it is not
        // replayed later.
        if (state == Lifecycle.State.RESUMED && mTodoSerialsView != null) {
            mTodoSerialsView.endWaiting();
            mTodoSerialsView.onBlackLogBeansLoadFinished(blackLogBeanPark);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (state == Lifecycle.State.RESUMED && mTodoSerialsView != null) {
            mTodoSerialsView.endWaiting();
            mTodoSerialsView.showWaring(msg);
        }
    }
}
