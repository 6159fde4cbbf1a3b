package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.BlackLogTypeBean;
import cn.com.brirerel.party.arch.contract.BlackLogTypeHolderContract;
import cn.com.brirerel.party.arch.iinterface.BlackLogTypeHolderModelInterface;
import cn.com.brirerel.party.arch.model.BlackLogTypeHolderModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

import java.util.List;

public class BlackLogTypeHolderPresenter implements BlackLogTypeHolderContract.Presenter {
    private BlackLogTypeHolderContract.View mTodoHolderView;
    private BlackLogTypeHolderModelInterface mTodoHolderModel;
    /**
     * Null until onLifecycleChanged first runs, so until then no waiting starts and no answer is
     * delivered.
     */
    private Lifecycle.State state;
    public String requestTag = null;

    public BlackLogTypeHolderPresenter(@NonNull BlackLogTypeHolderContract.View view) {
        mTodoHolderView = Preconditions.checkNotNull(view, "TodoHolderContract.View cannot be null!");
        mTodoHolderView.setPresenter(this);
        mTodoHolderModel = new BlackLogTypeHolderModel(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Skipped unless setRequestTag stored a non-empty tag.
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mTodoHolderModel = null;
        mTodoHolderView = null;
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
    public void todoLoad(String type, int page, int pageSize) {
        if (state == Lifecycle.State.RESUMED && mTodoHolderView != null) {
            mTodoHolderView.startWaiting();
        }
        if (mTodoHolderModel != null) {
            // Sent even when the view is not RESUMED.
            mTodoHolderModel.todoLoad(type, page, pageSize);
        }
    }

    @Override
    public void setTodoDatas(List<BlackLogTypeBean> todoDatas) {
        // Outside RESUMED the list is discarded and endWaiting is not called. A list that arrives
        // during a pause is not kept for later.
        if (state == Lifecycle.State.RESUMED && mTodoHolderView != null) {
            mTodoHolderView.endWaiting();
            mTodoHolderView.onTodoLoadFinished(todoDatas);
        }
    }

    @Override
    public void showWaring(String result) {
        // Warnings follow the same RESUMED rule as data.
        if (state == Lifecycle.State.RESUMED && mTodoHolderView != null) {
            mTodoHolderView.endWaiting();
            mTodoHolderView.showWaring(result);
        }
    }

}
