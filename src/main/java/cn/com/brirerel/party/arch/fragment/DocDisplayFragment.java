/*
 * Shows one document inside a fragment. The DocInfo passed through newInstance supplies a name and
 * a current-version URL, and the SuperFileView2 asks for the path through its listener; that leads
 * to a storage permission request and then to either a local display or a download. Downloads go
 * through OkHttp into a folder on external storage named after the document, or after a hash of
 * the URL, report a percentage through MyHandler to the circular progress bar, and end with
 * displayFile on the UI thread. A static list in NewPartyApplication holds the live viewers:
 * attaching stops and clears every entry, and destroying removes this fragment's own viewer.
 */
package cn.com.brirerel.party.arch.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.DocInfo;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.callback.ActivityCallback;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.brirerel.tbs.TLog;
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
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The InfoEntity type argument is only used by refreshData, which does nothing here.
 */
public class DocDisplayFragment extends LazyFragment<InfoEntity> {

    private String TAG = "FileDisplayFragment";

    private TextView tv_empty;
    private CircleProgressBar circleProgressBar;
    private DocInfo docInfo;
    /**
     * Taken from the DocInfo name in onCreate and tried first as the cache file name; it stays
     * null when no DocInfo was passed.
     */
    private String fileName;


    /**
     * Set in onAttach and cleared in onDetach. The download callback reads it once into a local,
     * so a detach during the download skips the display step.
     */
    private Activity activity;
    /**
     * Created in onCreate and bound to the main looper, so both progress messages and posted
     * runnables run on the UI thread.
     */
    private MyHandler myHandler;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity makes this cast throw ClassCastException.
        activity = (Activity) context;
        // Stops every viewer still registered by an earlier fragment, then empties the shared
        // list, so the list only holds views added after this attach.
        for (int i = 0; i < NewPartyApplication.tbs_list.size(); i++) {
            SuperFileView2 view = NewPartyApplication.tbs_list.get(i);
            if (view != null)
                view.onStopDisplay();
        }
        NewPartyApplication.tbs_list.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            docInfo = (DocInfo) getArguments().getSerializable("_doc_info");
        }
        // Must run after onAttach, because the handler's constructor takes its looper from
        // activity, which is null before attach.
        myHandler = new MyHandler(this);
        if (docInfo != null)
            fileName = docInfo.getName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TLog.d("FileDisplayActivity-->onDestroy");
        // The contains check skips the stop when a later fragment's onAttach has already stopped
        // this viewer and cleared the list.
        if (mSuperFileView != null && NewPartyApplication.tbs_list.contains(mSuperFileView)) {
            mSuperFileView.onStopDisplay();
            NewPartyApplication.tbs_list.remove(mSuperFileView);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Runs on the main thread; it is called only from MyHandler.handleMessage, with a value from
     * the download loop.
     */
    private void updateProgressBar(int progress) {
        circleProgressBar.setProgress(progress);
    }

    public static DocDisplayFragment newInstance(DocInfo docInfo) {
        DocDisplayFragment fragment = new DocDisplayFragment();
        Bundle bundle = new Bundle();
        if (docInfo != null) {
            // The key must match the one read in onCreate. A null DocInfo leaves the bundle empty,
            // so the fragment shows the empty text instead of a document.
            bundle.putSerializable("_doc_info", docInfo);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_doc_display, container, false);
        tv_empty = (TextView) v.findViewById(R.id.tv_empty);
        circleProgressBar = (CircleProgressBar) v.findViewById(R.id.circleProgressBar);
        mSuperFileView = (SuperFileView2) v.findViewById(R.id.mSuperFileView);
        // Registers the viewer so that the next fragment's onAttach can stop it and this
        // fragment's onDestroy can remove it.
        NewPartyApplication.tbs_list.add(mSuperFileView);
        // The viewer calls back here when it needs a path, and that callback is where the
        // permission request and the loading begin.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2);
            }
        });

        // getCurrent_version() is dereferenced directly, so a DocInfo reaching this point needs a
        // current version.
        if (docInfo != null && !TextUtils.isEmpty(docInfo.getCurrent_version().getUrl())) {
            circleProgressBar.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
            TLog.d(TAG, "文件path:" + docInfo.getCurrent_version().getUrl());
            // Only stores the URL. The download or local display starts later, from the viewer's
            // path callback.
            setFilePath(docInfo.getCurrent_version().getUrl());
        } else {//没有路径
            circleProgressBar.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
        // Called in both branches, so the viewer is shown even when the empty text is visible.
        mSuperFileView.show();

        initToolbar(v);
        return v;
    }

    ImageView ivToolbarLeft;
    TextView tvToolbarLeft;
    LinearLayout llToolbarLeft;
    TextView tvToolbarTitle;

    private void initToolbar(View v) {
        ivToolbarLeft = (ImageView) v.findViewById(R.id.iv_toolbar_left);
        tvToolbarLeft = (TextView) v.findViewById(R.id.tv_toolbar_left);
        llToolbarLeft = (LinearLayout) v.findViewById(R.id.ll_toolbar_left);
        tvToolbarTitle = (TextView) v.findViewById(R.id.tv_toolbar_title);

        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole hosting activity, not just this fragment.
                activity.finish();
            }
        });

        tvToolbarTitle.setText("文件预览");
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }


    /**
     * Holds either a remote URL or a local path; the presence of "http" decides which in
     * getFilePathAndShowFile.
     */
    String filePath;

    SuperFileView2 mSuperFileView;

    private void getFilePathAndShowFile(final SuperFileView2 mSuperFileView2) {
        try {
            // Both storage permissions are needed because the download writes into the external
            // storage folder from getCacheDir and local paths are read from storage.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            // A null path means initViews found no URL, and the empty text is
                            // already showing.
                            if (getFilePath() == null)
                                return;
                            if (getFilePath().contains("http")) {
                                LogUtil.e("PARTY_TBS_", "包含http头,需要从网络上下载并显示");
                                downLoadFromNet(getFilePath(), mSuperFileView2);
                            } else {
                                LogUtil.e("PARTY_TBS_", "不包含http头,本地显示");
                                mSuperFileView2.displayFile(new File(getFilePath()));
                            }
                        }

                        @Override
                        public void onDenied(String permission) {
                        }
                    });
        } catch (Exception e) {
            // Exceptions from the permission request are only printed, so nothing is displayed in
            // that case either.
            e.printStackTrace();
        }
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private String getFilePath() {
        return filePath;
    }


    private File getCacheDir() {
        // The same folder path is built in getCacheFile, so the cache file and the directory
        // created in onResponse match.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cn.com.brirerel.party/");
    }

    private File getCacheFile(String url, String filename) {
        // The document name is tried first, so a name like "report.pdf" gives
        // ".../cn.com.brirerel.party/report.pdf".
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cn.com.brirerel.party/" + filename);
        File cacheDir = getCacheDir();
        if (!isInsideDir(cacheDir, file)) {
            // A name that resolves outside the folder, such as "../x/report.docx", is replaced by
            // the hash key of the URL plus the extension of the name's last segment, giving
            // "<hash>.docx".
            String name = Md5Tool.hashKey(url) + "." + getFileType(new File(String.valueOf(filename)).getName());
            file = new File(cacheDir, name);
        }
        LogUtil.d("PARTY_TBS_", "缓存文件 = " + file.toString());
        return file;
    }

    private boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator keeps a sibling such as "cn.com.brirerel.party2/x" from
            // matching the prefix. It also means the directory itself does not count as inside, so
            // an empty file name falls back to the hashed name.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private String getFileName(String url) {
        return Md5Tool.hashKey(url) + "." + getFileType(url);
    }

    private String getFileType(String paramString) {
        String suffix = "";
        if (TextUtils.isEmpty(paramString)) {
            LogUtil.d("PARTY_TBS_", "paramString---->null");
            return suffix;
        }
        LogUtil.d("PARTY_TBS_", "paramString:" + paramString);
        // Only the last dot counts: "report.v2.docx" yields "docx", "a." yields an empty suffix,
        // and "x.pdf?v=2" yields "pdf?v=2".
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            LogUtil.d("PARTY_TBS_", "i <= -1");
            return suffix;
        }
        suffix = paramString.substring(i + 1);
        LogUtil.d("PARTY_TBS_", "paramString.substring(i + 1)------>" + suffix);
        return suffix;
    }

    /**
     * 从网络上下载文件
     */
    private void downLoadFromNet(final String url, final SuperFileView2 mSuperFileView2) {
//        加载网络数据 第一步：下载
        File cacheFile = getCacheFile(url, fileName);
        // A cached file is shown without any network request. A zero-length one is deleted and
        // downloaded again.
        if (cacheFile.exists()) {
            if (cacheFile.length() <= 0) {//空文件无法显示,删除
                LogUtil.d("PARTY_TBS_", "删除空文件！！");
                cacheFile.delete();
            } else {
                // The bar has to be hidden here because initViews made it visible for every
                // non-empty URL.
                circleProgressBar.setVisibility(View.GONE);
                mSuperFileView2.displayFile(cacheFile);
                return;
            }
        }
        // enqueue runs both callbacks on an OkHttp worker thread, which is why every view change
        // below goes through myHandler or runOnUiThread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url)
                .method("GET", null)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
                         @Override
                         public void onFailure(Call call, IOException e) {
                             LogUtil.d("PARTY_TBS_", "文件下载失败");
                             // Recomputing gives the same path as the earlier lookup, because url
                             // and fileName do not change during the call. The delete covers both
                             // a failed request and a write cut off midway.
                             File file = getCacheFile(url, fileName);
                             if (file.exists()) {
                                 LogUtil.d("PARTY_TBS_", "删除下载失败文件");
                                 file.delete();
                             }
                             // myHandler uses the main looper, so this runnable changes the views
                             // on the UI thread.
                             myHandler.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     circleProgressBar.setVisibility(View.GONE);
                                     tv_empty.setVisibility(View.VISIBLE);
                                 }
                             });
                         }

                         @Override
                         public void onResponse(Call call, Response response) throws IOException {
                             LogUtil.d("PARTY_TBS_", "下载文件-->onResponse");
                             // A non-success reply releases the connection and then takes the
                             // failure path, so an error page is never written to the cache file.
                             if (!response.isSuccessful()) {
                                 response.close();
                                 onFailure(call, new IOException("HTTP " + response.code()));
                                 return;
                             }
                             ResponseBody body = response.body();
                             File cacheDir = getCacheDir();
                             // The folder may not exist on the first download; mkdirs also creates
                             // any missing parents.
                             if (!cacheDir.exists()) {
                                 cacheDir.mkdirs();
                                 LogUtil.d("PARTY_TBS_", "创建缓存目录： " + cacheDir.toString());
                             }
                             final File cacheFile = getCacheFile(url, fileName);
                             LogUtil.d("PARTY_TBS_", "创建缓存文件： " + cacheFile.toString());
                             // FileOutputStream below would create the file anyway. This call only
                             // makes it exist before writing starts.
                             if (!cacheFile.exists()) {
                                 cacheFile.createNewFile();
                             }

//                写到sd卡中
                             BufferedInputStream bis = new BufferedInputStream(body.byteStream());
                             BufferedOutputStream bos = null;
                             boolean complete = false;
                             try {
                                 bos = new BufferedOutputStream(
                                         new FileOutputStream(cacheFile));
                                 // One progress message is sent per 1 KB chunk read when the length is known.
                                 byte[] buffer = new byte[1024];
                                 long totalReadLength = 0;
                                 // contentLength is -1 when the server sends no length; the check
                                 // below then skips every progress message, and the bar stays
                                 // where it was.
                                 long fileLength = body.contentLength();
                                 int readLength = 0;
                                 while ((readLength = bis.read(buffer)) != -1) {
                                     bos.write(buffer, 0, readLength);
                                     totalReadLength += readLength;
//                回调进度
                                     if (fileLength > 0) {
                                         // Worked example: 262144 bytes read of a 1048576-byte
                                         // body gives 262144 / 1048576 * 100 = 25. The float math
                                         // keeps a partial download from giving 0 through integer
                                         // division.
                                         int progress = (int) ((totalReadLength * 1.0f) / (fileLength * 1.0f) * 100);
                                         Message message = new Message();
                                         // The percentage travels in what, and MyHandler passes it
                                         // to updateProgressBar.
                                         message.what = progress;
                                         myHandler.sendMessage(message);
                                         LogUtil.d("PARTY_TBS_", "写入缓存文件" + cacheFile.getName() + "jindu: " + progress);
                                     }
                                 }
                                 bos.flush();
                                 // Set only after the final flush. The finally block deletes the
                                 // file unless this flag is true, so a half-written file is not
                                 // later shown from the cache check.
                                 complete = true;
                             } catch (IOException e) {
                                 // OkHttp does not call onFailure for an exception thrown here,
                                 // so a download cut off midway ends like a failed one.
                                 onFailure(call, e);
                                 return;
                             } finally {
                                 try {
                                     // Close errors are swallowed so that the completeness check
                                     // and delete further down still run.
                                     bis.close();
                                 } catch (IOException ignored) {
                                 }
                                 if (bos != null) {
                                     try {
                                         bos.close();
                                     } catch (IOException ignored) {
                                     }
                                 }
                                 if (!complete) {
                                     cacheFile.delete();
                                 }
                             }

                             LogUtil.d("PARTY_TBS_", "文件下载成功,准备展示文件。");
                             // Read into a local once, so the null check and the runOnUiThread
                             // call use the same reference even if onDetach clears the field in
                             // between.
                             Activity currentActivity = activity;
                             if (currentActivity == null) {
                                 return;
                             }
                             currentActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            circleProgressBar.setVisibility(View.GONE);
                                            mSuperFileView2.displayFile(cacheFile);
                                        }
                                    }
                             );
                         }
                     }
        );
    }

    /**
     * Static, with only a weak reference, so queued progress messages do not keep a destroyed
     * fragment alive.
     */
    private static class MyHandler extends Handler {
        WeakReference<DocDisplayFragment> mWeakFragment;

        public MyHandler(DocDisplayFragment fragment) {
            // Requires activity to be set already, which is why onCreate builds the handler only
            // after onAttach.
            super(fragment.activity.getMainLooper());
            mWeakFragment = new WeakReference<DocDisplayFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what carries the percentage computed in the download loop, normally from 0 to 100.
            int progress = msg.what;
            DocDisplayFragment fragment = mWeakFragment.get();
            // Once the fragment has been collected, late progress messages are dropped.
            if (fragment != null) {
                fragment.updateProgressBar(progress);
            }
        }
    }

    /**
     * The LazyFragment hooks are left empty. The document comes from the arguments read in
     * onCreate and from the views set up in initViews.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void refreshData(InfoEntity model) {

    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }
}
