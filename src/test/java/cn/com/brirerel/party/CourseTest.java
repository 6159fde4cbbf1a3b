/*
 * Robolectric tests that drive the course-plan screens by clicking views and then check the text,
 * toasts and screens that follow. Each test logs in as one role through openPlan, openOnlineCourse
 * or openWork, which end on the plan list or a course detail. Dialog steps act on ShadowDialog's
 * latest dialog, so the dialog in question has to be the most recent one shown. The find helper
 * looks through the window's view tree for a visible TextView with exactly the given text, and
 * openWork and the delete test build on it.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brirerel.party.arch.activity.CommonActivity;
import cn.com.brirerel.party.arch.activity.CourseCreateLearnOnlineActivity;
import cn.com.brirerel.party.arch.activity.CourseDetailAcitivity;
import cn.com.brirerel.party.arch.activity.CoursePlanActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.MeetingSelectManActivity;
import cn.com.brirerel.party.arch.activity.OfflineCourseCreateActivity;
import cn.com.brirerel.party.arch.activity.OfflineCourseDetailActivity;
import cn.com.brirerel.party.arch.activity.OfflineCourseRecordActivity;
import cn.com.brirerel.party.arch.activity.StudyExperienceActivity;
import cn.com.brirerel.party.arch.activity.StudyPointActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Course plans, online and offline courses, study notes and study points, from the work tab. */
public class CourseTest extends AppTest {

