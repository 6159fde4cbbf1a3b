package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.contract.TodoSerialsContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.TodoSerialsPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The InfoEntity type argument pairs with refreshData, which ignores its argument; list content
 * arrives only through the contract's BlackLog callbacks.
 */
public class TodoAssessAgainFragment extends LazyFragment<InfoEntity> implements TodoSerialsContract.View {
    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;

    /**
     * Looked up by id in initViews rather than bound, so it is null until then; startWaiting and
     * endWaiting check for that.
     */
    ProgressBar progressBar;

    private Activity activity;

    BlackLogTypeBean todoBean;
    /**
     * Rows collected across loaded pages; updateData reads it, and reloads, first-page results and
     * warnings clear it.
     */
    List<BlackLogBean> resource_list = new ArrayList<>();

    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private View root;
    Unbinder unbinder;
    private TodoSerialsContract.Presenter presenter;

    /**
     * Holds the fragment weakly so a queued message does not keep a destroyed fragment alive. The
     * constructor needs the fragment already attached, since requireNonNull throws on a null
     * context; that is why onCreate builds it.
     */
    static class MyHandler extends Handler {
        WeakReference<TodoAssessAgainFragment> mWeakFragment;
        MyHandler(TodoAssessAgainFragment fragment) {
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TodoAssessAgainFragment fragment = mWeakFragment.get();
            // If the fragment has been collected, the message is dropped.
            if (fragment != null)
                if (msg.what == MSG_UPDATE) {
                    fragment.updateData();
                }
        }
    }
    @Override
    public void setPresenter(TodoSerialsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startWaiting() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void endWaiting() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Required by the contract and left empty; list updates come through
     * onBlackLogBeansLoadFinished instead.
     */
    @Override
    public void refreshData(InfoEntity entity) {

    }

    /**
     * The only message code handleMessage acts on.
     */
    public static final int MSG_UPDATE = 0x0100;
    private MyHandler myHandler;

    /**
     * Turns every bean into a type-206 row, or, when the list is empty, into one type-1001 row
     * holding the no-data string; three beans give three rows, none gives one. The adapter data is
     * replaced wholesale and fully re-notified. It uses activity, so it must run while attached.
     */
    private void updateData() {
        List<DataModel> temp = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (BlackLogBean resourceBean :
                    resource_list) {
                temp.add(new DataModel.Builder()
                        .type(206)
                        .object(resourceBean)
                        .builder());
            }
        } else {
            temp.add(new DataModel.Builder()
                    .type(1001)
                    .object(activity.getString(R.string.str_no_data))
                    .builder());
        }
        commonRecyclerViewAdapter.setDataList(temp);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            todoBean = (BlackLogTypeBean) args.getSerializable("TODOBEAN");
        }

