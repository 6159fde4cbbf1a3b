package cn.com.brirerel.party;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import cn.com.brirerel.party.arch.activity.ActivitiesActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.fragment.WorkFragment;

import org.junit.Test;

/** Issue 6: the branch's activities, from the work tab's 主题党日. */
public class ActivitiesTest extends AppTest {

    private ActivitiesActivity openActivities(String account, String password) {
        HomePageActivity home = loginAs(account, password);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        device.advance(300);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkFragment) {
                ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).scrollToPosition(2);
            }
        }
        tap("主题党日");
        return device.waitForFront(ActivitiesActivity.class);
    }

    @Test
    public void listsTheBranchsCurrentAndEndedActivities() {
        ActivitiesActivity list = openActivities(MEMBER, MEMBER_PASSWORD);
        assertShows("重温入党誓词");
        ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        assertShows("社区义务植树");
    }
}
