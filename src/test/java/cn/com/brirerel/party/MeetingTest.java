package cn.com.brirerel.party;

import android.support.design.widget.TabLayout;

import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.MeetingActivity;

import org.junit.Test;

/** Issue 7: the branch's meetings, from the work tab's 三会一课. */
public class MeetingTest extends AppTest {

    private MeetingActivity openPartyMeetings() {
        HomePageActivity home = loginAs(SECRETARY, SECRETARY_PASSWORD);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        device.advance(300);
        tap("党员大会");
        return device.waitForFront(MeetingActivity.class);
    }

    @Test
    public void listsComingAndPastMeetings() {
        MeetingActivity meetings = openPartyMeetings();
        assertShows("学习党章党员大会");
        ((TabLayout) meetings.findViewById(R.id.tabs)).getTabAt(1).select();
        assertShows("一季度党员大会");
    }
}
