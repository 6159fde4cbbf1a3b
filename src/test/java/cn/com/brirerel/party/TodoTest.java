package cn.com.brirerel.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.brirerel.party.arch.activity.ApproveProgressActivity;
import cn.com.brirerel.party.arch.activity.CheckNoPassActivity;
import cn.com.brirerel.party.arch.activity.CommonActivity;
import cn.com.brirerel.party.arch.activity.EditNewsActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.NewsDetailActivity;
import cn.com.brirerel.party.arch.activity.TodoActivity;
import cn.com.brirerel.party.arch.activity.TodoSerialsActivity;
import cn.com.brirerel.party.arch.fragment.TodoActivitiesRecFragment;
import cn.com.brirerel.party.arch.fragment.TodoAssessAgainFragment;
import cn.com.brirerel.party.arch.fragment.TodoConferenceRecFragment;
import cn.com.brirerel.party.arch.fragment.TodoCourseAssessFragment;
import cn.com.brirerel.party.arch.fragment.TodoCourseOfflineRecFragment;
import cn.com.brirerel.party.arch.fragment.TodoNewsAssessFragment;
import cn.com.brirerel.party.arch.fragment.TodoStudyNoteFragment;
import cn.com.brirerel.party.arch.fragment.TodoTaskFragment;
import cn.com.brirerel.party.host.Device;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The to-do list and the approval flows behind it, on a screen tall enough for every to-do type. */
@Config(qualifiers = "w360dp-h1600dp")
public class TodoTest extends AppTest {

    @Test
    public void theTodoTabAndScreenListTheUsersItemsByTypeWithTheUnreadCount() {
        HomePageActivity home = loginAs(SECRETARY, SECRETARY_PASSWORD);
        openTodoTab(home);
        assertShows("新闻审核");
        assertShows("党史学习教育专题课件");
        // The badge is read on the home screen and must reach 3, the same unread count the start
        // loads.
        assertTrue(device.waitFor(() -> "3".equals(((TextView) home.findViewById(R.id.tv_notice_num)).getText().toString())));
        // Nothing in the app opens the to-do screen.
        ARouter.getInstance().build("/ui/todo").navigation();
        device.waitForFront(TodoActivity.class);
        assertShows("开展七一主题党日活动");
    }

    @Test
    public void eachItemTypeOpensItsFragmentListingTheItemsOfThatType() {
        openTodoTab(loginAs(SECRETARY, SECRETARY_PASSWORD));
        // Eight types, each paired with its fragment class and the title of a seeded item;
        // assertOpens returns to home between them.
        assertOpens("新闻审核", TodoNewsAssessFragment.class, "第一党支部志愿服务进社区");
        assertOpens("党课审核", TodoCourseAssessFragment.class, "党史学习教育专题课件");
        assertOpens("活动记录", TodoActivitiesRecFragment.class, "六月主题党日活动");
        assertOpens("会议记录", TodoConferenceRecFragment.class, "一季度党员大会");
        assertOpens("党课记录", TodoCourseOfflineRecFragment.class, "五月线下党课");
        assertOpens("学习心得", TodoStudyNoteFragment.class, "2023年度理论学习");
        assertOpens("任务派发", TodoTaskFragment.class, "开展七一主题党日活动");
        assertOpens("驳回待重审", TodoAssessAgainFragment.class, "请补充活动照片");
    }

    @Test
    public void theApproverPassesANewsItemAndTheSubmitterSeesItPublished() {
        openTodoTab(loginAs(SECRETARY, SECRETARY_PASSWORD));
        click("新闻审核");
        device.waitForFront(TodoSerialsActivity.class);
        assertShows("第一党支部志愿服务进社区");
        // Passing removes the item from the approver's list; a relogin as the member then shows it
        // on the home page.
        click("通过");
        assertToast("审核通过");
        assertTrue(device.waitFor(() -> !device.shows("第一党支部志愿服务进社区")));
        device.front().finish();
        relogin(MEMBER, MEMBER_PASSWORD);
        assertShows("第一党支部志愿服务进社区");
    }

    @Test
    public void theApproverRejectsWithAReasonAndTheSubmitterSeesIt() {
        openTodoTab(loginAs(SECRETARY, SECRETARY_PASSWORD));
        click("新闻审核");
        device.waitForFront(TodoSerialsActivity.class);
        click("不通过");
        CheckNoPassActivity check = device.waitForFront(CheckNoPassActivity.class);
        // An empty reason is refused with a toast before any reason is typed.
        check.findViewById(R.id.tv_submit).performClick();
        assertToast("请填写不通过的原因");
        ((EditText) check.findViewById(R.id.met_content)).setText("照片不清晰");
        check.findViewById(R.id.tv_submit).performClick();
        device.waitForFront(TodoSerialsActivity.class);
        assertTrue(device.waitFor(() -> !device.shows("第一党支部志愿服务进社区")));
        device.front().finish();
        // The member finds the rejection under 驳回待重审, showing the reason typed above.
        openTodoTab(relogin(MEMBER, MEMBER_PASSWORD));
        click("驳回待重审");
        assertShows("照片不清晰");
    }

