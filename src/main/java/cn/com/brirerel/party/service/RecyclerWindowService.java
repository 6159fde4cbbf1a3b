/*
 * Shows a small floating "current/total" page indicator at the bottom centre of the screen as a
 * system-alert window. Callers start the service with an OPERATION extra. OPERATION_SHOW with page
 * numbers adds the view or updates its text, OPERATION_HIDE removes it, and any other value does
 * nothing. onStartCommand stores the numbers and posts a message to mHandler, which adds, updates
 * or removes the single inflated view and tracks whether it is attached in isAdded.
 */
package cn.com.brirerel.party.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.brirerel.party.R;

public class RecyclerWindowService extends Service {

    public static final int OPERATION_NONE = 99;
    public static final int OPERATION_SHOW = 100;
    public static final int OPERATION_HIDE = 101;
    public static final String OPERATION = "operation";

    public static final String CURRENT_PAGE = "current_page";
    public static final String TOTAL_PAGE = "total_page";
    private int currentPage;
    private int totalPage;
    WindowManager windowManager;
    WindowManager.LayoutParams params;
    TextView tv_progress;
    private View view;

    /**
     * Returned to binding clients; getService on it is package-private.
     */
    private final IBinder binder = new ReceiverServiceBinder();

    /**
     * True from the first show until the next hide. It decides between showToast and updateToast.
     */
    private boolean isAdded = false;

    private static final int HANDLE_SHOW_ACTIVITY = 200;
    private static final int HANDLE_HIDE_ACTIVITY = 201;


    /**
     * A Handler created without a Looper binds to the thread that constructs the service, which is
     * the main thread, so window calls run there in message order.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case HANDLE_SHOW_ACTIVITY:
                    // The first show adds the window; later shows only rewrite the text, because
                    // adding the same view to the window manager twice would fail.
                    if (!isAdded) {
                        showToast(currentPage, totalPage);
                        isAdded = true;
                    } else {
                        updateToast(currentPage, totalPage);
                    }
                    break;
                case HANDLE_HIDE_ACTIVITY:
                    if (isAdded) {
                        hideToast();
                        isAdded = false;
                    }
                    break;
            }
        }
    };


    public class ReceiverServiceBinder extends Binder {
        RecyclerWindowService getService() {
            return RecyclerWindowService.this;//返回本地服务
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        view = View.inflate(this, R.layout.toast_show_page, null);
        tv_progress = (TextView) view.findViewById(R.id.tv_progress);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // A missing OPERATION extra reads as OPERATION_NONE, which matches no case.
        int operation = intent.getIntExtra(OPERATION, OPERATION_NONE);

        switch (operation) {
            case OPERATION_SHOW:
                // Page numbers default to 0, so SHOW without them displays "0/0"; with 3 and 10 it
                // displays "3/10".
                currentPage = intent.getIntExtra(CURRENT_PAGE, 0);
                totalPage = intent.getIntExtra(TOTAL_PAGE, 0);
                mHandler.sendEmptyMessage(HANDLE_SHOW_ACTIVITY);
                break;
            case OPERATION_HIDE:
                mHandler.sendEmptyMessage(HANDLE_HIDE_ACTIVITY);
                break;
        }

        return super.onStartCommand(intent, flags, startId);
    }


    // 此时悬浮窗已经存在了
    private void updateToast(int currentPage, int totalPage) {
        try {
            tv_progress.setText(currentPage + "/" + totalPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(int currentPage, int totalPage) {
        try {
            tv_progress.setText(currentPage + "/" + totalPage);
            params = new WindowManager.LayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            // The window is not focusable, so key input keeps going to the window behind and
            // touches outside the indicator pass through. The screen stays on while the indicator
            // is shown.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            params.format = PixelFormat.TRANSLUCENT;
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            windowManager.addView(view, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideToast() {
        try {
            if (view != null) {
                windowManager.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the overlay while view is still set, because hideToast skips removal once view
        // is null.
        hideToast();
        view = null;
        super.onDestroy();
    }
}
