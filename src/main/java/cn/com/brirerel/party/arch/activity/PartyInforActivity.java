/*
 * Shows a fixed menu of party-work entries in a pull-to-refresh list and opens the matching browse
 * screen when one is tapped. onCreate reads an optional OrganizeBean extra and sets up the
 * toolbar, refresh layout and adapter. initData then fills resource_list and posts MSG_UPDATE, and
 * MyHandler later calls updateData, which wraps each entry as an adapter row. A tap goes through
 * myItemClickListener to startOtherActivity, which picks an ARouter path and extras from the entry
 * id and takes dept_id from getDeptId. resource_list is the state shared by initData and
 * updateData, and a pull to refresh rebuilds it the same way.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.DividerItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.bean.PartyInforBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.Tools;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 党建信息
 */
@Route(path = "/ui/party/infor")
public class PartyInforActivity extends AppCompatActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout mLlToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Set to this in onCreate before initView runs, so it is non-null for every later use in the
     * activity.
     */
    private Activity mContext;
    private Unbinder mUnbinder;
    /**
     * Message code that MyHandler maps to updateData; initData is the only sender in this class.
     */
    private static final int MSG_UPDATE = 200;
    private MyHandler myHandler;
    /**
     * Organisation passed under "ORGANIZEBEAN"; it is null when the launcher did not supply it,
     * and getDeptId then falls back to the cached user.
     */
    private OrganizeBean organizeBean;

    private CommonRecyclerViewAdapter mCommonRecyclerViewAdapter;
    /**
     * Entries shown in the list; initData clears and refills it, and updateData reads it on the
     * handler pass that follows.
     */
    List<PartyInforBean> resource_list = new ArrayList<>();

    /**
     * A row tap arrives with the adapter position, and the row is looked up in the adapter's
     * current data list rather than in resource_list, so the position refers to what updateData
     * last set.
     */
    private MyItemClickListener myItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            DataModel model = mCommonRecyclerViewAdapter.getDataList().get(postion);
            // Only type 170 rows carry a PartyInforBean; the 1001 row that updateData builds for
            // an empty list holds a String, so the cast would fail, and this check makes a tap on
            // that row do nothing.
            if (model.type == 170){
                PartyInforBean bean = (PartyInforBean) model.object;
                startOtherActivity(bean);
            }
        }

        @Override
        public void onItemLongClick(View view, int postion) {

        }
    };

    /**
     * SwipeRefreshLayout下拉刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshDataListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped at once because initData only refills a local list and needs
            // no wait; the rows change on the next handler pass.
            mRefreshLayout.setRefreshing(false);
            initData();
        }
    };

    /**
     * The icon, the text and the layout around them all close the screen, so any part of the back
     * area can be tapped.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.ll_toolbar_left, R.id.tv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.ll_toolbar_left:
            case R.id.tv_toolbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 更新数据
     */
    private void updateData() {
        // A fresh row list is built on each call, so repeated refreshes replace the rows instead
        // of appending to them; a null or empty resource_list yields exactly one type 1001 row
        // holding the no-data text.
        List<DataModel> dataList = new ArrayList<>();
        if (resource_list != null && resource_list.size() > 0){
            for (int i = 0; i < resource_list.size(); i++) {
                PartyInforBean partyInforBean = resource_list.get(i);
                // For example, the seven entries from initData become seven type 170 rows in the
                // same order.
                dataList.add(new DataModel.Builder().type(170).object(partyInforBean).builder());
            }
        }else{
            dataList.add(new DataModel.Builder().type(1001).object(mContext.getString(R.string.str_no_data)).builder());
        }
        // The whole list is swapped and notifyDataSetChanged redraws every row, since no finer
        // change events are tracked.
        mCommonRecyclerViewAdapter.setDataList(dataList);
        mCommonRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 跳转到子项
     */
    private void startOtherActivity(PartyInforBean itemBean){
        // Matches on the entry id. Ids 256, 257, 258 and 263 all open "/ui/meeting" and differ
        // only in BUSINESS_TYPE, while the other ids each have their own path. Every branch passes
        // browse_mode and the department id, and an id with no branch opens nothing.
        if (itemBean.getId() == 256){// 全体党员大会
            ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);
            ARouter.getInstance().build("/ui/meeting")
                    .withString("BUSINESS_TYPE","PARTY_MEETING")
                    .withString("business_mode","browse_mode")
                    .withString("dept_id",getDeptId())
                    .withOptionsCompat(optionsCompat).navigation();
        }else if (itemBean.getId() == 257){// 支部委员会议
            ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);
            ARouter.getInstance().build("/ui/meeting")
                    .withString("BUSINESS_TYPE","BRANCH_MEETING")
                    .withString("business_mode","browse_mode")
                    .withString("dept_id",getDeptId())
                    .withOptionsCompat(optionsCompat).navigation();
        }else if (itemBean.getId() == 258){// 党小组会
            ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);
            ARouter.getInstance().build("/ui/meeting")
                    .withString("BUSINESS_TYPE","GROUP_MEETING")
                    .withString("business_mode","browse_mode")
                    .withString("dept_id",getDeptId())
                    .withOptionsCompat(optionsCompat).navigation();
        }else if (itemBean.getId() == 263){
            ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);
            ARouter.getInstance().build("/ui/meeting")
                    .withString("BUSINESS_TYPE","ORGANIZE_MEETING")
                    .withString("business_mode","browse_mode")
                    .withString("dept_id",getDeptId())
                    .withOptionsCompat(optionsCompat).navigation();
        }else if (itemBean.getId() == 260){// 主题党日活动
            ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);
            // The activities, course plan, heart talk and think report routes take no
            // BUSINESS_TYPE extra, only the mode and the department.
            ARouter.getInstance().build("/ui/activities")
                    .withString("business_mode","browse_mode")
                    .withString("dept_id",getDeptId())
                    .withOptionsCompat(optionsCompat).navigation();
        }else if (itemBean.getId() == 259){// 党课
            ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);
            ARouter.getInstance().build("/ui/course_plan")
                    .withString("business_mode","browse_mode")
                    .withString("dept_id",getDeptId())
                    .withOptionsCompat(optionsCompat).navigation();
        }else if (itemBean.getId() == 261){// 谈心谈话
            ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);
            ARouter.getInstance().build("/ui/heart_talk")
                    .withString("business_mode","browse_mode")
                    .withString("dept_id",getDeptId())
                    .withOptionsCompat(optionsCompat).navigation();
        }else if (itemBean.getId() == 262){// 思想汇报
            ActivityOptionsCompat optionsCompat = Tools.createOptions(mContext);
            ARouter.getInstance().build("/ui/think_report")
                    .withString("business_mode","browse_mode")
                    .withString("dept_id",getDeptId())
                    .withOptionsCompat(optionsCompat).navigation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_party_infor);
        // Views must be bound before initView touches them.
        mUnbinder = ButterKnife.bind(this);
        // Must exist before initData, which posts a message to it.
        myHandler = new MyHandler(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);// 透明状态栏
        // Reads the extra before any tap can call getDeptId.
        getExtraData();
        initView();
        // Fills the list but only schedules the redraw, so the rows appear after onCreate returns,
        // when the handler message is processed.
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mIvToolbarLeft.setImageResource(R.drawable.ic_back);
        mTvToolbarTitle.setText(R.string.str_party_infor);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setText(mContext.getString(R.string.back));

        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);
        mRefreshLayout.setDistanceToTriggerSync(100);
        mRefreshLayout.setSize(1);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(mRefreshDataListener);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is created once here, and both updateData and the click listener go through
        // this instance.
        mCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
        mCommonRecyclerViewAdapter.setOnItemClickListener(myItemClickListener);
        mRecyclerView.setAdapter(mCommonRecyclerViewAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, 1.0F, new Rect(15, 0, 15, 0), "#F5F5F5", true));
    }

    /**
     * 获取额外数据
     */
    private void getExtraData() {
        // Null when the extra is missing; the cast fails if some other Serializable was stored
        // under the key.
        organizeBean = (OrganizeBean) getIntent().getSerializableExtra("ORGANIZEBEAN");
        if (organizeBean != null){
            LogUtil.e("ming007","PartyInforActivity getExtraData "+organizeBean.getDeptId());
        }
    }

    /**
     * Returns the department id as a string. It takes the first of these that exists: the
     * OrganizeBean from the intent, then the "user_bean" object cached through ACache, then "0".
     * For example, with no extra and a cached user in department 12, the result is "12".
     */
    private String getDeptId(){
        if (organizeBean != null){
            return String.valueOf(organizeBean.getDeptId());
        }else{
            ACache mACache = ACache.get(NewPartyApplication.getContext());
            UserBean userBean = (UserBean) mACache.getAsObject("user_bean");
            if (userBean != null) {
                return String.valueOf(userBean.getDeptId());
            }else{
                return "0";
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData(){
        // Cleared first so that a pull to refresh does not duplicate the seven entries.
        resource_list.clear();
        // Each entry pairs an id that startOtherActivity switches on with an icon and a title, and
        // the order added here is the display order.
        PartyInforBean meet1 = new PartyInforBean.Builder().withId(256).withResource_id(R.drawable.icon_party_meeting).withTitle("全体党员大会").build();
        resource_list.add(meet1);
        PartyInforBean meet2 = new PartyInforBean.Builder().withId(257).withResource_id(R.drawable.icon_branch_meeting).withTitle("支部委员会议").build();
        resource_list.add(meet2);
        PartyInforBean meet3 = new PartyInforBean.Builder().withId(258).withResource_id(R.drawable.icon_group_meeting).withTitle("党小组会").build();
        resource_list.add(meet3);
        PartyInforBean meet4 = new PartyInforBean.Builder().withId(259).withResource_id(R.drawable.icon_dangke).withTitle("党课").build();
        resource_list.add(meet4);
        PartyInforBean activity5 = new PartyInforBean.Builder().withId(260).withResource_id(R.drawable.icon_activity).withTitle("主题党日活动").build();
        resource_list.add(activity5);
        PartyInforBean talk6 = new PartyInforBean.Builder().withId(261).withResource_id(R.drawable.icon_talk).withTitle("谈心谈话").build();
        resource_list.add(talk6);
        PartyInforBean report7 = new PartyInforBean.Builder().withId(262).withResource_id(R.drawable.icon_report).withTitle("思想汇报").build();
        resource_list.add(report7);
        // Posted to the handler instead of calling updateData directly, so the adapter update runs
        // on a later main-loop pass.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new one.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        // Drops any pending MSG_UPDATE so updateData cannot run against unbound views after
        // destruction.
        myHandler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 防内存泄漏
     */
    private static class MyHandler extends Handler {

        /**
         * Holds the activity weakly so a queued message does not keep a destroyed screen in
         * memory; once the activity is collected, get returns null and the message is ignored.
         */
        private final WeakReference<PartyInforActivity> mActivity;

        private MyHandler(PartyInforActivity activity) {
            mActivity = new WeakReference<PartyInforActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PartyInforActivity activity = mActivity.get();
            if (activity != null) {
                // Unknown message codes fall through and do nothing.
                switch (msg.what) {
                    case MSG_UPDATE:
                        activity.updateData();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
