/*
 * Shows a tabbed task screen with two fragment pages, pending and finished, plus a button to
 * create a task. initViewPager fills the pager adapter, links the tabs to the pager, gives each
 * tab a custom view, and then styles one tab as selected and the others as not selected; a tab
 * listener restyles the tabs as the selection changes. Layout inflation is handed to BaseActivity
 * through setLayout.
 */
package cn.com.brirerel.party.arch.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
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
import cn.com.brirerel.party.arch.fragment.TaskFinishedFragment;
import cn.com.brirerel.party.arch.fragment.TaskPendingFragment;
import cn.com.brirerel.party.arch.helper.HolderPagerAdapter;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/task/publish")
public class TaskPublishActivity extends BaseActivity {


    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    private List<InfoEntity> infoEntities = new ArrayList<>();

    /**
     * Supplies the layout resource to BaseActivity in place of a direct setContentView call.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_task_publish;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolbarTitle.setText(R.string.task);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        initViewPager();
        // DataPermissionTools decides the add button's state from the user's committee
        // permissions.
        DataPermissionTools.permission_committee_func(fabAdd);
    }

    private void initViewPager() {
        HolderPagerAdapter holderPagerAdapter = new HolderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(holderPagerAdapter);
        tabs.setupWithViewPager(viewPager);
        // Each entry pairs a tab title with a key string that the pager adapter receives through
        // init.
        infoEntities.add(new InfoEntity(getResources().getString(R.string.task_pending), "model_task_pending"));
        infoEntities.add(new InfoEntity(getResources().getString(R.string.task_finished), "model_task_finished"));
        // The adapter is initialised after setupWithViewPager, and the tabs exist by the time the
        // loop below reads them.
        holderPagerAdapter.init(infoEntities);
        // Every tab gets the custom layout and the unselected style first, because selectTab and
        // unSelectTab both read getCustomView.
        for (int i = 0; i < infoEntities.size(); i++) {
            tabs.getTabAt(i).setCustomView(R.layout.item_sub_tab);
            unSelectTab(i);
        }
        // Fixed mode spreads the two tabs across the full width.
        tabs.setTabMode(TabLayout.MODE_FIXED);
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

        // Marks the first tab as selected, since the loop above left both tabs unselected.
        selectTab(0);
    }

    /**
     * Sets the tab's title, shows it grey and normal weight, and hides its indicator view;
     * selectTab is the bold, dark, indicator-visible counterpart.
     */
    private void unSelectTab(int position) {
        TabLayout.Tab tab = tabs.getTabAt(position);
        View customView = tab.getCustomView();
        TextView titleTextView = (TextView) customView.findViewById(R.id.tv_tab_label);
        View indicator = customView.findViewById(R.id.view_tab_indicator);
        titleTextView.setText(infoEntities.get(position).getTitle());
        titleTextView.setTextColor(Color.parseColor("#9C9C9C"));
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        indicator.setVisibility(View.GONE);
    }

    private void selectTab(int position) {
        // Logs the current tab count.
        LogUtils.i(tabs.getTabCount());
        TabLayout.Tab tab = tabs.getTabAt(position);
        View customView = tab.getCustomView();
        TextView titleTextView = (TextView) customView.findViewById(R.id.tv_tab_label);
        View indicator = customView.findViewById(R.id.view_tab_indicator);
        titleTextView.setText(infoEntities.get(position).getTitle());
        titleTextView.setTextColor(Color.parseColor("#2C2C2C"));
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        indicator.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_toolbar_left, R.id.fab_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.fab_add:
                ARouter.getInstance().build("/ui/task/publish/create").navigation();
                // Both fragments' static isUpdate flags are set to false when the create screen is
                // opened.
                TaskPendingFragment.isUpdate = false;
                TaskFinishedFragment.isUpdate = false;
                break;
            default:
                break;
        }
    }

}
