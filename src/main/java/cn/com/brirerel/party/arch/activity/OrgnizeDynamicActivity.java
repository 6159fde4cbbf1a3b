/*
 * Shows a paged, pull-to-refresh list of dynamic items for the department carried in the
 * ORGANIZEBEAN intent extra. onCreate reads that extra, builds the toolbar and list, then creates
 * the presenter and asks for page one with 20 rows. Scrolling asks for later pages and a pull asks
 * for page one again, all through getData. The presenter answers through the
 * OrgnizeDetailContract.View callbacks: setOrgnizeDynamicData merges a page into resource_list and
 * showWaring clears it, and both post MSG_UPDATE so MyHandler calls updateData, which rebuilds
 * every adapter row. resource_list and the scroll listener's page counter are the state these
 * paths share.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.EndlessRecyclerOnScrollListener;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.BannerBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.bean.OrgnizeChartBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDetialBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDynamicBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDynamicBeanPark;
import cn.com.brirerel.party.arch.bean.OrgnizeStaticsBean;
import cn.com.brirerel.party.arch.bean.QOrgnizeDynamicList;
import cn.com.brirerel.party.arch.contract.OrgnizeDetailContract;
import cn.com.brirerel.party.arch.presenter.OrgnizeDetailPresenter;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/orgnize/dynamic")
public class OrgnizeDynamicActivity extends NormalBaseActivity implements OrgnizeDetailContract.View{

    //标题
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout mLlToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    //列表
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Its rows are replaced wholesale by updateData, while the loading and finished footer rows
     * are added and removed by the scroll listener's callbacks.
     */
    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    /**
     * Created in initView; every fetch path, including the first one in initData, reads its page
     * counter, so initView must run before initData.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    //数据传递
    private OrganizeBean organizeBean;

    private Activity mContext;
    private Unbinder mUnbinder;
    private MyHandler myHandler;
    /**
     * The only message MyHandler acts on; any other what value is ignored.
     */
    private static final int MSG_UPDATE=200;
    private OrgnizeDetailContract.Presenter mPresenter;

    /**
     * Holds the activity only weakly, so a queued message does not keep a finished activity alive,
     * and a message arriving after it was collected is dropped. It is created in onCreate on the
     * main thread, so updateData runs there.
     */
    private static class MyHandler extends Handler{
        private final WeakReference<OrgnizeDynamicActivity> mActivity;
        private MyHandler(OrgnizeDynamicActivity userActivity) {
            mActivity =new WeakReference<OrgnizeDynamicActivity>(userActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OrgnizeDynamicActivity activity=mActivity.get();
            if(activity!=null) {
                if (msg.what == MSG_UPDATE) {
                    activity.updateData();
                }
            }
        }
    }

    /**
     * Items of every page loaded so far, in arrival order; emptied on first load, on
     * pull-to-refresh, when a page-1 reply arrives and in showWaring.
     */
    List<OrgnizeDynamicBean> resource_list=new ArrayList<>();
    @Override
    public void setOrgnizeDynamicData(OrgnizeDynamicBeanPark list) {
        // The server total is handed to the scroll listener on every reply, page 1 included.
        endlessRecyclerOnScrollListener.setAllItemCount(list.getTotalCount());
        // Page 1 replaces the list and any other page appends: after pages 1 and 2 of 20 rows each
        // it holds 40 items, and a later page-1 reply drops it back to that page's rows.
        if(list.getCurrPage()==1){
            resource_list.clear();
        }
        // A null or empty page adds nothing but still triggers a redraw, so an empty first page
        // shows the no-data row.
        if(list.getList()!=null&&list.getList().size()>0){
            resource_list.addAll(list.getList());
        }
        // The rebuild goes through the handler so it runs on the main thread whatever thread
        // delivered this callback.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void setOrgnizeStaticsData(List<OrgnizeStaticsBean> list) {

    }

    @Override
    public void setOrgnizeBanner(List<BannerBean> list) {

    }

    @Override
    public void setOrgnizeChartData(OrgnizeChartBean list) {

    }

    @Override
    public void onOrgnizeDetialLoad(OrgnizeDetialBean list) {

    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),msg);
        // Any warning clears every loaded page, not just the one that failed, so the redraw leaves
        // only the no-data row.
        resource_list.clear();
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void startWaiting() {
        // mProgressBar is null once onDestroy has unbound the views, so a late call is skipped.
        if(mProgressBar!=null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void endWaiting() {
        if(mProgressBar!=null)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(OrgnizeDetailContract.Presenter presenter) {
        mPresenter=presenter;
    }

    /**
     * All three toolbar-left views close the screen.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.ll_toolbar_left, R.id.tv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.ll_toolbar_left:
            case R.id.tv_toolbar_left:
                finish();
                break;
            default:break;
        }
    }

    /**
     * The swipe spinner is stopped at once, then the page counter is reset and the list emptied
     * before page one with 20 rows is requested again; the old rows stay on screen until the reply
     * or a warning triggers updateData.
     */
    private  SwipeRefreshLayout.OnRefreshListener mRefreshDataListener=new SwipeRefreshLayout.OnRefreshListener(){
        @Override
        public void onRefresh() {
            mRefreshLayout.setRefreshing(false);
            endlessRecyclerOnScrollListener.resetCurrentPage();
            resource_list.clear();
            getData(endlessRecyclerOnScrollListener.currentPage,20);
        }
    };

    /**
     * Rebuilds the whole adapter list from resource_list on each call: one row per item, or a
     * single placeholder row holding the no-data text when the list is empty.
     */
    private void updateData(){
        List<DataModel> list = new ArrayList<>();
        if(resource_list!=null&&resource_list.size()>0) {
            for (int i = 0; i < resource_list.size(); i++) {
                OrgnizeDynamicBean org=resource_list.get(i);
                // Flags are reset first because the same bean objects survive across rebuilds, so
                // after a page is appended the former last item loses isLast. With 3 items, item 0
                // gets isFirst, item 2 isLast and item 1 neither; with 1 item only isFirst is set,
                // since the else-if is skipped.
                org.isFirst=false;
                org.isLast=false;
                if(i==0){
                    org.isFirst=true;
                } else if(i==resource_list.size()-1){
                    org.isLast=true;
                }
                list.add(new DataModel.Builder().type(167).object(org).builder());
            }
        }else {
            list.add(new DataModel.Builder().type(1001).object(mContext.getString(R.string.str_no_data)).builder());
        }
        mCommonRecyclerViewAdapter.setDataList(list);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.activity_orgnize_dynamic);
        // Binding needs the layout set first and fills the @BindView fields that initView uses.
        mUnbinder = ButterKnife.bind(this);
        // The handler exists before any request is sent, so a reply always has somewhere to post
        // MSG_UPDATE.
        myHandler = new MyHandler(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        // getExtraData must come before initView, which titles the toolbar from organizeBean, and
        // initView before initData, which uses the scroll listener.
        getExtraData();
        initView();
        initData();
    }

    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mIvToolbarLeft.setImageResource(R.drawable.ic_back);
        mTvToolbarTitle.setText(R.string.str_work_dynamic);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setText(mContext.getString(R.string.back));
        // The organization name, when present and non-empty, replaces the default title set above.
        if(organizeBean!=null&&!TextUtils.isEmpty(organizeBean.getName())){
            mTvToolbarTitle.setText(organizeBean.getName());
        }

        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mRefreshLayout.setDistanceToTriggerSync(100);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCommonRecyclerViewAdapter =new CommonRecyclerViewAdapter(mContext);
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);
        // Adapter changes in these callbacks are posted to the RecyclerView rather than made
        // inline during scroll handling; the fetch itself goes through getData with the listener's
        // page and page size.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager, mContext,
                mRecyclerView,true) {
            @Override
            public void onLoadMore(int currentPage, int onePageSize) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.addLoading();
                    }
                });
                getData(currentPage,onePageSize);
            }

            @Override
            public void onLoadFinished(final boolean LoadFinished) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.removeLoading();
                        if(LoadFinished) {
                            mCommonRecyclerViewAdapter.addLoadFinished("数据已全部加载");
                        }
                    }
                });
            }

            @Override
            public void onLoadMoreError(String error) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommonRecyclerViewAdapter.removeLoading();
                    }
                });
            }
        };
        endlessRecyclerOnScrollListener.displayPage=false;
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    /**
     * Sends nothing if the presenter or organizeBean is missing, so without the intent extra no
     * request is made and no callback fills the list. The department id goes out as a string along
     * with the stored token, page number and page size.
     */
    private void getData(int curPage, int limit){
        if(mPresenter!=null&&organizeBean!=null){
            QOrgnizeDynamicList list=new QOrgnizeDynamicList.Builder()
                    .withToken(ToolsUtil.readToken())
                    .withDeptId(String.valueOf(organizeBean.getDeptId()))
                    .withCurPage(curPage)
                    .withLimit(limit)
                    .build();
            mPresenter.loadOrgnizeDynamicData(list);
        }
    }

    private void getExtraData() {
        // The key must match the one the launching code used; an absent extra leaves organizeBean
        // null.
        organizeBean= (OrganizeBean) getIntent().getSerializableExtra("ORGANIZEBEAN");
        if(organizeBean!=null){
            LogUtil.e("ming007",""+organizeBean.getDeptId());
        }
    }

    private void initData() {
        mPresenter=new OrgnizeDetailPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
        // Starts from a reset page counter and an empty list, then asks for the first 20 rows.
        endlessRecyclerOnScrollListener.resetCurrentPage();
        resource_list.clear();
        getData(endlessRecyclerOnScrollListener.currentPage,20);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; extras are read in onCreate alone, so a reused instance
        // keeps showing the department it was created with.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, pending MSG_UPDATE messages are removed so updateData
        // does not run after teardown, and the activity is dropped from AppManager.
        mUnbinder.unbind();
        myHandler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
    }
}
