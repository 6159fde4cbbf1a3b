/*
 * Shows the details of one work plan. It reads a WorkPlanBean from the launching intent and asks a
 * WorkPlanPresenter to load details for that bean's LgcSn using the stored token. It then renders
 * the result as typed DataModel rows in a RecyclerView. The presenter replies through
 * setWorkPlanDetialData, which stores the bean and posts a message to a handler that holds the
 * activity only weakly. The handler then rebuilds the list through updateData. Pull-to-refresh
 * runs the same load again, and the contract's other view callbacks only log an error.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.QWorkPlan;
import cn.com.brirerel.party.arch.bean.RemindBean;
import cn.com.brirerel.party.arch.bean.WorkPlanBean;
import cn.com.brirerel.party.arch.bean.WorkPlanBeanPark;
import cn.com.brirerel.party.arch.bean.WorkPlanDetailBean;
import cn.com.brirerel.party.arch.contract.WorkPlanContract;
import cn.com.brirerel.party.arch.presenter.WorkPlanPresenter;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The router opens this screen by this path; getExtraData expects the caller to supply the bean
 * under the key "WORK_PLAN_BEAN".
 */
@Route(path = "/ui/work_plan/detail")
public class WorkPlanDetailActivity extends NormalBaseActivity implements WorkPlanContract.View {

    @BindView(R.id.iv_toolbar_left)ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_left) TextView mTvToolbarLeft;
    @BindView(R.id.ll_toolbar_left) LinearLayout mLlToolbarLeft;
    @BindView(R.id.tv_toolbar_title) TextView mTvToolbarTitle;
    @BindView(R.id.recyclerView)RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.progress_bar)ProgressBar mProgressBar;

    private Unbinder mUnbinder;
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;

    private static final int MSG_UPDATE = 101;
    /**
     * Replaced on each successful load; getDataModel reads whatever bean is current when the
     * update message is handled.
     */
    private WorkPlanDetailBean mWorkPlanDetailBean = new WorkPlanDetailBean();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * update messages are handled on that thread.
     */
    private MyHandler handler = new MyHandler(this);

    WorkPlanBean workPlanBean;
    WorkPlanContract.Presenter mPresenter;
    private Activity mContext;


   @Override
    public void setWorkPlanData(WorkPlanBeanPark workPlanBeanPark) {
       LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void setWorkPlanDetialData(WorkPlanDetailBean details) {
        // The bean is stored before the message is posted so that updateData, when it runs later
        // on the handler's looper, sees the new details.
        mWorkPlanDetailBean = details;
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void setLoadWorkPlanRemindData(RemindBean remindBean) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void setUploadWorkPlanRemindResult(String result) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void showWaring(String msg) {
        // Uses the application context, so a toast still showing after this screen closes does not
        // hold the activity.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),msg);
    }

    @Override
    public void startWaiting() {
        // The view fields are null after onDestroy unbinds them, so a late presenter callback
        // simply does nothing.
        if (mProgressBar != null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if (mProgressBar != null){
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(WorkPlanContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // The content view must exist before ButterKnife.bind, which looks up required views in
        // the window and throws if any are missing.
        setContentView(R.layout.activity_work_plan_detail);

        getExtraData();
        // Binding must come before initView, which dereferences the bound views.
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        initView();
        mPresenter = new WorkPlanPresenter(this);
        // Registers the presenter to receive this activity's lifecycle events.
        getLifecycle().addObserver(mPresenter);
        // Runs last because it needs both the presenter and the bean read by getExtraData.
        initData();
    }

    private void getExtraData() {
        // The cast throws if the extra has another type. If the key is absent, the result is null,
        // and initData handles that case.
        workPlanBean = (WorkPlanBean) getIntent()
                .getSerializableExtra("WORK_PLAN_BEAN");
    }

    private void initData() {
        if (mPresenter != null){
            String token = ToolsUtil.readToken();
            // If the bean is missing or its LgcSn is null or empty, no request is made, and the
            // user sees a toast instead.
            if (workPlanBean != null && !TextUtils.isEmpty(workPlanBean.getLgcSn())){
                QWorkPlan mQWorkPlan = new QWorkPlan.Builder()
                        .withToken(token)
                        .withLgcSn(workPlanBean.getLgcSn())
                        .build();

                mPresenter.loadWorkPlanDetailData(mQWorkPlan);
            }else{
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"\u65e0\u6cd5\u52a0\u8f7d\u8be6\u60c5");
            }
        }
    }

    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setText(R.string.str_work_plan_detail);
        LinearLayoutManager mLinearLayoutManager =  new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Starts empty; it is filled only when updateData runs after a load.
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        // SwipeRefreshLayout measures this trigger distance in pixels, not dp.
        mRefreshLayout.setDistanceToTriggerSync(100);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is hidden at once, so progress is shown only through mProgressBar
            // via startWaiting and endWaiting.
            mRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    private void updateData() {
        // Rebuilds the whole list on every load, and notifyDataSetChanged redraws every row, not
        // just the ones that changed.
        List<DataModel> dataList = getDataModel();
        mCommonRecyclerViewAdapter.setDataList(dataList);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Builds five rows in a fixed order: type 370 with the whole bean, then type 1000 with 10 and
     * "#f5f5f5", then type 262 with the host and the director label, then another 1000, then type
     * 372 with the bean again.
     */
    private List<DataModel> getDataModel() {
        List<DataModel> dataModels = new ArrayList<>();

        dataModels.add(new DataModel.Builder().type(370)
                .object(mWorkPlanDetailBean).builder());

        dataModels.add(new DataModel.Builder().type(1000)
                .object(10).extra("#f5f5f5").builder());

        dataModels.add(new DataModel.Builder().type(262)
                .object(mWorkPlanDetailBean.getHost()).extra(getString(R.string.str_director_men)).builder());

        dataModels.add(new DataModel.Builder().type(1000)
                .object(10).extra("#f5f5f5").builder());

        dataModels.add(new DataModel.Builder().type(372)
                .object(mWorkPlanDetailBean).builder());

        return dataModels;
    }
    /**
     * The three back controls share one handler, and any of them closes the screen.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_left, R.id.ll_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.ll_toolbar_left:
            case R.id.tv_toolbar_left:
                doFinish();
                break;
        }
    }

    private void doFinish() {
          finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields and detaches the click listeners. Clearing the handler's
        // queue stops a pending update from reaching the activity after it is destroyed.
        mUnbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        // Asks the leak watcher, when one is present, to check that this instance is collected
        // after destruction.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null){
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    /**
     * Static, with a weak reference, so messages waiting in the queue do not keep a destroyed
     * activity alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WorkPlanDetailActivity> mActivity;

        private MyHandler(WorkPlanDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WorkPlanDetailActivity baseActivity = mActivity.get();
            // If the activity has already been collected, the message is dropped.
            if (baseActivity != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        baseActivity.updateData();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
