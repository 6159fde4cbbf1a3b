package cn.com.brirerel.party;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.brirerel.party.arch.activity.CourseDetailAcitivity;
import cn.com.brirerel.party.arch.activity.CoursePlanActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.LoginActivity;
import cn.com.brirerel.party.arch.activity.MeetingSelectManActivity;
import cn.com.brirerel.party.arch.fragment.WorkFragment;
import cn.com.brirerel.party.arch.activity.StudyNoteActivity;
import cn.com.brirerel.party.host.Device;
import cn.com.brirerel.party.start.GuideActivity;
import cn.com.brirerel.party.util.ToolsUtil;

import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the program from its launcher under Robolectric against the stand-in server (reset to its
 * seed before each test by the host plugin), the way a user reaches each screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seeded accounts of the stand-in server (stubs/server-data/standin/). */
    protected static final String SECRETARY = "13900000001";
    protected static final String SECRETARY_PASSWORD = "111111";
    protected static final String MEMBER = "13900000002";
    protected static final String MEMBER_PASSWORD = "222222";
    protected static final String AFFAIRS = "13900000004";
    protected static final String AFFAIRS_PASSWORD = "444444";

    protected final Device device = new Device();

    /** First start: splash, then the guide, whose skip button leads to the login screen. */
    protected LoginActivity startToLogin() {
        device.launch();
        device.advance(2500);
        Activity guide = device.waitForFront(GuideActivity.class);
        guide.findViewById(R.id.tv_jump).performClick();
        return device.waitForFront(LoginActivity.class);
    }

    /** Types the account and password into the login screen and taps the login button. */
    protected void typeLogin(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_login_account_input)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_pw_input)).setText(password);
        device.advance(600);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** From the program's start to the home page, logged in as the given user. */
    protected HomePageActivity loginAs(String account, String password) {
        typeLogin(startToLogin(), account, password);
        return device.waitForFront(HomePageActivity.class);
    }

    /** Logs in again as another user, from the screen in front. */
    protected HomePageActivity relogin(String account, String password) {
        // The home page's settings tab redraws from the user info replies: let them all arrive first.
        settle();
        device.start(LoginActivity.newInstance(device.front()));
        typeLogin(device.front(), account, password);
        return device.waitForFront(HomePageActivity.class);
    }

    /** Each test ends once its replies have arrived, so none reaches the screens of the next one. */
    @After
    public void settleLastReplies() {
        settle();
    }

    /**
     * Lets every reply in flight arrive and the screens take it in, also the replies to requests
     * that a screen sends meanwhile, so that none arrives in the next test.
     */
    protected void settle() {
        device.waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        device.advance(300);
        device.waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    protected void assertToast(String text) {
        assertTrue("toast " + text + ", was " + ShadowToast.getTextOfLatestToast(),
                device.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Taps the clickable view around the visible text under root; false when there is none. */
    protected static boolean tapIn(View root, String text) {
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (root.isShown() && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapIn(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void assertShows(String text) {
        if (!device.waitFor(() -> device.shows(text))) {
            throw new AssertionError(text + " not shown in " + device.front() + " " + device.texts());
        }
    }

    /** The screen's document viewer has the downloaded file, so no download is left in flight. */
    protected void assertShowsFile(Activity screen) {
        assertTrue(device.waitFor(() -> Device.texts(screen.findViewById(R.id.mSuperFileView)).toString().contains("本机没有文档阅读器")));
    }

    /** The label shows on the left and its value to its right, apart. */
    protected void assertApart(String label, String value) {
        assertShows(value);
        int[] left = new int[2];
        int[] right = new int[2];
        View labelView = find(device.front().getWindow().getDecorView(), label);
        View valueView = find(device.front().getWindow().getDecorView(), value);
        labelView.getLocationInWindow(left);
        valueView.getLocationInWindow(right);
        assertTrue(label + " and " + value + " overlap", left[0] + labelView.getWidth() < right[0]);
    }

    /** What the stand-in server answers the logged-in user on a path of the app's base address. */
    protected static JsonObject server(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("standin.port", 18090)
                    + "/m/" + path).openConnection(Proxy.NO_PROXY);
            c.setDoOutput(true);
            c.getOutputStream().write(("{\"token\":\"" + ToolsUtil.readToken() + "\"}").getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens the home page's work tab and taps the menu item of that name. */
    protected void openWork(HomePageActivity home, String name) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Only the tab's own menu, which comes from the server: a to-do row on the tab beside may hold the name too.
        RecyclerView[] menu = {null};
        int[] step = {0};
        assertTrue(name + " not in the work menu", device.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof WorkFragment && f.getView() != null) {
                    menu[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return menu[0] != null && (find(menu[0], name) != null || scroll(menu[0], step[0]++ / 5));
        }));
        tap(menu[0], name);
    }

    /** Opens the home page's settings tab and clicks its view of that id. */
    protected void clickInSettingsTab(HomePageActivity home, int id) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(4).select();
        device.advance(300);
        home.findViewById(id).performClick();
    }

    /** From the program's start as the member, the study notes of the course 学习党章党规. */
    protected StudyNoteActivity openStudyNotes() {
        openWork(loginAs(MEMBER, MEMBER_PASSWORD), "党课计划");
        device.waitForFront(CoursePlanActivity.class);
        assertShows("学习党章党规");
        tap("学习党章党规");
        device.waitForFront(CourseDetailAcitivity.class);
        tap("学习笔记");
        return device.waitForFront(StudyNoteActivity.class);
    }

    /**
     * Taps the view (or its nearest clickable parent) that shows exactly this text, in front or in
     * a dialog, scrolling the lists in front down to it.
     */
    protected void tap(String text) {
        int[] step = {0};
        assertTrue(text + " not shown in " + device.texts(), device.waitFor(() -> shown(text) != null
                || scroll(device.front().getWindow().getDecorView(), step[0]++ / 5)));
        View v = shown(text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        device.advance(300);
    }

    private View shown(String text) {
        View v = find(device.front().getWindow().getDecorView(), text, true);
        v = v != null ? v : find(device.front().getWindow().getDecorView(), text, false);
        return v != null || ShadowDialog.getLatestDialog() == null ? v : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, true);
    }

    private static boolean scroll(View view, int position) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && position < ((RecyclerView) view).getAdapter().getItemCount()) {
            ((RecyclerView) view).scrollToPosition(position);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scroll(((ViewGroup) view).getChildAt(i), position);
        }
        return false;
    }

    /** The visible text view showing exactly the text. */
    private static View find(View view, String text) {
        return find(view, text, true);
    }

    /** The visible text view showing exactly the text, or (not exact) containing it. */
    protected static View find(View view, String text, boolean exact) {
        if (view.isShown() && view instanceof TextView && (exact ? text.equals(((TextView) view).getText().toString())
                : ((TextView) view).getText().toString().contains(text))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, exact);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Confirms the date shown in the open date picker (today). */
    protected void pickDate() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        device.advance(300);
    }

    /** Adds a picture through the screen's picture button and the system gallery. */
    protected void pickPhoto(Activity screen) throws IOException {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.iv_pics_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_photo).performClick();
        device.advance(300);
        File photo = new File(screen.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        screen.getFragmentManager().findFragmentByTag("PhotoPicker")
                .onActivityResult(233, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Taps a text under a view (a dialog's, say) through its nearest clickable view. */
    protected void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        device.advance(300);
    }

    /** Picks people for the form row with this label on the select-people screen, back to the form. */
    protected void addPeople(Class<? extends Activity> form, String label, String... names) {
        View row = find(device.front().getWindow().getDecorView(), label);
        while (row.findViewById(R.id.rl_man_add) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.rl_man_add).performClick();
        MeetingSelectManActivity select = device.waitForFront(MeetingSelectManActivity.class);
        assertShows("组织成员");
        for (String name : names) {
            tap(name);
        }
        select.findViewById(R.id.tv_bottom_confirm).performClick();
        device.waitForFront(form);
        device.advance(300);
    }
}
