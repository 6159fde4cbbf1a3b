package cn.com.brirerel.party.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框：a spinning progress dialog that outside touches do not close.
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context) {
        super(context);
        setMessage("请稍候...");
        setCanceledOnTouchOutside(false);
    }
}
