/*
 * Shows one party organization's detail page as a single vertical RecyclerView whose rows are
 * rebuilt from whatever data has arrived so far. onCreate reads the OrganizeBean extra, sets up
 * the toolbar, pull-to-refresh and adapter, creates the presenter and sends five independent
 * requests keyed by one department id. Each presenter callback stores its result in a field and
 * posts MSG_UPDATE to a weakly referencing Handler, whose handleMessage calls updateData to
 * reassemble and redisplay every row. Row clicks and adapter result codes either reload the
 * statistics or open other screens through ARouter, passing the organization bean along.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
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
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.BannerBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.bean.OrgnizeChartBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDetialBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDynamicBeanPark;
import cn.com.brirerel.party.arch.bean.OrgnizeStaticsBean;
import cn.com.brirerel.party.arch.bean.QOrgnizeBannerList;
import cn.com.brirerel.party.arch.bean.QOrgnizeDynamicList;
import cn.com.brirerel.party.arch.bean.QOrgnizeStaticsList;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.OrgnizeDetailContract;
import cn.com.brirerel.party.arch.presenter.OrgnizeDetailPresenter;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/orgnize/detail")
public class OrgniazeDetailActivity extends NormalBaseActivity implements OrgnizeDetailContract.View {

    /**
     * The only message code the handler acts on; every data callback and showWaring send it, and
     * any other code is ignored.
     */
    private static final int MSG_UPDATE = 200;

    /**
     * Created in onCreate, though setPresenter can replace it; each request path checks it for
     * null before use.
     */
    OrgnizeDetailContract.Presenter presenter;
    private Activity mContext;

    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private OrgnizeDetialBean mOrgnizeDetialBean;
    private OrgnizeDynamicBeanPark mOrgnizeDynamicBeanPark;
    /**
     * The statistics and banner lists start empty rather than null, so a rebuild that runs before
     * their responses arrive still puts an empty list into those rows; the detail, dynamic and
     * chart fields stay null until their callbacks run.
     */
    private List<OrgnizeStaticsBean> mOrgnizeStaticsBeans = new ArrayList<>();
    private OrgnizeChartBean mOrgnizeChartBean;
    private List<BannerBean> mBannerBeans = new ArrayList<>();

    private Unbinder mUnbinder;

    /**
     * 年度
     */
    private static final String QUERY_YEAR = "1";
    /**
     * 半年度
     */
    private static final String QUERY_HALF_YEAR = "2";

    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout mLlToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Taken from the "ORGANIZEBEAN" intent extra and null when the screen is opened without one;
     * getDeptId and isCommitte then fall back to the cached user, and initView keeps the default
     * title.
     */
    private OrganizeBean organizeBean;

    private MyHandler myHandler;
    /**
     * Static and holding the activity only through a WeakReference, so queued messages do not keep
     * a destroyed activity alive; built with the no-argument Handler constructor in onCreate, it
     * uses that thread's looper, so updateData runs on the UI thread.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<OrgniazeDetailActivity> mActivity;
        private MyHandler(OrgniazeDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OrgniazeDetailActivity activity = mActivity.get();
            // The activity may have been collected after the message was queued; the update is
            // then dropped.
            if (activity == null)
                return;
            switch (msg.what) {
                case MSG_UPDATE:
                    activity.updateData();
                    break;
                default:
                    break;
            }
        }
    }

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Positions index the adapter's current list, which updateData replaces wholesale, so
            // the cast relies on every entry being a DataModel; only a type 160 row reacts to a
            // click.
            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
            //轮播
            if (dataModel.type == 160) {
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"轮播");
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = OrgniazeDetailActivity.this;
        setContentView(R.layout.activity_orgniaze_detail);
        // The handler exists before the presenter is created, so any callback from loadDataFromNet
        // can post to it.
        myHandler = new MyHandler(this);
        // ButterKnife needs the layout already set, and the bound toolbar views are used by
        // initView below.
        mUnbinder = ButterKnife.bind(this);
        // Must run before initView, getDeptId and isCommitte, which all read organizeBean.
        getExtraData();
        AppManager.getAppManager().addActivity(OrgniazeDetailActivity.this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        initView();
        initRefreshLayout();
        // The adapter is created here, before any request is sent, so updateData always has an
        // adapter to fill.
        initCommonUI();

        presenter = new OrgnizeDetailPresenter(this);
        // Registers the presenter for this activity's lifecycle events, which requires it to be a
        // lifecycle observer.
        getLifecycle().addObserver(presenter);
        loadDataFromNet();
    }

    private void loadDataFromNet() {
        // All five requests share this department id and are sent one after another without
        // waiting; responses may arrive in any order, and each one triggers its own full rebuild.
        String dept_id = getDeptId();

        if (presenter != null) {

            //banner 图
            QOrgnizeBannerList qOrgnizeBannerList = new QOrgnizeBannerList.Builder()
                    .withToken(ToolsUtil.readToken())
                    .withDeptId(dept_id)
                    .build();
            presenter.loadOrgnizeBanner(qOrgnizeBannerList);

            //组织详情
            presenter.orgnizeDetailLoad(dept_id);

            //组织动态
            QOrgnizeDynamicList orgnizeDynamicList = new QOrgnizeDynamicList.Builder()
                    .withToken(ToolsUtil.readToken())
                    .withDeptId(dept_id)
                    .withCurPage(1)
                    .withLimit(5)
                    .build();
            presenter.loadOrgnizeDynamicData(orgnizeDynamicList);

            //组织动态统计
            QOrgnizeStaticsList orgnizeStaticsList = new QOrgnizeStaticsList.Builder()
                    .withDeptId(dept_id)
                    .withIsYear(QUERY_YEAR)
                    .withToken(ToolsUtil.readToken())
                    .build();
            // The first load always asks for yearly figures; codes 154 and 155 in
            // mOnResultCallback re-query with the yearly or half-yearly flag.
            presenter.loadOrgnizeStaticsData(orgnizeStaticsList);

            //组织图表统计
            presenter.loadOrgnizeChartData(dept_id);
        }
    }

    private String getDeptId() {
        // Prefers the passed organization's id, then the cached user's high department id, else
        // "0"; for example, with no extra and a cached user whose getHighDeptId is 12, it returns
        // "12".
        String dept_id = "0";

        if (organizeBean != null) {
            dept_id = String.valueOf(organizeBean.getDeptId());
        } else {
            // The user bean is read from ACache on every call rather than kept in a field.
            UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
            if (userBean != null) {
                dept_id = String.valueOf(userBean.getHighDeptId());
            }
        }
        return dept_id;
    }

    private void getExtraData() {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("ORGANIZEBEAN");
        // getSerializableExtra returns null when the extra is absent, and casting null succeeds,
        // leaving organizeBean null.
        organizeBean = (OrganizeBean) serializable;
    }

    private void startPartyInforActivity() {
        // Like the member and dynamic launchers, this forwards the passed bean unchanged when
        // present, otherwise builds a bean holding only the department id; Integer.valueOf parses
        // the string from getDeptId, so "0" becomes 0.
        OrganizeBean mOrganizeBean = null;
        if (organizeBean != null) {
            mOrganizeBean = organizeBean;
        } else {
            mOrganizeBean = new OrganizeBean.Builder()
                    .withDeptId(Integer.valueOf(getDeptId()))
                    .build();
        }
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        ARouter.getInstance()
                .build("/ui/party/infor")
                .withSerializable("ORGANIZEBEAN",mOrganizeBean)
                .withOptionsCompat(options)
                .navigation();
    }

    private void startOrgnizeMemberActivity() {
        OrganizeBean mOrganizeBean = null;
        if (organizeBean != null) {
            mOrganizeBean = organizeBean;
        } else {
            mOrganizeBean = new OrganizeBean.Builder()
                    .withDeptId(Integer.valueOf(getDeptId()))
                    .build();
        }
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        ARouter.getInstance()
                .build("/ui/orgnize/member")
                .withSerializable("ORGANIZEBEAN",mOrganizeBean)
                .withOptionsCompat(options)
                .navigation();
    }

    private void startOtherActivity(Object object) {
        // Only type 168 rows are handled, and their wrapped object must then be an
        // OrgnizeStaticsBean. Routing compares busiTpcd ignoring case: MEETING opens the meeting
        // screen with BUSINESS_TYPE set to the matched meeting type in upper case, ACTIVITY and
        // DANGKE open their own screens, and any other code, or an empty one, does nothing.
        DataModel dataModel = (DataModel) object;
        if (dataModel.type == 168) {
            OrgnizeStaticsBean orgnizeStaticsBean = (OrgnizeStaticsBean) dataModel.object;
            String busiTpcd = orgnizeStaticsBean.getBusiTpcd();

            if (!TextUtils.isEmpty(busiTpcd)) {

                //会议
                if (busiTpcd.equalsIgnoreCase("MEETING") && !TextUtils.isEmpty(orgnizeStaticsBean.getMtngType())) {

                    //党员大会
                    if (orgnizeStaticsBean.getMtngType().equalsIgnoreCase("PARTY_MEETING")) {
                        ActivityOptionsCompat options = Tools.createOptions(mContext);
                        ARouter.getInstance()
                                .build("/ui/meeting")           //参会纪实
                                .withString("BUSINESS_TYPE", "PARTY_MEETING")
                                .withOptionsCompat(options)
                                .navigation();

                    } else if (orgnizeStaticsBean.getMtngType().equalsIgnoreCase("BRANCH_MEETING") ){
                        //支部会议
                        ActivityOptionsCompat options = Tools.createOptions(mContext);
                        ARouter.getInstance()
                                .build("/ui/meeting")           //参会纪实
                                .withString("BUSINESS_TYPE", "BRANCH_MEETING")
                                .withOptionsCompat(options)
                                .navigation();
                    } else if (orgnizeStaticsBean.getMtngType().equalsIgnoreCase("GROUP_MEETING") ){
                        //小组会议
                        ActivityOptionsCompat options = Tools.createOptions(mContext);
                        ARouter.getInstance()
                                .build("/ui/meeting")           //参会纪实
                                .withString("BUSINESS_TYPE", "GROUP_MEETING")
                                .withOptionsCompat(options)
                                .navigation();
                    } else if (orgnizeStaticsBean.getMtngType().equalsIgnoreCase("ORGANIZE_MEETING") ){
                        //组织会议
                        ActivityOptionsCompat options = Tools.createOptions(mContext);
                        ARouter.getInstance()
                                .build("/ui/meeting")           //参会纪实
                                .withString("BUSINESS_TYPE", "ORGANIZE_MEETING")
                                .withOptionsCompat(options)
                                .navigation();
                    }
                } else if (busiTpcd.equalsIgnoreCase("ACTIVITY")) {
                    //活动
                    ActivityOptionsCompat options = Tools.createOptions(mContext);
                    ARouter.getInstance()
                            .build("/ui/activities")
                            .withOptionsCompat(options)
                            .navigation();
                } else if (busiTpcd.equalsIgnoreCase("DANGKE")) {
                    //党课
                    ActivityOptionsCompat options = Tools.createOptions(mContext);
                    ARouter.getInstance()
                            .build("/ui/course_plan")
                            .withOptionsCompat(options)
                            .navigation();
                }
            }
        }
    }

    private void startOrgnizeDynamicActivity() {
        OrganizeBean mOrganizeBean = null;
        if (organizeBean != null) {
            mOrganizeBean = organizeBean;
        } else {
            mOrganizeBean = new OrganizeBean.Builder()
                    .withDeptId(Integer.valueOf(getDeptId()))
                    .build();
        }
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        ARouter.getInstance()
                .build("/ui/orgnize/dynamic")
                .withSerializable("ORGANIZEBEAN",mOrganizeBean)
                .withOptionsCompat(options)
                .navigation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; organizeBean itself is read
        // only in onCreate.
        setIntent(intent);
    }

    private OnResultCallback mOnResultCallback = new OnResultCallback() {
        @Override
        public void onResultBack(int type, Object object) {
            // Type codes come from the adapter's rows. 154 and 155 reload only the statistics,
            // whose result arrives through setOrgnizeStaticsData and rebuilds the whole list; the
            // other handled codes open other screens, and unlisted codes are ignored.
            switch (type) {

                //组织成员信息                       点击组织成员信息
                case 921:
                    startOrgnizeMemberActivity();
                    break;

                //组织动态更多                        点击组织动态 更多
                case 156:
                    startOrgnizeDynamicActivity();
                    break;


                //组织动态分为年度和半年                 点击半年度和年度的统计
                case 155:  //半年度统计
                    QOrgnizeStaticsList orgnizeStaticsList = new QOrgnizeStaticsList.Builder()
                            .withDeptId(getDeptId())
                            .withIsYear(QUERY_HALF_YEAR)
                            .withToken(ToolsUtil.readToken())
                            .build();
                    if (presenter != null) {
                        presenter.loadOrgnizeStaticsData(orgnizeStaticsList);
                    }

                    break;
                case 154:      //年度统计
                    QOrgnizeStaticsList orgnizeStaticsList1 = new QOrgnizeStaticsList.Builder()
                            .withDeptId(getDeptId())
                            .withIsYear(QUERY_YEAR)
                            .withToken(ToolsUtil.readToken())
                            .build();
                    if (presenter != null) {
                        presenter.loadOrgnizeStaticsData(orgnizeStaticsList1);
                    }

                    break;

                //社区信息
                case 158:
                    startPartyInforActivity();

                    break;

            }
        }
    };

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is hidden at once rather than when data arrives; the reload then
            // sends every request again, not just the statistics.
            mSwipeRefreshLayout.setRefreshing(false);
            loadDataFromNet();
        }
    };

    @Override
    public void onOrgnizeDetialLoad(OrgnizeDetialBean orgnizeDetialBean) {
        // Every data callback follows this pattern: store the result, then post MSG_UPDATE so the
        // rebuild happens on the handler's thread, once per response.
        mOrgnizeDetialBean = orgnizeDetialBean;
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void setOrgnizeDynamicData(OrgnizeDynamicBeanPark orgnizeDynamicBeanPark) {
        mOrgnizeDynamicBeanPark = orgnizeDynamicBeanPark;
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void setOrgnizeStaticsData(List<OrgnizeStaticsBean> orgnizeStaticsBeans) {
        mOrgnizeStaticsBeans = orgnizeStaticsBeans;
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void setOrgnizeChartData(OrgnizeChartBean orgnizeChartBean) {
        mOrgnizeChartBean = orgnizeChartBean;
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void setOrgnizeBanner(List<BannerBean> bannerBeans) {
        mBannerBeans = bannerBeans;
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String message) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),message);
        // A failed request still triggers a rebuild, so the list is redrawn from the data held so
        // far.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // progressBar becomes null once onDestroy unbinds the views, so a late call is ignored
        // instead of failing.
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

    @Override
    public void setPresenter(OrgnizeDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 组装列表数据并刷新,党委或小组不显示组织动态和统计
     */
    private void updateData() {
        // Rows are ordered banner 160, detail 161, then dynamic 166 and statistics 164 only when
        // isCommitte is false, then chart 165; for example, a committee gets three rows and a
        // branch gets five. A row's object may still be null or empty if its response has not
        // arrived.
        List<DataModel> dataList = new ArrayList<>();

        //设置轮播图
        DataModel.Builder builder0 = new DataModel.Builder();
        dataList.add(builder0.type(160).object(mBannerBeans).builder());


        //组织详情
        DataModel.Builder builder1 = new DataModel.Builder();
        dataList.add(builder1.type(161).object(mOrgnizeDetialBean).builder());

        if (!isCommitte()) {
            //组织动态
            DataModel.Builder builder2 = new DataModel.Builder();
            dataList.add(builder2.type(166).object(mOrgnizeDynamicBeanPark).builder());

            //组织动态统计
            DataModel.Builder builder3 = new DataModel.Builder();
            dataList.add(builder3.type(164).object(mOrgnizeStaticsBeans).builder());
        }

        //组织图表统计
        DataModel.Builder builder4 = new DataModel.Builder();
        dataList.add(builder4.type(165).object(mOrgnizeChartBean).builder());

        // The adapter receives a new list each time, so notifyDataSetChanged redraws every row.
        commonRecyclerViewAdapter.setDataList(dataList);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    private boolean isCommitte() {
        // The two sources differ: from the cached user only a dept type of "COMMITTE" counts,
        // while a passed organization counts for "COMMITTE" or "GROUP", all ignoring case. For
        // example, a bean with type "group" returns true, but a cached user with dept type "GROUP"
        // returns false; an empty or missing type returns false.
        boolean isCommitte = false;
        if (organizeBean == null) {
            UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
            if (userBean != null && !TextUtils.isEmpty(userBean.getDeptType()) && userBean.getDeptType().equalsIgnoreCase("COMMITTE")) {
                isCommitte = true;
            }
        } else {
            if (!TextUtils.isEmpty(organizeBean.getOrgnizeType())) {
                isCommitte = organizeBean.getOrgnizeType().equalsIgnoreCase("COMMITTE") || organizeBean.getOrgnizeType().equalsIgnoreCase("GROUP");
            }
        }
        return isCommitte;
    }

    private void initCommonUI() {
        //1.得到RecyclerView对象
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        //2.创建布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //3.设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        //4.设置适配器
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        // Row taps go to listener, and the codes that rows report go to mOnResultCallback.
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnResultCallback(mOnResultCallback);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, 1.0F, new Rect(15, 0, 0, 0), "#F5F5F5",false));
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// Set the trigger distance to larger
        //设置下拉图标的大小
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        // 下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        /*设置下拉刷新控件颜色，可设置多种颜色*/
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mIvToolbarLeft.setImageResource(R.drawable.ic_back);
        // The whole left toolbar area, not only the icon, closes the screen.
        mLlToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fixed title is set first and replaced only when a passed organization has a
        // non-empty name.
        mTvToolbarTitle.setText(R.string.orgniazedetail);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setText(mContext.getString(R.string.back));


        if (organizeBean != null && !TextUtils.isEmpty(organizeBean.getName())) {
            mTvToolbarTitle.setText(organizeBean.getName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound views, which is why startWaiting and endWaiting check
        // progressBar; the activity is then removed from AppManager and, when a RefWatcher is
        // available, watched for leaks before super.onDestroy runs.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }
}
