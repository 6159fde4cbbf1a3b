/*
 * Shows a paged, pull-to-refresh list of past meetings and opens a meeting's detail screen when a
 * row is tapped. Queries built in getData go to the MeetingHoldContract presenter. Its
 * onLoadMeetingHistoryFinished callback adds the results to resource_lists and posts MSG_UPDATE to
 * MyHandler, which calls updateData on the main looper to turn them into adapter rows. The
 * EndlessRecyclerOnScrollListener drives paging by calling getData for each next page, while
 * pull-to-refresh and initData both go through reFetchData to start again from the reset page. The
 * InfoEntity from the arguments selects the business type, the meeting type, browse mode and the
 * department filter.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import cn.com.brirerel.party.arch.bean.MeetingBeanPark;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.arch.bean.MeetingInfoBean;
import cn.com.brirerel.party.arch.bean.MeetingInfoBeanPark;
import cn.com.brirerel.party.arch.bean.QMeetingList;
import cn.com.brirerel.party.arch.contract.MeetingHoldContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.MeetingHolderPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示历史会议列表的fragment
 **/
public class MeetingHistoryHolderFragment extends LazyFragment<InfoEntity> implements MeetingHoldContract.View {

    /**
     * Bundle key shared by newInstance, which stores the entity, and initVariables, which reads it
     * back.
     */
    private static final String ARG_INFO_ENTITY = "arg_info_entity";
    /**
     * Kept across view re-creation, because initViews inflates only once and then reuses this
     * view. This is why onDestroyView detaches it from its parent.
     */
    private View mRootView;
    private InfoEntity info;
    private Activity activity;
    /**
     * Collects the meetings from every page loaded since the last refresh. reFetchData and a
     * page-1 response clear it, and other pages append to it.
     */
    List<MeetingInfoBean> resource_lists = new ArrayList<>();
    /**
     * Used to autoload more when reaching bottom of recyclerview
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private RecyclerView.ItemDecoration mDividerItemDecoration;
    private MeetingHoldContract.Presenter mMeetingHistoryPresenter;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.rv_meeting_history)
    RecyclerView mRvMeetingHistory;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    private static final int MSG_UPDATE = 100;
    private MyHandler handler;

    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;

    @Override
    public void setPresenter(MeetingHoldContract.Presenter presenter) {
        mMeetingHistoryPresenter = presenter;
    }

    /**
     * Rebuilds the whole adapter list from resource_lists. Each meeting becomes a type 402 row,
     * tagged browse_mode when the entity's business mode matches case-insensitively (for example
     * "BROWSE_MODE"). An empty list yields a single type 1001 row holding the no-data string
     * instead.
     */
    private void updateData() {
        final List<DataModel> dataModelList = new ArrayList<>();
        if (resource_lists!=null && resource_lists.size()>0){
            for (MeetingInfoBean meetingInfoBean : resource_lists){
                DataModel.Builder dataModelBuilder = new DataModel.Builder().type(402).object(meetingInfoBean);
                if (null!=info && !TextUtils.isEmpty(info.getBusiness_mode()))
                if (info.getBusiness_mode().equalsIgnoreCase("browse_mode")){
                    dataModelBuilder = dataModelBuilder.mode("browse_mode");
                }
                dataModelList.add(dataModelBuilder.builder());
            }
        }else {
            dataModelList.add(new DataModel.Builder().type(1001).object(NewPartyApplication.getContext().getString(R.string.str_no_data)).builder());
        }
        mCommonRecyclerViewAdapter.setDataList(dataModelList);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * Stores the entity in the arguments even when it is null, and uses its title as the fragment
     * title only when it is not null. With a null entity, getData later queries with business type
     * MEETING and an empty meeting type.
     */
    public static MeetingHistoryHolderFragment newInstance(InfoEntity entity) {
        MeetingHistoryHolderFragment fragment = new MeetingHistoryHolderFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_INFO_ENTITY, entity);
        fragment.setArguments(args);
        if (null!=entity){
            fragment.setTitle(entity.getTitle());
        }
        return fragment;
    }

    /**
     * Static and holding the fragment only through a weak reference, so queued messages don't keep
     * a destroyed fragment reachable. Messages that arrive after the fragment is collected are
     * dropped.
     */
    public static class MyHandler extends Handler {

