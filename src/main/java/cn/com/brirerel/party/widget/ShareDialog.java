/*
 * Builds a full-width dialog anchored to the bottom from dialog_share, wires one shared click
 * handler to each share target and to the cancel view, and shows it. The handler closes the dialog
 * first, then passes the tapped view on unless it is the cancel view.
 */
package cn.com.brirerel.party.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.brirerel.party.R;

/**
 * 底部分享面板：WeChat, Moments, QQ, Qzone, copy link and refresh. A tap closes the panel and
 * hands the tapped view to the listener, which tells the targets apart by id
 * (rl_share_wx, rl_share_circle, rl_share_qq, rl_share_zone, rl_share_link, rl_share_fresh).
 */
public class ShareDialog {

    /**
     * Any view in this list that the layout lacks is skipped when clicks are wired.
     */
    private static final int[] TARGET_IDS = {R.id.rl_share_wx, R.id.rl_share_circle, R.id.rl_share_qq,
            R.id.rl_share_zone, R.id.rl_share_link, R.id.rl_share_fresh};

    public static Dialog show(Activity activity, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View view = View.inflate(activity, R.layout.dialog_share, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Without a window nothing is positioned, but the dialog is still shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimUp);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        View.OnClickListener click = v -> {
            dialog.dismiss();
            // Cancel only closes the dialog; with a null listener, every tap only closes it.
            if (listener != null && v.getId() != R.id.tv_cancel) {
                listener.onClick(v);
            }
        };
        for (int id : TARGET_IDS) {
            View target = view.findViewById(id);
            if (target != null) {
                target.setOnClickListener(click);
            }
        }
        View cancel = view.findViewById(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(click);
        }
        dialog.show();
        // Returned already showing, so the caller can dismiss it.
        return dialog;
    }
}
