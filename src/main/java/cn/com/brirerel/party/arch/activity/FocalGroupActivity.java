/*
 * Shows a paged list of group study records: the presenter fetches pages, the view callbacks
 * collect them in resource_list, and a handler message turns that list into adapter rows on the
 * main looper. Pull-to-refresh, every onResume after the first, and a successful delete all
 * restart at the first page through initData, while the endless scroll listener asks for later
 * pages. Tapping a record row opens its detail route with the record's serial number. A type 130
 * adapter callback asks for confirmation and then sends a delete request. The handler's pending
 * work is dropped in onDestroy before the bound views are released.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.FocalGroupBean;
import cn.com.brirerel.party.arch.bean.FocalGroupBeanPark;
import cn.com.brirerel.party.arch.bean.FocalGroupDetailBean;
import cn.com.brirerel.party.arch.bean.QDelFocalGroup;
import cn.com.brirerel.party.arch.bean.QFocalGroup;
import cn.com.brirerel.party.arch.contract.FocalGroupContract;
import cn.com.brirerel.party.arch.presenter.FocalGroupPresenter;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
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

@Route(path = "/ui/focal/group")
public class FocalGroupActivity extends NormalBaseActivity implements FocalGroupContract.View {
    /**
     * Message code that the handler sends to updateData; callbacks post it so the adapter is
     * rebuilt from resource_list inside the handler.
     */
    private static final int MSG_UPDATE = 101;
    Activity mContext;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Unbinder mUnbinder;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    /**
     * Stays false until the first onResume, so that resume skips the load that onCreate has
     * already started.
     */
    private boolean noFirst;
    FocalGroupContract.Presenter presenter;
    /**
     * Created with the activity, so it runs on the thread that built it; it holds the activity
     * only weakly.
     */
    private MyHandler myHandler = new MyHandler(this);
    private CommonRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Records collected from all loaded pages; initData and a page-1 result clear it, and
     * getDataModel reads it.
     */
    List<FocalGroupBean> resource_list = new ArrayList<>();
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is hidden at once; loading progress is shown by mProgressBar
            // through startWaiting and endWaiting.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };
    int mPosition;
    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Only rows of type 860, which getDataModel builds from beans, react to a tap; the
            // 1001 placeholder and any other row type are ignored.
            DataModel dataModel = (DataModel) mRecyclerViewAdapter.getDataList().get(position);
            if (dataModel.type == 860) {
                FocalGroupBean bean = (FocalGroupBean) dataModel.object;
                ActivityOptionsCompat options = Tools.createOptions(mContext);
                // The detail screen receives the record's serial number under the key "LGCSN".
                ARouter.getInstance().build("/ui/focal/group/detail").
                        withSerializable("LGCSN", bean.getLgcSn()).
                        withOptionsCompat(options).
                        navigation();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    };
    private OnResultCallback myResultCallback = new OnResultCallback() {
        @Override
        public void onResultBack(int type, Object result) {
            // The result is taken as an index into the adapter list, which matches the rows on
            // screen. This relies on bean rows coming first, as getDataModel builds them.
            mPosition = (int) result;
            FocalGroupBean bean = (FocalGroupBean) ((DataModel) mRecyclerViewAdapter.getDataList().get(mPosition)).object;
            // Only callback type 130 opens the delete dialog; other types end after the row
            // lookup.
            if (type == 130) {
                new AlertDialog.Builder(mContext)
                        .setTitle("提醒")
                        .setMessage("是否取消中心组记录'" + bean.getTopic() + "'?")
                        .setPositiveButton(mContext.getString(R.string.positive_button), (dialog, which) -> {
                            // The delete request carries a one-element list with this record's
                            // serial number, plus the stored token.
                            List<String> list = new ArrayList<>();
                            list.add(bean.getLgcSn());
                            QDelFocalGroup delDeviceBean = new QDelFocalGroup.Builder()
                                    .withToken(ToolsUtil.readToken())
                                    .withLgcSns(list)
                                    .build();
                            if (presenter != null) {
                                presenter.deleteFocalGroup(delDeviceBean);
                            }
                            dialog.dismiss();
                        })
                        .setNegativeButton(mContext.getString(R.string.negative_button), (dialogInterface, i) -> dialogInterface.dismiss())
                        .create()
                        .show();
            }
        }
    };

    @Override
    public void onGetFocalGroupsFinished(FocalGroupBeanPark park) {
        // Passes the server's total count to the scroll listener, which drives its paging.
        endlessRecyclerOnScrollListener.setAllItemCount(park.totalCount);
        // Page 1 replaces the list and later pages append; with totalCount 45 and 20 rows per
        // page, the sizes go 20, 40, 45.
        if (park.currPage == 1) {
            resource_list.clear();
        }
        resource_list.addAll(park.getList());
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void saveFocalGroupSuccess(String message) {

    }

    @Override
    public void onGetFocalGroupDetailFinished(FocalGroupDetailBean detailBean) {
        // This screen never requests a detail, so reaching this callback is only logged.
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void onUploadFocalGroupFinished(String message) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void deleteFocalGroupSuccess(String message) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "删除成功");
        // Reloads from page 1 so the deleted record's row goes away.
        initData();
    }

    @Override
    public void showWaring(String toast) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), toast);
        // Rebuilds rows from the current list, so a failed first load shows the placeholder row
        // instead of stale rows.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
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
    public void setPresenter(Object presenter) {
        // The argument must implement FocalGroupContract.Presenter, or the cast throws
        // ClassCastException.
        this.presenter = (FocalGroupContract.Presenter) presenter;
    }

    private static class MyHandler extends Handler {
        private final WeakReference<FocalGroupActivity> mActivity;

        private MyHandler(FocalGroupActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FocalGroupActivity activity = mActivity.get();
            // Once the activity has been collected, queued messages are dropped instead of
            // touching released views.
            if (activity != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        activity.updateData();
                        break;
                    default:
                }
            }
        }
    }

    private void updateData() {
        // Rebuilds the whole row list each time and redraws everything with notifyDataSetChanged.
        List<DataModel> list = getDataModel();
        mRecyclerViewAdapter.setDataList(list);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    private List<DataModel> getDataModel() {
        List<DataModel> modelList = new ArrayList<>();
        // An empty or null list gives one type 1001 row holding the "no data" text, so the adapter
        // always has at least one row.
        if (resource_list != null && resource_list.size() > 0) {
            for (int i = 0; i < resource_list.size(); i++) {
                FocalGroupBean bean = resource_list.get(i);
                DataModel model = new DataModel.Builder()
                        .type(860)
                        .object(bean)
                        .builder();
                modelList.add(model);
            }
        } else {
            DataModel model = new DataModel.Builder()
                    .type(1001)
                    .object(getString(R.string.str_no_data))
                    .builder();
            modelList.add(model);
        }
        return modelList;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks views up in
        // the window's decor view.
        setContentView(R.layout.activity_focal_group);
        mContext = this;
        //ARouter注入绑定
        ARouter.getInstance().inject(this);
        //Butterknife注入绑定
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        // initCommonUI must run before initData, because initData uses the scroll listener created
        // there.
        initRefreshLayout();
        initCommonUI();
        presenter = new FocalGroupPresenter(this);
        // The presenter is registered as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        initData();
        DataPermissionTools.permission_committee_func(fabAdd);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which has already loaded the data
        if (noFirst) {
            // Later resumes, for example after returning from the create or detail screens, reload
            // from the first page.
            initData();
        } else {
            noFirst = true;
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    @Override
    protected void onDestroy() {
        // Unbinding sets the view fields to null; removing all handler callbacks first means no
        // delayed request or queued MSG_UPDATE runs afterwards.
        mUnbinder.unbind();
        myHandler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    private void initCommonUI() {
        tvToolbarTitle.setText("中心组学习");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);//设置查看模式
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 1.0F, new Rect(15, 0, 15, 0), "#F5F5F5", true));
        mRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        recyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRecyclerViewAdapter.setOnResultCallback(myResultCallback);
        // In this subclass mRecyclerView is the superclass's field. Adapter changes are posted so
        // they run outside the scroll callback, where RecyclerView rejects structural changes.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager, mContext, recyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerViewAdapter.addLoading();
                    }
                });
                // Asks for the page the listener passes in; the result reaches
                // onGetFocalGroupsFinished, which appends it.
                getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(boolean isEmpty) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerViewAdapter.removeLoading();
                        // When the last load returned nothing, an "all data loaded" footer is
                        // added after the loading row is removed.
                        if (isEmpty) {
                            mRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String toast) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        endlessRecyclerOnScrollListener.displayPage = false;
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    protected void initData() {
        // The page counter is reset before the list is cleared, and the request then asks for that
        // reset page with 20 rows.
        endlessRecyclerOnScrollListener.resetCurrentPage();
        resource_list.clear();
        getData(endlessRecyclerOnScrollListener.currentPage, 20);
    }

    private void getData(final int currentPage, final int pageSize) {
        // The request waits 200 ms on the handler; onDestroy removes it if it has not run yet, and
        // the token is read when it runs.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                QFocalGroup focalGroup = new QFocalGroup.Builder()
                        .withLimit(pageSize)
                        .withCurPage(currentPage)
                        .withToken(ToolsUtil.readToken())
                        .build();
                if (presenter != null) {
                    presenter.getFocalGroups(focalGroup);
                }
            }
        }, 200);
    }

    /**
     * Both views share this handler: the floating button opens the create route, and the toolbar's
     * left area closes the screen.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.fab_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_add:
                ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);
                ARouter.getInstance().build("/ui/focal/group/create").
                        withOptionsCompat(optionsCompat).
                        navigation();
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }
}
