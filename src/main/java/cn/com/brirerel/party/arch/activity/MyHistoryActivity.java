/*
 * Shows the user's history as a paged, pull-to-refresh list, requested with the stored token.
 * onCreate binds the views and builds the year bar, the refresh layout and the RecyclerView. It
 * then creates a SettingPresenter that observes the lifecycle and starts the first load. Each load
 * builds a QHistory query for getUserHistory, and results arrive in onGetUserHistory, which adds
 * them to resource_list. A MSG_UPDATE message through MyHandler then makes updateData rebuild the
 * adapter rows on the thread that created the handler. Later pages are requested by the scroll
 * listener's onLoadMore through the same getData path.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.ActivityWithUserBeanPark;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.PrefixConfigBean;
import cn.com.brirerel.party.arch.bean.QHistory;
import cn.com.brirerel.party.arch.bean.ReportBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.bean.UserHistoryBean;
import cn.com.brirerel.party.arch.bean.UserHistoryPark;
import cn.com.brirerel.party.arch.bean.VersionBean;
import cn.com.brirerel.party.arch.contract.SettingContract;
import cn.com.brirerel.party.arch.presenter.SettingPresenter;
import cn.com.brirerel.party.arch.utils.Channel;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.MyHorizontalNavigationBar;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.brirerel.party.widget.HorizontalNavigationBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的历史
 */

