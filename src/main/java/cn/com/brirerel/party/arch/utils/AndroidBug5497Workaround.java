/*
 * Shrinks the activity's content view while the soft keyboard covers a large part of the window
 * and restores it to the root view's height otherwise. A global layout listener on the first child
 * of the content frame measures the visible frame height. Whenever that height changes, the
 * listener compares it with the root view height, sets the child's layout height and requests a
 * new layout.
 */
package cn.com.brirerel.party.arch.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 当虚拟键盘弹出的时候，视窗大小调整，不会覆盖activity的主view。
 * 使用方法：
 * AndroidBug5497Workaround.assistActivity(youActivity);   //放在activity的onCreate（）方法中即可
 */
public class AndroidBug5497Workaround {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity (Activity activity) {
        // The object is not stored; only the registered listener keeps it alive.
        new AndroidBug5497Workaround(activity);
    }
    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        //当window发生大小变化的时候会收到回调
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
        // Work happens only on a change, and the first pass always runs because the previous
        // height starts at 0.
        if (usableHeightNow != usableHeightPrevious) {

            //计算各种高度
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();   //当前activity顶层布局的高度
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the root height counts as a keyboard. Example: root
            // 1920 and visible 1000 give a gap of 920 > 480, so the height becomes 1000. Visible
            // 1800 gives a gap of 120, so the full 1920 is used.
            if (heightDifference > (usableHeightSansKeyboard/4)) {
                //键盘弹出，调整一下
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;  // 真实高度 - 键盘弹出高度
            }else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            //重绘布局
            mChildOfContent.requestLayout();
            //更新值
            usableHeightPrevious = usableHeightNow;
        }
    }

    //计算当前activity的可用高度（窗口可见区域的高度）
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);  // 全屏模式下： return r.bottom
    }
}
