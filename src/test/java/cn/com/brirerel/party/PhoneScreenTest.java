package cn.com.brirerel.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.brirerel.party.arch.activity.CoursePlanActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.LoginActivity;
import cn.com.brirerel.party.arch.activity.NewsDetailActivity;
import cn.com.brirerel.party.arch.activity.NoticesActivity;
import cn.com.brirerel.party.arch.activity.PersonalInfoActivity;
import cn.com.brirerel.party.arch.activity.TodoSerialsActivity;
import cn.com.brirerel.party.host.Device;
import cn.com.brirerel.party.start.GuideActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a phone of 360 by 740 dp, from the start by touch: each control of the screens near the start
 * has a size, lies on the screen (or in a list that scrolls) and takes a touch at its middle.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreenTest extends AppTest {

    @Test
    public void theScreensNearTheStartAreUsableByTouch() {
        device.launch();
        device.advance(2500);
        touch(device.waitForFront(GuideActivity.class).findViewById(R.id.tv_jump));
        LoginActivity login = device.waitForFront(LoginActivity.class);
        assertUsable(login);
        EditText account = login.findViewById(R.id.et_login_account_input);
        account.setText(MEMBER);
        touch(login.findViewById(R.id.iv_login_account_tailer));
        assertEquals("", account.getText().toString());
        account.setText(SECRETARY);
        ((EditText) login.findViewById(R.id.et_login_pw_input)).setText(SECRETARY_PASSWORD);
        device.advance(600);
        touch(login.findViewById(R.id.btn_login));
        HomePageActivity home = device.waitForFront(HomePageActivity.class);

        String[] rows = {"机关党委召开2024年党建工作会议", "通知公告", "活动记录", "党课计划", "个人信息"};
        Class<?>[] opens = {NewsDetailActivity.class, NoticesActivity.class, TodoSerialsActivity.class,
                CoursePlanActivity.class, PersonalInfoActivity.class};
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        for (int tab = 0; tab < rows.length; tab++) {
            touch(((ViewGroup) tabs.getChildAt(0)).getChildAt(tab));
            assertShows(rows[tab]);
            settle();
            assertUsable(home);
            touch(shownText(page(home), rows[tab]));
            Activity opened = device.waitForFront(opens[tab].asSubclass(Activity.class));
            settle();
            assertUsable(opened);
            touch(shownText(opened.getWindow().getDecorView(), "返回"));
            device.waitForFront(HomePageActivity.class);
        }
    }

    /** Touches the middle of the view on the screen, as a finger does: down, then up. */
    private void touch(View view) {
        assertOnScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
        }
        // The screen draws a frame every 50 ms, which also moves a page that scrolls into place.
        View root = view.getRootView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 12; i++) {
            device.advance(50);
            root.draw(new Canvas(frame));
        }
    }

    /** Every control shown in front has a size and lies on the screen, unless a list or page scrolls it there. */
    private void assertUsable(Activity screen) {
        assertUsable(screen.getWindow().getDecorView(), false);
    }

    private void assertUsable(View view, boolean scrolled) {
        if (!view.isShown()) {
            return;
        }
        // A control: a clickable view, or a clickable group that holds nothing (a row of an empty list is no control).
        if (view.hasOnClickListeners() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            if (scrolled) {
                assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            } else {
                assertOnScreen(view);
            }
        }
        boolean scrolls = view instanceof RecyclerView || view instanceof ViewPager || view instanceof ScrollView
                || view instanceof AbsListView;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertUsable(((ViewGroup) view).getChildAt(i), scrolled || scrolls);
        }
    }

    private static void assertOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect screen = new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight());
        assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name(view) + " is off the screen", screen.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2));
    }

    private static String name(View view) {
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId())
                : view.getClass().getSimpleName() + (view instanceof TextView ? " " + ((TextView) view).getText() : "");
    }

    /** The shown text view with exactly this text, or else one containing it. */
    private static View shownText(View root, String text) {
        View found = find(root, text, true);
        found = found != null ? found : find(root, text, false);
        assertTrue(text + " not shown in " + Device.texts(root), found != null);
        return found;
    }

    /** The page of the home page's pager that is on the screen. */
    private static View page(HomePageActivity home) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return pager;
    }
}
