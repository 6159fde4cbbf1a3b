/*
 * Robolectric tests for courseware: the list with its tabs and delete, a detail page that plays a
 * video, an upload that later gets approved, document viewing, and the downloads page. openList
 * logs in and goes from the work tab's course plan to the courseware list. shown finds the first
 * visible view with an id, so lookups skip rows that are laid out but hidden. Permissions are
 * granted on the application shadow before any step that reads or writes storage.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.VideoView;

import cn.com.brirerel.party.arch.activity.CourseWareListActivity;
import cn.com.brirerel.party.arch.activity.CoursewareDetailActivity;
import cn.com.brirerel.party.arch.activity.CoursewareUploadActivity;
import cn.com.brirerel.party.arch.activity.DocFileDisplayActivity;
import cn.com.brirerel.party.arch.activity.DownloadActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.TodoSerialsActivity;
import cn.com.brirerel.party.arch.bean.DocumentBean;
import cn.com.brirerel.party.host.Device;
import cn.com.brirerel.party.mvp.activity.MyFileDisplayActivity;

import com.tencent.liteav.demo.play.SuperPlayerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

/** Courseware list, detail and video. */
public class CoursewareTest extends AppTest {

    /**
     * In the secretary's list, an approved row shows its approval icon. The second tab offers
     * delete, and a confirmed delete removes only that entry.
     */
    @Test
    public void coursewareListShowsAllAndMineAndDeletesOne() {
        CourseWareListActivity list = openList(SECRETARY, SECRETARY_PASSWORD);
        assertShows("党史中的青年力量");
        // The tab's second row, 党史中的青年力量, is approved (COMPLT): it shows its approval state.
        View row = ((RecyclerView) shown(list.getWindow().getDecorView(), R.id.recyclerView)).getChildAt(1);
        // Device.texts gives a list of the row title's texts, and a list prints as bracketed
        // items, so exactly one text is expected.
        assertEquals("[党史中的青年力量]", Device.texts(row.findViewById(R.id.tv_title)).toString());
        assertEquals("approval icon shown (VISIBLE)", View.VISIBLE, row.findViewById(R.id.iv_approve_state).getVisibility());
        ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        assertShows("支部工作法（初稿）");
        // The first visible delete icon belongs to the first row of the second tab, "支部工作法（初稿）".
        shown(list.getWindow().getDecorView(), R.id.iv_courseware_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertToast("删除成功");
        assertTrue(device.waitFor(() -> !device.shows("支部工作法（初稿）")));
        assertShows("新时代党的建设总要求");
    }

    /**
     * A member opens a courseware detail and taps play. The player must then report play state 1,
     * with its video view set to the lecture file's address.
     */
    @Test
    public void coursewareDetailPlaysItsVideo() {
        openList(MEMBER, MEMBER_PASSWORD);
        tap("新时代党的建设总要求");
        CoursewareDetailActivity detail = device.waitForFront(CoursewareDetailActivity.class);
        assertShows("党建理论专题课件");
        tap("播放");
        SuperPlayerView player = detail.findViewById(R.id.superPlayerView);
        assertEquals(1, player.getPlayState());
        // The player's first child is read as a VideoView, whose shadow keeps the URI string it
        // was given.
        assertEquals("http://203.0.113.10:8090/m/files/courseware/lecture1.mp4",
                shadowOf((VideoView) player.getChildAt(0)).getVideoURIString());
    }

    /**
     * The affairs account uploads a courseware and then sees it under its own tab. The secretary
     * approves it from the to-do tab, after which it appears in the course plan's courseware list.
     */
    @Test
    public void anUploadedCoursewareIsShownInMineAndOnceApprovedInTheList() throws Exception {
        CourseWareListActivity list = openList(AFFAIRS, AFFAIRS_PASSWORD);
        list.findViewById(R.id.fab_add).performClick();
        CoursewareUploadActivity upload = device.waitForFront(CoursewareUploadActivity.class);
        RecyclerView form = upload.findViewById(R.id.recyclerView);
        // An empty form is refused with a toast before any field is filled.
        upload.findViewById(R.id.tv_submit).performClick();
        assertToast("请设置正确的课件名");
        ((EditText) form.getChildAt(0).findViewById(R.id.et_name)).setText("支部学习课件");
        ((EditText) form.getChildAt(1).findViewById(R.id.et_name)).setText("王芳");
        // The type selector opens a dialog. Its first type row is clicked and confirmed before the
        // storage step.
        shown(form, R.id.rl_type_select).performClick();
        device.advance(300);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_type)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Storage permissions are granted before the file step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Position 8 brings the file row into view. The test waits until its tag button is visible
        // before clicking it.
        form.scrollToPosition(8);
        assertTrue(device.waitFor(() -> shown(form, R.id.rl_type_head_tag) != null));
        shown(form, R.id.rl_type_head_tag).performClick();
        device.advance(300);
        // A 4-byte file is written to the cache dir. Its Uri goes to the fragment tagged
        // "PictureConfig" as a successful result with request code 1, which leads to the upload
        // toast.
        File video = new File(upload.getCacheDir(), "lesson.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        upload.getFragmentManager().findFragmentByTag("PictureConfig")
                .onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertToast("文件上传成功");
        upload.findViewById(R.id.tv_submit).performClick();
        assertToast("提交成功");
        device.waitForFront(CourseWareListActivity.class);
        ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        assertShows("支部学习课件");
        // The secretary signs in again. Home tab 2 holds the approval list that "党课审核" opens.
        HomePageActivity home = relogin(SECRETARY, SECRETARY_PASSWORD);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        tap("党课审核");
        device.waitForFront(TodoSerialsActivity.class);
        assertShows("支部学习课件");
        tap("通过");
        assertToast("审核通过");
        // Closing the approval list returns to home, and the courseware list is opened again there
        // to see the approved entry.
        device.front().finish();
        openWork(device.waitForFront(HomePageActivity.class), "党课计划");
        tap("上传课件");
        device.waitForFront(CourseWareListActivity.class);
        assertShows("支部学习课件");
    }

    /**
     * Both file viewers open the same document URL once storage is granted. The second viewer is
     * given a null third argument and an empty DocumentBean.
     */
    @Test
    public void documentsAreDownloadedAndShownOnceStorageIsGranted() {
        HomePageActivity home = loginAs(MEMBER, MEMBER_PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String url = "http://203.0.113.10:8090/m/files/knowledge/zhangcheng.pdf";
        MyFileDisplayActivity.show(home, url, "学习指南");
        assertShowsFile(device.waitForFront(MyFileDisplayActivity.class));
        assertShows("学习指南");
        DocFileDisplayActivity.show(home, url, null, new DocumentBean());
        assertShowsFile(device.waitForFront(DocFileDisplayActivity.class));
    }

    /**
     * The downloads page, opened from the settings tab, lists both download entries by name.
     */
    @Test
    public void myDownloadsListsItsEntries() {
        clickInSettingsTab(loginAs(MEMBER, MEMBER_PASSWORD), R.id.stv_my_download);
        device.waitForFront(DownloadActivity.class);
        assertShows("name0");
        assertShows("name.name1");
    }

    /** From the program's start, the courseware list of the course plan's upload button. */
    private CourseWareListActivity openList(String account, String password) {
        openWork(loginAs(account, password), "党课计划");
        tap("上传课件");
        return device.waitForFront(CourseWareListActivity.class);
    }

    /** The first shown view with the id under root, or null. */
    private static View shown(View root, int id) {
        // Pre-order search. A view counts only if its id matches and isShown is true, which needs
        // every ancestor visible. The loop condition keeps views that are not groups from being
        // cast.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = shown(((ViewGroup) root).getChildAt(i), id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
