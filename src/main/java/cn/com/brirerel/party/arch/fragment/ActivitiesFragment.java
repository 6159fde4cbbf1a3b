/*
 * Shows a titled screen with two tab pages, current and past activities, built from InfoEntity
 * descriptors. newInstance packs the mode and department into the arguments, onCreate reads them
 * back, and onCreateView decides on browse mode, sets up the add button and hands both descriptors
 * to the pager adapter. The descriptor list is kept in a field so that onResume can ask the
 * adapter to refresh every page with the same entries.
 */
package cn.com.brirerel.party.arch.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.helper.HolderPagerAdapter;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.utils.DataPermissionTools;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题党日：当前活动、历史活动两个分页（ActivitiesHolderFragment）。浏览某个组织时
 * （business_mode 为 "browse_mode"）两页都只查该组织，且不能发起活动。
 */
public class ActivitiesFragment extends Fragment {

    private String business_mode;
    private String deptId;
    private HolderPagerAdapter mHolderPagerAdapter;
    private List<InfoEntity> infoEntities = new ArrayList<>();

    /**
     * The keys "business_mode" and "dept_id" must match the ones read in onCreate. Either value
     * may be null, and it then stays null in the fragment.
     */
    public static ActivitiesFragment newInstance(String business_mode, String deptId) {
        ActivitiesFragment fragment = new ActivitiesFragment();
        Bundle args = new Bundle();
        args.putString("business_mode", business_mode);
        args.putString("dept_id", deptId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, so the screen opens in normal mode and the add
        // button goes through the permission helper.
        if (getArguments() != null) {
            business_mode = getArguments().getString("business_mode");
            deptId = getArguments().getString("dept_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_meeting, container, false);
        TextView tvToolbarTitle = root.findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(R.string.activities);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        root.findViewById(R.id.iv_toolbar_left).setVisibility(View.VISIBLE);
        root.findViewById(R.id.tv_toolbar_left).setVisibility(View.VISIBLE);
        // The toolbar back button finishes the host activity, not only this fragment.
        root.findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> requireActivity().finish());

        // A null or empty mode counts as not browsing. The match ignores case, so "BROWSE_MODE"
        // also turns on browse mode.
        boolean browse = !TextUtils.isEmpty(business_mode) && business_mode.equalsIgnoreCase("browse_mode");
        FloatingActionButton fabAdd = root.findViewById(R.id.fab_add);
        if (browse) {
            fabAdd.hide();
        } else {
            // Outside browse mode, the permission helper is handed the button and decides on it.
            DataPermissionTools.permission_activity_func(fabAdd);
        }
        // The listener is set in both modes; in browse mode the button is hidden and cannot be
        // tapped.
        fabAdd.setOnClickListener(v -> ARouter.getInstance()
                .build("/ui/activities/new")
                .withOptionsCompat(Tools.createOptions(requireActivity()))
                .navigation());

        ViewPager pager = root.findViewById(R.id.container);
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        mHolderPagerAdapter = new HolderPagerAdapter(getChildFragmentManager());
        pager.setAdapter(mHolderPagerAdapter);
        ((TabLayout) root.findViewById(R.id.tabs)).setupWithViewPager(pager);

        // onCreateView can run again on the same instance when the view is rebuilt. Clearing first
        // stops the field from growing to four, then six entries.
        infoEntities.clear();
        InfoEntity current = new InfoEntity(getString(R.string.activities_current), "model_activices_current");
        InfoEntity history = new InfoEntity(getString(R.string.activities_history), "model_activices_history");
        // Only in browse mode do the descriptors carry the mode and department; otherwise both
        // stay null on them.
        if (browse) {
            current.setBusiness_mode("browse_mode");
            current.setDeptId(deptId);
            history.setBusiness_mode("browse_mode");
            history.setDeptId(deptId);
        }
        infoEntities.add(current);
        infoEntities.add(history);
        mHolderPagerAdapter.init(infoEntities);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists, so an activity created or changed meanwhile shows up.
        mHolderPagerAdapter.refreshAllFragment(infoEntities);
    }
}
