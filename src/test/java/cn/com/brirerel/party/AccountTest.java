/*
 * Drives the app's account screens under Robolectric by clicking views and filling fields. Each
 * test then checks toasts, visible text, the front activity, or the records ApiAccount.held reads
 * back by table, key field, key value and field. Every test starts at login, either through
 * startToLogin or loginAs, and most reach their screen through the settings tab. The helpers at
 * the bottom open the password form, read the stored preferences and set field text directly.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.brirerel.party.arch.about.AboutActivity;
import cn.com.brirerel.party.arch.activity.DownloadActivity;
import cn.com.brirerel.party.arch.activity.ESwitchActivity;
import cn.com.brirerel.party.arch.activity.FeedbackActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.LoginActivity;
import cn.com.brirerel.party.arch.activity.MyHistoryActivity;
import cn.com.brirerel.party.arch.activity.MyReportActivity;
import cn.com.brirerel.party.arch.activity.PersonInfoInputActivity;
import cn.com.brirerel.party.arch.activity.PersonalInfoActivity;
import cn.com.brirerel.party.arch.activity.ProtocolActivity;
import cn.com.brirerel.party.arch.activity.PwdChangeActivity;
import cn.com.brirerel.party.arch.activity.PwdForgetActivity;
import cn.com.brirerel.party.arch.activity.SettingActivity;
import cn.com.brirerel.party.arch.activity.WebLocalActivity;
import cn.com.brirerel.party.arch.activity.WebMoocActivity;
import cn.com.brirerel.party.host.Device;
import cn.com.brirerel.party.host.MediaStoreProvider;
import cn.com.brirerel.party.standin.ApiAccount;
import cn.com.brirerel.party.util.SPHelper;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The member's account and settings, from the login screen and the settings tab. */
public class AccountTest extends AppTest {

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        // The account is typed first so the forgotten-password screen starts with it.
        LoginActivity login = startToLogin();
        ((EditText) login.findViewById(R.id.et_login_account_input)).setText(MEMBER);
        login.findViewById(R.id.tv_pw_forget).performClick();
        PwdForgetActivity forget = device.waitForFront(PwdForgetActivity.class);
        forget.findViewById(R.id.tv_verify).performClick();
        // The verify button's countdown contains 秒, which shows the code request went out.
        assertShows("秒");
        // The code comes from the server's record for this mobile, so it exists only after the
        // request above.
        type(forget, R.id.met_verify, ApiAccount.held("smsCodes", "mobile", MEMBER, "code"));
        type(forget, R.id.met_pwd_new, "654321");
        type(forget, R.id.met_pwd_new_re, "654321");
        forget.findViewById(R.id.stv_submit).performClick();
        assertToast("密码重置成功");
        // The old password must now be refused, and the new one accepted on the same login screen.
        typeLogin(device.waitForFront(LoginActivity.class), MEMBER, MEMBER_PASSWORD);
        assertToast("用户名或密码错误");
        typeLogin(login, MEMBER, "654321");
        device.waitForFront(HomePageActivity.class);
    }

    @Test
    public void aChangedPasswordReplacesTheOldOne() {
        PwdChangeActivity change = openPwdChange();
        // Before any change, the plain password must not be among the stored preference values.
        assertFalse(storedValues().contains(MEMBER_PASSWORD));
        type(change, R.id.met_pwd_old, MEMBER_PASSWORD);
        type(change, R.id.met_pwd_new, "7777");
        type(change, R.id.met_pwd_new_re, "7777");
        change.findViewById(R.id.stv_submit).performClick();
        assertToast("密码修改成功");
        LoginActivity login = device.waitForFront(LoginActivity.class);
        // The login form offers the new password, which the app's data holds only encrypted.
        assertEquals("7777", ((EditText) login.findViewById(R.id.et_login_pw_input)).getText().toString());
        assertFalse(storedValues().contains("7777"));
        typeLogin(login, MEMBER, MEMBER_PASSWORD);
        assertToast("用户名或密码错误");
        typeLogin(login, MEMBER, "7777");
        device.waitForFront(HomePageActivity.class);
    }

    @Test
    public void passwordFormsShowTheAppsAndTheServersMessages() {
        startToLogin().findViewById(R.id.tv_pw_forget).performClick();
        PwdForgetActivity forget = device.waitForFront(PwdForgetActivity.class);
        type(forget, R.id.met_phonenum, MEMBER);
        forget.findViewById(R.id.stv_submit).performClick();
        assertToast("验证码不能为空");
        type(forget, R.id.met_verify, "000000");
        type(forget, R.id.met_pwd_new, "654321");
        type(forget, R.id.met_pwd_new_re, "654321");
        // Lets 300 ms of scheduled time pass before the second submit.
        device.advance(300);
        forget.findViewById(R.id.stv_submit).performClick();
        assertToast("验证码错误");
        // Closing the form returns to the login screen for the password-change half.
        forget.finish();
        typeLogin(device.waitForFront(LoginActivity.class), MEMBER, MEMBER_PASSWORD);
        clickInSettingsTab(device.waitForFront(HomePageActivity.class), R.id.tv_setting);
        device.waitForFront(SettingActivity.class);
        tap("修改密码");
        PwdChangeActivity change = device.waitForFront(PwdChangeActivity.class);
        // With every field empty, the first message is about the old password.
        tap("提交");
        assertToast("请输入原密码");
        type(change, R.id.met_pwd_old, "0000");
        type(change, R.id.met_pwd_new, "7777");
        // The mismatched confirmation is reported before the old password is checked. Once the
        // confirmation matches, 0000 is refused as the old password.
        type(change, R.id.met_pwd_new_re, "8888");
        change.findViewById(R.id.stv_submit).performClick();
        assertToast("两次输入的密码不一样");
        type(change, R.id.met_pwd_new_re, "7777");
        change.findViewById(R.id.stv_submit).performClick();
        assertToast("原密码错误");
    }

    @Test
    public void personalInfoIsEditedAndANewAvatarUploaded() throws Exception {
        clickInSettingsTab(loginAs(MEMBER, MEMBER_PASSWORD), R.id.tv_personal_info);
        PersonalInfoActivity info = device.waitForFront(PersonalInfoActivity.class);
        assertApart("姓名", "李娜");
        assertApart("手机号码", "13900000002");
        assertApart("邮箱", "lina@example.org");
        tap("邮箱");
        PersonInfoInputActivity input = device.waitForFront(PersonInfoInputActivity.class);
        type(input, R.id.met_content, "li.na@example.org");
        input.findViewById(R.id.tv_confirm).performClick();
        device.waitForFront(PersonalInfoActivity.class);
        assertShows("li.na@example.org");

        // Grants camera and storage permissions ahead of time, so the app's permission checks pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Backing out of the camera uploads nothing: the photo chosen next is the only upload.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        answerAvatar(info, R.id.tv_take_photo, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_CANCELED, null);
        // A real 40 by 40 PNG named me.png, so the picked Uri points to a readable image; the
        // stored profile path ends with _me.png.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answerAvatar(info, R.id.tv_choose_photo, Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload finishes asynchronously, so the test waits until file record 61002 has a
        // path.
        assertTrue(device.waitFor(() -> ApiAccount.held("files", "lgcSn", "61002", "atchPath") != null));
        settle();
        info.findViewById(R.id.iv_toolbar_left).performClick();
        device.waitForFront(HomePageActivity.class);
        assertTrue(device.waitFor(() -> "li.na@example.org".equals(ApiAccount.held("users", "userId", "1002", "email"))));
        assertTrue(ApiAccount.held("users", "userId", "1002", "profile").endsWith("_me.png"));
        assertEquals(ApiAccount.held("files", "lgcSn", "61002", "atchPath"), ApiAccount.held("users", "userId", "1002", "profile"));
        // No path under 61003 shows that no further file record was stored beside 61002.
        assertNull(ApiAccount.held("files", "lgcSn", "61003", "atchPath"));
    }

    /** Taps the avatar and a choice of its dialog, and answers the activity of that action that it starts. */
    private void answerAvatar(PersonalInfoActivity info, int choice, String action, int result, Intent data) {
        info.findViewById(R.id.stv_head_portrait).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // Lets the click's work run so the started activity is recorded.
        device.advance(100);
        Intent started = shadowOf(info).getNextStartedActivityForResult().intent;
        // Skips other started activities until one has the wanted action; if none has it, a null
        // result ends the test with an exception.
        while (!action.equals(started.getAction())) {
            started = shadowOf(info).getNextStartedActivityForResult().intent;
        }
        // Delivers the result code and data to the activity as if the started activity had
        // returned them.
        shadowOf(info).receiveResult(started, result, data);
    }

    @Test
    public void theSettingsTabAndScreenOpenTheirEntriesAndLogOut() {
        HomePageActivity home = loginAs(MEMBER, MEMBER_PASSWORD);
        // Entries and screens are paired by index, so stv_app_share expects WebMoocActivity.
        int[] entries = {R.id.tv_personal_info, R.id.stv_my_history, R.id.stv_app_about, R.id.stv_app_feedback,
                R.id.stv_my_report, R.id.stv_my_download, R.id.stv_app_share, R.id.tv_setting};
        Class<?>[] screens = {PersonalInfoActivity.class, MyHistoryActivity.class, AboutActivity.class,
                FeedbackActivity.class, MyReportActivity.class, DownloadActivity.class,
                WebMoocActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            clickInSettingsTab(home, entries[i]);
            Class<?> screen = screens[i];
            // The simple name is the failure message, so a failing entry names its screen.
            assertTrue(screen.getSimpleName(), device.waitFor(() -> screen.isInstance(device.front())));
            // Every screen but the last is closed to get back home. Settings stays in front for
            // the update and logout taps below.
            if (i < entries.length - 1) {
                device.front().finish();
                device.waitForFront(HomePageActivity.class);
            }
        }
        assertApart("检查更新", "当前版本：1.4.2");
        tap("检查更新");
        // The update dialog is found by its text once it has appeared.
        assertTrue(device.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前已是最新版本")));
        ShadowDialog.getLatestDialog().dismiss();
        tap("退出登录");
        device.waitForFront(LoginActivity.class);
        // Logging out leaves an empty token.
        assertTrue(ToolsUtil.readToken().isEmpty());
    }

    @Test
    public void feedbackIsSentToTheServerAndEmptyTextRefused() {
        clickInSettingsTab(loginAs(MEMBER, MEMBER_PASSWORD), R.id.stv_app_feedback);
        FeedbackActivity feedback = device.waitForFront(FeedbackActivity.class);
        // Submitting with no text is refused before anything is sent.
        feedback.findViewById(R.id.stv_submit).performClick();
        assertToast("请输入反馈内容，然后提交");
        type(feedback, R.id.met_content, "希望增加学习时长统计");
        device.advance(300);
        feedback.findViewById(R.id.stv_submit).performClick();
        assertToast("感谢您的反馈");
        // The feedback record, found by its content, carries user 1002, the member who sent it.
        assertEquals("1002", ApiAccount.held("feedbacks", "content", "希望增加学习时长统计", "userId"));
    }

    @Test
    public void aboutShowsItsRowsAndTheirLinksOpenAndTheProtocolShows() {
        clickInSettingsTab(loginAs(MEMBER, MEMBER_PASSWORD), R.id.stv_app_about);
        AboutActivity about = device.waitForFront(AboutActivity.class);
        assertShows("PPP咨询业务手册");
        RecyclerView rows = about.findViewById(R.id.rv_about);
        // The third row opens the local web screen.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        device.waitForFront(WebLocalActivity.class);
        // Nothing in the app opens the protocol screen.
        ARouter.getInstance().build("/ui/protocol").navigation();
        device.waitForFront(ProtocolActivity.class);
        assertShows("用户协议");
    }

    @Test
    public void anotherPlatformIsChosenAndBecomesTheDefault() {
        loginAs(SECRETARY, SECRETARY_PASSWORD);
        // The settings tab hides its 切换角色 row, the only way to this screen.
        ARouter.getInstance().build("/ui/switch").navigation();
        ESwitchActivity sw = device.waitForFront(ESwitchActivity.class);
        assertShows("示范单位团委");
        RecyclerView list = sw.findViewById(R.id.recyclerView);
        // Picking the second platform must change both the server's platId for user 1001 and the
        // one the app reads locally.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        device.waitForFront(HomePageActivity.class);
        assertEquals("2", ApiAccount.held("users", "userId", "1001", "platId"));
        assertEquals(2, ToolsUtil.getPlatId());
    }

    @Test
    public void myHistoryShowsTheUsersCoursesByItsTabs() {
        clickInSettingsTab(loginAs(SECRETARY, SECRETARY_PASSWORD), R.id.stv_my_history);
        MyHistoryActivity history = device.waitForFront(MyHistoryActivity.class);
        assertShows("第一党支部党员大会");
        // The bar's first child is its row of item views; child 1 is the second tab, and tapping
        // it selects that tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) history.findViewById(R.id.horizontal_navigation)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertShows("书记讲党课：坚定理想信念");
    }

    @Test
    public void myReportCountsTheUsersWork() {
        clickInSettingsTab(loginAs(SECRETARY, SECRETARY_PASSWORD), R.id.stv_my_report);
        RecyclerView rows = device.waitForFront(MyReportActivity.class).findViewById(R.id.recyclerView);
        assertShows("参加会议");
        // Brings the fifth row on screen so it is bound before its text is checked.
        rows.scrollToPosition(4);
        assertShows("26篇");
    }

    private PwdChangeActivity openPwdChange() {
        clickInSettingsTab(loginAs(MEMBER, MEMBER_PASSWORD), R.id.tv_setting);
        device.waitForFront(SettingActivity.class).findViewById(R.id.stv_pwd_change).performClick();
        return device.waitForFront(PwdChangeActivity.class);
    }

    private static Collection<?> storedValues() {
        // Every value in the SPHelper.CONFIG preferences, used to show that a password is not
        // stored as typed.
        return RuntimeEnvironment.getApplication().getSharedPreferences(SPHelper.CONFIG, Context.MODE_PRIVATE).getAll().values();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
