/*
 * Shows a pageable list of offline class records for the record type given in the arguments, and
 * opens the course detail or course record screen for a tapped record. onResume and
 * pull-to-refresh both go through initData, which waits 200 ms, resets paging and requests the
 * first page through getData; scroll-driven paging calls getData for later pages. Loaded pages are
 * collected in resource_list by onBlackLogBeansLoadFinished. A MSG_UPDATE message on the
 * main-looper handler then makes updateData rebuild the adapter list. The handler, presenter and
 * arguments are set up once in onCreate, while views are rebound every time initViews runs.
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
import cn.com.brirerel.party.arch.bean.CoursePlan;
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

/**
 * 线下班课补录课程选择
 */
public class TodoCourseOfflineRecFragment extends LazyFragment<InfoEntity> implements TodoSerialsContract.View {

    /**
     * Message id handled by MyHandler; each send makes the list rebuild from resource_list on the
     * main thread.
     */
    public static final int MSG_UPDATE = 0X100;

    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;

    /**
     * Inflated only once and kept across view destruction, so a recreated view reuses the same
     * widgets and RecyclerView.
     */
    private View root;

    /**
     * Set on every initViews and released in onDestroyView, which clears the five bound toolbar
     * fields.
     */
    Unbinder unbinder;
    /**
     * Held from onAttach to onDetach; updateData, the toolbar back click and both navigations read
     * it, so they rely on the fragment being attached.
     */
    private Activity activity;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    /**
     * Kept so a repeat of initCommonUI can detach the previous listener before attaching a new
     * one; it also supplies the current page used by initData.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * Bound to the main looper in onCreate; onDetach drops its pending messages and the delayed
     * load posted by initData.
     */
    private MyHandler myHandler;

    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar progressBar;

