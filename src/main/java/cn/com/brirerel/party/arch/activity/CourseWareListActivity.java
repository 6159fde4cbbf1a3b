/*
 * Lists courseware in two tabs, all and mine. Each tab is one entry, a title plus a key, in a list
 * that HolderPagerAdapter builds pages from. The same list is refreshed on every resume. The add
 * button leads to the upload route and is given to DataPermissionTools first. The activity
 * registers with AppManager on create and leaves it on destroy.
 */
package cn.com.brirerel.party.arch.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 课件列表：全部课件、我的课件两个分页；有课件权限的人可从加号进入课件上传。
 */
@Route(path = "/ui/courseware/list")
public class CourseWareListActivity extends NormalBaseActivity {

    private HolderPagerAdapter mHolderPagerAdapter;
    /**
     * The order here sets the tab order, and this list is passed to both init and
     * refreshAllFragment.
     */
    private List<InfoEntity> infoEntities = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);
        // Matched by finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(R.string.courseware_list);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_toolbar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_toolbar_left).setVisibility(View.VISIBLE);
        // The whole left toolbar area acts as back.
        findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> finish());

        FloatingActionButton fabAdd = findViewById(R.id.fab_add);
        DataPermissionTools.permission_courseware_func(fabAdd);
        // ARouter opens the upload screen with the transition options built by
        // Tools.createOptions.
        fabAdd.setOnClickListener(v -> ARouter.getInstance()
                .build("/ui/courseware/upload")
                .withOptionsCompat(Tools.createOptions(this))
                .navigation());

        ViewPager container = findViewById(R.id.container);
        mHolderPagerAdapter = new HolderPagerAdapter(getSupportFragmentManager());
        container.setAdapter(mHolderPagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(container);
        // Each InfoEntity pairs a tab title with a key string that is handed on to
        // HolderPagerAdapter.
        infoEntities.add(new InfoEntity(getString(R.string.courseware_all), "model_all_courseware"));
        infoEntities.add(new InfoEntity(getString(R.string.courseware_my), "model_my_courseware"));
        mHolderPagerAdapter.init(infoEntities);
    }

    @Override
    protected void onResume() {
        // onResume also runs straight after onCreate, so the first display refreshes the pages
        // right after init.
        super.onResume();
        // Reloads both lists, so a courseware uploaded meanwhile shows up.
        mHolderPagerAdapter.refreshAllFragment(infoEntities);
    }

    @Override
    protected void onDestroy() {
        // Removed from AppManager before the base class finishes destroying the activity.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
