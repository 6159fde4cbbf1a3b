/*
 * Reflows a finished page into side-by-side CSS columns, each one view wide and one view tall, so
 * the content can be paged horizontally. It runs three javascript: URLs in order: bind mySheet,
 * define addCSSRule, then call it, since each step uses names from the step before.
 */
package cn.com.brirerel.party.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebClient extends WebViewClient {

    Context mContext;

    public MyWebClient(Context context) {
        mContext = context;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The cast throws ClassCastException if this client is attached to any WebView other than
        // MyWebView.
        MyWebView webview = (MyWebView) view;

        String padding = "padding: 0px; ";
        // Measured height is in device pixels, and dividing by density gives CSS px. For example,
        // 1920 at density 3.0 gives 640px. The column width below is divided the same way.
        String height = "height: " + (webview.getMeasuredHeight() / mContext.getResources().getDisplayMetrics().density) + "px; ";
        String columnGap = "-webkit-column-gap: 0px; ";
        String columnSize = "-webkit-column-width: " + (webview.getMeasuredWidth() / mContext.getResources().getDisplayMetrics().density) + "px;";
        String css = "addCSSRule('html', '" + padding + height + columnGap + columnSize + "')";

        // Relies on the page having at least one stylesheet; with none, mySheet is undefined and
        // the later insertRule call fails in the page.
        webview.loadUrl("javascript:" + "var mySheet = document.styleSheets[0];");
        webview.loadUrl("javascript:" + "function addCSSRule(selector, newRule) {" +
                "ruleIndex = mySheet.cssRules.length;" +
                "mySheet.insertRule(selector + '{' + newRule + ';}', ruleIndex);" +
                "}");
        webview.loadUrl("javascript:" + css);


    }

}