    @Override
    public void setPresenter(TodoSerialsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    BlackLogTypeBean todoBean;

    private TodoSerialsContract.Presenter presenter;

    /**
     * Records accumulated across pages; cleared before a reload, when page 1 arrives, and on a
     * warning.
     */
    List<BlackLogBean> resource_list = new ArrayList<>();

    /**
     * Wraps each record as a type-204 DataModel, the type the item click listener checks; with no
     * records it shows a single type-1001 row holding the no-data text instead. For example, 3
     * loaded records give 3 rows, and 0 records give 1 placeholder row. The whole list is
     * replaced, and notifyDataSetChanged redraws every row.
     */
    private void updateData() {
        List<DataModel> dataModelList = new ArrayList<>();

        if (resource_list != null && resource_list.size() > 0) {
            for (BlackLogBean resource : resource_list) {
                DataModel dataModel = new DataModel.Builder().type(
                    204).object(resource).builder();
                dataModelList.add(dataModel);
            }
        } else {
            DataModel dataModel = new DataModel.Builder().type(1001).object(
                activity.getString(R.string.str_no_data)).builder();
            dataModelList.add(dataModel);
        }
        commonRecyclerViewAdapter.setDataList(dataModelList);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            todoBean = (BlackLogTypeBean) bundle.getSerializable("TODOBEAN");
        }

        // Needs an attached context, since MyHandler takes the main looper from getContext and
        // throws if it is null.
        myHandler = new MyHandler(this);
        presenter = new TodoSerialsPresenter(this);
        // As a lifecycle observer, the presenter receives this fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        // Removes the delayed reload and any pending MSG_UPDATE, so none of them runs after
        // activity is cleared below.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_todo_serials, container, false);
        }
        unbinder = ButterKnife.bind(this, root);

        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.offline_course_record);

        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity rather than popping a fragment.
                activity.finish();
            }
        });
        tvToolbarLeft.setVisibility(View.VISIBLE);

        progressBar = root.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = root.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initCommonUI();
        return root;
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        // A pull of 100 pixels starts a refresh.
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private void initCommonUI() {
        RecyclerView mRecyclerView = root.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        mRecyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnResultCallback(onResuleCallback);
        // Because root is reused, the RecyclerView may still carry the listener from an earlier
        // initViews; removing it keeps a single paging trigger.
        if (endlessRecyclerOnScrollListener != null) {
            mRecyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager,
            activity, mRecyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                // Adapter changes are posted to the RecyclerView because RecyclerView rejects them
                // while it is scrolling or computing layout, which is when scroll callbacks fire.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                // The spinner row is queued first, then the page request is sent with the
                // listener's page numbers.
                TodoCourseOfflineRecFragment.this.getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(final boolean isEnd) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        if (isEnd) {
                            // When the listener reports the last page, a footer row with the
                            // end-of-list message takes the spinner's place.
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }

                    }
                });
            }

            @Override
            public void onLoadMoreError(String info) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // On error only the spinner is removed; rows already loaded stay.
                        commonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        endlessRecyclerOnScrollListener.displayPage = false;
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initData() {
        // The reset and the clear happen inside the delayed runnable, so rows shown before stay
        // visible until the first page returns and triggers an update.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                // Every reload restarts from the listener's reset page with a page size of 20,
                // whatever page was shown before.
                getData(endlessRecyclerOnScrollListener.currentPage,
                    20);
            }
        }, 200L);
    }

    private void getData(int currentPage, int pageSize) {
        // Does nothing when no presenter is set.
        if (presenter != null) {
            presenter.blackLogBeansLoad(todoBean.getType(), currentPage, pageSize);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, so the list is refreshed each time the
        // fragment comes back to the foreground.
        initData();
    }

    public static TodoCourseOfflineRecFragment newInstance(BlackLogTypeBean todoBean) {
        TodoCourseOfflineRecFragment fragment = new TodoCourseOfflineRecFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TODOBEAN", todoBean);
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
    public void onBlackLogBeansLoadFinished(BlackLogBeanPark data) {
        // Passes the reported total to the scroll listener, which tracks it for paging.
        endlessRecyclerOnScrollListener.setAllItemCount(data.totalCount);
        // Page 1 replaces the list and later pages append; for example, pages 1 and 2 of 20 each
        // leave 40 records, and a new page 1 brings it back to 20.
        if (data.currPage == 1){
            resource_list.clear();
        }
        resource_list.addAll(data.list);
        // The rebuild goes through the handler so updateData runs on the main thread, whichever
        // thread delivered the data.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String message) {
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
        // Clearing and then updating shows the single no-data row instead of stale records.
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // progressBar is null until initViews has run, so waiting calls made before that do
        // nothing.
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

    /**
     * Main-looper handler that holds the fragment only weakly, so queued messages do not keep a
     * destroyed fragment alive; messages for a collected fragment and unknown ids are dropped.
     */
    static class MyHandler extends Handler {

        WeakReference<TodoCourseOfflineRecFragment> mWeakFragment;

        MyHandler(TodoCourseOfflineRecFragment fragment) {
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            TodoCourseOfflineRecFragment todoFragment = mWeakFragment.get();
            if (todoFragment != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        todoFragment.updateData();
                        break;
                    default:
                        break;
                }

            }

        }
    }

    /**
     * Adapter results of type 102 carry a BlackLogBean and open the offline course record screen
     * with it; other result types are ignored.
     */
    private OnResultCallback onResuleCallback = new OnResultCallback() {
        @Override
        public void onResultBack(int type, Object result) {
            if (type == 102){
                //跳转至线下课程记录页
                BlackLogBean bean = (BlackLogBean) result;
                ActivityOptionsCompat options = Tools.createOptions(activity);
                ARouter.getInstance()
                    .build("/ui/offline/course/record")
                    .withOptionsCompat(options)
                    .withSerializable("BLACKLOGBEAN",bean)
                    .navigation();
            }
        }
    };

    /**
     * The swipe spinner is stopped at once and the reload runs through initData; loading progress
     * is shown only through startWaiting and endWaiting.
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {

            // position indexes the adapter's current list, which updateData set.
            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
            ActivityOptionsCompat options = Tools.createOptions(activity);
            // Only record rows open the detail screen; other row types, such as the no-data row,
            // do nothing.
            if (dataModel.type == 204){
                BlackLogBean bean = (BlackLogBean) dataModel.object;
                CoursePlan coursePlan = new CoursePlan();
                // The detail screen gets a new CoursePlan that carries only the record id, as its
                // lgcSn.
                coursePlan.setLgcSn(bean.getId());
                ARouter.getInstance()
                    .build("/ui/offline/course/detail")
                    .withSerializable("COURSEPLAN",coursePlan)
                    .withString("BUSINESS_TYPE", "model_offline_course_blacklogbean")
                    .withOptionsCompat(options)
                    .navigation();
            }

        }

        @Override
        public void onItemLongClick(View itemView, int position) {

        }
    };

}
