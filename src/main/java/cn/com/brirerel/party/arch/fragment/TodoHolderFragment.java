/*
 * Shows a pull-to-refresh, paged list of to-do type entries whose source is the model string in an
 * InfoEntity. Requests go through the presenter (getData), which calls back onTodoLoadFinished or
 * showWaring. Those callbacks fill resource_list and send MSG_UPDATE to a main-looper handler,
 * whose updateData rebuilds the adapter rows. Views must be built by initViews before updateData
 * runs, and the handler needs an attached context, so it is created in onCreate. Tapping an entry
 * row routes to the serials screen with that entry attached.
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
import cn.com.brirerel.party.arch.bean.BlackLogTypeBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.contract.BlackLogTypeHolderContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.BlackLogTypeHolderPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TodoHolderFragment extends LazyFragment<InfoEntity> implements BlackLogTypeHolderContract.View  {

    /**
     * Message code the handler reacts to; every other code is ignored.
     */
    public final static int MSG_UPDATE = 0x100;
    ProgressBar progressBar;
    InfoEntity info;
    BlackLogTypeHolderContract.Presenter mPresenter;
    /**
     * Latest loaded entries; each becomes one adapter row in updateData.
     */
    List<BlackLogTypeBean> resource_list=new ArrayList<>();
    private View rootView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private DividerItemDecoration divider;
    private CommonRecyclerViewAdapter commonRecyclerViewAdapter;
    private Activity activity;
    private MyHandler myHandler;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the context for the layout manager, adapter, divider and navigation options;
        // cleared again in onDetach.
        activity=(Activity) context;
    }
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because MyHandler needs getContext() to be non-null, which holds once
        // attached.
        myHandler=new MyHandler(this);
        mPresenter=new BlackLogTypeHolderPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        this.getLifecycle().addObserver(mPresenter);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views exist, so the adapter is ready; with nothing loaded yet this shows
        // the single no-data row.
        updateData();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Drops pending MSG_UPDATE messages and the delayed reload posted by initData, so none of
        // them runs against a detached fragment.
        myHandler.removeCallbacksAndMessages(null);
        activity=null;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void setPresenter(BlackLogTypeHolderContract.Presenter mPresenter) {
        this.mPresenter=mPresenter;
    }
    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }
    /**
     * Converts entries into typed rows: type 130 per entry, or exactly one type 1001 row carrying
     * the no-data text when the list is empty, so the list never renders blank.
     */
    private void updateData(){
        List<DataModel> dataTodo=new ArrayList<>();
        if(resource_list!=null && resource_list.size()>0){
            for(BlackLogTypeBean bean:resource_list){
                dataTodo.add(new DataModel.Builder().type(130).object(bean).builder());
            }
        }else{
            dataTodo.add(new DataModel.Builder().type(1001) .object(activity.getString(R.string.str_no_data)).builder());
        }
        commonRecyclerViewAdapter.setDataList(dataTodo);
        commonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Arguments carry the entity under the same key that initVariables reads back; the title is
     * set only when an entity is given.
     */
    public static TodoHolderFragment newInstance(InfoEntity entity) {
        TodoHolderFragment fragment=new TodoHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_info_entity", entity);
        fragment.setArguments(bundle);
        if(entity!=null){
            fragment.setTitle(entity.getTitle());
        }
        return fragment;
    }

    @Override
    public void onTodoLoadFinished(List<BlackLogTypeBean> results) {
        // Replaces the list with this batch rather than appending, then hands the redraw to the
        // main thread via the handler.
        resource_list.clear();
        resource_list.addAll(results);
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void initVariables(Bundle argument) {
        info=argument.getParcelable("arg_info_entity");
    }
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing root view is reused, but the adapter, divider and scroll listener below are
        // rebuilt on every call.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.fragment_todo_holder, container, false);
        }
        progressBar=rootView.findViewById(R.id.progress_bar);
        mSwipeRefreshLayout= rootView.findViewById(R.id.refreshLayout);
        initRefreshLayout();
        initCommonUI();
       return rootView;
    }
    private void initCommonUI() {
        RecyclerView recyclerView= rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager mLinearLayoutManager=new LinearLayoutManager(activity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        commonRecyclerViewAdapter=new CommonRecyclerViewAdapter(activity);
        recyclerView.setAdapter(commonRecyclerViewAdapter);
        commonRecyclerViewAdapter.setOnItemClickListener(listener);
        // Removing the old decoration first stops a reused RecyclerView from stacking one divider
        // per rebuild.
        if(divider!=null){
            recyclerView.removeItemDecoration(divider);
        }
        divider = new DividerItemDecoration(activity,
                1, 1.0F, new Rect(15, 0, 15, 0),
                "#F5F5F5", true);
        recyclerView.addItemDecoration(divider);

        // Same reason: otherwise a reused RecyclerView would fire several load-more listeners per
        // scroll.
        if(endlessRecyclerOnScrollListener!=null){
            recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        }
        endlessRecyclerOnScrollListener=new EndlessRecyclerOnScrollListener(mLinearLayoutManager,activity,recyclerView,true){
            @Override
            public void onLoadMore(final int currentPage, final int perPageSize) {
                //加载内容
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.addLoading();
                    }
                });
                getData( currentPage, perPageSize);
            }
            @Override
            public void onLoadFinished(final boolean addFoot) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                        // The end-of-data footer is added only when the listener asks for it; the
                        // loading row is removed in both cases.
                        if(addFoot) {
                            commonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }
            @Override
            public void onLoadMoreError(String error) {
                // On error only the loading row is removed; the rows already shown stay.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        commonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        endlessRecyclerOnScrollListener.displayPage=false;
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }
    private void getData(int currentPage, int perPageSize) {
        // No request is made without an entity and a non-empty model, so nothing comes back and
        // the list is not updated.
        if(info!=null && !TextUtils.isEmpty(info.getModel())){
            mPresenter.todoLoad(info.getModel(),currentPage,perPageSize);
        }
    }
    /**
     * Position indexes the adapter's own row list, so it matches the rows built in updateData.
     */
    MyItemClickListener listener=new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DataModel dataModel=(DataModel) commonRecyclerViewAdapter.getDataList().get(position);
            // Only entry rows navigate; the no-data row (type 1001) does nothing on tap.
            if(dataModel.type== 130){
                BlackLogTypeBean todoBean= (BlackLogTypeBean) dataModel.object;
                ActivityOptionsCompat options = Tools.createOptions(activity);
                ARouter.getInstance().build("/ui/todo/serials").withOptionsCompat(options).withSerializable("TODOBEAN", todoBean).navigation();
            }
        }
        @Override
        public void onItemLongClick(View view, int position) {

        }
    };
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light);
    }
    SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh()
        {
            // The swipe spinner is hidden at once; progress for the reload is shown through
            // startWaiting instead.
            mSwipeRefreshLayout.setRefreshing(false);
            initData();
        }
    };
    @Override
    protected void initData() {
        // If the base class reports the fragment as not prepared, the reload is skipped and only
        // logged.
        if (!isPrepared()) {
            Log.w("initData","目标已被回收");
            return;
        }
        // Delayed by 200 ms and run on the handler, so onDetach can cancel it along with pending
        // updates.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Paging restarts from the listener's reset page, and that page is requested with
                // 20 items per page.
                endlessRecyclerOnScrollListener.resetCurrentPage();
                // Cleared without redrawing; the visible rows change only when results or a
                // warning arrive.
                resource_list.clear();
                getData(endlessRecyclerOnScrollListener.currentPage,20);
            }
        },200);
    }
    @Override
    protected void setDefaultFragmentTitle(String defaultTitle) {
    }
    @Override
    public void refreshData(InfoEntity info) {
        if(info!=null){
            // Also written back into the arguments, so a later initVariables reads this entity
            // instead of the old one.
            this.info=info;
            Bundle args=getArguments();
            if(args!=null){
                args.putParcelable("arg_info_entity", this.info);
            }
            if(isFragmentVisible()){
                initData();
            }else{
                // While hidden no request is made; the base class is flagged to force a load
                // instead.
                setForceLoad(true);
            }
        }
    }

    @Override
    public void showWaring(String msg) {
        // Failure path: clearing the list before the update leaves one no-data row, e.g. 12 shown
        // entries become 1 placeholder row.
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),msg);
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }
    @Override
    public void startWaiting() {
        // The progress bar is null until initViews has run, so calls that arrive earlier are
        // ignored.
        if (null != progressBar) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void endWaiting() {
        if (null != progressBar) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Static, holding the fragment only weakly, so queued messages do not keep a destroyed
     * fragment alive; bound to the main looper so updateData always touches views on the UI
     * thread.
     */
    static class MyHandler extends Handler {
        WeakReference<TodoHolderFragment> mWeakFragment;
        MyHandler(TodoHolderFragment fragment) {
            // Throws NullPointerException if the fragment has no context yet.
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TodoHolderFragment fragment = mWeakFragment.get();
            // If the fragment has been collected, the message is dropped.
            if (null != fragment) {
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
}
