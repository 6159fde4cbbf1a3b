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

public class TodoConferenceRecFragment extends LazyFragment<InfoEntity> implements TodoSerialsContract.View {
    /**
     * The only message the handler acts on; it is posted after every change to resource_list so
     * the adapter is rebuilt on the main thread.
     */
    public static final int MSG_UPDATE = 0x100;
    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;
    BlackLogTypeBean todoBean;
    private Activity activity;
    private TodoSerialsContract.Presenter presenter;
    /**
     * Records gathered across all loaded pages; it is cleared on a refresh, when page 1 arrives,
     * and on a warning.
     */
    List<BlackLogBean> resource_list = new ArrayList<>();

    ProgressBar progressBar;
    private View root;
    Unbinder unbinder;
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
    private MyHandler myHandler;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Stops the swipe spinner at once and reloads from the first page through initData.
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    /**
     * Runs on the main looper of the fragment's context, so updateData always touches the adapter
     * on the UI thread. It holds the fragment weakly so a queued message does not keep the
     * fragment alive, and onDetach drops any pending messages.
     */
    static class MyHandler extends Handler {
        WeakReference<TodoConferenceRecFragment> mWeakFragment;

        MyHandler(TodoConferenceRecFragment todoSerialsFragment) {
            // requireNonNull throws if the fragment is not attached; it is built in onCreate,
            // which comes after onAttach.
            super(Objects.requireNonNull(todoSerialsFragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(todoSerialsFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TodoConferenceRecFragment fragment = mWeakFragment.get();
            if (fragment != null) {
                if (msg.what == MSG_UPDATE) {
                    fragment.updateData();
                }
            }
        }
    }

    @Override
    public void setPresenter(TodoSerialsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setActivityCallback(ActivityCallback callback) {

    }

    @Override
    public void refreshData(InfoEntity data) {
    }

    /**
     * Rebuilds every row from resource_list rather than appending, so two loaded pages of 20 give
     * 40 rows of type 201. An empty or null list gives a single type-1001 row holding the no-data
     * text. It reads strings from activity, so it needs the fragment attached.
     */
    private void updateData() {
        List<DataModel> list = new ArrayList<>();
        if(null == resource_list|| resource_list.size() <=0){
            list.add(
                    new DataModel.Builder()
                            .type(1001)
                            .object(activity.getString(R.string.str_no_data))
                            .builder()
            );
            commonRecyclerViewAdapter.setDataList(list);
            commonRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }

        // Each record becomes a row of view type 201, the type that onItemClick checks before
        // navigating.
        for (Object bean : resource_list) {
            list.add(
                    new DataModel.Builder()
                            .type(201)
                            .object(bean)
                            .builder()
            );
        }
        commonRecyclerViewAdapter.setDataList(list);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    public TodoConferenceRecFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            todoBean = (BlackLogTypeBean) bundle.getSerializable("TODOBEAN");
        }
        // The handler is created before the presenter can deliver results, because every result
        // callback posts to it.
        myHandler = new MyHandler(this);
        presenter = new TodoSerialsPresenter(this);
        // Registering the presenter as an observer lets it follow this fragment's lifecycle
        // events.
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
        // Removes pending MSG_UPDATE messages and delayed initData runnables so they cannot run
        // after activity is set to null below.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and reused if the view is created again, but the ButterKnife
        // fields are bound anew each time.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_todo_serials, container, false);
        }
        unbinder = ButterKnife.bind(this, root);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.str_meeting_record);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back area finishes the host activity.
                activity.finish();
            }
        });
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(activity.getString(R.string.back));
        progressBar = root.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = root.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initCommonUI();
        return root;
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        //设置此次滑动必须是下拉动距离时刷新(值越小，下拉的距离越短)
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        //设置进度动画大小
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Pull-down refresh is routed to mRefreshDataListener.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private void initCommonUI() {
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // 设置adapter
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int tag, Object o) {
                // Only tag 101 is handled: it opens the meeting record route with the tapped bean;
                // other tags are ignored.
                if (tag == 101) {
                    BlackLogBean model = (BlackLogBean) o;
                    ActivityOptionsCompat options = Tools.createOptions(activity);
                    ARouter.getInstance().build("/ui/meeting/record")
                            .withOptionsCompat(options)
                            .withSerializable("BLACKLOGBEAN", model)
                            .navigation();
                }
            }
        });
        // Removes the listener from an earlier call so a reused RecyclerView never has two
        // listeners both requesting the next page.
        if (endlessRecyclerOnScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager, activity, recyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(boolean isEnd) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        // When the listener reports the end, the loading footer is swapped for a
                        // finished footer.
                        if (isEnd) {
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String errorMsg) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // On an error only the loading footer is removed, so the rows already
                        // loaded stay in place.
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

    @Override
    protected void initData() {
        // The reset, clear and first-page request run on the handler after 200 ms. Each call
        // schedules its own run, so onResume and a pull-down within 200 ms of each other make two
        // requests.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                // The first page is always 20 records; later pages use the size the scroll
                // listener passes to onLoadMore.
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void getData(int page, int pageSize) {
        if (null != presenter) {
            presenter.blackLogBeansLoad(todoBean.getType(), page, pageSize);
        }
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {
    }

    public static TodoConferenceRecFragment newInstance(BlackLogTypeBean todoBean) {
        TodoConferenceRecFragment todoSerialsFragment = new TodoConferenceRecFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TODOBEAN", todoBean);
        todoSerialsFragment.setArguments(bundle);
        return todoSerialsFragment;
    }

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemLongClick(View view, int postion) {//item长按
        }

        @Override
        public void onItemClick(View view, int postion) {//item点击
            // postion indexes the adapter's own data list, and only rows of type 201 lead
            // anywhere.
            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(postion);
            if (dataModel.type == 201) {
                ActivityOptionsCompat options = Tools.createOptions(activity);
                BlackLogBean model = (BlackLogBean) dataModel.object;
                // The detail route receives the bean and a fixed business type string.
                ARouter.getInstance().build("/ui/meeting/detail")
                        .withSerializable("BLACKLOGBEAN", model)
                        .withString("BUSINESS_TYPE", "model_meeting_blacklogbean")
                        .withOptionsCompat(options)
                        .navigation();
            }
        }
    };

    @Override
    public void onBlackLogBeansLoadFinished(BlackLogBeanPark park) {
        // Passes the server's total count to the scroll listener before the rows are merged.
        endlessRecyclerOnScrollListener.setAllItemCount(park.totalCount);
        // Page 1 marks a fresh load, so older records are dropped: currPage 1 with 20 records
        // leaves exactly 20, and a following currPage 2 with 20 more leaves 40.
        if(park.currPage == 1){
            resource_list.clear();
        }
        resource_list.addAll(park.list);
        // The rebuild goes through the handler, not straight to updateData, so it runs on the main
        // looper.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String msg) {
        // Hides the progress bar, shows the message, then empties the list so updateData shows the
        // no-data row.
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),msg);
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // The progress bar exists only after initViews has run, so calls made before that are
        // ignored.
        if (null != progressBar)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void endWaiting() {
        if (null != progressBar)
            progressBar.setVisibility(View.GONE);
    }
}
