/*
 * Shows one web page or HTML article in a WebView, with a back button and, for news, a share
 * button. onCreate reads the intent extras through getIntentData, builds the toolbar, attaches the
 * WebView clients and creates three detail presenters, each registered as a lifecycle observer.
 * reload() then loads the URL extra and calls initData, which sends at most one detail request,
 * keyed by an lgcSn extra. Each presenter's view callback writes the returned HTML into the same
 * WebView. Load errors blank the page and show view_error, and tapping that view runs reload()
 * again.
 */
package cn.com.brirerel.party.arch.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.KnowledgeRepositoryDetailBean;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.QKnowledgeRepositoryDetail;
import cn.com.brirerel.party.arch.bean.QSuperiorFilesDetail;
import cn.com.brirerel.party.arch.bean.QThinkTankDetail;
import cn.com.brirerel.party.arch.bean.ShareBean;
import cn.com.brirerel.party.arch.bean.SuperiorFilesDetail;
import cn.com.brirerel.party.arch.bean.ThinkTankBeanPark;
import cn.com.brirerel.party.arch.bean.ThinkTankDetailBean;
import cn.com.brirerel.party.arch.contract.KnowLedgeRepositoryDetailContract;
import cn.com.brirerel.party.arch.contract.SuperiorFilesDetailContract;
import cn.com.brirerel.party.arch.contract.ThinkTankContract;
import cn.com.brirerel.party.arch.presenter.KnowLedgeRepositoryDetailPresenter;
import cn.com.brirerel.party.arch.presenter.SuperiorFilesDetailPresenter;
import cn.com.brirerel.party.arch.presenter.ThinkTankPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.arch.utils.ShareUtil;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.brirerel.party.widget.ShareDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

/**
 * ARouter registers this screen under this path, so other screens can open it by path and pass the
 * extras that getIntentData reads.
 */
@Route(path = "/ui/web")
public class WebLocalActivity extends NormalBaseActivity {

    public static final String WWW_BUNDLE = "WWW_BUNDLE";
    /**
     * Extra keys that getIntentData reads. A missing extra leaves its field null.
     */
    public static final String WWW_URL = "WWW_URL";
    public static final String WWW_TITLE = "WWW_TITLE";
    public static final String WWW_TYPE = "WWW_TYPE";

    private RelativeLayout layout_weblocal_toolbar;
    private WebView wv_local;
    private ProgressBar pb_progress;

