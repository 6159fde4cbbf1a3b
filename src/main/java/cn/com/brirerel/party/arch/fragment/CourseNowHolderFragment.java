/*
 * Shows a paged, pull-to-refresh list of course plans chosen by the InfoEntity passed in the
 * arguments, and lets the user delete them. A reload starts in initData: after a 200 ms delay it
 * resets paging and calls getData, which builds a query for the presenter. The presenter answers
 * through loadDataSuccess, which fills resource_list and posts MSG_UPDATE to MyHandler; the
 * handler then rebuilds the adapter rows with getDataModel on the main thread. Scrolling to the
 * end asks for further pages the same way. A delete records the row index in mPosition before the
 * presenter call, and deleteCourseSuccess later reads it back to drop that row.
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
import cn.com.brirerel.party.arch.bean.CoursePlanPark;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.QCoursePlanList;
import cn.com.brirerel.party.arch.contract.CoursePlanContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.CoursePlanPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/*
 * 当前课程
 */
public class CourseNowHolderFragment extends LazyFragment<InfoEntity> implements CoursePlanContract.View {
    /**
     * Set in onCreate from the host activity; used to build the cancel-confirmation dialog and to
     * read its button strings.
     */
    private Context mContext;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private RecyclerView.ItemDecoration mDividerDecoration;
    /**
     * Set in onAttach and cleared in onDetach; serves as the context for the layout manager,
     * adapter, divider, scroll listener and transition options.
     */
    private Activity activity;

    /**
     * Plans from every page loaded so far; getDataModel turns it into adapter rows, and it is
     * cleared on a reload or when page 1 arrives.
     */
    List<CoursePlan> resource_list = new ArrayList<>();

    /**
     * Adapter index of the row whose deletion is pending; deleteCourseSuccess reads it, so one
     * delete at a time keeps it matching the right row.
     */
    private int mPosition;
    /**
     * Kept across view recreation so the layout is inflated only once per fragment instance.
     */
    private View rootView;
    public static final int MSG_UPDATE = 0x100;
    CoursePlanContract.Presenter mPresenter;
    private MyHandler myHandler;
    /**
     * Holds the fragment weakly so queued messages do not keep it alive, and runs on the main
     * looper so updateData touches the adapter on the UI thread.
     */
    static class MyHandler extends Handler {
        WeakReference<CourseNowHolderFragment> mWeakFragment;

        MyHandler(CourseNowHolderFragment fragment) {
            // Requires an attached fragment; onCreate builds it after onAttach, so getContext is
            // non-null there.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the fragment has been collected the message is dropped.
            CourseNowHolderFragment fragment = mWeakFragment.get();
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        myHandler = new MyHandler(this);
        mPresenter = new CoursePlanPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops queued MSG_UPDATE messages and the delayed reload runnable so neither runs after
        // detach.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    public void setPresenter(CoursePlanContract.Presenter presenter) {
        // The replacement presenter is stored but not added as a lifecycle observer here, unlike
        // the one made in onCreate.
        this.mPresenter = presenter;
    }

    /**
     * Rebuilds every row from resource_list and redraws the whole list.
     */
    private void updateData() {
        List<DataModel> dataModel = getDataModel();
        commonRecyclerViewAdapter.setDataList(dataModel);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    @NonNull
    private List<DataModel> getDataModel() {
        String model = info.getModel();
        List<DataModel> dataModelList = new ArrayList<>();
        // An empty or null list yields exactly one placeholder row of type 1001 with the no-data
        // text.
        if (resource_list != null && resource_list.size() > 0) {
            for (CoursePlan cp : resource_list){
                String type = cp.getType().trim();
                if (TextUtils.isEmpty(type))
                    continue;
                boolean isOnLine = type.equals("ONLINE");
                boolean isOffLine = type.equals("OFFLINE");
                if (isOnLine){
                    final DataModel.Builder builder = new DataModel.Builder()
                            .type(421)
                            .object(cp)
                            .extra(model);
                    // The browse_mode flag is set only when the business mode equals browse_mode,
                    // ignoring case.
                    if (info != null && !TextUtils.isEmpty(info.getBusiness_mode())
                            && info.getBusiness_mode().equalsIgnoreCase("browse_mode")){
                        builder.mode("browse_mode");
                    }
                    dataModelList.add(builder.builder());
                } else if (isOffLine){
                    final DataModel.Builder builder = new DataModel.Builder()
                            .type(422)
                            .object(cp)
                            .extra(model);
                    if (info != null && !TextUtils.isEmpty(info.getBusiness_mode())
                            && info.getBusiness_mode().equalsIgnoreCase("browse_mode")){
                        builder.mode("browse_mode");
                    }
                    dataModelList.add(builder.builder());
                }
            }
        } else {
            dataModelList.add(new DataModel.Builder()
                    .type(1001)
                    .object(NewPartyApplication.getContext().getString(R.string.str_no_data))
                    .builder());
        }
        return dataModelList;
    }


    /**
     * Stores info in the arguments under the key initVariables reads back, and sets the title at
     * once when info is non-null.
     */
    public static CourseNowHolderFragment newInstance(InfoEntity info) {
        CourseNowHolderFragment courseNowHolderFragment = new CourseNowHolderFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_info_entity", info);
        courseNowHolderFragment.setArguments(args);
        if (info != null) {
            courseNowHolderFragment.setTitle(info.getTitle());
        }
        return courseNowHolderFragment;
    }

    @Override
    public void initVariables(Bundle bundle) {
        info = bundle.getParcelable("arg_info_entity");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflation is skipped on reuse; views are looked up again and initCommonUI rebuilds
        // the adapter on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_common_holder, container, false);
        }
        progressBar = rootView.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initCommonUI();
        return rootView;
    }

