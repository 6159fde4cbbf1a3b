/*
 * Lists the user's recent tasks in pages of 10 through MyTaskPresenter, with pull-to-refresh and
 * load-more from the adapter. refresh resets to page 1 and sets isPullRefresh; loadMore advances
 * curPagePosition. getMyTaskSuccess then replaces or appends the rows according to that flag, and
 * showWaring undoes a failed load-more. The static isUpdate is cleared when a task detail opens,
 * so the next refresh call is skipped once.
 */
package cn.com.brirerel.party.arch.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.MyTaskAdapter;
import cn.com.brirerel.party.arch.base.BaseFragment;
import cn.com.brirerel.party.arch.bean.MyTask;
import cn.com.brirerel.party.arch.bean.MyTaskPark;
import cn.com.brirerel.party.arch.bean.QMyTask;
import cn.com.brirerel.party.arch.contract.MyTaskContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.MyTaskPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class MyTaskRecentFragment extends BaseFragment implements MyTaskContract.View {
    @BindView(R.id.rv_task_recent)
    RecyclerView rvTaskRecent;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    Unbinder unbinder;
    private Context mContext;
    private MyTaskAdapter mTaskRecentAdapter;
    private MyTaskPresenter mPresenter;
    /**
     * One-based page number. It is reset by refresh, incremented by loadMore and decremented when
     * a load-more fails.
     */
    private int curPagePosition = 1;
    /**
     * Taken from each successful response; it is 0 before the first one, so an early loadMore
     * (page 2 > 0) only ends loading.
     */
    private int mTotalPage;
    /**
     * Chooses between replacing the rows (refresh) and appending to them (load-more) when a
     * response arrives.
     */
    private boolean isPullRefresh = true;
    private boolean isNoFirst;
    private ArrayList<MyTask> mMyTask = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and outlives a single fragment.
     */
    public static boolean isUpdate = true;

    public static MyTaskRecentFragment newInstance(InfoEntity param) {
        MyTaskRecentFragment fragment = new MyTaskRecentFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_info_entity", param);
        fragment.setArguments(args);

        if (param != null) {
            fragment.setTitle(param.getTitle());
        }
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_recent, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFragmentVisible) {
            refresh();
        }
    }

    @Override
    protected void initData() {
        setForceLoad(true);
        // The presenter is set up only once, the list and refresh layout once per view, and every
        // initData still triggers a refresh.
        if (!isNoFirst) {
            isNoFirst = true;
            mPresenter = new MyTaskPresenter(this);
            getLifecycle().addObserver(mPresenter);
        }
        // No adapter means the view is newly bound, so the list and refresh layout are set up
        // again.
        if (rvTaskRecent.getAdapter() == null) {
            initRv();
            initRefreshLayout();
        }
        refresh();
    }

    private void initRefreshLayout() {
        mTaskRecentAdapter.setOnLoadMoreListener(() -> loadMore(), rvTaskRecent);
        srl.setColorSchemeResources(android.R.color.holo_blue_light);
        srl.setOnRefreshListener(() -> refresh());
    }

    private void refresh() {
        // One-shot skip. Example: tapping a task sets the flag false, the resume on return only
        // resets it to true, and the next pull refreshes normally.
        if (!isUpdate) {
            isUpdate = true;
            return;
        }
        rvTaskRecent.scrollToPosition(0);
        // Load-more is kept off while page 1 loads, so reaching the bottom cannot start a second
        // request.
        mTaskRecentAdapter.setEnableLoadMore(false);
        isPullRefresh = true;
        curPagePosition = 1;
        getMyTask();
    }

    private void loadMore() {
        isPullRefresh = false;
        curPagePosition++;
        if (curPagePosition <= mTotalPage) {
            getMyTask();
        } else {
            mTaskRecentAdapter.loadMoreEnd();
        }
    }

    private void getMyTask() {
        QMyTask myTask = new QMyTask();
        myTask.setCurPage(curPagePosition);
        myTask.setLimit(10);
        myTask.setType(1);
        mPresenter.getMyTask(myTask);
    }

    private void initRv() {
        rvTaskRecent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvTaskRecent.addItemDecoration(new DividerItemDecoration(mContext,
                1, 1f, new Rect(15, 0, 15, 0),
                "#F5F5F5", true));
        mTaskRecentAdapter = new MyTaskAdapter(R.layout.item_my_task, mMyTask);
        mTaskRecentAdapter.bindToRecyclerView(rvTaskRecent);
        mTaskRecentAdapter.setEmptyView(R.layout.recycleview_item_empty);
        mTaskRecentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // mMyTask is the list the adapter was built with, so the click position indexes it
            // directly.
            MyTask item = mMyTask.get(position);
            if (item == null) return;
            ARouter.getInstance().build("/ui/task/my/detail")
                    .withString("LGCSN", item.getLgcSn())
                    .withString("CLASS_TAG", "task_record_create")
                    .navigation();
            // Set after navigating, so the resume on return does not reload and lose the scroll
            // position.
            isUpdate = false;
        });
    }

    @Override
    public void startWaiting() {
    }

    @Override
    public void endWaiting() {
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getMyTaskSuccess(MyTaskPark myTaskBeanPark) {
        ArrayList<MyTask> resultList = myTaskBeanPark.getList();
        if (resultList == null) resultList = new ArrayList<>();
        int currPage = myTaskBeanPark.getCurrPage();
        // Drops a late response for a higher page during a refresh. Example: page 3 arriving after
        // refresh reset curPagePosition to 1 is ignored.
        if (isPullRefresh && currPage > curPagePosition) {
            return;
        }
        mTotalPage = myTaskBeanPark.getTotalPage();
        if (isPullRefresh) {
            mMyTask.clear();
            mMyTask.addAll(resultList);
            mTaskRecentAdapter.setNewData(mMyTask);
            // Load-more is disabled when the first page does not fill the screen; a last page also
            // ends loading.
            mTaskRecentAdapter.disableLoadMoreIfNotFullPage();
            srl.setRefreshing(false);
            if (currPage >= mTotalPage) {
                mTaskRecentAdapter.loadMoreEnd();
            }
        } else {
            // Appended rows are pushed through replaceData. loadMoreEnd marks the last page;
            // otherwise the footer returns to idle.
            mMyTask.addAll(resultList);
            mTaskRecentAdapter.replaceData(mMyTask);
            if (currPage >= mTotalPage) {
                mTaskRecentAdapter.loadMoreEnd();
            } else {
                mTaskRecentAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showWaring(String warning) {
        super.showWaring(warning);
        if (isPullRefresh) {
            srl.setRefreshing(false);
            mTaskRecentAdapter.setEnableLoadMore(true);
        } else {
            // Rolls back the page, so the next load-more asks again for the page that failed.
            // Example: a failure on page 3 returns curPagePosition to 2.
            curPagePosition--;
            mTaskRecentAdapter.loadMoreFail();
        }
    }
}
