/*
 * Shows a paged, pull-to-refresh list of task records requested with type 1, and opens a detail
 * screen on a row tap. A tap on a row's child view asks for confirmation, then sends a cancel
 * request for that row. Paging follows refresh, loadMore and getTaskPublish, with
 * getTaskPublishSuccess and showWaring choosing between replace and append from isPullRefresh.
 * deleteTaskPublishSuccess removes the row whose index was stored in position when the cancel was
 * confirmed. isUpdate is static and separate from the finished list's flag; a row tap clears it so
 * the next refresh only resets it.
 */
package cn.com.brirerel.party.arch.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.TaskPublishAdapter;
import cn.com.brirerel.party.arch.base.BaseFragment;
import cn.com.brirerel.party.arch.bean.QTaskPublish;
import cn.com.brirerel.party.arch.bean.QTaskPublishDelete;
import cn.com.brirerel.party.arch.bean.TaskPublish;
import cn.com.brirerel.party.arch.bean.TaskPublishPark;
import cn.com.brirerel.party.arch.contract.TaskPublishContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.TaskPublishPresenter;
import cn.com.brirerel.party.util.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class TaskPendingFragment extends BaseFragment implements TaskPublishContract.View {
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv_task_pending)
    RecyclerView rvTaskPending;
    Unbinder unbinder;


    private TaskPublishPresenter mPresenter;
    private ArrayList<TaskPublish> mTaskPublish = new ArrayList<>();
    private TaskPublishAdapter mTaskPublishAdapter;
    private int curPagePosition = 1;
    private int mTotalPage;
    /**
     * Reset in onDestroyView, so a recreated view gets a fresh adapter and listeners.
     */
    private boolean isNoFirst;
    private boolean isPullRefresh = true;
    private Context mContext;
    /**
     * Index of the row last confirmed for cancel; the success callback removes this index from
     * mTaskPublish.
     */
    private int position;
    public static boolean isUpdate = true;

    public static TaskPendingFragment newInstance(InfoEntity info) {
        TaskPendingFragment fragment = new TaskPendingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_info_entity", info);
        fragment.setArguments(bundle);
        if (info != null) fragment.setTitle(info.getTitle());
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_task_publish_pending, container, false);
        unbinder = ButterKnife.bind(this, v);
        mContext = getActivity();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a row tap, isUpdate is false, so this only restores it and keeps the current list.
        if (isFragmentVisible) refresh();
    }

    @Override
    protected void initData() {
        setForceLoad(true);
        // Views and adapter are built on the first call for each view, the presenter only once;
        // later calls only reload.
        if (!isNoFirst) {
            isNoFirst = true;
            initRv();
            initRefreshLayout();
            // The null check keeps a single presenter and lifecycle observer even though isNoFirst
            // is cleared each time the view is destroyed.
            if (mPresenter == null) {
                mPresenter = new TaskPublishPresenter(this);
                getLifecycle().addObserver(mPresenter);
            }
        }
        refresh();
    }

    private void initRefreshLayout() {
        mTaskPublishAdapter.setOnLoadMoreListener(this::loadMore, rvTaskPending);
        srl.setColorSchemeResources(android.R.color.holo_blue_light);
        srl.setOnRefreshListener(this::refresh);
    }

    private void refresh() {
        if (!isUpdate) {
            isUpdate = true;
            return;
        }
        rvTaskPending.scrollToPosition(0);
        // Load-more stays off while page 1 loads, so no next-page request overlaps it.
        mTaskPublishAdapter.setEnableLoadMore(false);
        isPullRefresh = true;
        curPagePosition = 1;
        getTaskPublish();
    }

    /**
     * Example: with mTotalPage 2 and curPagePosition 2, the increment gives 3, so the footer ends
     * without a request.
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
        // Each request asks for 10 records of type 1 on page curPagePosition.
        QTaskPublish params = new QTaskPublish();
        params.setCurPage(curPagePosition);
        params.setLimit(10);
        params.setType(1);
        mPresenter.getTaskPublish(params);
    }

    private void initRv() {
        rvTaskPending.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvTaskPending.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0f, new Rect(15, 0, 15, 0), "#F5F5F5", true));
        mTaskPublishAdapter = new TaskPublishAdapter(R.layout.item_task_publish, mTaskPublish);
        mTaskPublishAdapter.bindToRecyclerView(rvTaskPending);
        mTaskPublishAdapter.setEmptyView(R.layout.recycleview_item_empty);
        mTaskPublishAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskPublish taskPublish = mTaskPublish.get(position);
            if (taskPublish == null) return;
            ARouter.getInstance().build("/ui/task/publish/detail")
                    .withString("LGCSN", taskPublish.getLgcSn())
                    .withString("CLASS_TAG", "fragment_pending")
                    .navigation();
            // This makes the refresh from onResume, on return from the detail screen, return
            // early.
            isUpdate = false;
        });
        // The dialog is built on mContext, which initViews sets from the host activity.
        mTaskPublishAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            new AlertDialog.Builder(mContext)
                    .setTitle("提醒")
                    .setMessage("是否取消此条任务?")
                    .setPositiveButton(mContext.getString(R.string.positive_button), (dialog, which) -> {
                        // The lambda parameter hides the field, so the field is written through
                        // TaskPendingFragment.this at the time of confirmation.
                        TaskPendingFragment.this.position = position;
                        // A failed cancel then leaves the page counter and the load-more footer alone.
                        isPullRefresh = true;
                        // The row's lgcSn is sent as the cancel key through setLgnSn.
                        String lgnSn = mTaskPublish.get(position).getLgcSn();
                        QTaskPublishDelete params = new QTaskPublishDelete();
                        params.setLgnSn(lgnSn);
                        mPresenter.deleteTaskPublish(params);
                        dialog.dismiss();
                    })
                    .setNegativeButton(mContext.getString(R.string.negative_button), (dialog, which) -> {
                        dialog.dismiss();
                    }).create().show();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing it lets the next initData bind a new adapter to the new RecyclerView.
        isNoFirst = false;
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
            mTaskPublishAdapter.replaceData(mTaskPublish);
            if (currentPage >= mTotalPage) {
                mTaskPublishAdapter.loadMoreEnd();
            } else {
                mTaskPublishAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void deleteTaskPublishSuccess(String msg) {
        // Example: with 5 rows and position 1, row 1 is removed, notifyItemRemoved(1) runs, then
        // notifyItemRangeChanged(1, 3) rebinds the three rows that moved up.
        mTaskPublish.remove(position);
        mTaskPublishAdapter.notifyItemRemoved(position);
        mTaskPublishAdapter.notifyItemRangeChanged(position, mTaskPublish.size() - position);
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "删除成功");
    }

    @Override
    public void showWaring(String msg) {
        super.showWaring(msg);
        // A refresh or cancel failure only stops the spinner. A load-more failure puts the page
        // counter back and marks the footer as failed, so the same page is asked for again.
        if (isPullRefresh) {
            srl.setRefreshing(false);
        } else {
            curPagePosition--;
            mTaskPublishAdapter.loadMoreFail();
        }
    }
}
