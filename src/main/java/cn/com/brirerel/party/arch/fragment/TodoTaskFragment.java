/*
 * Shows a paged, pull-to-refresh list of backlog entries of one type, which arrives as a
 * serialized argument built by newInstance. initData waits 200 ms on the handler, resets the
 * scroll listener's page, clears resource_list and asks the presenter for 20 items.
 * onBlackLogBeansLoadFinished stores the returned page and posts MSG_UPDATE, so updateData
 * rebuilds the adapter rows on the main thread. The endless scroll listener's onLoadMore asks for
 * further pages the same way, and item taps open detail or finish-record screens through ARouter.
 * The handler and presenter are created in onCreate, so both exist before any view callback calls
 * initData.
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

public class TodoTaskFragment extends LazyFragment<InfoEntity> implements TodoSerialsContract.View {
    /**
     * Message code that MyHandler answers by rebuilding the adapter rows from resource_list.
     */
    public static final int MSG_UPDATE = 0x0100;
    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;
    /**
     * Loaded entries backing the list: refreshes, page-1 results and warnings clear it, and each
     * page result appends to it.
     */
    List<BlackLogBean> resource_list = new ArrayList<>();
    BlackLogTypeBean todoBean;
    private TodoSerialsContract.Presenter presenter;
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
    private Activity activity;
    private View root;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    ProgressBar progressBar;
    private MyHandler myHandler;

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is hidden at once, and progressBar serves as the loading
            // indicator; initData restarts loading from the first page.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            // The position indexes the adapter's current rows, which updateData last set.
            DataModel dataModel = commonRecyclerViewAdapter.getDataList().get(postion);
            // Only entry rows, type 207, react to taps; the 1001 placeholder row shown for an
            // empty list is ignored.
            if (dataModel.type == 207) {
                BlackLogBean blackLogBean = (BlackLogBean) dataModel.object;
                ActivityOptionsCompat options = Tools.createOptions(activity);

                // An entry without a lgcsn cannot open its detail screen, so a toast explains this
                // instead.
                if (!TextUtils.isEmpty(blackLogBean.getLgcsn())) {
                    ARouter.getInstance().build("/ui/task/my/detail").withString("LGCSN", blackLogBean.getLgcsn())
                            .withString("CLASS_TAG", "task_record_create").withOptionsCompat(options).navigation();
                } else {
                    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), getString(R.string.detail_cannt));
                }

            }
        }

        @Override
        public void onItemLongClick(View view, int postion) {

        }
    };

    @Override
    public void setPresenter(TodoSerialsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void refreshData(InfoEntity s) {

    }

    /**
     * Rebuilds all adapter rows from resource_list: each entry becomes a type 207 row, and an
     * empty list gives one 1001 row holding the no-data text. For example, 3 entries give 3 rows
     * and 0 entries give 1 placeholder row.
     */
    private void updateData() {
        List<DataModel> list = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (BlackLogBean bean : resource_list) {
                list.add(new DataModel.Builder().type(207).object(bean).builder());
            }
        } else {
            list.add(new DataModel.Builder().type(1001).object(activity.getString(R.string.str_no_data)).builder());
        }
        commonRecyclerViewAdapter.setDataList(list);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set by newInstance.
        Bundle bundle = getArguments();
        if(bundle!=null){
            todoBean = (BlackLogTypeBean) bundle.getSerializable("TODOBEAN");
        }
        // MyHandler needs the context's main looper; onAttach has already run before onCreate, so
        // getContext is set.
        myHandler = new MyHandler(this);
        // 创建presenter
        presenter = new TodoSerialsPresenter(this);
        // The presenter observes this fragment's lifecycle and receives its events.
        getLifecycle().addObserver(presenter);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the toolbar views bound in initViews, since that method binds again for each
        // new view.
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
        // Drops pending delayed loads and MSG_UPDATE messages so none runs after detach, when
        // activity is null.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Runs on the main looper and holds the fragment only weakly, so queued messages do not keep
     * it alive; a message arriving after the fragment is collected is dropped.
     */
    static class MyHandler extends Handler {

        WeakReference<TodoTaskFragment> mWeakFragment;

        MyHandler(TodoTaskFragment fragment) {
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TodoTaskFragment theFragment = mWeakFragment.get();
            if (theFragment != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        theFragment.updateData();
                        break;
                }
            }
        }
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field and reused when the view is created again.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_todo_serials, container, false);
        }
        unbinder = ButterKnife.bind(TodoTaskFragment.this, root);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("任务待办");
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area in the toolbar closes the hosting activity.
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
        // The user must pull 100 before a refresh starts.
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);

        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private void initCommonUI() {
        RecyclerView mRecyclerView = root.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        mRecyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int resultCode, Object object) {
                // Result code 911 from the adapter carries a BlackLogBean and opens the
                // finish-record screen for it.
                if (resultCode == 911) {
                    BlackLogBean blackLogBean = (BlackLogBean) object;
                    writeTask(blackLogBean);
                }
            }
        });
        // initCommonUI runs on each view creation, so an older listener is removed before a new
        // one is added.
        if (endlessRecyclerOnScrollListener != null) {
            mRecyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager, activity, mRecyclerView, true) {

            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                // Adapter changes are posted to the RecyclerView because RecyclerView rejects
                // adapter updates made inside a scroll callback.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                // Requests the page; its result comes back through onBlackLogBeansLoadFinished.
                getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(boolean isNeedFooter) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        // The "all loaded" footer is added only when the listener asks for it.
                        if (isNeedFooter) {
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String simpleName) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };

        endlessRecyclerOnScrollListener.displayPage = false;
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    private void writeTask(BlackLogBean blackLogBean) {
        // 跳转界面
        String lgcsn = blackLogBean.getLgcsn();

        ActivityOptionsCompat options = Tools.createOptions(activity);
        // Opens the finish-record creation screen for this entry, keyed by its lgcsn.
        ARouter.getInstance().build("/ui/task/my/finish/create").withSerializable("LGCSN", lgcsn)
                .withString("CLASS_TAG", "task_record_create").withOptionsCompat(options)
                .navigation();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Loading starts once views exist; onResume and pull-to-refresh call initData again.
        super.onViewCreated(view, savedInstanceState);
        //尝试加载数据
        initData();
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    protected void initData() {
        // The delayed run executes on the main looper and always restarts from the listener's
        // reset page with a page size of 20.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200L);
    }

    private void getData(int currentPage, int pageSize) {
        // With no presenter, the request is skipped and the list stays unchanged.
        if (presenter != null) {
            presenter.blackLogBeansLoad(todoBean.getType(), currentPage, pageSize);
        }
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }



    public static TodoTaskFragment newInstance(BlackLogTypeBean type) {
        TodoTaskFragment mTodoFragment = new TodoTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TODOBEAN",type);
        mTodoFragment.setArguments(bundle);
        return mTodoFragment;
    }

    @Override
    public void onBlackLogBeansLoadFinished(BlackLogBeanPark blackLogBeanPark) {
        // The server's total count goes to the scroll listener along with each page.
        endlessRecyclerOnScrollListener.setAllItemCount(blackLogBeanPark.totalCount);
        // Page 1 replaces the list and later pages append: page 1 with 20 entries and then page 2
        // with 20 leave 40 entries.
        if (blackLogBeanPark.currPage == 1) {
            resource_list.clear();
        }
        resource_list.addAll(blackLogBeanPark.list);
        // The rebuild goes through the handler, so the adapter is changed on the main thread
        // whatever thread delivers the result.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String message) {
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
        // A warning empties the list so the next update shows the no-data row.
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    /**
     * 数据加载中提示
     */
    @Override
    public void startWaiting() {
        // progressBar stays null until initViews looks it up, so calls before that do nothing.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 数据加载完提示
     */
    @Override
    public void endWaiting() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