    /**
     * Deletes without confirmation; the position is saved first so deleteCourseSuccess can find
     * the row again.
     */
    private void deleteItem2Net(int position) {
        final DataModel dataModel = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
        CoursePlan cp = (CoursePlan) (dataModel.object);
        mPosition = position;
        mPresenter.deleteCourse(cp.getLgcSn());
    }

    private void initCommonUI() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnClickCallback(myOnClickCallback);
        // The callback's object is the adapter position. Only result 316 opens the dialog, and the
        // plan is looked up before the dialog is shown, so the topic in the message is that of the
        // tapped row.
        commonRecyclerViewAdapter.setOnResultCallback((result, object) -> {
            mPosition = (int) object;
            final CoursePlan cp = (CoursePlan) ((DataModel) commonRecyclerViewAdapter.getDataList().get(mPosition)).object;
            if (result == 316) {
                new AlertDialog.Builder(mContext)
                        .setTitle("提醒")
                        .setMessage("是否取消课程'" + cp.getMtngTopic() + "'?")
                        .setPositiveButton(mContext.getString(R.string.positive_button), (dialog, which) -> {
                            mPresenter.deleteCourse(cp.getLgcSn());
                            dialog.dismiss();
                        }).setNegativeButton(mContext.getString(R.string.negative_button), (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
            }
        });
        // Removing the previous decoration and scroll listener keeps them from stacking when
        // initCommonUI runs again on the reused view.
        if (mDividerDecoration != null) {
            recyclerView.removeItemDecoration(mDividerDecoration);
        }
        mDividerDecoration = new DividerItemDecoration(
                activity, 1, 1,
                new Rect(15, 0, 15, 0), "#F5F5F5", true);
        recyclerView.addItemDecoration(mDividerDecoration);
        if (endlessRecyclerOnScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        // Each callback changes the adapter inside a posted runnable, outside the scroll callback;
        // onLoadMore shows a loading row and then requests the page it is given.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager, activity, recyclerView, true) {
            @Override
            public void onLoadMore(final int currentPage, int pageSize) {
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
                //待数据加载完成后（可能是1页、2页、...、n页，直到全部加载完毕）再添加footView
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        if (addFoot) {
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
     * The model picks the query type, ignoring case: model_course_now gives 1,
     * model_course_history gives 2, anything else 0. For example, MODEL_COURSE_NOW gives 1.
     * Nothing is sent when info is null or its model is empty.
     */
    private void getData(int currentPage, int pageSize) {
        if (info != null && !TextUtils.isEmpty(info.getModel())) {
            int type = 0;
            if (info.getModel().equalsIgnoreCase("model_course_now")) {
                type = 1;
            } else if (info.getModel().equalsIgnoreCase("model_course_history")) {
                type = 2;
            }
            QCoursePlanList.Builder builder = new QCoursePlanList.Builder()
                    .withType(type)
                    .withCurPage(currentPage)
                    .withLimit(pageSize);
            // A department filter is added only in browse_mode and only when a department id is
            // present.
            if (!TextUtils.isEmpty(info.getBusiness_mode())
                    && info.getBusiness_mode().equalsIgnoreCase("browse_mode")
                    && !TextUtils.isEmpty(info.getDeptId())) {
                builder.withDeptId(info.getDeptId());
            }
            QCoursePlanList resource = builder.build();
            mPresenter.loadData(resource);
        }
    }

    /**
     * Rows of type 421 open the online detail screen and 422 the offline one, both with the plan
     * and entity; rows whose object is not a CoursePlan, such as the no-data placeholder string,
     * are only logged.
     */
    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DataModel data = (DataModel) commonRecyclerViewAdapter.getDataList().get(position);
            ActivityOptionsCompat compat = Tools.createOptions(activity);
            if (data.object instanceof CoursePlan) {
                CoursePlan coursePlan = (CoursePlan) data.object;
                if (data.type == 421) {
                    Postcard postcard = ARouter.getInstance().build("/ui/course/detail/online")
                            .withSerializable("COURSEPLAN", coursePlan)
                            .withParcelable("info_entity", info)
                            .withOptionsCompat(compat);
                    postcard.navigation();
                } else if (data.type == 422) {
                    ARouter.getInstance().build("/ui/offline/course/detail")
                            .withOptionsCompat(compat)
                            .withSerializable("COURSEPLAN", coursePlan)
                            .withString("BUSINESS_TYPE", "model_offline_course_now")
                            .withParcelable("info_entity", info)
                            .navigation();
                }
            } else {
                LogUtils.e(data.object.toString() + "data.object");
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    private OnClickCallback myOnClickCallback = new OnClickCallback() {
        @Override
        public void onClick(int id, int position) {
            // Only the delete icon is handled; other ids are ignored.
            if (id == R.id.iv_course_delete) {
                deleteItem2Net(position);
            }
        }
    };

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        // A pull of 100 pixels is needed to trigger a refresh.
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The swipe spinner is stopped at once; the reload itself runs through initData.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    @Override
    protected void initData() {
        // Skips the reload with a warning when isPrepared reports the fragment is not ready.
        if (!isPrepared()) {
            Log.w("initData", "目标已被回收");
            return;
        }
        //延迟200毫秒后从第一页重新加载
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Paging is reset and the list cleared before the request, so the first page
                // replaces old data; pages hold 20 plans.
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200);
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void refreshData(InfoEntity info) {
        // A null entity is ignored. The arguments are updated so a recreated fragment reads the
        // new entity; a hidden fragment only sets the force-load flag and reloads later.
        if (info != null) {
            this.info = info;
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.putParcelable("arg_info_entity", this.info);
            }
            if (isFragmentVisible()) {
                initData();
            } else {
                setForceLoad(true);
            }
        }
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    @Override
    public void loadDataSuccess(CoursePlanPark coursePlanPark) {
        /*totalCount*/
        endlessRecyclerOnScrollListener.setAllItemCount(coursePlanPark.totalCount);
        // Page 1 replaces the list, as after a refresh; later pages are appended.
        if (coursePlanPark.currPage == 1) {
            resource_list.clear();
        }
        resource_list.addAll(coursePlanPark.list);
        // The row rebuild is posted to the main-thread handler instead of being done here.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();

    }

    @Override
    public void deleteCourseSuccess(String lsnSn) {
        /*删除本列表中的课程*/
        resource_list.remove((CoursePlan) ((DataModel) commonRecyclerViewAdapter.getDataList().get(mPosition)).object);
        List<DataModel> dataModel = getDataModel();
        commonRecyclerViewAdapter.setDataList(dataModel);
        if (resource_list.isEmpty()) {
            commonRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        commonRecyclerViewAdapter.notifyItemRemoved(mPosition);
        commonRecyclerViewAdapter.notifyItemRangeChanged(mPosition, dataModel.size() - mPosition);
    }

    /**
     * Looks up rows by course serial in the adapter's own list, removes matches from it directly
     * and reports the last matched index as removed; every row must hold a CoursePlan for the
     * casts to succeed.
     */
    private synchronized void deleteItem2Local(String headSn) {
        int playIndex = -1;
        List dataList = commonRecyclerViewAdapter.getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            if (((CoursePlan) (((DataModel) dataList.get(i)).object)).getLgcSn().equals(headSn)) {
                dataList.remove(i);/*本地删除*/
                playIndex = i;
            }
        }
        if (playIndex != -1) {
            commonRecyclerViewAdapter.notifyItemRemoved(playIndex);
        }
    }

    @Override
    public void showWaring(String msg) {
        // Hides the progress bar, shows the message, then posts MSG_UPDATE so the list is redrawn
        // from what is already loaded, the placeholder row if nothing is.
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    /**
     * Set from the arguments in initVariables or by refreshData; supplies the model, business mode
     * and department id for queries and rows.
     */
    InfoEntity info;
    /**
     * Bound in initViews; until then it is null, which the waiting methods check for.
     */
    ProgressBar progressBar;


    @Override
    public void startWaiting() {
        // The null check covers calls that arrive before initViews has bound the bar.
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
