/*
 * Both public methods first let the window paint its own status bar and lay the content out
 * beneath it. One then has the root view pad itself by the bar's inset and adds the keyboard
 * workaround. The other shifts a single view down by the bar's height.
 */
package cn.com.brirerel.party.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.brirerel.party.arch.utils.AndroidBug5497Workaround;

/**
 * 沉浸式状态栏：the content is laid out under a see-through status bar. Call after setContentView.
 */
public class StatusBarUtil3 {

    /** 半透明状态栏的默认透明度 */
    private static final int DEFAULT_ALPHA = 112;

    /**
     * 半透明状态栏，根布局留出状态栏高度，并修正全屏模式下软键盘弹出时 adjustResize 失效的问题。
     */
    public static void setTranslucentAndAssistActivity(Activity activity) {
        // DEFAULT_ALPHA 112 of 255 gives a black bar at about 44% opacity.
        layoutUnderStatusBar(activity, DEFAULT_ALPHA);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View root = content.getChildAt(0);
        // fitsSystemWindows makes the root pad itself by the status bar inset; requestApplyInsets
        // has that padding worked out again with the new setting.
        root.setFitsSystemWindows(true);
        root.requestApplyInsets();
        AndroidBug5497Workaround.assistActivity(activity);
    }

    /**
     * 图片顶到状态栏下面：the status bar gets black at the given alpha (0 is fully clear), and
     * needOffsetView is pushed down by the status bar height. Call once per view.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        layoutUnderStatusBar(activity, statusBarAlpha);
        if (needOffsetView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            // The height is added to the current value, e.g. a 24px bar on a 10px margin gives
            // 34px, and a second call would give 58px.
            mlp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(mlp);
        } else {
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(),
                    needOffsetView.getPaddingTop() + getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    private static void layoutUnderStatusBar(Activity activity, int alpha) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because while it is set the system draws its own tint
        // and ignores setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The identifier is looked up at run time in the android package; 0 means there is no such
        // resource, and the height is then 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
