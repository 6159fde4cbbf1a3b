/*
 * Holds the home page view, a repository and a HomePageModel that it creates, and passes model
 * warnings to the view. A warning finishes the view's progress and is shown only when the state
 * recorded by onLifecycleChanged is RESUMED; otherwise it is dropped. onDestroy cancels OkHttp
 * calls under the stored tag and clears all three references.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.contract.HomePageContract;
import cn.com.brirerel.party.arch.model.HomePageModel;
import cn.com.brirerel.party.arch.repository.HomePageRepository;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class HomePagePresenter implements HomePageContract.Presenter {

    /**
     * Required to be non-null at construction and cleared in onDestroy.
     */
    private HomePageRepository mHomePageRepository;
    private HomePageContract.View mHomePageView;
    private HomePageModel mHomePageModel;

    /**
     * Tag whose pending OkHttp calls onDestroy cancels. When it is null or empty, nothing is
     * cancelled.
     */
    public String requestTag = null;

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (!TextUtils.isEmpty(this.requestTag)) {
            OkHttpUtils.getInstance().cancelTag(this.requestTag);
        }
        this.mHomePageRepository = null;
        this.mHomePageView = null;
        this.mHomePageModel = null;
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

    /**
     * This is null until the first lifecycle event, so any warning before then is dropped.
     */
    private Lifecycle.State state;

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        this.state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public void showWaring(String error) {
        if (this.state == Lifecycle.State.RESUMED && mHomePageView != null) {
            // Progress is finished only together with a shown warning, so it is also skipped
            // outside RESUMED.
            this.mHomePageView.finishProgress();
            this.mHomePageView.showWaring(error);
        }
    }

    /**
     * Both arguments are checked before any side effect, so a null view or repository throws
     * NullPointerException before setPresenter runs. The view is registered before the model is
     * built.
     */
    public HomePagePresenter(@NonNull HomePageRepository homePageRepository, @NonNull HomePageContract.View homePageView) {
        this.mHomePageRepository = Preconditions.checkNotNull(homePageRepository, "HomePageRepository cannot be null!");
        this.mHomePageView = Preconditions.checkNotNull(homePageView, "HomePageContract.View cannot be null!");
        this.mHomePageView.setPresenter(this);
        this.mHomePageModel = new HomePageModel(this);
    }
}
