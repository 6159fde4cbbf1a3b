package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.BlackLogBean;
import cn.com.brirerel.party.arch.bean.BlackLogBeanPark;
import cn.com.brirerel.party.arch.bean.BlackLogTypeBean;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.QApproveFlow;
import cn.com.brirerel.party.arch.contract.TodoSerialsContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.eventbus.CheckCourseEvent;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.TodoSerialsPresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodoCourseAssessFragment extends LazyFragment<InfoEntity> implements TodoSerialsContract.View {

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private View root;
    private Activity activity;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    BlackLogTypeBean todoBean;
    /**
     * Items loaded so far across pages: cleared on reload and on error, appended per page, and
     * turned into adapter rows only in updateData.
     */
    List<BlackLogBean> resource_list = new ArrayList<>();
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private TodoSerialsContract.Presenter presenter;
    ProgressBar progressBar;
    private TransformContract.Presenter transformPresenter;

    public static final int MSG_UPDATE = 256;
    private MyHandler myHandler;
    /**
     * Runs messages on the main looper and holds the fragment only weakly, so a pending message
     * neither keeps a destroyed fragment alive nor reaches it once collected. Construction needs
     * getContext() to be non-null, otherwise requireNonNull throws NullPointerException, which is
     * why it is built in onCreate after attachment.
     */
    static class MyHandler extends Handler {
        WeakReference<TodoCourseAssessFragment> mWeakFragment;
        MyHandler(TodoCourseAssessFragment _fragment){
            super(Objects.requireNonNull(_fragment.getContext())
                    .getMainLooper());
            mWeakFragment = new WeakReference<>(_fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TodoCourseAssessFragment f = mWeakFragment.get();
            if (f == null) return;
            switch (msg.what) {
                case MSG_UPDATE:
                    f.updateData();
                    break;
            }
        }
    }

    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;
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
    /**
     * Rebuilds every adapter row from resource_list: each bean becomes a type 200 row, and a null
     * or empty list yields one type 1001 row holding the no-data string. For example, three beans
     * give three rows and none give one message row. It replaces the adapter data, so it is
     * reached through MSG_UPDATE on the main thread.
     */
    private void updateData() {
        List<DataModel> temp_list = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (BlackLogBean bean : resource_list) {
                DataModel dataModel = new DataModel.Builder().type(200).object(bean).builder();
                temp_list.add(dataModel);
            }
        } else {
            DataModel dataModel = new DataModel.Builder().type(1001).object
                    (activity.getString(R.string.str_no_data)).builder();
            temp_list.add(dataModel);
        }
        commonRecyclerViewAdapter.setDataList(temp_list);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }
    /**
     * Reads the type bean stored by newInstance, then creates the handler and both presenters and
     * registers the presenters as lifecycle observers. The EventBus registration here is balanced
     * by the unregister in onDestroy.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            todoBean = (BlackLogTypeBean) bundle.getSerializable("TODOBEAN");
        }
        myHandler = new MyHandler(this);
        presenter = new TodoSerialsPresenter(this);
        getLifecycle().addObserver(presenter);

        // Of this view's callbacks, only the approval result and warnings do anything; the rest
        // are empty.
        transformPresenter = new TransformPresenter(new TransformContract.View() {

            @Override
            public void onApproveListFinished(List<ManBean> list) {

            }

            @Override
            public void onPublishFlowFinished(String msg) {

            }

            @Override
            public void onCancelFlowFinished(String msg) {

            }

            @Override
            public void setPresenter(TransformContract.Presenter presenter) {

            }

            @Override
            public void onApproveFlowFinished(String msg) {
                // After a successful approval, the list is fetched again from the first page.
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), getString(R.string.approve_pass));
                initData();
            }

            @Override
            public void onUploadFileFinished(AttachEntity attachEntity) {

            }

            @Override
            public void onSaveCoursewareFinished(String msg) {

            }

            @Override
            public void onCourseWareDetailFinished(CourseWareDetailBean courseWareDetailBean) {

            }

            @Override
            public void showWaring(String msg) {
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
            }

            @Override
            public void startWaiting() {

            }

            @Override
            public void endWaiting() {

            }
        });
        getLifecycle().addObserver(transformPresenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in initViews. The cached root is kept, so a later
        // initViews reuses it and binds again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes every queued message and runnable of myHandler, including a pending MSG_UPDATE
        // and the delayed reload from initData, so neither runs after activity is set to null.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout once per fragment instance; later view creations reuse the cached
        // root.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_todo_serials, container, false);
        }
        unbinder = ButterKnife.bind(this, root);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.dang_courseware_approve);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    /**
     * 刷新监听。
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new
            SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Hides the swipe spinner immediately rather than waiting for the reload, then
                    // restarts loading from the first page.
                    mSwipeRefreshLayout.setRefreshing(false);
                    initData();
                }
            };
    /**
     * 初始化最顶层的Layout。
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        // Distance in pixels the user must pull before a refresh fires.
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);//设置为可用
        //为SwipeRefreshLayout添加下拉刷新监听器
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        //为SwipeRefreshLayout设置下拉刷新动画的颜色 可同时传两个颜色以达到渐变的效果
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }
    /**
     * Sets up the vertical list, its adapter, the item click and result callbacks, and the endless
     * scroll listener that pages in more items.
     */
    private void initCommonUI() {
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int code, Object obj) {
                // The cast assumes that every result object handed back by the adapter is the
                // row's BlackLogBean.
                BlackLogBean bean = (BlackLogBean)obj;
                // 219: approve the courseware
                if (code == 219) {
                    // The approval request uses the stored token, the row's lgcsn, nodeSn and
                    // instcSn, and status PASS; its outcome is reported to the
                    // TransformContract.View created in onCreate.
                    QApproveFlow approveFlow = new QApproveFlow.Builder().withToken(ToolsUtil.readToken())
                            .withLgcSn(bean.getLgcsn()).withNodeSn(bean.getNodeSn()).withInstcSn(bean.getInstcSn())
                            .withAprvStcd("PASS").build();
                    if (null != transformPresenter){
                        transformPresenter.approveFlow(approveFlow);
                    }
                }
            }
        });
        // root and its RecyclerView are reused when the view is recreated, so the previous scroll
        // listener is removed first; otherwise two listeners would each request pages.
        if (endlessRecyclerOnScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager, activity, recyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int currentPageSize) {
                // Adapter changes are posted so they run after the current scroll callback, since
                // RecyclerView rejects adapter updates made while it dispatches a scroll.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                // Requests the page and size given by the listener; the results are appended
                // through onBlackLogBeansLoadFinished.
                getData(currentPage, currentPageSize);
            }
            @Override
            public void onLoadFinished(boolean display_foot) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        // The end-of-data footer is added only when the listener asks for it.
                        if (display_foot)
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                    }
                });
            }

            @Override
            public void onLoadMoreError(String msg) {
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
    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to {@link Activity#onStart() Activity.onStart} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes, including its first
        // display.
        initData();
    }

    @Override
    protected void initData() {
        // Posting through myHandler ties the 200 ms delayed reload to the queue that onDetach
        // clears. Inside the runnable, paging is reset and resource_list cleared before the
        // listener's current page is requested with size 20.
        myHandler.postDelayed(()->{
            endlessRecyclerOnScrollListener.resetCurrentPage();
            resource_list.clear();
            getData(endlessRecyclerOnScrollListener.currentPage,20);
        },200);
    }
    private void getData(int currPage, int numPage) {
        if (null != presenter) {
            presenter.blackLogBeansLoad(todoBean.getType(), currPage, numPage);
        }
    }

    public static TodoCourseAssessFragment newInstance(BlackLogTypeBean bean) {
        TodoCourseAssessFragment fragment = new TodoCourseAssessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TODOBEAN",bean);
        fragment.setArguments(bundle);
        return fragment;
    }
    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Only type 200 rows hold a BlackLogBean; the no-data row and other rows are ignored.
            // A bean with a non-empty id opens the courseware detail route, passing that id as
            // courseware_id_key.
            DataModel source_data = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
            if (source_data.type == 200) {
                BlackLogBean bean = (BlackLogBean) source_data.object;
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getId())){
                        ARouter.getInstance().build("/ui/courseware/detail").withString("courseware_id_key",bean.getId()).navigation();
                    }

                }
            }
        }
        @Override
        public void onItemLongClick(View view, int position) {
        }
    };
    @Override
    public void refreshData(InfoEntity data) {
    }

    @Override
    public void onBlackLogBeansLoadFinished(BlackLogBeanPark park) {
        // Passes the total count to the scroll listener for its paging. With totalCount 45 and
        // pages of 20, page 1 replaces the list with 20 items, page 2 brings it to 40 and page 3
        // to 45.
        endlessRecyclerOnScrollListener.setAllItemCount(park.totalCount);
        if (park.currPage == 1) {
            resource_list.clear();
        }
        resource_list.addAll(park.list);
        // The update goes through the handler so that updateData runs on the main looper,
        // whichever thread this callback arrives on.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String msg) {
        // On a load failure, progress is hidden, the message is shown and the list is emptied, so
        // the update shows the single no-data row.
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // progressBar is set only in initViews, so calls made before the view exists change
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

    @Override
    public void setPresenter(TodoSerialsContract.Presenter presenter) {
        // Replaces the presenter created in onCreate; getData uses whichever presenter was set
        // last.
        this.presenter = presenter;
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    /**
     * Delivered on the main thread; every CheckCourseEvent restarts loading from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadEvent(CheckCourseEvent checkCourseEvent) {
        initData();
    }

}
