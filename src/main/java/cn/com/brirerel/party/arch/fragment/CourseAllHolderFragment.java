/*
 * Shows a paged, pull-to-refresh list of course plans. initData, a swipe refresh or a scroll to
 * the end asks the presenter for a page through getData. The presenter's callbacks fill or clear
 * resource_list and then send MSG_UPDATE to MyHandler, which rebuilds the adapter rows on the main
 * thread. The fragment, the scroll listener and the handler share resource_list and the current
 * page.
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
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBean;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBeanPark;
import cn.com.brirerel.party.arch.contract.CourseHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.CourseHolderPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CourseAllHolderFragment extends LazyFragment<InfoEntity> implements CourseHolderContract.View {

    /**
     * The only message code MyHandler acts on; each one makes it call updateData.
     */
    public static final int MSG_UPDATE = 0x100;

    private View rootView;
    private Activity activity;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private DividerItemDecoration dividerItemDecoration;
    private MyHandler myHandler;
    InfoEntity info;

    /**
     * Pages from onCourseLoadFinished build up here; page 1 or a reload clears it first.
     */
    List<MyCoursePlanBean> resource_list = new ArrayList<>();
    CourseHolderContract.Presenter mPresenter;
    ProgressBar progressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler constructor calls getContext(), which is set once onAttach has run, so this
        // must stay in onCreate or later; with no context, requireNonNull throws.
        myHandler = new MyHandler(this);
        mPresenter = new CourseHolderPresenter(this);
        // Registers the presenter as a lifecycle observer, so it gets this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops pending MSG_UPDATE messages and delayed initData runnables, so none runs after
        // detach against views or a null activity.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    public void setPresenter(CourseHolderContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setActivityCallback(ActivityCallback callback) {

    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    /**
     * Turns resource_list into adapter rows, one type 122 row per course bean. A null or empty
     * list gives a single type 1001 row holding the no-data string, so the list is never blank. It
     * replaces the whole adapter list, so it must run on the main thread, which MyHandler ensures.
     */
    private void updateData(){
        List<DataModel>  dataModels = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (MyCoursePlanBean bean : resource_list) {
                dataModels.add(new DataModel.Builder().type(122).object(bean).builder());
            }
        } else {
            dataModels.add(new DataModel.Builder().type(1001).object(NewPartyApplication.getContext().getString(R.string.str_no_data)).builder());
        }
        commonRecyclerViewAdapter.setDataList(dataModels);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    public static CourseAllHolderFragment newInstance(InfoEntity info) {
        CourseAllHolderFragment mallFragment = new CourseAllHolderFragment();
        Bundle args = new Bundle();
        // The same key is read back in initVariables and rewritten in refreshData, so all three
        // must match.
        args.putParcelable("arg_info_entity", info);
        mallFragment.setArguments(args);
        if (info != null) {
            mallFragment.setTitle(info.getTitle());
        }
        return mallFragment;
    }

    @Override
    public void initVariables(Bundle arguments) {
        info = arguments.getParcelable("arg_info_entity");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and reused when the view is recreated, so later
        // lookups find the same widgets.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_common_holder, container, false);
        progressBar = rootView.findViewById(R.id.progress_bar);

        mSwipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);

        initRefreshLayout();
        initCommonUI();
        return rootView;
    }


    private void initCommonUI(){
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is made on each initViews, so old rows are gone until the next load fills
        // it.
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);

        // On a reused root the RecyclerView still holds the earlier decoration; removing it first
        // stops dividers from stacking up.
        if (dividerItemDecoration != null) {
            recyclerView.removeItemDecoration(dividerItemDecoration);
        }
        dividerItemDecoration = new DividerItemDecoration(activity, 1, 1.0F,
                new Rect(15, 0, 15, 0), "#F5F5F5", false);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Same for the scroll listener: without removal every view recreation would add one more
        // listener, and each would start its own page loads.
        if (endlessRecyclerOnScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager, activity, recyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int displayItemCount) {
                // Posting puts the loading footer in the RecyclerView's UI queue, so it is not
                // added while the scroll callback is still running.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(currentPage, displayItemCount);
            }

            @Override
            public void onLoadFinished(boolean shouldRemoveFoot) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        // The finished footer is added only when the listener reports
                        // shouldRemoveFoot, after the loading footer is gone.
                        if (shouldRemoveFoot) commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                    }
                });
            }

            @Override
            public void onLoadMoreError(String msg) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // On a load error only the loading footer is removed; rows already loaded
                        // stay.
                        commonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        endlessRecyclerOnScrollListener.displayPage = false;
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }



    /**
     * pageSize is the item count per request: 20 from initData, displayItemCount from onLoadMore.
     */
    private void getData(int currentPage, int pageSize) {
        mPresenter.loadCourse(currentPage, pageSize);
    }

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            // The position indexes the adapter's current list, which may include the no-data row
            // as well as course rows.
            DataModel dataModel = commonRecyclerViewAdapter.getDataList().get(postion);
            int type = dataModel.type;
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }

    };

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped at once; progress is shown instead by startWaiting and
            // endWaiting.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    @Override
    protected void initData() {
        // Returns without loading when isPrepared() is false; the log line marks that case.
        if (!isPrepared()) {
            Log.w("initData","目标已被回收");
            return;
        }
        // After 200 ms the runnable resets the page counter, empties resource_list and asks for
        // the first 20 items. Because it runs on MyHandler, onDetach can cancel it.
        myHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        endlessRecyclerOnScrollListener.resetCurrentPage();
                        resource_list.clear();
                        getData(endlessRecyclerOnScrollListener.currentPage,20);
                    }
                }, 200);
    }

    @Override
    public void refreshData(InfoEntity info) {
        if (info != null) {
            this.info = info;
            // Writing the new info into the arguments lets it survive the fragment being
            // recreated.
            Bundle args = getArguments();
            if (args != null) {
                args.putParcelable("arg_info_entity", this.info);
            }
            if (isFragmentVisible()) {
                initData();
            } else {
                // When the fragment is hidden the reload is not run now; it is flagged as a forced
                // load for LazyFragment to start later.
                setForceLoad(true);
            }
        }
    }

    @Override
    public void onLoadCourseDetailDataFinished(CourseDetailBean planBean) {

    }

    @Override
    public void onCourseLoadFinished(MyCoursePlanBeanPark list_resource) {

        // Gives the scroll listener the total, so it can tell when every item is loaded. Example:
        // totalCount 45, then pages of 20, 20 and 5 fill the list to 45.
        endlessRecyclerOnScrollListener.setAllItemCount(list_resource.totalCount);
        // Page 1 replaces the list, and later pages add to it, so a refresh does not duplicate
        // rows.
        if (list_resource.currPage == 1) {
            this.resource_list.clear();
        }
        this.resource_list.addAll(list_resource.list);

        // This callback may not be on the main thread, so the redraw goes through the handler and
        // not straight to updateData.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }


    @Override
    public void onUpdateActivityFinished(String resource_list) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), resource_list);
    }

    @Override
    public void onAddCourseOnlineFinished(String resource_list) {

    }

    @Override
    public void onAddCourseOfflineFinished(String resource_list) {

    }

    @Override
    public void onUpdateOfflineCourseFinished(String resource_list) {

    }

    @Override
    public void showWaring(String msg) {
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        // Clearing the list makes the next update show the no-data row after the warning toast.
        this.resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // progressBar is null until initViews runs, so these callbacks do nothing before that.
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
     * Static, with a weak reference, so queued messages do not keep a destroyed fragment in
     * memory.
     */
    static class MyHandler extends Handler {

        WeakReference<CourseAllHolderFragment> mWeakFragment;

        MyHandler(CourseAllHolderFragment fragment) {
            // Bound to the main looper, so handleMessage runs on the UI thread whichever thread
            // sends the message.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CourseAllHolderFragment fragment = mWeakFragment.get();
            // If the fragment has been collected, the message is dropped.
            if (fragment == null) return;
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
