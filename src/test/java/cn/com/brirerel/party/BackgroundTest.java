/*
 * Tests the work that runs outside the screens: the update check, the APK download with its
 * storage permission, push notifications, the back-press exit timer, the settings version check, a
 * news link, the comment box, an offline login and the floating meetings window. The update tests
 * set the installed versionCode, then call runScheduledCheck. It logs in, reports the home page as
 * the top task and runs AliveJobService's job by hand. It then advances the device until
 * AppUpdateActivity is in front. Permission answers are given by calling
 * onRequestPermissionsResult directly, with either grant or deny codes built by deny.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import cn.com.brirerel.party.arch.activity.CommentCreateActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.LoginActivity;
import cn.com.brirerel.party.arch.activity.MeetingActivity;
import cn.com.brirerel.party.arch.activity.MeetingDetailActivity;
import cn.com.brirerel.party.arch.activity.NewsDetailActivity;
import cn.com.brirerel.party.arch.activity.SettingActivity;
import cn.com.brirerel.party.arch.activity.WorkPlanDetailActivity;
import cn.com.brirerel.party.host.Device;
import cn.com.brirerel.party.jobScheduler.AliveJobService;
import cn.com.brirerel.party.service.RecyclerWindowService;
import cn.com.brirerel.party.start.AppUpdateActivity;
import cn.com.brirerel.party.util.Constants;
import cn.com.brirerel.party.util.MD5Util;
import cn.jpush.android.api.JPushInterface;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The update check and download, notifications, push, deep links and the background services. */
public class BackgroundTest extends AppTest {

    /**
     * The Robolectric application whose package manager, system services and shadows the tests
     * change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theScheduledCheckOffersANewerVersionWhoseApkDownloadsWithItsMd5() {
        // This device holds 1.4.1; the server offers 1.4.2.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 141;
        // Storage is granted before the check here, while the forced-update tests below answer the
        // storage request themselves.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppUpdateActivity update = runScheduledCheck();
        assertShows("组织管理与工作计划");
        // Accepting the update finishes the update screen, which the test counts as having reached
        // the install step.
        update.findViewById(R.id.alert_yes).performClick();
        assertTrue("installed", device.waitFor(update::isFinishing));
        // The expected checksum is the md5CheckCode under pcVersionEntity in the server's findOne
        // reply. It must match the file written at APK_UPDATE_LOCAL_PATH.
        String md5 = server("api/pcversion/findOne").getAsJsonObject("pcVersionEntity").get("md5CheckCode").getAsString();
        assertTrue(MD5Util.checkMd5FromFile(new File(Constants.APK_UPDATE_LOCAL_PATH), md5));
    }

    @Test
    public void atTheMinimumVersionTheUpdateIsForcedOnEveryRoute() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 100;
        AppUpdateActivity update = runScheduledCheck();
        // With alert_no gone the update screen offers no way to decline.
        assertEquals(View.GONE, update.findViewById(R.id.alert_no).getVisibility());
        // The next start: the splash opens the home page by its route.
        device.launch();
        device.advance(2500);
        assertTrue(device.waitFor(() -> device.front() instanceof AppUpdateActivity && device.front() != update));
    }

    @Test
    public void aForcedUpdateAsksForStorageAgainAfterADenialAndOnceGrantedDownloads() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 100;
        AppUpdateActivity update = runScheduledCheck();
        // The request that Robolectric recorded when the update screen asked for storage.
        ShadowActivity.PermissionsRequest asked = shadowOf(update).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Denied once: 确定 explains why, and the explanation's OK asks again.
        for (String permission : asked.requestedPermissions) {
            // Setting the rationale flag for each permission makes this denial one that can be
            // asked again. The settings test below leaves it unset.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        deny(update, asked);
        assertToast("存储权限被拒绝");
        update.findViewById(R.id.alert_yes).performClick();
        assertTrue(device.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // asked is reassigned below, so the lambda must capture this copy, which stays effectively
        // final.
        ShadowActivity.PermissionsRequest denied = asked;
        assertTrue(device.waitFor(() -> shadowOf(update).getLastRequestedPermission() != denied));
        asked = shadowOf(update).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, which is PERMISSION_GRANTED for each permission.
        update.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        update.findViewById(R.id.alert_yes).performClick();
        assertTrue(device.waitFor(update::isFinishing));
        assertTrue(new File(Constants.APK_UPDATE_LOCAL_PATH).exists());
    }

    @Test
    public void aStoragePermissionDeniedForGoodLeadsToTheAppsSettingsScreen() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 100;
        AppUpdateActivity update = runScheduledCheck();
        // With no rationale flag set, one denial is taken as final and the settings-dialog holder
        // comes to the front.
        deny(update, shadowOf(update).getLastRequestedPermission());
        device.waitForFront(AppSettingsDialogHolderActivity.class);
        assertTrue(device.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the activity start run, so its intent is recorded for
        // peekNextStartedActivity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).peekNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent's data is a package URI, whose scheme-specific part must be this
        // app's package name.
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    private static void deny(AppUpdateActivity update, ShadowActivity.PermissionsRequest asked) {
        // Filled explicitly with PERMISSION_DENIED, because a default array of zeros would read as
        // granted.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        update.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
    }

    /** Logs in, then the system runs the scheduled update job while the app's task is in front. */
    private AppUpdateActivity runScheduledCheck() {
        HomePageActivity home = loginAs(SECRETARY, SECRETARY_PASSWORD);
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Login must have scheduled a job for AliveJobService. get(0) throws when no job is
        // pending.
        assertEquals(AliveJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = home.getComponentName();
        // The shadowed ActivityManager reports one task, with the home page on top.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // The job is started by hand with null parameters, as the scheduler is not run.
        Robolectric.setupService(AliveJobService.class).onStartJob(null);
        device.advance(5500);
        return device.waitForFront(AppUpdateActivity.class);
    }

    @Test
    public void aTappedNotificationOpensTheScreenOfItsType() {
        HomePageActivity home = loginAs(SECRETARY, SECRETARY_PASSWORD);
        // notify returns a Runnable that acts as the user's tap. The typeId chooses the screen and
        // the dataId the item, here the work plan 83001.
        Runnable tap = JPushInterface.notify(app, 7, "{\"typeId\":\"PUSH_PLANS\",\"dataId\":\"83001\"}");
        tap.run();
        device.waitForFront(WorkPlanDetailActivity.class);
        assertShows("每季度召开一次党员大会，通报支部工作。");
        tap = JPushInterface.notify(app, 8, "{\"typeId\":\"PUSH_PARTY_MEETING\",\"dataId\":\"62001\"}");
        tap.run();
        MeetingDetailActivity meeting = device.waitForFront(MeetingDetailActivity.class);
        assertShows("集体学习党章");
        meeting.onBackPressed();
        // Back leads to the home page that the user had, not to one opened for each notification.
        assertSame(home, device.waitForFront(HomePageActivity.class));
    }

    @Test
    public void backTwiceWithinTheTimersTwoSecondsLeavesTheHomePage() throws InterruptedException {
        HomePageActivity home = loginAs(MEMBER, MEMBER_PASSWORD);
        home.onBackPressed();
        assertToast("再按一次退出程序");
        int toasts = ShadowToast.shownToastCount();
        // A second back within the timer shows no new toast, so the count stays the same.
        home.onBackPressed();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Real time passes here, 2200 ms, past the two seconds. The next back is then a first
        // press again and shows one more toast.
        Thread.sleep(2200);
        home.onBackPressed();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void settingsSaysAnEqualVersionIsUpToDate() {
        clickInSettingsTab(loginAs(MEMBER, MEMBER_PASSWORD), R.id.tv_setting);
        device.waitForFront(SettingActivity.class).findViewById(R.id.stv_app_update).performClick();
        assertTrue(device.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest dialog is read, and its whole window's texts are searched for the
            // up-to-date message.
            return d != null && Device.texts(d.getWindow().getDecorView()).contains("当前已是最新版本");
        }));
    }

