/*
 * Shows a document in a SuperFileView2, opening a local path directly or fetching a remote one
 * into an external-storage cache first. init reads the path, bean and token from the launching
 * Intent and registers a listener on the view; when the view calls it back, getFilePathAndShowFile
 * asks for storage permissions, then picks local display or the cached or downloaded copy.
 * Downloads run on an OkHttp worker thread, which reports percent progress through MyHandler to
 * the progress bar and switches to the UI thread to display the finished file.
 */
package cn.com.brirerel.party.arch.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DocumentBean;
import cn.com.brirerel.party.permission.PermissionActivity;

import com.google.gson.JsonObject;
import com.brirerel.tbs.utils.CircleProgressBar;
import com.brirerel.tbs.utils.LogUtil;
import com.brirerel.tbs.utils.Md5Tool;
import com.brirerel.tbs.utils.SuperFileView2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DocFileDisplayActivity extends PermissionActivity {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    SuperFileView2 mSuperFileView;
    /**
     * Created when the activity is constructed on the main thread, so its messages are handled
     * there and it can touch the progress bar.
     */
    private MyHandler myHandler = new MyHandler(this);
    private  CircleProgressBar circleProgressBar;
    String filePath;

    private DocumentBean docBean;
    public static final String DOCUMENT_RESOURCE="document_resource",DOC_ID="doc_id",TOKEN="token",DOCUMENT_BEAN = "document_bean";
    private String token;

    /**
     * Holds the activity only weakly, so queued progress messages do not keep a destroyed activity
     * alive; messages arriving after collection are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<DocFileDisplayActivity> activity;
        private MyHandler(DocFileDisplayActivity activity){
            this.activity=new WeakReference<DocFileDisplayActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            // The message's what field carries the percent computed in the download loop, not a
            // message type.
            int progress = msg.what;
            DocFileDisplayActivity mActivity = activity.get();
            if(mActivity != null) {
                mActivity.updateProgressBar(progress);
            }
        }
    }
    private void updateProgressBar(int progress) {
        circleProgressBar.setProgress(progress);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display);

        init();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored Intent before init makes init read the new extras rather than those
        // of the first launch.
        setIntent(intent);
        init();
    }
    public void init(){
        circleProgressBar = findViewById(R.id.circleProgressBar);
        mSuperFileView = (SuperFileView2) findViewById(R.id.mSuperFileView);
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2);

            }
        });
        // This local shadows the field; an empty extra leaves the field at its previous value, so
        // a new Intent without a path redisplays the old one.
        String filePath = getIntent().getStringExtra(DOCUMENT_RESOURCE);
        docBean = (DocumentBean) getIntent().getSerializableExtra(DOCUMENT_BEAN);
        token = getIntent().getStringExtra(TOKEN);
        if (!TextUtils.isEmpty(filePath)) {
            LogUtil.e("PARTY_TBS_","文件path:"+filePath);
            setFilePath(filePath);
        }
        mSuperFileView.show();
    }
    private void getFilePathAndShowFile(SuperFileView2 mSuperFileView2) {
        try{
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    if (getFilePath()!=null){
                        if (getFilePath().contains("http")) {
                            downLoadFromNet(getFilePath(),mSuperFileView2);
                        } else {
                            //不包含http头,本地显示就可以。
                            LogUtil.e("PARTY_TBS_","不包含http头,本地显示");
                            mSuperFileView2.displayFile(new File(getFilePath()));
                        }
                    }
                }
            }, null, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }catch (Exception exception){
            exception.printStackTrace();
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
        LogUtil.d("PARTY_TBS_","FileDisplayActivity-->onDestroy");
        if (mSuperFileView != null) {
            // Lets the view release its display when the activity goes away.
            mSuperFileView.onStopDisplay();
        }
    }


    public static void show(Context context, String documentResource, String token,DocumentBean bean) {
        Intent intent = new Intent(context, DocFileDisplayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DocFileDisplayActivity.DOCUMENT_RESOURCE,documentResource);
        intent.putExtra(DocFileDisplayActivity.DOCUMENT_BEAN,bean);
        // Same key as TOKEN, which init reads back.
        intent.putExtra("token",token);
        context.startActivity(intent);
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    private String getFilePath() {
        return filePath;
    }
    /**
     * Reads name and type from docBean, so a remote path needs the DOCUMENT_BEAN extra.
     */
    private void downLoadFromNet(final String url, final SuperFileView2 mSuperFileView2) {

        //1.网络下载、存储路径、
        File cacheFile = getCacheFile(url,docBean.getFile_name(),docBean.getType());
        if (cacheFile.exists()) {
            // An empty cached file is deleted and the document is downloaded again.
            if (cacheFile.length() <=0) {
                LogUtil.d("PARTY_TBS_","删除空文件！！");
                cacheFile.delete();
                downLoadDocFromNet(url,mSuperFileView2);
                return;
            }
            //加载本地缓存
            LogUtil.e("PARTY_TBS_","已有本地缓存,本地显示");
            // A cache hit never starts a download, so the progress bar is hidden at once.
            circleProgressBar.setVisibility(View.GONE);
            mSuperFileView2.displayFile(cacheFile);
        }else {
            //重新下载
            LogUtil.e("PARTY_TBS_","包含http头,需要从网络上下载并显示");
            downLoadDocFromNet(url,mSuperFileView2);
        }
    }
    private void downLoadDocFromNet(final String url, final SuperFileView2 mSuperFileView2) {
        //加载网络文件
        final String jsonBody;
        JsonObject json = new JsonObject();
        JsonObject jsonParam = new JsonObject();
        try {
            if(!TextUtils.isEmpty(token))
                json.addProperty("token",token);
            // The body sent is {"token":…,"params":{"lgcSn":id}}, omitting token when it is empty
            // and lgcSn when the doc id is 0, so the smallest body is {"params":{}}.
            if(docBean.getDoc_id()!=0)
                jsonParam.addProperty("lgcSn", docBean.getDoc_id());
            json.add("params",jsonParam);
        }catch (Exception e){
            e.printStackTrace();
        }
        jsonBody = json.toString();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody body = RequestBody.create(JSON, jsonBody);
        Request request = new Request.Builder() .url(url).post(body) .build();
        Call call = mOkHttpClient.newCall(request);
        // Both callbacks run on an OkHttp background thread, so the UI is only touched through
        // myHandler and runOnUiThread.
        call .enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                LogUtil.d("PARTY_TBS_","文件下载失败");
                // Removes any partial file so a later open does not treat it as a valid cache.
                File cacheFile = getCacheFile(url,docBean.getFile_name(),docBean.getType());
                if (cacheFile.exists()) {
                    LogUtil.d("PARTY_TBS_","删除下载失败文件");

                    cacheFile.delete();
                }
            }            @Override public void onResponse(Call call, Response response) throws IOException {
                LogUtil.d("PARTY_TBS_","下载文件-->onResponse");

                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                BufferedOutputStream fos = null;

                ResponseBody body = response.body();
                // A non-2xx reply is closed and ignored; no file is written, and the progress bar
                // stays visible.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                try {
                is = new BufferedInputStream(body.byteStream());

                //缓存目录
                final File fileDir = getCacheDir(url);
                if (!fileDir.exists()) {
                    // Ensures the parent directory exists before createNewFile, which would
                    // otherwise throw.
                    fileDir.mkdirs();
                    LogUtil.d("PARTY_TBS_","创建缓存目录： " + fileDir.toString());

                }

                final File cacheFile = getCacheFile(url,docBean.getFile_name(),docBean.getType());

                LogUtil.d("PARTY_TBS_","创建缓存文件： " + cacheFile.toString());

                if (!cacheFile.exists()) {
                    cacheFile.createNewFile();
                }
                fos = new BufferedOutputStream(new FileOutputStream(cacheFile));
                long sum = 0;
                // contentLength is -1 when the server sends no length; then the loop writes data
                // but posts no progress.
                long total = body.contentLength();
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    if (total <= 0) {
                        continue;
                    }
                    // Example: 512 of 2048 bytes gives 0.25 * 100 = 25.
                    int progress = (int) (sum * 1.0f / total * 100);
                    //下载中
                    Message msg = new Message();
                    msg.what = progress;
                    myHandler.sendMessage(msg);
                    LogUtil.d("PARTY_TBS_","写入缓存文件"+cacheFile.getName()+"jindu: "+progress);

                }
                LogUtil.d("PARTY_TBS_","文件下载成功,准备展示文件。");

                // The streams are closed before the display is posted.
                is.close();
                fos.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        circleProgressBar.setVisibility(View.GONE);
                        mSuperFileView2.displayFile(cacheFile);
                    }
                });
                } catch (IOException e) {
                    // A failed write removes the incomplete cache file before the error
                    // propagates, so the next attempt downloads afresh.
                    getCacheFile(url,docBean.getFile_name(),docBean.getType()).delete();
                    throw e;
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } finally {
                        // Nested finally ensures the response is closed even if closing the output
                        // stream throws.
                        response.close();
                    }
                }
            }        });
    }


    private File getCacheDir(String url) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/007/");
    }

    private File getCacheFile(String url, String fileName, int type) {
        // The name depends only on the document's file name and type, so equal name and type share
        // one cached copy whatever the URL.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/007/" + getFileName(url,fileName,type));
        LogUtil.d("PARTY_TBS_","缓存文件 = "+file.toString());

        return file;
    }

    private String getFileName(String url, String file_name, int type) {
        // Example: "report.pdf" with type 2 hashes "report.pdf/2" and appends ".pdf"; a name with
        // no extension yields a trailing dot.
        return Md5Tool.hashKey(file_name + File.separator + type) + "."+getFileType(file_name);
    }
    private String getFileType(String fileName)   {
        // A null name also returns "" here, since equals on the literal avoids a null dereference.
        if("".equals(fileName) || null==fileName){
            LogUtil.d("PARTY_TBS_","paramString---->null");

            return "";
        }
        LogUtil.d("PARTY_TBS_","paramString:"+fileName);

        // Uses the last dot, so "a.b.docx" gives "docx" and "file." gives "".
        int i = fileName.lastIndexOf('.');
        if(i <= -1){
            LogUtil.d("PARTY_TBS_","i <= -1");

            return "";
        }
        String params=fileName.substring(i+1);
        LogUtil.d("PARTY_TBS_","paramString.substring(i + 1)------>"+params);

        return params;

    }

}
