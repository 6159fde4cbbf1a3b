/*
 * Downloads an APK through the system DownloadManager and reports its progress, completion and
 * notification clicks to one static ApkCallback. Binding starts the work: onBind removes any
 * earlier download, enqueues the URL from the intent into the public Downloads folder, and
 * registers a receiver and a content observer. When the downloads provider changes, the observer
 * starts a once-a-second task on a single-thread scheduler. That task queries byte counts and
 * posts them to downLoadHandler, which turns them into a fraction for the callback. The callback
 * is usually set through the binder after binding, so progress reported before that is dropped.
 */
package cn.com.brirerel.party.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 管理下载apk进度的服务
 */

public class APKDownloadService extends Service {
    /**
     * 拿到所传递的数据
     */
    public static final String BUNDLE_KEY_DOWNLOAD_URL = "download_url";
    /**
     * Created once in onCreate and returned from every onBind, so all clients get the same service
     * instance.
     */
    private DownloadBinder binder;
    private DownloadManager downloadManager;
    private DownloadChangeObserver downloadObserver;

    /**
     * 0 means nothing has been enqueued yet; any other value is the id that the broadcasts and
     * progress queries are matched against.
     */
    private long downloadId = 0;


    public static final int HANDLE_DOWNLOAD = 1;
    /**
     * Static, so it is shared by every instance of the service; onDestroy sets it back to null.
     */
    public static ApkCallback apkCallback;
    private String downloadUrl;
    private BroadcastReceiver downLoadBroadcast;
    /**
     * Assigned in the DownloadChangeObserver constructor, so each downloadApk call replaces it
     * with a new scheduler.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private Activity activity;
    private static final String TAG = "APKDownloadService";

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
    }

    //下载进度的处理者
    @SuppressLint("HandlerLeak")
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 is the bytes so far and arg2 the total size. Example: 512000 of 2048000 gives
            // 0.25; the float cast keeps this from becoming 0 by integer division. Values of -1,
            // or a total not yet known, are skipped.
            if (null != apkCallback && HANDLE_DOWNLOAD == msg.what) {
                if (msg.arg1 >= 0 && msg.arg2 > 0) {
                    apkCallback.onProgress((float) msg.arg1 / msg.arg2);
                }
            }
        }
    };

    /**
     * Runs on the scheduler thread and only posts a message, so the callback is still invoked on
     * the handler's thread.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        downloadUrl = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_URL);
        // Removes the earlier request before enqueuing, so only the most recent URL keeps
        // downloading.
        if (downloadId != 0) {
            clearCurrentTask(downloadId);
        }
        downloadId = downloadApk(downloadUrl);
        return binder;
    }

    /**
     * Gets its own DownloadManager instance, so it works even before downloadApk has set the
     * field; an unknown id only prints the exception.
     */
    public void clearCurrentTask(long downloadId) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        try {
            downloadManager.remove(downloadId);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    private long downloadApk(String downloadUrl) {
        long downloadId = 0;
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The observer and receiver are registered before enqueue, so the first progress changes
        // and a fast completion are not missed.
        downloadObserver = new DownloadChangeObserver();
        registerContentObserver();
        registerBroadcast();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        setDownloadFilePath(request);
        request.setTitle("下载");
        request.setDescription("应用正在下载");
        request.setAllowedOverRoaming(false);
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setMimeType("application/vnd.android.package-archive");
        request.setVisibleInDownloadsUi(true);
        request.allowScanningByMediaScanner();
        // The returned id is what getBytesAndStatus filters on and what DownLoadBroadcast compares
        // against.
        downloadId = downloadManager.enqueue(request);
        return downloadId;
    }

    /**
     * Creates the public Downloads directory if needed, then fixes the target name, so every
     * download lands at the same path.
     */
    private void setDownloadFilePath(DownloadManager.Request request) {
        //设置下载路径为系统的Download文件夹下，便于后面的安装
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir();
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "hjparty.apk");
    }

