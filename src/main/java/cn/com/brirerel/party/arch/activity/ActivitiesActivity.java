/*
 * Shows an activities screen by hosting a fragment for a business mode and department id passed in
 * the launching intent, and can be opened by the router path "/ui/activities". onCreate binds
 * views, registers the activity with the app manager, styles the status bar, reads the extras and
 * then attaches the fragment. onDestroy undoes this: it unbinds views, removes the activity from
 * the manager and hands it to the leak watcher.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.fragment.ActivitiesFragment;
import cn.com.brirerel.party.arch.utils.ActivityUtils;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

@Route(path = "/ui/activities")
public class ActivitiesActivity extends NormalBaseActivity {

    ActivitiesFragment activitiesFragment;
    @BindView(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;
    private Unbinder mUnbinder;
    private String business_mode;
    private String deptId;
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_common);
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        // Extras must be read before the fragment is created, because newInstance takes both
        // values; a missing extra arrives as null.
        getExtraData();
        // After recreation the fragment manager already restores the fragment in this container,
        // so reusing it avoids stacking a second copy.
        activitiesFragment = (ActivitiesFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (activitiesFragment == null) {
            activitiesFragment = ActivitiesFragment.newInstance(business_mode, deptId);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), activitiesFragment, R.id.fl_fragment_container);
        }
    }

    private void getExtraData() {
        business_mode = getIntent().getStringExtra("business_mode");
        deptId = getIntent().getStringExtra("dept_id");
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        // The watcher can be absent, hence the null check; when present it tracks this destroyed
        // activity.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        // Cleanup runs before the base class destroy.
        super.onDestroy();
    }
}
