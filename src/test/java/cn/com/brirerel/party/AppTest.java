package cn.com.brirerel.party;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.LoginActivity;
import cn.com.brirerel.party.arch.activity.MeetingSelectManActivity;
import cn.com.brirerel.party.host.Device;
import cn.com.brirerel.party.start.GuideActivity;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the program from its launcher under Robolectric against the stand-in server (reset to its
 * seed before each test by the host plugin), the way a user reaches each screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seeded accounts of the stand-in server (stubs/server-data/standin/seed.json). */
    protected static final String SECRETARY = "13900000001";
    protected static final String SECRETARY_PASSWORD = "111111";
    protected static final String MEMBER = "13900000002";
    protected static final String MEMBER_PASSWORD = "222222";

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

    protected void assertToast(String text) {
        assertTrue("toast " + text + ", was " + ShadowToast.getTextOfLatestToast(),
                device.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    protected void assertShows(String text) {
        assertTrue(text + " not shown in " + device.texts(), device.waitFor(() -> device.shows(text)));
    }

    /** Taps the shown text in front (its nearest clickable view), as a finger would. */
    protected void tap(String text) {
        assertShows(text);
        tap(device.front().getWindow().getDecorView(), text);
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

    protected static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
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
