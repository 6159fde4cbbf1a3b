/*
 * Shows the completion records of the task whose serial number comes in the "LGCSN" extra. refresh
 * and loadMore set the page and mode, and getTaskPublishFinish sends them to the presenter. The
 * presenter answers through getTaskPublishFinishSuccess or showWaring, which either replace or
 * extend the list, or undo the page step. isPullRefresh and curPagePosition are the state shared
 * between the request and its reply. The presenter is added as a lifecycle observer before the
 * first refresh.
 */
package cn.com.brirerel.party.arch.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.TaskPublishFinishAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.QTaskPublishFinish;
import cn.com.brirerel.party.arch.bean.TaskPublishFinish;
import cn.com.brirerel.party.arch.bean.TaskPublishFinishPark;
import cn.com.brirerel.party.arch.contract.TaskPublishFinishContract;
import cn.com.brirerel.party.arch.presenter.TaskPublishFinishPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

/**
 * 任务回执：列出 "LGCSN" 所指任务的完成情况（组织、时间、内容和图片），每页 10 条，
 * 下拉刷新、上拉加载。
 */
@Route(path = "/ui/task/publish/finish")
public class TaskPublishFinishActivity extends BaseActivity implements TaskPublishFinishContract.View {

    private TaskPublishFinishPresenter mPresenter;
    private TaskPublishFinishAdapter mAdapter;
    /**
     * The adapter is given this same list. Refresh clears and refills it, and load-more appends to
     * it.
     */
    private ArrayList<TaskPublishFinish> mTaskPublishFinishes = new ArrayList<>();
    private SwipeRefreshLayout srl;
    private RecyclerView rvFinish;
    private ProgressBar progressBar;
    private String mLgcSn;
    /**
     * Pages are numbered from 1.
     */
    private int curPagePosition = 1;
    /**
     * Stays 0 until the first reply arrives, so a load-more before then moves to page 2, which is
     * greater than 0, and ends loading without a request.
     */
    private int mTotalPage;
    /**
     * True while page 1 is being reloaded, false during load-more.
     */
    private boolean isPullRefresh = true;

    @Override
    protected int setLayout() {
        return R.layout.activity_superior_file;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent to the server exactly as read, null included when the extra is absent.
        mLgcSn = getIntent().getStringExtra("LGCSN");
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(R.string.task_publish_finish);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_toolbar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_toolbar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> finish());
        progressBar = findViewById(R.id.progress_bar);
        srl = findViewById(R.id.refreshLayout);
        rvFinish = findViewById(R.id.recyclerView);

        rvFinish.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFinish.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new TaskPublishFinishAdapter(this, R.layout.item_task_publish_finish, mTaskPublishFinishes);
        mAdapter.bindToRecyclerView(rvFinish);
        mAdapter.setEmptyView(R.layout.recycleview_item_empty);
        // The adapter calls loadMore when the list is scrolled near its end.
        mAdapter.setOnLoadMoreListener(this::loadMore, rvFinish);
        srl.setColorSchemeResources(android.R.color.holo_blue_light);
        srl.setOnRefreshListener(this::refresh);

        mPresenter = new TaskPublishFinishPresenter(this);
        getLifecycle().addObserver(mPresenter);
        // Loads page 1 straight away, after the presenter is attached to the lifecycle.
        refresh();
    }

    private void refresh() {
        // Turning load-more off during a refresh keeps a next-page request from starting while
        // page 1 is reloading.
        mAdapter.setEnableLoadMore(false);
        isPullRefresh = true;
        curPagePosition = 1;
        getTaskPublishFinish();
    }

    private void loadMore() {
        isPullRefresh = false;
        // The page is increased before the check. For example, with 3 pages and the current page
        // 3, it becomes 4, which is greater than 3, so loadMoreEnd runs and nothing is requested.
        curPagePosition++;
        if (curPagePosition <= mTotalPage) {
            getTaskPublishFinish();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private void getTaskPublishFinish() {
        QTaskPublishFinish params = new QTaskPublishFinish();
        params.setLgcSn(mLgcSn);
        params.setCurPage(curPagePosition);
        // The page size is fixed at 10. curPage comes from curPagePosition at the time of the
        // call.
        params.setLimit(10);
        mPresenter.getTaskPublishFinish(params);
    }

    @Override
    public void getTaskPublishFinishSuccess(TaskPublishFinishPark bean) {
        // A null list from the server counts as an empty page.
        ArrayList<TaskPublishFinish> data = bean.getList() == null ? new ArrayList<>() : bean.getList();
        // A next-page response that arrives after page 1 was requested again is stale.
        if (isPullRefresh && bean.getCurrPage() != 1) {
            return;
        }
        // Updated from every reply that is accepted, so a later loadMore checks against the latest
        // total.
        mTotalPage = bean.getTotalPage();
        if (isPullRefresh) {
            mTaskPublishFinishes.clear();
            mTaskPublishFinishes.addAll(data);
            // Page 1 replaces the whole list.
            mAdapter.setNewData(mTaskPublishFinishes);
            // Checks whether the rows fill the RecyclerView, and keeps load-more off when a short
            // first page does not.
            mAdapter.disableLoadMoreIfNotFullPage();
            srl.setRefreshing(false);
        } else {
            mTaskPublishFinishes.addAll(data);
            // The page is appended to the shared list, and the adapter is given that list again.
            mAdapter.replaceData(mTaskPublishFinishes);
        }
        // For example, with totalPage 3, a reply for page 3 ends loading, while a reply for page 1
        // or 2 lets the next page load.
        if (bean.getCurrPage() >= mTotalPage) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showWaring(String msg) {
        // The base class shows the message first, and this method then undoes whichever load was
        // running.
        super.showWaring(msg);
        if (isPullRefresh) {
            srl.setRefreshing(false);
        } else {
            // Steps the page back so that a retry asks for the same page. For example, if page 2
            // fails, curPagePosition returns to 1, and the next loadMore requests 2 again.
            curPagePosition--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void startWaiting() {
        // Checked for null, because the progress bar is only found in onCreate.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter is created in onCreate and kept in mPresenter, so nothing is stored here.
     */
    @Override
    public void setPresenter(Object presenter) {

    }
}
