/*
 * Robolectric tests of the app's start. A first launch walks the guide to login and home, and a
 * second launch goes from the splash straight home. Login either stores a token or shows a
 * message, the start loads data from the server, and a route needing login opens the login screen
 * when no token is stored. Each test drives the inherited device through simulated time, then
 * checks screens and stored values.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.LoginActivity;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.start.GuideActivity;
import cn.com.brirerel.party.start.SplashActivity;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

/** The program's start: splash, guide, login, and the interceptor in front of routes. */
public class StartTest extends AppTest {

    @Test
    public void firstStartShowsTheGuideWhoseLastPageEntersAndALaterStartGoesHome() {
        device.launch();
        // 2500 ms carries the first launch past the splash into the guide, since nothing is stored
        // yet.
        device.advance(2500);
        GuideActivity guide = device.waitForFront(GuideActivity.class);
        // Pages 1 to 3 are shown in turn, 500 ms each, leaving the last page, index 3, in front.
        for (int page = 1; page < 4; page++) {
            ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(page, false);
            device.advance(500);
        }
        assertShows("进入");
        View enter = guide.findViewById(R.id.iv_enter);
        int[] at = new int[2];
        enter.getLocationInWindow(at);
        // A down and an up at iv_enter's centre, in window coordinates, go in through the window's
        // root view, so the tap reaches whatever handles touches there, as a finger would.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            guide.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + enter.getWidth() / 2f, at[1] + enter.getHeight() / 2f, 0));
        }
        device.waitForFront(LoginActivity.class);
        // Entering stores the guide flag as the string true, under a key that carries the version.
        assertEquals("true", ACache.get(NewPartyApplication.getContext()).getAsString("_guide_1.4.2"));
        typeLogin(device.front(), MEMBER, MEMBER_PASSWORD);
        device.waitForFront(HomePageActivity.class);

        device.launch();
        // Second launch, with the flag and token stored: at 2000 ms the splash is still in front,
        // and 200 ms later home is, with no guide or login between.
        device.advance(2000);
        assertTrue(device.front() instanceof SplashActivity);
        device.advance(200);
        device.waitForFront(HomePageActivity.class);
    }

    @Test
    public void theStartLoadsDictionariesConfigAndGlobalParametersFromTheServer() {
        loginAs(SECRETARY, SECRETARY_PASSWORD);
        // Waits until the greenDAO dictionary table holds at least 28 rows, the file prefix equals
        // the server's files address and the unread count read back is 3.
        assertTrue(device.waitFor(() -> NewPartyApplication.getDaoSession().getDictoryBeanDao().count() >= 28
                && "http://203.0.113.10:8090/m/files/".equals(GreenDaoTools.getHttpPrefix())
                && ToolsUtil.readUnreadCount() == 3));
    }

    @Test
    public void aRouteThatNeedsLoginOpensLoginWithoutAToken() {
        device.launch();
        device.advance(2500);
        device.waitForFront(GuideActivity.class);
        // A fresh start stopped at the guide has no token, which is the case this route must send
        // to login.
        assertTrue(ToolsUtil.readToken().isEmpty());
        // Nothing in the app opens the to-do screen: its route stands for any that needs a login.
        ARouter.getInstance().build("/ui/todo").navigation();
        device.waitForFront(LoginActivity.class);
    }

    @Test
    public void loginWithGoodCredentialsReachesHomeAndStoresTheToken() {
        loginAs(MEMBER, MEMBER_PASSWORD);
        assertFalse(ToolsUtil.readToken().isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = startToLogin();
        typeLogin(login, MEMBER, "999999");
        // The toast is the server's reply; the login screen stays and no token is kept.
        assertToast("用户名或密码错误");
        assertTrue(device.front() instanceof LoginActivity);
        assertTrue(ToolsUtil.readToken().isEmpty());
    }

    @Test
    public void anEmptyFieldShowsTheAppsMessage() {
        LoginActivity login = startToLogin();
        // Each empty field gives its own message: first the username is empty with the password
        // filled, then the reverse.
        typeLogin(login, "", MEMBER_PASSWORD);
        assertToast("用户名不能为空。");
        typeLogin(login, MEMBER, "");
        assertToast("密码不能为空。");
        assertTrue(device.front() instanceof LoginActivity);
    }
}
