/*
 * Shows a paged, pull-to-refresh list of heart-talk records, lets the user open or delete one, and
 * offers a button to create a new record. Each time the screen resumes, initData resets paging and
 * getData asks HeartTalkPresenter for page one after a 200 ms delay. The presenter answers through
 * getHeartTalkSuccess, which merges the page into resource_list and signals MyHandler; the handler
 * calls updateData to rebuild every adapter row. Scrolling near the end makes the endless-scroll
 * listener request the next page. A delete starts from an adapter callback, goes through a confirm
 * dialog to HeartTalkDeletePresenter, and ends in deleteHeartTalkSuccess, which drops one row. In
 * browse mode the add button is hidden and queries are filtered by department.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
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

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.HeartTalk;
import cn.com.brirerel.party.arch.bean.HeartTalkPark;
import cn.com.brirerel.party.arch.bean.QHeartTalk;
import cn.com.brirerel.party.arch.bean.QHeartTalkDelete;
import cn.com.brirerel.party.arch.contract.HeartTalkContract;
import cn.com.brirerel.party.arch.contract.HeartTalkDeleteContract;
import cn.com.brirerel.party.arch.presenter.HeartTalkDeletePresenter;
import cn.com.brirerel.party.arch.presenter.HeartTalkPresenter;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.AppManager;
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
 * The ARouter path other screens use to open this list.
 */
