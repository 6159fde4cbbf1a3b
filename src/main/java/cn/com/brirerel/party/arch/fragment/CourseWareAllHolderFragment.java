/*
 * Shows the full courseware list in a vertically scrolling RecyclerView, with pull-to-refresh and
 * page-by-page loading as the user scrolls. Both initData and the scroll listener's onLoadMore go
 * through getData to the CourseWarePresenter. Results come back in onCoursewareLoadFinished, which
 * appends to resource_list and sends MSG_UPDATE so that MyHandler rebuilds the adapter rows on the
 * main looper. resource_list is the state shared between the presenter callbacks and updateData.
 * onCreate must run first to create myHandler, and initViews must run before initData's delayed
 * task or any presenter callback, because those use the adapter and scroll listener it creates.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import cn.com.brirerel.party.arch.bean.CourseWareBean;
import cn.com.brirerel.party.arch.bean.CourseWareBeanPark;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.contract.CourseWareContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.CourseWarePresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 全部课件
 */
public class CourseWareAllHolderFragment extends LazyFragment<InfoEntity> implements CourseWareContract.View{
    /**
     * The only message what value MyHandler acts on; any other value is ignored.
     */
    public static final int MSG_UPDATE = 0x100;
    private Activity activity;
    InfoEntity info;
    CourseWareContract.Presenter mPresenter;
    /**
     * Every page received so far, in arrival order; updateData turns it into adapter rows, and it
     * is emptied on a first-page result, on a refresh and on a warning.
     */
    List<CourseWareBean> resource_list=new ArrayList<>();
    ProgressBar progressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout manager, adapter and divider built in initCommonUI; a context that
        // is not an Activity would throw ClassCastException here.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, after onAttach, because the MyHandler constructor needs a non-null context
        // to reach the main looper.
        myHandler=new MyHandler(this);
        mPresenter =new CourseWarePresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops pending MSG_UPDATE messages and the delayed initData task still queued on this
        // handler.
        myHandler.removeCallbacksAndMessages(null);
        this.activity=null;
    }

    public void filter(List<DictoryBean> dataList) {
        LogUtil.e("PARTY_","过滤");
    }

    @Override
    public void setPresenter(CourseWareContract.Presenter presenter) {
        // Overwrites the presenter created in onCreate; the lifecycle observer registered there
        // stays the original instance.
        this.mPresenter=presenter;
    }

    @Override
    public void setActivityCallback(ActivityCallback callback) {

    }

    /**
     * Delivers MSG_UPDATE on the main looper so that updateData touches the adapter on the UI
     * thread. It holds the fragment through a WeakReference so queued messages don't keep it
     * reachable, and a message arriving after the fragment is collected is dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<CourseWareAllHolderFragment> mWeakFragment;
        @SuppressWarnings("ConstantConditions")
        MyHandler(CourseWareAllHolderFragment fragment) {
            // requireNonNull throws NullPointerException if the fragment has no context yet, which
            // is why the handler is only built from onCreate.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CourseWareAllHolderFragment fragment=mWeakFragment.get();
            if(fragment!=null){
                switch (msg.what){
                    case MSG_UPDATE:fragment.updateData();break;
                }
            }
        }
    }
    private MyHandler myHandler;
    /**
     * Rebuilds the whole row list from resource_list and replaces the adapter data. For example,
     * three beans give three type 290 rows, each holding its bean with aBoolean false. An empty
     * list gives one type 1001 row holding the no-data string, so the list is never blank.
     */
    private void updateData() {
        List<DataModel> dataModelList=new ArrayList<>();
        if(resource_list !=null&&resource_list.size()>0){
            for (CourseWareBean item:resource_list){
                DataModel dataModel=new DataModel.Builder()
                        .type(290)
                        .object(item)
                        .aBoolean(false)
                        .builder();
                dataModelList.add(dataModel);
            }
        }else{
            DataModel dataModel=new DataModel.Builder()
                    .type(1001)
                    .object(NewPartyApplication.getContext().getString(R.string.str_no_data))
                    .builder();
            dataModelList.add(dataModel);
        }
        commonRecyclerViewAdapter.setDataList(dataModelList);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    private View rootView;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    /**
     * Stores info under arg_info_entity, the key that initVariables reads back; a null info is
     * stored as is and leaves the title unset.
     */
    public static CourseWareAllHolderFragment newInstance(InfoEntity info) {
        CourseWareAllHolderFragment fragment = new CourseWareAllHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_info_entity", info);
        fragment.setArguments(bundle);
        if (info != null) {
            fragment.setTitle(info.getTitle());
        }
        return fragment;
    }

    @Override
    public void initVariables(Bundle bundle) {
        info = bundle.getParcelable("arg_info_entity");
    }
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle args) {
        // The inflated view is kept and reused, but the lookups and UI setup below still run on
        // every call, so initCommonUI must undo what an earlier call added.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_common_holder, container, false);
        }
        progressBar=rootView.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initCommonUI();
        return rootView;
    }
    MyItemClickListener listener=new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // position indexes the adapter's current data list as set by updateData. Only type 290
            // rows, which hold a CourseWareBean, open the detail route, passing the bean's LgcSn.
            DataModel dataModel=commonRecyclerViewAdapter.getDataList().get(position);
            if(dataModel.type==290){
                CourseWareBean bean=(CourseWareBean) dataModel.object;
                ARouter.getInstance()
                        .build("/ui/courseware/detail")
                        .withString("courseware_id_key",bean.getLgcSn())
                        .navigation();
            }
        }
        @Override
        public void onItemLongClick(View view, int position) {}
    };
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private RecyclerView.ItemDecoration dividerDecoration;
    private void initCommonUI() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // Removing the previous listener and divider keeps them from stacking when initViews runs
        // again on the cached root view.
        if (endlessRecyclerOnScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        if (dividerDecoration != null) {
            recyclerView.removeItemDecoration(dividerDecoration);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A fresh adapter is created on each call, so earlier rows are gone until the next
        // updateData.
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        float width = 1.0F;
        String color = "#F5F5F5";
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                activity, 1, width
                ,new Rect(15,0,15,0), color,false);
        dividerDecoration = itemDecoration;
        recyclerView.addItemDecoration(itemDecoration);

        // When the list is scrolled to its end, the listener calls onLoadMore with the page to
        // fetch. Footer changes are posted to the RecyclerView's queue so the adapter is not
        // changed from inside the scroll callback.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager,activity,recyclerView,true){
            @Override
            public void onLoadMore(int currentPage, int page) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                getData("model_all_courseware",currentPage, page);
            }

            @Override
            public void onLoadFinished(boolean addFoot) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        if(addFoot){
                            // The all-loaded footer replaces the loading row only when addFoot is
                            // true.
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
        endlessRecyclerOnScrollListener.displayPage=false;
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }
    /**
     * Reads the token on each call, and sends nothing when info is null or its model is empty. The
     * model name sent is the string argument; info.getModel() only gates the call.
     */
    private void getData(String model,int currentPage, int page) {
        String token= ToolsUtil.readToken();
        if(info==null||TextUtils.isEmpty(info.getModel())) return;
        mPresenter.coursewareLoad(token,model,currentPage, page);
    }
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 手指下拉距离>=这个值 松手之后才会触发刷新
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);// 设置指定的大小
        //手动控制进度条刷新数据 setEnable true
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is hidden at once; loading progress is shown by progressBar
            // through startWaiting and endWaiting instead.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    @Override
    protected void initData() {
        // Returns early until the base class reports the views are prepared, since the task below
        // uses the scroll listener.
        if ( !isPrepared() ) {
            Log.w("initData", "目标已被回收");
            return ;
        }
        // Runs 200 ms later on the main looper. It resets the listener's page counter, empties
        // resource_list and requests the first page of 20 items; the screen keeps its old rows
        // until the result arrives.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData("model_all_courseware",endlessRecyclerOnScrollListener.currentPage, 20);
            }
        },200);
    }

    @Override
    public void refreshData(InfoEntity info) {
        // A null info is ignored. The new info is also written into the arguments bundle so that
        // initVariables reads the latest value if the fragment is rebuilt from it.
        if (info != null ) {
            this.info = info;
            Bundle bundle = getArguments();
            if(bundle!=null){
                bundle.putParcelable("arg_info_entity", this.info);
            }
            // A visible fragment reloads at once; a hidden one only gets setForceLoad(true) and
            // requests nothing now.
            if(isFragmentVisible()){
                initData();
            }else{
                setForceLoad(true);
            }
        }
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void onCoursewareLoadFinished(CourseWareBeanPark bean) {
        // Gives the scroll listener the server's total so it can tell when every item has been
        // loaded.
        endlessRecyclerOnScrollListener.setAllItemCount(bean.totalCount);
        // A first page replaces the list instead of appending, so a result arriving after a
        // refresh doesn't duplicate rows. With totalCount 45 and pages of 20, page 1 leaves 20
        // items, page 2 makes 40 and page 3 makes 45.
        if(bean.currPage==1){
            resource_list.clear();
        }
        resource_list.addAll(bean.list);
        // The rebuild goes through myHandler so that updateData runs on the main looper.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void deleteCoursewareSuccess(String result) {

    }

    @Override
    public void showWaring(String message) {
        // Hides the progress bar and shows the message, then clears resource_list so the update
        // shows the single no-data row.
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),message);
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        if(progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if(progressBar!=null){
            progressBar.setVisibility(View.GONE);
        }
    }
}
