/*
 * Builds and shows AlertDialogs and returns the shown dialog so the caller can dismiss it; the
 * one-button form calls the two-button form with no cancel callback.
 */
package cn.com.brirerel.party.util;

import android.app.AlertDialog;
import android.content.Context;

import cn.com.brirerel.party.callback.Callback;
import cn.com.brirerel.party.callback.SingleCallback;

/**
 * 系统样式的提示框与单选框。
 */
public class SysDialogUtil {

    /**
     * 只有确定按钮的提示框。
     */
    public static AlertDialog showDialog(Context context, String title, String message, Callback sure, boolean cancelable) {
        return showDialog(context, title, message, sure, null, cancelable);
    }

    /**
     * 确定 / 取消提示框；a null callback just closes the dialog, and no cancel callback means no
     * cancel button.
     */
    public static AlertDialog showDialog(Context context, String title, String message,
                                         final Callback sure, final Callback cancel, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The button closes the dialog on its own after the click, whether or not a
                    // callback is given.
                    if (sure != null) sure.callback();
                });
        if (cancel != null) {
            builder.setNegativeButton("取消", (dialog, which) -> cancel.callback());
        }
        // cancelable governs closing by the back key or a touch outside; closing that way runs
        // neither callback.
        return builder.show();
    }

    /**
     * 单选列表，点击一项后关闭并回传其下标。
     */
    public static AlertDialog showDialog(Context context, String title, String[] items, final SingleCallback callback) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (dialog, which) -> {
                    // which is the zero-based index into items.
                    if (callback != null) callback.callback(which);
                })
                .show();
    }
}
