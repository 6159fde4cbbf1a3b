package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.NewsBeanPark;
import cn.com.brirerel.party.arch.contract.TodoNewsAssessContract;
import cn.com.brirerel.party.arch.iinterface.TodoNewsAssessModelInterface;
import cn.com.brirerel.party.arch.local.TodoNewsAssessLocalModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class TodoNewsAssessPresenter implements TodoNewsAssessContract.Presenter {

    private TodoNewsAssessContract.View mNewsAssessView;
    private TodoNewsAssessModelInterface mNewsAssessModel;
    /**
     * Set by setRequestTag. onDestroy passes it to OkHttpUtils' cancelTag only when it is neither
     * null nor empty, as TextUtils.isEmpty treats null as empty.
     */
    public String requestTag = null;
    /**
     * Null until the first onLifecycleChanged call, so until then no view update happens. It is
     * only ever compared with RESUMED.
     */
    private Lifecycle.State state;

    /**
     * Guava's checkNotNull throws NullPointerException with the given message before setPresenter
     * could run on a null view. The model is built here and handed this presenter.
     */
    public TodoNewsAssessPresenter(@NonNull TodoNewsAssessContract.View newssAssessView) {
        mNewsAssessView = Preconditions.checkNotNull(newssAssessView,
                " TodoNewsAssessContract.View cannot be null!");
        mNewsAssessView.setPresenter(this);
        mNewsAssessModel = new TodoNewsAssessLocalModel(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        // Clearing both references makes later requests and model results fall through the null
        // checks instead of reaching a destroyed view.
        mNewsAssessModel = null;
        mNewsAssessView = null;
    }

    @Override
    public void newsAssess(int accountId, int newsId) {
        if (mNewsAssessModel != null) {
            mNewsAssessModel.newsAssess(accountId, newsId);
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
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The state is read from the owner rather than derived from event. For example, after
        // ON_PAUSE the state is STARTED, so results that arrive afterwards are dropped.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String tag) {
        requestTag = tag;
    }

    @Override
    public void newsListLoad(String type, int currPage, int numPage) {

        if (state == Lifecycle.State.RESUMED && mNewsAssessView != null) {
            mNewsAssessView.startWaiting();
        }
        if (mNewsAssessModel != null) {
            mNewsAssessModel.newsListLoad(type, currPage, numPage);
        }
    }

    @Override
    public void setNewsData(NewsBeanPark newsBeanPark) {

        // A result that arrives while the owner is not RESUMED is discarded, not queued. Neither
        // endWaiting nor the delivery happens.
        if (state == Lifecycle.State.RESUMED && mNewsAssessView != null) {
            mNewsAssessView.endWaiting();
            mNewsAssessView.onNewsLoadFinished(newsBeanPark);
        }
    }

    @Override
    public void onNewsAssessSuccess() {
        if (state == Lifecycle.State.RESUMED && mNewsAssessView != null) {
            mNewsAssessView.onNewsAssessSuccess();
        }
    }

    @Override
    public void showWaring(String msg) {
        if (state == Lifecycle.State.RESUMED && mNewsAssessView != null) {
            mNewsAssessView.endWaiting();
            mNewsAssessView.showWaring(msg);
        }
    }
}
