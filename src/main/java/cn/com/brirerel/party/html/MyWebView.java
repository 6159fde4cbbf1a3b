/*
 * A WebView that lays its page out as horizontal pages and reports how many there are. When a page
 * starts, it shows a progress dialog and notifies the listener. When the page finishes, it hides
 * the dialog and, unless searching is set, calls paginate to add column CSS. When loading reaches
 * 100% it waits two seconds, then divides the horizontal scroll range by the view width. The
 * result goes into the static PAGE_COUNT, which every instance shares, and is passed to
 * PageLoadListener.onLoadFinished.
 */
package cn.com.brirerel.party.html;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebView extends WebView {
    private static final int MAX_TRIES = 100;
    public static int PAGE_COUNT;
    private boolean searching = false;
    private PageLoadListener pageLoadListener;
    private ProgressDialog mProgressDialog;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading...");

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        // Within this class MyWebClient names the nested class below, not the top-level
        // MyWebClient in the same package.
        setWebViewClient(new MyWebClient(context));
        setWebChromeClient(new MyWebChromeClient());
    }

    public void setPageLoadListener(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    public void paginate() {
        String padding = "padding: 0px; ";
        String height = "height: " + (getMeasuredHeight() / getContext().getResources().getDisplayMetrics().density) + "px; ";
        String columnGap = "-webkit-column-gap: 0px; ";
        String columnSize = "-webkit-column-width: " + (getMeasuredWidth() / getContext().getResources().getDisplayMetrics().density) + "px;";
        String css = "addCSSRule('html', '" + padding + height + columnGap + columnSize + "')";

        loadUrl("javascript:" + "var mySheet = document.styleSheets[0];");
        // Unlike the standalone client, rules go in at index 0, ahead of the page's own rules, so
        // page rules of equal specificity for the same properties still take effect.
        loadUrl("javascript:" + "function addCSSRule(selector, newRule) {" +
                "mySheet.insertRule(selector + '{' + newRule + ';}', 0);" +
                "}");
        loadUrl("javascript:" + css);
        // Limits each image to its container's size so a large image stays within one column.
        loadUrl("javascript:" + "addCSSRule('img', 'max-height: 100%; max-width: 100%; padding: 0px;')");

    }

    public boolean isSearching() {
        return searching;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Each report of 100 schedules a separate count, run on the UI thread 2000 ms later.
            if (newProgress == 100) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateNoOfPages(0);
                    }
                }, 2000);
            }
        }

        private void calculateNoOfPages(final int retryCount) {
            // A width of 0 means the view is not measured yet; then it neither counts nor retries,
            // so the listener is not called.
            if (getMeasuredWidth() != 0) {
                // Integer division truncates: a scroll range of 3500 with width 1080 gives 3.
                PAGE_COUNT = computeHorizontalScrollRange() / getMeasuredWidth();
                // A count of 1 or less, or no listener, is treated as not ready. It retries every
                // second, reporting the count as it stands after MAX_TRIES, about 100 seconds.
                if (pageLoadListener != null && (PAGE_COUNT > 1 || retryCount >= MAX_TRIES)) {
                    pageLoadListener.onLoadFinished(PAGE_COUNT);
                } else {
                    if (retryCount < MAX_TRIES)
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                calculateNoOfPages(retryCount + 1);
                            }
                        }, 1000);
                }
            }
        }
    }

    class MyWebClient extends WebViewClient {

        Context mContext;

        public MyWebClient(Context context) {
            mContext = context;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mProgressDialog != null)
                mProgressDialog.show();
            if (pageLoadListener != null) {
                pageLoadListener.onLoadStarted();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            // While searching, the column CSS is not injected.
            if (!isSearching()) {
                paginate();
            }
        }

    }

    /**
     * onLoadStarted comes from onPageStarted; onLoadFinished receives the page count, which can be
     * 1 or less after the retries run out.
     */
    public interface PageLoadListener {
        public void onLoadFinished(int NoOfPages);

        public void onLoadStarted();

    }
}
