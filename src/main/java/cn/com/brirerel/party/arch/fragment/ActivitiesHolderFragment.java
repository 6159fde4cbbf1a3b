/*
 * Shows a paged, pull-to-refresh list of activity entries for one InfoEntity. It loads pages
 * through a presenter and renders them as DataModel rows in a CommonRecyclerViewAdapter. initData
 * waits 200 ms on the handler, resets paging and has getData ask the presenter for the first page.
 * onActivitiesLoadFinished then merges the reply into resource_list and posts MSG_UPDATE, so
 * updateData rebuilds the adapter rows on the main looper. Scrolling to the end requests further
 * pages the same way, and deletion runs from a confirm dialog through the presenter, with
 * mPosition and resource_list shared between the callbacks.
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.com.brirerel.party.arch.bean.ActivitiesBean;
import cn.com.brirerel.party.arch.bean.ActivitiesBeanPark;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.QActivityComm;
import cn.com.brirerel.party.arch.bean.QActivityList;
import cn.com.brirerel.party.arch.contract.ActivitiesHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.ActivitiesHolderPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.Callback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.SysDialogUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.brirerel.party.view.SwipeMenuRecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ActivitiesHolderFragment extends LazyFragment<InfoEntity> implements ActivitiesHolderContract.View {

    /**
     * Message code that the handler maps to updateData; both a finished load and a warning send
     * it.
     */
    public static final int MSG_UPDATE = 256;
    private Context mContext;
    private View rootView;
    InfoEntity info;
    private Activity activity;
    private int mPosition;
    /**
     * Bound to the main looper; created in onCreate and emptied in onDetach so no queued reload or
     * update runs afterwards.
     */
    private MyHandler myHandler;

    /**
     * Created in onCreate and registered as a lifecycle observer; setPresenter can replace it
     * later.
     */
    ActivitiesHolderContract.Presenter mPresenter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    /**
     * All items from every page loaded so far. A page-1 reply replaces it and later pages append.
     * Adapter row positions match the indexes here, which onDeleteActivityFinished relies on.
     */
    List<ActivitiesBean> resource_list = new ArrayList<>();

    ProgressBar progressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; the reference feeds the layout manager, the
        // adapter, dialogs and navigation, and is cleared in onDetach.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // MyHandler reads getContext() and throws if it is null, which cannot happen here because
        // onCreate runs after onAttach.
        myHandler = new MyHandler(this);
        mPresenter = new ActivitiesHolderPresenter(this);
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the delayed initData runnable and any pending MSG_UPDATE before the host
        // reference is dropped.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    public void setPresenter(ActivitiesHolderContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void updateData() {
        // Rebuilds every row from resource_list rather than patching single rows, then refreshes
        // the whole adapter.
        List<DataModel> dataModels = getDataModel();
        commonRecyclerViewAdapter.setDataList(dataModels);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    @NonNull
    private List<DataModel> getDataModel() {
        String model = info.getModel();

        // Each bean becomes a type-180 row that carries the bean and the model string; for
        // example, three beans give three type-180 rows.
        List<DataModel> dataModels = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (ActivitiesBean activitiesBean : resource_list) {
                DataModel.Builder builder = new DataModel.Builder()
                        .type(180)
                        .object(activitiesBean)
                        .extra(model);
                // Compared without case, so any casing of browse_mode also marks the row with that
                // mode.
                if (info != null && !TextUtils.isEmpty(info.getBusiness_mode())) {
                    if (info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
                        builder.mode("browse_mode");
                    }
                }
                dataModels.add(builder.builder());
            }
        } else {
            // An empty list becomes one type-1001 row holding the no-data text, read from the
            // application context so it works after onDetach.
            dataModels.add(new DataModel.Builder().type(1001).object(NewPartyApplication.getContext().getString(R.string.str_no_data)).builder());
        }
        return dataModels;
    }

    /**
     * Stores the entity under the same key that initVariables reads back; the title is set only
     * for a non-null entity.
     */
    public static ActivitiesHolderFragment newInstance(InfoEntity entity) {
        ActivitiesHolderFragment fragment = new ActivitiesHolderFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_info_entity", entity);
        fragment.setArguments(args);
        if (entity != null) {
            String title = entity.getTitle();
            fragment.setTitle(title);
        }
        return fragment;
    }

    @Override
    public void initVariables(Bundle args) {
        // info can still be null here, which getData checks before every request.
        info = args.getParcelable("arg_info_entity");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once and then reused, while the child views below are looked up again each
        // time this runs.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_activies_holder, container, false);
        progressBar = rootView.findViewById(R.id.progress_bar);
        //refresh
        mSwipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        initRefreshLayout();

        //初始化自定义视图
        initCommonUI();
        return rootView;
    }

    private void initCommonUI() {
        SwipeMenuRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        //delete
        commonRecyclerViewAdapter.setOnResultCallback(onResultCallback);

        // Here the callback object is the row position, kept in mPosition so that
        // onDeleteActivityFinished can later remove that row. Type 606 asks for confirmation, then
        // sends the bean's LgcSn and the stored token to mPresenter.deleteActivity.
        commonRecyclerViewAdapter.setOnResultCallback((int type, Object object) -> {
            mPosition = (int) object;
            ActivitiesBean bean = (ActivitiesBean) ((DataModel) commonRecyclerViewAdapter.getDataList().get(mPosition)).object;
            switch (type) {
                case 606:
                    new AlertDialog.Builder(mContext)
                            .setTitle("提醒")
                            .setMessage("是否取消主题党日'" + bean.getMtngTopic() + "'?")
                            .setPositiveButton(mContext.getString(R.string.positive_button), (dialog, which) -> {
                                QActivityComm qActivityComm = new QActivityComm.Builder()
                                        .withLgnSn(bean.getLgcSn())
                                        .withToken(ToolsUtil.readToken())
                                        .build();
                                mPresenter.deleteActivity(qActivityComm);
                                dialog.dismiss();
                            }).setNegativeButton(mContext.getString(R.string.negative_button), (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                    break;
            }
        });


        // On the first call a divider is added; on later calls with the same view only the old
        // scroll listener is removed, so dividers do not pile up.
        if (endlessRecyclerOnScrollListener == null) {
            recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, 1.0F, new Rect(15, 0, 15, 0), "#F5F5F5", false));
        } else {
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }

        //加载更多
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager, activity, recyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int limit) {
                // The footer change is posted to the recycler view so it runs after the current
                // scroll pass instead of inside it.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                // Requests the listener's current page directly; the reply arrives later through
                // onActivitiesLoadFinished.
                getData(currentPage, limit);
            }

            @Override
            public void onLoadFinished(boolean setHasNextData) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        // 最后一页
                        if (setHasNextData) {
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String errMsg) {

                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // On error only the loading footer is removed; no message is added to the
                        // list.
                        commonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        endlessRecyclerOnScrollListener.displayPage = false;
        //绑定监听器
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    private void getData(int page, int limit) {
        String token = ToolsUtil.readToken();
        // Returns silently, with no request and no message, when info, the model, the token or the
        // presenter is missing.
        if (info == null) {
            return;
        }
        if (TextUtils.isEmpty(info.getModel()) || TextUtils.isEmpty(token) || mPresenter == null) {
            return;
        }
        // Maps the model to a list type: current gives 1, history gives 2 and any other model
        // gives 0, all compared without case.
        int type = 0;
        final String model = info.getModel();
        if (model.equalsIgnoreCase("model_activices_current")) {
            type = 1;
        } else if (model.equalsIgnoreCase("model_activices_history")) {
            type = 2;
        }
        QActivityList.Builder builder = new QActivityList.Builder()
                .withCurPage(page)
                .withLimit(limit)
                .withToken(token)
                .withType(type);

        // The department filter is sent only in browse_mode and only when a department id is
        // present.
        if (!TextUtils.isEmpty(info.getBusiness_mode())) {
            if (info.getBusiness_mode().equalsIgnoreCase("browse_mode")) {
                if (!TextUtils.isEmpty(info.getDeptId())) {
                    builder.withDeptId(info.getDeptId());
                }
            }
        }
        // This file shows no caller-side check that a request is already in flight, so a refresh
        // during a scroll load issues two requests.
        QActivityList qActivityList = builder.build();
        mPresenter.activitiesLoad(qActivityList);
    }

    private void initRefreshLayout() {

        //设置加载动画颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);

        //设置触发刷新距离
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    @Override
    protected void initData() {
        // If the fragment is not prepared, the reload is skipped and only a warning is logged.
        if (!isPrepared()) {
            Log.w("initData", "目标已被回收");
            return;
        }
        // Delayed by 200 ms through myHandler, so onDetach can cancel it. It resets the listener
        // to its first page, empties the list and requests that page with a limit of 20.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200);
    }

    @Override
    public void refreshData(InfoEntity info) {

        // A null entity is ignored. A new one is also written back into the arguments, so
        // initVariables sees it if the arguments are read again.
        if (info != null) {
            this.info = info;
            Bundle args = getArguments();
            if (args != null) {
                args.putParcelable("arg_info_entity", info);
            }
            // Reloads at once when visible; otherwise it only flags a forced load through
            // LazyFragment.
            if (isFragmentVisible()) {
                initData();
            } else {
                setForceLoad(true);
            }
        }
    }

    @Override
    public void onActivitiesLoadFinished(ActivitiesBeanPark activitiesBeanPark) {
        // The total count reaches the scroll listener before merging, which lets it decide whether
        // more pages remain.
        endlessRecyclerOnScrollListener.setAllItemCount(activitiesBeanPark.totalCount);
        // Page 1 replaces the list, for example after a refresh; page 2 and later append, so 20
        // items plus a second page of 20 gives 40.
        if (activitiesBeanPark.currPage == 1) {
            resource_list.clear();
        }
        resource_list.addAll(activitiesBeanPark.list);
        // The update goes through the handler so the adapter is always touched on the main looper,
        // whatever thread the presenter replies on.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void onActivitiesDeleteFinished(String message) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
        // After a delete reported here, the list reloads from the first page instead of removing a
        // single row.
        initData();
    }

    @Override
    public void showWaring(String waring) {
        // Besides the toast, a warning still posts MSG_UPDATE, so the rows are rebuilt from the
        // current list; an empty list shows the no-data row.
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), waring);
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

    @Override
    protected void setDefaultFragmentTitle(String title) {
    }

    @Override
    public void onDeleteActivityFinished(String res) {
        // Removes the entry at the position saved by the type-606 callback, then rebuilds the
        // adapter rows from what remains.
        resource_list.remove(mPosition);
        List<DataModel> dataModels = getDataModel();
        commonRecyclerViewAdapter.setDataList(dataModels);
        // When nothing remains, the single no-data row replaces everything, so a full refresh is
        // used instead of a removal animation.
        if (resource_list.isEmpty()) {
            commonRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        commonRecyclerViewAdapter.notifyItemRemoved(mPosition);
        // Rebinds the rows after the removed one; for example, deleting index 1 leaves 4 of 5
        // items, giving a range that starts at 1 with a count of 3.
        commonRecyclerViewAdapter.notifyItemRangeChanged(mPosition, resource_list.size() - mPosition);
    }

    /**
     * Scans the adapter's own row list for beans whose LgcSn equals the key, removes them in
     * place, and announces the last index that matched.
     */
    private synchronized void deleteItem2Local(String key) {
        List<?> dataModels = commonRecyclerViewAdapter.getDataList();
        int index = -1;
        for (int i = 0; i < dataModels.size(); i++) {
            DataModel model = (DataModel) dataModels.get(i);
            if (model.object instanceof ActivitiesBean) {
                if (((ActivitiesBean) model.object).getLgcSn().equals(key)) {
                    dataModels.remove(i);
                    index = i;
                }
            }
        }
        if (index != -1) {
            commonRecyclerViewAdapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    @Override
    public void onGetActivitiesDetailFinished(ActivitiesDetailBean activitiesDetailBean) {

    }

    @Override
    public void onPublishActivityFinished(String res) {

    }

    @Override
    public void onUpdateActivityFinished(String res) {
    }


    OnResultCallback onResultCallback = new OnResultCallback() {

        @Override
        public void onResultBack(int type, Object object) {
            // In this callback the object is the bean itself, not a position. Type 218 confirms,
            // then calls activitiesDelete with its LgcSn, and the cancel action does nothing.
            final ActivitiesBean activitiesBean = (ActivitiesBean) object;
            switch (type) {
                case 218:
                    SysDialogUtil.showDialog(activity, "提示", "是否取消活动'" + activitiesBean.getMtngTopic() + "'?", new Callback() {
                        @Override
                        public void callback() {
                            if (mPresenter != null) {
                                mPresenter.activitiesDelete(activitiesBean.getLgcSn());
                            }
                        }
                    }, new Callback() {
                        @Override
                        public void callback() {

                        }
                    }, true);
                    break;
            }
        }
    };

    //设置回调监听
    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            // The position indexes the adapter rows. Only type-180 rows that hold an
            // ActivitiesBean open the detail route, so the no-data row does nothing.
            DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(postion);
            if (dataModel.type == 180) {
                if (dataModel.object instanceof ActivitiesBean) {
                    ActivityOptionsCompat optionsCompat = Tools.createOptions(activity);
                    ActivitiesBean activitiesBean = (ActivitiesBean) dataModel.object;
                    final String model = info.getModel();

                    // Passes the bean, the model string and the whole InfoEntity to the detail
                    // screen with a transition built from the activity.
                    ARouter.getInstance()
                            .build("/ui/activities/detail")
                            .withSerializable("ACTIVITIESBEAN", activitiesBean)
                            .withString("BUSINESS_TYPE", model)
                            .withParcelable("info_entity", info)
                            .withOptionsCompat(optionsCompat)
                            .navigation();
                }
            }
        }

        @Override
        public void onItemLongClick(View view, int postion) {

        }

    };

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            // The swipe spinner stops at once; load progress is shown by progressBar through
            // startWaiting and endWaiting.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    /**
     * Holds the fragment only weakly, so queued messages do not keep it alive; once it is
     * collected, messages are ignored.
     */
    static class MyHandler extends Handler {

        WeakReference<ActivitiesHolderFragment> mWeakFragment;

        MyHandler(ActivitiesHolderFragment fragment) {
            // Uses the main looper so that handleMessage, and therefore updateData, runs on the UI
            // thread.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ActivitiesHolderFragment fragment = mWeakFragment.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case MSG_UPDATE:
                    fragment.updateData();
                    break;
            }
        }

    }
}
