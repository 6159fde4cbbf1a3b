/*
 * Robolectric tests for reading material: the knowledge repository with its type filter, the think
 * tank, superior files, the party regulations list and party information. openWorkItem logs in as
 * the secretary and taps a work-tab tile after scrolling the tile list. assertWebShows waits for
 * the local web page to load data containing a text. The type filter's selections live on the
 * SearchConditionHelper singleton, so clearTypeFilter resets them after each test.
 */
package cn.com.brirerel.party;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import cn.com.brirerel.party.arch.activity.CommonActivity;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.OrgniazeDetailActivity;
import cn.com.brirerel.party.arch.activity.PartyConstitution8PartyRegulationActivity;
import cn.com.brirerel.party.arch.activity.PartyInforActivity;
import cn.com.brirerel.party.arch.activity.SuperiorFileActivity;
import cn.com.brirerel.party.arch.activity.SuperiorFilesDetailActivity;
import cn.com.brirerel.party.arch.activity.ThinkTankActivity;
import cn.com.brirerel.party.arch.activity.ThinkTankDetailActivity;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.fragment.WorkFragment;
import cn.com.brirerel.party.arch.utils.SearchConditionHelper;
import cn.com.brirerel.party.arch.activity.KnowledgeRepositoryActivity;
import cn.com.brirerel.party.arch.activity.WebLocalActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Knowledge repository, think tank, superior files, party constitution and party information. */
public class LibraryTest extends AppTest {

    @Test
    public void knowledgeRepositoryListsByTypeAndOpensEntriesAndDocuments() {
        loginAs(MEMBER, MEMBER_PASSWORD);
        // Nothing in the app opens the knowledge repository.
        ARouter.getInstance().build("/ui/knowledge_repository").navigation();
        KnowledgeRepositoryActivity list = device.waitForFront(KnowledgeRepositoryActivity.class);
        assertShows("党支部工作条例（音频）");
        list.findViewById(R.id.rl_filter).performClick();
        // The filter opens a popup window. tapIn works only inside the latest popup's content, so
        // taps cannot hit the list behind it.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapIn(popup, "理论学习");
        tapIn(popup, "确定");
        // With "理论学习" chosen, the audio regulation entry is filtered out, and a theory entry then
        // opens as a web page.
        assertTrue(device.waitFor(() -> !device.shows("党支部工作条例")));
        tap("学习新思想 做好接班人");
        assertWebShows("理论学习要联系实际");
        device.front().finish();
        // A second filter pass taps "理论学习" again and then "党章党规". Afterwards the theory entry no
        // longer shows.
        list.findViewById(R.id.rl_filter).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapIn(popup, "理论学习");
        tapIn(popup, "党章党规");
        tapIn(popup, "确定");
        assertTrue(device.waitFor(() -> !device.shows("学习新思想")));
        // storage granted earlier (CommonActivity passes no permission answer on)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The PDF entry opens in a CommonActivity that shows the file and its file name.
        tap("中国共产党章程");
        assertShowsFile(device.waitForFront(CommonActivity.class));
        assertShows("中国共产党章程A1.pdf");
    }

    @Test
    public void thinkTankListsEntriesAndShowsOne() {
        // The think tank lists reports, and one report's detail shows its summary and attachment
        // name.
        openWorkItem("企业智库");
        device.waitForFront(ThinkTankActivity.class);
        assertShows("基层党组织标准化建设研究");
        tap("数字化转型中的党建创新");
        device.waitForFront(ThinkTankDetailActivity.class);
        assertShows("以数字化手段提升基层党建质量。");
        assertShows("党建创新报告.pdf");
    }

    @Test
    public void superiorFilesListAndShowOneWithItsAttachment() {
        openWorkItem("上级文件");
        device.waitForFront(SuperiorFileActivity.class);
        assertShows("2024年党建工作要点");
        tap("关于开展主题教育的通知");
        device.waitForFront(SuperiorFilesDetailActivity.class);
        assertShows("各党支部：现就开展主题教育通知如下。");
        assertShows("主题教育实施方案.docx");
    }

    @Test
    public void partyConstitutionListsRegulationsAndOpensOneOrSaysItCannot() {
        // The "知识库" tile leads to the regulations list. A text regulation opens as a web page,
        // while the audio one gives the "无法正确打开" toast.
        openWorkItem("知识库");
        device.waitForFront(PartyConstitution8PartyRegulationActivity.class);
        tap("党员教育管理工作条例");
        assertWebShows("第一条 为了加强和改进党员教育管理工作");
        device.front().finish();
        tap("党支部工作条例（音频）");
        assertToast("无法正确打开");
    }

    @Test
    public void partyInformationShowsItsContent() {
        // Party information is opened from the settings tab's own-organization entry through the
        // detail link.
        clickInSettingsTab(loginAs(SECRETARY, SECRETARY_PASSWORD), R.id.stv_my_org);
        device.waitForFront(OrgniazeDetailActivity.class);
        tap("查看详情");
        device.waitForFront(PartyInforActivity.class);
        assertShows("党组织信息");
        assertShows("全体党员大会");
        assertShows("谈心谈话");
    }

    /** From the program's start to a tile of the work tab, opened. */
    private void openWorkItem(String name) {
        HomePageActivity home = loginAs(SECRETARY, SECRETARY_PASSWORD);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // The advance lets the work tab's fragment attach. Its tile list is then scrolled to
        // position 2 so the requested tile is laid out before tap.
        device.advance(300);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkFragment) {
                ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).scrollToPosition(2);
            }
        }
        tap(name);
    }

    /**
     * Selected flags on the singleton's knowledge types would otherwise carry into later tests in
     * the same process, so every type is set back to unselected.
     */
    @After
    public void clearTypeFilter() {
        for (DictoryBean type : SearchConditionHelper.getInstance().getmKnowledgeBeans()) {
            type.selected = false;
        }
    }

    private void assertWebShows(String text) {
        // The shadow WebView records the last loadDataWithBaseURL call. It is null until a page
        // loads, so it is checked for null before its data is searched.
        WebView web = device.waitForFront(WebLocalActivity.class).findViewById(R.id.wv_local);
        assertTrue(device.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text)));
    }
}