    private String www_url;
    private String www_title;
    private String www_type;//当为NEWS 则表示新闻
    private TextView tv_toolbar_title;
    private LinearLayout view_error;
    /**
     * Holds this activity and is used as the Context for the status bar, sharing, the clipboard
     * and the RefWatcher lookup.
     */
    private Activity mContext;
    /**
     * Filled from the "NEWSBEAN" extra and may be null. It is only handed to ShareUtil when the
     * share content is built.
     */
    private NewsBean newsBean;
    /**
     * Built on the first share-dialog open and reused after that. copyLink reads its mode URL.
     */
    private ShareBean shareBean;
    /**
     * Shown and hidden by the presenters' waiting callbacks. pb_progress is separate and tracks
     * page-load progress.
     */
    private ProgressBar progress_bar;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weblocal);
        mContext = this;
        StatusBarUtil3.setTranslucentAndAssistActivity(mContext);
        AppManager.getAppManager().addActivity(this);

        // Must run before the title, type and reload steps below, because they read the fields
        // this call fills.
        getIntentData();

        layout_weblocal_toolbar = findViewById(R.id.layout_webmlocal_toolbar);
        view_error = findViewById(R.id.view_error);
        wv_local = findViewById(R.id.wv_local);
        pb_progress = findViewById(R.id.pb_progress);
        progress_bar = findViewById(R.id.progress_bar);

        // The title view sits inside the toolbar layout. It shows the title extra, or
        // R.string.detail when that extra is null or empty, and onReceivedTitle may replace it
        // later.
        tv_toolbar_title = layout_weblocal_toolbar.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(www_title)) {
            tv_toolbar_title.setText(www_title);
        } else {
            tv_toolbar_title.setText(R.string.detail);
        }

        ImageView toolbar_left = findViewById(R.id.iv_toolbar_left);
        toolbar_left.setVisibility(View.VISIBLE);
        toolbar_left.setImageResource(R.drawable.ic_back);

        TextView toolbar_left2 = findViewById(R.id.tv_toolbar_left);
        toolbar_left2.setVisibility(View.VISIBLE);

        LinearLayout ll_toolbar_left = findViewById(R.id.ll_toolbar_left);
        // The toolbar back area closes the screen at once, unlike the system back key, which first
        // steps back through WebView history.
        ll_toolbar_left.setOnClickListener(listener -> finish());

        // The share button appears only for type "NEWS", compared case-insensitively, so "news"
        // also matches.
        if(!TextUtils.isEmpty(www_type) && www_type.equalsIgnoreCase("NEWS")){
            ImageView iv_confirm = findViewById(R.id.iv_confirm);
            iv_confirm.setVisibility(View.VISIBLE);
            iv_confirm.setImageResource(R.drawable.icon_news_share);
            iv_confirm.setOnClickListener(listener ->{
                showShareDialog();
            });
        }

        WebSettings webSettings = wv_local.getSettings();
        // JavaScript is enabled so page scripts run, including the script injected in
        // onPageFinished and calls to the "party" object.
        webSettings.setJavaScriptEnabled(true);

        wv_local.setHorizontalScrollBarEnabled(false);
        wv_local.setVerticalScrollBarEnabled(false);
        wv_local.setWebViewClient(new MyWebViewClient());
        wv_local.setWebChromeClient(new MyWebChromeClient());

        // The presenters are created before reload() because initData, called from reload, checks
        // them for null. A presenter's setPresenter callback may later replace these fields.
        superiorFilesDetailContractPresenter = new SuperiorFilesDetailPresenter(superiorFilesDetailContractView);
        getLifecycle().addObserver(superiorFilesDetailContractPresenter);
        knowLedgeRepositoryContractPresenter = new KnowLedgeRepositoryDetailPresenter(knowLedgeRepositoryContractView);
        getLifecycle().addObserver(knowLedgeRepositoryContractPresenter);

        thinkTankContractPresenter = new ThinkTankPresenter(thinkTankContractView);
        getLifecycle().addObserver(thinkTankContractPresenter);
        reload();
        // Tapping the error view repeats the full reload, which includes the detail request, and
        // hides the view.
        view_error.setOnClickListener(listener -> {
            reload();
            view_error.setVisibility(View.GONE);
        });


    }

    /**
     * With no URL extra an empty string is loaded. For detail screens the content can instead come
     * from the request that initData sends.
     */
    private void reload() {
        String url = "";
        if (!TextUtils.isEmpty(www_url)) {
            url = www_url;
        }
        wv_local.loadUrl(url);

        wv_local.requestFocus();


        // Runs on every reload and registers the "party" object again under the same name.
        wv_local.addJavascriptInterface(new InJavaScriptLocalObj(), "party");
        initData();
    }

    private void showShareDialog() {

        // The share content is built only once, from the news bean, URL and title as they are at
        // the first tap.
        if(shareBean == null)
            shareBean = ShareUtil.getNewsShareBean(mContext,newsBean,www_url,www_title);
        // The tapped item's id selects the action. Four items pass a channel string to ShareUtil,
        // one copies a link, and "fresh" reloads www_url without repeating the detail request that
        // reload() would send.
        ShareDialog.show(mContext,listener ->{
            switch (listener.getId()) {
                case R.id.rl_share_wx:
                    ShareUtil.shareToOther(mContext, "weixin", shareBean);
                    break;
                case R.id.rl_share_circle:
                    ShareUtil.shareToOther(mContext, "circle", shareBean);
                    break;
                case R.id.rl_share_qq:
                    ShareUtil.shareToOther(mContext, "qq", shareBean);
                    break;
                case R.id.rl_share_zone:
                    ShareUtil.shareToOther(mContext, "zone", shareBean);
                    break;
                case R.id.rl_share_link:
                    copyLink();
                    break;
                case R.id.rl_share_fresh:
                    wv_local.loadUrl(www_url);
                    wv_local.requestFocus();
                    break;
                default:
                    break;

            }
        });
    }

    private void copyLink(){
        // This fallback is copied when shareBean is null or its mode URL is empty.
        String url = "https://app.example/party/index.jsp";
        if (shareBean != null && !TextUtils.isEmpty(shareBean.getModeUrl()))
            url = shareBean.getModeUrl();
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, url);
        cmb.setPrimaryClip(mClipData);
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "复制成功");
    }

    /**
     * Sends at most one request, checking superior files, then knowledge repository, then think
     * tank. For example, if both the superior-files and think-tank lgcSn extras are set, only the
     * superior-files detail is requested. Each query carries the token from ToolsUtil.readToken.
     */
    private void initData() {
        if (superiorFilesDetailContractPresenter != null && !TextUtils.isEmpty(superiorFiles_lgcSn)) {
            QSuperiorFilesDetail.Builder builder = new QSuperiorFilesDetail.Builder();
            builder.withToken(ToolsUtil.readToken());
            builder.withLgcSn(superiorFiles_lgcSn);
            QSuperiorFilesDetail qDetail = builder.build();
            superiorFilesDetailContractPresenter.getSuperioFileDetail(qDetail);
        } else if (knowLedgeRepositoryContractPresenter != null && !TextUtils.isEmpty(knowledgeRepository_lgcSn)) {
            QKnowledgeRepositoryDetail.Builder builder = new QKnowledgeRepositoryDetail.Builder();
            builder.withToken(ToolsUtil.readToken());
            builder.withLgcSn(knowledgeRepository_lgcSn);
            QKnowledgeRepositoryDetail qDetail = builder.build();
            knowLedgeRepositoryContractPresenter.getKnowLedgeRepositoryDetail(qDetail);
        } else if (thinkTankContractPresenter != null && !TextUtils.isEmpty(think_tank_lgcSn)) {
            QThinkTankDetail.Builder builder = new QThinkTankDetail.Builder();
            builder.withToken(ToolsUtil.readToken());
            builder.withLgcSn(think_tank_lgcSn);
            QThinkTankDetail qThinkTankDetail = builder.build();
            thinkTankContractPresenter.getThinkTankDetail(qThinkTankDetail);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Clears the WebView history each time it changes, which limits what onBackPressed can
            // step back to.
            view.clearHistory();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded into this same WebView, and returning true tells the WebView
            // that the app has handled the navigation.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After each page finishes, a script passes the body's innerHTML to
            // window.java_obj.getSource.
            view.loadUrl(
                    "javascript:window.java_obj.getSource(document.getElementsByTagName('body')[0].innerHTML);");
            super.onPageFinished(view, url);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On API 23 and above this older callback returns early and the request-based overload
            // handles errors. Below that level, the page is blanked and the error view is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            wv_local.loadUrl("about:blank");
            view_error.setVisibility(View.VISIBLE);
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures show the error view, so a failed image or script leaves the
            // loaded page in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (request.isForMainFrame()) {
                    wv_local.loadUrl("about:blank");
                    view_error.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides once progress reaches 100. Otherwise it is shown with the current
            // value, 0 to 99.
            if (newProgress >= 100) {
                pb_progress.setVisibility(View.GONE);
            } else {
                pb_progress.setVisibility(View.VISIBLE);
                pb_progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is used only when the title extra is null or empty. For example, with
            // an empty extra and a page title "X", the toolbar shows "X".
            if (TextUtils.isEmpty(www_title) && !TextUtils.isEmpty(title)) {
                tv_toolbar_title.setText(title);
            }
        }
    }


    /**
     * Exposed to page script as "party". Calling party.getstatus() returns the string "party".
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public String getstatus() {
            return "party";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands this activity to AppManager.finishActivity, pairing with the addActivity call in
        // onCreate.
        AppManager.getAppManager().finishActivity(this);
        // The LeakCanary RefWatcher watches the destroyed activity when the application provides
        // one. A null watcher skips the check.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null)
            refWatcher.watch(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void getIntentData() {
        Intent intent = this.getIntent();
        www_url = intent.getStringExtra(WWW_URL);
        www_title = intent.getStringExtra(WWW_TITLE);
        www_type = intent.getStringExtra(WWW_TYPE);
        newsBean = (NewsBean)intent.getSerializableExtra("NEWSBEAN");
        // These three lgcSn values decide which detail request initData sends. A missing extra
        // leaves its field null, so that request is skipped.
        superiorFiles_lgcSn = getIntent().getStringExtra("SUPERIOR_FILES_LGCSN");
        knowledgeRepository_lgcSn = getIntent().getStringExtra("KNOWLEDGE_REPO_LGCSN");
        think_tank_lgcSn = getIntent().getStringExtra("THINK_TANK_LGCSN");

    }

    @Override
    public void onBackPressed() {
        // The system back key steps back through WebView history first and closes the screen only
        // when there is nothing to go back to.
        if (wv_local != null && wv_local.canGoBack()) {
            wv_local.goBack();
        } else {
            finish();
        }
    }


    /**
     * Assigned in onCreate, and reassigned if the presenter calls setPresenter.
     */
    SuperiorFilesDetailContract.Presenter superiorFilesDetailContractPresenter;
    /**
     * Waiting callbacks toggle progress_bar, warnings become toasts, and a non-null detail has its
     * HTML loaded into wv_local.
     */
    SuperiorFilesDetailContract.View superiorFilesDetailContractView = new SuperiorFilesDetailContract.View() {
        @Override
        public void setPresenter(Object presenter) {
            superiorFilesDetailContractPresenter = (SuperiorFilesDetailContract.Presenter) presenter;
        }

        @Override
        public void showWaring(String msg) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        }

        @Override
        public void startWaiting() {
            if (progress_bar != null) {
                progress_bar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void endWaiting() {
            if (progress_bar != null) {
                progress_bar.setVisibility(View.GONE);
            }
        }

        @Override
        public void getSuperiorFilesDeatilSuccess(SuperiorFilesDetail filesDetail) {
            // A null result is ignored. The load is posted with runOnUiThread because WebView
            // calls must run on the main thread. The base URL from GreenDaoTools.getHttpPrefix is
            // what relative links in the HTML resolve against.
            if (filesDetail != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String BASE_URL = GreenDaoTools.getHttpPrefix();

                        wv_local.loadDataWithBaseURL(BASE_URL, filesDetail.getContent(), "text/html", "utf-8", null);
                    }
                });
            }
        }
    };

    KnowLedgeRepositoryDetailContract.Presenter knowLedgeRepositoryContractPresenter;
    /**
     * Same pattern as the superior-files view: toasts for warnings, progress_bar for waiting, and
     * a non-null detail's HTML loaded with the same base URL.
     */
    KnowLedgeRepositoryDetailContract.View knowLedgeRepositoryContractView = new KnowLedgeRepositoryDetailContract.View() {
        @Override
        public void getKnowLedgeRepositoryDetailSuccess(KnowledgeRepositoryDetailBean repositoryDetailBean) {
            if (repositoryDetailBean != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String BASE_URL = GreenDaoTools.getHttpPrefix();

                        wv_local.loadDataWithBaseURL(BASE_URL, repositoryDetailBean.getContent(), "text/html", "utf-8", null);
                    }
                });
            }
        }

        @Override
        public void showWaring(String msg) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        }

        @Override
        public void startWaiting() {
            if (progress_bar != null) {
                progress_bar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void endWaiting() {
            if (progress_bar != null) {
                progress_bar.setVisibility(View.GONE);
            }
        }

        @Override
        public void setPresenter(Object presenter) {
            knowLedgeRepositoryContractPresenter = (KnowLedgeRepositoryDetailContract.Presenter) presenter;
        }
    };

    ThinkTankContract.Presenter thinkTankContractPresenter;
    /**
     * Same pattern again for think-tank detail. Only the detail callback loads content.
     */
    ThinkTankContract.View thinkTankContractView = new ThinkTankContract.View() {
        @Override
        public void setPresenter(Object presenter) {
            thinkTankContractPresenter = (ThinkTankContract.Presenter) presenter;
        }

        @Override
        public void showWaring(String msg) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        }

        @Override
        public void startWaiting() {
            if (progress_bar != null) {
                progress_bar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void endWaiting() {
            if (progress_bar != null) {
                progress_bar.setVisibility(View.GONE);
            }
        }

        // This list result is not needed on a detail screen, so the callback does nothing.
        @Override
        public void onGetThinkTanksFinished(ThinkTankBeanPark thinkTankBeanPark) {

        }

        @Override
        public void onGetThinkTankDetailFinished(ThinkTankDetailBean detailBean) {
            if (detailBean != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String BASE_URL = GreenDaoTools.getHttpPrefix();

                        wv_local.loadDataWithBaseURL(BASE_URL, detailBean.getContent(), "text/html", "utf-8", null);
                    }
                });
            }
        }
    };

    /**
     * Filled by getIntentData. When it is null or empty, this detail is not requested.
     */
    String superiorFiles_lgcSn;//上级文件详情

    String knowledgeRepository_lgcSn;//知识库详情

    String think_tank_lgcSn;//智库
}
