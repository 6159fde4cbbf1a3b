/*
 * Shows two task tabs, recent and submitted, in a ViewPager linked to a TabLayout, with a back
 * button that closes the screen. onCreate uses the bound views right after super.onCreate, so they
 * must be ready by then. initViewPager gives the tab list to HolderPagerAdapter and puts a custom
 * view on each tab. The tabs are styled through selectTab and unSelectTab, which the tab listener
 * calls whenever the selection changes.
 */
package cn.com.brirerel.party.arch.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.helper.HolderPagerAdapter;
import cn.com.brirerel.party.arch.helper.InfoEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/task/my")
public class MyTaskActivity extends BaseActivity {
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabs;

    /**
     * Its order is the tab order: index i is used both for getTabAt(i) and for the title shown on
     * that tab.
     */
    private List<InfoEntity> infoEntities = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolbarTitle.setText(R.string.my_task);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        initViewPager();
    }

    /**
     * 设置tab
     */
    private void initViewPager() {
        // The pager is linked to the tabs before the adapter gets its entries, and the tabs are
        // then built from the adapter's pages.
        HolderPagerAdapter adapter = new HolderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        infoEntities.add(new InfoEntity(getResources().getString(R.string.task_recent), "model_task_recent"));
        infoEntities.add(new InfoEntity(getResources().getString(R.string.task_submit), "model_task_submit"));

        adapter.init(infoEntities);
        // The loop expects a tab for every entry after init, because getTabAt returns null past
        // the last tab. The custom view must be set first, since unSelectTab reads it.
        for (int i = 0; i < infoEntities.size(); i++) {
            TabLayout.Tab tabAt = tabs.getTabAt(i);
            tabAt.setCustomView(R.layout.item_sub_tab);
            unSelectTab(i);
        }
        // Fixed mode spreads the two tabs over the full width instead of letting them scroll.
        tabs.setTabMode(TabLayout.MODE_FIXED);
        // Only selection changes restyle the tabs; tapping the current tab again does nothing.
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
        // The first tab was already selected before the listener was added, so it is styled here
        // directly.
        selectTab(0);
    }

    /**
     * 设置未选中tab
     */
    private void unSelectTab(int i) {
        // Sets the title again, then grey normal text, and hides the indicator.
        View view = tabs.getTabAt(i).getCustomView();
        TextView tabLabel = (TextView) view.findViewById(R.id.tv_tab_label);
        View viewIndicator = view.findViewById(R.id.view_tab_indicator);
        tabLabel.setText(infoEntities.get(i).getTitle());
        tabLabel.setTextColor(Color.parseColor("#9C9C9C"));
        tabLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewIndicator.setVisibility(View.GONE);
    }

    /**
     * 设置当选中tab
     */
    private void selectTab(int i) {
        // Logs the tab count before it reads the tab at index i.
        LogUtils.i(tabs.getTabCount());
        View view = tabs.getTabAt(i).getCustomView();
        TextView tabLabel = (TextView) view.findViewById(R.id.tv_tab_label);
        View viewIndicator = view.findViewById(R.id.view_tab_indicator);
        tabLabel.setText(infoEntities.get(i).getTitle());
        tabLabel.setTextColor(Color.parseColor("#2C2C2C"));
        tabLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewIndicator.setVisibility(View.VISIBLE);
    }


    /**
     * Bound to the left toolbar area; closes the screen.
     */
    @OnClick(R.id.ll_toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
