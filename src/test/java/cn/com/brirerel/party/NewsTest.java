/*
 * Exercises news, the user's own news, comments and likes on study notes, notices, sharing and web
 * pages through the app's screens. Most of the work is done by the private helpers. list finds the
 * RecyclerView of a shown fragment of a given class, searching nested fragment managers, and row
 * waits for a child of a list whose texts contain a string. openEditNews and openMyNews reach
 * their screens through the work tab. The web tests read the page directly with fetch and compare
 * it with what the web views loaded through Robolectric's shadows.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirerel.party.arch.activity.ActivitiesActivity;
import cn.com.brirerel.party.arch.activity.ActivitiesDetailActivity;
import cn.com.brirerel.party.arch.activity.CommentCreateActivity;
import cn.com.brirerel.party.arch.activity.CommonActivity;
import cn.com.brirerel.party.arch.activity.EditNewsActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.MeetingDetailActivity;
import cn.com.brirerel.party.arch.activity.NewsDetailActivity;
import cn.com.brirerel.party.arch.activity.NoticeDetailActivity;
import cn.com.brirerel.party.arch.activity.NoticesActivity;
import cn.com.brirerel.party.arch.activity.OtherShareActivity;
import cn.com.brirerel.party.arch.activity.StudyNoteActivity;
import cn.com.brirerel.party.arch.activity.WebLocalActivity;
import cn.com.brirerel.party.arch.fragment.NewsHolderFragment;
import cn.com.brirerel.party.arch.fragment.NewsReleaseFragment;
import cn.com.brirerel.party.arch.fragment.NoticeHolderFragment;
import cn.com.brirerel.party.host.Device;
import cn.com.brirerel.party.html.ContentViewActivity;
import cn.com.brirerel.party.html.MyWebView;
import cn.com.brirerel.party.util.ArouterConstants;
import cn.com.brirerel.party.util.Constants;

import cn.sharesdk.framework.Platform;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** News, the user's own news, publishing and deleting news, comments and likes, notices, sharing and web pages, against the stand-in server. */
public class NewsTest extends AppTest {

