/*
 * Shows a paged, pull-to-refresh list of courseware that the user can tick, and on confirm returns
 * the ticked items to the host activity as a result. Loading goes through the presenter: initData
 * restarts from page one, scrolling requests further pages, and the presenter callbacks fill
 * resource_list and post MSG_UPDATE so that updateData rebuilds the adapter rows on the main
 * looper. Items chosen earlier arrive in the arguments as a CourseWareBeanPark and are marked
 * again, matched by LgcSn, on every rebuild. The adapter reports ticks and unticks through result
 * codes, and confirm collects the ticked beans from the adapter rows.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import cn.com.brirerel.party.arch.bean.CourseWareBean;
import cn.com.brirerel.party.arch.bean.CourseWareBeanPark;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.contract.CourseWareContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.CourseWarePresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 描述：课件选择列表Fragment，勾选的课件在确认后返回给所在的Activity
 */
public class CourseWareSelectFragment extends LazyFragment<InfoEntity> implements CourseWareContract.View {
    /**
     * Message.what value that MyHandler reacts to; both presenter callbacks send it to trigger
     * updateData.
     */
    public static final int MSG_UPDATE = 256;

    /**
     * Entry info read from the arguments, or replaced by refreshData, which also writes it back
     * into the arguments bundle.
     */
    InfoEntity info;
    /**
     * Beans from all loaded pages in load order; emptied on reload, on page one and on error. The
     * adapter rows hold these same objects, so a selected flag set here is what
     * genSelectedCourseWare later reads.
     */
    List<CourseWareBean> resource_list = new ArrayList<>();
    /**
     * Host activity, set in onAttach and cleared in onDetach; the toolbar clicks use it to set the
     * result and finish.
     */
    private Activity activity;
    private MyHandler myHandler;
    private View rootView;
    /**
     * Selection passed in through newInstance; its LgcSn values decide which loaded beans
     * updateData marks as selected.
     */
    CourseWareBeanPark mCourseWareBeanPark;

    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Created in onCreate and replaceable through setPresenter; getData sends no request while it
     * is null.
     */
    CourseWareContract.Presenter mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyHandler reads getContext() in its constructor; the context is non-null here because
        // onCreate runs after onAttach.
        myHandler = new MyHandler(this);
        mPresenter = new CourseWarePresenter(this);
        // Registering as an observer lets the presenter receive this fragment's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the pending MSG_UPDATE messages and the delayed reload runnable so they cannot run
        // after detach, when activity is null.
        myHandler.removeCallbacksAndMessages(null);
        activity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public void filter(List<DictoryBean> dictoryBeans) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "过滤");
    }


    @Override
    public void setPresenter(@NonNull CourseWareContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Handler on the main looper that keeps only a weak reference, so queued messages do not keep
     * a finished fragment alive; a message that arrives after the fragment is collected is
     * dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<CourseWareSelectFragment> mWeakFragment;

        MyHandler(CourseWareSelectFragment theadFragment) {
            // requireNonNull throws NullPointerException when the fragment has no context yet, so
            // this handler can only be built after attach.
            super(Objects.requireNonNull(theadFragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(theadFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CourseWareSelectFragment fragment = mWeakFragment.get();
            if (fragment != null) {
                if (msg.what == MSG_UPDATE) {
                    fragment.updateData();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; rootView itself is kept and bound again in initViews.
        unbinder.unbind();
    }

    Unbinder unbinder;

    RecyclerView mRecyclerView;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private RecyclerView.ItemDecoration dividerItemDecoration;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;


    /**
     * Rebuilds every adapter row from resource_list. A bean is marked selected when its LgcSn
     * equals, ignoring case, any LgcSn in mCourseWareBeanPark.list; marks are never cleared here.
     * Example: loaded beans A and B with a passed selection of "a" give two type 291 rows, with A
     * selected. An empty list gives one type 1001 row that carries the no-data string.
     */
    private void updateData() {
        List<DataModel> dataModels = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0) {
            for (CourseWareBean coursewareBean : resource_list) {
                if (mCourseWareBeanPark != null && mCourseWareBeanPark.list != null && mCourseWareBeanPark.list.size() > 0) {
                    for (CourseWareBean coursewareBean1 : mCourseWareBeanPark.list) {
                        if (coursewareBean.getLgcSn().equalsIgnoreCase(coursewareBean1.getLgcSn())) {
                            coursewareBean.setSelected(true);
                            break;
                        }
                    }
                }
                dataModels.add(new DataModel.Builder().type(291).object(coursewareBean).builder());
            }
        } else {
            dataModels.add(new DataModel.Builder().type(1001).object(NewPartyApplication.getContext().getString(R.string.str_no_data)).builder());
        }
        // The whole list is replaced, so the full data set is reported as changed.
        commonRecyclerViewAdapter.setDataList(dataModels);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    public CourseWareSelectFragment() {

    }


    /**
     * Stores info and the preselected park in the arguments under the same keys that initVariables
     * reads back; the title is set only when info is non-null.
     */
    public static CourseWareSelectFragment newInstance(InfoEntity info, CourseWareBeanPark coursewareBean) {
        CourseWareSelectFragment fragment = new CourseWareSelectFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_info_entity", info);
        args.putSerializable("select_courseware_list_key", coursewareBean);
        fragment.setArguments(args);
        if (info != null) {
            fragment.setTitle(info.getTitle());
        }
        return fragment;
    }


    @Override
    public void initVariables(Bundle bundle) {
        // The keys must match those used in newInstance; a missing entry yields null.
        this.info = bundle.getParcelable("arg_info_entity");
        this.mCourseWareBeanPark = (CourseWareBeanPark) bundle.getSerializable("select_courseware_list_key");
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so it is inflated once, while binding
        // and setup run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_courseware_select, container, false);
        }
        // Binding must come before initToolbar, which uses the bound views; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // Looked up before initRefreshLayout, which configures this view.
        mSwipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        // Creates the adapter and the scroll listener that updateData, genSelectedCourseWare and
        // initData depend on.
        initCommonUI();
        initToolbar();
        return rootView;
    }


    private void initToolbar() {
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);

        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the activity without setting a result.
                activity.finish();
            }
        });

        tvConfirm.setText(activity.getString(R.string.confirm));
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result holds a new park containing only the ticked beans, stored under the
                // same key as the argument, with result code 101.
                Intent intent = new Intent();
                CourseWareBeanPark coursewareBeanPark = new CourseWareBeanPark();
                coursewareBeanPark.list = genSelectedCourseWare();
                intent.putExtra("select_courseware_list_key", coursewareBeanPark);
                activity.setResult(101, intent);
                activity.finish();
            }
        });

        tvToolbarTitle.setText("课件选择");
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }


    private void initCommonUI() {
        mRecyclerView = rootView.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        commonRecyclerViewAdapter = new CommonRecyclerViewAdapter(activity);
        mRecyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        commonRecyclerViewAdapter.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResultBack(int requestCode, Object object) {
                // The adapter reports a tick with 510 and an untick with 511; any other code is
                // ignored. The object is cast to CourseWareBean in both cases.
                if (requestCode == 510) {
                    CourseWareBean coursewareBean = (CourseWareBean) object;
                    selectCourseWare(coursewareBean);
                } else if (requestCode == 511) {
                    CourseWareBean coursewareBean = (CourseWareBean) object;
                    unSelectCourseWare(coursewareBean);
                }
            }
        });
        // initViews can run again on the kept rootView, so the previous decoration and scroll
        // listener are removed before new ones are added; without this they would stack up.
        if (dividerItemDecoration != null) {
            mRecyclerView.removeItemDecoration(dividerItemDecoration);
        }
        dividerItemDecoration =
                new DividerItemDecoration(activity, 1, 1.0F, new Rect(15, 0, 15, 0), "#F5F5F5", false);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        if (endlessRecyclerOnScrollListener != null) {
            mRecyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        // onLoadMore shows a loading footer and requests the given page; onLoadFinished and
        // onLoadMoreError remove that footer. Each adapter change is posted to the RecyclerView
        // instead of being made inside the scroll callback.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager, activity, mRecyclerView, true) {
            @Override
            public void onLoadMore(int currentPage, int pageSize) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });

                getData("model_all_courseware", currentPage, pageSize);
            }

            @Override
            public void onLoadFinished(boolean hasNoMoreData) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        // Once no more data remains, a closing footer text replaces the loading
                        // row.
                        if (hasNoMoreData) {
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
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    /**
     * Reads the selection from the adapter rows, not from resource_list. Only CourseWareBean
     * objects count, so the no-data string row is skipped. A null or empty row list gives an empty
     * result.
     */
    private List<CourseWareBean> genSelectedCourseWare() {
        List<CourseWareBean> courseWareSelectedBeans = new ArrayList<>();
        List<DataModel> dataModelList = commonRecyclerViewAdapter.getDataList();
        CourseWareBean coursewareBeanSelected;
        if (dataModelList != null && dataModelList.size() > 0) {
            for (DataModel dataModel : dataModelList) {
                if (dataModel.object instanceof CourseWareBean) {
                    coursewareBeanSelected = (CourseWareBean) dataModel.object;
                    if (coursewareBeanSelected.isSelected()) {
                        courseWareSelectedBeans.add(coursewareBeanSelected);
                    }

                }
            }
        }
        return courseWareSelectedBeans;
    }

    MyItemClickListener listener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            // The position indexes the adapter's current rows. Only type 291 rows react, opening
            // the detail route through ARouter with the bean's LgcSn.
            DataModel dataModel = commonRecyclerViewAdapter.getDataList().get(postion);
            switch (dataModel.type) {
                case 291:
                    CourseWareBean coursewareBean = (CourseWareBean) dataModel.object;
                    ARouter.getInstance().build("/ui/courseware/detail").withString("courseware_id_key", coursewareBean.getLgcSn()).navigation();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onItemLongClick(View view, int postion) {

        }
    };


    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Clears the selected flag on every bean in both the passed selection and the loaded list
     * whose LgcSn matches, ignoring case; there is no break, so duplicates all change. The adapter
     * is not notified, but the rows share these bean objects, so genSelectedCourseWare sees the
     * change. An exception is printed and swallowed, and changes made before it stay in place.
     */
    private void unSelectCourseWare(CourseWareBean coursewareBean) {
        try {
            if (mCourseWareBeanPark != null && mCourseWareBeanPark.list != null && mCourseWareBeanPark.list.size() > 0) {
                for (CourseWareBean coursewareBean1 : mCourseWareBeanPark.list) {
                    if (coursewareBean1.getLgcSn().equalsIgnoreCase(coursewareBean.getLgcSn())) {
                        coursewareBean1.setSelected(false);
                    }
                }
            }

            if (resource_list != null && resource_list.size() > 0) {
                for (CourseWareBean coursewareBean1 : resource_list) {
                    if (coursewareBean1.getLgcSn().equalsIgnoreCase(coursewareBean.getLgcSn())) {
                        coursewareBean1.setSelected(false);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same matching as unSelectCourseWare, but sets the flag to true.
     */
    private void selectCourseWare(CourseWareBean coursewareBean) {
        try {
            if (mCourseWareBeanPark != null && mCourseWareBeanPark.list != null && mCourseWareBeanPark.list.size() > 0) {
                for (CourseWareBean coursewareBean1 : mCourseWareBeanPark.list) {
                    if (coursewareBean1.getLgcSn().equalsIgnoreCase(coursewareBean.getLgcSn())) {
                        coursewareBean1.setSelected(true);
                    }
                }
            }


            if (resource_list != null && resource_list.size() > 0) {
                for (CourseWareBean coursewareBean1 : resource_list) {
                    if (coursewareBean1.getLgcSn().equalsIgnoreCase(coursewareBean.getLgcSn())) {
                        coursewareBean1.setSelected(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCoursewareSuccess(String mosg) {

    }


    private void getData(String type, int currentPage, int pageSize) {
        // The token is read again for each request. With no presenter, nothing is requested and no
        // load callback follows.
        String token = ToolsUtil.readToken();
        if (mPresenter != null) {
            mPresenter.coursewareLoad(token, type, currentPage, pageSize);
        }
    }

    private void initRefreshLayout() {
        // 设置刷新时动画的颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
    }

    /**
     * 下拉刷新监听
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The pull spinner is hidden at once, and the reload continues through initData.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    protected void initData() {
        if (!isPrepared()) {
            // 如果还未完成 {@link Fragment} 的初始化或者已被回收，就在这里中止请求数据
            Log.w("initData", "目标已被回收");
            return;
        }
        // 延迟200毫秒后从第一页重新加载
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reset and clear happen inside the delayed runnable, so the old rows stay
                // until the new page arrives; the page size is fixed at 20.
                endlessRecyclerOnScrollListener.resetCurrentPage();
                resource_list.clear();
                getData("model_all_courseware", endlessRecyclerOnScrollListener.currentPage, 20);
            }
        }, 200L);

    }

    @Override
    public void refreshData(InfoEntity info) {
        // A null info is ignored. Writing it into the arguments keeps the bundle in step with the
        // field. When the fragment is hidden, the reload is not run now and setForceLoad(true) is
        // set instead.
        if (info != null) {
            this.info = info;
            if (getArguments() != null) {
                getArguments().putParcelable("arg_info_entity", this.info);
            }
            if (isFragmentVisible()) {
                initData();
            } else {
                setForceLoad(true);
            }
        }
    }

    @Override
    public void showWaring(String msg) {
        // Error path: hides progress, shows the message, empties the list and posts an update, so
        // the rows become the single no-data row.
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }


    @Override
    public void onCoursewareLoadFinished(CourseWareBeanPark coursewareBeanPark) {
        //设置数据总条数
        endlessRecyclerOnScrollListener.setAllItemCount(coursewareBeanPark.totalCount);

        // Page one replaces everything loaded before, and later pages append. addAll throws
        // NullPointerException if the park's list is null.
        if (coursewareBeanPark.currPage == 1) {
            // 加载第一页时清空之前数据
            resource_list.clear();
        }

        resource_list.addAll(coursewareBeanPark.list);
        // The rebuild is posted through the main-looper handler instead of being called directly,
        // so updateData touches the adapter on the main thread whatever thread this callback ran
        // on.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }


    @Override
    public void startWaiting() {
        // The bound views are set to null by unbind, and a presenter callback can still arrive
        // after that, so this null check is needed.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setActivityCallback(@NonNull ActivityCallback activityCallback) {

    }
}
