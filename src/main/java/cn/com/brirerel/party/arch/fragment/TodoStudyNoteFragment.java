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

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TodoStudyNoteFragment extends LazyFragment<InfoEntity> implements TodoSerialsContract.View {
    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;
    /**
     * Accumulates items across pages and is only read by updateData; it is cleared by initData, by
     * a page-1 result and by showWaring.
     */
    List<BlackLogBean> resource_list = new ArrayList<>();
    BlackLogTypeBean todoBean;
    ProgressBar progressBar;
    Unbinder unbinder;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    /**
     * Hides the swipe indicator at once and hands reloading to initData, which resets to the first
     * page.
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private TodoSerialsContract.Presenter presenter;

    /**
     * The only message code MyHandler acts on.
     */
    public static final int MSG_UPDATE = 0x100;

    //设置消息处理，更新UI
    private MyHandler myHandler;
    private View root;

    /**
     * Set in onAttach and cleared in onDetach; used as the Context for the adapter, layout
     * manager, string lookup, route options and finish().
     */
    private Activity activity;

    /**
     * Rebuilds the whole row list from resource_list: three beans give three type-205 rows, while
     * an empty list gives one type-1001 row holding the no-data string. It reads activity, so it
     * must run while attached.
     */
    private void updateData() {
        List<DataModel> list = new ArrayList<>();

        if (resource_list != null && resource_list.size() > 0) {
            for (BlackLogBean blackLogBean : resource_list) {
                DataModel model = new DataModel.Builder().type(205).object(blackLogBean).builder();
                list.add(model);
            }
        } else {
            DataModel model = new DataModel.Builder().type(1001).object(activity.getString(R.string.str_no_data)).builder();
            list.add(model);
        }


        commonRecyclerViewAdapter.setDataList(list);
        commonRecyclerViewAdapter.notifyDataSetChanged();

    }


    @Override
    public void setPresenter(TodoSerialsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            todoBean = (BlackLogTypeBean) bundle.getSerializable("TODOBEAN");
        }

        // Created here, not in a field initializer, because MyHandler's constructor needs
        // getContext(), which is non-null once onAttach has run.
        myHandler = new MyHandler(this);

        // Replaces any presenter passed to setPresenter and registers it as a lifecycle observer
        // of this fragment.
        presenter = new TodoSerialsPresenter(this);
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
        // Drops any pending delayed load and queued MSG_UPDATE so updateData cannot run after
        // activity is set to null.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each call schedules its own delayed load, so returning to this screen refetches from the
        // first page.
        initData();
    }

    @Override
    public void refreshData(InfoEntity entity) {

    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and reused when the view is recreated; binding is redone each
        // time because onDestroyView unbinds.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_todo_serials, container, false);
        }
        unbinder = ButterKnife.bind(this, root);

        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.study_note);

        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // The progress bar and refresh layout are looked up by id rather than bound, so
        // ButterKnife's unbind leaves these fields set.
        progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initCommonUI();
        return root;
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        //设置下拉多少距离后触发刷新
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        //设置刷新样式
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        ///刷新进度图标始终保持在同一颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private void initCommonUI() {
        // Sets up a vertical list, the adapter with its click and result callbacks, and the
        // load-more scroll listener.
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int resultType, Object result) {
                // Result type 215 carries a BlackLogBean; other result types are ignored.
                if (resultType == 215) {
                    BlackLogBean blackLogBean = (BlackLogBean) result;
                    writeNote(blackLogBean);
                }
            }
        });
        // The reused root keeps the same RecyclerView, so the old listener is removed to stop two
        // listeners from requesting pages.
        if (endlessRecyclerOnScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager, activity, recyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                // Posting defers the adapter change out of the scroll callback; the loading row is
                // added before the next page is requested.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(boolean addFooter) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        // The end-of-data text is added only when the listener asks for a footer.
                        if (addFooter) {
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

    /**
     * Opens the study experience screen with the bean's id passed as "course_id".
     */
    private void writeNote(BlackLogBean blackLogBean) {
        String courseId = blackLogBean.getId();
        ActivityOptionsCompat compat = cn.com.brirerel.party.util.Tools.createOptions(activity);
        ARouter.getInstance().build("/ui/study_experience")
                .withString("course_id", courseId)
                .withOptionsCompat(compat)
                .navigation();

    }

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The position indexes the adapter's list; only type-205 rows respond, so the no-data
            // row does nothing when tapped.
            DataModel model = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
            if (model.type == 205) {
                BlackLogBean blackLogBean = (BlackLogBean) model.object;

                ActivityOptionsCompat compat = cn.com.brirerel.party.util.Tools.createOptions(activity);
                // A course needs an lgcsn; without one a toast is shown. With one, busiTpcd picks
                // the route, and an empty type or any value other than "ONLINE" or "OFFLINE" opens
                // nothing.
                if (!TextUtils.isEmpty(blackLogBean.getLgcsn())) {
                    String type = blackLogBean.getBusiTpcd();
                    CoursePlan coursePlan = new CoursePlan();
                    coursePlan.setLgcSn(blackLogBean.getLgcsn());
                    if (!TextUtils.isEmpty(type)) {
                        switch (type) {
                            case "ONLINE":
                                ARouter.getInstance().build("/ui/course/detail/online")
                                        .withSerializable("COURSEPLAN", coursePlan)
                                        .withOptionsCompat(compat)
                                        .navigation();
                                break;
                            case "OFFLINE":
                                ARouter.getInstance().build("/ui/offline/course/detail")
                                        .withSerializable("COURSEPLAN", coursePlan)
                                        .withOptionsCompat(compat)
                                        .navigation();
                                break;
                        }
                    }
                } else {
                    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), getString(R.string.detail_cannt));
                }
            }

        }

        @Override
        public void onItemLongClick(View v, int position) {

        }
    };


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        // MyHandler runs on the main looper, so this runnable runs on the main thread after 200
        // ms; the page is reset before its currentPage is read for the request of 20 items.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200);
    }

    private void getData(int page, int pageSize) {
        // Requests are skipped while there is no presenter.
        if (presenter != null) {
            presenter.blackLogBeansLoad(todoBean.getType(), page, pageSize);
        }
    }

    public static TodoStudyNoteFragment newInstance(BlackLogTypeBean todoBean) {
        TodoStudyNoteFragment fragment = new TodoStudyNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TODOBEAN", todoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBlackLogBeansLoadFinished(BlackLogBeanPark blackLogBeanPark) {
        // The total count tells the scroll listener when all items are loaded. A page-1 result
        // replaces the list and later pages append to it: page 1 with 20 items, then page 2 with
        // 20, gives 40 rows.
        endlessRecyclerOnScrollListener.setAllItemCount(blackLogBeanPark.totalCount);
        if (blackLogBeanPark.currPage == 1) {
            resource_list.clear();
        }
        List<BlackLogBean> list = blackLogBeanPark.list;
        resource_list.addAll(list);
        // The redraw goes through MyHandler so updateData runs on the main looper.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String msg) {
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        // A warning empties the list, so the redraw shows the single no-data row.
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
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

    /**
     * Holds the fragment weakly so queued messages do not keep it alive, and drops messages once
     * the fragment has been collected.
     */
    static class MyHandler extends Handler {
        WeakReference<TodoStudyNoteFragment> mWeakFragment;

        MyHandler(TodoStudyNoteFragment fragment) {
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TodoStudyNoteFragment fragment = mWeakFragment.get();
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