        WeakReference<MeetingHistoryHolderFragment> mWeakFragment;

        public MyHandler(MeetingHistoryHolderFragment fragment) {
            // Reads fragment.activity, so the handler must be built after onAttach has set that
            // field, as onCreate does.
            super(fragment.activity.getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MeetingHistoryHolderFragment fragment = mWeakFragment.get();

            if (null != fragment && msg.what == MSG_UPDATE) {
                fragment.updateData();
            }
        }
    }

    @Override
    protected void setDefaultFragmentTitle(String defaultTitle) {

    }

    @Override
    public void refreshData(InfoEntity model) {

    }


    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Reads the entity under the same key that newInstance used. info may end up null, and
        // every later use checks for that.
        info = savedInstanceState.getParcelable(ARG_INFO_ENTITY);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity. That activity supplies the handler's
        // looper, the layout manager, the adapter, the divider and the transition options.
        activity = (Activity) context;
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler and presenter are created once per fragment instance, not once per view, so
        // they survive view re-creation. The presenter is registered as a lifecycle observer.
        handler = new MyHandler(this);
        mMeetingHistoryPresenter = new MeetingHolderPresenter(this);
        getLifecycle().addObserver(mMeetingHistoryPresenter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle state) {
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_meeting_history_holder, container, false);
        }
        // Binding happens on every call, including when the cached root view is reused, and
        // onDestroyView unbinds to match.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the adapter's current list, which may also hold the no-data row
            // or loading footers. Only type 402 rows carry a MeetingInfoBean and open the detail
            // route, passing the history business type, the bean and the entity.
            DataModel model = (DataModel) mCommonRecyclerViewAdapter.getDataList().get(position);
            if (model.type == 402){
                MeetingInfoBean meetingInfoBean = (MeetingInfoBean) model.object;
                ActivityOptionsCompat options = Tools.createOptions(activity);
                ARouter.getInstance()
                        .build("/ui/meeting/detail")
                        .withString("BUSINESS_TYPE", "model_meeting_history")
                        .withSerializable("MEETINGINFOBEAN", meetingInfoBean)
                        .withParcelable("info_entity",info)
                        .withOptionsCompat(options)
                        .navigation();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvMeetingHistory.setLayoutManager(layoutManager);

        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRvMeetingHistory.setAdapter(mCommonRecyclerViewAdapter);

        // initViews may run again on the cached root view, so the previous divider and scroll
        // listener are removed first. Otherwise dividers would stack up and two listeners would
        // each request the next page.
        if (null != mDividerItemDecoration) {
            mRvMeetingHistory.removeItemDecoration(mDividerItemDecoration);
        }
        mDividerItemDecoration = new DividerItemDecoration(activity, 1, 1.0F, new Rect(15, 0, 15, 0), "#F5F5F5"
                , false);
        mRvMeetingHistory.addItemDecoration(mDividerItemDecoration);
        if (null != endlessRecyclerOnScrollListener) {
            mRvMeetingHistory.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager, activity, mRvMeetingHistory, true) {

            @Override
            public void onLoadMore(int currentPage, int per_page) {
                // Posting defers the footer change until the current scroll callback has returned,
                // since RecyclerView rejects adapter changes made during one.
                mRvMeetingHistory.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(currentPage, per_page);
            }

            @Override
            public void onLoadMoreError(String msg) {

            }

            @Override
            public void onLoadFinished(final boolean flag) {
                // Always removes the loading footer. When flag is true, it also adds the finished
                // footer that marks the end of the list.
                mRvMeetingHistory.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.removeLoading();
                        if (flag) {
                            mCommonRecyclerViewAdapter.addLoadFinished();
                        }
                    }
                });
            }
        };
        mRvMeetingHistory.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    /**
     * 初始化刷新组件
     */
    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mRefreshLayout.setDistanceToTriggerSync(100);
        mRefreshLayout.setSize(1);
        //设置下拉监听
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        // 设置下拉进度的主题颜色
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is hidden at once. Loading progress is shown instead by the
            // ProgressBar through startWaiting and endWaiting.
            mRefreshLayout.setRefreshing(false);
            reFetchData();
        }
    };

    /**
     * The posted task uses endlessRecyclerOnScrollListener through reFetchData, so
     * initRecyclerView must have run before the task fires.
     */
    @Override
    protected void initData() {
        // 延迟100ms后刷新数据
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reFetchData();
            }
        }, 100l);
    }

    /**
     * Restarts paging by resetting the listener's page counter, clearing the collected meetings
     * and requesting the page the counter then holds, with 20 items.
     */
    private void reFetchData() {
        endlessRecyclerOnScrollListener.resetCurrentPage();
        resource_lists.clear();
        getData(endlessRecyclerOnScrollListener.currentPage, 20);
    }

    /**
     * 获取历史会议数据
     */
    private void getData(int curPage, int per_page) {
        if (null != mMeetingHistoryPresenter) {
            String busiTpcd, mtngType;
            // Worked cases: an entity type of "committe" matches case-insensitively and gives
            // business type COMMITTE with an empty meeting type. A type such as "X" gives MEETING
            // with meeting type "X". A null entity gives MEETING with an empty meeting type.
            if (null != info && !TextUtils.isEmpty(info.getType()) && info.getType().equalsIgnoreCase("COMMITTE")) {
                busiTpcd = "COMMITTE";
                mtngType = "";
            } else {
                busiTpcd = "MEETING";
                mtngType = null != info ? info.getType() : "";
            }
            String token = ToolsUtil.readToken();
            QMeetingList.Builder qMeetingListBuilder = new QMeetingList.Builder()
                    .withCurPage(curPage)
                    .withLimit(per_page)
                    .withToken(token)
                    .withType(2)
                    .withMtngType(mtngType)
                    .withBusiTpcd(busiTpcd);
            // withDeptId is called only in browse mode and only with a non-empty department id. In
            // every other case the builder gets no department.
            if (null != info){
                if (!TextUtils.isEmpty(info.getBusiness_mode())){
                    if (info.getBusiness_mode().equalsIgnoreCase("browse_mode")){
                        // 浏览模式下按部门筛选
                        if (!TextUtils.isEmpty(info.getDeptId())) {
                            qMeetingListBuilder.withDeptId(info.getDeptId());
                        }
                    }
                }
            }
            QMeetingList query = qMeetingListBuilder.build();
            mMeetingHistoryPresenter.loadMeetingHistoryData(query);
        }
    }

    /**
     * Detaches the cached root view from its container so that the next initViews can hand it to a
     * new parent. Android refuses to add a view that still has a parent.
     */
    @Override
    public void onDestroyView() {
        ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the presenter reference dropped, getData sends no further requests.
        mMeetingHistoryPresenter = null;
    }

    @Override
    public void onPutMeetingFinished(String msg) {
        // This view only lists history, so presenter callbacks for other operations show a fixed
        // "exception" toast. The update and delete results below show the message they receive
        // instead.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "exception");
    }

    @Override
    public void onMeetingDetailLoadFinished(MeetingDetailBean meetingBean) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "exception");
    }

    @Override
    public void onLoadMeetingHistoryFinished(MeetingInfoBeanPark newsBeanPark) {
        // Passes the server's total count to the paging listener.
        endlessRecyclerOnScrollListener.setAllItemCount(newsBeanPark.totalCount);

        // A first-page response replaces the list instead of appending to it. For example, 40
        // collected rows followed by a page-1 result of 20 leave 20 rows, not 60.
        if (newsBeanPark.currPage == 1) {
            resource_lists.clear();
        }
        resource_lists.addAll(newsBeanPark.list);
        // The rebuild runs through MyHandler on the main looper, so it happens on the UI thread
        // whichever thread delivered this callback. It is skipped if the fragment has already been
        // collected.
        handler.obtainMessage(MSG_UPDATE).sendToTarget();

    }

    @Override
    public void onLoadMeetingJoinFinished(MeetingBeanPark meetingBeanPark) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "exception");
    }

    @Override
    public void onUpdateActivityFinished(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }

    @Override
    public void onDeleteMeetingFinished(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }


    @Override
    public void showWaring(String resString) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), resString);
    }

    @Override
    public void startWaiting() {
        // The null checks cover callbacks that arrive before binding, or after the view has been
        // destroyed and unbound.
        if (null != mProgressBar) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if (null != mProgressBar) {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