    @Test
    public void theApprovalProgressShowsPassedWaitingAndRejectedSteps() {
        openTodoTab(loginAs(SECRETARY, SECRETARY_PASSWORD));
        // Each call first returns to home. The first item is in progress, with one step passed and
        // the next waiting; the second was rejected at the party committee step.
        openProgress("新闻审核", "第一党支部志愿服务进社区", "审批中");
        assertShows("支部委员审批 已通过");
        assertShows("支部书记审批 待审批");
        openProgress("驳回待重审", "第一党支部读书分享会", "已驳回");
        assertShows("党委书记审批 未通过");
    }

    @Test
    public void aRejectedNewsIsWithdrawnAndSentAgainToTheCommitteeForApproval() {
        EditNewsActivity edit = openRejectedNews();
        edit.findViewById(R.id.tv_submit).performClick();
        assertToast("提交成功");
        device.waitForFront(TodoSerialsActivity.class);
        assertTrue(device.waitFor(() -> !device.shows("第一党支部读书分享会")));
        // The rejected news itself is sent again, not a copy of it.
        int copies = 0;
        for (JsonElement news : server("api/pcnews/myNewsList?limit=100").getAsJsonObject("data").getAsJsonArray("list")) {
            copies += news.getAsJsonObject().get("title").getAsString().equals("第一党支部读书分享会") ? 1 : 0;
        }
        assertEquals("news items titled 第一党支部读书分享会", 1, copies);
        device.front().finish();
        // The committee account now finds the same news in its approval list, with the rejected
        // content.
        openTodoTab(relogin("13900000010", "101010"));
        click("新闻审核");
        device.waitForFront(TodoSerialsActivity.class);
        click("第一党支部读书分享会");
        device.waitForFront(NewsDetailActivity.class);
        assertShows("被驳回的稿件。");
    }

    @Test
    public void aFlowWithdrawnMeanwhileIsNotSentAgain() {
        EditNewsActivity edit = openRejectedNews();
        // Withdraws flow 50003 on the server while the edit screen is open, so the submit fails
        // with a toast and the edit screen stays in front.
        server("api/flowinstance/cancelFlow/50003");
        edit.findViewById(R.id.tv_submit).performClick();
        assertToast("该审批已撤销");
        assertEquals(edit, device.front());
    }

    @Test
    public void theApprovalQueryFiltersItsShownPageByTheTagsItOffers() {
        loginAs(SECRETARY, SECRETARY_PASSWORD);
        // Nothing in the app opens the approval query.
        ARouter.getInstance().build("/ui/common").withString("BUSINESS_TYPE", "COMMON_APPROVE_QUERY").navigation();
        device.waitForFront(CommonActivity.class).findViewById(R.id.iv_tab_select).performClick();
        // Robolectric keeps the latest popup window shown, here the tag filter that iv_tab_select
        // opened; tapIn must find the 已驳回 tag in it.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(tapIn(popup, "已驳回"));
        popup.findViewById(R.id.tv_filter).performClick();
        assertToast("我发起的过滤");
    }

    /** The secretary's news that the committee rejected, opened for editing from the to-do list. */
    private EditNewsActivity openRejectedNews() {
        openTodoTab(loginAs(SECRETARY, SECRETARY_PASSWORD));
        click("驳回待重审");
        device.waitForFront(TodoSerialsActivity.class);
        click("去处理");
        EditNewsActivity edit = device.waitForFront(EditNewsActivity.class);
        // Waits until the title is filled from the server, so that a later submit sends a loaded
        // form.
        assertTrue(device.waitFor(() -> ((EditText) edit.findViewById(R.id.et_meeting_title)).getText().toString().equals("第一党支部读书分享会")));
        return edit;
    }

    /** From the to-do tab: an item of the type, its detail, then the approval progress its state opens. */
    private void openProgress(String type, String title, String state) {
        // Closes screens one at a time, 300 ms apart, until home is in front, so a second call
        // starts again from the to-do tab.
        while (!(device.front() instanceof HomePageActivity)) {
            device.front().finish();
            device.advance(300);
        }
        click(type);
        device.waitForFront(TodoSerialsActivity.class);
        click(title);
        assertShows(state);
        // The state text on the detail opens the progress screen.
        tap(state);
        device.waitForFront(ApproveProgressActivity.class);
    }

    private void openTodoTab(HomePageActivity home) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The 300 ms give the tab's list time to load before any click.
        device.advance(300);
    }

    /** From the login screen that the app opens, as another user. */
    private void assertOpens(String type, Class<? extends Fragment> cls, String text) {
        click(type);
        AppCompatActivity serials = device.waitForFront(TodoSerialsActivity.class);
        assertEquals(cls, serials.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container).getClass());
        assertShows(text);
        serials.finish();
        device.waitForFront(HomePageActivity.class);
    }

    /** Taps the nearest clickable view around the text shown in front. */
    private void click(String text) {
        // assertShows runs first, so find searches only once the text is on screen.
        assertShows(text);
        View v = find(device.front().getWindow().getDecorView(), text);
        // Climbs from the text to the first ancestor that has a click listener, so a title inside
        // a row taps the whole row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        device.advance(300);
    }

    /**
     * Depth-first, parent before children, and the first match wins. A view that is not shown,
     * because it or a parent is hidden, is skipped with its whole subtree; null comes back when
     * nothing matches.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
