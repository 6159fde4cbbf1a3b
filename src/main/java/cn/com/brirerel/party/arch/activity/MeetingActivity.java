/*
 * Runs the meeting screen: two tabs, "join" and "history", shown in a ViewPager through
 * HolderPagerAdapter, each described by an InfoEntity carrying the business type and, in browse
 * mode, the department id. onCreate reads the extras first; initView sets the title from the
 * business type and links the tabs to the pager. initData then builds the entries, replaces the
 * tabs with custom-view tabs and keeps their styling in step with selection. The add button is
 * hidden in browse mode; otherwise DataPermissionTools decides it. Tapping it routes to the create
 * screen with the business type.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.helper.HolderPagerAdapter;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 例会选项界面
 */
@Route(path = "/ui/meeting")
public class MeetingActivity extends NormalBaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout mLlToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.container)
    ViewPager mContainer;
    @BindView(R.id.fab_add)
    FloatingActionButton mFabAdd;
    private HolderPagerAdapter mHolderPagerAdapter;
    private List<InfoEntity> infoEntities = new ArrayList<>();

    private Activity mContext;
    private Unbinder mUnbinder;
    private String busi_type;

    // 浏览模式下所浏览的组织
    private String deptId;

    // 是否是指定组织的浏览模式
    private String business_mode;

    /**
     * Created with the activity; its weak reference lets a queued message outlive the screen
     * without keeping it in memory.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Holds the activity only weakly, and handleMessage returns at once if it has been collected.
     */
    private static class MyHandler extends Handler {
        private final static int MSG_INIT = 101;
        private final static int MSG_UPDATE = 102;
        private final WeakReference<MeetingActivity> mActivity;

        private MyHandler(MeetingActivity activity) {
            mActivity = new WeakReference<MeetingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final MeetingActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            if (msg.what == MSG_INIT) {
            } else if (msg.what == MSG_UPDATE) {

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_meeting);
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(MeetingActivity.this);
        getExtraData();
        initView();
        // The button decision needs the extras read above. Browse mode wins over everything: with
        // business_mode "BROWSE_MODE" (compared ignoring case) and busi_type "COMMITTE", the
        // button is hidden and no permission check runs.
        initData();

        // 判断是否是某个组织的浏览模式 如果是就隐藏新增按钮
        if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode")) {
            mFabAdd.hide();
        } else if (!TextUtils.isEmpty(busi_type) && busi_type.equalsIgnoreCase("COMMITTE")) {
            DataPermissionTools.permission_committe_crud(mFabAdd);
        } else {
            DataPermissionTools.permission_meeting_crud(mFabAdd);
        }
    }

    private void getExtraData() {
        // Any of these three may be null when the caller omits the extra; every use checks with
        // TextUtils.isEmpty first.
        busi_type = getIntent().getStringExtra("BUSINESS_TYPE");
        business_mode = getIntent().getStringExtra("business_mode");
        deptId = getIntent().getStringExtra("dept_id");
    }

    private void initView() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        // Comparisons ignore case; an unmatched or empty type leaves the title as the layout set
        // it.
        mLlToolbarLeft.setOnClickListener(view -> doFinish());

        if (!TextUtils.isEmpty(busi_type) && busi_type.equalsIgnoreCase("GROUP_MEETING")) {
            mTvToolbarTitle.setText(R.string.meeting_group);
        } else if (!TextUtils.isEmpty(busi_type) && busi_type.equalsIgnoreCase("PARTY_MEETING")) {
            mTvToolbarTitle.setText(R.string.meeting_party);
        } else if (!TextUtils.isEmpty(busi_type) && busi_type.equalsIgnoreCase("BRANCH_MEETING")) {
            mTvToolbarTitle.setText(R.string.meeting_branch);
        } else if (!TextUtils.isEmpty(busi_type) && busi_type.equalsIgnoreCase("ORGANIZE_MEETING")) {
            mTvToolbarTitle.setText(R.string.meeting_organize);
        } else if (!TextUtils.isEmpty(busi_type) && busi_type.equalsIgnoreCase("COMMITTE")) {
            mTvToolbarTitle.setText(R.string.str_committe);
        }
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mHolderPagerAdapter = new HolderPagerAdapter(getSupportFragmentManager());
        mContainer.setAdapter(mHolderPagerAdapter);
        // setupWithViewPager links the tabs to the pager; initData later removes whatever tabs
        // that produced and adds its own.
        mTabs.setupWithViewPager(mContainer);
    }

    private void initData() {
        infoEntities.clear();
        // Both entries carry busi_type, so the two pages are scoped to the same meeting kind.
        InfoEntity infoEntity = new InfoEntity(getResources().getString(R.string.meeting_join), "model_meeting_join", busi_type);
        InfoEntity infoEntity2 = new InfoEntity(getResources().getString(R.string.meeting_history), "model_meeting_history", busi_type);

        // 判断是否是某个组织的浏览模式
        if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode")) {
            // Only in browse mode do the entries get the mode flag and department id; otherwise
            // those stay unset.
            infoEntity.setBusiness_mode("browse_mode");
            infoEntity.setDeptId(deptId);

            infoEntity2.setBusiness_mode("browse_mode");
            infoEntity2.setDeptId(deptId);
        }

        infoEntities.add(infoEntity);
        infoEntities.add(infoEntity2);

        mHolderPagerAdapter.init(infoEntities);

        // Clearing first leaves exactly one custom-view tab per entry, with index i matching
        // infoEntities index i.
        mTabs.removeAllTabs();
        for (int i = 0; i < infoEntities.size(); i++) {
            mTabs.addTab(mTabs.newTab().setCustomView(R.layout.item_sub_tab), i);
            // Every tab is styled unselected first, then tab 0 is styled selected, because the
            // listener below is not yet attached and would not style the initial state.
            unSelectTab(i);
        }
        selectTab(0);

        //设置TabLayout标签的显示方式
        if (infoEntities.size() > 4) {
            mTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabs.setTabMode(TabLayout.MODE_FIXED);
        }

        //为TabLayout添加tab的选中、未被选中和重新选中的事件监听
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting restyles the new tab and unselecting restyles the old one, so exactly
                // one label is bold with its indicator shown.
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                unSelectTab(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @NonNull
    private ViewHolder getViewHolder(int position) {
        ViewHolder viewHolder = new ViewHolder();
        TabLayout.Tab tab = mTabs.getTabAt(position);
        viewHolder.tv_tab_label = Objects.requireNonNull(Objects.requireNonNull(tab).getCustomView()).findViewById(R.id.tv_tab_label);
        viewHolder.textView = Objects.requireNonNull(Objects.requireNonNull(tab).getCustomView()).findViewById(R.id.view_tab_indicator);
        String title = infoEntities.get(position).getTitle();
        viewHolder.tv_tab_label.setText(title);
        return viewHolder;
    }

    /**
     * Unselected look: lighter grey text, normal weight, indicator removed from layout.
     */
    private void unSelectTab(int position) {
        ViewHolder viewHolder = getViewHolder(position);
        viewHolder.tv_tab_label.setTextColor(Color.parseColor("#9C9C9C"));
        viewHolder.tv_tab_label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewHolder.textView.setVisibility(View.GONE);
    }

    /**
     * Selected look: dark text, bold, indicator visible.
     */
    private void selectTab(int position) {
        ViewHolder viewHolder = getViewHolder(position);
        viewHolder.tv_tab_label.setTextColor(Color.parseColor("#2C2C2C"));
        viewHolder.tv_tab_label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewHolder.textView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces what getIntent returns; the extras are read in onCreate alone and are not
        // reloaded here.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound views and detaches the add button's listener before teardown;
        // super.onDestroy runs last.
        mUnbinder.unbind();

        AppManager.getAppManager().finishActivity(this);

        // 内存泄露检测
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    private void doFinish() {
        finish();
    }

    public static Intent newInstance(Context context) {
        // The intent carries no extras, so the screen opens with no business type and no browse
        // mode.
        return new Intent(context, MeetingActivity.class);
    }

    @OnClick(R.id.fab_add)
    public void onViewClicked() {
        // Only the business type is forwarded to the create screen, not the department id or
        // browse mode; the options supply the transition animation.
        ActivityOptionsCompat options = Tools.createOptions(mContext);
        ARouter.getInstance().build("/ui/meeting/create")
                .withString("BUSINESS_TYPE", busi_type)
                .withOptionsCompat(options)
                .navigation();
    }

    /**
     * Short-lived holder for one tab's label and indicator views, built by getViewHolder.
     */
    public class ViewHolder {
        TextView tv_tab_label;
        View textView;
    }

}
