/*
 * Resizes an activity's content view to the window's visible area, so a shown soft keyboard
 * shortens the layout instead of covering it. assistActivity attaches a global layout listener to
 * the first child of the content frame. On each layout pass the visible frame is measured, and
 * only when the height has changed is it written into the child's layout params and a new layout
 * requested. The flag chooses whether that height is counted from the top of the screen or from
 * the top of the visible frame.
 */
package cn.com.brirerel.party.arch.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug54971Workaround {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    boolean statusBarInvasion = false;
    public static void assistActivity (Activity activity, boolean statusBarInvasion) {
        // The new object is not stored; the listener registered in the constructor keeps it
        // reachable.
        new AndroidBug54971Workaround(activity, statusBarInvasion);
    }

    private AndroidBug54971Workaround(Activity activity, boolean statusBarInvasion) {
        this.statusBarInvasion=statusBarInvasion;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // 当window发生大小变化的时候你会收到回调
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }
    //在回调中实时调整frame大小，当键盘出现时减少activity的高度
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass sets a height. The equality check
        // stops the requested layout from resizing again once the height settles.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            // 重绘布局
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
    //计算当前activity的可用高度
    private int computeUsableHeight() {
        // 计算mChildOfContent高度 （可用高度）
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        //适配 沉侵式 状态栏
        if(  statusBarInvasion ) {
            return  r.bottom;
        }else {
            return r.bottom - r.top;  // 全屏模式下： return r.bottom
        }
    }
}
