/*
 * Shows current and past course plans as two tabs over a ViewPager and offers courseware upload
 * and course creation. onCreate reads business_mode and dept_id, builds the pager and toolbar,
 * fills the two InfoEntity tabs and applies permissions. Every onResume hands the same list to
 * HolderPagerAdapter to refresh its pages. When business_mode is browse_mode in any case, both
 * entries carry the mode and dept id, and the upload and add buttons are hidden. Tab styling is
 * done by hand: selectTab and unSelectTab restyle each tab's custom view as the selection changes.
 */
package cn.com.brirerel.party.arch.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.helper.HolderPagerAdapter;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.callback.SingleCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.SysDialogUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/ui/course_plan")
public class CoursePlanActivity extends NormalBaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    private HolderPagerAdapter mHolderPagerAdapter;
    /**
     * Shared by initData, onResume and getViewHolder; a tab's position is its index into this
     * list.
     */
    private List<InfoEntity> infoEntities = new ArrayList<>();
    private String business_mode;
    private String deptId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_plan);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        getExtraData();
        initView();
        initData();
        dataPermissionProcess();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume, after onCreate has set up the adapter and filled
        // infoEntities, so mHolderPagerAdapter is set here.
        mHolderPagerAdapter.refreshAllFragment(infoEntities);
    }

    private void getExtraData() {
        business_mode = getIntent().getStringExtra("business_mode");
        deptId = getIntent().getStringExtra("dept_id");
    }

    private void dataPermissionProcess() {
        if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode")) { //说明是浏览模式
            // Browse mode hides the button outright; otherwise DataPermissionTools decides its
            // visibility.
            fabAdd.hide();
        } else {
            DataPermissionTools.permission_course_func(fabAdd);
        }
    }

    private void initView() {
        tvToolbarTitle.setText(R.string.course_plan);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvConfirm.setText(R.string.courseware_upload);
        //浏览模式下，不显示课件上传
        if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode")) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvConfirm.setVisibility(View.VISIBLE);
        }
        // Opens the courseware list with no extras.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOptionsCompat compat = Tools.createOptions(CoursePlanActivity.this);
                ARouter.getInstance()
                        .build("/ui/courseware/list")
                        .withOptionsCompat(compat)
                        .navigation();
            }
        });
        // setupWithViewPager creates tabs from the adapter; initData later removes them and adds
        // its own custom-view tabs.
        mHolderPagerAdapter = new HolderPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mHolderPagerAdapter);
        tabs.setupWithViewPager(vp);
    }

    private void initData() {
        // Clearing first keeps the list at exactly two entries even if this runs again.
        infoEntities.clear();
        InfoEntity infoEntity1 = new InfoEntity(getResources().getString(R.string.course_now), "model_course_now");
        InfoEntity infoEntity2 = new InfoEntity(getResources().getString(R.string.course_history), "model_course_history");
        if (!TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode")) { //说明是浏览模式
            infoEntity1.setBusiness_mode("browse_mode");
            infoEntity1.setDeptId(deptId);

            infoEntity2.setBusiness_mode("browse_mode");
            infoEntity2.setDeptId(deptId);
        }
        infoEntities.add(infoEntity1);
        infoEntities.add(infoEntity2);

        // The adapter is given the list before the tabs are rebuilt, because both use the same
        // positions.
        mHolderPagerAdapter.init(infoEntities);
        tabs.removeAllTabs();
        for (int i = 0; i < infoEntities.size(); i++) {
            tabs.addTab(tabs.newTab().setCustomView(R.layout.item_sub_tab), i);
            // Every tab is first styled as unselected, then tab 0 is styled as selected to match
            // the pager's first page.
            unSelectTab(i);
        }
        selectTab(0);
        // With two entries the fixed branch is taken; more than four entries would switch to
        // scrolling tabs.
        if (infoEntities.size() > 4) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabs.setTabMode(TabLayout.MODE_FIXED); //设置Tabs模式为fixed模式
        }

        // Registered after the tabs exist, so adding them fires no restyling callbacks; a
        // reselection needs no restyle.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    /**
     * A grey, normal-weight label and a hidden indicator view mark an unselected tab.
     */
    private void unSelectTab(int position) {
        ViewHolder viewHolder = getViewHolder(position);
        viewHolder.tv_tab_label.setTextColor(Color.parseColor("#9C9C9C"));
        viewHolder.tv_tab_label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewHolder.textView.setVisibility(View.GONE);
    }

    private void selectTab(int position) {
        ViewHolder viewHolder = getViewHolder(position);
        viewHolder.tv_tab_label.setTextColor(Color.parseColor("#2C2C2C"));
        viewHolder.tv_tab_label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewHolder.textView.setVisibility(View.VISIBLE);
    }

    @NonNull
    private ViewHolder getViewHolder(int position) {
        ViewHolder viewHolder = new ViewHolder();
        TabLayout.Tab tab = tabs.getTabAt(position);
        viewHolder.tv_tab_label = Objects.requireNonNull(Objects.requireNonNull(tab).getCustomView()).findViewById(R.id.tv_tab_label);
        viewHolder.textView = Objects.requireNonNull(Objects.requireNonNull(tab).getCustomView()).findViewById(R.id.view_tab_indicator);
        viewHolder.tv_tab_label.setText(infoEntities.get(position).getTitle());
        return viewHolder;
    }

    @OnClick({R.id.iv_toolbar_left, R.id.ll_toolbar_left, R.id.tv_toolbar_left, R.id.fab_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.ll_toolbar_left:
            case R.id.tv_toolbar_left:
                this.finish();
                break;
            case R.id.fab_add:
                // The dialog offers online and offline creation; index 0 opens the online create
                // route and any other index opens the offline one.
                SysDialogUtil.showDialog(CoursePlanActivity.this, "请选择创建党课类型", new String[]{"线上党课", "线下党课"}, new SingleCallback() {
                    @Override
                    public void callback(int index) {
                        ActivityOptionsCompat compat = Tools.createOptions(CoursePlanActivity.this);
                        if (index == 0) {
                            ARouter.getInstance().build("/ui/course/create").withOptionsCompat(compat).navigation();
                        } else {
                            ARouter.getInstance().build("/ui/offline/course/create").withOptionsCompat(compat).navigation();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Short-lived pair of one tab's label and indicator views, filled by getViewHolder.
     */
    public class ViewHolder {
        TextView tv_tab_label;
        View textView;
    }
}
