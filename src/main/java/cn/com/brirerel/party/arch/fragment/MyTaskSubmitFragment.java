/*
 * Shows the user's submitted tasks as a paged list with pull-to-refresh and load-more. refresh
 * restarts at page 1 and loadMore moves to the next page. Both go through getMyTask, which asks
 * the presenter for ten tasks of type 2. The presenter answers through getMyTaskSuccess or
 * showWaring, and isPullRefresh decides whether the answer replaces the list or is appended to it.
 * The static isUpdate flag is shared by all instances: an item click clears it, so the next
 * refresh call, such as the one from onResume after returning from the detail screen, loads
 * nothing and only sets it back.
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

public class MyTaskSubmitFragment extends BaseFragment implements MyTaskContract.View {

    /**
     * Static, so every instance reads and writes the same flag; refresh consumes a false value
     * once by resetting it to true and returning.
     */
    public static boolean isUpdate = true;
    @BindView(R.id.rv_task_submit)
    RecyclerView rvTaskSubmit;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    private Context mContext;
    /**
     * Total page count from the last successful response; it is zero before any response, so an
     * early loadMore goes to page 2, finds 2 > 0 and ends.
     */
    private int mTotalPage;
    private MyTaskPresenter mPresenter;
    private MyTaskAdapter mTaskRecentAdapter;
    private ArrayList<MyTask> mMyTask = new ArrayList<>();
    /**
     * One-based page to request; refresh resets it to 1, loadMore increments it and a failed
     * load-more decrements it again.
     */
    private int curPagePosition = 1;
    /**
     * Tells the callbacks whether the request in flight was a refresh (replace list) or a
     * load-more (append).
     */
    private boolean isPullRefresh = true;
    private boolean isNoFirst;
    Unbinder unbinder;

    public static MyTaskSubmitFragment newInstance(InfoEntity infoEntity) {
        MyTaskSubmitFragment fragment = new MyTaskSubmitFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_info_entity", infoEntity);
        fragment.setArguments(args);
        if (infoEntity != null) {
            fragment.setTitle(infoEntity.getTitle());
        }
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_submit, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Even here refresh may be skipped once if an item click cleared isUpdate.
        if (isFragmentVisible) {
            refresh();
        }
    }

    @Override
    protected void initData() {
        setForceLoad(true);
        // initData can run more than once. The presenter is only set up on the first call, the
        // list and the listeners once per view; later calls just refresh.
        if (!isNoFirst) {
            isNoFirst = true;
            mPresenter = new MyTaskPresenter(this);
            getLifecycle().addObserver(mPresenter);
        }
        // A null adapter means this view has not been set up yet; initRv must run before
        // initRefreshLayout because the latter uses mTaskRecentAdapter.
        if (rvTaskSubmit.getAdapter() == null) {
            initRv();
            initRefreshLayout();
        }
        refresh();
    }

    private void initRefreshLayout() {
        mTaskRecentAdapter.setOnLoadMoreListener(() -> loadMore(), rvTaskSubmit);
        srl.setColorSchemeResources(android.R.color.holo_blue_light);
        srl.setOnRefreshListener(() -> {
            refresh();
        });
    }

    private void refresh() {
        if (!isUpdate) {
            isUpdate = true;
            return;
        }
        // Load-more stays off while page 1 loads; on failure showWaring turns it back on.
        rvTaskSubmit.scrollToPosition(0);
        mTaskRecentAdapter.setEnableLoadMore(false);
        isPullRefresh = true;
        curPagePosition = 1;
        getMyTask();
    }

    private void loadMore() {
        isPullRefresh = false;
        curPagePosition++;
        // With mTotalPage 3 and curPagePosition 3, the page becomes 4 > 3, so no request is made
        // and the list shows its end.
        if (curPagePosition <= mTotalPage) {
            getMyTask();
        } else {
            mTaskRecentAdapter.loadMoreEnd();
        }
    }

    private void getMyTask() {
        QMyTask qMyTask = new QMyTask();
        qMyTask.setCurPage(curPagePosition);
        qMyTask.setLimit(10);
        //此页签为已提交的任务，故此处传递为2
        qMyTask.setType(2);
        mPresenter.getMyTask(qMyTask);
    }

    private void initRv() {
        rvTaskSubmit.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvTaskSubmit.addItemDecoration(new DividerItemDecoration(mContext, 1, 1.0F, new Rect(15, 0, 15, 0), "#F5F5F5", true));
        mTaskRecentAdapter = new MyTaskAdapter(R.layout.item_my_task, mMyTask);
        mTaskRecentAdapter.bindToRecyclerView(rvTaskSubmit);
        mTaskRecentAdapter.setEmptyView(R.layout.recycleview_item_empty);
        mTaskRecentAdapter.setOnItemClickListener((adapter, view, i) -> {
            // i indexes mMyTask, which is the list the adapter was built on.
            MyTask myTask = mMyTask.get(i);
            if (myTask == null) {
                return;
            }
            ARouter.getInstance().build("/ui/task/my/detail")
                    .withString("LGCSN", myTask.getLgcSn())
                    .withString("CLASS_TAG", "task_record_edit")
                    .navigation();
            // Clears the shared flag so the refresh from onResume after coming back from the
            // detail screen is skipped once.
            isUpdate = false;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
    public void getMyTaskSuccess(MyTaskPark myTaskPark) {
        // A null list from the server counts as an empty page.
        ArrayList<MyTask> taskArr = myTaskPark.getList();
        if (taskArr == null) {
            taskArr = new ArrayList<>();
        }
        int currPage = myTaskPark.getCurrPage();
        // Drops a refresh answer for a later page than requested, e.g. a page-2 load-more answer
        // that arrives after refresh reset the page to 1.
        if (isPullRefresh && currPage > curPagePosition) {
            return;
        }
        mTotalPage = myTaskPark.getTotalPage();
        if (isPullRefresh) {
            mMyTask.clear();
            mMyTask.addAll(taskArr);
            mTaskRecentAdapter.setNewData(mMyTask);
            // The refresh path replaces the data and stops the spinner; if the first page is
            // already the last, the list is marked ended at once.
            mTaskRecentAdapter.disableLoadMoreIfNotFullPage();
            srl.setRefreshing(false);
            if (currPage >= mTotalPage) {
                mTaskRecentAdapter.loadMoreEnd();
            }
        } else {
            // Appends the new page; with currPage 2 and mTotalPage 2 the list ends, otherwise it
            // waits for the next load-more.
            mMyTask.addAll(taskArr);
            mTaskRecentAdapter.replaceData(mMyTask);
            if (currPage >= mTotalPage) {
                mTaskRecentAdapter.loadMoreEnd();
            } else {
                mTaskRecentAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showWaring(String msg) {
        super.showWaring(msg);
        // A failed refresh stops the spinner and re-enables load-more. A failed load-more rolls
        // the page back, so after page 3 fails the counter is 2 and the retry asks for page 3
        // again.
        if (isPullRefresh) {
            srl.setRefreshing(false);
            mTaskRecentAdapter.setEnableLoadMore(true);
        } else {
            curPagePosition--;
            mTaskRecentAdapter.loadMoreFail();
        }
    }
}
