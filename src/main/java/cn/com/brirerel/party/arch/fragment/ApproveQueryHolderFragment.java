/*
 * Shows a paged list of approval records for the model string held in an InfoEntity. Fetches go
 * through the presenter's approveQueryLoad; results come back in onApproveQueryFinished and
 * collect in resource_list. A MSG_UPDATE message then makes MyHandler rebuild the adapter rows on
 * the main looper through updateData. Lazy loading and pull-to-refresh both go through initData,
 * which resets the page and asks for 20 rows after a 200 ms delay. Scrolling to the end calls
 * onLoadMore, which shows a loading row and fetches the next page. Tapping a type 230 row opens
 * the common detail route with that record.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.ApproveQueryBean;
import cn.com.brirerel.party.arch.bean.ApproveQueryBeanPark;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.contract.ApproveQueryHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.ApproveQueryHolderPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 文 件 名: ApproveQueryHolderFragment
 */
public class ApproveQueryHolderFragment extends LazyFragment<InfoEntity>
        implements ApproveQueryHolderContract.View {
    /**
     * Only message code MyHandler acts on; it makes the list rebuild from resource_list.
     */
    public static final int MSG_UPDATE = 0x100;
    private Activity activity;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private RecyclerView.ItemDecoration dividerDecoration;
    private MyHandler myHandler;
    InfoEntity info;
    /**
     * Holds records from every page loaded so far. It is cleared on a page 1 result, by initData
     * and by showWaring.
     */
    List<ApproveQueryBean> resource_list= new ArrayList<>();;

    private RecyclerView mRecyclerView;//列表主题内容
    private SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新组件
    ProgressBar progressBar;
    private View rootView;
    ApproveQueryHolderContract.Presenter mPresenter;

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the adapter's DataModel list, which updateData fills. Only type
            // 230 rows that carry an ApproveQueryBean navigate; any other row, such as the 1001
            // no-data row, does nothing.
            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
            if (dataModel.type == 230 && dataModel.object instanceof ApproveQueryBean) {
                ApproveQueryBean approveQueryBean = (ApproveQueryBean) dataModel.object;
                ActivityOptionsCompat options = Tools.createOptions(activity);
                // The detail screen gets the record under "APPROVEQUERY" and the business type
                // "COMMON_APPROVE_DETAIL".
                ARouter.getInstance().build("/ui/common")
                        .withOptionsCompat(options)
                        .withSerializable("APPROVEQUERY", approveQueryBean)
                        .withString("BUSINESS_TYPE", "COMMON_APPROVE_DETAIL")
                        .navigation();
            }
        }
        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    public static ApproveQueryHolderFragment newInstance(InfoEntity info) {
        ApproveQueryHolderFragment fragment = new ApproveQueryHolderFragment();
        Bundle args = new Bundle();
        // initVariables reads the entity back under the same key. A null info is stored as is and
        // only skips the title.
        args.putParcelable("arg_info_entity", info);
        fragment.setArguments(args);
        if (info != null) {
            fragment.setTitle(info.getTitle());
        }
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is an Activity. The reference lives until onDetach clears it.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyHandler's constructor needs getContext() to be non-null, so it must be built after
        // onAttach, as onCreate is.
        myHandler = new MyHandler(this);
        mPresenter = new ApproveQueryHolderPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Drops any queued MSG_UPDATE and the delayed initData runnable, so neither touches the
        // list after detach.
        myHandler.removeCallbacksAndMessages(null);
        this.activity = null;
    }

    @Override
    public void initVariables(Bundle bundle) {
        // Info may come back null; getData then requests nothing.
        info = bundle.getParcelable("arg_info_entity");

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused. The lookups and list setup below still run on
        // every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_common_holder, container, false);
        }
        progressBar = rootView.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initCommonUI();

        return rootView;
    }

    private void initCommonUI() {
        this.mRecyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        this.commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        this.mRecyclerView.setAdapter(commonRecyclerViewAdapter);
        this.commonRecyclerViewAdapter.setOnItemClickListener(this.listener);
        //分割线
        if (this.dividerDecoration != null) {
            this.mRecyclerView.removeItemDecoration(this.dividerDecoration);
        }
        this.dividerDecoration = new DividerItemDecoration(activity, 1, 1f
                , new Rect(15, 0, 15, 0), "#F5F5F5", false);
        this.mRecyclerView.addItemDecoration(this.dividerDecoration);
        // Removing the old scroll listener for the same reason keeps a second listener from firing
        // duplicate page loads.
        if (this.endlessRecyclerOnScrollListener != null) {
            this.mRecyclerView.removeOnScrollListener(this.endlessRecyclerOnScrollListener);
        }

        this.endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager, activity, mRecyclerView, true) {

            @Override
            public void onLoadMore(int current_page, int pageSize) {
                // Adapter changes are posted to the RecyclerView's queue, not made inside the
                // scroll callback. RecyclerView rejects adapter changes while it is scrolling or
                // computing a layout.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(current_page,pageSize);
            }

            @Override
            public void onLoadFinished(final boolean displayFoot) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        // The "all loaded" footer is added only when the listener asks for it;
                        // otherwise the loading row is just removed.
                        if (displayFoot) {
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String message) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        this.endlessRecyclerOnScrollListener.displayPage = false;
        mRecyclerView.addOnScrollListener(this.endlessRecyclerOnScrollListener);
    }
    /**
     * Does nothing when info is null or its model is empty, so no result or warning follows.
     */
    private void getData(int page, int pageSize) {
        if (info != null && !TextUtils.isEmpty(info.getModel())){
            mPresenter.approveQueryLoad(info.getModel(), page, pageSize);
        }
    }
    @Override
    public void setPresenter(ApproveQueryHolderContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * 初始化刷新组
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }
    @Override
    protected void initData() {
        // Returns early until LazyFragment reports the view as prepared.
        if (!isPrepared()) {
            // 说明目标View还未初始化
            Log.w("initData", "目标已被回收");
            return;
        }

        // Runs 200 ms later on the main looper. The page counter is reset, then the current page
        // is asked for with a size of 20. Clearing resource_list here changes no rows until a
        // result or warning posts MSG_UPDATE.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200);
    }

    @Override
    public void refreshData(InfoEntity infoEntity) {
        if (infoEntity != null){
            info = infoEntity;
            // The new entity is written back into the arguments, so a recreated fragment reads it
            // in initVariables.
            Bundle arguments = getArguments();
            if (arguments != null){
                arguments.putParcelable("arg_info_entity",info);
            }
            // A hidden fragment defers the load: setForceLoad(true) leaves it for LazyFragment to
            // run later.
            if (isFragmentVisible()) {
                initData();
            } else {
                setForceLoad(true);
            }
        }
    }

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is dismissed at once; load progress shows on progressBar through
            // startWaiting and endWaiting instead.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };
    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    /**
     * Holds the fragment only weakly, so queued messages do not keep a destroyed fragment alive; a
     * cleared reference makes handleMessage return.
     */
    static class MyHandler extends Handler {
        WeakReference<ApproveQueryHolderFragment> mWeakFragment;

        MyHandler(ApproveQueryHolderFragment fragment) {
            // Throws NullPointerException if the fragment is not attached to a context yet.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            this.mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApproveQueryHolderFragment fragment = mWeakFragment.get();
            if (fragment == null) {
                return;
            }

            // Any what other than MSG_UPDATE is ignored.
            switch (msg.what) {
                case MSG_UPDATE:
                    fragment.updateData();
                    break;
            }
        }
    }

    /**
     * Replaces the whole adapter list. An empty resource_list gives one type 1001 row with the
     * no-data text.
     */
    private void updateData() {
        // For example, three stored records give three type 230 rows, each wrapping one record.
        List<DataModel> dataModels = new ArrayList<>();
        if(this.resource_list != null && this.resource_list.size() > 0) {
            for (ApproveQueryBean approveQueryBean: this.resource_list) {
                dataModels.add(new DataModel.Builder().type(230).object(approveQueryBean).builder());
            }
        } else {
            dataModels.add(new DataModel.Builder().type(1001).object(NewPartyApplication.getContext().getString(R.string.str_no_data)).builder());
        }
        this.commonRecyclerViewAdapter.setDataList(dataModels);
        this.commonRecyclerViewAdapter.notifyDataSetChanged();
    }
    @Override
    public void onApproveQueryFinished(ApproveQueryBeanPark result) {
        // A page 1 result replaces the list and later pages append. For example, page 1 with 20
        // records then page 2 with 5 leaves 25.
        if(result.currPage == 1) {
            this.resource_list.clear();
        }
        this.resource_list.addAll(result.list);
        // The rebuild goes through the handler, so adapter updates always happen on the main
        // looper.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();

    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    /**
     * Hides progress, shows the message, then empties the list, so the rebuild shows the single
     * no-data row.
     */
    @Override
    public void showWaring(String message) {
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
        this.resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        if (progressBar != null){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if (progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a toast picked by the model value; neither list argument is read. Info must be
     * non-null here, or getModel throws.
     */
    public void filter(List<DictoryBean> list,List<DictoryBean> list2){
        if (info.getModel().equalsIgnoreCase("model_approve_from_me")){
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "我发起的过滤");
        }
        if (info.getModel().equalsIgnoreCase("model_approve_with_me")){
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "我审批的过滤");
        }
    }

}
