/*
 * Shows a document inside an activity, either from a local path or by first downloading a URL into
 * a cache file on external storage. The static show() builds the intent, and onCreate or
 * onNewIntent calls init. init reads the extras, stores the path in filePath, registers the
 * SuperFileView2 in the application-wide tbs_list and calls show() on it. When the view calls back
 * through its OnGetFilePathListener, storage permissions are requested, and on grant the file is
 * either displayed directly or downloaded with progress sent through MyHandler. onDestroy stops
 * the view and unregisters it.
 */
package cn.com.brirerel.party.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.brirerel.tbs.utils.CircleProgressBar;
import com.brirerel.tbs.utils.LogUtil;
import com.brirerel.tbs.utils.Md5Tool;
import com.brirerel.tbs.utils.SuperFileView2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MyFileDisplayActivity extends NormalBaseActivity {
    private CircleProgressBar circleProgressBar;
    SuperFileView2 mSuperFileView;
    /**
     * A Handler built with no Looper binds to the thread that creates it, and activities are
     * constructed on the main thread, so progress posted from the OkHttp worker thread reaches the
     * progress bar on the UI thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * It is static and holds the activity weakly, so messages still queued after the activity
     * finishes do not keep it from being collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference<MyFileDisplayActivity> activity;

        private MyHandler(MyFileDisplayActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Progress travels in msg.what as a whole percentage, computed in the download loop.
            int progress = msg.what;
            MyFileDisplayActivity mActivity = activity.get();
            // The message is dropped once the activity has been collected.
            if (mActivity != null) {
                mActivity.updateProgressBar(progress);
            }
        }
    }

    private void updateProgressBar(int progress) {
        circleProgressBar.setProgress(progress);
    }

    public static final String DOCUMENT_RESOURCE = "document_resource";
    public static final String DOCUMENT_TITLE = "document_title";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, init would keep reading the extras of the first intent, because
        // getIntent returns the original.
        setIntent(intent);
        init();
    }

    public void init() {
        findViewById(R.id.iv_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_confirm).setVisibility(View.INVISIBLE);

        String title = getIntent().getStringExtra(DOCUMENT_TITLE);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(title);
        circleProgressBar = (CircleProgressBar) findViewById(R.id.circleProgressBar);
        mSuperFileView = (SuperFileView2) findViewById(R.id.mSuperFileView);
        // tbs_list is shared across the app, and onDestroy takes this view out again. Because
        // onNewIntent re-runs init, the list can receive the same view more than once.
        NewPartyApplication.tbs_list.add(mSuperFileView);
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2);
            }
        });
        String path = getIntent().getStringExtra(DOCUMENT_RESOURCE);
        // A missing or empty path leaves filePath as it was, so after onNewIntent without a path
        // the previous document is still used.
        if (!TextUtils.isEmpty(path)) {
            LogUtil.e("PARTY_TBS_", "文件path:" + path);
            setFilePath(path);
        }
        mSuperFileView.show();
    }

    private void getFilePathAndShowFile(final SuperFileView2 mSuperFileView2) {
        try {
            // Both storage permissions are needed because downloads are written to external
            // storage. onDenied is empty, so on denial nothing is shown and the progress bar keeps
            // spinning.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    String filePath = getFilePath();
                    if (filePath == null) {
                        return;
                    }
                    if (getFilePath().contains("http")) {//网络地址要先下载
                        LogUtil.e("PARTY_TBS_", "包含http头,需要从网络上下载并显示");
                        downLoadFromNet(getFilePath(), mSuperFileView2);
                    } else {//否则就是本地存储的文件
                        LogUtil.e("PARTY_TBS_", "不包含http头,本地显示");
                        mSuperFileView2.displayFile(new File(getFilePath()));
                    }
                }

                @Override
                public void onDenied(String permission) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.d("PARTY_TBS_", "FileDisplayActivity-->onDestroy");
        // Only a view still in tbs_list is stopped, so a view that was already removed is not
        // stopped twice.
        if (mSuperFileView != null && NewPartyApplication.tbs_list.contains(mSuperFileView)) {
            mSuperFileView.onStopDisplay();
            NewPartyApplication.tbs_list.remove(mSuperFileView);
        }
    }

    public static void show(Context context, String resource, String title) {
        Intent intent = new Intent(context, MyFileDisplayActivity.class);
        // NEW_TASK lets callers pass a non-activity Context, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DOCUMENT_RESOURCE, resource);
        intent.putExtra(DOCUMENT_TITLE, title);
        context.startActivity(intent);
    }


    /**
     * Written by init from the intent extras, and read only after permission is granted.
     */
    String filePath;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private String getFilePath() {
        return filePath;
    }

    /**
     * @param url  文件url
     * @param view 用于显示文件的控件
     */
    private void downLoadFromNet(final String url, final SuperFileView2 view) {

        //1.确定存放地址
        final File cacheFile = getCacheFile(url);
        // On a cache hit, a non-empty file for this URL is shown at once with no request. An empty
        // file is deleted, and a fresh download starts.
        if (cacheFile.exists()) {
            // A zero-length file counts as a cache miss, so an earlier empty write is not
            // displayed.
            if (cacheFile.length() <= 0) {
                LogUtil.d("PARTY_TBS_", "删除空文件！！");
                cacheFile.delete();
            } else {
                circleProgressBar.setVisibility(View.GONE);
                view.displayFile(cacheFile);
                return;
            }
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .method("GET", null)
                .build();
        final Call call = client.newCall(request);
        // Both callbacks run on an OkHttp worker thread, which is why progress goes through
        // myHandler and display goes through runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("PARTY_TBS_", "文件下载失败");
                //删除原来的文件
                File file = getCacheFile(url);
                if (file.exists()) {
                    LogUtil.d("PARTY_TBS_", "删除下载失败文件");
                    file.delete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.d("PARTY_TBS_", "下载文件-->onResponse");
                ResponseBody body = response.body();
                // On a non-2xx status the body is closed and nothing is shown, and the progress
                // bar stays visible.
                if (!response.isSuccessful()) {
                    LogUtil.d("PARTY_TBS_", "文件下载失败: " + response.code());
                    body.close();
                    return;
                }
                //2.创建存储目录
                File dir = getCacheDir(url);
                if (!dir.exists()) {
                    dir.mkdirs();
                    LogUtil.d("PARTY_TBS_", "创建缓存目录： " + dir.toString());
                }
                File file = getCacheFile(url);
                LogUtil.d("PARTY_TBS_", "创建缓存文件： " + file.toString());
                // FileOutputStream below truncates or creates the file anyway, so an existing file
                // is simply overwritten.
                if (!file.exists()) {
                    file.createNewFile();
                }

                //3.保存文件
                BufferedInputStream bis = new BufferedInputStream(body.byteStream());
                BufferedOutputStream bos = null;
                try {
                    bos = new BufferedOutputStream(new FileOutputStream(file));

                    //4.存储过程中更新进度
                    byte[] b = new byte[1024];
                    long tempLength = 0;
                    // contentLength() is -1 when the server sends no length, and then no progress
                    // is sent.
                    long contentLength = body.contentLength();
                    int len;
                    while ((len = bis.read(b)) != -1) {
                        bos.write(b, 0, len);
                        tempLength += len;
                        if (contentLength <= 0) {
                            continue;
                        }
                        // For example, with 512 of 2048 bytes written, 512 / 2048 = 0.25, which
                        // times 100 gives 25. The float division keeps the fraction before the
                        // cast truncates it.
                        int currentProgress = (int) ((tempLength * 1f / contentLength) * 100);//当前下载进度
                        Message msg = new Message();
                        msg.what = currentProgress;
                        myHandler.sendMessage(msg);
                        LogUtil.d("PARTY_TBS_", "写入缓存文件" + file.getName() + "jindu: " + currentProgress);
                    }
                } catch (IOException e) {
                    // A partial file must not be taken for a cache hit later.
                    file.delete();
                    // Rethrowing skips the display step below, so a broken download is never
                    // shown.
                    throw e;
                } finally {
                    // The nested finally closes the input stream even when closing the output
                    // stream throws.
                    try {
                        if (bos != null) {
                            bos.close();
                        }
                    } finally {
                        bis.close();
                    }
                }
                LogUtil.d("PARTY_TBS_", "文件下载成功,准备展示文件。");
                final File finalFile = file;
                // View changes must happen on the UI thread, and this callback runs on a worker
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        circleProgressBar.setVisibility(View.GONE);
                        view.displayFile(finalFile);
                    }
                });
            }
        });
    }

    /**
     * 缓存目录
     */
    private File getCacheDir(String url) {

        // The url argument is ignored, so every cached file shares one folder under the external
        // storage root. Names from getFileName keep the files apart.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
    }


    /**
     * 把网址解析成文件名
     */
    private File getCacheFile(String url) {
        File file = new File(getCacheDir(url), getFileName(url));
        LogUtil.d("PARTY_TBS_", "缓存文件 = " + file.toString());
        return file;
    }

    private String getFileName(String url) {

        String name = Md5Tool.hashKey(url) + "." + getFileType(url);
        return name;
    }

    private String getFileType(String paramString) {
        String str = "";
        if (TextUtils.isEmpty(paramString)) {
            LogUtil.d("PARTY_TBS_", "paramString---->null");
            return str;
        }
        LogUtil.d("PARTY_TBS_", "paramString:" + paramString);
        // The last dot anywhere in the string is used. Without one, lastIndexOf gives -1 and the
        // type is empty, which leaves a trailing dot in the file name.
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            LogUtil.d("PARTY_TBS_", "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        LogUtil.d("PARTY_TBS_", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the results lets PermissionsManager call onGranted or onDenied on the action
        // registered in getFilePathAndShowFile.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
