package cn.com.brirerel.party.arch.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirerel.party.callback.ActivityCallback;

/**
 * Fragment that loads its data lazily: {@link #initData()} runs the first time the fragment is
 * both shown to the user (page selected in a ViewPager, or shown after hide) and has its views, and
 * again on a later showing only after {@link #setForceLoad(boolean) setForceLoad(true)}.
 * Order: initVariables(arguments) in onCreate, initViews in onCreateView, then initData when
 * visible. T is the entity that {@link #refreshData} hands in (the page's InfoEntity).
 */
public abstract class LazyFragment<T> extends Fragment {
    /** Whether the fragment is visible to the user now. */
    protected boolean isFragmentVisible;
    private boolean isPrepared;
    private boolean isFirstLoad = true;
    private boolean forceLoad;
    private String title;
    /** Host activity callback, for subclasses that keep the one given to setActivityCallback. */
    protected ActivityCallback activityCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            initVariables(args);
        }
        setDefaultFragmentTitle(title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = initViews(inflater, container, savedInstanceState);
        isPrepared = true;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a ViewPager page (setUserVisibleHint) or a shown hidden fragment loads here: a
        // fragment added straight to its activity calls initData itself.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser && !isHidden();
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentVisible = !hidden && getUserVisibleHint();
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view made again later needs its data again.
        isPrepared = false;
        isFirstLoad = true;
    }

    private void lazyLoad() {
        if (isPrepared && isFragmentVisible && (isFirstLoad || forceLoad)) {
            isFirstLoad = false;
            forceLoad = false;
            initData();
        }
    }

    /** True while the views made by initViews exist. */
    public boolean isPrepared() {
        return isPrepared;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /** With true, the next time the fragment is shown initData runs again. */
    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Reads the fragment's arguments; called from onCreate when there are any. */
    public void initVariables(Bundle bundle) {
    }

    protected abstract void setDefaultFragmentTitle(String title);

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    /** Hands the page a new entity; a visible page reloads, a hidden one on its next showing. */
    public abstract void refreshData(T t);

    public abstract void setActivityCallback(ActivityCallback activityCallback);
}
