/*
 * Hosts the app's main screen: five tab fragments sit in a pager that cannot be swiped, so only
 * taps on the custom tab views move between pages, and a tourist is sent to the login screen
 * instead of tabs 1 to 4. On start and on each new intent, it handles deep links and
 * push-notification extras, routing a cached PushBundle to a detail screen through ARouter by its
 * type id. The version check runs in two steps: getUpdateInfo fills the version fields from the
 * server reply, and the finished callback then compares them with the installed version code. The
 * back key needs two presses within two seconds, and the second moves the task to the background
 * rather than finishing it. The fragment fields, the static instance and the version fields are
 * shared state read across the lifecycle methods.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.CoursePlan;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.NoticeBean;
import cn.com.brirerel.party.arch.bean.GlobalEvent;
import cn.com.brirerel.party.arch.bean.PushBundle;
import cn.com.brirerel.party.arch.bean.WorkPlanBean;
import cn.com.brirerel.party.arch.fragment.HomePageFragment;
import cn.com.brirerel.party.arch.fragment.OrganizationFragment;
import cn.com.brirerel.party.arch.fragment.WorkFragment;
import cn.com.brirerel.party.arch.fragment.SettingFragment;
import cn.com.brirerel.party.arch.fragment.TodoFragment;
import cn.com.brirerel.party.arch.helper.MainFragmentPagerAdapter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.callback.Callback;
import cn.com.brirerel.party.callback.UpdateCallbackable;
import cn.com.brirerel.party.jobScheduler.JobSchedulerManager;
import cn.com.brirerel.party.service.AppUpdateService;
import cn.com.brirerel.party.timer.TimerScheduler;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.DeepLinkUtil;
import cn.com.brirerel.party.util.DialogUtil;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.SysDialogUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.brirerel.party.widget.CustomViewPager;
import cn.com.openlibrary.asimplecache.ACache;
import cn.com.openlibrary.okhttputils.OkHttpUtils;
import cn.com.openlibrary.okhttputils.callback.StringCallback;
import cn.com.openlibrary.okhttputils.request.GetRequest;
import cn.com.openlibrary.shake.ShakeDetector;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页activtiy
 */
@Route(path = "/ui/home/page")
public class HomePageActivity extends NormalBaseActivity {
    /**
     * Log tag used when the version fields from the server reply are printed in getUpdateInfo.
     */
    private static final String TAG = "HomePageActivity";

    private TabLayout mTabLayout;
    private CustomViewPager mViewPager;
    private MainFragmentPagerAdapter mMainFragmentPagerAdapter;

    /**
     * Pages in tab order, 0 to 4; filled by initViews, then cleared and set to null in onDestroy.
     */
    private ArrayList<Fragment> fragmentsList;

    /**
     * Set in onCreate and cleared in doFinish and onDestroy, so getInstance returns null before
     * creation and after teardown.
     */
    public static HomePageActivity instance;

    /**
     * This activity, kept for dialogs, cache lookups and route options.
     */
    private Activity mContext;


    /**
     * Static pool of five threads that getFixedThreadPool re-creates if it is null; the background
     * load in getExtraData uses NewPartyApplication's pool instead of this one.
     */
    public static ExecutorService fixedThreadPool = Executors.newFixedThreadPool(5);

    /**
     * The version fields are written by getUpdateInfo's onSuccess and read by the finished
     * callback in checkVersionUpdate; they start at null or 0 and keep their last values between
     * checks.
     */
    private String versionInfo;
    private int mVersionCode;
    private int mMinVersionCode;
    private String mVersionName;
    private String mMd5CheckCode;
    private String apkDownloadUrl;
    private String apkName;
    /**
     * Installed version code, refreshed from getLocalVersionCode each time the update callback
     * runs.
     */
    private int mLocalVersionCode;

