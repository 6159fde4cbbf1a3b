/*
 * Shows the user's reports with a full-year or half-year filter, loads more pages as the list is
 * scrolled, and reloads on pull-to-refresh. Each request is a QReport with the page, the limit,
 * the filter and the token from ToolsUtil, sent through a SettingPresenter; replies come back
 * through the SettingContract.View callbacks. A reply is stored in resource_list, and a MSG_UPDATE
 * message is sent to MyHandler, which calls updateData to fill the header from the cached user and
 * rebuild the adapter rows. onCreate must bind the views and create the handler, the list and the
 * presenter before initData runs, because the first load uses all of them.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.ActivityWithUserBeanPark;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.PrefixConfigBean;
import cn.com.brirerel.party.arch.bean.QReport;
import cn.com.brirerel.party.arch.bean.ReportBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.bean.UserHistoryPark;
import cn.com.brirerel.party.arch.bean.VersionBean;
import cn.com.brirerel.party.arch.contract.SettingContract;
import cn.com.brirerel.party.arch.presenter.SettingPresenter;
import cn.com.brirerel.party.arch.utils.Channel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens can open it by route.
 */
@Route(path = "/ui/my/report")
public class MyReportActivity extends NormalBaseActivity implements SettingContract.View {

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
    @BindView(R.id.tv_search_year)
    TextView tvSearchYear;
    @BindView(R.id.tv_search_half_year)
    TextView tvSearchHalfYear;
    private Context mContext;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    ArrayList<Channel> channels = new ArrayList<>();
    List<ReportBean> resource_list = new ArrayList<>();
    /**
     * Built in initCommonUI; initData resets its currentPage before each first-page request, and
     * its onLoadMore callback asks for later pages.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * Message code that MyHandler turns into a call to updateData; both the success callback and
     * the warning callback send it.
     */
    public static int MSG_UPDATE = 0x100;
    /**
     * Created in onCreate on the main thread, so its posted runnables and messages run there.
     */
    private MyHandler myHandler;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    /**
     * Not a ButterKnife field; onCreate looks it up with findViewById, and updateData shows or
     * hides it.
     */
    private CircleImageView iv_head_duty;
    /**
     * Item clicks and long clicks are passed to the adapter but do nothing.
     */
    private MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {

        }

