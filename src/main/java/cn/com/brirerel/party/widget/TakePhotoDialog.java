/*
 * Shows a full-width dialog at the bottom of the screen with three text options: take photo,
 * choose photo and cancel. Any tap is passed to one caller listener, and then the dialog closes.
 * The dialog and its views are held in static fields, so a call to show while one is already
 * showing returns that dialog and ignores the new arguments. The dismiss listener clears these
 * fields only if the closed dialog is still the current one.
 */
package cn.com.brirerel.party.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.util.LogUtil;

public class TakePhotoDialog {
    private static Dialog dialog;
    private static TextView tv_cancel;
    private static TextView tv_choose_photo;
    private static TextView tv_take_photo;

    public static Dialog show(Activity context, final View.OnClickListener listener, String take_photo_text, String choose_photo_text, String cancel_text) {
        if (dialog != null && dialog.isShowing()) return dialog;
        // The click handlers read this static field when tapped, so they always dismiss the dialog
        // stored here at that moment.
        dialog = initDialog(context, listener, take_photo_text, choose_photo_text, cancel_text);
        dialog.show();
        return dialog;
    }

    public static Dialog show(Activity context, final View.OnClickListener listener) {
        if (dialog != null && dialog.isShowing()) return dialog;
        // Empty strings leave the texts from the layout in place, because initView only sets a
        // text that is not empty.
        dialog = initDialog(context, listener, "", "", "");
        dialog.show();
        return dialog;
    }

    /**
     * 初始化dialog
     */
    private static Dialog initDialog(Activity context, final View.OnClickListener listener, String take_photo_text, String choose_photo_text, String cancel_text) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.dialog_take_photo, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);//可点击Dialog外部取消
        dialog.setCancelable(true);//可取消
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // This identity check stops a stale dialog's dismissal from clearing the
                // references of a newer dialog.
                if (TakePhotoDialog.dialog == d) {
                    TakePhotoDialog.dialog = null;
                    tv_take_photo = null;
                    tv_choose_photo = null;
                    tv_cancel = null;
                }
            }
        });

        // 设置Dialog的尺寸
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);//在底部
            window.setWindowAnimations(R.style.AnimUp);//出入动画
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height; together with the bottom gravity this makes the dialog a
        // bottom sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        LogUtil.e("devuser", "width = " + lp.width + " height = " + lp.height);
        window.setAttributes(lp);
        // Fills the static text-view fields and wires their click handlers to this dialog's views.
        initView(view, listener, take_photo_text, choose_photo_text, cancel_text);
        return dialog;
    }

    /**
     * 初始化View
     */
    private static void initView(View view, final View.OnClickListener listener, String take_photo_text, String choose_photo_text, String cancel_text) {
        tv_take_photo = view.findViewById(R.id.tv_take_photo);
        tv_choose_photo = view.findViewById(R.id.tv_choose_photo);
        tv_cancel = view.findViewById(R.id.tv_cancel);

        if (!TextUtils.isEmpty(take_photo_text)) tv_take_photo.setText(take_photo_text);
        if (!TextUtils.isEmpty(choose_photo_text)) tv_choose_photo.setText(choose_photo_text);
        if (!TextUtils.isEmpty(cancel_text)) tv_cancel.setText(cancel_text);

        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the tapped TextView, so the caller tells the three options
                // apart by its id. The dismiss that follows triggers the static cleanup.
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            }
        });
        tv_choose_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

}