    /**
     * The plan lists two courses. Confirming the delete on one row makes it disappear, and the
     * plan's second tab holds the yearly plan.
     */
    @Test
    public void thePlanListsCoursesAndDeletingOneRemovesIt() {
        CoursePlanActivity plan = openPlan();
        assertShows("学习党章党规");
        assertShows("重温入党誓词");
        // find returns the title's TextView, not the row. The loop climbs its parents until an
        // ancestor holds a delete icon, and that ancestor is taken as the row. It relies on some
        // ancestor holding the icon.
        View row = find(plan.getWindow().getDecorView(), "学习党章党规");
        while (row.findViewById(R.id.iv_course_delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_course_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitFor yields whether the condition became true, so the assertion fails if the title is
        // still shown when waiting ends.
        assertTrue(device.waitFor(() -> !device.shows("学习党章党规")));
        ((TabLayout) plan.findViewById(R.id.tabs)).getTabAt(1).select();
        assertShows("2023年度理论学习");
    }

    /**
     * The online form and the offline form both refuse to publish without a course name and show
     * the same toast.
     */
    @Test
    public void onlineAndOfflineCoursesNeedAName() {
        CoursePlanActivity plan = openPlan();
        plan.findViewById(R.id.fab_add).performClick();
        // The floating add button opens a list dialog. choose(0) picks the online entry here, and
        // choose(1) picks the offline one later.
        choose(0);
        device.waitForFront(CourseCreateLearnOnlineActivity.class).findViewById(R.id.tv_learn_create).performClick();
        assertToast("请输入课程名称");
        // Finishing the online form returns to the plan. The toast record is then cleared so the
        // offline check cannot pass on the toast left by the online attempt.
        device.front().finish();
        device.waitForFront(CoursePlanActivity.class);
        ShadowToast.reset();
        plan.findViewById(R.id.fab_add).performClick();
        choose(1);
        device.waitForFront(OfflineCourseCreateActivity.class).findViewById(R.id.tv_offline_course_new).performClick();
        assertToast("请输入课程名称");
    }

    @Test
    public void anOnlineCourseIsCreatedWithCoursewareAndShowsInThePlan() {
        // Publishing a named online course with an end date, a selected member and one courseware
        // adds it to the plan's second tab.
        CoursePlanActivity plan = openPlan();
        plan.findViewById(R.id.fab_add).performClick();
        choose(0);
        CourseCreateLearnOnlineActivity create = device.waitForFront(CourseCreateLearnOnlineActivity.class);
        assertShows("截止时间");
        ((EditText) create.findViewById(R.id.et_name)).setText("学习二十大报告");
        create.findViewById(R.id.tv_course_time_end).performClick();
        pickDate();
        create.findViewById(R.id.rl_man_add).performClick();
        device.waitForFront(MeetingSelectManActivity.class);
        // The member picker loads its list on its own; waiting for the "组织成员" heading makes sure
        // the name is there before it is tapped.
        device.waitFor(() -> device.shows("组织成员"));
        tap("李娜");
        device.front().findViewById(R.id.tv_bottom_confirm).performClick();
        device.waitForFront(CourseCreateLearnOnlineActivity.class);
        RecyclerView rows = create.findViewById(R.id.recyclerView);
        // After a member is added, the form list holds 4 rows. Position 3, the courseware row, has
        // to be scrolled into view, because a RecyclerView only lays out rows it shows.
        device.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        rows.scrollToPosition(3);
        assertShows("党课课件");
        create.findViewById(R.id.rl_courseware_add).performClick();
        // The courseware picker opens as a CommonActivity. The first visible checkbox is ticked
        // and confirmed.
        device.waitForFront(CommonActivity.class);
        assertShows("新时代党的建设总要求");
        device.front().findViewById(R.id.cb_selected).performClick();
        device.front().findViewById(R.id.tv_confirm).performClick();
        device.waitForFront(CourseCreateLearnOnlineActivity.class);
        // Time is advanced by 300 after returning, so the form has taken the picked courseware
        // before publish is clicked.
        device.advance(300);
        create.findViewById(R.id.tv_learn_create).performClick();
        assertToast("发布成功");
        device.waitForFront(CoursePlanActivity.class);
        ((TabLayout) plan.findViewById(R.id.tabs)).getTabAt(1).select();
        assertShows("学习二十大报告");
    }

    /**
     * A named offline course with dates, place, speaker and members is created as the affairs
     * account, opened from the plan, and given a record with text and one picture.
     */
    @Test
    public void anOfflineCourseIsCreatedShownAndRecordedWithAPicture() throws Exception {
        openWork(AFFAIRS, AFFAIRS_PASSWORD, "党课计划");
        CoursePlanActivity plan = device.waitForFront(CoursePlanActivity.class);
        plan.findViewById(R.id.fab_add).performClick();
        choose(1);
        OfflineCourseCreateActivity create = device.waitForFront(OfflineCourseCreateActivity.class);
        // The name field can show up only after the form has loaded, so the test waits for it
        // before typing.
        assertTrue(device.waitFor(() -> create.findViewById(R.id.et_offline_course_name) != null));
        ((EditText) create.findViewById(R.id.et_offline_course_name)).setText("支部书记讲党课");
        create.findViewById(R.id.ll_offline_course_date_start).performClick();
        pickDate();
        create.findViewById(R.id.ll_offline_course_date_end).performClick();
        pickDate();
        ((EditText) create.findViewById(R.id.et_offline_course_addr)).setText("党员活动室");
        ((EditText) create.findViewById(R.id.et_offline_course_speaker)).setText("张伟");
        RecyclerView rows = create.findViewById(R.id.recyclerView);
        // Rows 2 and 3 each have their own member-add button. Each row is scrolled to and time
        // advanced first, because findViewByPosition returns null for a row that is not laid out.
        for (int row = 2; row < 4; row++) {
            rows.scrollToPosition(row);
            device.advance(300);
            rows.getLayoutManager().findViewByPosition(row).findViewById(R.id.rl_man_add).performClick();
            device.waitForFront(MeetingSelectManActivity.class);
            device.waitFor(() -> device.shows("组织成员"));
            tap("李娜");
            device.front().findViewById(R.id.tv_bottom_confirm).performClick();
            device.waitForFront(OfflineCourseCreateActivity.class);
            // The advance after coming back lets the form bind the chosen member before the next
            // row or the submit.
            device.advance(300);
        }
        create.findViewById(R.id.tv_offline_course_new).performClick();
        assertToast("发起党课成功");
        device.waitForFront(CoursePlanActivity.class);
        ((TabLayout) plan.findViewById(R.id.tabs)).getTabAt(1).select();
        assertShows("支部书记讲党课");
        tap("支部书记讲党课");
        device.waitForFront(OfflineCourseDetailActivity.class);
        assertShows("党员活动室");
        tap("填写记录");
        OfflineCourseRecordActivity record = device.waitForFront(OfflineCourseRecordActivity.class);
        // settle runs first, and the content field is then awaited, because the record form can
        // still be filling in when it comes to the front.
        settle();
        assertTrue(device.waitFor(() -> record.findViewById(R.id.et_content) != null));
        ((EditText) record.findViewById(R.id.et_content)).setText("全体党员认真听讲");
        pickPhoto(record);
        RecyclerView pics = record.findViewById(R.id.rv_pics);
        // The picture list must hold exactly one item before submitting, which confirms that
        // pickPhoto's picture reached the form.
        assertTrue(device.waitFor(() -> pics.getAdapter().getItemCount() == 1));
        record.findViewById(R.id.tv_offline_course_record).performClick();
        assertToast("提交党课纪要成功");
        // A successful record returns to the course detail, which then shows the record's text.
        device.waitForFront(OfflineCourseDetailActivity.class);
        assertShows("全体党员认真听讲");
    }

    /**
     * The member's online course detail shows its courseware, a 50% progress figure and the button
     * for writing a note.
     */
    @Test
    public void anOnlineCourseShowsItsCoursewareProgressAndNoteButton() {
        openOnlineCourse();
        assertShows("党章全文解读");
        assertShows("50%");
        assertShows("写心得");
    }

    /**
     * An empty note is rejected with a toast. After text is entered, the submit succeeds, returns
     * to the detail, and the button changes to "修改心得".
     */
    @Test
    public void aStudyExperienceIsWrittenForTheCourse() {
        openOnlineCourse();
        assertShows("写心得");
        tap("写心得");
        StudyExperienceActivity write = device.waitForFront(StudyExperienceActivity.class);
        write.findViewById(R.id.stv_submit).performClick();
        assertToast("请填写学习心得内容");
        ((EditText) write.findViewById(R.id.met_content)).setText("重温党章，坚定信念");
        write.findViewById(R.id.stv_submit).performClick();
        assertToast("党课学习心得提交成功");
        device.waitForFront(CourseDetailAcitivity.class);
        assertShows("修改心得");
    }

    /**
     * The h1500dp qualifier gives a screen 1500dp tall, so more rows are laid out at once when
     * checking both courses and the percentage.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void studyPointsShowTheUsersCourses() {
        openWork(MEMBER, MEMBER_PASSWORD, "我的党课");
        device.waitForFront(StudyPointActivity.class);
        assertShows("学习党章党规");
        assertShows("重温入党誓词");
        assertShows("50%");
    }

    /**
     * Logs in as the member and opens the detail of the first plan course.
     */
    private CourseDetailAcitivity openOnlineCourse() {
        openWork(MEMBER, MEMBER_PASSWORD, "党课计划");
        device.waitForFront(CoursePlanActivity.class);
        assertShows("学习党章党规");
        tap("学习党章党规");
        return device.waitForFront(CourseDetailAcitivity.class);
    }

    /**
     * The plan opened by the secretary account, used by the create and delete tests.
     */
    private CoursePlanActivity openPlan() {
        openWork(SECRETARY, SECRETARY_PASSWORD, "党课计划");
        return device.waitForFront(CoursePlanActivity.class);
    }

    /** Logs in and taps an item of the work tab. */
    private void openWork(String account, String password, String item) {
        HomePageActivity home = loginAs(account, password);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Tab 3 is the work tab. Its "党课计划" tile is awaited as a sign that the tiles are there.
        assertShows("党课计划");
        RecyclerView list = null;
        // Walks from that tile up to the window root. Each RecyclerView met overwrites list, so
        // list ends as the outermost RecyclerView around the tile. The loop stops when a parent is
        // no longer a View.
        for (View v = find(home.getWindow().getDecorView(), "党课计划"); v.getParent() instanceof View; v = (View) v.getParent()) {
            list = v instanceof RecyclerView ? (RecyclerView) v : list;
        }
        // An item that is not yet shown is taken to lie toward the end of the list. The list is
        // scrolled to its last position, and the test waits for the item before tapping it.
        if (find(home.getWindow().getDecorView(), item) == null) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            device.waitFor(() -> find(home.getWindow().getDecorView(), item) != null);
        }
        tap(item);
    }

    /** Picks an item of the list dialog in front. */
    private void choose(int which) {
        // The list dialog is a framework AlertDialog, unlike the support AlertDialog used for the
        // delete confirmation. The item click passes a null view, with the position also used as
        // the id.
        ListView items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, which, which);
        // The advance lets the choice start the next screen before the caller waits for it.
        device.advance(300);
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose whole text
     * equals the target, or null. For example, "学习党章党规" matches a view reading exactly that but
     * not one reading "学习党章党规2". A hidden ancestor hides the whole branch, because isShown checks
     * the full parent chain.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
