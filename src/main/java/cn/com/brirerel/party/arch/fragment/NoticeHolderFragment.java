/*
 * Shows a paged, pull-to-refresh list of notices filtered by read state, and opens a detail screen
 * chosen by each notice's business type. A load starts in initData, either lazily or from a
 * refresh. It resets the scroll listener's page and clears resource_list, then getData turns the
 * entity's model into a read flag and asks the presenter for a page. Results arrive through
 * onNoticeLoadFinished or showWaring. Both change resource_list and post MSG_UPDATE to MyHandler,
 * which rebuilds the adapter rows on the main looper. Scrolling to the end calls onLoadMore, which
 * shows a loading row and fetches the next page. The activity field is set in onAttach and cleared
 * in onDetach, and it decides whether queued updates still run.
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
import cn.com.brirerel.party.arch.bean.CoursePlan;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.NoticeBean;
import cn.com.brirerel.party.arch.bean.NoticeBeanPark;
import cn.com.brirerel.party.arch.contract.NoticeHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.NoticeHolderPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NoticeHolderFragment extends LazyFragment<InfoEntity> implements NoticeHolderContract.View {
    /**
     * Set in onAttach and cleared in onDetach; MyHandler drops updates while this is null.
     */
    private Activity activity;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    InfoEntity info;
    NoticeHolderContract.Presenter mPresenter;
    private MyHandler myHandler;
    /**
     * Holds every page loaded so far. It is cleared on a first page, on a refresh and on an error.
     */
    List<NoticeBean> resource_list = new ArrayList<>();
    public static final int MSG_UPDATE = 256;
    private RecyclerView mRecyclerView;
    /**
     * Also acts as a first-build flag in initCommonUI: null means the divider has not been added
     * yet.
     */
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    ProgressBar progressBar;
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context would fail this cast.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after onAttach, because the MyHandler constructor requires getContext() to be
        // non-null.
        myHandler = new MyHandler(this);
        mPresenter = new NoticeHolderPresenter(this);

        // Registers the presenter as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void setPresenter(NoticeHolderContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Static and holding only a weak reference, so queued messages and delayed runnables do not
     * keep the fragment reachable.
     */
    static class MyHandler extends Handler {
        WeakReference<NoticeHolderFragment> mWeakFragment;

        MyHandler(NoticeHolderFragment fragment) {
            // Bound to the main looper, so handleMessage and posted runnables run on the UI
            // thread, where the adapter may be changed.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NoticeHolderFragment fragment = mWeakFragment.get();

            // Skips work once the fragment has been collected or detached. The no-data branch of
            // updateData also needs activity to be non-null.
            if (null == fragment || fragment.activity == null) {
                return;
            }
            if (msg.what == MSG_UPDATE) {
                fragment.updateData();
            }
        }
    }

    /**
     * Builds one type-110 row per notice. An empty list gives a single type-1001 row holding the
     * no-data string. For example, 3 notices give 3 rows and 0 notices give 1 placeholder row. The
     * whole adapter list is then replaced and redrawn.
     */
    private void updateData() {
        List<DataModel> data = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (NoticeBean classBean : resource_list) {
                DataModel m = new DataModel.Builder()
                        .type(110)
                        .object(classBean).builder();
                data.add(m);
            }
        } else {
            data.add(new DataModel.Builder().type(1001)
                    .object(activity.getString(R.string.str_no_data))
                    .builder());
        }
        this.commonRecyclerViewAdapter.setDataList(data);
        this.commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the entity under the same key that initVariables reads back. The title is set only
     * for a non-null entity.
     */
    public static NoticeHolderFragment newInstance(InfoEntity param1) {
        NoticeHolderFragment fragment = new NoticeHolderFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_info_entity", param1);
        fragment.setArguments(args);
        if (param1 != null) {
            fragment.setTitle(param1.getTitle());
        }
        return fragment;
    }

    @Override
    public void initVariables(Bundle rootBundle) {
        this.info = rootBundle.getParcelable("arg_info_entity");
    }

    @Override
    protected View initViews(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused when the view is recreated. Child views are still looked up
        // again, and the adapter and scroll listener are built fresh each time.
        if (rootView == null) {
            rootView = mInflater.inflate(R.layout.fragment_notice_holder, container, false);
        }
        progressBar = rootView.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initCommonUI();
        return rootView;
    }

    private void initCommonUI() {
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        mRecyclerView.setAdapter(commonRecyclerViewAdapter);

        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        // The RecyclerView comes from the kept rootView, so its divider survives rebuilds. Later
        // builds skip adding another divider and only detach the old scroll listener, so a single
        // listener pages the list.
        if (endlessRecyclerOnScrollListener == null) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(activity,
                    1, 1.0f,
                    new Rect(15, 0, 15, 0), "#F5F5F5", true));
        } else {
            mRecyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }

        //绑定滑动监听
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager,activity,mRecyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                // The loading row is added through post, so the adapter changes outside the scroll
                // callback. The fetch itself is started right away.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(final boolean addFoot) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        if (addFoot)
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                    }
                });

            }

            @Override
            public void onLoadMoreError(String error_message) {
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

    /**
     * Runs after 200 ms on the main handler. The model "model_notice_unread" gives flag "0",
     * "model_notice_read" gives "1" and "model_notice_all" gives null. Any other model keeps "0".
     * Both info and its model must be non-null here.
     */
    private void getData(final int currentPage, final int pageSize) {
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String curModle = info.getModel();
                String readFlag = "0";
                if (curModle.equalsIgnoreCase("model_notice_unread")) {
                    readFlag = "0";
                } else if (curModle.equalsIgnoreCase("model_notice_read")) {
                    readFlag = "1";
                } else if (curModle.equalsIgnoreCase("model_notice_all")) {
                    readFlag = null;
                }
                mPresenter.getNoticeLists(readFlag, currentPage, pageSize);
            }
        }, 200);
    }

    /**
     * Only type-110 rows react, so the no-data placeholder and loading rows are ignored. A notice
     * with an empty business type does nothing. Any other type clears notices first, even one that
     * matches no branch below.
     */
    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {

            DataModel model = commonRecyclerViewAdapter.getDataList().get(pos);
            switch (model.type) {
                case 110:
                    NoticeBean bean = (NoticeBean) model.object;
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getBusiTpcd())) {
                            ToolsUtil.clearNotice();
                            // MEETING and COMMITTE open the same meeting detail route with the
                            // same business type.
                            if (bean.getBusiTpcd().equalsIgnoreCase("MEETING")) {
                                ARouter.getInstance()
                                        .build("/ui/meeting/detail")
                                        .withSerializable("NOTICEBEAN", bean)
                                        .withString("BUSINESS_TYPE", "model_meeting_notice")
                                        .navigation();
                            } else if (bean.getBusiTpcd().equalsIgnoreCase("ACTIVITY")) {
                                ARouter.getInstance()
                                        .build("/ui/activities/detail")
                                        .withSerializable("NOTICEBEAN", bean)
                                        .withString("BUSINESS_TYPE", "model_activices_notice")
                                        .navigation();
                            } else if (bean.getBusiTpcd().equalsIgnoreCase("ONLINE")) {
                                // Course routes get a new CoursePlan that carries only the
                                // notice's lgcSn. Only the online route also passes transition
                                // options built from the activity.
                                CoursePlan coursePlan = new CoursePlan();
                                coursePlan.setLgcSn(bean.getLgcSn());
                                ActivityOptionsCompat options = Tools.createOptions(activity);
                                ARouter.getInstance()
                                        .build("/ui/course/detail/online")
                                        .withSerializable("COURSEPLAN", coursePlan)
                                        .withOptionsCompat(options)
                                        .navigation();

                            } else if (bean.getBusiTpcd().equalsIgnoreCase("OFFLINE")) {
                                CoursePlan coursePlan = new CoursePlan();
                                coursePlan.setLgcSn(bean.getLgcSn());
                                ARouter.getInstance()
                                        .build("/ui/offline/course/detail")
                                        .withSerializable("COURSEPLAN", coursePlan)
                                        .withString("BUSINESS_TYPE", "model_offline_course_notice")
                                        .navigation();
                            } else if (bean.getBusiTpcd().equalsIgnoreCase("TASK")) {
                                // A TASK notice without an lgcSn is not opened.
                                if (!TextUtils.isEmpty(bean.getLgcSn())){
                                    ARouter.getInstance().build("/ui/task/my/detail")
                                            .withString("LGCSN",bean.getLgcSn())
                                            .withString("CLASS_TAG", "task_record_create")
                                            .navigation();
                                }
                            } else if (bean.getBusiTpcd().equalsIgnoreCase("COMMITTE")) {
                                ARouter.getInstance()
                                        .build("/ui/meeting/detail")
                                        .withSerializable("NOTICEBEAN", bean)
                                        .withString("BUSINESS_TYPE", "model_meeting_notice")
                                        .navigation();
                            } else if (bean.getBusiTpcd().equalsIgnoreCase("NOTICE")) {
                                ARouter.getInstance()
                                        .build("/ui/notice/detail")
                                        .withSerializable("NOTICEBEAN", bean)
                                        .navigation();
                            }
                        }
                    }
                    break;


            }
        }

        @Override
        public void onItemLongClick(View v, int pos) {

        }
    };
    /**
     * The listener reloads through initData. The color scheme is set twice with the same value.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }


    @Override
    protected void initData() {
        // Skips loading when isPrepared() reports false.
        if (!isPrepared()) {
            Log.w("initData", "目标已被回收");
            return;
        }
        // The reset happens 200 ms later, and getData adds another 200 ms. A fresh load therefore
        // asks for the reset page, with size 20, about 400 ms after this call.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200);

        // Runs right away on every initData, not after the delay.
        NewPartyApplication.loadGlobalParams();

    }

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is hidden at once; progress during the load is left to
            // startWaiting and endWaiting.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };


    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the "model_notice_all" list reloads on every resume, and it requires a non-null
        // model.
        if (info != null) {
            String modle = info.getModel();
            if (modle.equalsIgnoreCase("model_notice_all")) {
                refreshData(info);
            }
        }
    }

    /**
     * A null entity is ignored. Otherwise the entity is written back into the arguments, so
     * initVariables sees the new one. A visible fragment reloads now; a hidden one is marked for a
     * forced load through setForceLoad.
     */
    @Override
    public void refreshData(InfoEntity entity) {
        if (entity != null) {
            this.info = entity;
            Bundle arguments = NoticeHolderFragment.this.getArguments();
            if (arguments != null) {
                arguments.putParcelable("arg_info_entity", this.info);
            }
            if (isFragmentVisible()) {
                this.initData();
            } else {
                this.setForceLoad(true);
            }
        }
    }

    @Override
    public void onNoticeLoadFinished(NoticeBeanPark coursePark) {
        // The total count goes to the scroll listener. Page 1 replaces the list and later pages
        // append; for example, pages 1 and 2 of 20 items give 40 rows. The rebuild is sent as a
        // message, so it runs on the main looper and is skipped after detach.
        endlessRecyclerOnScrollListener.setAllItemCount(coursePark.totalCount);
        if (coursePark.currPage == 1) {
            resource_list.clear();
        }
        resource_list.addAll(coursePark.list);
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void showWaring(String msg) {
        // Clearing the list makes the next update show the single no-data row in place of stale
        // notices.
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // progressBar is null until initViews has run, so both waiting methods check it first.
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


}