        myHandler = new TodoAssessAgainFragment.MyHandler(this);

        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        presenter = new TodoSerialsPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setActivityCallback(ActivityCallback callback) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the five bound toolbar fields; root itself is kept, so the next initViews call
        // binds the same inflated view again.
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
        // Drops queued MSG_UPDATE messages and any pending delayed reload, which would otherwise
        // run after activity is set to null.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed after returning from a detail or edit
        // screen.
        initData();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused whenever the view is recreated.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_todo_serials, container, false);
        }
        unbinder = ButterKnife.bind(this, root);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.approve_again);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the back area closes the host activity.
                activity.finish();
            }
        });
        tvToolbarLeft.setVisibility(View.VISIBLE);

        progressBar = root.findViewById(R.id.progress_bar);

        // Must be assigned before initRefreshLayout, which configures it and attaches
        // mRefreshDataListener.
        mSwipeRefreshLayout = root.findViewById(R.id.refreshLayout);
        initRefreshLayout();

        initCommonUI();

        return root;
    }

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private void initRefreshLayout() {
        //设置下拉刷新的按钮的颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        //设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        // 设定下拉圆圈的大小
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // 设置下拉刷新是否可用
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        //刷新动画的颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The pull spinner is dismissed at once; the actual reload runs through initData's
            // delayed runnable.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    /**
     * The adapter calls this; only request code 0xD6 is handled, opening the courseware upload
     * screen or the news edit screen with IS_FIRST set to true. Other bean types do nothing.
     */
    OnResultCallback onResultCallback = new OnResultCallback() {
        @Override
        public void onResultBack(int requestCode, Object object) {
            if (requestCode == 0xD6) {
                final BlackLogBean blackLogBean = (BlackLogBean) object;
                final ActivityOptionsCompat compat = Tools.createOptions(getActivity());
                String type = blackLogBean.getType();
                switch (type) {
                    case "CORS_APPRV":
                        ARouter.getInstance().build("/ui/courseware/upload")
                                .withSerializable("BLACKLOGBEAN", blackLogBean)
                                .withOptionsCompat(compat)
                                .navigation();
                        break;
                    case "NEWS_APPRV":
                        ARouter.getInstance().build("/ui/news/edit")
                                .withSerializable("BLACKLOGBEAN", blackLogBean)
                                .withBoolean("IS_FIRST", true)
                                .withOptionsCompat(compat)
                                .navigation();
                        break;
                }
            }
        }
    };
    /**
     * item点击事件处理类
     */
    MyItemClickListener listener = new MyItemClickListener() {

        @Override
        public void onItemClick(View view, int postion) {
            // postion indexes the adapter's data list. Only type-206 rows, which updateData builds
            // from BlackLogBean, respond, so tapping the no-data row does nothing.
            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(postion);
            if (dataModel.type == 206) {
                BlackLogBean blackLogBean = (BlackLogBean) dataModel.object;
                String type =blackLogBean.getType();
                switch (type) {
                    case "CORS_APPRV":
                        ARouter.getInstance()
                                .build("/ui/courseware/detail")
                                .withString("courseware_id_key", blackLogBean.getId())
                                .navigation();
                        break;
                    // News detail is opened with a NewsBean carrying only the item id as its
                    // LgcSn.
                    case "NEWS_APPRV":
                        NewsBean newsBean = new NewsBean.Builder()
                                .withLgcSn(blackLogBean.getId())
                                .build();

                        ActivityOptionsCompat compat = Tools.createOptions(activity);
                        ARouter.getInstance()
                                .build("/ui/news/detail")
                                .withOptionsCompat(compat)
                                .withSerializable("NEWSBEAN", newsBean)
                                .withString("BUSINESS_TYPE", "COMMON_NEWS_DETAIL")
                                .navigation();
                        break;
                }
            }
        }

        @Override
        public void onItemLongClick(View view, int postion) {

        }
    };

    /**
     * Shows a toast and writes two log lines; it does not navigate.
     */
    private void assessAgain(BlackLogBean blackLogBean) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "驳回复审");
        LogUtil.e("PARTY_待办__", "驳回复审，根据对象类型，进入相应的详情页");
        LogUtil.e("PARTY_待办__", "有两种情况需要处理:1.活动/会议/线下课程新闻，" +
                "课件审批被驳回后的处理");
    }

    private void initCommonUI() {
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);

        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnResultCallback(onResultCallback);

        // The root is reused across view recreation, so removing the previous listener keeps
        // scroll listeners from piling up on the same RecyclerView.
        if (endlessRecyclerOnScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager,
                activity, recyclerView, true) {
            @Override
            public void onLoadMore(final int currentPage, final int pageSize) {
                // Adapter changes are posted rather than made directly, because RecyclerView
                // rejects adapter updates made from inside a scroll callback.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(final boolean addFinishedFootView) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        // When requested, the footer is swapped for a final "all loaded" row.
                        if (addFinishedFootView) {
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
                        commonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };

        endlessRecyclerOnScrollListener.displayPage = false;
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    @Override
    protected void initData() {
        // The reload waits 200 ms on the main-looper handler. It then resets the listener's page,
        // clears the old rows and requests the current page with a page size of 20.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200);

    }

    private void getData(int currentPage, int pageSize) {
        // A null presenter skips the request silently.
        if (presenter != null)
            presenter.blackLogBeansLoad(todoBean.getType(), currentPage, pageSize);
    }

    public static TodoAssessAgainFragment newInstance(BlackLogTypeBean todoBean) {
        TodoAssessAgainFragment todoSerialsFragment = new TodoAssessAgainFragment();
        Bundle args = new Bundle();
        args.putSerializable("TODOBEAN", todoBean);
        todoSerialsFragment.setArguments(args);
        return todoSerialsFragment;
    }

    @Override
    public void onBlackLogBeansLoadFinished(BlackLogBeanPark blackLogBeanPark) {
        // Hands the result's totalCount to the scroll listener before the rows are merged.
        endlessRecyclerOnScrollListener.setAllItemCount(blackLogBeanPark.totalCount);
        // A first page replaces earlier rows and later pages append: page 1 with 20 items leaves
        // 20 rows, and page 2 with 20 more leaves 40.
        if (blackLogBeanPark.currPage == 1) {
            resource_list.clear();
        }
        resource_list.addAll(blackLogBeanPark.list);

        // Routing through the handler means the adapter is rebuilt on the main looper, whatever
        // thread delivered the result.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String message) {
        // Hides progress and shows the message, then clears the rows so updateData shows the
        // single no-data row.
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

}
