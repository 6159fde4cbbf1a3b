/*
 * Checks the server for a newer app version on a timer and routes the user to the update screen,
 * as a forced or optional update. Each onStartCommand reschedules one TimerScheduler task that
 * first runs after 5 seconds and then every 12 hours. The task runs only while the app's package
 * owns the top task. A check reads the local versionCode, fetches the version JSON, copies its
 * fields into instance fields and ACache, then calls finished(). finished() compares the versions
 * with the user's pass version and the minimum version. Two private helpers fetch guide and boot
 * page data and cache their images when the server version is newer.
 */
package cn.com.brirerel.party.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.arch.bean.BootInfo;
import cn.com.brirerel.party.arch.bean.GuideInfo;
import cn.com.brirerel.party.arch.bean.ParamInfo;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.callback.UpdateCallbackable;
import cn.com.brirerel.party.net.HttpUtil;
import cn.com.brirerel.party.timer.TimerScheduler;
import cn.com.brirerel.party.util.Constants;
import cn.com.brirerel.party.util.FileUtil;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.MD5Util;
import cn.com.brirerel.party.util.ResourceUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;
import cn.com.openlibrary.okhttputils.OkHttpUtils;
import cn.com.openlibrary.okhttputils.callback.FileCallback;
import cn.com.openlibrary.okhttputils.callback.StringCallback;
import cn.com.openlibrary.okhttputils.request.GetRequest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app更新服务
 */

public class AppUpdateService extends Service {
    public static final String TAG = "AppUpdateService";
    private String update_url;
    private File downloadFile;
    //服务器上最新应用版本号
    private int mVersionCode;
    //服务器上最新应用版名称
    private String mVersionName;
    //服务器上最新应用下载地址
    private String apkDownloadUrl;
    //md5验证码
    private String mMd5CheckCode;
    //最低更新版本
    private int mMinVersionCode;
    //版本信息摘要
    private String versionInfo;

    private String apkName;
    /**
     * -1 means no prompt, 0 means a forced update and 1 means an optional update; it is set in
     * finished() before routing.
     */
    private int result;

