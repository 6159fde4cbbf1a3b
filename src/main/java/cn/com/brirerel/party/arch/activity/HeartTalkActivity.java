/*
 * Shows a paged list of heart-talk records in a pull-to-refresh RecyclerView and lets the user
 * open, create or delete them. onResume calls refresh, which asks HeartTalkPresenter for page 1
 * with 10 items; scrolling to the end calls loadMore for the next page, and the replies arrive in
 * getHeartTalkSuccess or showWaring. Those callbacks use isPullRefresh, curPagePosition and
 * mTotalPage to decide whether to replace or append rows. The static isUpdate flag lets screens
 * opened from here skip one refresh. Deletion confirms in a dialog, sends the record's lgcSn
 * through HeartTalkDeletePresenter, and removes the stored row index on success.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.HeartTalktAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.HeartTalk;
import cn.com.brirerel.party.arch.bean.HeartTalkPark;
import cn.com.brirerel.party.arch.bean.QHeartTalk;
import cn.com.brirerel.party.arch.bean.QHeartTalkDelete;
import cn.com.brirerel.party.arch.contract.HeartTalkContract;
import cn.com.brirerel.party.arch.contract.HeartTalkDeleteContract;
import cn.com.brirerel.party.arch.presenter.HeartTalkDeletePresenter;
import cn.com.brirerel.party.arch.presenter.HeartTalkPresenter;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@Route(path= "")
public class HeartTalkActivity extends BaseActivity implements HeartTalkContract.View,HeartTalkDeleteContract.View {

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_heart_talk)
    RecyclerView rvHeartTalk;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Backing list for the adapter: a refresh clears and refills it, and each later page is
     * appended to it.
     */
    private ArrayList<HeartTalk> resource_list = new ArrayList<>();
    private HeartTalktAdapter mHeartTalkAdapter;
    private HeartTalkContract.Presenter mPresenter;
    private HeartTalkDeletePresenter mHeartTalkDeletePresenter;
    /**
     * Index of the row whose delete was last confirmed; deleteHeartTalkSuccess removes this index
     * when the server replies.
     */
    private int position = -1;
    /**
     * Tells the reply and error callbacks whether the pending request was a page-1 refresh (true)
     * or a load-more (false).
     */
    boolean isPullRefresh = true;
    /**
     * 1-based page last requested; loadMore compares it with mTotalPage, the page count from the
     * last accepted reply.
     */
    private int curPagePosition = 1;
    private int mTotalPage;
    private String business_mode;
    private String deptId;

    /*
     * 为false时，下一次onResume跳过刷新
     */
    public static boolean isUpdate = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolbarTitle.setText(R.string.heart_talk);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);

        // Extras are read first because the query builder and click handlers use business_mode and
        // deptId, and initRv must run before initRefreshLayout, which sets a listener on the
        // adapter initRv creates.
        getExtraData();
        initRv();
        initRefreshLayout();
        initPresenter();

        // The mode check ignores case, and a missing or empty mode shows the add button.
        if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode")) {
            fabAdd.hide();
        } else {
            fabAdd.show();
        }

    }

    private void getExtraData() {
        Intent intent = getIntent();
        business_mode = intent.getStringExtra("business_mode");
        deptId = intent.getStringExtra("dept_id");
    }

    private void initPresenter() {
        // Both presenters observe the activity lifecycle; mPresenter can also be replaced through
        // setPresenter.
        mPresenter = new HeartTalkPresenter(this);
        getLifecycle().addObserver(mPresenter);
        mHeartTalkDeletePresenter = new HeartTalkDeletePresenter(this);
        getLifecycle().addObserver(mHeartTalkDeletePresenter);
    }

    private void refresh() {
        // A false flag skips exactly one refresh and is reset to true, so returning from the
        // detail or create screen keeps the list and scroll position while the following resume
        // reloads.
        if(!isUpdate){
            isUpdate = true;
            return;
        }

        rvHeartTalk.scrollToPosition(0);
        // Load-more is switched off so reaching the list end cannot start a page request while
        // page 1 is being fetched again.
        mHeartTalkAdapter.setEnableLoadMore(false);
        isPullRefresh = true;
        curPagePosition = 1;
        getHeartTalk();

    }

    private void loadMore() {
        isPullRefresh = false;
        // The page is advanced before the bound check: on page 2 of 3 it requests page 3, while on
        // page 3 of 3 it reaches 4 > 3 and only marks the end. A failed request is rolled back in
        // showWaring.
        curPagePosition++;
        if (curPagePosition <= mTotalPage) {
            getHeartTalk();
        } else {
            mHeartTalkAdapter.loadMoreEnd();
        }
    }

    private void getHeartTalk() {
        QHeartTalk.Builder builder = new QHeartTalk.Builder();
        builder.withCurPage(curPagePosition);
        builder.withLimit(10);

        // The department filter is applied only in browse mode with a non-empty deptId; otherwise
        // the query has no department.
        if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode") && !TextUtils.isEmpty(deptId)) {
            builder.withDeptId(deptId);
        }

        QHeartTalk qHeartTalk = builder.build();
        if (mPresenter != null) {
            mPresenter.getHeartTalk(qHeartTalk);
        }
    }

    private void initRefreshLayout() {
        // Passing the RecyclerView lets the adapter watch scrolling and call loadMore near the
        // end.
        mHeartTalkAdapter.setOnLoadMoreListener(() -> loadMore(), rvHeartTalk);
        //下拉刷新
        srl.setColorSchemeResources(android.R.color.holo_blue_light);
        srl.setOnRefreshListener(() -> refresh());

    }

    private void initRv() {
        mHeartTalkAdapter = new HeartTalktAdapter(R.layout.item_heart_talk, resource_list);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvHeartTalk.setLayoutManager(manager);
        rvHeartTalk.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mHeartTalkAdapter.bindToRecyclerView(rvHeartTalk);
        mHeartTalkAdapter.setEmptyView(R.layout.recycleview_item_empty);

        mHeartTalkAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The adapter's data is generic, so the clicked row is cast back to HeartTalk before
            // being passed to the detail route.
            HeartTalk heartTalk = (HeartTalk) mHeartTalkAdapter.getData().get(i);
            ARouter.getInstance().build("/ui/heart_talk_detail").withSerializable("HEART_TALK",heartTalk)
                    .withString("business_mode", business_mode)
                    .withString("dept_id", deptId)
                    .navigation();

            // Prevents the next onResume from reloading when the user comes back from the detail
            // screen.
            isUpdate = false;
        });

        //点击子项时确认删除
        mHeartTalkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored so deleteHeartTalkSuccess knows which row to drop after the server confirms.
            this.position = position;

            HeartTalk heartTalk = resource_list.get(position);
            new AlertDialog.Builder(mContext)
                    .setTitle("提醒")
                    .setMessage("是否取消谈话记录'" + heartTalk.getTitle() + "'")
                    .setPositiveButton(mContext.getString(R.string.positive_button), (dialog, which) -> {
                        // The request carries a one-element list holding this record's lgcSn plus
                        // the saved token; the row stays visible until the success callback.
                        String lgcSn = heartTalk.getLgcSn();
                        List<String> lgcSns = new ArrayList<>();
                        lgcSns.add(lgcSn);

                        QHeartTalkDelete delete = new QHeartTalkDelete.Builder()
                                .withToken(ToolsUtil.readToken())
                                .withLgcSns(lgcSns)
                                .build();

                        mHeartTalkDeletePresenter.deleteHeartTalk(delete);

                        dialog.dismiss();
                    }).setNegativeButton(mContext.getString(R.string.negative_button), (dialog, which) -> {
                dialog.dismiss();
            }).create().show();

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();

    }

    @OnClick({R.id.ll_toolbar_left, R.id.fab_add})
    public void onViewClicked(View view) {
        ActivityOptionsCompat optionsCompat;
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.fab_add:
                optionsCompat = Tools.createOptions(mContext);
                ARouter.getInstance().build("/ui/heart_talk_create")
                        .withOptionsCompat(optionsCompat)
                        .navigation();
                isUpdate = false;
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_heart_talk;
    }

    @Override
    public void showWaring(String warning) {
        // After a failed refresh only the spinner stops; after a failed load-more the page number
        // is rolled back, so if page 3 fails it returns to 2 and the next load-more asks for page
        // 3 again.
        super.showWaring(warning);
        if (isPullRefresh) {
            srl.setRefreshing(false);
        } else {
            curPagePosition--;
            mHeartTalkAdapter.loadMoreFail();
        }
    }

    @Override
    public void startWaiting() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        // Stops the pull spinner whichever kind of request just ended.
        srl.setRefreshing(false);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHeartTalkSuccess(HeartTalkPark heartTalkPark) {
        List<HeartTalk> list = heartTalkPark.getList();
        int currPage = heartTalkPark.getCurrPage();
        // A next-page response that arrives after page 1 was requested again is stale.
        if (isPullRefresh && currPage != 1) {
            return;
        }

        // The page count is refreshed from every accepted reply, so loadMore's bound follows the
        // server.
        mTotalPage = heartTalkPark.getTotalPage();


        if (isPullRefresh) {
            // The same resource_list is cleared, refilled with page 1, and handed back to the
            // adapter.
            resource_list.clear();
            resource_list.addAll(list);
            mHeartTalkAdapter.setNewData(resource_list);
            mHeartTalkAdapter.disableLoadMoreIfNotFullPage();
            srl.setRefreshing(false);

            // With one page in total, page 1 is already the last (1 >= 1), so load-more is closed
            // at once.
            if (currPage >= mTotalPage) {
                mHeartTalkAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended, and the whole list is given to the adapter again.
            resource_list.addAll(list);
            mHeartTalkAdapter.replaceData(resource_list);

            if (currPage >= mTotalPage) {
                mHeartTalkAdapter.loadMoreEnd();
            } else {
                mHeartTalkAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void deleteHeartTalkSuccess(String result) {
        // Removes the index stored when the delete was confirmed. The range update then rebinds
        // the rows that moved up.
        resource_list.remove(position);
        mHeartTalkAdapter.notifyItemRemoved(position);
        //刷新被删除数据，以及其后面的数据
        mHeartTalkAdapter.notifyItemRangeChanged(position, resource_list.size() - position);

        ToastUtil toastUtil = ToastUtil.getInstance();
        toastUtil.showToast(NewPartyApplication.getContext(), result);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Accepts any object and casts it, so a presenter of the wrong type throws
        // ClassCastException here.
        mPresenter = (HeartTalkContract.Presenter) presenter;
    }
}
