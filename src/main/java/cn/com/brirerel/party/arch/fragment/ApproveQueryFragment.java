/*
 * Shows the approval-query screen: a toolbar with a back action, and a ViewPager of two pages
 * linked to a TabLayout whose tabs use a custom view with a label, an indicator and a filter icon.
 * initViews inflates and binds the layout and attaches the pager. initData, run from
 * onViewCreated, then fills the page list, rebuilds the tabs, and wires the selection styling and
 * the icon clicks. Tapping the filter icon of the selected tab opens a popup of two tag groups
 * whose selection flags sit on beans held by SearchConditionHelper. Confirming the popup passes
 * the selected beans to the current page's fragment and posts MSG_UPDATE to a main-thread handler.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.helper.HolderPagerAdapter;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.utils.DictoryTypeAdapter;
import cn.com.brirerel.party.arch.utils.SearchConditionHelper;
import cn.com.brirerel.party.callback.ActivityCallback;

import com.xuexiang.xutil.display.DensityUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zyyoona7.popup.EasyPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ApproveQueryFragment extends LazyFragment<InfoEntity> {

    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    /**
     * Set in onAttach and cleared in onDetach; used by the back button and as the host of the
     * popup.
     */
    private Activity activity;
    Unbinder unbinder;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    TabLayout tabLayout;
    private ViewPager mViewPager;
    /**
     * Inflated only once, so later initViews calls reuse it, although the bindings are redone on
     * each call.
     */
    private View root;
    /**
     * Page entries, where index i matches both pager page i and tab i; getViewHolder relies on
     * that match for the label text.
     */
    private List<InfoEntity> infoEntities = new ArrayList<>();
    private HolderPagerAdapter mHolderPagerAdapter;
    /**
     * Holds a popup only from creation until dismissal, because the dismiss listener resets it to
     * null.
     */
    private EasyPopup easyPopup;
    /**
     * Adapter for the state tag group, rebuilt each time the popup view is created.
     */
    DictoryTypeAdapter state_dictoryTypeAdapter;
    DictoryTypeAdapter tpcd_dictoryTypeAdapter;
    /**
     * Holders for tabs 0 and 1, kept so that their filter icons carry click listeners.
     */
    private ViewHolder viewHolder0;
    private ViewHolder viewHolder1;
    private MyHandler myHandler;
    /**
     * Kept so that a repeat run of initData can remove the old listener before adding a new one,
     * avoiding duplicate selection callbacks.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Posted to myHandler after a filter is applied.
     */
    public static final int MSG_UPDATE = 0x100;

    /**
     * The arguments bundle is empty, so no parameters are passed in.
     */
    public static ApproveQueryFragment newInstance() {
        ApproveQueryFragment fragment = new ApproveQueryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than as a field initializer because MyHandler needs getContext(),
        // which is only available once the fragment is attached.
        myHandler = new MyHandler(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initViews, so tabLayout and mHolderPagerAdapter already exist when initData
        // uses them.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. A second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_approve_query, container, false);
        }
        // Binding must come before the toolbar setup below, which dereferences the bound fields.
        unbinder = ButterKnife.bind(this, root);
        ivConfirm.setVisibility(View.VISIBLE);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.approve_query);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        tvToolbarLeft.setVisibility(View.VISIBLE);
        mHolderPagerAdapter = new HolderPagerAdapter(getChildFragmentManager());
        mViewPager = root.findViewById(R.id.container);
        mViewPager.setAdapter(mHolderPagerAdapter);
        // With a limit of 6 and only two pages, both pages stay alive while the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(VIEWPAGER_OFF_SCREEN_PAGE_LIMIT);
        tabLayout = root.findViewById(R.id.tabs);
        // Links tab taps and pager swipes; initData afterwards replaces these tabs with
        // custom-view tabs.
        tabLayout.setupWithViewPager(mViewPager);
        return root;
    }

    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;

    @Override
    protected void initData() {
        // Clearing first keeps repeated calls from doubling the entries and tabs.
        infoEntities.clear();
        infoEntities.add(new InfoEntity("\u6211\u53d1\u8d77\u7684", "model_approve_from_me"));
        infoEntities.add(new InfoEntity("\u6211\u5df2\u5ba1\u6279\u7684", "model_approve_with_me"));
        mHolderPagerAdapter.init(infoEntities);
        tabLayout.removeAllTabs();
        for (int i = 0; i < infoEntities.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.item_query_sub_tab);
            tabLayout.addTab(tab, i);
            // Every tab starts in the unselected style, and then tab 0 is given the selected
            // style.
            unSelectTab(i);
        }
        selectTab(0);
        // With the two entries added above, 2 > 4 is false, so MODE_FIXED applies.
        if (infoEntities.size() > 4) {
            // Many tabs: let the tab strip scroll
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            // Few tabs: spread them over the full width
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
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
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // getViewHolder(0) and getViewHolder(1) need at least two tabs with custom views, which
        // the loop above guarantees.
        viewHolder0 = getViewHolder(0);
        viewHolder1 = getViewHolder(1);
        viewHolder1.iv_tab_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An icon opens the popup only when its own tab is the current one.
                if (tabLayout.getSelectedTabPosition() == 1) {
                    initPopup();
                }
            }
        });
        viewHolder0.iv_tab_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabLayout.getSelectedTabPosition() == 0) {
                    initPopup();
                }
            }
        });
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    /**
     * Looks up tab i's custom view and returns its label, indicator and filter icon. It also
     * resets the label text from infoEntities, so i must be a valid index in both tabLayout and
     * infoEntities, or requireNonNull or get throws. Each call builds a new holder.
     */
    @NonNull
    private ViewHolder getViewHolder(int i) {
        ViewHolder holder = new ViewHolder();
        TabLayout.Tab tab = tabLayout.getTabAt(i);
        holder.tv_tab_label = Objects.requireNonNull(Objects.requireNonNull(tab)
                .getCustomView()).findViewById(R.id.tv_tab_label);
        holder.textView = Objects.requireNonNull(Objects.requireNonNull(tab)
                .getCustomView()).findViewById(R.id.view_tab_indicator);
        holder.iv_tab_select = Objects.requireNonNull(Objects.requireNonNull(tab)
                .getCustomView()).findViewById(R.id.iv_tab_select);
        holder.tv_tab_label.setText(infoEntities.get(i).getTitle());
        return holder;
    }

    /**
     * Plain holder for one tab's custom-view children; textView holds the indicator view, not a
     * text view.
     */
    public class ViewHolder {
        TextView tv_tab_label;
        View textView;
        ImageView iv_tab_select;
    }

    /**
     * Styles a tab as inactive, with the lighter text colour, normal weight, and the indicator
     * removed from layout (GONE).
     */
    private void unSelectTab(int position) {
        ViewHolder holder = getViewHolder(position);
        holder.tv_tab_label.setTextColor(Color.parseColor("#9C9C9C"));
        holder.tv_tab_label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        holder.textView.setVisibility(View.GONE);
    }

    /**
     * The reverse of unSelectTab: darker text, bold weight and a visible indicator. Tab styling
     * changes only through these two methods, called from initData and the selection listener.
     */
    private void selectTab(int position) {
        ViewHolder holder = getViewHolder(position);
        holder.tv_tab_label.setTextColor(Color.parseColor("#2C2C2C"));
        holder.tv_tab_label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.textView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the filter popup below the tabs, creating it on first use.
     */
    private void initPopup() {
        // Both calls run before the popup reads the two bean lists from the same helper.
        SearchConditionHelper.getInstance().withMFlowStateDictoryBeans();
        SearchConditionHelper.getInstance().withMNewsTpcdDictoryBeans();
        // Makes the popup as wide as the display, in pixels.
        int screenW = DensityUtils.getDisplayMetrics().widthPixels;
        if (easyPopup == null) {
            easyPopup = new EasyPopup(activity)
                    .setContentView(R.layout.popup_query_filter)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setWidth(screenW)
                    .setDimValue(0.4f)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Clearing the field means the next initPopup builds a fresh popup and
                            // fresh adapters instead of reusing this one.
                            easyPopup = null;
                        }
                    })
                    .setOnViewListener(new EasyPopup.OnViewListener() {
                        @Override
                        public void initViews(View view, EasyPopup basePopup) {
                            TagFlowLayout mTagFlowLayout = view.findViewById(R.id.state_flowLayout);
                            state_dictoryTypeAdapter = new DictoryTypeAdapter(NewPartyApplication.getContext(), mTagFlowLayout, SearchConditionHelper.getInstance().getmFlowStateBeans());
                            mTagFlowLayout.setAdapter(state_dictoryTypeAdapter);
                            // Toggle the tapped state item
                            mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int i, FlowLayout parent) {
                                    // XOR with true flips the flag, so false becomes true and true
                                    // becomes false; notifyDataChanged then redraws the group.
                                    SearchConditionHelper.getInstance().getmFlowStateBeans().get(i).selected ^= true;
                                    state_dictoryTypeAdapter.notifyDataChanged();
                                    return false;
                                }
                            });
                            TagFlowLayout mTagFlowLayout1 = view.findViewById(R.id.type_flowLayout);
                            tpcd_dictoryTypeAdapter = new DictoryTypeAdapter(NewPartyApplication.getContext(), mTagFlowLayout1, SearchConditionHelper.getInstance().getmNewsTpcdDictoryBeans());
                            mTagFlowLayout1.setAdapter(tpcd_dictoryTypeAdapter);
                            mTagFlowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int i, FlowLayout parent) {
                                    SearchConditionHelper.getInstance().getmNewsTpcdDictoryBeans().get(i).selected ^= true;
                                    tpcd_dictoryTypeAdapter.notifyDataChanged();
                                    return false;
                                }
                            });
                            view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clear resets every flag in both groups but leaves the popup
                                    // open.
                                    for (DictoryBean dictoryBean : SearchConditionHelper.getInstance().getmFlowStateBeans()) {
                                        dictoryBean.selected = false;
                                    }
                                    state_dictoryTypeAdapter.notifyDataChanged();
                                    for (DictoryBean dictoryBean : SearchConditionHelper.getInstance().getmNewsTpcdDictoryBeans()) {
                                        dictoryBean.selected = false;
                                    }
                                    tpcd_dictoryTypeAdapter.notifyDataChanged();
                                }
                            });
                            view.findViewById(R.id.tv_filter).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Collects only the selected beans, in list order. For
                                    // example, if state beans 0 and 2 are selected, mList1 holds
                                    // exactly those two.
                                    List<DictoryBean> mList1 = new ArrayList<>();
                                    for (DictoryBean dictoryBean : SearchConditionHelper.getInstance().getmFlowStateBeans()) {
                                        if (dictoryBean.selected) {
                                            mList1.add(dictoryBean);
                                        }
                                    }
                                    List<DictoryBean> mList2 = new ArrayList<>();
                                    for (DictoryBean dictoryBean : SearchConditionHelper.getInstance().getmNewsTpcdDictoryBeans()) {
                                        if (dictoryBean.selected) {
                                            mList2.add(dictoryBean);
                                        }
                                    }
                                    // Only a page that is an ApproveQueryHolderFragment receives
                                    // the filter; any other page gets nothing.
                                    Fragment fragment = mHolderPagerAdapter.getItem(mViewPager.getCurrentItem());
                                    if (fragment instanceof ApproveQueryHolderFragment) {
                                        ((ApproveQueryHolderFragment) fragment).filter(mList1, mList2);
                                    }
                                    // Sent after filtering. The dismiss that follows fires
                                    // onDismiss, which nulls easyPopup.
                                    myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
                                    basePopup.dismiss();
                                }
                            });
                        }
                    })
                    .apply();
        }
        // Anchors the popup below the tab strip, whether it was just built or already existed.
        easyPopup.showAsDropDown(tabLayout);
    }

    @Override
    public void refreshData(InfoEntity data) {

    }

    /**
     * Handler bound to the main looper that holds the fragment only through a WeakReference, so
     * pending messages do not keep a destroyed fragment in memory.
     */
    static class MyHandler extends Handler {

        WeakReference<ApproveQueryFragment> mWeakFragment;

        MyHandler(ApproveQueryFragment partyBusinessFragment) {
            // requireNonNull throws if the fragment is detached; construction in onCreate happens
            // after onAttach.
            super(Objects.requireNonNull(partyBusinessFragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(partyBusinessFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApproveQueryFragment fragment = mWeakFragment.get();
            // The reference is null once the fragment has been garbage-collected, and the message
            // is then ignored.
            if (fragment != null) {
                int what = msg.what;
            }
        }
    }
}
