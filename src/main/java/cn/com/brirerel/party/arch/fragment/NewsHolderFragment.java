/*
 * Shows one category of news as a lazily loaded, paged list with pull-to-refresh and endless
 * scrolling. initViews inflates the layout once and builds the RecyclerView, adapter and scroll
 * listener. initData and the scroll listener call getData, which asks the presenter for a page of
 * the category chosen by the info entity. The presenter's callbacks (onNewsLoadFinished,
 * showWaring) update resource_list and send MSG_UPDATE to MyHandler. MyHandler then rebuilds the
 * adapter rows on the main thread. Tapping a news row opens either a web page or a detail screen
 * through ARouter.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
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
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.NewsBeanPark;
import cn.com.brirerel.party.arch.contract.NewsHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.NewsHolderPresenter;
import cn.com.brirerel.party.arch.utils.BeanTools;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <h2>新闻列表页面</h2>
 * <p>
 * 功能：显示新闻列表的Fragment
 */
public class NewsHolderFragment extends LazyFragment<InfoEntity> implements NewsHolderContract.View {

    /**
     * Set in onAttach and nulled in onDetach; it is the context for the layout manager, adapter,
     * divider and transition options.
     */
    private Activity activity;
    /**
     * The only message code MyHandler acts on; it triggers updateData.
     */
    public static final int MSG_UPDATE = 0x100;
    /**
     * Created in onCreate on the main looper; it runs the delayed load requests and receives
     * MSG_UPDATE.
     */
    private MyHandler myHandler;
    /**
     * Created in initCommonUI and keeps the current page, so initData and onNewsLoadFinished need
     * initViews to have run first.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Its model picks the category in getData; it comes from the arguments in initVariables or
     * from refreshData.
     */
    InfoEntity info;
    /**
     * Created in onCreate, but setPresenter can replace it.
     */
    NewsHolderContract.Presenter mPresenter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created once together with rootView in initCommonUI and reused on later initViews calls.
     */
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() must be non-null here, or requireNonNull throws; by onCreate the fragment
        // has already been attached.
        myHandler = new MyHandler(this);
        mPresenter = new NewsHolderPresenter(this);
        // Registering the presenter as an observer lets it receive this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);

    }

    /**
     * Beans gathered across loaded pages; it is cleared on initData, on a page-1 result and on a
     * warning.
     */
    List<NewsBean> resource_list = new ArrayList<>();


    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    //处理Handler的弱引用
    static class MyHandler extends Handler {
        /**
         * A weak reference lets the fragment be collected while messages are still queued;
         * handleMessage then drops them.
         */
        WeakReference<NewsHolderFragment> mWeakFragment;

        MyHandler(NewsHolderFragment fragment) {
            // Bound to the main looper, so handleMessage and posted runnables run on the UI
            // thread, where the adapter may be changed.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            this.mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewsHolderFragment newsHolderFragment = mWeakFragment.get();
            if (newsHolderFragment == null) {
                return;
            }
            // Any other what value is ignored.
            switch (msg.what) {
                case NewsHolderFragment.MSG_UPDATE:
                    newsHolderFragment.updateData();
                    break;
            }
        }
    }

    /**
     * Wraps each bean in a DataModel typed by BeanTools.getModelType and redraws every row; for
     * example, three beans give three rows and an empty list gives one placeholder row.
     */
    private void updateData() {
        List<DataModel> newsList = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (NewsBean contact : resource_list) {
                DataModel dataModel = new DataModel.Builder()
                        .type(BeanTools.getModelType(contact))
                        .object(contact)
                        .builder();
                newsList.add(dataModel);
            }
        } else {
            // An empty result shows a single placeholder row of type 1001 holding the no-data
            // text, read from the application context so it works after onDetach.
            newsList.add(
                    new DataModel.Builder()
                            .type(1001)
                            .object(NewPartyApplication.getContext().getString(R.string.str_no_data))
                            .builder()
            );
        }
        // The adapter receives a fresh list each time, so resource_list itself is never handed to
        // it.
        commonRecyclerViewAdapter.setDataList(newsList);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Stores info under "arg_info_entity", the key initVariables and refreshData also use; the
     * title is set only for a non-null info.
     */
    public static NewsHolderFragment newInstance(InfoEntity info) {
        NewsHolderFragment fragment = new NewsHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_info_entity", info);
        fragment.setArguments(bundle);
        if (info != null) {
            fragment.setTitle(info.getTitle());
        }
        return fragment;
    }

    //初始化参数
    @Override
    public void initVariables(Bundle savedInstanceState) {
        // Reads the entity from the given bundle under the key that newInstance writes.
        info = (InfoEntity) savedInstanceState.getParcelable("arg_info_entity");
    }


    private View rootView;
    ProgressBar progressBar;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and its list set up only once; later calls reuse it and look up the
        // child views again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_news_holder, container, false);
            // initCommonUI finds the RecyclerView inside rootView, so it must run after the
            // inflate.
            initCommonUI();
        }
        // The progress bar and refresh layout are looked up and configured again on every call,
        // even when the view is reused.
        progressBar = rootView.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        return rootView;
    }

    private void initCommonUI() {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Uses activity as the context, so this only works while the fragment is attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);    //默认为VERTICAL
        recyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1, 1.0F, new Rect(15, 0, 15, 0), "#F5F5F5", true));
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        // Loading more adds a loading row and requests the page; finishing removes it and may add
        // an "all loaded" footer; an error only removes the loading row.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager, activity, recyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                // Adapter changes are posted to the RecyclerView rather than made inside the
                // scroll callback, where RecyclerView does not allow adapter changes.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                NewsHolderFragment.this.getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(boolean addFoot) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        if(addFoot){
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });

            }

            @Override
            public void onLoadMoreError(String error) {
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
     * After 200 ms it maps info's model, ignoring case: model_news to NEWS, model_not_news to
     * NotNEWS, model_knowledge to KNOWLEDGE and model_supervision to SUPERVISION. Any other model
     * sends no request, and info with its model must be set.
     */
    private void getData(int curPage, int limit) {
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (info.getModel().equalsIgnoreCase("model_news")) {
                    mPresenter.newsLoad(curPage, limit, "NEWS");
                } else if (info.getModel().equalsIgnoreCase("model_not_news")) {
                    mPresenter.newsLoad(curPage, limit, "NotNEWS");
                } else if (info.getModel().equalsIgnoreCase("model_knowledge")) {
                    mPresenter.newsLoad(curPage, limit, "KNOWLEDGE");
                } else if (info.getModel().equalsIgnoreCase("model_supervision")) {
                    mPresenter.newsLoad(curPage, limit, "SUPERVISION");
                }

            }
        }, 200L);
    }

    //对刷新进行设置
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 手指滑动距离
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        // Pulling down runs mRefreshDataListener, which reloads from the first page.
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    @Override
    protected void initData() {
        // If the lazy base reports it is not prepared, the method only logs and loads nothing.
        if (!isPrepared()) {
            Log.w("initData", "目标已被回收");
            return;
        }
        // After 200 ms it resets the scroll listener to its first page, clears the old beans and
        // requests 20 items. The screen keeps its old rows until the response sends MSG_UPDATE.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200L);
    }

    //更改参数
    @Override
    public void refreshData(InfoEntity info) {
        // A null info is ignored and leaves the current category in place.
        if (info != null) {
            this.info = info;

            Bundle arguments = getArguments();
            if (arguments != null) {
                // Written back to the arguments so a later initVariables reads the new entity.
                arguments.putParcelable("arg_info_entity", this.info);
            }

            // A visible fragment reloads now; a hidden one only sets the force-load flag instead.
            if (isFragmentVisible()) {
                initData();
            } else {
                setForceLoad(true);
            }
        }
    }


    //-----------------------------------Presenter中新闻相关方法的回调处理-------------------------------
    @Override
    public void onNewsLoadFinished(NewsBeanPark newsBeanPark) {
        // Tells the scroll listener the server's total item count for its paging.
        endlessRecyclerOnScrollListener.setAllItemCount(newsBeanPark.totalCount);
        // Page 1 replaces rather than appends. After a refresh with 20 old beans, a page-1 result
        // of 20 leaves 20 beans, not 40.
        if (newsBeanPark.currPage == 1) {
            resource_list.clear();
        }
        resource_list.addAll(newsBeanPark.list);
        // The redraw goes through the handler, so the adapter is changed on the main thread
        // whichever thread calls this.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }
    /**
     * Left empty in this list view, like the other presenter callbacks below that it does not use.
     */
    @Override
    public void onMyNewsLoadFinished(NewsBeanPark newsBeanPark) {

    }
    @Override
    public void onNewsDetailLoad(NewsBean newsBean) {

    }
    @Override
    public void onUploadNewsFinished(String result) {

    }

    @Override
    public void onNewsDeleteFinished(String result) {

    }

    /**
     * Hides the progress bar, shows the message, then clears the list and redraws, which leaves
     * only the no-data placeholder row.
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
        // Null before initViews has run, so the check skips the change then.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void endWaiting() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }


    @Override
    public void setPresenter(NewsHolderContract.Presenter presenter) {
        // Replaces the presenter made in onCreate; the old one stays registered as a lifecycle
        // observer.
        this.mPresenter = presenter;
    }

    @Override
    public void setActivityCallback(ActivityCallback dialogActivity) {

    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    //-------------------------------------刷新方法的回调-------------------------------------------
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The swipe spinner is hidden at once; startWaiting and endWaiting show
                    // loading through progressBar instead.
                    mSwipeRefreshLayout.setRefreshing(false);
                    initData();
                    //重新加载全局参数
                    NewPartyApplication.loadGlobalParams();
                }
            };
    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // position indexes the adapter's current list, which updateData built from DataModel
            // rows.
            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
            if (dataModel.object instanceof NewsBean) {
                NewsBean newsBean = (NewsBean)dataModel.object ;
                // Only view types 100 and 101 navigate; other NewsBean rows do nothing on tap.
                if (dataModel.type == 100 || dataModel.type == 101) {
                    // 跳转新闻详情
                    if (!TextUtils.isEmpty(newsBean.getPublLink())) {
                        //从WebView打开新闻
                        ActivityOptionsCompat activityOptionsCompat = Tools.createOptions(activity);
                        // A non-empty publish link opens the web route with the URL, title, type
                        // "NEWS" and the bean itself.
                        String url = newsBean.getPublLink();
                        ARouter.getInstance().build("/ui/web")
                                .withString("WWW_URL", url)
                                .withString("WWW_TITLE", newsBean.getTitle())
                                .withString("WWW_TYPE", "NEWS")
                                .withSerializable("NEWSBEAN", newsBean)
                                .withOptionsCompat(activityOptionsCompat)
                                .navigation();
                    } else {
                        // With no link, the bean goes to the news detail route with business type
                        // COMMON_NEWS_DETAIL.
                        ActivityOptionsCompat activityOptionsCompat = Tools.createOptions(activity);
                        ARouter.getInstance().build("/ui/news/detail")
                                .withOptionsCompat(activityOptionsCompat)
                                .withSerializable("NEWSBEAN", newsBean)
                                .withString("BUSINESS_TYPE", "COMMON_NEWS_DETAIL")
                                .navigation();
                    }
                }
            }else {
                // Rows that hold no NewsBean, such as the no-data placeholder text, are only
                // logged.
                LogUtils.e(dataModel.object.toString());
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }


    };
}
