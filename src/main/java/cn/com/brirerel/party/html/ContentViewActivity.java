/*
 * Activity that sets up the toolbar, turns on JavaScript in the web view and, when a URL extra is
 * present, starts MyTask to fetch it and load the returned HTML. onDestroy cancels that task and
 * destroys the web view, and it pairs with the AppManager registration done in onCreate.
 */
package cn.com.brirerel.party.html;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.Constants;
import cn.com.brirerel.party.util.StatusBarUtil3;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 网页正文阅读页：downloads the HTML at the "url" extra with MyTask and shows it in a MyWebView,
 * laid out as horizontal pages. The "title" extra goes in the toolbar.
 */
@Route(path = "/ui/content_view")
public class ContentViewActivity extends NormalBaseActivity {

    private MyWebView mWebView;
    private MyTask mTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_view);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        AppManager.getAppManager().addActivity(this);

        final String url = getIntent().getStringExtra(Constants.URL);
        String title = getIntent().getStringExtra(Constants.TITLE);

        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setVisibility(View.VISIBLE);
        // A missing or empty title falls back to the generic detail string.
        tvTitle.setText(TextUtils.isEmpty(title) ? getString(R.string.detail) : title);
        findViewById(R.id.iv_toolbar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_toolbar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> finish());

        mWebView = findViewById(R.id.wv_content);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Without a URL nothing is fetched, and mTask stays null; onDestroy checks for that.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mTask = new MyTask(new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String html) {
                // The result may arrive after onDestroy has nulled mWebView; the check skips
                // loading in that case.
                if (mWebView != null) {
                    // Passing the page URL as the base lets relative links and images in the HTML
                    // resolve against it.
                    mWebView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
                }
            }

            @Override
            public void callbackFailed(String msg) {
            }

            @Override
            public void reVerified() {
            }
        });
        mTask.execute(url);
    }

    @Override
    protected void onDestroy() {
        // The task is cancelled before the web view it loads into is destroyed.
        if (mTask != null) {
            mTask.cancel(true);
        }
        if (mWebView != null) {
            mWebView.destroy();
            // Once this is null, a late success callback skips loading instead of touching a
            // destroyed view.
            mWebView = null;
        }
        // Removes the entry added by addActivity in onCreate, before the superclass teardown runs.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
