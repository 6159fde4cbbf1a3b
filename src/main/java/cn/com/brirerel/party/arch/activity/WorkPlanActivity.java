/*
 * Shows a paged list of work plans for one chosen year, with pull-to-refresh, scroll-to-load-more,
 * a year picker and a link to reminder settings. initData resets to page one and calls getData,
 * which after 200 ms builds a QWorkPlanList query (page, size, token, year) for WorkPlanPresenter.
 * The presenter calls back into setWorkPlanData, which appends the page to resource_list and posts
 * MSG_UPDATE. MyHandler then calls updateData to turn the list into DataModel rows for
 * CommonRecyclerViewAdapter. The RecyclerView scroll listener, the list, the selected year and the
 * handler are shared state, and onCreate must build the views before the first initData.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.QWorkPlanList;
import cn.com.brirerel.party.arch.bean.RemindBean;
import cn.com.brirerel.party.arch.bean.WorkPlanBean;
import cn.com.brirerel.party.arch.bean.WorkPlanBeanPark;
import cn.com.brirerel.party.arch.bean.WorkPlanDetailBean;
import cn.com.brirerel.party.arch.contract.WorkPlanContract;
import cn.com.brirerel.party.arch.presenter.WorkPlanPresenter;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.TimePickerEngine;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 工作计划 主界面
 */
@Route(path= "/ui/work_plan")
public class WorkPlanActivity extends NormalBaseActivity implements WorkPlanContract.View{

    /**
     * Page one replaces the list, later pages append: page 1 with 20 items leaves 20, then page 2
     * with 20 more leaves 40. setAllItemCount gives the scroll listener the server total. The
     * redraw goes through the handler instead of touching the adapter here.
     */
    @Override
    public void setWorkPlanData(WorkPlanBeanPark workPlanBean) {
        mEndlessRecyclerOnScrollListener.setAllItemCount(workPlanBean.totalCount);
        if (mEndlessRecyclerOnScrollListener.currentPage == 1) {  //下拉刷新
            resource_list.clear();
        }
        resource_list.addAll(workPlanBean.list);   //增加数据

        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    /**
     * This screen only uses the list data; the detail and reminder callbacks of the shared
     * contract just log an error.
     */
    @Override
    public void setWorkPlanDetialData(WorkPlanDetailBean data) {
        LogUtil.e("PARTY_MVP__",getString(R.string.mvp_error));
    }

    @Override
    public void setLoadWorkPlanRemindData(RemindBean data) {
        LogUtil.e("PARTY_MVP__",getString(R.string.mvp_error));
    }

    @Override
    public void setUploadWorkPlanRemindResult(String data) {
        LogUtil.e("PARTY_MVP__",getString(R.string.mvp_error));
    }

    /**
     * Also posts MSG_UPDATE so the list is rebuilt after a failed load; an empty list then shows
     * the "no data" row.
     */
    @Override
    public void showWaring(String msg) {
        //提示错误
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),msg);
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    /**
     * The null checks cover calls that arrive after ButterKnife's unbind in onDestroy has cleared
     * the bound views.
     */
    @Override
    public void startWaiting() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void endWaiting() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(WorkPlanContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * These fields stay null until ButterKnife.bind in onCreate; none may be used before that.
     */
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout mLlToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.iv_confirm)
    ImageView mIvConfirm;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private Activity mContext;
    /**
     * The only message MyHandler acts on; it triggers updateData.
     */
    private static final int MSG_UPDATE = 101;
    private Unbinder mUnbinder;
    /**
     * Holds every page loaded so far for the current year, in arrival order; it is cleared by
     * initData and by a page-one response.
     */
    private List<WorkPlanBean> resource_list = new ArrayList<>();
    /**
     * Sent as the year in every query and shown in the filter with 年 appended; its format is
     * whatever DateUtil.dateToStringLocal12 returns.
     */
    private String cur_select_year = "";

    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;

