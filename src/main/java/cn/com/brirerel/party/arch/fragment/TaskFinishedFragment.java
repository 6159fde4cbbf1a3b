/*
 * Shows a paged, pull-to-refresh list of task records requested with type 2, and opens a detail
 * screen when a row is tapped. initData builds the list and refresh layout, creates the presenter
 * once, then calls refresh. refresh and loadMore set curPagePosition and isPullRefresh, then call
 * getTaskPublish. The presenter answers through getTaskPublishSuccess or showWaring, and both read
 * isPullRefresh to choose between replacing the list and appending to it. The static isUpdate flag
 * is shared by every instance: a row tap clears it, so the next refresh only resets it.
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
import cn.com.brirerel.party.adapter.TaskPublishAdapter;
import cn.com.brirerel.party.arch.base.BaseFragment;
import cn.com.brirerel.party.arch.bean.QTaskPublish;
import cn.com.brirerel.party.arch.bean.TaskPublish;
import cn.com.brirerel.party.arch.bean.TaskPublishPark;
import cn.com.brirerel.party.arch.contract.TaskPublishContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.TaskPublishPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class TaskFinishedFragment extends BaseFragment implements TaskPublishContract.View {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv_task_finished)
    RecyclerView rvTaskFinished;
    Unbinder unbinder;

    private TaskPublishPresenter mPresenter;
    /**
     * The adapter is built on this list and getTaskPublishSuccess changes it in place, so a click
     * position indexes straight into it.
     */
    private ArrayList<TaskPublish> mTaskPublish = new ArrayList<>();
    private TaskPublishAdapter mTaskPublishAdapter;
    /**
     * 1-based number of the last requested page. loadMore raises it before checking it, and
     * showWaring lowers it again when a load-more request fails.
     */
    private int curPagePosition = 1;
    /**
     * Total page count from the last accepted response. It is 0 until one arrives, so an earlier
     * loadMore only ends the footer.
     */
    private int mTotalPage;
    /**
     * Never reset in this class, so the presenter is created once for each fragment instance.
     */
    private boolean isNoFirst;
    /**
     * True while the request in flight is for page 1; both response callbacks branch on it.
     */
    private boolean isPullRefresh = true;
    private Context mContext;
    public static boolean isUpdate = true;

    public static TaskFinishedFragment newInstance(InfoEntity info) {
        TaskFinishedFragment fragment = new TaskFinishedFragment();
        Bundle bundle = new Bundle();
        // The entity goes into the arguments even when null; the title is set only when it is
        // present.
        bundle.putParcelable("arg_info_entity", info);
        fragment.setArguments(bundle);
        if (info != null) fragment.setTitle(info.getTitle());
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_task_publish_finished, container, false);
        unbinder = ButterKnife.bind(this, v);
        // initRv later hands mContext to the divider decoration.
        mContext = getActivity();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume after a row tap, isUpdate is false, so this call only sets it back to true and
        // keeps the list as it is.
        if (isFragmentVisible) refresh();
    }

    @Override
    protected void initData() {
        setForceLoad(true);
        // Views and adapter are set up once per created view, the presenter only on the first
        // call; later calls only reload.
        if (rvTaskFinished.getAdapter() == null) {
            // initRv has to come first, because initRefreshLayout uses the adapter that initRv
            // creates.
            initRv();
            initRefreshLayout();
        }
        if (!isNoFirst) {
            isNoFirst = true;
            mPresenter = new TaskPublishPresenter(this);
            getLifecycle().addObserver(mPresenter);
        }
        refresh();
    }

    private void initRefreshLayout() {
        mTaskPublishAdapter.setOnLoadMoreListener(this::loadMore, rvTaskFinished);
        srl.setColorSchemeResources(android.R.color.holo_blue_light);
        srl.setOnRefreshListener(this::refresh);
    }

    private void refresh() {
        if (!isUpdate) {
            isUpdate = true;
            return;
        }
        // Load-more is switched off while page 1 is in flight, so reaching the list's end cannot
        // start a next-page request at the same time.
        rvTaskFinished.scrollToPosition(0);
        mTaskPublishAdapter.setEnableLoadMore(false);
        isPullRefresh = true;
        curPagePosition = 1;
        getTaskPublish();
    }

    /**
     * Example: with mTotalPage 3 and curPagePosition 3, the increment gives 4, which is above 3,
     * so the footer shows the end and no request is sent; refresh later resets the counter to 1.
     */
    private void loadMore() {
        isPullRefresh = false;
        curPagePosition++;
        if (curPagePosition <= mTotalPage) {
            getTaskPublish();
        } else {
            mTaskPublishAdapter.loadMoreEnd();
        }
    }

    private void getTaskPublish() {
        // Each request asks for 10 records of type 2 on page curPagePosition.
        QTaskPublish params = new QTaskPublish();
        params.setCurPage(curPagePosition);
        params.setLimit(10);
        params.setType(2);
        mPresenter.getTaskPublish(params);
    }

    private void initRv() {
        rvTaskFinished.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvTaskFinished.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0f, new Rect(15, 0, 15, 0), "#F5F5F5", true));
        mTaskPublishAdapter = new TaskPublishAdapter(R.layout.item_task_publish, mTaskPublish);
        mTaskPublishAdapter.setIvDeleteHide(true);
        mTaskPublishAdapter.bindToRecyclerView(rvTaskFinished);
        mTaskPublishAdapter.setEmptyView(R.layout.recycleview_item_empty);
        mTaskPublishAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转任务发布详情
            TaskPublish taskPublish = mTaskPublish.get(position);
            if (taskPublish == null) return;
            ARouter.getInstance().build("/ui/task/publish/detail")
                    .withString("LGCSN", taskPublish.getLgcSn())
                    .withString("CLASS_TAG", "fragment_finish")
                    .navigation();
            // This makes the refresh from onResume, when the user comes back from the detail
            // screen, return early.
            isUpdate = false;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showWaring(String msg) {
        super.showWaring(msg);
        // A failed refresh only stops the spinner. A failed load-more rolls the counter back, so
        // the retry asks for the same page: 2 becomes 3, fails, and drops back to 2.
        if (isPullRefresh) {
            srl.setRefreshing(false);
        } else {
            curPagePosition--;
            mTaskPublishAdapter.loadMoreFail();
        }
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
    public void getTaskPublishSuccess(TaskPublishPark taskPublishPark) {
        ArrayList<TaskPublish> data = taskPublishPark.getList();
        if (data == null) data = new ArrayList<>();
        int currentPage = taskPublishPark.getCurrPage();
        // A next-page response that arrives after page 1 was requested again is stale.
        if (isPullRefresh && currentPage != 1) {
            return;
        }
        // Example: page 1 of 1 gives currentPage >= mTotalPage, so the footer is ended at once.
        mTotalPage = taskPublishPark.getTotalPage();
        if (isPullRefresh) {
            mTaskPublish.clear();
            mTaskPublish.addAll(data);
            mTaskPublishAdapter.setNewData(mTaskPublish);
            mTaskPublishAdapter.disableLoadMoreIfNotFullPage();
            srl.setRefreshing(false);
            if (currentPage >= mTotalPage) mTaskPublishAdapter.loadMoreEnd();
        } else {
            mTaskPublish.addAll(data);
            // The adapter is given back the same list it holds, now with the new page appended.
            mTaskPublishAdapter.replaceData(mTaskPublish);
            if (currentPage >= mTotalPage) {
                mTaskPublishAdapter.loadMoreEnd();
            } else {
                mTaskPublishAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void deleteTaskPublishSuccess(String message) {

    }
}
