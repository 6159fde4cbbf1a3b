/*
 * Hosts the to-do screen: a ViewPager of child fragments built by HolderPagerAdapter from a list
 * of InfoEntity, with a TabLayout whose tabs use a custom label and indicator view. initViews
 * wires up the pager and tabs. initData runs from onViewCreated and reload; it rebuilds the single
 * to-do entry, the adapter and the tabs, then styles tab 0 as selected. onResume hands the same
 * entity list to the adapter's refreshAllFragment. Tab styling looks the tab views up again on
 * every call instead of caching them.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.helper.HolderPagerAdapter;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.callback.ActivityCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TodoFragment extends LazyFragment<InfoEntity> {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;

    /**
     * Inflated once and reused when the view is recreated.
     */
    private View root;

    Unbinder unbinder;
    Activity activity;

    /**
     * Number of pages kept alive on each side of the current one.
     */
    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;
    private HolderPagerAdapter mHolderPagerAdapter;

    private ViewPager mViewPager;

    private TabLayout.OnTabSelectedListener tabSelectedListener;


    TabLayout tabLayout;

    Unbinder unbinder1;

    /**
     * Defines the pages and tabs by index; initData refills it, and the adapter, the tabs and
     * onResume all read it.
     */
    private List<InfoEntity> infoEntities = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_todo, container, false);
        }
        unbinder = ButterKnife.bind(this, root);

        tvToolbarTitle.setText(R.string.todo);
        tvToolbarTitle.setVisibility(View.VISIBLE);

        mHolderPagerAdapter = new HolderPagerAdapter(getChildFragmentManager());
        mViewPager = root.findViewById(R.id.container);
        mViewPager.setAdapter(mHolderPagerAdapter);
        mViewPager.setOffscreenPageLimit(VIEWPAGER_OFF_SCREEN_PAGE_LIMIT);

        tabLayout = root.findViewById(R.id.tabs);
        // Links tab selection with page swipes; initData then replaces the tabs this creates with
        // custom ones.
        tabLayout.setupWithViewPager(mViewPager);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initViews and initData having run; refreshAllFragment receives the list built
        // in initData.
        mHolderPagerAdapter.refreshAllFragment(infoEntities);
    }

    public void update() {

    }

    public void reload() {
        initData();
    }

    @Override
    protected void initData() {
        // Clearing first keeps reload from adding a second to-do entry.
        infoEntities.clear();
        InfoEntity fragmentEntityTodo = new InfoEntity(getResources().getString(
            R.string.todo), "model_todo_unfinished");
        infoEntities.add(fragmentEntityTodo);

        mHolderPagerAdapter.init(infoEntities);

        // Tabs are rebuilt at the same indexes as infoEntities, which getViewHolder relies on to
        // set each label.
        tabLayout.removeAllTabs();
        for (int i = 0; i < infoEntities.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.item_sub_tab), i);
            unSelectTab(i);
        }
        // With one entry the tab bar is hidden, though tab 0 is still styled as selected.
        tabLayout.setVisibility(View.GONE);
        selectTab(0);

        // More than four tabs scroll, and four or fewer share the width; with the single entry
        // here, tabs are fixed.
        if (infoEntities.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        // Each call of initData, including reload, replaces the previously registered listener.
        // Selection styling happens only through selectTab, so only unselect is handled here.
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                unSelectTab(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        NewPartyApplication.loadGlobalParams();
    }

    @NonNull
    private ViewHolder getViewHolder(int i) {
        ViewHolder viewHolder = new ViewHolder();
        TabLayout.Tab yearTab = tabLayout.getTabAt(i);
        viewHolder.tv_tab_label = Objects.requireNonNull(yearTab).getCustomView().findViewById(cn.com.brirerel.party.R.id.tv_tab_label);
        viewHolder.textView = Objects.requireNonNull(yearTab.getCustomView()).findViewById(cn.com.brirerel.party.R.id.view_tab_indicator);
        viewHolder.tv_tab_label.setText(infoEntities.get(i).getTitle());
        return viewHolder;
    }

    /**
     * Short-lived pair of a tab's label and indicator; a new one is built on every styling call.
     */
    public class ViewHolder {
        TextView tv_tab_label;
        View textView;
    }

    /**
     * Unselected style: lighter label color, normal weight, indicator hidden.
     */
    private void unSelectTab(int i) {
        ViewHolder viewHolder = getViewHolder(i);
        viewHolder.tv_tab_label.setTextColor(Color.parseColor("#9C9C9C"));
        viewHolder.tv_tab_label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewHolder.textView.setVisibility(View.GONE);
    }

    /**
     * Selected style: darker label color, bold weight, indicator shown.
     */
    private void selectTab(int i) {
        ViewHolder viewHolder = getViewHolder(i);
        viewHolder.tv_tab_label.setTextColor(Color.parseColor("#2C2C2C"));
        viewHolder.tv_tab_label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewHolder.textView.setVisibility(View.VISIBLE);
    }

    private static TodoFragment fragment;

    /**
     * Returns a new instance on every call.
     */
    public static TodoFragment newInstance() {
        TodoFragment fragment = new TodoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshData(InfoEntity infoEntity) {

    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

}
