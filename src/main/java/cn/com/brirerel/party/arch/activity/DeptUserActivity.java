/*
 * Shows the members of one department as a paged, pull-to-refresh list. onCreate reads an
 * OrganizeBean from the intent, binds views, builds the list in initView and then asks
 * ManagerHolderPresenter for page one through getData. Later pages are requested by the endless
 * scroll listener. Each answer arrives in onUserLoadFinished, which appends users to resource_list
 * and sends MSG_UPDATE to a weakly held handler; the handler's updateData turns that list into
 * DataModel rows for CommonRecyclerViewAdapter. Tapping a user row opens the user detail route
 * with the user and department ids.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_Divider;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerBuilder;
import cn.com.brirerel.party.Inheritance.ItemDecoration.Y_DividerItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DeptUserInfo;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.bean.QDeptUserList;
import cn.com.brirerel.party.arch.bean.ValidateResultBean;
import cn.com.brirerel.party.arch.contract.ManagerHolderContract;
import cn.com.brirerel.party.arch.presenter.ManagerHolderPresenter;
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
import java.util.List;

/**
 * Reached through ARouter at this path; the caller must put an OrganizeBean under ORGANIZEBEAN, or
 * getData never sends a request.
 */
@Route(path = "/ui/orgnize/member")
public class DeptUserActivity extends NormalBaseActivity implements ManagerHolderContract.View {
    /**
     * The only message MyHandler acts on; one is sent for each page of users received.
     */
    private static final int MSG_UPDATE = 101;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout mLlToolbarLeft;
    private Activity mContext;
    private Unbinder mUnbinder;
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    private ManagerHolderContract.Presenter mPresenter;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    /**
     * Users gathered so far across pages and the single source for getDataModel; cleared by
     * initData and again when page 1 arrives.
     */
    private List<ManBean> resource_list = new ArrayList<>();
    /**
     * Department taken from the intent; its dept id goes into every list query and into the detail
     * route.
     */
    private OrganizeBean organizeBean;
    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Positions index the adapter's current DataModel list, which may be a single
            // placeholder row; only type 271 rows carry a ManBean, so taps on other rows do
            // nothing.
            DataModel bean = (DataModel) mCommonRecyclerViewAdapter.getDataList().get(position);
            if (bean.type == 271) {
                ManBean object = (ManBean) bean.object;
                ARouter.getInstance().
                        build("/ui/user/detail").
                        withInt("user_id", object.getUserId()).
                        withInt("dept_id", organizeBean.getDeptId()).
                        navigation();
            }

        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };
    /**
     * Created while the activity is constructed, so it handles messages on the main looper; it
     * holds the activity only weakly.
     */
    private MyHandler handler = new MyHandler(this);
    private SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is hidden at once, and initData restarts from page one, dropping
            // the users already loaded.
            mRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    /**
     * Every part of the toolbar back area closes the screen the same way.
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

    private void startRemindSettingActivity() {
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/remind_setting").
                withOptionsCompat(options).
                navigation();
    }

    @Override
    public void onOrganizeLoadFinished(List<OrganizeBean> beanList) {
        // This screen lists only users, so an organization list arriving here is just logged.
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    /**
     * Example: with limit 20 and totalCount 45, page 1 replaces the list with 20 users and page 2
     * grows it to 40. The total goes to the scroll listener so it can tell when nothing is left.
     */
    @Override
    public void onUserLoadFinished(ManBeanPark beanPark) {
        mEndlessRecyclerOnScrollListener.setAllItemCount(beanPark.totalCount);
        if (beanPark.currPage == 1) {
            resource_list.clear();
        }

        resource_list.addAll(beanPark.getList());
        // The adapter is not touched here; posting to the handler moves updateData onto the main
        // thread, whatever thread delivered this callback.
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void onGetDeptUserInfoFinished(DeptUserInfo deptUserInfo) {

    }

    @Override
    public void setValidateResult(ValidateResultBean bean) {
        // Not expected on this screen, so it is only logged.
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void showWaring(String text) {
        // Uses the application context, so the toast does not depend on this activity still being
        // alive.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), text);
    }

    @Override
    public void startWaiting() {
        // The bound views are nulled by unbind in onDestroy, so a late callback does nothing.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(ManagerHolderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Rebuilds every row from resource_list and replaces the adapter's list wholesale, so each
     * page update redraws the whole list.
     */
    private void updateData() {
        List<DataModel> list = getDataModel();
        mCommonRecyclerViewAdapter.setDataList(list);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    private List<DataModel> getDataModel() {
        List<DataModel> list = new ArrayList<>();
        // With no users the list gets one type 1001 row carrying the no-data text, so a
        // placeholder shows instead of a blank screen.
        if (resource_list != null && resource_list.size() > 0) {
            for (ManBean bean : resource_list) {
                DataModel model = new DataModel.Builder().type(271).object(bean).builder();
                list.add(model);
            }
        } else {
            DataModel model = new DataModel.Builder().type(1001).object(mContext.getString(R.string.str_no_data)).builder();
            list.add(model);
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind. initView must run before initData,
        // because initData uses the scroll listener created there. The presenter is also assigned
        // before initData; otherwise getData would skip the request.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_dept_user);
        organizeBean = (OrganizeBean) getIntent().getSerializableExtra("ORGANIZEBEAN");
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        initView();
        mPresenter = new ManagerHolderPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
        initData();
    }

    /**
     * Resets paging and clears loaded users, then requests page one with 20 rows; the adapter
     * keeps showing the old rows until the response arrives.
     */
    private void initData() {
        mEndlessRecyclerOnScrollListener.resetCurrentPage();
        resource_list.clear();
        getData(mEndlessRecyclerOnScrollListener.currentPage, 20);
    }

    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setText(getString(R.string.str_party_member));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);
        // Only the bottom line is switched on, giving one separator under each row.
        Y_DividerItemDecoration dividerItemDecoration = new Y_DividerItemDecoration(mContext) {
            @Nullable
            @Override
            public Y_Divider getDivider(int itemPosition) {
                Y_Divider divider = new Y_DividerBuilder()
                        .setRightSideLine(false, 0xFFf5f5f5, 1f, 0f, 0f)
                        .setBottomSideLine(true, 0xFFf5f5f5, 1f, 60f, 0f)
                        .setLeftSideLine(false, 0xFFf5f5f5, 1f, 0f, 0f)
                        .setTopSideLine(false, 0xFFf5f5f5, 1f, 0f, 0f)

                        .create();
                return divider;
            }
        };
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // Drives paging: onLoadMore asks for the next page, while the loading footer is added and
        // removed in posted runnables so the adapter changes after the current scroll pass, not
        // during it.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager, mContext, mRecyclerView, true) {
            @Override
            public void onLoadMore(int current_page, int limit) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(current_page, limit);
            }

            @Override
            public void onLoadFinished(final boolean addFoot) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.removeLoading();
                        // When addFoot is set, a fixed end-of-list footer replaces the loading
                        // row.
                        if (addFoot) {
                            mCommonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String message) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // On a failed page only the loading row is removed; the rows already shown
                        // stay.
                        mCommonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        mEndlessRecyclerOnScrollListener.displayPage = false;
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
        initRefreshLayout();
    }

    /**
     * Builds a QDeptUserList from the stored token, page, limit and department id and hands it to
     * the presenter; without a presenter or a department nothing is sent and no callback follows.
     */
    private void getData(int current_page, int limit) {
        String token = ToolsUtil.readToken();
        if (mPresenter != null && organizeBean != null) {
            QDeptUserList.Builder builder = new QDeptUserList.Builder();
            builder.withToken(token);
            builder.withLimit(limit);
            builder.withPage(current_page);
            builder.withDeptId(organizeBean.getDeptId());
            QDeptUserList query = builder.build();
            mPresenter.getDeptUserList(query);
        }
    }

    private void initRefreshLayout() {
        // 设置下拉圆圈上的颜色
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        // 设置手指在屏幕下拉多少距离会触发下拉刷新
        mRefreshLayout.setDistanceToTriggerSync(100);
        // 设定下拉圆圈的大小
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Pulling down calls mRefreshDataListener, which reloads from page one.
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        // 下拉圆圈的颜色
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);

    }

    private void doFinish() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound views. Pending MSG_UPDATE messages are then dropped so
        // updateData cannot run on a finished screen, and the activity is handed to the leak
        // watcher when one exists.
        mUnbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    /**
     * Static, so it holds no hidden reference to the activity; the WeakReference lets a destroyed
     * activity be collected, and messages arriving after that are ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DeptUserActivity> mActivity;

        private MyHandler(DeptUserActivity activity) {
            mActivity = new WeakReference<DeptUserActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DeptUserActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        activity.updateData();
                        break;
                }
            }
        }
    }
}
