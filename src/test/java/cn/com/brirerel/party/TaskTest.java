/*
 * Robolectric tests of tasks. The committee account lists, cancels, assigns and inspects tasks,
 * and the branch secretary completes them from the to-do tab or from My tasks. assignedTasks is
 * the common start: it logs in as the committee and opens the task list with the seeded TASK
 * shown. complete fills in and submits a completion from a task detail. A task assigned in one
 * test is followed, after a relogin, into the secretary's to-do list.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.com.brirerel.party.arch.activity.MyTaskActivity;
import cn.com.brirerel.party.arch.activity.MyTaskDetailActivity;
import cn.com.brirerel.party.arch.activity.MyTaskFinishCreateActivity;
import cn.com.brirerel.party.arch.activity.OrganizationSelectActivity;
import cn.com.brirerel.party.arch.activity.TaskPublishActivity;
import cn.com.brirerel.party.arch.activity.TaskPublishCreateActivity;
import cn.com.brirerel.party.arch.activity.TaskPublishDetailActivity;
import cn.com.brirerel.party.arch.activity.TaskPublishFinishActivity;
import cn.com.brirerel.party.arch.activity.TaskWriteActivity;
import cn.com.brirerel.party.arch.activity.TodoSerialsActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

/** Task assignment by the committee and the branch secretary's own tasks. */
public class TaskTest extends AppTest {
    /**
     * The account the task list is opened with; TASK is a seeded task that several tests expect to
     * find.
     */
    private static final String COMMITTEE = "13900000010";
    private static final String TASK = "开展七一主题党日活动";

    private TaskPublishActivity assignedTasks() {
        openWork(loginAs(COMMITTEE, "101010"), "任务管理");
        TaskPublishActivity tasks = device.waitForFront(TaskPublishActivity.class);
        assertShows(TASK);
        return tasks;
    }

