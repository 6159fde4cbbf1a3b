/*
 * Robolectric tests of the home page's tab bar. The secretary test selects each of the five tabs
 * in turn and waits until a fragment of the expected class shows a server text for that tab. The
 * tourist test enters without an account and expects selecting tab 2 to bring up the login screen.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.LoginActivity;
import cn.com.brirerel.party.arch.fragment.HomePageFragment;
import cn.com.brirerel.party.arch.fragment.OrganizationFragment;
import cn.com.brirerel.party.arch.fragment.SettingFragment;
import cn.com.brirerel.party.arch.fragment.TodoFragment;
import cn.com.brirerel.party.arch.fragment.WorkFragment;
import cn.com.brirerel.party.host.Device;

import org.junit.Test;

/** The five home tabs show what the server holds for the logged-in user. */
public class HomeTabsTest extends AppTest {

    @Test
    public void eachTabShowsTheServersDataForTheUser() {
        // Tabs 0 to 4 are checked in order, each against one text the server holds for the
        // secretary.
        HomePageActivity home = loginAs(SECRETARY, SECRETARY_PASSWORD);
        assertTab(home, 0, HomePageFragment.class, "机关党委召开2024年党建工作会议");
        assertTab(home, 1, OrganizationFragment.class, "第一党支部");
        assertTab(home, 2, TodoFragment.class, "第一党支部志愿服务进社区");
        assertTab(home, 3, WorkFragment.class, "三会一课");
        assertTab(home, 4, SettingFragment.class, "张伟");
    }

    @Test
    public void aTouristIsSentToLoginForTheOtherTabs() {
        // Entering as a tourist reaches home, but tab 2 sends the user back to login.
        LoginActivity login = startToLogin();
        login.findViewById(R.id.tv_tourist_enter).performClick();
        HomePageActivity home = device.waitForFront(HomePageActivity.class);
        selectTab(home, 2);
        device.waitForFront(LoginActivity.class);
    }

    private void selectTab(HomePageActivity home, int position) {
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        // The advance lets the tab switch attach or show its fragment before it is inspected.
        device.advance(300);
    }

    private void assertTab(HomePageActivity home, int position, Class<? extends Fragment> cls, String text) {
        selectTab(home, position);
        // Polls every fragment of the activity until one is an instance of the class, has a view,
        // and has the text among its view's texts. Texts are joined with "|", so a target only
        // matches inside one text or across a literal "|".
        assertTrue(cls.getSimpleName() + " shows no " + text, device.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null && String.join("|", Device.texts(f.getView())).contains(text)) {
                    return true;
                }
            }
            return false;
        }));
    }
}

