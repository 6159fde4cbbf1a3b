/*
 * Shows notices in three tabs, unread, read and all, built by HolderPagerAdapter from a list of
 * titles and keys. The add button is hidden. Every resume reloads all the tabs from the same list.
 * The activity is added to AppManager on create and removed on destroy.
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
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表：未读、已读、全部三个分页，每页是一个 NoticeHolderFragment。不带参数打开。
 */
@Route(path = "/ui/notice")
public class NoticesActivity extends NormalBaseActivity {

    private HolderPagerAdapter mHolderPagerAdapter;
    /**
     * Passed both to init and to each refreshAllFragment, and its order gives the tab order.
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
        tvToolbarTitle.setText(R.string.home_notice);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_toolbar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_toolbar_left).setVisibility(View.VISIBLE);
        // The whole left toolbar area finishes the activity.
        findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> finish());
        // 通知不能在这里新建
        ((FloatingActionButton) findViewById(R.id.fab_add)).hide();

        // The tabs take their titles from the pager, so init must follow setupWithViewPager.
        ViewPager container = findViewById(R.id.container);
        mHolderPagerAdapter = new HolderPagerAdapter(getSupportFragmentManager());
        container.setAdapter(mHolderPagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(container);
        // Unread comes first, so it is the tab shown when the screen opens.
        infoEntities.add(new InfoEntity(getString(R.string.notice_unread), "model_notice_unread"));
        infoEntities.add(new InfoEntity(getString(R.string.notice_read), "model_notice_read"));
        infoEntities.add(new InfoEntity(getString(R.string.notice_all), "model_notice_all"));
        mHolderPagerAdapter.init(infoEntities);
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so the first display refreshes right after init.
        super.onResume();
        // A notice opened from here is read now, so every tab reloads on return.
        mHolderPagerAdapter.refreshAllFragment(infoEntities);
    }

    @Override
    protected void onDestroy() {
        // Leaves AppManager before the base class tears the activity down.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