    private void registerBroadcast() {

        IntentFilter intentFilter = new IntentFilter();
        // Both actions are received for every download on the device; DownLoadBroadcast keeps only
        // those matching downloadId.
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downLoadBroadcast = new DownLoadBroadcast();
        // 注册下载广播
        registerReceiver(downLoadBroadcast, intentFilter);

    }

    private void unregisterBroadcast() {
        // 注销下载广播
        if (downLoadBroadcast != null) {
            // Nulling the field makes a second call a no-op instead of unregistering twice.
            unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
    }

    private void registerContentObserver() {
        if (downloadObserver != null) {
            /**注册内容观察者，实时更新进度*/
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/all_downloads"), true, downloadObserver);
        }
    }

    private void unregisterContentObserver() {

        if (downloadObserver != null) {
            // 注销内容观察者
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    /**
     * Stops polling: shutdown prevents further runs, and removeCallbacksAndMessages(null) drops
     * progress messages still queued. Called on completion and in onDestroy.
     */
    private void close() {
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
        if (downLoadHandler != null) {
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }

    private void updateProgress() {
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        downLoadHandler.sendMessage(
                downLoadHandler.obtainMessage(HANDLE_DOWNLOAD, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2])
        );
    }

    private int[] getBytesAndStatus(long downloadId) {
        // These are the defaults if the query returns no row: -1 bytes, -1 total, status 0.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // The total size column holds -1 until the server reports a length, which the
                // handler's arg2 > 0 check filters out.
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // The cursor is closed in finally, even when getColumnIndexOrThrow throws.
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }


    public class DownloadBinder extends Binder {
        /**
         * Gives a bound client direct access to the service so it can call setApkCallback.
         */
        public APKDownloadService getService() {
            return APKDownloadService.this;
        }
    }

    public void setTargetActivity(Activity target) {
        activity = target;
    }

    public void setApkCallback(ApkCallback callback) {
        apkCallback = callback;
    }

    private class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is used when the extra is missing, and it can never match a real id, so only this
            // service's own download is handled.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            switch (intent.getAction()) {

                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    if (downloadId == downloadApkId && downloadApkId != -1) {
                        if (null != downloadManager) {
                            Uri uri = downloadManager.getUriForDownloadedFile((downloadId));
                            // Polling stops before installApk is called, so no progress update
                            // follows completion.
                            close();
                            if (uri != null && null != apkCallback) {
                                apkCallback.installApk(context, uri);
                            }
                        }
                    }
                    break;
                // A click looks up the same file URI but does not stop polling.
                case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    if (downloadId == downloadApkId && downloadApkId != -1) {
                        if (null != downloadManager) {
                            Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                            if (uri != null && null != apkCallback) {
                                apkCallback.notificationClick(context, uri);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 实时更新的内容观察者
     */
    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            // Observer callbacks are delivered on downLoadHandler's thread, and the scheduler is
            // created here, before registration.
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            if (null != scheduledExecutorService && !scheduledExecutorService.isShutdown()) {
                try {
                    // Starts immediately and repeats every second until close() shuts the
                    // scheduler down; the isShutdown check stops scheduling after that.
                    scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 1, TimeUnit.SECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 接口回调，3个方法完成安装
     */
    public interface ApkCallback {
        void onProgress(float progress);

        void installApk(Context context, Uri uri);

        void notificationClick(Context context, Uri uri);
    }

    /**
     * apk安装
     *
     * @param context 上下文
     * @param uri     文件路径
     */
    public static void installApk(Context context, Uri uri) {
        // Starting an activity from a non-Activity context, such as a service or receiver,
        // requires FLAG_ACTIVITY_NEW_TASK, which is set below.
        Intent intent = new Intent();
        //配置Intent为安装apk的动作。
        intent.setAction(Intent.ACTION_VIEW);
        //必须加入这个设定
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The APK MIME type lets the system route the VIEW intent to the package installer.
        intent
                .setDataAndType(uri,
                        "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and observer are released first, then polling stops, and the static
        // callback is cleared last so it no longer holds the client.
        unregisterBroadcast();
        unregisterContentObserver();
        close();
        apkCallback = null;
    }
}