@Route(path = "/ui/heart_talk")
public class TalkHeartActivity extends NormalBaseActivity implements HeartTalkContract.View,
                                                                     HeartTalkDeleteContract.View {


    /**
     * The only message MyHandler acts on; it means rebuild the adapter rows from resource_list.
     */
    private static final int MSG_UPDATE = 0x65;

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    private Unbinder mUnbinder;
    private Context mContext;
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    /**
     * All records loaded so far, in page order; updateData turns each one into one adapter row.
     */
    private ArrayList<HeartTalk> resource_list = new ArrayList<>();
    /**
     * Created at field initialisation, so it exists before any presenter callback can post to it.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Adapter index of the record the user asked to delete; the result callback sets it and
     * deleteHeartTalkSuccess reads it.
     */
    private int position = -1;
    private HeartTalkDeletePresenter mHeartTalkDeletePresenter;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;

    /**
     * Both come from the intent extras, and either may be null; only the value "browse_mode" (any
     * case) changes behaviour.
     */
    private String business_mode, deptId;

    /*****************************start presenter******************************/
    private HeartTalkContract.Presenter mPresenter;

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showWaring(String waring) {
        // A warning still triggers a rebuild, so an empty list shows the no-data row instead of
        // stale content.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), waring);
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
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
    public void getHeartTalkSuccess(HeartTalkPark heartTalkPark) {
        // The endless-scroll listener uses the total count to tell when every record has been
        // loaded.
        mEndlessRecyclerOnScrollListener.setAllItemCount(heartTalkPark.getTotalCount());
        // Page one replaces the list, and later pages are appended, so a refresh never keeps old
        // rows.
        if (heartTalkPark.getCurrPage() == 1) {
            resource_list.clear();
        }
        resource_list.addAll(heartTalkPark.getList());
        // The rebuild goes through the handler rather than calling updateData directly.
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    /******************************end presenter********************************/

    /*****************************start presenter******************************/
    @Override
    public void deleteHeartTalkSuccess(String msg) {
        // This works because updateData builds one row per record in list order, so the same index
        // addresses both lists.
        resource_list.remove(position);
        mCommonRecyclerViewAdapter.getDataList().remove(position);
        mCommonRecyclerViewAdapter.notifyItemRemoved(position);
        // Rows after the removed one are rebound so their positions stay current; for example,
        // with 5 records and index 1 deleted, size becomes 4 and rows 1 to 3 are refreshed.
        mCommonRecyclerViewAdapter.notifyItemRangeChanged(position, resource_list.size() - position);
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }
    /******************************end presenter********************************/

    /**
     * 方法描述：将分页列表降数据绑定到适配器
     */
    private void updateData() {
        // The row list is rebuilt from scratch on each call and then replaces the adapter's data
        // as a whole.
        List<DataModel> dataModelList = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (HeartTalk resource : resource_list){
                DataModel.Builder dmbuilder = new DataModel.Builder();
                // Type 881 is the record row type; onItemClick reacts only to this type.
                dmbuilder.type(881).object(resource);
                if (!TextUtils.isEmpty(business_mode)){
                    if (business_mode.equalsIgnoreCase("browse_mode")){
                        dmbuilder.mode("browse_mode");
                    }
                }
                dataModelList.add(dmbuilder.builder());
            }
        }else {
            // With no records, a single type-1001 row carries the no-data text; onItemClick
            // ignores it.
            dataModelList.add(new DataModel.Builder().type(1001).object(mContext.getString(R.string.str_no_data)).builder());
        }

        // The list is replaced outright, so any loading or finished footer the adapter held is
        // dropped.
        mCommonRecyclerViewAdapter.setDataList(dataModelList);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_heart);
        // Kept as a field because the dialog, adapter and resource lookups all need a context.
        mContext = TalkHeartActivity.this;
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        tvToolbarTitle.setText(R.string.heart_talk);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // The extras must be read before any query is built, because getData reads business_mode
        // and deptId.
        getExtraData();
        initPresenter();
        // initViews creates mEndlessRecyclerOnScrollListener, which initData needs when onResume
        // runs after onCreate.
        initViews();
        initRefreshLayout();
        // Browse mode always hides the add button; otherwise DataPermissionTools decides its state
        // from the user's permissions.
        if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode")){
            fabAdd.hide();
        }else {
            DataPermissionTools.permission_heart_talk_func(fabAdd);
        }

    }

    private void getExtraData() {
        business_mode = getIntent().getStringExtra("business_mode");
        deptId = getIntent().getStringExtra("dept_id");
    }

    private void initPresenter() {
        mPresenter = new HeartTalkPresenter(this);
        // Registering with the lifecycle lets each presenter follow the activity's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);

        mHeartTalkDeletePresenter = new HeartTalkDeletePresenter(this);
        getLifecycle().addObserver(mHeartTalkDeletePresenter);
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the ButterKnife view fields and click listeners before the activity is
        // torn down.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        // When LeakCanary's watcher is available, it is asked to check that this activity is
        // collected after destroy.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    /**
     * Reloading in onResume refreshes the list each time the screen returns, for example after
     * creating a record.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    //刷新数据监听
    private SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is cleared at once, and the page then reloads through initData.
            mRefreshLayout.setRefreshing(false);
            //重新加载第一页数据
            initData();
        }
    };

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        // 100 is the pull distance that triggers a refresh.
        mRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    /**
     * Resets paging to the first page and clears the records, then requests 20 records per page.
     */
    private void initData() {
        mEndlessRecyclerOnScrollListener.resetCurrentPage();
        resource_list.clear();
        getData(mEndlessRecyclerOnScrollListener.currentPage, 20);
    }


    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        // The adapter reports row actions through this callback; code 923 carries the index of the
        // row to delete.
        mCommonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int code, Object result) {
                if (code == 923){
                    position = (int) result;
                    // The cast assumes the row at that index is a record row (type 881).
                    HeartTalk heartTalk = (HeartTalk) ((DataModel) mCommonRecyclerViewAdapter.getDataList().get(position)).object;
                    deleteHeartTalk(heartTalk);
                }
            }
        });
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);
        // Adds a 1-px divider in #F5F5F5, inset 15 px on the left and right.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1, new Rect(15, 0, 15, 0), "#F5F5F5", true));

        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager, mContext, mRecyclerView, true) {
            @Override
            public void onLoadMore(int page, int perPageCount) {

                // Adapter changes are posted to the RecyclerView rather than made directly inside
                // the scroll callback.
                mRecyclerView.post(new Runnable() {
                    public void run() {
                        mCommonRecyclerViewAdapter.addLoading();
                    }
                });
                // Requests the next page; the answer arrives in getHeartTalkSuccess, which appends
                // it.
                getData(page, perPageCount);
            }

            @Override
            public void onLoadFinished(boolean is_to_record_num) {
                mRecyclerView.post(new Runnable() {
                    public void run() {
                        mCommonRecyclerViewAdapter.removeLoading();
                        if (is_to_record_num) {
                            mCommonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String error) {
                mRecyclerView.post(new Runnable() {
                    public void run() {
                        mCommonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        // The listener's displayPage flag is turned off for this list.
        mEndlessRecyclerOnScrollListener.displayPage = false;
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);

    }

    /**
     * Asks for confirmation first; only the positive button sends the delete request.
     */
    private void deleteHeartTalk(HeartTalk heartTalk) {

        new AlertDialog.Builder(mContext)
                .setTitle("提醒")
                .setMessage("是否取消谈心谈话'"+ heartTalk.getTitle()+"'")
                .setPositiveButton(mContext.getString(R.string.positive_button), (dialog, which) -> {
                        String lgcSn = heartTalk.getLgcSn();
                        List<String> lgcSns = new ArrayList<>();
                        lgcSns.add(lgcSn);
                        // The record is deleted by its lgcSn, sent as a one-item list together
                        // with the current token.
                        QHeartTalkDelete deleteQuery = new QHeartTalkDelete.Builder().withToken(ToolsUtil.readToken()).withLgcSns(lgcSns).build();
                        mHeartTalkDeletePresenter.deleteHeartTalk(deleteQuery);
                        dialog.dismiss();
                })
                .setNegativeButton(mContext.getString(R.string.negative_button), (dialog, which) -> dialog.dismiss())
                .create().show();

    }

    /**
     * 你在该方法中执行的操作都将回调到 RecyclerView 所在的 Activity 中.
     */
    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        // Only record rows open the detail screen, passing along the record, the mode and the
        // department.
        @Override
        public void onItemClick(View view, int position) {
            DataModel dataModel = (DataModel) mCommonRecyclerViewAdapter.getDataList().get(position);
            if (dataModel.type == 881){
                HeartTalk heartTalk = (HeartTalk) dataModel.object;
                ARouter.getInstance().build("/ui/heart_talk_detail")
                        .withSerializable("HEART_TALK", heartTalk)
                        .withString("business_mode", business_mode)
                        .withString("dept_id", deptId)
                        .navigation();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };




    /**
     * 方法描述：分页获取数据
     */
    private void getData(int cur_page, int limit) {
        // With no stored token, no request is made and the list stays as it is.
        String token = ToolsUtil.readToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        //浏览模式下，按部门查询
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                QHeartTalk.Builder qHeartTalkBuilder = new QHeartTalk.Builder();
                qHeartTalkBuilder.withCurPage(cur_page);
                qHeartTalkBuilder.withLimit(limit);
                // The department filter is added only in browse mode, and only when deptId is
                // non-empty.
                if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode") && !TextUtils.isEmpty(deptId)){
                    qHeartTalkBuilder.withDeptId(deptId);
                }
                QHeartTalk qHeartTalk = qHeartTalkBuilder.build();
                // The null check means a request made before initPresenter would be dropped
                // silently.
                if (mPresenter != null) {
                    mPresenter.getHeartTalk(qHeartTalk);
                }
            }
        }, 200);
    }


    /**
     * The handler is static and holds the activity only weakly, so a pending message does not keep
     * a destroyed activity in memory.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<TalkHeartActivity> mActivity;

        private MyHandler(TalkHeartActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TalkHeartActivity activity = mActivity.get();
            // If the activity has already been collected, the message is ignored.
            if (activity != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        activity.updateData();
                        break;
                }
            }
        }
    }

    /**
     * The toolbar back area closes the screen; the add button opens the create screen with
     * transition options.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.fab_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.fab_add:
                ActivityOptionsCompat options = Tools.createOptions(mContext);
                ARouter.getInstance().build("/ui/heart_talk_create")
                        .withOptionsCompat(options).navigation();
                break;
            default:
                break;
        }
    }
}
