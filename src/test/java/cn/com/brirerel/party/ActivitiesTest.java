/*
 * Tests the branch activities screens reached from the work tab: the list with its current and
 * ended tabs, the detail with its popup menu, saving a record with a photo, deleting, and creating
 * an activity. Each test logs in through openActivities, which chains AppTest's loginAs and
 * openWork. It then drives the screens by view id or shown text, and waits through device until
 * each screen is in front. openEnded and popup are shared setup for the detail tests, and pictures
 * counts the photos a screen shows.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;

import cn.com.brirerel.party.arch.activity.ActivitiesActivity;
import cn.com.brirerel.party.arch.activity.ActivitiesCreateActivity;
import cn.com.brirerel.party.arch.activity.ActivitiesDetailActivity;
import cn.com.brirerel.party.arch.activity.ActivitiesRecordActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The branch's activities, from the work tab's 主题党日. */
public class ActivitiesTest extends AppTest {

    /**
     * Returns the list screen only once it is in front, so callers can look up its views at once.
     */
    private ActivitiesActivity openActivities(String account, String password) {
        openWork(loginAs(account, password), "主题党日");
        return device.waitForFront(ActivitiesActivity.class);
    }

    @Test
    public void listsTheBranchsCurrentAndEndedActivities() {
        ActivitiesActivity list = openActivities(MEMBER, MEMBER_PASSWORD);
        assertShows("重温入党誓词");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // waitFor repeats this check, and each pass scrolls to the last row so later rows get
        // bound. The text therefore shows even when it sits below the first screenful.
        assertTrue(device.waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return device.shows("支部学习日第20次");
        }));
        ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab index 1 holds the ended activities, where this one is listed.
        assertShows("社区义务植树");
    }

    /**
     * Uses the secretary's account, and the ended activity 社区义务植树, to reach its detail.
     */
    private ActivitiesDetailActivity openEnded() {
        ActivitiesActivity list = openActivities(SECRETARY, SECRETARY_PASSWORD);
        ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        tap("社区义务植树");
        return device.waitForFront(ActivitiesDetailActivity.class);
    }

    private PopupWindow popup() {
        // Robolectric records each popup shown, so this is only the 更多 menu when called right
        // after tapping it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The h1500dp qualifier runs the test on a screen 1500dp high.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void detailShowsTheActivityWithItsPeopleAndMenu() {
        openEnded();
        tap("更多");
        assertTrue(popup().isShowing());
        assertShows("种下银杏树二十棵");
        assertShows("张伟");
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void recordIsSavedAndShownInTheDetail() throws Exception {
        openEnded();
        tap("更多");
        // The menu lives in the popup's own window, so its item is found through the popup's
        // content view and not the activity's.
        popup().getContentView().findViewById(R.id.tv_activites_record_update).performClick();
        ActivitiesRecordActivity record = device.waitForFront(ActivitiesRecordActivity.class);
        // Lets the replies in flight arrive before the form is filled in.
        settle();
        assertTrue(device.waitFor(() -> record.findViewById(R.id.et_content) != null));
        EditText content = record.findViewById(R.id.et_content);
        // Content of a single space must still be refused with the empty-content toast.
        content.setText(" ");
        record.findViewById(R.id.tv_activities_record).performClick();
        assertToast("活动纪要不能为空");
        content.setText("植树后合影留念");
        pickPhoto(record);
        // Exactly one photo must show in the form's picture grids before saving.
        assertTrue(device.waitFor(() -> pictures(record.getWindow().getDecorView()) == 1));
        record.findViewById(R.id.tv_activities_record).performClick();
        ActivitiesDetailActivity detail = device.waitForFront(ActivitiesDetailActivity.class);
        assertShows("植树后合影留念");
        assertTrue(device.waitFor(() -> pictures(detail.getWindow().getDecorView()) == 1));
    }

    @Test
    public void deletingRemovesTheActivity() {
        ActivitiesActivity list = openActivities(SECRETARY, SECRETARY_PASSWORD);
        assertShows("重温入党誓词");
        // findViewById returns the first matching view, so this deletes the first row, the
        // activity checked just above.
        list.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Passes once no shown view holds the text any more.
        assertTrue(device.waitFor(() -> !device.shows("重温入党誓词")));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void createdActivityIsPublishedAndListed() throws Exception {
        ActivitiesActivity list = openActivities(SECRETARY, SECRETARY_PASSWORD);
        list.findViewById(R.id.fab_add).performClick();
        ActivitiesCreateActivity create = device.waitForFront(ActivitiesCreateActivity.class);
        assertTrue(device.waitFor(() -> create.findViewById(R.id.et_activites_name) != null));
        // Submitting with no name must give the name toast and stay on the form.
        create.findViewById(R.id.tv_activities_new).performClick();
        assertToast("请输入活动名称");
        ((EditText) create.findViewById(R.id.et_activites_name)).setText("参观红色教育基地");
        ((EditText) create.findViewById(R.id.et_activites_addr)).setText("市革命纪念馆");
        // Each date row opens a picker. Its tv_finish confirms the preset date, and advancing lets
        // the dialog close before the next row.
        for (int row : new int[] {R.id.ll_activities_date_start, R.id.ll_activities_date_end}) {
            create.findViewById(row).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
            device.advance(300);
        }
        create.findViewById(R.id.ll_activities_add).performClick();
        device.advance(300);
        // The type choices sit in the latest dialog's window, so the tap searches that window and
        // not the front screen.
        View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(types, "集中学习");
        types.findViewById(R.id.tv_confirm).performClick();
        addPeople(ActivitiesCreateActivity.class, "组织者", "张伟");
        addPeople(ActivitiesCreateActivity.class, "记录人员", "李娜");
        // 全选 picks every member in the participant list.
        addPeople(ActivitiesCreateActivity.class, "参会人员", "全选");
        pickPhoto(create);
        assertTrue(device.waitFor(() -> pictures(create.getWindow().getDecorView()) == 1));
        create.findViewById(R.id.tv_activities_new).performClick();
        assertToast("发布成功");
        // Publishing leads back to the same list screen, where the new activity is looked for
        // under tab index 1.
        device.waitForFront(ActivitiesActivity.class);
        ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        tap("参观红色教育基地");
        ActivitiesDetailActivity detail = device.waitForFront(ActivitiesDetailActivity.class);
        assertTrue(device.waitFor(() -> pictures(detail.getWindow().getDecorView()) == 1));
    }

    /** Pictures shown in the picture grids under a view. */
    private static int pictures(View v) {
        // Adds the adapter's item count for each RecyclerView with id rv_pics, and recurses into
        // children so nested grids are summed. A detail with one grid of one photo gives 1.
        int n = v.getId() == R.id.rv_pics ? ((RecyclerView) v).getAdapter().getItemCount() : 0;
        // The instanceof test sits in the loop condition, so leaf views run no iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += pictures(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }
}
