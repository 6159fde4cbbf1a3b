/*
 * Robolectric tests that drive the app's screens as a user would, through the inherited device and
 * login helpers. Each flow logs in, opens a work item from home and fills a create screen with a
 * date and one picture. It then submits, checks the detail and deletes the new entry from the
 * list. The helpers share that path: type fills fields, photoAndSubmit attaches the picture and
 * returns to the list, pickMan chooses a person, and backTo reaches the reloaded list before its
 * delete button is used.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.com.brirerel.party.arch.activity.FocalGroupActivity;
import cn.com.brirerel.party.arch.activity.FocalGroupCreateActivity;
import cn.com.brirerel.party.arch.activity.FocalGroupDetailActivity;
import cn.com.brirerel.party.arch.activity.HeartTalkCreateActivity;
import cn.com.brirerel.party.arch.activity.HeartTalkDetailActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.MeetingSelectManActivity;
import cn.com.brirerel.party.arch.activity.ReportThinkActivity;
import cn.com.brirerel.party.arch.activity.TalkHeartActivity;
import cn.com.brirerel.party.arch.activity.ThinkReportCreateActivity;
import cn.com.brirerel.party.arch.activity.ThinkReportDetailActivity;

import org.junit.Test;

/** Think reports, heart talks and focal-group study: write one with a picture, see it, delete one. */
public class ReportsTest extends AppTest {

    /**
     * Casts to EditText, so the id must name an EditText on that screen or the cast throws
     * ClassCastException.
     */
    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picture and save on a create screen whose fields are filled, back to the list. */
    private void photoAndSubmit(Activity create, String toast, Class<? extends Activity> list) throws Exception {
        pickPhoto(create);
        RecyclerView pics = create.findViewById(R.id.rv_pics);
        // Submit is pressed only once the picture list holds exactly one item, so the saved entry
        // carries the picture that the detail checks later.
        assertTrue(device.waitFor(() -> pics.getAdapter().getItemCount() == 1));
        create.findViewById(R.id.stv_submit).performClick();
        assertToast(toast);
        // The list class differs per flow; waiting for it confirms that the create screen closed
        // itself after saving.
        device.waitForFront(list);
    }

    /**
     * Works for any create screen: it clicks the given add button and waits until the picker shows
     * 组织成员, so the members have loaded. It then taps the person, confirms, and waits until the
     * same create class is back in front.
     */
    private void pickMan(Activity create, int button, String name) {
        create.findViewById(button).performClick();
        device.waitForFront(MeetingSelectManActivity.class);
        device.waitFor(() -> device.shows("组织成员"));
        tap(name);
        device.front().findViewById(R.id.tv_bottom_confirm).performClick();
        device.waitForFront(create.getClass());
    }

    /** Closes the screen in front and lets the list below load again. */
    private <T extends Activity> T backTo(Class<T> list) {
        device.front().finish();
        T a = device.waitForFront(list);
        // Waits on wall time, until two seconds past now, so the list's reload can finish and a
        // delete button looked up afterwards belongs to the fresh rows.
        long until = System.currentTimeMillis() + 2000;
        device.waitFor(() -> System.currentTimeMillis() > until);
        return a;
    }

    /**
     * findViewById returns the first iv_delete in the tree, so the delete hits the first row; the
     * closing check that the title is gone relies on the new report being listed first.
     */
    @Test
    public void aMemberWritesAThinkReportSeesItAndDeletesIt() throws Exception {
        openWork(loginAs(MEMBER, MEMBER_PASSWORD), "思想汇报");
        device.waitForFront(ReportThinkActivity.class).findViewById(R.id.fab_add).performClick();
        ThinkReportCreateActivity create = device.waitForFront(ThinkReportCreateActivity.class);
        type(create, R.id.et_title, "学习党章体会");
        type(create, R.id.et_content, "逐条学习党章，对照检查自己。");
        create.findViewById(R.id.tv_time).performClick();
        pickDate();
        photoAndSubmit(create, "新增思想汇报成功", ReportThinkActivity.class);
        // Tapping the title opens the detail, which must show the content typed above and exactly
        // one picture.
        tap("学习党章体会");
        ThinkReportDetailActivity detail = device.waitForFront(ThinkReportDetailActivity.class);
        assertShows("逐条学习党章，对照检查自己。");
        RecyclerView pics = detail.findViewById(R.id.rv_pics);
        assertTrue(device.waitFor(() -> pics.getAdapter().getItemCount() == 1));
        backTo(ReportThinkActivity.class).findViewById(R.id.iv_delete).performClick();
        tap("确定");
        assertToast("删除成功");
        assertFalse(device.shows("学习党章体会"));
    }

