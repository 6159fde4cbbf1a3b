/*
 * Shows a paged list of meetings with pull-to-refresh, endless-scroll loading and a
 * confirm-to-cancel action on each row. Every request goes through getData, which builds a
 * QMeetingList from the InfoEntity argument and hands it to the presenter.
 * onLoadMeetingJoinFinished merges each page into resource_lists and posts MSG_UPDATE to
 * MyHandler, which rebuilds all adapter rows on the main looper through getDataModel. Cancelling
 * stores the tapped row index in mPosition, and onDeleteMeetingFinished later removes that index
 * from the list. onAttach must set activity before onCreate builds the handler, because the
 * handler takes the activity's main looper.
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
import android.support.v7.app.AlertDialog;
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
import cn.com.brirerel.party.arch.bean.QActivityComm;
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

public class MeetingJoinHolderFragment extends LazyFragment<InfoEntity> implements MeetingHoldContract.View {
    private static final String ARG_INFO_ENTITY = "arg_info_entity";

    /**
     * Created in onCreate and set to null in onDestroy; getData does nothing while it is null.
     */
    private MeetingHoldContract.Presenter mMeetingJoinPresenter;
    /**
     * Message code that MyHandler turns into an updateData call.
     */
    private static final int MSG_UPDATE = 100;

    @BindView(R.id.rv_meeting_join)
    RecyclerView mRvMeetingJoin;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    private Context mContext;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private RecyclerView.ItemDecoration mDividerItemDecoration;
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;

    private Activity activity;
    /**
     * Beans from every page loaded so far. Each one becomes one adapter row, in the same order, so
     * an adapter row index also indexes this list while the two are in step.
     */
    List<MeetingInfoBean> resource_lists = new ArrayList<>();
    private MyHandler handler;
    private View mRootView;
    private Unbinder unbinder;
    private InfoEntity info;
    /**
     * False only until the first onResume, so the first resume does not repeat the load that
     * initData already schedules.
     */
    private boolean noFirst;
    /**
     * Row index of the last cancel request; -1 until a cancel action is tapped.
     */
    private int mPosition = -1;

    /**
     * The entity goes into the arguments so initVariables can read it back. The title is set only
     * for a non-null entity.
     */
    public static MeetingJoinHolderFragment newInstance(InfoEntity param) {
        MeetingJoinHolderFragment fragment = new MeetingJoinHolderFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_INFO_ENTITY, param);
        fragment.setArguments(args);

        if (param != null) {
            fragment.setTitle(param.getTitle());
        }
        return fragment;
    }

    @Override
    public void setPresenter(MeetingHoldContract.Presenter presenter) {
        this.mMeetingJoinPresenter = presenter;
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {
    }

    /**
     * Rebuilds every row and redraws the whole list; MyHandler calls it on the main looper.
     */
    private void updateData() {
        List<DataModel> dataModel = getDataModel();
        mCommonRecyclerViewAdapter.setDataList(dataModel);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Each bean becomes a type-401 row, tagged browse_mode when the entity's business mode matches
     * ignoring case. An empty list yields one type-1001 row holding the no-data text. Example: 3
     * beans give 3 rows; 0 beans give 1 row.
     */
    private List<DataModel> getDataModel() {
        List<DataModel> dataModels = new ArrayList<>();
        if (resource_lists != null && resource_lists.size() > 0) {
            for (MeetingInfoBean bean : resource_lists) {
                DataModel.Builder builder = new DataModel.Builder().type(401).object(bean);
                if (info != null && !TextUtils.isEmpty(info.getBusiness_mode()) && info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
                    builder.mode("browse_mode");
                }
                dataModels.add(builder.builder());
            }
        } else {
            dataModels.add(new DataModel.Builder().type(1001).object(NewPartyApplication.getContext().getString(R.string.str_no_data)).builder());
        }
        return dataModels;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. This field must be set before onCreate,
        // because MyHandler's constructor reads its main looper.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        handler = new MyHandler(MeetingJoinHolderFragment.this);
        // Any presenter passed earlier through setPresenter is replaced here. Registering it as a
        // lifecycle observer lets it follow the fragment's lifecycle.
        mMeetingJoinPresenter = new MeetingHolderPresenter(this);
        getLifecycle().addObserver(mMeetingJoinPresenter);
    }

    @Override
    public void initVariables(Bundle bundle) {
        // info stays null when the key is absent, and every reader checks for null.
        info = bundle.getParcelable(ARG_INFO_ENTITY);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The root view is inflated once and reused when the view is recreated. ButterKnife is
        // still rebound each time, and onDestroyView detaches the root so it can be returned
        // again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_meeting_join_holder, group, false);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMeetingJoin.setLayoutManager(layoutManager);
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRvMeetingJoin.setAdapter(mCommonRecyclerViewAdapter);
        // With the same RecyclerView reused, the old decoration must be removed first or dividers
        // would stack on each view recreation.
        if (null != mDividerItemDecoration) {
            mRvMeetingJoin.removeItemDecoration(mDividerItemDecoration);
        }
        mDividerItemDecoration = new DividerItemDecoration(activity,
                1, 1f, new Rect(15, 0, 15, 0),
                "#F5F5F5", true);
        mRvMeetingJoin.addItemDecoration(mDividerItemDecoration);
        mCommonRecyclerViewAdapter.setOnResultCallback((code, msg) -> {
            // msg carries the row position as an Integer. The bean is read from the adapter row,
            // which stays on screen while a reload has emptied resource_lists.
            mPosition = (Integer) msg;
            MeetingInfoBean bean = (MeetingInfoBean) ((DataModel) mCommonRecyclerViewAdapter.getDataList().get(mPosition)).object;
            // 706: cancel the meeting after confirmation
            if (code == 706) {
                new AlertDialog.Builder(mContext)
                        .setTitle("提醒")
                        .setMessage("是否取消会议'" + bean.getMtngTopic() + "'?")
                        .setPositiveButton(mContext.getString(R.string.positive_button), (dialog, which) -> {
                            // The request carries the bean's lgcSn and the stored token; the
                            // presenter reports back through onDeleteMeetingFinished.
                            QActivityComm qActivityComm = new QActivityComm.Builder()
                                    .withLgnSn(bean.getLgcSn())
                                    .withToken(ToolsUtil.readToken()).build();
                            mMeetingJoinPresenter.deleteMeeting(qActivityComm);
                            dialog.dismiss();
                        }).setNegativeButton(mContext.getString(R.string.negative_button), (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
            }
        });
        // Removed for the same reason as the decoration: a second listener would fire onLoadMore
        // twice per scroll.
        if (null != endlessRecyclerOnScrollListener) {
            mRvMeetingJoin.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager,
                activity, mRvMeetingJoin, true) {
            @Override
            public void onLoadMore(int currentPage, int totlePage) {
                // The footer change is posted so the adapter is not modified inside the scroll
                // callback.
                mRvMeetingJoin.post(() -> {
                    mCommonRecyclerViewAdapter.addLoading();
                });
                getData(currentPage, totlePage);
            }

            @Override
            public void onLoadFinished(boolean isNoData) {
                mRvMeetingJoin.post(() -> {
                    mCommonRecyclerViewAdapter.removeLoading();
                    // The load-finished footer is added only when the listener reports no more
                    // data; otherwise only the spinner row goes.
                    if (isNoData)
                        mCommonRecyclerViewAdapter.addLoadFinished();
                });
            }

            @Override
            public void onLoadMoreError(String message) {
                mRvMeetingJoin.post(() -> mCommonRecyclerViewAdapter.removeLoading());
            }
        };
        endlessRecyclerOnScrollListener.displayPage = false;
        mRvMeetingJoin.addOnScrollListener(endlessRecyclerOnScrollListener);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    /**
     * The list is cleared at once, but the adapter keeps showing the old rows until the response
     * posts MSG_UPDATE. This is why the cancel callback reads beans from the adapter.
     */
    private void reFetchData() {
        endlessRecyclerOnScrollListener.resetCurrentPage();
        resource_lists.clear();
        getData(endlessRecyclerOnScrollListener.currentPage, 20);
    }

    /**
     * A type equal to COMMITTE, ignoring case, sends busiTpCd COMMITTE with an empty meeting type.
     * Any other type sends MEETING with the entity's type as the meeting type. Example: type
     * "committe" gives COMMITTE and ""; type "X" gives MEETING and "X". The department id is sent
     * only in browse_mode.
     */
    private void getData(int currentPage, int pageSize) {
        if (mMeetingJoinPresenter != null) {
            String busiTpCd = "";
            String mtngType = "";
            if (info != null && !TextUtils.isEmpty(info.getType()) && info.getType().equalsIgnoreCase("COMMITTE")) {
                busiTpCd = "COMMITTE";
            } else {
                busiTpCd = "MEETING";
                if (info != null) {
                    mtngType = info.getType();
                }
            }
            String token = ToolsUtil.readToken();
            QMeetingList.Builder builder = new QMeetingList.Builder().withCurPage(currentPage).withLimit(pageSize)
                    .withToken(token).withType(1).withMtngType(mtngType).withBusiTpcd(busiTpCd);
            if (info != null && !TextUtils.isEmpty(info.getBusiness_mode()) && info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
                if (!TextUtils.isEmpty(info.getDeptId())) {
                    builder.withDeptId(info.getDeptId());
                }
            }
            QMeetingList qMeetingList = builder.build();
            mMeetingJoinPresenter.loadMeetingJoinData(qMeetingList);
        }
    }


    @Override
    protected void initData() {
        // The first load runs 200 ms later through the main-looper handler.
        handler.postDelayed(this::reFetchData, 200);
    }

    @Override
    public void refreshData(InfoEntity param) {
    }

    @Override
    public void setActivityCallback(ActivityCallback callback) {
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is stopped at once instead of when the data arrives.
            mRefreshLayout.setRefreshing(false);
            reFetchData();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as returning from the detail screen, reload from page 1.
        if (noFirst) {
            reFetchData();
        } else {
            noFirst = true;
        }
    }

    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Only meeting rows (type 401) navigate; taps on the no-data row are ignored.
            DataModel dataModel = (DataModel) mCommonRecyclerViewAdapter.getDataList().get(position);
            if (dataModel.type == 401) {
                MeetingInfoBean meetingInfoBean = (MeetingInfoBean) dataModel.object;
                ActivityOptionsCompat options = Tools.createOptions(activity);
                ARouter.getInstance().build("/ui/meeting/detail")
                        .withString("BUSINESS_TYPE", "model_meeting_join")
                        .withSerializable("MEETINGINFOBEAN", meetingInfoBean)
                        .withParcelable("info_entity", info)
                        .withOptionsCompat(options)
                        .navigation();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    public void onDestroyView() {
        ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on getData is a no-op, so late scroll or refresh events send no request.
        mMeetingJoinPresenter = null;
    }

    @Override
    public void onPutMeetingFinished(String msg) {
        // These three callbacks only show a fixed toast text.
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "exception");
    }

    @Override
    public void onMeetingDetailLoadFinished(MeetingDetailBean meetingDetailBean) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "exception");
    }

    @Override
    public void onLoadMeetingHistoryFinished(MeetingInfoBeanPark meetingInfoBeanPark) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "exception");
    }

    @Override
    public void onLoadMeetingJoinFinished(MeetingBeanPark meetingInfoBeanPark) {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
        // The total count lets the scroll listener decide when paging has reached the end.
        endlessRecyclerOnScrollListener.setAllItemCount(meetingInfoBeanPark.getTotalCount());
        // A page-1 response replaces the list, so rows appended after the refresh cleared it are
        // discarded rather than duplicated.
        if (meetingInfoBeanPark.getCurrPage() == 1) {
            resource_lists.clear();
        }
        resource_lists.addAll(meetingInfoBeanPark.getList());
        // The adapter rebuild goes through the handler so updateData runs on the main looper.
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void onUpdateActivityFinished(String message) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
    }

    @Override
    public void onDeleteMeetingFinished(String message) {
        // mPosition is the adapter row that was tapped, so it indexes this list while rows and
        // beans line up. If the list is now empty, the single no-data row replaces everything and
        // needs a full redraw. Otherwise, example with 5 items and position 1: row 1 is removed
        // and rows 1 to 3 of the remaining 4 are rebound.
        resource_lists.remove(mPosition);
        List<DataModel> dataModel = getDataModel();
        mCommonRecyclerViewAdapter.setDataList(dataModel);
        if (resource_lists.isEmpty()) {
            mCommonRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        mCommonRecyclerViewAdapter.notifyItemRemoved(mPosition);
        mCommonRecyclerViewAdapter.notifyItemRangeChanged(mPosition, resource_lists.size() - mPosition);
    }

    @Override
    public void showWaring(String warning) {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), warning);
        // The rows are still rebuilt after a failure, so a reload that had cleared resource_lists
        // now shows the no-data row.
        handler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void endWaiting() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Holds the fragment weakly so a queued message does not keep it reachable; messages that
     * arrive after the fragment is collected are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<MeetingJoinHolderFragment> mWeakFragment;

        public MyHandler(MeetingJoinHolderFragment meetingJoinFragment) {
            super(meetingJoinFragment.activity.getMainLooper());
            mWeakFragment = new WeakReference<MeetingJoinHolderFragment>(meetingJoinFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final MeetingJoinHolderFragment meetingJoinFragment = mWeakFragment.get();
            if (meetingJoinFragment != null) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        meetingJoinFragment.updateData();
                        break;
                }
            }
        }
    }
}
