package cn.com.brirerel.party;

import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.MeetingActivity;
import cn.com.brirerel.party.arch.activity.MeetingCreateActivity;
import cn.com.brirerel.party.arch.activity.MeetingDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    @Config(qualifiers = "h1500dp")
    public void detailShowsTheMeetingWithItsPeople() {
        openPartyMeetings();
        tap("学习党章党员大会");
        device.waitForFront(MeetingDetailActivity.class);
        assertShows("集体学习党章");
        assertShows("张伟");
    }

    @Test
    public void deletingRemovesTheMeeting() {
        MeetingActivity meetings = openPartyMeetings();
        assertShows("学习党章党员大会");
        meetings.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(device.waitFor(() -> !device.shows("学习党章党员大会")));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void createdMeetingIsSavedAndListed() {
        MeetingActivity meetings = openPartyMeetings();
        meetings.findViewById(R.id.fab_add).performClick();
        MeetingCreateActivity create = device.waitForFront(MeetingCreateActivity.class);
        assertTrue(device.waitFor(() -> create.findViewById(R.id.et_meeting_title) != null));
        create.findViewById(R.id.tv_meeting_new).performClick();
        assertToast("请输入会议名称");
        ((EditText) create.findViewById(R.id.et_meeting_title)).setText("七月党员大会");
        ((EditText) create.findViewById(R.id.et_meeting_site)).setText("一楼报告厅");
        for (int row : new int[] {R.id.rl_meeting_time_start, R.id.rl_meeting_time_end}) {
            create.findViewById(row).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
            device.advance(300);
        }
        addPeople(MeetingCreateActivity.class, "主讲人", "张伟");
        addPeople(MeetingCreateActivity.class, "记录人员", "李娜");
        addPeople(MeetingCreateActivity.class, "参会人员", "全选");
        create.findViewById(R.id.tv_meeting_new).performClick();
        device.waitForFront(MeetingActivity.class);
        ((TabLayout) meetings.findViewById(R.id.tabs)).getTabAt(1).select();
        assertShows("七月党员大会");
    }
}
