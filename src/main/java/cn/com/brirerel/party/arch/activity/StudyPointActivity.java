/*
 * Hosts CourseMyHolderFragment in a frame container beneath a toolbar with a back button and
 * title. onCreate binds the views and sets up the toolbar. It then reuses the fragment the
 * fragment manager already holds in the container, or creates and adds a new one if there is none.
 * onDestroy releases the bindings and the activity's AppManager entry before the base class tears
 * down.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.fragment.CourseMyHolderFragment;
import cn.com.brirerel.party.arch.utils.ActivityUtils;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

@Route(path = "/ui/study/point")
public class StudyPointActivity extends NormalBaseActivity {

    /**
     * Used only as the context for finding the leak watcher.
     */
    private Context mContext;
    private Unbinder mUnbinder;

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;

    CourseMyHolderFragment courseMyHolderFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_study_point);
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        this.initToolbar();

        // After the activity is recreated, the fragment manager restores the fragment into the
        // container itself. Looking it up first prevents a second copy from being added on top.
        courseMyHolderFragment = (CourseMyHolderFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container);

        if (null == courseMyHolderFragment) {
            courseMyHolderFragment = CourseMyHolderFragment.newInstance(null);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), courseMyHolderFragment, R.id.fl_fragment_container);
        }
    }

    private void initToolbar() {
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // The back tap is handled by this lambda rather than an @OnClick method, so the binding
        // class installs no listener for it.
        llToolbarLeft.setOnClickListener(v -> StudyPointActivity.this.finish());
        tvToolbarTitle.setText(R.string.work_study_point);
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Views are unbound and the activity is removed from AppManager before super.onDestroy runs.
     * The leak watch happens only if a watcher exists.
     */
    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if(null != refWatcher){
            refWatcher.watch(this);
        }
        super.onDestroy();
    }
}
