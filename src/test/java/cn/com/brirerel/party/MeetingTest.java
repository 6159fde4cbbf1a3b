/*
 * Drives the meetings screen reached from the home page's work tab through its listing, detail,
 * deletion, creation with validation and a record with minutes and a picture. Every test starts
 * from openPartyMeetings, which logs in through the shared AppTest helpers and returns the
 * MeetingActivity in front. Later steps click views of that activity or of the screens it opens,
 * and each screen is awaited with device.waitForFront before it is used. The tests that open a
 * detail screen run at a height of 1500 dp.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.ManPreviewActivity;
import cn.com.brirerel.party.arch.activity.MeetingActivity;
import cn.com.brirerel.party.arch.activity.MeetingCreateActivity;
import cn.com.brirerel.party.arch.activity.MeetingDetailActivity;
import cn.com.brirerel.party.arch.activity.MeetingRecordActivity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The branch's meetings, from the work tab's 三会一课. */
public class MeetingTest extends AppTest {

    /**
     * Logs in as the given account, selects the home tab at index 3, advances the device clock 300
     * ms, taps the 党员大会 entry and returns the meetings screen once it is in front.
     */
    private MeetingActivity openPartyMeetings(String account, String password) {
        HomePageActivity home = loginAs(account, password);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        device.advance(300);
        tap("党员大会");
        return device.waitForFront(MeetingActivity.class);
    }

    @Test
    public void listsComingAndPastMeetings() {
        // The default tab must list one meeting, and after the meetings screen's tab at index 1 is
        // selected, a different meeting must show.
        MeetingActivity meetings = openPartyMeetings(SECRETARY, SECRETARY_PASSWORD);
        assertShows("学习党章党员大会");
        ((TabLayout) meetings.findViewById(R.id.tabs)).getTabAt(1).select();
        assertShows("一季度党员大会");
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void detailShowsTheMeetingWithItsPeople() {
        openPartyMeetings(SECRETARY, SECRETARY_PASSWORD);
        // The meeting's detail must show its content and the name of a person linked to it.
        tap("学习党章党员大会");
        device.waitForFront(MeetingDetailActivity.class);
        assertShows("集体学习党章");
        assertShows("张伟");
    }

    @Test
    public void deletingRemovesTheMeeting() {
        MeetingActivity meetings = openPartyMeetings(SECRETARY, SECRETARY_PASSWORD);
        assertShows("学习党章党员大会");
        // findViewById returns the first iv_delete in the activity's view tree, and the positive
        // button of the latest dialog confirms the deletion.
        meetings.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list changes after the deletion returns, so the title's absence is checked through
        // device.waitFor and not once.
        assertTrue(device.waitFor(() -> !device.shows("学习党章党员大会")));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void aCreatedMeetingNeedsItsNameAndParticipantsIsListedAndPreviewsThem() {
        MeetingActivity meetings = openPartyMeetings(SECRETARY, SECRETARY_PASSWORD);
        meetings.findViewById(R.id.fab_add).performClick();
        MeetingCreateActivity create = device.waitForFront(MeetingCreateActivity.class);
        // The form's fields may not exist as soon as the activity comes to front, so the title
        // field is awaited before any click.
        assertTrue(device.waitFor(() -> create.findViewById(R.id.et_meeting_title) != null));
        // Submitting with no name must be refused with a toast before anything is filled in.
        create.findViewById(R.id.tv_meeting_new).performClick();
        assertToast("请输入会议名称");
        ((EditText) create.findViewById(R.id.et_meeting_title)).setText("八月党员大会");
        ((EditText) create.findViewById(R.id.et_meeting_site)).setText("一楼报告厅");
        // The start row and then the end row each open a date picker that pickDate answers.
        for (int row : new int[] {R.id.rl_meeting_time_start, R.id.rl_meeting_time_end}) {
            create.findViewById(row).performClick();
            pickDate();
        }
        addPeople(MeetingCreateActivity.class, "主讲人", "张伟");
        addPeople(MeetingCreateActivity.class, "记录人员", "李娜");
        // With the speaker and recorder set but no participants, the second submit must fail on
        // participants alone, which shows that the other fields passed.
        create.findViewById(R.id.tv_meeting_new).performClick();
        assertToast("请选择参与人");
        // 全选 selects every candidate, which is what makes the preview later show the count 3人.
        addPeople(MeetingCreateActivity.class, "参会人员", "全选");
        create.findViewById(R.id.tv_meeting_new).performClick();
        // Creation returns to the meetings screen, and the new meeting is looked for under tab
        // index 1.
        device.waitForFront(MeetingActivity.class);
        ((TabLayout) meetings.findViewById(R.id.tabs)).getTabAt(1).select();
        tap("八月党员大会");
        device.waitForFront(MeetingDetailActivity.class);
        // Tapping the count label opens the participant preview, which must list the recorder and
        // must not show 学习笔记.
        tap("3人");
        device.waitForFront(ManPreviewActivity.class);
        assertShows("(3人)");
        assertShows("李娜");
        assertFalse(device.shows("学习笔记"));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void recordWithMinutesAndAPictureIsShownInTheDetail() throws Exception {
        ((TabLayout) openPartyMeetings(AFFAIRS, AFFAIRS_PASSWORD).findViewById(R.id.tabs)).getTabAt(1).select();
        // As the affairs account, the meeting under tab index 1 is opened, and its detail offers
        // 填写记录.
        tap("一季度党员大会");
        device.waitForFront(MeetingDetailActivity.class);
        assertShows("总结一季度工作");
        tap("填写记录");
        MeetingRecordActivity record = device.waitForFront(MeetingRecordActivity.class);
        // The record screen fills its form from the meeting's detail: let that arrive first.
        settle();
        assertTrue(device.waitFor(() -> record.findViewById(R.id.et_content) != null));
        EditText content = record.findViewById(R.id.et_content);
        // The form comes prefilled, so clearing the content first checks that empty minutes are
        // refused.
        content.setText("");
        record.findViewById(R.id.tv_submit).performClick();
        assertToast("会议纪要不能为空");
        content.setText("全体党员一致通过工作总结");
        // The picked photo must appear as exactly one item in the picture list before the form is
        // submitted.
        pickPhoto(record);
        RecyclerView pics = record.findViewById(R.id.rv_pics);
        assertTrue(device.waitFor(() -> pics.getAdapter().getItemCount() == 1));
        record.findViewById(R.id.tv_submit).performClick();
        assertToast("提交会议纪要成功");
        // Submitting returns to the detail, which must show the minutes and one picture; the
        // picture list is awaited because it may not be laid out yet.
        MeetingDetailActivity detail = device.waitForFront(MeetingDetailActivity.class);
        assertShows("全体党员一致通过工作总结");
        assertTrue(device.waitFor(() -> detail.findViewById(R.id.rv_pics) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_pics)).getAdapter().getItemCount() == 1));
    }
}