        @Override
        public void onItemLongClick(View v, int pos) {

        }
    };
    /**
     * 1 asks for the full year and 2 for the half year; getData sends it with every request, and
     * updateData bolds the matching button.
     */
    private int isYear = 1;//查询年的查询状态，默认查询全年，跟后台交互

    SettingContract.Presenter presenter;

    /**
     * Sets the filter and reloads from the first page; the old rows stay on screen until the reply
     * triggers updateData.
     */
    @OnClick({R.id.tv_search_year, R.id.tv_search_half_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_year:
                isYear = 1;
                initData();

                break;
            case R.id.tv_search_half_year:
                isYear = 2;
                initData();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the adapter, the layout manager and the scroll listener, which are all built
        // before this method returns.
        mContext = this;
        setContentView(R.layout.activity_my_report);
        // Binding must follow setContentView, and initToolbars and initRefreshLayout need the
        // bound views.
        ButterKnife.bind(this);
        // Must exist before initData, which posts its request through this handler.
        myHandler = new MyHandler(this);
        iv_head_duty = findViewById(R.id.iv_head_duty);
        initToolbars();
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        initRefreshLayout();
        // Builds the adapter and the scroll listener that initData and the reply callbacks use, so
        // it runs before the first load.
        initCommonUI();
        presenter = new SettingPresenter(this);
        // Registering the presenter lets it receive this activity's lifecycle events.
        getLifecycle().addObserver(presenter);
        initData();
    }


    private void initCommonUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mRecyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        // State 900 from the adapter scrolls the list back to the first row; any other state is
        // ignored.
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int state, Object obj) {
                switch (state) {
                    case 900:
                        mRecyclerView.scrollToPosition(0);
                        break;
                }
            }
        });
        //监听recyclerView的滚动状态
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager, mContext, mRecyclerView, true) {
            @Override
            public void onLoadMore(int current_page, int limit) {
                // The change is posted so the adapter is not altered inside the current scroll
                // callback, which RecyclerView does not allow.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(current_page, limit);

            }

            @Override
            public void onLoadFinished(boolean showFooter) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The loading row is always removed; the "all loaded" row is added only
                        // when showFooter is true.
                        commonRecyclerViewAdapter.removeLoading();
                        if (showFooter) {
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String reason) {
                //加载下一页失败
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // On a failed page only the loading row is removed; no message is shown,
                        // and scrolling can trigger the load again.
                        commonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        endlessRecyclerOnScrollListener.displayPage = false;//设置不显示页数
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    //请求第一页数据的时候调用
    protected void initData() {
        // Runs 200 ms later on the main thread: it resets paging, empties resource_list and asks
        // for the first page of 20 rows.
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
     * Builds the query from the given page and limit plus the current isYear filter, so a filter
     * change also applies to later pages.
     */
    private void getData(int current_page, int limit) {
        QReport qReport = new QReport.Builder()
                .withCurPage(current_page)
                .withLimit(limit)
                .withIsYear(isYear)
                .withToken(ToolsUtil.readToken())
                .build();
        // While the presenter is null the request is skipped and no callback follows.
        if (presenter != null)
            presenter.getUserReport(qReport);
    }

    //初始化下拉刷新
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        // Pull-to-refresh goes to mRefreshDataListener, which reloads the first page.
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    //初始化标题栏
    private void initToolbars() {
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(R.string.back);
        tvToolbarTitle.setText(R.string.user_report);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        // Tapping the whole left toolbar area closes the screen.
        llToolbarLeft.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        // The activity is removed from AppManager's list before super.onDestroy, and RefWatcher
        // then watches it when the application provides one.
        AppManager.getAppManager().finishActivity(this);
        //在Activity的onDestroy()中使用加载RefWatcher监控这个Activity
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {

        /**
         * 下拉刷新回调
         */
        @Override
        public void onRefresh() {
            // The spinner is hidden at once rather than when the reply arrives, and the first page
            // is then reloaded.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    @Override
    public void onGetPrefixConfigFinished(List<PrefixConfigBean> configBeans) {

    }

    /**
     * Runs on the main thread through MyHandler; it fills the header, styles the filter buttons
     * and replaces every adapter row.
     */
    private void updateData() {
        //读取用户信息
        UserBean user = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        // The user comes from ACache under "user_bean"; when it is null or a field is empty, that
        // view keeps its current text.
        if (user != null && !TextUtils.isEmpty(user.getUsername()))
            tvName.setText(user.getUsername());
        if (user != null && !TextUtils.isEmpty(user.getMobile()))
            tvTel.setText(user.getMobile());
        // Party status 1 shows the head badge and 2 hides it; any other value, or no cached user,
        // leaves it as it was.
        if (user != null && user.getPartyStatus() == 1)
            iv_head_duty.setVisibility(View.VISIBLE);
        else if (user != null && user.getPartyStatus() == 2)
            iv_head_duty.setVisibility(View.GONE);
        // A filter value other than 1 or 2 leaves both typefaces unchanged.
        if (isYear == 1) {
            tvSearchYear.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSearchHalfYear.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (isYear == 2) {
            tvSearchYear.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvSearchHalfYear.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        List<DataModel> dataSource = new ArrayList<>();
        ReportBean bean;
        // Each report becomes one row of type 700; for example, three reports give three rows.
        if (resource_list != null && resource_list.size() > 0) {
            for (int i = 0; i < resource_list.size(); i++) {
                bean = resource_list.get(i);
                dataSource.add(new DataModel.Builder().type(700).object(bean).builder());
            }
        } else {
            // With no reports the list gets a single row of type 1001 that holds the no-data text.
            dataSource.add(new DataModel.Builder().type(1001).object(getString(R.string.str_no_data)).builder());
        }
        // The whole list is replaced and redrawn, so earlier rows are not kept.
        commonRecyclerViewAdapter.setDataList(dataSource);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Being static and holding the activity only weakly, the handler does not keep a destroyed
     * activity reachable through queued messages.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MyReportActivity> mActivity;

        private MyHandler(MyReportActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyReportActivity activity = mActivity.get();
            // When the activity has already been collected, the message is dropped.
            if (activity != null) {
                if (msg.what == MSG_UPDATE)
                    activity.updateData();
            }
        }
    }

    @Override
    public void onGetUserInfoFinished(UserBean userBean) {

    }

    @Override
    public void onGetUserHistory(UserHistoryPark historyPark) {

    }

    /**
     * The held list is replaced with this reply, so after a later page it holds only that page's
     * reports. The redraw is then handed to MyHandler so that it runs on the main thread.
     */
    @Override
    public void onGetUserReportFinished(List<ReportBean> reportBeans) {
        resource_list.clear();
        resource_list.addAll(reportBeans);
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    /**
     * Nothing reloads on resume; data is fetched only from onCreate, the filter buttons and
     * pull-to-refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onMeetingWithUserFinished(ActivityWithUserBeanPark activityBeans) {

    }

    /**
     * After the toast, the list is redrawn from resource_list; if initData has just cleared it,
     * this shows the no-data row.
     */
    @Override
    public void showWaring(String waring) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), waring);
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String fun, View oldView, View newView) {

    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    /**
     * Replaces the presenter that getData uses for every later request.
     */
    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUpdateVersion(VersionBean versionBean, int status, String message) {

    }

    @Override
    public void onIdeaFeedbackSuccess() {

    }
}