    /**
     * Clears the static instance, finishes every activity that AppManager tracks and drops the
     * five fragment references before finishing this one; any exception is only printed.
     */
    public void doFinish() {
        try {
            instance = null;

            AppManager.getAppManager().finishAllActivity();

            homepage = null;
            manager = null;
            todo = null;
            work = null;
            setting = null;

            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created in onCreate, started in onResume and stopped in onPause, so shake detection only
     * runs while the screen is in the foreground.
     */
    private SensorManager sensorManager;
    private ShakeDetector shakeDetector;

    /**
     * The order matters: the layout is set before any findViewById, initViews builds the tabs
     * before the delayed tab styling runs, and pushLogic runs last so that any navigation it
     * starts happens after the home pager exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // Tells JPush to keep at most the 50 latest notifications; onNewIntent sets the same limit
        // again.
        JPushInterface.setLatestNotificationNumber(this, 50);
        setContentView(R.layout.activity_homepage);
        // Published before the fragments are created, so code that reaches the activity through
        // getInstance finds it.
        instance = HomePageActivity.this;

        AppManager.getAppManager().addActivity(HomePageActivity.this);

        StatusBarUtil3.setTranslucentForImageView(HomePageActivity.this, 0, (CoordinatorLayout) findViewById(R.id.view_need_offset));

        getExtraData();
        // ShakeDetector initialization
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Only wraps the listener here; detection starts when onResume passes the sensor manager.
        shakeDetector = new ShakeDetector(shakeListener);

        initViews();

        //deep link for hjparty
        DeepLinkUtil.getInstance().processDeepLinkData(mContext, getIntent());

        // The guard is needed because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ToolsUtil.checkNotificationPremission(mContext);
        // After 100 ms, posted through the tab layout, tab 0 gets its selected icon and tabs 1 to
        // 4 get their normal icons.
        mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectTab(0);
                unselectTab(1);
                unselectTab(2);
                unselectTab(3);
                unselectTab(4);
            }
        }, 100);

        pushLogic();
    }

    /**
     * When the launching intent carries IS_FIRST=true, the three NewPartyApplication loads run in
     * order on one background task; otherwise nothing is loaded here.
     */
    private void getExtraData() {
        if (getIntent().getBooleanExtra("IS_FIRST", false)) {
            NewPartyApplication.getFixedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    NewPartyApplication.loadGlobalParams();
                    NewPartyApplication.loadConfig();
                    NewPartyApplication.loadDictionary();
                }
            });
        }
    }

    /**
     * Lazily rebuilds the five-thread pool if the static field was set to null.
     */
    public static ExecutorService getFixedThreadPool() {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newFixedThreadPool(5);
        }

        return fixedThreadPool;
    }

    /**
     * Called when an intent arrives at the existing instance: the fragments reload, tab 0 is
     * shown, and the new intent's deep link and push extras are handled.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        JPushInterface.setLatestNotificationNumber(this, 50);
        super.onNewIntent(intent);
        LogUtil.i("PARTY_home_page_", "onNewIntent.................");
        // Without setIntent, getIntent in the deep-link handler and in pushLogic would still
        // return the intent that first created the activity.
        setIntent(intent);
        /****初始化****/
        reInit();
        //deep link for hjparty
        DeepLinkUtil.getInstance().processDeepLinkData(mContext, getIntent());
        pushLogic();
    }

    /**
     * Looks up the notification id from the extras (Bundle.getInt gives 0 if it is absent) and
     * reads the PushBundle cached under "<userId>_<id>", e.g. user "u1" and id 12 give key
     * "u1_12". No extras or no cached entry means no navigation.
     */
    private void pushLogic() {
        try {
            //获取启动该Activity的intent所携带的信息
            Bundle bundle = getIntent().getExtras();
            if (bundle == null)
                return;

            // The id only serves to build the cache key; the extras carry no routing data of their
            // own.
            final int id = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String userId = ToolsUtil.readUserId();
            // A cached object of another type makes this cast throw, and the outer catch ends the
            // method without navigating.
            PushBundle pushBundle = (PushBundle) ACache.get(mContext).getAsObject(userId + "_" + id);
            LogUtil.e("push_debug", " HjMainActivity.java pushLogic pushBundle = " + pushBundle);


            if (pushBundle == null) {
                return;
            }
            // Every branch also needs a non-empty dataId; without one, a matching type id does
            // nothing.
            if (!TextUtils.isEmpty(pushBundle.typeId) && pushBundle.typeId.equals("PUSH_PLANS")) {

                if (!TextUtils.isEmpty(pushBundle.dataId)) {
                    WorkPlanBean workPlanBean = new WorkPlanBean();
                    // Only the lgcSn is set on the bean before it is passed to the work-plan
                    // detail route.
                    workPlanBean.setLgcSn(pushBundle.dataId);

                    ActivityOptionsCompat options = Tools.createOptions(mContext);
                    ARouter.getInstance().build("/ui/work_plan/detail")
                            .withSerializable("WORK_PLAN_BEAN", workPlanBean)
                            .withOptionsCompat(options)
                            .navigation();
                }
            } else if (!TextUtils.isEmpty(pushBundle.typeId) && (pushBundle.typeId.equals("PUSH_PARTY_MEETING")
                    || pushBundle.typeId.equals("PUSH_GROUP_MEETING")
                    || pushBundle.typeId.equals("PUSH_BRANCH_MEETING")
                    || pushBundle.typeId.equals("PUSH_ORGANIZE_MEETING")
                    || pushBundle.typeId.equals("PUSH_COMMITTE")
            )) {

                // All five meeting type ids share one detail route, told apart by the
                // meeting-notice business type.
                if (!TextUtils.isEmpty(pushBundle.dataId)) {
                    NoticeBean noticeBean = new NoticeBean();
                    noticeBean.setLgcSn(pushBundle.dataId);

                    ActivityOptionsCompat options = Tools.createOptions(mContext);
                    ARouter.getInstance().build("/ui/meeting/detail")
                            .withSerializable("NOTICEBEAN", noticeBean)
                            .withString("BUSINESS_TYPE", "model_meeting_notice")
                            .withOptionsCompat(options)
                            .navigation();
                }
            } else if (!TextUtils.isEmpty(pushBundle.typeId) && (pushBundle.typeId.equals("PUSH_STUDY_ACTI")
                    || pushBundle.typeId.equals("PUSH_ORGANIZE_ACTI")
                    || pushBundle.typeId.equals("PUSH_DISCUSS_ACTI")
                    || pushBundle.typeId.equals("PUSH_VOLUNTARY_ACTI")
                    || pushBundle.typeId.equals("PUSH_PARTY_ACTI")
                    || pushBundle.typeId.equals("PUSH_OTHER_ACTI")
            )) {

                // The six activity type ids open the activity detail route with the
                // activity-notice business type.
                if (!TextUtils.isEmpty(pushBundle.dataId)) {
                    NoticeBean noticeBean = new NoticeBean();
                    noticeBean.setLgcSn(pushBundle.dataId);

                    ActivityOptionsCompat options = Tools.createOptions(mContext);
                    ARouter.getInstance().build("/ui/activities/detail")
                            .withSerializable("NOTICEBEAN", noticeBean)
                            .withString("BUSINESS_TYPE", "model_activices_notice")
                            .withOptionsCompat(options)
                            .navigation();
                }
            } else if (!TextUtils.isEmpty(pushBundle.typeId) && (pushBundle.typeId.equals("PUSH_ONLINE")
                    || pushBundle.typeId.equals("PUSH_REC_ONLINE")
            )) {

                // Both online course ids, live and recorded, open the online course detail with a
                // CoursePlan that carries only the lgcSn.
                if (!TextUtils.isEmpty(pushBundle.dataId)) {
                    CoursePlan coursePlan = new CoursePlan();
                    coursePlan.setLgcSn(pushBundle.dataId);

                    ActivityOptionsCompat options = Tools.createOptions(mContext);
                    ARouter.getInstance().build("/ui/course/detail/online")
                            .withSerializable("COURSEPLAN", coursePlan)
                            .withOptionsCompat(options)
                            .navigation();
                }
            } else if (!TextUtils.isEmpty(pushBundle.typeId) && (pushBundle.typeId.equals("PUSH_OFFLINE")
                    || pushBundle.typeId.equals("PUSH_REC_OFFLINE")
            )) {

                // Both offline course ids open the offline course detail and also pass the
                // offline-course business type.
                if (!TextUtils.isEmpty(pushBundle.dataId)) {
                    CoursePlan coursePlan = new CoursePlan();
                    coursePlan.setLgcSn(pushBundle.dataId);

                    ActivityOptionsCompat options = Tools.createOptions(mContext);
                    ARouter.getInstance().build("/ui/offline/course/detail")
                            .withSerializable("COURSEPLAN", coursePlan)
                            .withString("BUSINESS_TYPE", "model_offline_course_notice")
                            .withOptionsCompat(options)
                            .navigation();
                }
            } else if (!TextUtils.isEmpty(pushBundle.typeId) && pushBundle.typeId.equals("6")) {
                // Type id "6" passes dataId as a plain LGCSN string rather than as a bean, tagged
                // as task_record_create.
                if (!TextUtils.isEmpty(pushBundle.dataId)) {

                    ActivityOptionsCompat options = Tools.createOptions(mContext);
                    ARouter.getInstance().build("/ui/task/my/detail")
                            .withString("LGCSN", pushBundle.dataId)
                            .withString("CLASS_TAG", "task_record_create")
                            .withOptionsCompat(options)
                            .navigation();
                }
            } else if (!TextUtils.isEmpty(pushBundle.typeId) && pushBundle.typeId.equals("7")) {
                //7 新版本升级
                checkVersionUpdate();
            }
        } catch (Exception e) {
            // Any failure while routing is printed and swallowed, so the activity stays on the
            // home page.
            e.printStackTrace();
        }

    }

    /**
     * 重启
     */
    private void reInit() {
        // Each fragment that exists is cast back to the concrete class that initViews created at
        // that position and reloaded; tab 0 is then selected, which is never blocked for tourists.
        if (homepage != null) {
            ((HomePageFragment) homepage).reload();
        }
        if (manager != null) {
            ((OrganizationFragment) manager).reload();
        }
        if (todo != null) {
            ((TodoFragment) todo).reload();
        }
        if (work != null) {
            ((WorkFragment) work).reload();
        }
        if (setting != null) {
            ((SettingFragment) setting).reload();
        }
        selectTab(0);
    }

    /**
     * Delegates unchanged; back handling lives in onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // While twiceClickRunable is still scheduled, i.e. within 2000 ms of the first press, a
        // second press moves the task to the background and the activity stays alive. Example:
        // presses at 0 s and 1.5 s leave the app; presses at 0 s and 2.5 s show the toast twice.
        if (TimerScheduler.getInstance().isTimerTaskRunning(twiceClickRunable)) {
            moveTaskToBack(false);
            return;
        }

        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), getString(R.string.str_twiceclick_exit));
        // Schedules the marker runnable, which removes itself when it runs and so closes the
        // two-press window.
        TimerScheduler.getInstance().addTimerTask(twiceClickRunable, 2000L, 1L);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    //销毁对象,回收内存
    @Override
    protected void onDestroy() {
        // Teardown sits inside one try, so super.onDestroy still runs if a step throws; the order
        // is dialog, AppManager, leak watch, EventBus, static instance, update work, timers,
        // fragments, tourist token.
        try {

            DialogUtil.cancle();
            AppManager.getAppManager().finishActivity(this);

            RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
            if (refWatcher != null) {
                // Hands this activity to LeakCanary, which reports it if it stays reachable after
                // destruction.
                refWatcher.watch(this);
            }

            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            instance = null;

            // Below API 26 the update service is stopped directly; from API 26 on, the job
            // scheduler is stopped instead.
            if (Build.VERSION.SDK_INT < 26) {
                stopService(new Intent(HomePageActivity.this, AppUpdateService.class));
            } else {
                JobSchedulerManager.getJobSchedulerInstance(NewPartyApplication.getContext()).stopJobScheduler();
            }
            // Also cancels any pending two-press back timer.
            TimerScheduler.getInstance().removeTimerAllTask();

            fragmentsList.clear();
            fragmentsList = null;

            //游客移除token
            if (ToolsUtil.isTourist()) {
                // A tourist's token is overwritten with an empty value and 0 when the home screen
                // is destroyed.
                ToolsUtil.writeToken("", 0L);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * One field per tab position, typed as Fragment and cast back to the concrete class in reInit,
     * onResume and onMessageEvent, so the order set in initViews must stay in step with those
     * casts.
     */
    Fragment homepage;
    Fragment manager;
    Fragment todo;
    Fragment work;
    Fragment setting;

    /**
     * Paging is disabled so only tab taps change pages, and an offscreen limit of 4 keeps all five
     * pages alive beside any current one, so the fragment fields stay usable for update and
     * reload.
     */
    private void initViews() {
        mViewPager = (CustomViewPager) findViewById(R.id.viewPager);
        mViewPager.setPagingEnabled(false);  // 禁止滑动
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);

        // Reuses the list if initViews runs again, so pages are never added twice.
        if (fragmentsList == null) {
            fragmentsList = new ArrayList<>();
        } else {
            fragmentsList.clear();
        }

        homepage = HomePageFragment.newInstance();
        manager = OrganizationFragment.newInstance(null);
        todo = TodoFragment.newInstance();
        work = WorkFragment.newInstance(null);
        setting = SettingFragment.newInstance();

        fragmentsList.add(homepage);
        fragmentsList.add(manager);
        fragmentsList.add(todo);
        fragmentsList.add(work);
        fragmentsList.add(setting);

        // The adapter receives activityCallback, giving pages a way to call back into this
        // activity, and supplies the titles that the tab labels read.
        mMainFragmentPagerAdapter = new MainFragmentPagerAdapter(HomePageActivity.this, getSupportFragmentManager(), activityCallback, fragmentsList);
        mViewPager.setAdapter(mMainFragmentPagerAdapter);
        mViewPager.setOffscreenPageLimit(4);
        // Linking to the pager creates tabs from the adapter; they are removed below and replaced
        // by five tabs with the custom item layout.
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting or reselecting a tab runs selectTab, which moves the pager; deselecting one
        // restores its normal icon.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                unselectTab(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }
        });

        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.item_main_tab), 0);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.item_main_tab), 1);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.item_main_tab), 2);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.item_main_tab), 3);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.item_main_tab), 4);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    /**
     * Sets the normal icon and the adapter title for positions 0 to 4; requireNonNull throws if no
     * tab exists at the position.
     */
    private void unselectTab(int position) {
        RelativeLayout relativeLayout = (RelativeLayout) Objects.requireNonNull(mTabLayout.getTabAt(position)).getCustomView();
        if (relativeLayout != null) {
            ImageView tabIcon = (ImageView) relativeLayout.findViewById(R.id.iv_tab_icon);
            TextView tabLabel = (TextView) relativeLayout.findViewById(R.id.tv_tab_label);
            if (position == 0) {
                tabIcon.setImageResource(R.drawable.icon_tab_homepage_normal);
                tabLabel.setText(mMainFragmentPagerAdapter.getmTitles()[0]);
            } else if (position == 1) {
                tabIcon.setImageResource(R.drawable.icon_tab_zhibu_normal);
                tabLabel.setText(mMainFragmentPagerAdapter.getmTitles()[1]);
            } else if (position == 2) {
                tabIcon.setImageResource(R.drawable.icon_tab_todo_normal);
                tabLabel.setText(mMainFragmentPagerAdapter.getmTitles()[2]);
            } else if (position == 3) {
                tabIcon.setImageResource(R.drawable.icon_tab_dangwu_normal);
                tabLabel.setText(mMainFragmentPagerAdapter.getmTitles()[3]);
            } else if (position == 4) {
                tabIcon.setImageResource(R.drawable.icon_tab_me_normal);
                tabLabel.setText(mMainFragmentPagerAdapter.getmTitles()[4]);
            }
        }
    }

    private void selectTab(int position) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if ((position == 1 && ToolsUtil.isTourist()) ||
                (position == 2 && ToolsUtil.isTourist()) ||
                (position == 3 && ToolsUtil.isTourist()) ||
                (position == 4 && ToolsUtil.isTourist())
        ) {
            Intent mLoginIntent = LoginActivity.newInstance(mContext);
            mLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mLoginIntent);
            return;
        }
        // Throws if the position has no tab; the custom view is null for a tab built without one,
        // and then nothing changes.
        RelativeLayout relativeLayout = (RelativeLayout) Objects.requireNonNull(tab).getCustomView();
        if (relativeLayout != null) {
            ImageView tabIcon = (ImageView) relativeLayout.findViewById(R.id.iv_tab_icon);
            TextView tabLabel = (TextView) relativeLayout.findViewById(R.id.tv_tab_label);
            if (position == 0) {
                tabIcon.setImageResource(R.drawable.icon_tab_homepage);
                tabLabel.setText(mMainFragmentPagerAdapter.getmTitles()[0]);
                mViewPager.setCurrentItem(0, true);

            } else if (position == 1) {

                tabIcon.setImageResource(R.drawable.icon_tab_zhibu);
                tabLabel.setText(mMainFragmentPagerAdapter.getmTitles()[1]);
                mViewPager.setCurrentItem(1, true);

            } else if (position == 2) {

                tabIcon.setImageResource(R.drawable.icon_tab_todo);
                tabLabel.setText(mMainFragmentPagerAdapter.getmTitles()[2]);
                mViewPager.setCurrentItem(2, true);
            } else if (position == 3) {
                tabIcon.setImageResource(R.drawable.icon_tab_dangwu);
                tabLabel.setText(mMainFragmentPagerAdapter.getmTitles()[3]);
                mViewPager.setCurrentItem(3, true);
            } else if (position == 4) {
                tabIcon.setImageResource(R.drawable.icon_tab_me);
                tabLabel.setText(mMainFragmentPagerAdapter.getmTitles()[4]);
                mViewPager.setCurrentItem(4, true);
            }
        }
    }

    /**
     * The global parameters were reloaded: the organisation tab shows the new unread count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GlobalEvent event) {
        // The fragment exists only after initViews has run; the other tabs are not refreshed by
        // this event.
        if (manager != null) {
            ((OrganizationFragment) manager).update();
        }
    }

    /**
     * Null before onCreate and after onDestroy or doFinish, so callers must check.
     */
    public static HomePageActivity getInstance() {
        return instance;
    }

    /****替换fragment****/
    private void replaceFragment(int id, Fragment fragment) {
        // Commits a replace into the container with the given id and then shows it; hideFragment
        // hides the same container again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(id, fragment);
        transaction.commit();

        findViewById(id).setVisibility(View.VISIBLE);
    }
    //隐藏掉详情
    public void hideFragment(int id) {
        // Only changes visibility; the fragment committed into the container stays attached.
        findViewById(id).setVisibility(View.GONE);
    }

    public void startNewsDetailActivity(String lgcSn) {
        // Builds a bean carrying only the lgcSn and opens the news detail route as a common news
        // item.
        NewsBean newsBean = new NewsBean.Builder().withLgcSn(lgcSn).build();

        ActivityOptionsCompat options = Tools.createOptions(HomePageActivity.this);
        ARouter.getInstance().build("/ui/news/detail")
                .withOptionsCompat(options)
                .withSerializable("NEWSBEAN", newsBean)
                .withString("BUSINESS_TYPE", "COMMON_NEWS_DETAIL")
                .navigation();
    }

    private ActivityCallback activityCallback = new ActivityCallback() {
        @Override
        public void switchFragment(int position) {
            // Only position 0 is handled; any other position leaves the pager where it is.
            if (position == 0) {
                try {
                    mViewPager.setCurrentItem(0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void hideFragment() {
            hideFragment();
        }
    };

    private ShakeDetector.Listener shakeListener = new ShakeDetector.Listener() {
        @Override
        public void hearShake() {
            // A detected shake is only logged.
            LogUtil.e("PARTY_", "摇一摇");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Starts shake detection for the foreground period that onPause ends.
        shakeDetector.start(sensorManager);

        try {
            if (homepage != null) {
                ((HomePageFragment) homepage).update();
            }

            if (work != null) {
                ((WorkFragment) work).update();
            }

            if (manager != null) {
                ((OrganizationFragment) manager).update();
            }

            if (todo != null) {
                ((TodoFragment) todo).update();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the sensor listener that onResume started.
        shakeDetector.stop();
    }

    /**
     * Serves as the marker onBackPressed checks: it counts as running from the first press until
     * it removes itself when the timer fires.
     */
    private Runnable twiceClickRunable = new Runnable() {
        @Override
        public void run() {
            TimerScheduler.getInstance().removeTimerTask(this);
        }
    };

    /**
     * Plain explicit intent with no extras, so getExtraData and pushLogic find nothing to act on.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, HomePageActivity.class);
        return intent;
    }

    /****************检查更新************************/
    private void checkVersionUpdate() {
        // Runs only after a reply with code 0. Forced when minVersionCode >= local, e.g. min 5 and
        // local 5; optional when local < versionCode, e.g. min 3, local 5, version 6; otherwise a
        // tip says the app is current. If getLocalVersionCode returns 0 while the fields are still
        // 0, 0 >= 0 forces the update screen.
        checkUpdate(new UpdateCallbackable() {/*执行更新*/
            @Override
            public void finished() {
                mLocalVersionCode = getLocalVersionCode();
                if (mMinVersionCode >= mLocalVersionCode) {
                    //强制更新
                    ARouter.getInstance().build("/ui/app_update")
                            .withString("versionInfo", versionInfo)
                            .withString("updateUrl", apkDownloadUrl)
                            .withString("md5CheckCode", mMd5CheckCode)
                            .withInt("versionCode", mVersionCode)
                            .withInt("minVersionCode", mMinVersionCode)
                            .withInt("local_version", mLocalVersionCode)
                            .withBoolean("apk_update_force_flag", true)
                            .navigation();
                } else if (mLocalVersionCode < mVersionCode) {
                    ARouter.getInstance().build("/ui/app_update")
                            .withString("versionInfo", versionInfo)
                            .withString("updateUrl", apkDownloadUrl)
                            .withString("md5CheckCode", mMd5CheckCode)
                            .withInt("versionCode", mVersionCode)
                            .withInt("minVersionCode", mMinVersionCode)
                            .withInt("local_version", mLocalVersionCode)
                            .withBoolean("apk_update_force_flag", false)
                            .navigation();
                } else {
                    // The dialog's callback is empty, so dismissing it does nothing more.
                    SysDialogUtil.showDialog(mContext, getString(R.string.str_tip), getString(R.string.str_version_newest), new Callback() {
                        @Override
                        public void callback() {

                        }
                    }, true);
                }
            }
        });
    }

    public void checkUpdate(UpdateCallbackable callbackable) {
        // The base URL is joined directly to the path, so it must end with a slash.
        String baseurl = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext());

        String region = baseurl + "api/pcversion/findOne";
        getUpdateInfo(region, callbackable);
    }

    /**
     * Fetches the version reply with a GET request tagged by its URL. An empty URL returns without
     * calling the callback, and onError only defers to the parent class, so on failure finished is
     * never called.
     */
    public void getUpdateInfo(String url, UpdateCallbackable callbackable) {
        if (TextUtils.isEmpty(url))
            return;

        OkHttpUtils.getInstance();
        GetRequest getRequest = (GetRequest) OkHttpUtils.get(url).tag(url);
        getRequest.execute(new StringCallback() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {

                try {
                    // A reply that is not valid JSON goes to the catch below, and the callback is
                    // not called.
                    JSONObject jsonObject = new JSONObject(s);
                    // code defaults to 1, so a reply without it counts as a failure, and
                    // finished() is not called for it.
                    int code = 1;
                    if (jsonObject.has("code")) {
                        code = jsonObject.getInt("code");
                    }

                    if (code != 0) {
                        return;
                    }

                    // Each key is read in its own try, so a missing or mistyped key leaves only
                    // that field at its previous value while the others are still read.
                    if (jsonObject.has("pcVersionEntity")) {
                        JSONObject dateTagObj = jsonObject.getJSONObject("pcVersionEntity");
                        if (dateTagObj != null) {
                            try {
                                mVersionCode = dateTagObj.getInt("versionCode");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                mVersionName = dateTagObj.getString("versionName");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                mMinVersionCode = dateTagObj.getInt("minVersionCode");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                mMd5CheckCode = dateTagObj.getString("md5CheckCode");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                apkDownloadUrl = dateTagObj.getString("updateUrl");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                apkName = dateTagObj.getString("apkName");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                versionInfo = dateTagObj.getString("versionInfo");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            LogUtil.d(TAG, "mVersionCode:" + mVersionCode);
                            LogUtil.d(TAG, "mMinVersionCode:" + mMinVersionCode);
                            LogUtil.d(TAG, apkDownloadUrl);
                            LogUtil.d(TAG, apkName);
                            LogUtil.d(TAG, versionInfo);

                            // Each value is stored in ACache under the same name as its JSON key,
                            // with the int codes turned into strings through String.valueOf.
                            ACache.get(NewPartyApplication.getContext()).put("versionName", mVersionName);
                            ACache.get(NewPartyApplication.getContext()).put("versionCode", String.valueOf(mVersionCode));
                            ACache.get(NewPartyApplication.getContext()).put("minVersionCode", String.valueOf(mMinVersionCode));
                            ACache.get(NewPartyApplication.getContext()).put("md5CheckCode", mMd5CheckCode);
                            ACache.get(NewPartyApplication.getContext()).put("updateUrl", apkDownloadUrl);
                            ACache.get(NewPartyApplication.getContext()).put("apkName", apkName);
                            ACache.get(NewPartyApplication.getContext()).put("versionInfo", versionInfo);
                        }
                    }

                    // Called whenever code is 0, even when pcVersionEntity is missing; the
                    // comparison then uses whatever values the fields still hold.
                    callbackable.finished();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void resetCallback() {

            }
        });
    }


    /**
     * 获取本地软件版本号
     */
    public int getLocalVersionCode() {
        // Stays 0 if the package lookup fails, which the update check then treats like a very old
        // install.
        int versionCode = 0;

        try {
            PackageManager packageManager = getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                // Reads the int versionCode field from PackageInfo and compares it directly with
                // the server's codes.
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Catches anything else the package manager throws, so the method always returns a
            // number.
            e.printStackTrace();
        }

        return versionCode;
    }

    /****************end 检查更新******************/

}