    /**
     * Returns -1 when the list view is not on the screen, so a missing list fails any comparison
     * with 0 or 1. Otherwise it returns the adapter's data size, which, unlike getItemCount,
     * leaves out any header, footer or empty view that BaseQuickAdapter adds.
     */
    private static int count(MyTaskActivity mine, int list) {
        RecyclerView rv = mine.findViewById(list);
        return rv == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    @Test
    public void theCommitteeListsItsPendingTasksAndCancelsOne() {
        // findViewById takes the first row's iv_delete; the test then waits for TASK to leave the
        // list.
        assignedTasks().findViewById(R.id.iv_delete).performClick();
        tap("确定");
        assertToast("删除成功");
        assertTrue(device.waitFor(() -> !device.shows(TASK)));
    }

    @Test
    public void aTaskAssignedWithAPictureIsTheBranchSecretarysToDoUntilCompleted() throws Exception {
        assignedTasks().findViewById(R.id.fab_add).performClick();
        TaskPublishCreateActivity create = device.waitForFront(TaskPublishCreateActivity.class);
        ((EditText) create.findViewById(R.id.et_task_name)).setText("报送党员学习台账");
        ((EditText) create.findViewById(R.id.et_content)).setText("月底前报送本季度学习台账。");
        create.findViewById(R.id.tv_time).performClick();
        pickDate();
        // Assigns the task to a branch through the organisation picker.
        create.findViewById(R.id.tv_assign_subordinate).performClick();
        device.waitForFront(OrganizationSelectActivity.class);
        tap("第一党支部");
        // Leaving the app and coming back keeps the choice.
        device.leaveAndReturn();
        settle();
        // The picker's count line proves that the one branch chosen survived leaving and
        // returning.
        assertShows("已选择：1个支部");
        device.front().findViewById(R.id.tv_bottom_confirm).performClick();
        device.waitForFront(TaskPublishCreateActivity.class);
        // The picture is added only after returning from the picker, and submit waits until the
        // picture list holds one item.
        pickPhoto(create);
        assertTrue(device.waitFor(() -> ((RecyclerView) create.findViewById(R.id.rv_pics)).getAdapter().getItemCount() == 1));
        create.findViewById(R.id.stv_submit).performClick();
        assertToast("新增任务成功");
        device.waitForFront(TaskPublishActivity.class);
        assertShows("报送党员学习台账");
        // The branch's secretary gets its to-do, which opens the task and goes once it is completed.
        ((TabLayout) relogin(SECRETARY, SECRETARY_PASSWORD).findViewById(R.id.tabLayout)).getTabAt(2).select();
        tap("任务派发");
        device.waitForFront(TodoSerialsActivity.class);
        tap("报送党员学习台账");
        device.waitForFront(MyTaskDetailActivity.class);
        assertShows("月底前报送本季度学习台账。");
        complete("台账已报送。");
        device.waitForFront(TodoSerialsActivity.class);
        // Completing removes the item from the to-do list once that list has reloaded.
        assertTrue(device.waitFor(() -> !device.shows("报送党员学习台账")));
    }

    @Test
    public void theTaskDetailShowsTheTaskAndWhoCompletedIt() {
        assignedTasks();
        tap(TASK);
        TaskPublishDetailActivity detail = device.waitForFront(TaskPublishDetailActivity.class);
        // The detail shows the seeded task's content and the branch that completed it; its
        // see-detail link lists the completions.
        assertShows("各支部组织党员重温入党誓词并报送活动情况。");
        assertShows("第二党支部");
        detail.findViewById(R.id.tv_see_detail).performClick();
        device.waitForFront(TaskPublishFinishActivity.class);
        assertShows("已组织支部党员重温入党誓词。");
    }

    @Test
    public void theSecretaryCompletesATaskWhichMovesToSubmitted() {
        openWork(loginAs(SECRETARY, SECRETARY_PASSWORD), "我的任务");
        MyTaskActivity mine = device.waitForFront(MyTaskActivity.class);
        // Tapping the task opens its detail, where complete starts.
        tap(TASK);
        complete("支部已开展主题党日活动。");
        device.waitForFront(MyTaskActivity.class);
        ((TabLayout) mine.findViewById(R.id.tabs)).getTabAt(1).select();
        assertTrue(device.waitFor(() -> count(mine, R.id.rv_task_submit) == 1 && count(mine, R.id.rv_task_recent) == 0));
    }

    /** Writes the completion of the task whose detail is in front, and leaves the detail. */
    private void complete(String content) {
        // Needs a task detail in front; the finish screen opens from its complete button.
        device.waitForFront(MyTaskDetailActivity.class).findViewById(R.id.stv_task_finish).performClick();
        MyTaskFinishCreateActivity finish = device.waitForFront(MyTaskFinishCreateActivity.class);
        ((EditText) finish.findViewById(R.id.et_content)).setText(content);
        finish.findViewById(R.id.stv_submit).performClick();
        assertToast("填写任务完成情况成功");
        // After the success toast, the front screen is closed here so that the caller's list comes
        // back; each caller then waits for its own list.
        device.front().finish();
    }

    @Test
    public void theTaskWriteScreenSubmitsTheStatus() {
        loginAs(SECRETARY, SECRETARY_PASSWORD);
        // Nothing in the app opens the task write screen.
        ARouter.getInstance().build("/ui/task/write").withString("LGCSN", "201").navigation();
        TaskWriteActivity write = device.waitForFront(TaskWriteActivity.class);
        write.findViewById(R.id.stv_submit).performClick();
        assertToast("请填写完成情况");
        ((EditText) write.findViewById(R.id.met_content)).setText("活动已完成。");
        write.findViewById(R.id.stv_submit).performClick();
        assertToast("提交成功");
    }

    @Test
    public void emptyRequiredFieldsShowTheAppsMessages() {
        assignedTasks().findViewById(R.id.fab_add).performClick();
        // With every field empty, submit names the task name first.
        device.waitForFront(TaskPublishCreateActivity.class).findViewById(R.id.stv_submit).performClick();
        assertToast("请输入任务名称");
    }
}
