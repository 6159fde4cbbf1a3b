/*
 * Shows a paged list of superior files with pull-to-refresh and load-more, and opens the file a
 * user taps. Every refresh or load-more builds a page request and hands it to the presenter. The
 * presenter answers through getSuperiorFilesSuccess or showWaring, and both use isPullRefresh and
 * curPagePosition to decide which indicator to stop and whether to replace or append rows.
 * detailPreview chooses a destination from the file's subtype code: a web page, a document
 * preview, an external viewer or the detail screen.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.SuperiorFilesAdapter;
import cn.com.brirerel.party.arch.base.BaseActivity;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.DocInfo;
import cn.com.brirerel.party.arch.bean.QSuperiorFiles;
import cn.com.brirerel.party.arch.bean.SuperiorFiles;
import cn.com.brirerel.party.arch.bean.SuperiorFilesPark;
import cn.com.brirerel.party.arch.contract.SuperiorFilesContract;
import cn.com.brirerel.party.arch.presenter.SuperiorFilesPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.util.ResourceUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

@Route(path = "")
@Deprecated
public class SuperiorFilesActivity extends BaseActivity implements SuperiorFilesContract.View {

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.rv_superior_files)
    RecyclerView rvSuperiorFiles;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    private SuperiorFilesAdapter mSuperiorFilesAdapter;
    /**
     * Backing list for the adapter and the store for every page loaded so far; a refresh clears it
     * and a load-more appends to it.
     */
    private ArrayList<SuperiorFiles> mSuperiorFiles = new ArrayList<>();
    private SuperiorFilesContract.Presenter mPresenter;

    /**
     * Tells both presenter callbacks which kind of request is in flight, so a response or failure
     * is handled as a refresh or as an append.
     */
    boolean isPullRefresh = true;
    /**
     * One-based number of the page most recently requested; refresh resets it to 1 and loadMore
     * moves it forward.
     */
    private int curPagePosition = 1;
    /**
     * Stays 0 until the first successful response, so a load-more that fires before then ends
     * loading at once instead of sending a request.
     */
    private int mTotalPage;

    @Override
    protected int setLayout() {
        return R.layout.activity_superior_files;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when it
        // returns.
        super.onCreate(savedInstanceState);
        tvToolbarTitle.setText(R.string.high_level_file);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);

        initRv();
        initRefreshLayout();
        // onResume runs after onCreate and calls refresh, so the presenter has to exist by the end
        // of this method; registering it as an observer lets it follow this activity's lifecycle.
        mPresenter = new SuperiorFilesPresenter(this);
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, including the first show and every return from a
        // detail screen.
        refresh();
    }

    private void initRv() {
        // The adapter is given mSuperiorFiles itself, so changes to that list are what the rows
        // show.
        mSuperiorFilesAdapter = new SuperiorFilesAdapter(R.layout.item_superior_files, mSuperiorFiles);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSuperiorFiles.setLayoutManager(manager);

        rvSuperiorFiles.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mSuperiorFilesAdapter.bindToRecyclerView(rvSuperiorFiles);
        // Shown whenever the adapter has no rows, for example after a refresh that returns an
        // empty page.
        mSuperiorFilesAdapter.setEmptyView(R.layout.recycleview_item_empty);
        mSuperiorFilesAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityOptionsCompat compat = Tools.createOptions(SuperiorFilesActivity.this);
            SuperiorFiles superiorFiles = mSuperiorFilesAdapter.getData().get(position);
            // The subtype looked up from the file type decides how detailPreview opens the item.
            detailPreview(compat, superiorFiles, GreenDaoTools.getSuperiorSubType(superiorFiles.getFileType()));

        });
    }

    private void initRefreshLayout() {
        // Called when the list is scrolled to its end while load-more is enabled.
        mSuperiorFilesAdapter.setOnLoadMoreListener(SuperiorFilesActivity.this::loadMore, rvSuperiorFiles);
        srl.setColorSchemeResources(android.R.color.holo_blue_light);
        srl.setOnRefreshListener(SuperiorFilesActivity.this::refresh);
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        rvSuperiorFiles.scrollToPosition(0);
        // Load-more is turned off during a refresh so reaching the end of the list cannot start a
        // page 2 request alongside the page 1 request.
        mSuperiorFilesAdapter.setEnableLoadMore(false);
        isPullRefresh = true;
        curPagePosition = 1;
        getSuperiorFiles();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        isPullRefresh = false;
        // The page number is advanced before the check. With mTotalPage 3 after a refresh, calls
        // request pages 2 and 3, and the next call reaches 4, which is above 3, so it only ends
        // loading.
        curPagePosition++;
        if (curPagePosition <= mTotalPage) {
            getSuperiorFiles();
        } else {
            mSuperiorFilesAdapter.loadMoreEnd();
        }
    }

    private void getSuperiorFiles() {
        QSuperiorFiles.Builder builder = new QSuperiorFiles.Builder();
        builder.withCurPage(curPagePosition);
        // Ten rows per page; the page count in each response depends on this size.
        builder.withLimit(10);
        builder.withToken(ToolsUtil.readToken());
        QSuperiorFiles qSuperiorFiles = builder.build();
        mPresenter.getSuperiorFiles(qSuperiorFiles);
    }

    //跳转详情
    private void detailPreview(ActivityOptionsCompat activityOptions
            , SuperiorFiles superiorFiles
            , DictoryBean dictoryBean) {
        // The subtype code is compared without regard to case, and a null subtype or an empty code
        // skips all three named cases and falls to the final else.
        if (dictoryBean != null && !TextUtils.isEmpty(dictoryBean.getCode()) && dictoryBean.getCode().equalsIgnoreCase("LINK")) {//链接
            String url = superiorFiles.getLinkUrl();
            String topic = superiorFiles.getTopic();
            ARouter.getInstance()
                    .build("/ui/web")
                    .withString("WWW_URL", url)
                    .withString("WWW_TITLE", topic)
                    .withOptionsCompat(activityOptions)
                    .navigation();

        } else if (dictoryBean != null && !TextUtils.isEmpty(dictoryBean.getCode()) && dictoryBean.getCode().equalsIgnoreCase("DOC")) {//文档
            if (superiorFiles.getAttach() != null && !TextUtils.isEmpty(superiorFiles.getAttach().getAtchPath())) {
                // The stored attachment path is relative, so the shared HTTP prefix is put in
                // front of it.
                String httpUrl = GreenDaoTools.getHttpPrefix() + superiorFiles.getAttach().getAtchPath();
                // The extension test runs on a lower-cased copy, so a path ending in ".PDF" also
                // goes to the in-app preview.
                if (httpUrl.toLowerCase().endsWith("pdf")
                        || httpUrl.toLowerCase().endsWith("doc")
                        || httpUrl.toLowerCase().endsWith("docx")
                        || httpUrl.toLowerCase().endsWith("xls")
                        || httpUrl.toLowerCase().endsWith("xlsx")
                        || httpUrl.toLowerCase().endsWith("ppt")
                        || httpUrl.toLowerCase().endsWith("pptx")) {

                    // Adding the attachment serial to the topic keeps the names apart when two
                    // files share a topic, e.g. topic "Notice", serial "42" and "x.pdf" give
                    // "Notice42.pdf".
                    String name = superiorFiles.getTopic() + superiorFiles.getAttach().getLgcSn() + "." + ResourceUtil.getFileExtension(httpUrl);
                    DocInfo docInfo = new DocInfo();
                    docInfo.setName(name);
                    DocInfo.CurrentVersion currentVersion = new DocInfo.CurrentVersion();
                    currentVersion.setUrl(httpUrl);
                    docInfo.setCurrent_version(currentVersion);
                    ARouter.getInstance()
                            .build("/ui/common")
                            .withOptionsCompat(activityOptions)
                            .withSerializable("DOCINFO", docInfo)
                            .withString("BUSINESS_TYPE", "COMMON_DOC_PREVIEW")
                            .navigation();

                } else {
                    // Any other extension is handed to whatever installed app can view the URL,
                    // and a toast is shown when no app can.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(httpUrl));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法正确打开");
                    }

                }


            } else {
                // A document whose attachment is missing or has an empty path cannot be opened, so
                // only a toast is shown.
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法正确打开");

            }

        } else if (dictoryBean != null && !TextUtils.isEmpty(dictoryBean.getCode()) && dictoryBean.getCode().equalsIgnoreCase("RICH_TEXT")) {//富文本
            String topic = superiorFiles.getTopic();
            ARouter.getInstance()
                    .build("/ui/web")
                    .withString("SUPERIOR_FILES_LGCSN", superiorFiles.getLgcSn())
                    .withString("WWW_TITLE", topic)
                    .withOptionsCompat(activityOptions)
                    .navigation();

        } else {
            // Anything that is not a link, document or rich text, including a null subtype, opens
            // the detail screen by the file's serial.
            ARouter.getInstance()
                    .build("/ui/superior_files_detail")
                    .withString("SUPERIOR_FILES_LGCSN", superiorFiles.getLgcSn())
                    .withOptionsCompat(activityOptions)
                    .navigation();

        }
    }

    @OnClick(R.id.ll_toolbar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showWaring(String message) {
        super.showWaring(message);

        // Stops only the indicator that belongs to the failed request. A failed load-more steps
        // curPagePosition back so a retry asks for the same page.
        if (isPullRefresh) {
            srl.setRefreshing(false);
        } else {
            curPagePosition--;
            mSuperiorFilesAdapter.loadMoreFail();
        }
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }


    /**
     * 高端文件列表
     */
    @Override
    public void getSuperiorFilesSuccess(SuperiorFilesPark superiorFilesPark) {
        ArrayList<SuperiorFiles> superiorFiles = superiorFilesPark.getList();
        int currPage = superiorFilesPark.getCurrPage();
        // A next-page response that arrives after page 1 was requested again is stale.
        if (isPullRefresh && currPage != 1) {
            return;
        }
        // The total is refreshed from every accepted response, so loadMore always compares against
        // the latest count.
        mTotalPage = superiorFilesPark.getTotalPage();
        if (isPullRefresh) {
            // The list is rebuilt from page 1 only, so rows from earlier pages do not survive a
            // refresh.
            mSuperiorFiles.clear();
            mSuperiorFiles.addAll(superiorFiles);

            mSuperiorFilesAdapter.setNewData(mSuperiorFiles);
            // A first page that does not fill the screen would otherwise trigger load-more right
            // away.
            mSuperiorFilesAdapter.disableLoadMoreIfNotFullPage();
            srl.setRefreshing(false);
            // With a single page, load-more ends here so scrolling to the end sends no request for
            // page 2.
            if (currPage >= mTotalPage) {
                mSuperiorFilesAdapter.loadMoreEnd();
            }
        } else {
            mSuperiorFiles.addAll(superiorFiles);
            mSuperiorFilesAdapter.replaceData(mSuperiorFiles);
            // If the page just added is the last one, loading ends; otherwise the adapter is told
            // it can ask again.
            if (currPage >= mTotalPage) {
                mSuperiorFilesAdapter.loadMoreEnd();
            } else {
                mSuperiorFilesAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
