/*
 * Home tab fragment that fills a tabbed pager with three pages (news, organisation news, notices)
 * and shows progress and toasts for its presenter. initViews inflates or reuses the root view,
 * wires the pager to the tabs and builds a HomePagePresenter over the shared repository.
 * onViewCreated then fills the pager through initData. update refreshes the existing pages, while
 * reload builds the descriptors again and re-inits the adapter. The view fields are dropped in
 * onDestroyView, and the activity reference lives only between onAttach and onDetach.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.contract.HomePageContract;
import cn.com.brirerel.party.arch.helper.HolderPagerAdapter;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.HomePagePresenter;
import cn.com.brirerel.party.arch.repository.HomePageRepository;
import cn.com.brirerel.party.arch.repository.remote.HomePageRemoteDataSource;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: news, organisation news and notices as pages of a HolderPagerAdapter, the same way
 * TodoFragment builds its pages.
 */
public class HomePageFragment extends LazyFragment<InfoEntity> implements HomePageContract.View {

    private View root;
    private Activity activity;
    private HomePageContract.Presenter mPresenter;
    private HolderPagerAdapter mHolderPagerAdapter;
    private TabLayout tabLayout;
    private ProgressBar progressBar;
    private List<InfoEntity> infoEntities = new ArrayList<>();

    /**
     * Static, so the single instance that newInstance returns is shared by every caller for the
     * life of the process.
     */
    private static HomePageFragment fragment;

    /**
     * Returns the same instance on every call.
     */
    public static HomePageFragment newInstance() {
        if (null == fragment) {
            fragment = new HomePageFragment();
            fragment.setArguments(new Bundle());
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {
    }

    @Override
    public void refreshData(InfoEntity infoEntity) {
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // root is cleared in onDestroyView, so this inflates once per view lifetime and reuses the
        // view otherwise.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_home_page, container, false);
        }
        TextView tvToolbarTitle = root.findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(R.string.home_page);
        progressBar = root.findViewById(R.id.progress_bar);

        // A new adapter is made each time the view is built, bound to the child fragment manager
        // so the pages belong to this fragment.
        mHolderPagerAdapter = new HolderPagerAdapter(getChildFragmentManager());
        ViewPager viewPager = root.findViewById(R.id.container);
        viewPager.setAdapter(mHolderPagerAdapter);
        tabLayout = root.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // The presenter is not stored here; mPresenter is only set through setPresenter. activity
        // is already set at this point, because onAttach runs before the view is built.
        new HomePagePresenter(HomePageRepository.getInstance(
                HomePageRemoteDataSource.getInstance(activity)), this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        root = null;
        tabLayout = null;
        progressBar = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData uses mHolderPagerAdapter, so it has to run after initViews has created it.
        initData();
    }

    @Override
    protected void initData() {
        // Cleared first, so a second call from reload or a rebuilt view leaves three entries
        // rather than six.
        infoEntities.clear();
        infoEntities.add(new InfoEntity(getString(R.string.home_news), "model_news"));
        infoEntities.add(new InfoEntity(getString(R.string.home_org_news), "model_not_news"));
        infoEntities.add(new InfoEntity(getString(R.string.home_notice), "model_notice_all"));
        mHolderPagerAdapter.init(infoEntities);
    }

    public void update() {
        // The activity calls this on resume, also before this fragment has made its views.
        if (mHolderPagerAdapter != null) {
            mHolderPagerAdapter.refreshAllFragment(infoEntities);
        }
    }

    /**
     * Unlike update, this clears and re-adds the descriptors and passes them to init again,
     * instead of refreshing the pages in place.
     */
    public void reload() {
        initData();
    }

    @Override
    public void setPresenter(HomePageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(activity, msg);
    }

    @Override
    public void startProgress() {
        // The presenter may call after onDestroyView has cleared progressBar. The null check turns
        // that call into a no-op, and the same holds in finishProgress.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
