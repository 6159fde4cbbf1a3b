/*
 * Keeps one Toast at a time in a shared instance. Calls from other threads are moved to the main
 * looper, and show cancels the last toast before making the next one.
 */
package cn.com.brirerel.party.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 单例 Toast：a new message replaces the one showing instead of queueing behind it. Safe to call
 * from any thread.
 */
public class ToastUtil {

    private static final ToastUtil instance = new ToastUtil();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast toast;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return instance;
    }

    /**
     * Empty text shows nothing.
     */
    public void showToast(Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context is used so the kept Toast holds on to no activity after that
        // screen closes.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // On the main thread the toast shows at once; from any other thread the work is posted,
        // because a Toast must be made on a thread that has a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(appContext, text);
        } else {
            mainHandler.post(() -> show(appContext, text));
        }
    }

    /**
     * Shows a string resource.
     */
    public void showToast(Context context, @StringRes int resId) {
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    private void show(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
