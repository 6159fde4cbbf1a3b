/*
 * Drives the organisation tab of the home page, a branch's detail screen with its dynamics and
 * members, and the work plans with their reminder setting. openBranch logs in, switches to the tab
 * at index 1 and keeps trying to tap the branch name in that page until a tap lands. Each test
 * then checks the screen that opens or, for a plain member, the refusal toast. The class qualifier
 * runs every test on a 360 by 3000 dp screen.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;

import cn.com.brirerel.party.arch.activity.DeptUserActivity;
import cn.com.brirerel.party.arch.activity.DeptUserInfoActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.OrgniazeDetailActivity;
import cn.com.brirerel.party.arch.activity.OrgnizeDynamicActivity;
import cn.com.brirerel.party.arch.activity.RemindSettingActivity;
import cn.com.brirerel.party.arch.activity.WorkPlanActivity;
import cn.com.brirerel.party.arch.activity.WorkPlanDetailActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The organisation tab, a branch's details, dynamics, members and the work plans. */
@Config(qualifiers = "w360dp-h3000dp")
public class OrganizationTest extends AppTest {

    /**
     * getFragments().get(1) takes the home manager's second fragment as the organisation page.
     * tapIn is retried through device.waitFor because the tree may not have arrived yet.
     */
    private void openBranch(String account, String password, String branch) {
        HomePageActivity home = loginAs(account, password);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        device.advance(300);
        View tab = home.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(device.waitFor(() -> tapIn(tab, branch)));
    }

    @Test
    public void theTreeOpensABranchWithItsDetailsStatisticsAndChart() {
        openBranch(SECRETARY, SECRETARY_PASSWORD, "第二党支部");
        device.waitForFront(OrgniazeDetailActivity.class);
        assertShows("组织党员学习，做好党员教育管理");
        assertShows("第二党支部支委会");
        // The statistic reads 1 of 12 with its share, 1/12 being 8.3%, which shows as 8%.
        assertShows("1/12(8%)");
        assertShows("大专");
    }

    @Test
    public void aMemberMayNotLookAtAnotherBranch() {
        // The member account can reach the tree, but tapping the other branch must give only a
        // permission toast.
        openBranch(MEMBER, MEMBER_PASSWORD, "第二党支部");
        assertToast("您没有查看该组织详情的权限");
    }

    @Test
    public void theDynamicsListTheBranchsActivity() {
        openBranch(SECRETARY, SECRETARY_PASSWORD, "第一党支部");
        OrgniazeDetailActivity detail = device.waitForFront(OrgniazeDetailActivity.class);
        // 查看全部 answers once the dynamics have arrived.
        assertTrue(device.waitFor(() -> detail.findViewById(R.id.tv_dynamic_look_all) != null
                && detail.findViewById(R.id.tv_dynamic_look_all).hasOnClickListeners()));
        // The click goes to the 查看全部 view awaited just above, and the dynamics screen must list
        // the branch's events.
        detail.findViewById(R.id.tv_dynamic_look_all).performClick();
        device.waitForFront(OrgnizeDynamicActivity.class);
        assertShows("与新党员谈心谈话");
        assertShows("第一党支部党员大会");
    }

    @Test
    public void theMembersListOpensOnesDetails() {
        openBranch(SECRETARY, SECRETARY_PASSWORD, "第一党支部");
        device.waitForFront(OrgniazeDetailActivity.class);
        // The see-all view may not exist until the members arrive, so it is awaited before the
        // click.
        assertTrue(device.waitFor(() -> device.front().findViewById(R.id.tv_see_all) != null));
        device.front().findViewById(R.id.tv_see_all).performClick();
        device.waitForFront(DeptUserActivity.class);
        tap("李娜");
        device.waitForFront(DeptUserInfoActivity.class);
        // The member's detail must show the member's mail address and education level.
        assertShows("lina@example.org");
        assertShows("本科");
    }

    @Test
    public void theWorkPlansShowOneAndTheReminderIsKept() {
        openWork(loginAs(SECRETARY, SECRETARY_PASSWORD), "工作计划");
        device.waitForFront(WorkPlanActivity.class);
        tap("支委会会议");
        device.waitForFront(WorkPlanDetailActivity.class);
        assertShows("每月召开支委会，研究支部重要事项。");
        // Finishing the plan detail returns to the plans list, whose iv_confirm opens the reminder
        // settings.
        device.front().finish();
        device.waitForFront(WorkPlanActivity.class).findViewById(R.id.iv_confirm).performClick();
        // After one click on tb_remind, the server's user info must come to report noticeStatus 0;
        // server() is read again on each check of the wait.
        device.waitForFront(RemindSettingActivity.class).findViewById(R.id.tb_remind).performClick();
        assertTrue("reminder kept off", device.waitFor(
                () -> server("api/userInfo").getAsJsonObject("data").get("noticeStatus").getAsInt() == 0));
    }

    @Test
    public void aWorkPlanWithoutItsBeanCannotLoad() {
        loginAs(SECRETARY, SECRETARY_PASSWORD);
        // The app opens a plan's detail only with its plan (a list row or a notification).
        ARouter.getInstance().build("/ui/work_plan/detail").navigation();
        device.waitForFront(WorkPlanDetailActivity.class);
        // The detail opened with no plan must show this toast, written here as escapes.
        assertToast("\u65e0\u6cd5\u52a0\u8f7d\u8be6\u60c5");
    }
}
