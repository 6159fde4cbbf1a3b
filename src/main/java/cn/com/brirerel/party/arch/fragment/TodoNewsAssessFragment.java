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
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.QApproveFlow;
import cn.com.brirerel.party.arch.contract.TodoSerialsContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.eventbus.CheckNewsEvent;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.TodoSerialsPresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodoNewsAssessFragment extends LazyFragment<InfoEntity> implements TodoSerialsContract.View {
    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;
    /**
     * What value of the message that MyHandler answers by rebuilding the adapter rows from
     * resource_list.
     */
    public static final int MSG_UPDATE = 256;

    private TodoSerialsContract.Presenter presenter;
    /**
     * Sends approvals; its view callbacks are the anonymous class built in onCreate.
     */
    private TransformContract.Presenter transformPresenter;

    /**
     * Kept across view recreations: initViews inflates it only when null, so later calls reuse the
     * same view tree and RecyclerView.
     */
    private View root;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    Unbinder unbinder;
    /**
     * Looked up by id in initViews rather than bound by ButterKnife, so it stays null until the
     * first view is created.
     */
    ProgressBar progressBar;

    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Activity activity;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    BlackLogTypeBean todoBean;
    /**
     * Created in onCreate; it must exist before initData, onBlackLogBeansLoadFinished or
     * showWaring run, since each posts to it.
     */
    private MyHandler myHandler;

    /**
     * Entries loaded so far, in page order. It is cleared on each reload, on a first-page reply
     * and on an error.
     */
    List<BlackLogBean> resource_list = new ArrayList<>();

    @Override
    public void refreshData(InfoEntity data) {
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {
    }

    @Override
    public void setPresenter(TodoSerialsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Rebuilds every row: each entry becomes a type 202 row holding the bean, so three entries
     * give three rows, while an empty list gives a single type 1001 row holding the no-data text.
     * It needs activity attached for that text and commonRecyclerViewAdapter set up by
     * initCommonUI.
     */
    private void updateData() {
        List<DataModel> dataList = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (BlackLogBean resListBean : resource_list) {
                DataModel dataModel = new DataModel.Builder().type(202).object(resListBean).builder();
                dataList.add(dataModel);
            }
        } else {
            DataModel dataModel = new DataModel.Builder().type(1001).object(activity.getString(R.string.str_no_data)).builder();
            dataList.add(dataModel);
        }
        commonRecyclerViewAdapter.setDataList(dataList);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and again in initViews when missing, because onDestroyView unregisters
        // while the fragment itself can outlive its view.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            todoBean = (BlackLogTypeBean) args.getSerializable("TODOBEAN");
        }
        // Its constructor needs the fragment's context, which is attached by the time onCreate
        // runs.
        myHandler = new MyHandler(this);
        presenter = new TodoSerialsPresenter(this);
        // Both presenters are added as observers, so they receive this fragment's lifecycle
        // events.
        this.getLifecycle().addObserver(presenter);
        transformPresenter = new TransformPresenter(new TransformContract.View() {
            @Override
            public void setPresenter(TransformContract.Presenter presenter) {
            }

            @Override
            public void startWaiting() {
            }

            @Override
            public void endWaiting() {
            }

            @Override
            public void onApproveListFinished(List<ManBean> list) {
            }

            // Only this callback and onApproveFlowFinished act; the other approval callbacks do
            // nothing here.
            @Override
            public void showWaring(String reason) {
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), reason);
            }

            @Override
            public void onSaveCoursewareFinished(String lgcsn) {
            }

            @Override
            public void onUploadFileFinished(AttachEntity attachEntity) {
            }

            @Override
            public void onPublishFlowFinished(String lgcsn) {
            }

            @Override
            public void onCourseWareDetailFinished(CourseWareDetailBean courseWareDetailBean) {
            }

            @Override
            public void onCancelFlowFinished(String lgcsn) {
            }

            @Override
            public void onApproveFlowFinished(String lgcsn) {
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), getString(R.string.approve_pass));
                // Reloads from the first page so the list reflects the approval just made.
                initData();
            }
        });
        this.getLifecycle().addObserver(transformPresenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields bound in initViews; initViews binds again when a new view
        // is created.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; the reference is used for the back button,
        // the adapter and the no-data text.
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops a pending delayed initData runnable and any queued MSG_UPDATE, so neither runs
        // after the activity reference is cleared.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_todo_serials, container, false);
        }
        // Bound on every call because onDestroyView unbinds, even when the cached root is reused.
        unbinder = ButterKnife.bind(this, root);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.news_doc_approve);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The back arrow closes the host activity.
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
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 手指滑动下拉多少像素才算触发刷新，可以调用这个方法自己设置
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);// 设置圆圈的大小，只有两个值 CircleImageView.LARGE, CircleImageView.DEFAULT
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped at once, so this listener shows no progress while the reload
            // runs.
            mSwipeRefreshLayout.setRefreshing(false);
           initData();
        }
    };

    private void initCommonUI() {
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        // Code 220 from the adapter means an entry was approved: a request is built from the
        // stored token, the entry's lgcsn, nodeSn and instcSn, and status "PASS"; other codes are
        // ignored. The result is cast to BlackLogBean before the code is checked.
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int code, Object result) {
                BlackLogBean blackLogBean = (BlackLogBean) result;
                if (code == 220) {
                    QApproveFlow fs = new QApproveFlow.Builder()
                            .withToken(ToolsUtil.readToken())
                            .withLgcSn(blackLogBean.getLgcsn())
                            .withNodeSn(blackLogBean.getNodeSn())
                            .withInstcSn(blackLogBean.getInstcSn())
                            .withAprvStcd("PASS")
                            .build();
                    if (transformPresenter != null) {
                        transformPresenter.approveFlow(fs);
                    }
                }
            }
        });
        // initViews can run again on the reused root and its same RecyclerView, so the old
        // listener is removed to keep one scroll from triggering several loads.
        if (endlessRecyclerOnScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager,activity, recyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                // 在加载更多之前，把加载更多动画设置为可见
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so the adapter changes after the current scroll callback returns
                        // rather than during it.
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                // The reply again arrives at onBlackLogBeansLoadFinished, which appends it unless
                // it is page 1.
                getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(boolean noMoreData) {
                // 在停止加载的时候，把加载动画设置为不可见，如果已无更多数据，添加加载完成布局
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        if (noMoreData) {
                            // The finished row is added only when the listener reports no more
                            // data.
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String errorMsg) {
                // 在停止加载的时候，把加载动画设置为不可见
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

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            // The row type is read from the adapter's own list, since the adapter may also hold
            // loading or finished rows that resource_list lacks.
            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(postion);
            // Both checks keep the index inside resource_list, so the no-data row and any rows
            // past the last entry do nothing. getId is passed on as the news lgcSn.
            if (dataModel.type == 202 && postion < resource_list.size()) {
                String lgcSn = resource_list.get(postion).getId();
                if (!TextUtils.isEmpty(lgcSn)) {
                    NewsBean newsBean = new NewsBean.Builder()
                            .withLgcSn(lgcSn)
                            .build();
                    ActivityOptionsCompat optionsCompat = Tools.createOptions(activity);
                    ARouter.getInstance().build("/ui/news/detail")
                            .withOptionsCompat(optionsCompat)
                            .withSerializable("NEWSBEAN", newsBean)
                            .withString("BUSINESS_TYPE", "COMMON_NEWS_DETAIL")
                            .navigation();
                } else {
                    // An entry with an empty id shows a toast instead of opening the detail.
                    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), R.string.detail_cannt);
                }
            }
        }

        @Override
        public void onItemLongClick(View view, int postion) {
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, not only the first time it is shown.
        initData();
    }

    @Override
    protected void initData() {
        // Runs on the main looper after 200 ms; each call schedules its own run, so quick repeated
        // calls each reload.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting the page and clearing together make the next reply start a fresh list.
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200);

    }

    private void getData(int currentPage, int pageSize) {
        if (presenter != null) {
            presenter.blackLogBeansLoad(todoBean.getType(), currentPage, pageSize);
        }
    }

    /**
     * Holds the fragment only through a weak reference, so queued messages do not keep a finished
     * fragment alive, and messages arriving after it is collected are dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<TodoNewsAssessFragment> mWeakFragment;

        MyHandler(TodoNewsAssessFragment fragment) {
            // requireNonNull throws NullPointerException if the handler is built before the
            // fragment has a context.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TodoNewsAssessFragment fragment = mWeakFragment.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        fragment.updateData();
                        break;
                }
            }
        }
    }

    public static TodoNewsAssessFragment newInstance(BlackLogTypeBean todoBean) {
        TodoNewsAssessFragment fragment = new TodoNewsAssessFragment();
        Bundle args = new Bundle();
        args.putSerializable("TODOBEAN", todoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBlackLogBeansLoadFinished(BlackLogBeanPark blackLogBeanPark) {
        // Passes the server's total count to the scroll listener.
        endlessRecyclerOnScrollListener.setAllItemCount(blackLogBeanPark.totalCount);
        // A page-1 reply replaces the list and later pages append: with pages of 20, after page 2
        // resource_list holds 40 entries.
        if (blackLogBeanPark.currPage == 1) {
            resource_list.clear();
        }
        resource_list.addAll(blackLogBeanPark.list);
        // Posting instead of calling updateData directly moves the adapter update onto the main
        // looper, whatever thread the reply came on.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String reason) {
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), reason);
        // Clearing makes the update show the single no-data row after an error.
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // The check skips calls that arrive before initViews has looked up the progress bar.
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
     * Delivered on the main thread; any CheckNewsEvent reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadEvent(CheckNewsEvent mEvent) {
        initData();
    }
}