    @Test
    public void aSecretaryRecordsAHeartTalkWithTwoPeopleAndDeletesOne() throws Exception {
        openWork(loginAs(SECRETARY, SECRETARY_PASSWORD), "谈心谈话");
        TalkHeartActivity list = device.waitForFront(TalkHeartActivity.class);
        // The seeded talk is checked here, so the list has loaded before adding, and again at the
        // end, to prove the delete removed only the new talk.
        assertShows("关于学习与工作的谈心");
        list.findViewById(R.id.fab_add).performClick();
        HeartTalkCreateActivity create = device.waitForFront(HeartTalkCreateActivity.class);
        type(create, R.id.et_talk_title, "入党积极分子培养谈话");
        type(create, R.id.et_talk_site, "三楼会议室");
        type(create, R.id.et_content, "了解思想动态，提出努力方向。");
        create.findViewById(R.id.tv_time).performClick();
        pickDate();
        // The talker and the talked person are chosen separately, each through its own add row.
        pickMan(create, R.id.rl_talker_add, "张伟");
        pickMan(create, R.id.rl_talked_add, "李娜");
        photoAndSubmit(create, "保存成功", TalkHeartActivity.class);
        tap("入党积极分子培养谈话");
        device.waitForFront(HeartTalkDetailActivity.class);
        assertShows("三楼会议室");
        assertShows("李娜");
        backTo(TalkHeartActivity.class).findViewById(R.id.iv_delete).performClick();
        tap("确定");
        assertToast("删除成功");
        // Waits for the row to go, since the list reloads after the delete.
        assertTrue(device.waitFor(() -> !device.shows("入党积极分子培养谈话")));
        assertShows("关于学习与工作的谈心");
    }

    @Test
    public void theCommitteeRecordsAFocalGroupSessionAndDeletesIt() throws Exception {
        // Logs in with the same account and password that TaskTest uses as COMMITTEE.
        openWork(loginAs("13900000010", "101010"), "中心组学习");
        FocalGroupActivity list = device.waitForFront(FocalGroupActivity.class);
        assertShows("学习党的二十大精神");
        list.findViewById(R.id.fab_add).performClick();
        FocalGroupCreateActivity create = device.waitForFront(FocalGroupCreateActivity.class);
        type(create, R.id.et_title, "学习新修订的纪律处分条例");
        type(create, R.id.met_content, "逐章学习条例，交流体会。");
        create.findViewById(R.id.tv_time).performClick();
        pickDate();
        photoAndSubmit(create, "保存成功", FocalGroupActivity.class);
        tap("学习新修订的纪律处分条例");
        FocalGroupDetailActivity detail = device.waitForFront(FocalGroupDetailActivity.class);
        assertShows("逐章学习条例，交流体会。");
        // The photo's row, below the session's card, opens the photo.
        ((RecyclerView) detail.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records the activity the click starts for a result instead of running it;
        // that intent's data URI must end in _photo.jpg.
        assertTrue(shadowOf(detail).getNextStartedActivityForResult().intent.getDataString().endsWith("_photo.jpg"));
        backTo(FocalGroupActivity.class).findViewById(R.id.iv_delete).performClick();
        tap("确定");
        assertToast("删除成功");
        assertTrue(device.waitFor(() -> !device.shows("学习新修订的纪律处分条例")));
    }

    @Test
    public void eachCreateScreenNamesItsEmptyRequiredField() {
        // Two create screens in turn. With every field empty, the think report names its title.
        // With only a talk title typed, the heart talk passes its title check and names the time.
        openWork(loginAs(SECRETARY, SECRETARY_PASSWORD), "思想汇报");
        device.waitForFront(ReportThinkActivity.class).findViewById(R.id.fab_add).performClick();
        device.waitForFront(ThinkReportCreateActivity.class).findViewById(R.id.stv_submit).performClick();
        assertToast("请输入汇报标题");
        // Closing the create screen and then the list returns to the home page, which openWork
        // needs to open the second screen.
        device.front().finish();
        device.waitForFront(ReportThinkActivity.class).finish();
        openWork(device.waitForFront(HomePageActivity.class), "谈心谈话");
        device.waitForFront(TalkHeartActivity.class).findViewById(R.id.fab_add).performClick();
        HeartTalkCreateActivity talk = device.waitForFront(HeartTalkCreateActivity.class);
        type(talk, R.id.et_talk_title, "谈话");
        talk.findViewById(R.id.stv_submit).performClick();
        assertToast("请输入谈话时间");
    }
}