@Route(path = "/ui/my/history")
public class MyHistoryActivity extends NormalBaseActivity
        implements HorizontalNavigationBar.OnHorizontalNavigationSelectListener, SettingContract.View {

    /**
     * Set in onCreate or through setPresenter; getData sends no request while it is null.
     */
    SettingContract.Presenter presenter;

    private Context mContext;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private MyHandler myHandler;
    /**
     * The only message code MyHandler acts on; both onGetUserHistory and showWaring send it to
     * trigger updateData.
     */
    public static int MSG_UPDATE = 0x100;
    /**
     * Starts at DateUtil.getYear() in init and is replaced by the picked channel's value in
     * select.
     */
    int currentYear;
    /**
     * Year tabs for the navigation bar, rebuilt by init.
     */
    ArrayList<Channel> channels = new ArrayList<>();
    /**
     * Rows gathered across pages; cleared when a reload starts and when page 1 arrives, so pages
     * are appended only after the first.
     */
    List<UserHistoryBean> resource_list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be inflated before ButterKnife.bind, which looks up the annotated views
        // in it; the init calls below use those bound fields.
        setContentView(R.layout.activity_my_history);
        ButterKnife.bind(this);
        // Created before initData, which posts its delayed load through this handler.
        myHandler = new MyHandler(this);
        initToolbars();
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        initHorzLabel();
        initRefreshLayout();
        initCommonUI();

        // Created after the UI setup; lifecycle events reach the presenter through the observer
        // added next.
        presenter = new SettingPresenter(this);
        getLifecycle().addObserver(presenter);
        initData();
    }


    private MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    };
    /**
     * Hides the spinner at once instead of waiting, then reloads from the first page through
     * initData.
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };


    private void initCommonUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mRecyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int code, Object result) {
                // Adapter result code 900 makes the list jump back to the top.
                if (code == 900) {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        });
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager, mContext, mRecyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int currentLimit) {
                // The loading row is added in a post, so the adapter is not changed inside the
                // scroll callback that called onLoadMore.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(currentPage, currentLimit);
            }

            @Override
            public void onLoadFinished(boolean b) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        // When the flag is true, a footer row saying all data is loaded follows
                        // the removed loading row.
                        if (b) {
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String e) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        endlessRecyclerOnScrollListener.displayPage = false;
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }


    /**
     * After a 200 ms delay, resets the scroll listener's page, clears the gathered rows and
     * requests that page with a limit of 20.
     */
    protected void initData() {
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200);
    }


    /**
     * Builds the query from the limit, the page and the stored token; the result comes back
     * through onGetUserHistory.
     */
    private void getData(int page, int limit) {
        QHistory qHistory = new QHistory.Builder()
                .withLimit(limit)
                .withCurPage(page)
                .withToken(ToolsUtil.readToken()).build();
        if (presenter != null) {
            presenter.getUserHistory(qHistory);
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }


    private void initToolbars() {
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(R.string.back);
        tvToolbarTitle.setText(R.string.my_history);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        // Tapping the back area closes the screen.
        llToolbarLeft.setOnClickListener(view -> {
            finish();
        });
    }


    @Override
    protected void onDestroy() {
        // Removes this screen from AppManager's tracking. If the application supplies a
        // RefWatcher, it is told to watch this activity, which the activity then expects to be
        // collected.
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }


    private void initHorzLabel() {
        init();
        // The bar is filled with the year channels and starts on the first one; INVISIBLE hides it
        // but keeps its space in the layout.
        MyHorizontalNavigationBar mHorizontalNavigationBar = (MyHorizontalNavigationBar) findViewById(R.id.horizontal_navigation);
        mHorizontalNavigationBar.setChannelSplit(true);
        mHorizontalNavigationBar.setItems(channels);
        mHorizontalNavigationBar.addOnHorizontalNavigationSelectListener(this);
        mHorizontalNavigationBar.setCurrentChannelItem(0);
        mHorizontalNavigationBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds up to five year channels, counting down from the current year and keeping only years
     * after 2018. In 2021, i = 0 to 4 gives 2021, 2020 and 2019, while 2018 and 2017 fail the
     * test, so there are three channels. In any year up to 2018 the list stays empty.
     */
    private void init() {
        currentYear = DateUtil.getYear();
        channels.clear();
        for (int i = 0; i < 5; i++) {
            if (currentYear - i > 2018) {
                Channel channelData = new Channel.Builder().withChannelValue(currentYear - i).withChannelName(String.valueOf(currentYear - i)).build();
                channels.add(channelData);
            }
        }
    }


    @Override
    public void select(int position) {
        // Takes the chosen channel's year, then requests page 1 with a limit of 20; that page
        // clears the gathered rows when it returns.
        currentYear = channels.get(position).getChannelValue();
        getData(1, 20);
    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    @Override
    public void onGetPrefixConfigFinished(List<PrefixConfigBean> result) {

    }

    @Override
    public void showWaring(String message) {
        // After the toast, MSG_UPDATE redraws the list from the rows already held, so an empty
        // list shows the no-data row.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String tag, View waringView, View commentView) {

    }

    @Override
    public void onUpdateVersion(VersionBean versionBean, int currentCode, String message) {

    }

    @Override
    public void onIdeaFeedbackSuccess() {

    }

    @Override
    public void onGetUserReportFinished(List<ReportBean> result) {

    }

    @Override
    public void onGetUserInfoFinished(UserBean result) {

    }

    @Override
    public void onMeetingWithUserFinished(ActivityWithUserBeanPark result) {

    }

    @Override
    public void onGetUserHistory(UserHistoryPark result) {
        // Passes the server's total count to the scroll listener, which uses it in its paging.
        endlessRecyclerOnScrollListener.setAllItemCount(result.totalCount);
        // Page 1 replaces the held rows instead of adding to them, so a refresh or a year switch
        // does not repeat entries.
        if (result.currPage == 1) {
            resource_list.clear();
        }
        resource_list.addAll(result.list);
        // The adapter is rebuilt through the handler, not here, so updateData runs on the thread
        // that created the handler in onCreate.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    /**
     * Wraps each held row in a type 400 DataModel and marks its position. With three rows, i = 0
     * gets first = true, and i = 2 gets end = true because 2 equals size 3 minus 1. An empty list
     * gives one type 1001 row with the no-data text. The adapter's list is then replaced whole and
     * fully redrawn.
     */
    private void updateData() {
        List<DataModel> dataModels = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (int i = 0; i < resource_list.size(); i++) {
                UserHistoryBean getHistoryBean = resource_list.get(i);
                getHistoryBean.setFirst(i == 0);
                getHistoryBean.setEnd(i == resource_list.size() - 1);
                DataModel dataModel = new DataModel.Builder()
                        .type(400)
                        .object(getHistoryBean)
                        .builder();
                dataModels.add(dataModel);
            }
        } else {
            DataModel dataModel = new DataModel.Builder()
                    .type(1001)
                    .object(getString(R.string.str_no_data))
                    .builder();
            dataModels.add(dataModel);
        }
        commonRecyclerViewAdapter.setDataList(dataModels);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Static, and holds the activity only weakly, so queued messages do not keep a destroyed
     * screen alive; when the reference is cleared, the message is dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<MyHistoryActivity> mActivity;

        private MyHandler(MyHistoryActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyHistoryActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == MSG_UPDATE) {
                    activity.updateData();
                }
            }
        }
    }
}