    @Test
    public void aLinkNamingANewsItemOpensItsDetail() {
        loginAs(MEMBER, MEMBER_PASSWORD);
        // The intent names NewsDetailActivity explicitly, and the item comes from the link's
        // id=20001 query.
        device.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/news?id=20001"), app, NewsDetailActivity.class));
        assertShows("总结上一年度党建工作");
    }

    @Test
    public void aTapBesideTheCommentBoxIsABackPressRunByTheTaskManager() {
        RecyclerView list = openStudyNotes().findViewById(R.id.recyclerView);
        // Retries until a comment row is bound. performClick returns true only when a click
        // listener ran.
        assertTrue(device.waitFor(() -> list.findViewById(R.id.rl_comment) != null && list.findViewById(R.id.rl_comment).performClick()));
        CommentCreateActivity create = device.waitForFront(CommentCreateActivity.class);
        // A click on the root view, around the comment box, must finish the screen.
        create.findViewById(R.id.root_View).performClick();
        assertTrue(device.waitFor(create::isFinishing));
    }

    @Test
    public void withoutANetworkTheLoginSaysSo() {
        LoginActivity login = startToLogin();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Wi-Fi and mobile are both set to disconnected, so no network type is left connected.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        typeLogin(login, MEMBER, MEMBER_PASSWORD);
        assertToast("网络连接失败，请检查网络");
    }

    @Test
    public void draggingThePastMeetingsShowsTheirPageInAWindow() {
        HomePageActivity home = loginAs(SECRETARY, SECRETARY_PASSWORD);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        device.advance(300);
        tap("党员大会");
        ((TabLayout) device.waitForFront(MeetingActivity.class).findViewById(R.id.tabs)).getTabAt(1).select();
        assertShows("一季度党员大会");
        RecyclerView list = device.front().findViewById(R.id.rv_meeting_history);
        // A press at y=300, then a move to y=200 ten ms later, makes a 100px upward drag on the
        // past-meetings list.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        // The system runs the service that the list starts with its page.
        ServiceController<RecyclerWindowService> window = Robolectric.buildService(RecyclerWindowService.class).create();
        assertTrue(device.waitFor(() -> {
            // Drains every recorded service start, and passes each one aimed at
            // RecyclerWindowService to the service with startId 1.
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getComponent().getClassName().equals(RecyclerWindowService.class.getName())) {
                    window.withIntent(i).startCommand(0, 1);
                }
            }
            List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
            // The last window view is the one added most recently, and it must show the page text
            // 1/1.
            return Device.texts(views.get(views.size() - 1)).contains("1/1");
        }));
    }
}
