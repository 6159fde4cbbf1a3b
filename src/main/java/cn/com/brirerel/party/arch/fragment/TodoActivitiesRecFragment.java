/*
 * Shows a paged, pull-to-refresh list of backlog entries for the BlackLogTypeBean passed in the
 * arguments, and opens a detail or record screen when an entry or an entry's action is tapped.
 * initData, a swipe, or reaching the list end calls getData, which asks the presenter for a page.
 * The presenter answers through onBlackLogBeansLoadFinished or showWaring. Both change
 * resource_list and send MSG_UPDATE to MyHandler. MyHandler runs updateData on the main looper,
 * and updateData rebuilds the adapter rows from resource_list.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.BlackLogBeanPark;
import cn.com.brirerel.party.arch.bean.BlackLogTypeBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.contract.TodoSerialsContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.TodoSerialsPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TodoActivitiesRecFragment extends LazyFragment<InfoEntity> implements TodoSerialsContract.View {

    /**
     * Set in onCreate and also replaceable through setPresenter; getData skips the request while
     * it is null.
     */
    private TodoSerialsContract.Presenter presenter;


    Unbinder unbinder;



    private Activity activity;
    private View root;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    ProgressBar progressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    BlackLogTypeBean todoBean;

    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;

    /**
     * Holds every entry loaded so far across pages; it is cleared on reload, on a first-page
     * answer and on error.
     */
    List<BlackLogBean> resource_list = new ArrayList<>();
    private MyHandler myHandler;

    public static final int MSG_UPDATE = 0X100;

    @Override
    public void setPresenter(TodoSerialsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Hides the swipe spinner at once, so the only loading indicator afterwards is the progress
     * bar driven by startWaiting and endWaiting.
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    /**
     * Rebuilds the whole row list from resource_list on each call, so rows never hold stale
     * entries. An empty list produces one placeholder row instead.
     */
    private void updateData() {
        List<DataModel> list = new ArrayList<>();
        // item type 203 shows a backlog entry, 1001 the "no data" placeholder
        if(resource_list != null && resource_list.size()>0){
            for (BlackLogBean datum : resource_list) {
                list.add(new DataModel.Builder()
                        .type(203)
                        .object(datum)
                        .builder());
            }
        }else{
            list.add(new DataModel.Builder()
                    .type(1001)
                    .object(activity.getString(R.string.str_no_data))
                    .builder());
        }
        // The adapter gets a full refresh rather than item range notifications, because the list
        // is replaced wholesale.
        commonRecyclerViewAdapter.setDataList(list);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * onCreate runs after onAttach, so getContext is non-null here, which MyHandler's constructor
     * requires. The presenter is added as a lifecycle observer so it receives this fragment's
     * lifecycle events.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            todoBean = (BlackLogTypeBean) bundle.getSerializable("TODOBEAN");
        }
        myHandler = new MyHandler(this);
        presenter = new TodoSerialsPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in initViews; views are rebound each time the view is recreated.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops a pending delayed reload or MSG_UPDATE. Without this, updateData could still run
        // after activity is set to null here and call activity.getString.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreation and reused instead of inflated again.
        if(root==null){
           root = inflater.inflate(R.layout.fragment_todo_serials, container, false);
        }
        unbinder = ButterKnife.bind(this,root);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.party_day_record);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        tvToolbarLeft.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar)root.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initCommonUI();
        return root;
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }



    private void initCommonUI() {
        RecyclerView recyclerView = (RecyclerView)root.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) ;
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        // Code 100 from the adapter carries a BlackLogBean and opens the record route; other codes
        // are ignored.
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int code, Object data) {
                if(code == 100){
                    BlackLogBean bean = (BlackLogBean) data;
                    ActivityOptionsCompat compat = Tools.createOptions(activity);
                    ARouter.getInstance().build("/ui/activities/record")
                            .withOptionsCompat(compat)
                            .withSerializable("BLACKLOGBEAN", bean)
                            .navigation();
                }
            }
        });
        // Prevents a second scroll listener from stacking up when initCommonUI runs again for a
        // recreated view.
        if (endlessRecyclerOnScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager,activity,recyclerView,true) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(currentPage,totalItemsCount);
            }

            @Override
            public void onLoadFinished(boolean loadEnd) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        if (loadEnd) {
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
        endlessRecyclerOnScrollListener.displayPage = false;
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reloads from the first page on every resume, so returning from a detail or record screen
     * shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Runs after a 200 ms delay on MyHandler, and onDetach can cancel it. Each run resets paging
     * and clears the list before asking for the first page with a page size of 20.
     */
    @Override
    protected void initData() {
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage,20);
            }
        },200);
    }

    /**
     * Forwards the type from the argument bean with the page values; the answer arrives later
     * through the view callbacks.
     */
    private void getData(int pageNum, int pageSize) {
        if(presenter!=null){
            presenter.blackLogBeansLoad(todoBean.getType(),pageNum,pageSize);
        }
    }

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Only backlog rows open the detail screen; placeholder or footer rows fall through
            // without action.
            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
            if(dataModel.type == 203){
                ActivityOptionsCompat compat = Tools.createOptions(activity);
                BlackLogBean object = (BlackLogBean) dataModel.object;
                ARouter.getInstance().build("/ui/activities/detail")
                        .withSerializable("BLACKLOGBEAN", object)
                        .withString("BUSINESS_TYPE", "model_activices_blacklogbean")
                        .withOptionsCompat(compat)
                        .navigation();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    public static TodoActivitiesRecFragment newInstance(BlackLogTypeBean bean) {
        TodoActivitiesRecFragment fragment = new TodoActivitiesRecFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TODOBEAN",bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void refreshData(InfoEntity infoEntity) {

    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }


    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    /**
     * May be called off the main thread, so the view is updated through MyHandler, not directly.
     * For example, a page 1 answer with 20 entries replaces the list with those 20, and a page 2
     * answer of 20 appends them for 40.
     */
    @Override
    public void onBlackLogBeansLoadFinished(BlackLogBeanPark blackLogBeanPark) {
        // Gives the scroll listener the server's total so it can tell when everything has been
        // loaded.
        endlessRecyclerOnScrollListener.setAllItemCount(blackLogBeanPark.totalCount);
        if(blackLogBeanPark.currPage ==1){
            resource_list.clear();
        }
        resource_list.addAll(blackLogBeanPark.list);
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    /**
     * Clearing the list before the update makes updateData show the no-data placeholder after the
     * error toast.
     */
    @Override
    public void showWaring(String msg) {
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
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


    /**
     * Bound to the main looper, so updateData always runs on the UI thread. The fragment is held
     * weakly, so a queued message does not keep it alive; a collected fragment makes the message a
     * no-op.
     */
    static class MyHandler extends Handler{
        WeakReference<TodoActivitiesRecFragment> mWeakFragment;

        MyHandler(TodoActivitiesRecFragment fragment) {
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TodoActivitiesRecFragment fragment = mWeakFragment.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        fragment.updateData();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
