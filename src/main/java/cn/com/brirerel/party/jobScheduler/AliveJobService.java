/*
 * Runs as a JobService that checks a server for a newer app build and opens the update screen.
 * onStartJob hands the JobParameters to a handler, which finishes the job at once and schedules a
 * check five seconds later. That check runs only if the app's task is on top. checkUpdate fetches
 * version data into instance fields and into ACache, and its callback compares server, minimum,
 * skipped and local version codes to pick a forced update, a normal one or none. The static
 * mKeepAliveService records which instance is running a job.
 */
package cn.com.brirerel.party.jobScheduler;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.callback.UpdateCallbackable;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;
import cn.com.openlibrary.okhttputils.OkHttpUtils;
import cn.com.openlibrary.okhttputils.callback.StringCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：用于JobSchedule在android5.0以后提供的代替AlarmManager的方法
 */

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AliveJobService extends JobService {
    private final static String TAG = "AliveJobService";
    /**
     * Set in onStartJob and cleared in onStopJob and onDestroy. isJobServiceAlive therefore
     * reports whether a started job's service instance is still live.
     */
    private static volatile Service mKeepAliveService = null;
    // 最大的版本号
    private int mVersionCode;
    // 最大的版本名称
    private String mVersionName;
    // 系统保持正常运行所需的最小版本号
    private int mMinVersionCode;
    // 当前 APP 本地版本号
    private int mLocalVersionCode;
    /**
     * Filled from the server reply and passed to the update screen as updateUrl.
     */
    private String apkDownloadUrl;
    private String mMd5CheckCode;
    // 服务接口地址
    private String update_url;

    //标记Handler此信息
    private final static int MESSAGE_ID_TASK = 0X01;
    /**
     * Must equal hjparty, ignoring case, for any update to be offered.
     */
    private String apkName;
    private String versionInfo;
    /**
     * -1 means no update, 0 forced, 1 normal; it is set in the check callback.
     */
    private int result;
    private File downloadFile;

    //用于发送Job并监听
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The check is posted 5 s later on the same handler, so it runs after jobFinished
            // below has already ended the job. The foreground state is read when the runnable
            // runs, not when it is posted.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAppOnForeground(AliveJobService.this)) {
                        checkVersionUpdate();
                    }
                }
            }, 1000 * 5);
            // false asks the scheduler not to reschedule; msg.obj holds the JobParameters put
            // there by onStartJob. Returning true marks the message as handled.
            jobFinished((JobParameters) msg.obj, false);
            return true;
        }
    });

    public static boolean isJobServiceAlive() {
        return mKeepAliveService != null;
    }


    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtil.e(TAG, "AliveJobService----->JobService服务被启动...");
        mKeepAliveService = this;
        // The params travel in msg.obj so the handler can pass them to jobFinished. Returning true
        // below tells the scheduler the work continues asynchronously until jobFinished is called.
        Message message = Message.obtain(mHandler, MESSAGE_ID_TASK, params);
        mHandler.sendMessage(message);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Drops a task message that has not been handled yet.
        mHandler.removeMessages(MESSAGE_ID_TASK);
        // The static is cleared only if it still points to this instance, so stopping one instance
        // cannot clear another's registration.
        if (mKeepAliveService == this) {
            mKeepAliveService = null;
        }
        LogUtil.e(TAG, "AliveJobService----->JobService服务被关闭");
        // false means the scheduler should not retry this job.
        return false;
    }

    @Override
    public void onDestroy() {
        if (mKeepAliveService == this) {
            mKeepAliveService = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY, a killed process does not make the system recreate the service
        // for this start request.
        LogUtil.e(TAG, "AliveJobService----->JonStartCommand");
        //这里需要返回START_NOT_STICKY
        return START_NOT_STICKY;
    }

    /**
     * 检查是否有新版本
     */
    private void checkVersionUpdate() {
        // Runs after getUpdateInfo has filled the version fields. Example with no skipped version
        // (-1), apkName hjparty, server 8 and minimum 5: local 5 gives 0 (forced), local 6 gives 1
        // (normal), and local 8 leaves -1. A skipped version of 8 or more also leaves -1.
        checkUpdate(new UpdateCallbackable() {
            @Override
            public void finished() {
                int passVersion = getPassVersion();
                // result is an instance field, so it is reset on each callback to keep an earlier
                // outcome from carrying over.
                result = -1;
                if (mVersionCode <= passVersion) {   // 用户以前点击跳过的版本
                    // 无需更新
                    result = -1;
                } else if (apkName != null && apkName.equalsIgnoreCase("hjparty")) {
                    // A local build at or below the minimum is forced to update, however far
                    // behind it is.
                    if (mLocalVersionCode <= mMinVersionCode) {
                        // 强制更新
                        result = 0;
                    } else if (mLocalVersionCode > mMinVersionCode && mLocalVersionCode < mVersionCode) {
                        // 普通更新
                        result = 1;
                    }
                }
                // Both branches open the same update screen with the same extras; only
                // apk_update_force_flag differs.
                if (result == -1) {
                    return;
                } else if (result == 0) {
                    // 强制更新
                    ARouter.getInstance()
                            .build("/ui/app_update")
                            .withString("versionInfo", versionInfo)
                            .withString("updateUrl", apkDownloadUrl)
                            .withString("md5CheckCode", mMd5CheckCode)
                            .withInt("versionCode", mVersionCode)
                            .withInt("minVersionCode", mMinVersionCode)
                            .withInt("local_version", mLocalVersionCode)
                            .withBoolean("apk_update_force_flag", true)
                            .navigation();
                } else if (result == 1) {
                    // 普通更新
                    ARouter.getInstance()
                            .build("/ui/app_update")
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
     * 获取用户选择的跳过的版本号
     */
    private int getPassVersion() {
        // Reads the version the user chose to skip. An absent, empty or non-numeric value yields
        // -1, which is below every positive version code, so no version counts as skipped.
        String pass_version = ACache.get(NewPartyApplication.getContext()).getAsString("user_pass_version");
        int result = -1;
        try {
            if (!TextUtils.isEmpty(pass_version)) {
                result = Integer.parseInt(pass_version);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * The endpoint is the base URL from ToolsUtil with api/pcversion/findOne appended. The
     * callback fires only after a reply whose body parses as JSON.
     */
    public void checkUpdate(UpdateCallbackable updateCallback) {
        mLocalVersionCode = getLocalVersionCode();
        getUpdateInfo(ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext()) + "api/pcversion/findOne", updateCallback);
    }

    /**
     * 获取服务器的信息
     */
    public void getUpdateInfo(String url, final UpdateCallbackable updateCallback) {
        mLocalVersionCode = getLocalVersionCode();

        // An empty URL returns without any request, so the callback is never invoked and no update
        // check follows.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        OkHttpUtils.getInstance().get(url).tag(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response resp) {
                try {
                    final JSONObject json = new JSONObject(response);
                    // A reply without a code key defaults to 1, so only an explicit code 0 lets
                    // pcVersionEntity be read.
                    int code = 1;
                    if (json.has("code")) {
                        code = json.getInt("code");
                    }
                    if (code == 0) {
                        if (json.has("pcVersionEntity")) {
                            JSONObject result = json.getJSONObject("pcVersionEntity");
                            if (result != null) {
                                // Each field is read in its own try, so a key that is absent or of
                                // the wrong type leaves only that field at its previous value
                                // while the rest are still filled. On a new instance that previous
                                // value is 0 or null.
                                try {
                                    mVersionCode = result.getInt("versionCode");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mVersionName = result.getString("versionName");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mMinVersionCode = result.getInt("minVersionCode");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mMd5CheckCode = result.getString("md5CheckCode");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    apkDownloadUrl = result.getString("updateUrl");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    apkName = result.getString("apkName");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    versionInfo = result.getString("versionInfo");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                LogUtil.d(TAG, "mVersionCode:" + mVersionCode);
                                LogUtil.d(TAG, "mMinVersionCode:" + mMinVersionCode);
                                LogUtil.d(TAG, apkDownloadUrl);
                                LogUtil.d(TAG, apkName);
                                LogUtil.d(TAG, versionInfo);
                                // The same values are also copied into ACache as strings under
                                // their JSON names, with the two codes converted by
                                // String.valueOf.
                                ACache.get(NewPartyApplication.getContext()).put("versionName", mVersionName);
                                ACache.get(NewPartyApplication.getContext()).put("versionCode", String.valueOf(mVersionCode));
                                ACache.get(NewPartyApplication.getContext()).put("minVersionCode", String.valueOf(mMinVersionCode));
                                ACache.get(NewPartyApplication.getContext()).put("md5CheckCode", mMd5CheckCode);
                                ACache.get(NewPartyApplication.getContext()).put("updateUrl", apkDownloadUrl);
                                ACache.get(NewPartyApplication.getContext()).put("apkName", apkName);
                                ACache.get(NewPartyApplication.getContext()).put("versionInfo", versionInfo);
                            }
                        }
                    }
                    // Called for every parsed reply, even when code is not 0, in which case the
                    // fields keep their earlier values. On a fresh instance mVersionCode is 0 and
                    // apkName is null, so the decision ends at -1.
                    updateCallback.finished();
                } catch (JSONException e) {
                    // A body that is not valid JSON skips the callback entirely.
                    e.printStackTrace();
                }
            }

            @Override
            public void resetCallback() {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network errors go only to the base callback, and finished is not called.
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 返回当前程序版本代码
     */
    public int getLocalVersionCode() {
        // Returns 0 if the package lookup fails.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo;
            try {
                // Flag 0 requests no extra package data; versionCode is the manifest's integer
                // build number.
                packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static boolean isAppOnForeground(Context context) {
        // Checks whether the top task belongs to this application
        String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is fetched. The app counts as foreground when that task's top activity
        // has this package name, compared ignoring case, and an empty list gives false.
        List<ActivityManager.RunningTaskInfo> appProcesses = activityManager
                .getRunningTasks(1);
        if (appProcesses.size() > 0 && !TextUtils.isEmpty(packageName) && packageName
                .equalsIgnoreCase(appProcesses.get(0).topActivity.getPackageName())) {
            return true;
        }
        return false;
    }
}