    /**
     * Once the first item is shown, the clock advances a second. Each check then scrolls to the
     * list's current last row, so a list that grows on scroll is pushed further each time, until
     * an item from a later page shows.
     */
    @Test
    public void homeNewsLoadTheNextPageOnScroll() {
        loginAs(SECRETARY, SECRETARY_PASSWORD);
        RecyclerView list = list(NewsHolderFragment.class);
        row(list, "机关党委召开2024年党建工作会议");
        device.advance(1000);
        assertTrue(device.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return device.shows("机关党委工作简报第1期");
        }));
    }

    @Test
    public void aNewsItemOpensItsDetail() {
        loginAs(SECRETARY, SECRETARY_PASSWORD);
        // The whole row is clicked, and the detail must show body text of that news.
        row(list(NewsHolderFragment.class), "机关党委召开2024年党建工作会议").performClick();
        device.waitForFront(NewsDetailActivity.class);
        assertShows("总结上一年度党建工作");
    }

    @Test
    public void publishedNewsWithAPictureShowsInTheUsersNews() throws Exception {
        EditNewsActivity edit = openEditNews();
        ((EditText) edit.findViewById(R.id.et_meeting_title)).setText("支部志愿服务进敬老院");
        ((EditText) edit.findViewById(R.id.et_meeting_content)).setText("支部党员为老人打扫卫生。");
        // The picture count is taken before the pick, because the form may already hold pictures,
        // and only a rise over it is asserted.
        RecyclerView pics = edit.findViewById(R.id.rv_pics);
        int before = pics.getAdapter().getItemCount();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.iv_pics_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_photo).performClick();
        device.advance(100);
        // An 8 by 8 PNG is written to the cache directory and returned by file URI as the result
        // of the pick.
        File photo = new File(edit.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers the result to the started intent that equals this one, so the
        // action, data and type here must match what the activity launched.
        shadowOf(edit).receiveResult(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(device.waitFor(() -> pics.getAdapter().getItemCount() > before));
        edit.findViewById(R.id.tv_submit).performClick();
        assertToast("提交成功");
        // After the submit, the activity detail and then the activity list are finished in turn to
        // get back to the home page.
        device.waitForFront(ActivitiesDetailActivity.class).finish();
        device.waitForFront(ActivitiesActivity.class).finish();
        openMyNews(device.waitForFront(HomePageActivity.class));
        assertShows("支部志愿服务进敬老院");
    }

    @Test
    public void editNewsAsksForTitleAndText() {
        // The form is filled from the activity, so title and content are cleared first, and each
        // missing field is then refused in turn, title first.
        EditNewsActivity edit = openEditNews();
        ((EditText) edit.findViewById(R.id.et_meeting_title)).setText("");
        ((EditText) edit.findViewById(R.id.et_meeting_content)).setText("");
        edit.findViewById(R.id.tv_submit).performClick();
        assertToast("稿件名称不能为空");
        ((EditText) edit.findViewById(R.id.et_meeting_title)).setText("标题");
        edit.findViewById(R.id.tv_submit).performClick();
        assertToast("稿件内容不能为空");
    }

    @Test
    public void aRejectedNewsIsDeletedFromTheUsersNews() {
        openMyNews(loginAs(SECRETARY, SECRETARY_PASSWORD));
        RecyclerView list = list(NewsReleaseFragment.class);
        // The delete icon in the matching row is clicked and the confirm button pressed, after
        // which a success toast shows and the row must disappear.
        row(list, "第一党支部读书分享会").findViewById(R.id.iv_news_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertToast("删除成功");
        assertTrue(device.waitFor(() -> !device.shows("第一党支部读书分享会")));
    }

    @Test
    public void aCommentAndALikeOnAStudyNoteAreKeptAndDeleted() {
        // Submitting an empty comment must be refused. After a comment is posted, the clock
        // advances 600 ms before each like click, and the note's like label must read 1 after the
        // first click and fall back to 点赞 after the second.
        RecyclerView list = openStudyNotes().findViewById(R.id.recyclerView);
        row(list, "学习党章，牢记初心使命").findViewById(R.id.rl_comment).performClick();
        CommentCreateActivity create = device.waitForFront(CommentCreateActivity.class);
        create.findViewById(R.id.tv_comment_submit).performClick();
        assertToast("请输入评论");
        ((EditText) create.findViewById(R.id.et_comment)).setText("受益匪浅");
        create.findViewById(R.id.tv_comment_submit).performClick();
        device.waitForFront(StudyNoteActivity.class);
        device.advance(600);
        row(list, "受益匪浅").findViewById(R.id.rl_likes).performClick();
        assertTrue(device.waitFor(() -> likes(list).equals("1")));
        device.advance(600);
        row(list, "受益匪浅").findViewById(R.id.rl_likes).performClick();
        assertTrue(device.waitFor(() -> likes(list).equals("点赞")));
        // The comment sits in the nested recyclerView inside the note's row. A long click on it
        // opens a popup whose delete option, confirmed in a dialog, removes it.
        row(row(list, "受益匪浅").findViewById(R.id.recyclerView), "受益匪浅").findViewById(R.id.tv_comment).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(device.waitFor(() -> !device.shows("受益匪浅")));
    }

    /**
     * Reads the like label of the first row whose texts contain 学习党章, the note the likes were put
     * on.
     */
    private String likes(RecyclerView list) {
        return ((TextView) row(list, "学习党章").findViewById(R.id.tv_likes)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void noticesShowTheirTimesAndOpenTheirMeetingOrFile() {
        // Notices are reached through the home tab at index 1, its rl_confirm view, and then tab
        // index 2 of the notices screen.
        HomePageActivity home = loginAs(SECRETARY, SECRETARY_PASSWORD);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        device.advance(300);
        home.findViewById(R.id.rl_confirm).performClick();
        ((TabLayout) device.waitForFront(NoticesActivity.class).findViewById(R.id.tabs)).getTabAt(2).select();
        RecyclerView notices = list(NoticeHolderFragment.class);
        // One notice's row must not show a place text. Another's joined texts must contain a range
        // such as 6月3日 09:00~6月28日 followed by a space, where the regex's dots take any hour and
        // minute.
        assertFalse(Device.texts(row(notices, "六月主题党日活动安排")).contains("革命历史纪念馆"));
        assertTrue(String.join("|", Device.texts(row(notices, "党费收缴"))).matches(".*6月3日 ..:..~6月28日 .*"));
        row(notices, "关于召开第一党支部党员大会的通知").performClick();
        device.waitForFront(MeetingDetailActivity.class);
        assertShows("通报支部上半年工作，讨论发展党员事项");
        // Finishing the meeting detail returns to the notices screen, and the list is looked up
        // again before the next notice is opened.
        device.front().finish();
        device.waitForFront(NoticesActivity.class);
        row(list(NoticeHolderFragment.class), "关于开展党员信息采集的通知").performClick();
        device.waitForFront(NoticeDetailActivity.class);
        assertShows("请各位党员于月底前填写党员信息采集表");
        // Storage permissions are granted before the attachment is tapped; it opens in
        // CommonActivity, which assertShowsFile checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap("党员信息采集表.docx");
        assertShowsFile(device.waitForFront(CommonActivity.class));
        assertShows("党员信息采集表.docx60001.docx");
    }

    @Test
    public void sharingANewsReportsWhatThePlatformAnswers() {
        loginAs(MEMBER, MEMBER_PASSWORD);
        row(list(NewsHolderFragment.class), "机关党委召开2024年党建工作会议").performClick();
        NewsDetailActivity detail = device.waitForFront(NewsDetailActivity.class);
        assertShows("部署本年度重点任务");
        // The same detail is shared twice: first the platform answers success, then failure, and
        // each answer must show its own toast.
        share(detail, true);
        assertToast("分享成功");
        share(detail, false);
        assertToast("分享失败");
    }

    /**
     * Waits until the detail is in front again, since a previous share put OtherShareActivity
     * above it. It then opens the share dialog, picks rl_share_wx and, once OtherShareActivity is
     * in front, passes sent to Platform.answer.
     */
    private void share(NewsDetailActivity detail, boolean sent) {
        device.waitFor(() -> device.front() == detail);
        detail.findViewById(R.id.iv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_share_wx).performClick();
        device.waitForFront(OtherShareActivity.class);
        Platform.answer(sent);
    }

    /** The secretary's news form that an ended activity's 更多 menu opens, filled from the activity. */
    private EditNewsActivity openEditNews() {
        // The path goes through the work entry 主题党日, the activities tab at index 1, the activity
        // 社区义务植树, then 更多 and the latest popup's tv_news_create.
        openWork(loginAs(SECRETARY, SECRETARY_PASSWORD), "主题党日");
        ((TabLayout) device.waitForFront(ActivitiesActivity.class).findViewById(R.id.tabs)).getTabAt(1).select();
        tap("社区义务植树");
        device.waitForFront(ActivitiesDetailActivity.class);
        tap("更多");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_news_create).performClick();
        return device.waitForFront(EditNewsActivity.class);
    }

    /**
     * The user's news opens from the work entry 新闻稿 in CommonActivity; callers then read it with
     * list(NewsReleaseFragment.class).
     */
    private void openMyNews(HomePageActivity home) {
        openWork(home, "新闻稿");
        device.waitForFront(CommonActivity.class);
    }

    /** The list of the shown fragment of the given class in the screen in front. */
    private RecyclerView list(Class<? extends Fragment> cls) {
        // A one-element array lets the lambda hand out the fragment it found, and the assertion
        // message names the class when none appears.
        Fragment[] f = new Fragment[1];
        assertTrue(cls.getSimpleName(), device.waitFor(() ->
                (f[0] = find(((FragmentActivity) device.front()).getSupportFragmentManager(), cls)) != null));
        // Every list these tests read has the id recyclerView inside its fragment's view.
        return f[0].getView().findViewById(R.id.recyclerView);
    }

    /**
     * Searches depth first in getFragments order and returns the first match, or null when there
     * is none. A fragment of the class counts only if its user-visible hint is set and it has a
     * view. Any other fragment that is added has its child manager searched, so the class may sit
     * at any depth.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = cls.isInstance(f) && f.getUserVisibleHint() && f.getView() != null ? f
                    : f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the list that shows the text, once it does. */
    private View row(RecyclerView list, String text) {
        // Only the children laid out at the moment are checked. Each child's texts are joined with
        // | and searched for the text as a substring, so a shorter text also matches a longer
        // title, and the first matching child wins. On failure, the message lists the list's
        // texts.
        View[] row = new View[1];
        assertTrue(text + " not in " + Device.texts(list), device.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (String.join("|", Device.texts(list.getChildAt(i))).contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }));
        return row[0];
    }

    /**
     * The news page that the web view must load and that fetch reads directly for comparison.
     */
    private static final String PAGE = "http://203.0.113.10:8090/m/news/page/20301";

    @Test
    public void aNewsWithAWebPageOpensItInTheWebView() throws IOException {
        // The web view's last loaded URL must be PAGE, the fetched page must contain the expected
        // title and body, and the title must show on the screen.
        WebView view = openNewsPage();
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
        assertTrue(fetch(PAGE).contains("<title>党史学习专题网页</title></head><body>专题网页收录党史学习的十篇文章。</body>"));
        assertShows("党史学习专题网页");
        ProgressBar progress = device.front().findViewById(R.id.pb_progress);
        // The chrome client's progress drives the bar: at 40 the bar holds 40, and at 100 it is
        // hidden.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(40, progress.getProgress());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());
        // A link to another news page is handled by the client itself: shouldOverrideUrlLoading
        // returns true, and the view loads that URL.
        String other = "http://203.0.113.10:8090/m/news/page/20001";
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, other));
        assertEquals(other, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aWebPageThatFailsShowsTheErrorViewWhichReloadsIt() {
        WebView view = openNewsPage();
        // A host lookup failure on the main frame is fed to the client. The view must then load
        // about:blank and show view_error, and a click on the error view must reload PAGE and hide
        // it.
        shadowOf(view).getWebViewClient().onReceivedError(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(PAGE); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
        View error = device.front().findViewById(R.id.view_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
        assertEquals(View.GONE, error.getVisibility());
    }

    private WebView openNewsPage() {
        loginAs(MEMBER, MEMBER_PASSWORD);
        row(list(NewsHolderFragment.class), "党史学习专题网页").performClick();
        // Logs in as a member and opens the news row that links to the web page; the returned view
        // is wv_local of WebLocalActivity.
        return device.waitForFront(WebLocalActivity.class).findViewById(R.id.wv_local);
    }

    @Test
    public void theContentViewShowsTheDownloadedPageAsPages() throws IOException {
        loginAs(MEMBER, MEMBER_PASSWORD);
        // Nothing in the app opens the content view.
        ARouter.getInstance().build(ArouterConstants.UI_CONTENT_VIEW)
                .withString(Constants.URL, PAGE).withString(Constants.TITLE, "党史学习专题网页").navigation();
        // The test waits until the content view has loaded data with a base URL. That data must
        // equal the page as fetched, and the base URL must be PAGE.
        MyWebView view = device.waitForFront(ContentViewActivity.class).findViewById(R.id.wv_content);
        assertTrue(device.waitFor(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null));
        assertEquals(PAGE, shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(fetch(PAGE), shadowOf(view).getLastLoadDataWithBaseURL().data);
        assertShows("党史学习专题网页");
        // Page start must show a dialog and page finish must hide it, after which the view's last
        // loaded URL is a javascript: call to addCSSRule for img.
        shadowOf(view).getWebViewClient().onPageStarted(view, PAGE, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(view).getWebViewClient().onPageFinished(view, PAGE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:addCSSRule('img'"));
    }

    /**
     * Reads the whole response as one token, since the \A delimiter matches only at the start of
     * input. On an empty body, next() throws NoSuchElementException, and the try block closes the
     * stream either way.
     */
    private static String fetch(String url) throws IOException {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
