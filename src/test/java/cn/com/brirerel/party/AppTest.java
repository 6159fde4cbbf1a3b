package cn.com.brirerel.party;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.LoginActivity;
import cn.com.brirerel.party.host.Device;
import cn.com.brirerel.party.start.GuideActivity;
import cn.com.brirerel.party.util.ToolsUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /** Taps the row or button that shows the text in front (the nearest clickable view around it). */
    protected void tap(String text) {
        assertShows(text);
        tapIn(device.front().getWindow().getDecorView(), text);
        device.advance(300);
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
}