    /**
     * Only rows of type 181 carry a WorkPlanBean and open the detail screen; the type-1001 "no
     * data" row and footer rows are ignored.
     */
    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View itemView, int pos) {
            DataModel dataModel = (DataModel) mCommonRecyclerViewAdapter.getDataList().get(pos);
            if (dataModel.type == 181) {
                WorkPlanBean workPlanBean = (WorkPlanBean) dataModel.object;

                ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);
                ARouter.getInstance().build("/ui/work_plan/detail")
                        .withSerializable("WORK_PLAN_BEAN", workPlanBean)
                        .withOptionsCompat(optionsCompat)
                        .navigation();
            }
        }

        @Override
        public void onItemLongClick(View itemView, int pos) {

        }
    };

    //用于跟新ui
    private MyHandler handler = new MyHandler(this);


    /**
     * The swipe spinner stops at once; load progress is shown by mProgressBar through
     * startWaiting/endWaiting.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    private WorkPlanContract.Presenter mPresenter;



    /**
     * The three back controls share one finish path; the other two ids open reminder settings or
     * the year picker.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.ll_toolbar_left, R.id.tv_toolbar_left, R.id.iv_confirm, R.id.rl_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:  //返回
            case R.id.ll_toolbar_left:
            case R.id.tv_toolbar_left:
                doFinish();
                break;
            case R.id.iv_confirm:  //提醒设置
                startRemindSettingActivity();
                break;
            case R.id.rl_filter:  //选择年份

                // Takes the text before 年 as the current year and passes it to the picker as its
                // initial value. The picker's lower bound comes from the Calendar set just below.
                String date_String = mTvFilter.getText().toString().split("年")[0];
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(2017,0,1);
                long startDate = selectedDate.getTimeInMillis();
                boolean[] type = new boolean[]{true, false, false, false, false, false};
                TimePickerEngine.initCustomTimePicker(date_String+"-01-01 10:00:00",this, startDate,type,false,
                        (date, v) -> {
                            // The chosen year replaces the filter and the query year, then
                            // initData reloads from page one so no pages from the previous year
                            // remain.
                            cur_select_year = DateUtil.dateToStringLocal12(date);
                            mTvFilter.setText(cur_select_year+"年");

                            initData();
                        });

                break;
        }
    }

    /**
     *  进入提醒设置页面
     */
    private void startRemindSettingActivity() {
        ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/remind_setting")
                .withOptionsCompat(optionsCompat)
                .navigation();
    }

    /**
     * The order matters: the content view must exist before ButterKnife.bind, initView creates the
     * scroll listener that initData uses, and the presenter must be set before getData's delayed
     * task runs. The lifecycle observer lets the presenter follow this activity's lifecycle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = WorkPlanActivity.this;
        setContentView(R.layout.activity_work_plan);

        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        initView();   //初始化 界面

        mPresenter = new WorkPlanPresenter(this);  //初始化  数据请求
        getLifecycle().addObserver(mPresenter);
        initData();   //请求数据
    }

    /**
     * The page is reset first so the request asks for that first page, with a fixed page size of
     * 20.
     */
    private void initData() {
        mEndlessRecyclerOnScrollListener.resetCurrentPage();
        resource_list.clear();
        getData(mEndlessRecyclerOnScrollListener.currentPage, 20);
    }

    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mIvConfirm.setVisibility(View.VISIBLE);
        mIvConfirm.setImageResource(R.drawable.icon_remind_setting);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setText(R.string.str_work_plan);

        // Defaults the filter and query to the current year.
        cur_select_year = DateUtil.dateToStringLocal12(new Date());
        mTvFilter.setText(cur_select_year+"年");

        LinearLayoutManager mLlm = new LinearLayoutManager(mContext);//列表显示的样式（ListView）
        mLlm.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        mRecyclerView.setLayoutManager(mLlm);//设置布局管理器

        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);  //初始化 列表
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);

        //设置 分割线样式
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                mContext, 1, 1.0F,new Rect(15,0,15,0),"#F5F5F5",true));


        //设置 滚动到底部自动加载更多数据
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLlm, mContext, mRecyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                //添加 加载中 偶显示 动画
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(boolean addFoot) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.removeLoading();
                        if(addFoot){
                            mCommonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String msg) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        mEndlessRecyclerOnScrollListener.displayPage = false;
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);//监听

        initRefreshLayout();
    }

    /**
     * 获取数据
     *
     * @param currentPage
     * @param pageSize
     */
    private void getData(final int currentPage, final int pageSize) {
        final String token = ToolsUtil.readToken();

        if (TextUtils.isEmpty(token)) {
            return;
        }

        // Posted through the same handler whose callbacks onDestroy clears, so a request still
        // waiting when the screen closes never reaches the presenter.
        handler.postDelayed(new Runnable() {   //延迟几毫秒 处理数据
            @Override
            public void run() {
                if (mPresenter != null) {
                    QWorkPlanList qWorkPlanList = new QWorkPlanList.Builder()
                            .withCurPage(currentPage)
                            .withLimit(pageSize)
                            .withToken(token)
                            .withYear(cur_select_year)
                            .build();
                    mPresenter.loadWorkPlanData(qWorkPlanList);
                }
            }
        }, 200);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light); //手动加载时小圆圈的颜色
        // Sets how far the user must pull before onRefresh fires.
        mRefreshLayout.setDistanceToTriggerSync(100);   //手动刷新触发距离
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setEnabled(true);    //触发下拉时,是否开启刷新
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener); //下拉刷新监听
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);  //设置手动加载动画圆圈颜色
    }

    /**
     * 更新数据
     */
    private void updateData() {
        List<DataModel> dataModels = getDataModel();
        mCommonRecyclerViewAdapter.setDataList(dataModels);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Three loaded plans give three type-181 rows; an empty list gives one type-1001 row holding
     * the "no data" string.
     */
    private List<DataModel> getDataModel() {

        List<DataModel> dataModels = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (WorkPlanBean workPlanBean : resource_list) {
                dataModels.add(new DataModel.Builder().type(181).object(workPlanBean).builder());
            }
        } else {
            dataModels.add(new DataModel.Builder().type(1001).object(mContext.getString(R.string.str_no_data)).builder());
        }
        return dataModels;
    }

    private void doFinish() {
        finish();
    }

    /**
     * Views are unbound and pending handler messages and delayed requests are dropped before
     * super.onDestroy, so no queued update touches this activity. The RefWatcher, when present,
     * then checks that the activity is garbage-collected.
     */
    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        this.handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(WorkPlanActivity.this);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    /**
     * 普通静态的Handler类继承自handler ，使用弱引用避免造成内存泄露
     */
    private static class MyHandler extends Handler {

        private final WeakReference<WorkPlanActivity> mActivity;

        private MyHandler(WorkPlanActivity activity) {
            mActivity = new WeakReference<WorkPlanActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns when the activity has already been collected, so a late MSG_UPDATE does
            // nothing.
            WorkPlanActivity mWorkPlanActivity = mActivity.get();
            if (null == mWorkPlanActivity) {
                return;
            }

            switch (msg.what) {


                case MSG_UPDATE:
                    mWorkPlanActivity.updateData();
                    break;
                default:
                    break;
            }
        }
    }

}
