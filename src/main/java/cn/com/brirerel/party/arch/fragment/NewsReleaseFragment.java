/*
 * Shows the signed-in user's news items as a paged list, with pull-to-refresh, tap-to-open detail
 * and a confirmed delete. onCreate builds the main-looper handler and the presenter. initViews
 * wires the toolbar, the refresh layout, the adapter and an endless-scroll listener. onViewCreated
 * then calls initData, which resets paging and asks the presenter for page one. Each page comes
 * back through onMyNewsLoadFinished into resource_list, and a MSG_UPDATE message makes updateData
 * rebuild every adapter row on the main thread. Scrolling to the end requests further pages, and a
 * delete or a refresh restarts from page one.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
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

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.NewsBeanPark;
import cn.com.brirerel.party.arch.bean.QNewsDelete;
import cn.com.brirerel.party.arch.contract.NewsHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.NewsHolderPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.Callback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.SysDialogUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <b>功能描述：</b>我的新闻发布<br>
 */
public class NewsReleaseFragment extends LazyFragment<InfoEntity> implements NewsHolderContract.View{
    /**
     * This is the only message code MyHandler acts on. It is sent whenever resource_list changes,
     * so the rows are rebuilt on the main looper.
     */
    public static final int MSG_UPDATE = 0x100;
    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;
    /**
     * Holds the news from every page loaded so far. It is cleared by initData, by a page-1 result
     * and by showWaring.
     */
    List<NewsBean> resource_list = new ArrayList<>();
    /**
     * Inflated once and kept, because initViews only inflates while this is null, so later view
     * creations reuse the same tree.
     */
    private View root;
    /**
     * Set by each bind in initViews and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Set in onAttach and cleared in onDetach. It serves as the Context for the adapter, the
     * divider, the dialog and navigation.
     */
    private Activity activity;
    private NewsHolderContract.Presenter presenter;
    private MyHandler myHandler;
    ProgressBar progressBar;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private DividerItemDecoration dividerItemDecoration;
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
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Hides the swipe spinner at once and reloads from the first page; loading progress is shown
     * through progressBar instead.
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener= new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    @Override
    public void setPresenter(NewsHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void refreshData(InfoEntity activityListBean) {

    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    /**
     * Holds the fragment only weakly, so queued messages do not keep it reachable. A message that
     * arrives after the fragment is collected is dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<NewsReleaseFragment> mWeakFragment;

        MyHandler(NewsReleaseFragment fragment) {
            // Throws if the fragment has no context, so this must be built after onAttach, as
            // onCreate does.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewsReleaseFragment fragment = mWeakFragment.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        fragment.updateData();
                        break;
                }
            }
        }
    }
    //数据更新
    private void updateData() {
        // Rebuilds the whole row list: each NewsBean becomes a type-240 row, and an empty list
        // becomes one type-1001 row carrying the no-data text. For example, 3 beans give 3 rows,
        // and 0 beans give the single placeholder row.
        List<DataModel> dataList = new ArrayList<>();
        if (resource_list!=null && resource_list.size() > 0) {
            for (NewsBean item : resource_list) {
                DataModel dataModel = new DataModel.Builder().type(240)
                        .object(item).builder();
                dataList.add(dataModel);
            }
        } else {
            DataModel dataModel = new DataModel.Builder().type(1001)
                    .object(NewPartyApplication.getContext().getString(R.string.str_no_data)).builder();
            dataList.add(dataModel);
        }
        // The full list is replaced, so a full dataset notify follows rather than ranged updates.
        commonRecyclerViewAdapter.setDataList(dataList);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Created here because the handler needs the context available after attach. onDetach
        // relies on it being non-null.
        myHandler = new MyHandler(this);
        presenter = new NewsHolderPresenter(this);
        // Lets the presenter follow this fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound toolbar fields. The cached root survives, so initViews binds again on
        // the next view creation.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is an Activity; any other Context throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the pending MSG_UPDATE messages and the delayed initData runnable, both posted on
        // myHandler, so neither runs after detach.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // root is reused across view re-creation, so the RecyclerView and its decorations and
        // listeners persist between calls.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_todo_serials, container, false);
        }
        unbinder = ButterKnife.bind(this, root);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(activity.getString(R.string.work_news));
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area closes the whole host activity.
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
        // Sets the spinner colour, trigger distance and size, enables pulling and attaches
        // mRefreshDataListener.
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        // 设置刷新触发的距离
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        // 设置刷新旋转图标大小
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // 设置可以刷新
        mSwipeRefreshLayout.setEnabled(true);
        //绑定刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        // 设置颜色变化
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private void initCommonUI() {
        // The reused root holds the same RecyclerView each time, which is why the old decoration
        // and scroll listener are removed below before new ones are added.
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        //这里用线性显示，类似于listview
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        // Without this removal, each view re-creation would stack another divider on the same
        // RecyclerView.
        if (dividerItemDecoration != null) {
            recyclerView.removeItemDecoration(dividerItemDecoration);
        }
        dividerItemDecoration = new DividerItemDecoration(activity,
                1, 1, new Rect(15, 0, 15, 0),
                "#F5F5F5", true);
        recyclerView.addItemDecoration(dividerItemDecoration);
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int foreignKey, Object object) {
                // Only key 500 is handled, as a delete request for a NewsBean row. Beans with an
                // empty lgcSn are ignored.
                if (foreignKey==500){
                    NewsBean newsBean = (NewsBean) object;
                    if (presenter!=null && !TextUtils.isEmpty(newsBean.getLgcSn())){
                        deleteNews(newsBean);
                    }
                }
            }
        });
        //设置监听
        if (endlessRecyclerOnScrollListener != null) {
            // Removed for the same reason as the divider, so that one scroll does not trigger
            // several page loads.
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager, activity, recyclerView,true) {

            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                // Posting defers the adapter change until after the current scroll callback has
                // returned.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                // Further pages take the same presenter path as the first, and their results
                // arrive in onMyNewsLoadFinished.
                getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(final boolean hasFoot) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        if (hasFoot){
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String path) {
                recyclerView.post(new Runnable() {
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

    /**删除某条新闻稿*/
    private void deleteNews(NewsBean newsBean){
        // Only the confirm callback deletes; the cancel callback does nothing.
        SysDialogUtil.showDialog(activity ,"提示", "是否删除新闻稿'"+newsBean.getTitle()+"'?"
                , new Callback() {
                    @Override
                    public void callback() {
                        // The request carries a one-element list with this bean's lgcSn, plus the
                        // stored token.
                        List<String> lgcSns = new ArrayList<>();
                        lgcSns.add(newsBean.getLgcSn());
                        QNewsDelete qDelete = new QNewsDelete.Builder().withLgcSns(lgcSns)
                                .withToken(ToolsUtil.readToken()).build();
                        // The outcome returns in onNewsDeleteFinished, which shows the message and
                        // reloads from page one.
                        presenter.newsDelete(qDelete);
                    }
                }, new Callback() {
                    @Override
                    public void callback() {

                    }
                }, true);
    }

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the adapter's current list. Only type-240 rows open the detail
            // screen, so taps on placeholder or footer rows do nothing.
            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
            if (dataModel.type == 240) {
                NewsBean newsBean = (NewsBean) dataModel.object;
                ActivityOptionsCompat options = Tools.createOptions(activity);
                // Passes the bean as a Serializable under NEWSBEAN, with a fixed BUSINESS_TYPE
                // value.
                ARouter.getInstance().build("/ui/news/detail").withOptionsCompat(options).withSerializable("NEWSBEAN",
                        newsBean).withString("BUSINESS_TYPE", "COMMON_NEWS_DETAIL").navigation();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts here because initData needs the scroll listener that initViews
        // creates.
        initData();
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    protected void initData() {
        // Runs 200 ms later on the main handler. Resetting the page and clearing the list first
        // makes every call restart from the first page.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                // The first page uses size 20; later page sizes come from the scroll listener.
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200);
    }

    private void getData(int currPage, int pageSize) {
        // A missing presenter makes this a silent no-op.
        if (presenter != null) {
            presenter.myNewsLoad(currPage, pageSize);
        }
    }

    public static NewsReleaseFragment newInstance() {
        NewsReleaseFragment fragment = new NewsReleaseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNewsLoadFinished(NewsBeanPark newsBeanPark) {

    }

    @Override
    public void onMyNewsLoadFinished(NewsBeanPark newsBeanPark) {
        // The total count tells the scroll listener when no more pages remain.
        endlessRecyclerOnScrollListener.setAllItemCount(newsBeanPark.totalCount);
        // Page 1 replaces the list and later pages append. For example, with totalCount 45 and
        // size 20, the list holds 20, then 40, then 45 items.
        if (newsBeanPark.currPage == 1){
            resource_list.clear();
        }
        resource_list.addAll(newsBeanPark.list);
        // The rebuild goes through the handler rather than calling updateData directly.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }


    @Override
    public void onUploadNewsFinished(String message) {

    }

    @Override
    public void onNewsDetailLoad(NewsBean newsDetail) {

    }

    @Override
    public void onNewsDeleteFinished(String message) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),message);
        initData();
    }

    @Override
    public void showWaring(String message) {
        // Hides progress, shows the message and empties the list, so the next rebuild shows only
        // the no-data row.
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),message);
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // progressBar is null until initViews runs, so calls that come earlier are ignored.
        if (progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if (progressBar!=null){
            progressBar.setVisibility(View.GONE);
        }
    }
}