    /**
     * Refreshed at the start of each check and sent to the update screen as "local_version".
     */
    private int mLocalVersionCode;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The timer keeps firing while the app is in the background, but those runs do
            // nothing.
            if (isAppOnForeground(AppUpdateService.this)) {
                checkVersionUpdate();
            }
        }
    };

    private Runnable emptyRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Removing before adding means repeated starts leave one scheduled task. 1000L * 60 * 60 *
        // 12 = 43,200,000 ms, which is 12 hours; the first run comes after 5000 ms.
        if (TimerScheduler.getInstance().isTimerTaskRunning(runnable)) {
            TimerScheduler.getInstance().removeTimerTask(runnable);
        }
        TimerScheduler.getInstance().addTimerTask(runnable, 5000L, 1000L * 60 * 60 * 12);

        // emptyRunnable is only removed here when the scheduler reports it running; nothing in
        // this class schedules it.
        if (TimerScheduler.getInstance().isTimerTaskRunning(emptyRunnable)) {
            TimerScheduler.getInstance().removeTimerTask(emptyRunnable);
        }

        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {

        // Both tasks are removed so the check stops with the service.
        TimerScheduler.getInstance().removeTimerTask(runnable);
        TimerScheduler.getInstance().removeTimerTask(emptyRunnable);
        super.onDestroy();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only in its started form.
        return null;
    }

    private void checkVersionUpdate() {
        checkUpdate(new UpdateCallbackable() {
            @Override
            public void finished() {
                int passVersion = getPassVersion();

                // If the server version is not above the pass version, the result stays -1.
                // Example: pass version 120 and server version 120 give no prompt.
                result = -1;
                if (mVersionCode <= passVersion) {
                    result = -1;
                } else {

                    // Versions are compared only when the server's apkName equals "hjparty",
                    // ignoring case; otherwise the result stays -1.
                    if (apkName != null && apkName.equalsIgnoreCase("hjparty")) {

                        // Example with minimum 105 and server 110: local 100 gives 0 (forced),
                        // local 107 gives 1 (optional), and local 110 matches neither branch, so
                        // no prompt.
                        if (mLocalVersionCode <= mMinVersionCode) {
                            result = 0;
                        } else if (mLocalVersionCode > mMinVersionCode && mLocalVersionCode < mVersionCode) {
                            result = 1;
                        }
                    }

                }

                if (result == -1)
                    return;

                if (result == 0) {
                    // Both routes pass the same extras; only apk_update_force_flag differs.
                    ARouter.getInstance().build("/ui/app_update")
                            .withString("versionInfo", versionInfo)
                            .withString("updateUrl", apkDownloadUrl)
                            .withString("md5CheckCode", mMd5CheckCode)
                            .withInt("versionCode", mVersionCode)
                            .withInt("minVersionCode", mMinVersionCode)
                            .withInt("local_version", mLocalVersionCode)
                            .withBoolean("apk_update_force_flag", true)
                            .navigation();
                } else if (result == 1) {
                    ARouter.getInstance().build("/ui/app_update")
                            .withString("versionInfo", versionInfo)
                            .withString("updateUrl", apkDownloadUrl)
                            .withString("md5CheckCode", mMd5CheckCode)
                            .withInt("versionCode", mVersionCode)
                            .withInt("minVersionCode", mMinVersionCode)
                            .withInt("local_version", mLocalVersionCode)
                            .withBoolean("apk_update_force_flag", false)
                            .navigation();
                }
            }
        });
    }


    /**
     * 获取过关版本
     */
    private int getPassVersion() {

        // Stored as a string under "user_pass_version". A missing, empty or non-numeric value
        // yields -1, so any server version of 0 or more passes that check.
        String passString = ACache.get(NewPartyApplication.getContext()).getAsString("user_pass_version");

        int version = -1;

        try {

            if (!TextUtils.isEmpty(passString)) {
                version = Integer.parseInt(passString);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * 检查APP是否需要更新
     */
    public void checkUpdate(UpdateCallbackable callbackable) {

        mLocalVersionCode = getLocalVersionCode();
        final String baseSysUrl = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext());
        // The path is appended to the base URL with no separator added.
        final String findUpdateUrl = baseSysUrl + "api/pcversion/findOne";
        getUpdateInfo(findUpdateUrl, callbackable);

    }

    /**
     * 获取服务器上的最新版本信息
     */
    public void getUpdateInfo(String updateUrl, final UpdateCallbackable callback) {

        mLocalVersionCode = getLocalVersionCode();
        // An empty URL returns without calling the callback, so finished() does not run for that
        // check.
        if (TextUtils.isEmpty(updateUrl)) {
            return;
        }
        OkHttpUtils.getInstance();
        ((GetRequest) OkHttpUtils.get(updateUrl).tag(updateUrl)).execute(new StringCallback() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The error goes only to the superclass, and the callback is not invoked, so a
                // failed request shows no prompt.
                super.onError(call, response, e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {

                // code stays -1 if the key is absent, which skips field parsing; finished() still
                // runs with the values from an earlier check, or the defaults 0 and null.
                int code = -1;
                JSONObject jsonObject;
                JSONObject pcVersionEntity;

                try {
                    jsonObject = new JSONObject(s);
                    if (jsonObject.has("code")) {
                        code = jsonObject.getInt("code");
                    }

                    if (code == 0 && jsonObject.has("pcVersionEntity")) {

                        pcVersionEntity = jsonObject.getJSONObject("pcVersionEntity");
                        if (pcVersionEntity != null) {
                            // Each field has its own try, so a missing key only leaves that field
                            // at its previous value and does not stop the others.
                            try {
                                mVersionCode = pcVersionEntity.getInt("versionCode");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                mVersionName = pcVersionEntity.getString("versionName");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                mMinVersionCode = pcVersionEntity.getInt("minVersionCode");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                mMd5CheckCode = pcVersionEntity.getString("md5CheckCode");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            try {
                                apkDownloadUrl = pcVersionEntity.getString("updateUrl");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            try {
                                apkName = pcVersionEntity.getString("apkName");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            try {
                                versionInfo = pcVersionEntity.getString("versionInfo");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            LogUtil.d(TAG, "mVersionCode:" + mVersionCode);
                            LogUtil.d(TAG, "mMinVersionCode:" + mMinVersionCode);
                            LogUtil.d(TAG, apkDownloadUrl);
                            LogUtil.d(TAG, apkName);
                            LogUtil.d(TAG, versionInfo);

                            // Each value is cached as a string under its JSON key, with the
                            // version codes converted through String.valueOf.
                            ACache.get(NewPartyApplication.getContext()).put("versionName", mVersionName);
                            ACache.get(NewPartyApplication.getContext()).put("versionCode", String.valueOf(mVersionCode));
                            ACache.get(NewPartyApplication.getContext()).put("minVersionCode", String.valueOf(mMinVersionCode));
                            ACache.get(NewPartyApplication.getContext()).put("md5CheckCode", mMd5CheckCode);
                            ACache.get(NewPartyApplication.getContext()).put("updateUrl", apkDownloadUrl);
                            ACache.get(NewPartyApplication.getContext()).put("apkName", apkName);
                            ACache.get(NewPartyApplication.getContext()).put("versionInfo", versionInfo);
                        }

                    }


                    // Reached whenever the top-level JSON parses, even when code is not 0; a
                    // JSONException while parsing the outer object skips it.
                    callback.finished();


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void resetCallback() {

            }
        });


    }

    /**
     * 获取当前应用所在版本code
     */
    public int getLocalVersionCode() {
        // Returns the installed versionCode, or 0 if the package lookup or anything else fails.
        PackageManager localPackageManager = null;
        try {
            localPackageManager = getPackageManager();
            try {
                return localPackageManager.getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                localNameNotFoundException.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return 0;
    }


    /**
     * 判断应用是否处于前台
     */
    public static boolean isAppOnForeground(Context context) {
        String packageName = context.getPackageName();

        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);

        // Only the most recent task is requested. An empty list gives false; otherwise the top
        // activity's package is compared with this app's, ignoring case.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        return runningTaskInfos.size() > 0 && !TextUtils.isEmpty(packageName) && packageName.equalsIgnoreCase(runningTaskInfos.get(0).topActivity.getPackageName());
    }


    private void getGuidePage() {

        // The callback receives a GuideInfo; the cast fails if HttpUtil passes another type.
        CommonInterfaceable callback = new CommonInterfaceable() {

            @Override
            public void callbackSuccessed(Object object) {
                GuideInfo info = (GuideInfo) object;

                String tempStartVersionStr = ACache.get(NewPartyApplication.getContext()).getAsString("_guide_version_");

                // A missing or non-numeric cached version counts as 0. Example: cached "3" and
                // server version 4 trigger a refresh.
                int tempStartVersion = 0;
                if (!TextUtils.isEmpty(tempStartVersionStr)) {
                    try {
                        tempStartVersion = Integer.parseInt(tempStartVersionStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                if (info.version > tempStartVersion) {
                    List<ParamInfo> list = info.params;
                    // DiskCacheStrategy.ALL with preload() stores each image in Glide's disk cache
                    // without showing it.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    for (ParamInfo paramInfo : list) {

                        Glide.with(NewPartyApplication.getContext())
                                .load(paramInfo.url)
                                .apply(options)
                                .preload();

                    }

                    // The new version and data are cached after the preloads are only started, not
                    // when they finish.
                    ACache.get(NewPartyApplication.getContext()).put("_guide_version_", "" + info.version);
                    ACache.get(NewPartyApplication.getContext()).put("_guide_data_", info);


                    String versionName = ToolsUtil.getVersionName(NewPartyApplication.getContext());
                    // Removes the "_guide_" key tied to the current versionName, so the guide data
                    // for this version is looked up again.
                    ACache.get(NewPartyApplication.getContext()).remove("_guide_" + versionName);


                }
            }

            @Override
            public void callbackFailed(String error) {

            }

            @Override
            public void reVerified() {

            }
        };
        HttpUtil.getGuideInfo(NewPartyApplication.getContext(), callback);
    }


    private void getBootPage() {
        CommonInterfaceable callback = new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object object) {
                BootInfo info = (BootInfo) object;

                String tempStartVersionStr = ACache.get(NewPartyApplication.getContext()).getAsString("_boot_version_");

                // A missing or non-numeric cached boot version counts as 0, so any positive server
                // version takes the download branch.
                int tempStartVersion = 0;
                if (!TextUtils.isEmpty(tempStartVersionStr)) {
                    try {
                        tempStartVersion = Integer.parseInt(tempStartVersionStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }


                // A newer version downloads every image again; otherwise the else branch fetches
                // only images whose final file is missing.
                if (info.version > tempStartVersion) {
                    //有新版的起始页需要下载
                    List<ParamInfo> list = info.params;


                    //屏幕分辨率
                    int widthPixels;
                    int heightPixels;
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    widthPixels = dm.widthPixels;
                    heightPixels = dm.heightPixels;

                    for (ParamInfo paramInfo : list) {

                        // The final name is the 16-character MD5Util digest of the URL plus the
                        // URL's extension, so the same URL always maps to the same file.
                        String fileExtName = "." + ResourceUtil.getFileExtentionName(paramInfo.url);
                        String fName = MD5Util.md5To16(paramInfo.url) + fileExtName;

                        // The timestamp prefix makes each temporary download name different from
                        // the others and from the final name.
                        String tempFName = System.currentTimeMillis() + "_" + fName;

                        //将图片下载到本地存储
                        GetRequest getRequest = (GetRequest) OkHttpUtils.get(paramInfo.url).tag(paramInfo.url);


                        getRequest.execute(new FileCallback(Constants.GUIDE_LOCAL_DIR, tempFName) {
                            @Override
                            public void onSuccess(File file, Call call, Response response) {

                                // The final name is written only here, after the download
                                // completes; a failed download leaves no final file.
                                FileUtil.copeFile(file, new File(Constants.GUIDE_LOCAL_DIR + fName), null);

                            }

                            @Override
                            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {

                            }

                            @Override
                            public void resetCallback() {

                            }
                        });


                    }


                    // The version is stored without waiting for the downloads, so images that fail
                    // are fetched on a later call by the missing-file check.
                    ACache.get(NewPartyApplication.getContext()).put("_boot_version_", "" + info.version);
                    ACache.get(NewPartyApplication.getContext()).put("_boot_data_", info);

                } else {
                    List<ParamInfo> list = info.params;


                    //屏幕分辨率
                    int widthPixels;
                    int heightPixels;
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    widthPixels = dm.widthPixels;
                    heightPixels = dm.heightPixels;

                    for (ParamInfo paramInfo : list) {

                        String fileExtName = "." + ResourceUtil.getFileExtentionName(paramInfo.url);
                        String fName = MD5Util.md5To16(paramInfo.url) + fileExtName;

                        String tempFName = System.currentTimeMillis() + "_" + fName;

                        // The existence check on the final name is what keeps the same-version
                        // path from downloading images again.
                        File file = new File(Constants.GUIDE_LOCAL_DIR + fName);
                        if (!file.exists()) {

                            //将图片下载到本地存储
                            GetRequest getRequest = (GetRequest) OkHttpUtils.get(paramInfo.url).tag(paramInfo.url);

                            getRequest.execute(new FileCallback(Constants.GUIDE_LOCAL_DIR, tempFName) {
                                @Override
                                public void onSuccess(File file, Call call, Response response) {

                                    FileUtil.copeFile(file, new File(Constants.GUIDE_LOCAL_DIR + fName), null);

                                }

                                @Override
                                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {

                                }

                                @Override
                                public void resetCallback() {

                                }
                            });
                        }

                    }
                }
            }

            @Override
            public void callbackFailed(String error) {

            }

            @Override
            public void reVerified() {

            }
        };
        // The result arrives through the callback, so this method returns before any caching or
        // download happens.
        HttpUtil.getBootInfo(NewPartyApplication.getContext(), callback);
    }
}
