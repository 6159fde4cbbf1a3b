/*
 * Acts as the app's Application. It sets up routing and leak watching in every process, then, only
 * in the main process, sets up the greenDAO database, caches, the X5 web core, HTTP, file
 * downloads, update scheduling, gallery paths, push and link SDKs. onCreate runs these steps in a
 * fixed order because later steps read static state that earlier ones fill: appcontext, daoSession
 * and the banner list. Dictionary, config and global-count loads run on a shared five-thread pool
 * and write their results into greenDAO or ACache. Static getters hand the context, session, video
 * proxy and pool to the rest of the program, and onTerminate stops the services and schedulers.
 */
package cn.com.brirerel.party;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import cn.com.brirerel.party.arch.bean.BannerModel;
import cn.com.brirerel.party.arch.bean.GlobalBean;
import cn.com.brirerel.party.arch.bean.GlobalEvent;
import cn.com.brirerel.party.arch.bean.QToken;
import cn.com.brirerel.party.arch.utils.DebugTools;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.service.DownloadService;
import cn.com.brirerel.party.greendao.DaoMaster;
import cn.com.brirerel.party.greendao.DaoSession;
import cn.com.brirerel.party.jobScheduler.JobSchedulerManager;
import cn.com.brirerel.party.net.HttpUtil;
import cn.com.brirerel.party.service.AppUpdateService;
import cn.com.brirerel.party.service.NotificationService;
import cn.com.brirerel.party.timer.TimerScheduler;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;
import cn.com.openlibrary.okhttputils.OkHttpUtils;
import cn.com.openlibrary.picker.ucrop.util.Utils;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.utils.ModelUtils;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.blankj.utilcode.util.AppUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;
import com.brirerel.tbs.utils.SuperFileView2;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.mob.MobSDK;
import com.mob.moblink.MobLink;
import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.smtt.sdk.QbSdk;
import com.xuexiang.xutil.XUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class NewPartyApplication extends MultiDexApplication {
    static final String TAG = "多进程问题测试";
    /**
     * Set in onCreate in every process, before the main-process check, and read through
     * getRefWatcher.
     */
    private RefWatcher mRefWatcher = null;
    private JobManager jobManager;

    /**
     * Returns null unless configureJobManager has run, since nothing else assigns jobManager.
     */
    public JobManager getJobManager() {
        return jobManager;
    }
    /**
     * Assigned in onCreate only after the main-process check, so it stays null in any other
     * process of this app.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appcontext;

    public static ArrayList<SuperFileView2> tbs_list = new ArrayList<>();

    /**
     * 获取内存泄漏监测对象
     */

    public static RefWatcher getRefWatcher(Context context) {
        // The cast requires the application context to be this class; the result is whatever
        // installLeakCanary returned, or null if onCreate has not reached that step.
        NewPartyApplication application = (NewPartyApplication) context.getApplicationContext();
        return application.mRefWatcher;
    }


    protected RefWatcher installLeakCanary() {
        // Returns the no-op watcher, so leak watching stays off unless a subclass overrides this
        // method.
        return RefWatcher.DISABLED;
    }

    /**
     * Set first thing in onCreate in every process, unlike appcontext.
     */
    private static Application instance;
    private static ExecutorService fixedThreadPool;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate so classes outside the main dex can be
        // loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ARouter.init below is passed this field, so it must be set before that call.
        instance = this;
        // 这两行必须写在init之前，否则这些配置在init过程中将无效
        DebugTools.start("call ARouter debug : ");
        LogUtil.e("PARTY_timeline_", "ARouter.init。");
        if (AppUtils.isAppDebug()) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }
        DebugTools.end("end ARouter debug : ");
        DebugTools.start("call ARouter.init : ");
        ARouter.init(instance); // 尽可能早，推荐在Application中初始化
        DebugTools.end("end ARouter.init : ");

        DebugTools.start("call installLeakCanary : ");
        mRefWatcher = installLeakCanary();//内存泄漏地址
        DebugTools.end("end installLeakCanary : ");
        // 只在主进程中继续初始化
        DebugTools.start("call getAppName : ");
        // Everything above runs in every process that hosts this app; getAppName gives the package
        // name itself for the main process and null for a process whose name carries a suffix
        // after a colon.
        String appName = getAppName(android.os.Process.myPid());
        DebugTools.end("end getAppName : ");
        // Any other name, including null, ends onCreate here, so side processes skip the database,
        // network and SDK setup below.
        if (!TextUtils.equals(appName, getPackageName())) {
            return;
        }

        DebugTools.start("call getApplicationContext : ");
        LogUtil.e("PARTY_timeline_", "初始化上下文。");
        // Must come before loadData and the job scheduler call, which read it through getContext.
        appcontext = getApplicationContext();
        DebugTools.end("end getApplicationContext : ");

        DebugTools.start("call initGreenDAO : ");
        LogUtil.e("PARTY_timeline_", "initGreenDAO。");
        // Must precede initData, which queries the BannerModel table through getDaoSession.
        initGreenDAO(this);
        DebugTools.end("end initGreenDAO : ");
        DebugTools.start("call XUtil.init : ");

        LogUtil.e("PARTY_timeline_", "XUtil.init。");
        XUtil.init(this);
        DebugTools.end("end XUtil.init : ");

        DebugTools.start("call ACache.init : ");
        LogUtil.e("PARTY_timeline_", "ACache.init。");
        LogUtil.e(TAG, "初始化缓存类。");
        // Records a marker entry in the disk cache once the main process reaches this point.
        ACache.get(appcontext).put("app_initialize", "true");
        DebugTools.end("end ACache.init : ");

        DebugTools.start("call  tbs.init.init : ");
        LogUtil.e("PARTY_timeline_", "tbs");
        tbs();
        DebugTools.end("end tbs.init : ");

        DebugTools.start("call  OkHttpUtils.init.init : ");
        LogUtil.e(TAG, "初始化网络请求库。");
        LogUtil.e("PARTY_timeline_", "OkHttpUtils.init");
        OkHttpUtils.init(this);//初始化网络访问框架
        DebugTools.end("end OkHttpUtils.init : ");
        initFileDownloader();

        LogUtil.e(TAG, "初始化启动更新线程。");
        LogUtil.e("PARTY_timeline_", "init AppUpdateService");
        DebugTools.start("call  AppUpdateService.init.init : ");
        // Below API level 26 the update service is started directly; from 26 on, a job scheduler
        // is used instead, because Android then restricts starting background services.
        if (Build.VERSION.SDK_INT < 26) {
            Intent updateIntent = new Intent(this, AppUpdateService.class);
            startService(updateIntent);
        } else {
            JobSchedulerManager.getJobSchedulerInstance(getContext()).startJobScheduler();
        }
        DebugTools.end("end AppUpdateService.init : ");

        DebugTools.start("call  initGallery.init.init : ");
        LogUtil.e("PARTY_timeline_", "initGallery");
        initGallery();
        DebugTools.end("end initGallery.init : ");

        DebugTools.start("call  initData.init.init : ");
        LogUtil.e("PARTY_timeline_", "initData");

        // Reads the banner rows synchronously on the calling thread and fills the static banner
        // list.
        initData();
        DebugTools.end("end initData.init : ");

        DebugTools.start("call  loadData.init.init : ");
        // Returns at once; the three network loads run on a pool thread.
        loadData();
        DebugTools.end("end loadData.init : ");

        DebugTools.start("call  MobSDK.init.init : ");
        MobSDK.init(this);

        DebugTools.end("end MobSDK.init : ");

        // 服务初始化启动
        Intent intent = new Intent(this, NotificationService.class);
        // Unlike the update service, this service is started the same way on every API level.
        startService(intent);

        LogUtil.e(TAG, "初始化推送。");
        // 极光推送
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush
        int limitNum = 50;
        // Limits JPush to keeping the latest 50 notifications.
        JPushInterface.setLatestNotificationNumber(this, limitNum);


        // The listener's callbacks below open no Activity and do nothing else.
        MobLink.setRestoreSceneListener(new SceneListener());
    }

    private void loadData() {
        // Runs the three loads in order on one pool thread, so startup does not wait for them.
        getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                loadDictionary();
                loadConfig();
                NewPartyApplication.loadGlobalParams();//加载todo
            }
        });
    }

    /**
     * 加载未读todo信息
     */
    public static void loadGlobalParams() {
        // Without a stored token nothing is requested, and the cached global values stay as they
        // were.
        String token = ToolsUtil.readToken();
        if (!TextUtils.isEmpty(token)) {
            HttpUtil.getGlobalParams(
                    new QToken.Builder()
                            .withToken(token)
                            .build(), new CommonInterfaceable() {
                        @Override
                        public void callbackSuccessed(Object object) {
                            // The cast assumes HttpUtil hands a GlobalBean to this callback.
                            GlobalBean o = (GlobalBean) object;
                            // Caches the bean under the key GLOGALBEAN, then posts UNREAD_TODO so
                            // EventBus subscribers can reread it from ACache.
                            ACache.get(getContext()).put("GLOGALBEAN", o);
                            EventBus.getDefault().post(new GlobalEvent("UNREAD_TODO"));
                        }

                        // Failure and re-verification are ignored, leaving any earlier cached bean
                        // in place.
                        @Override
                        public void callbackFailed(String msg) {

                        }

                        @Override
                        public void reVerified() {

                        }
                    });
        }


    }

    @Nullable
    public static void loadConfig() {
        // Like loadGlobalParams, skips the request when no token is stored.
        String token = ToolsUtil.readToken();
        if (!TextUtils.isEmpty(token)) {
            HttpUtil.getConfig(
                    new QToken.Builder()
                            .withToken(token)
                            .build(), new CommonInterfaceable() {
                        @Override
                        public void callbackSuccessed(Object object) {
                            List sysConfigs = (List) object;
                            // Only a non-empty list reaches storePrefixConfigBeans, so an empty or
                            // null reply stores nothing.
                            if (sysConfigs != null && sysConfigs.size() > 0) {
                                GreenDaoTools.storePrefixConfigBeans(sysConfigs);
                                GreenDaoTools.test_print();
                            }
                        }

                        @Override
                        public void callbackFailed(String msg) {

                        }

                        @Override
                        public void reVerified() {

                        }
                    });
        }

    }

    /**
     * Needs no token, unlike the other two loads, so it requests whether or not a token is stored.
     */
    public static void loadDictionary() {
        HttpUtil.getCommonDicts(new CommonInterfaceable() {/*加载公共字典*/
            @Override
            public void callbackSuccessed(Object object) {
                List sysConfigs = (List) object;
                // Unlike loadConfig, the list is passed on without a null or empty check.
                GreenDaoTools.storeDictBeans(sysConfigs);
                GreenDaoTools.test_print();
            }

            @Override
            public void callbackFailed(String msg) {
                // The only loader of the three that logs its failure message.
                LogUtil.e("PARTY_" + "系统字典__", msg);
            }

            @Override
            public void reVerified() {

            }
        });
    }

    private void initData() {
        // Loads every BannerModel row; requires initGreenDAO to have set daoSession first.
        QueryBuilder<BannerModel> builder = getDaoSession().getBannerModelDao().queryBuilder();
        List<BannerModel> list = builder.list();
        setDatas(list);
    }

    /**
     * Shared banner list; setDatas replaces its contents and getBannerModels may append fallback
     * entries to it.
     */
    private static List<BannerModel> mDatas = new ArrayList<>();

    public static void setDatas(List<BannerModel> datas) {
        // Clears before adding, so the list holds only the given banners; the list object stays
        // the same, so callers already holding it see the change.
        mDatas.clear();
        mDatas.addAll(datas);
    }


    public static List<BannerModel> getBannerModels() {
        // When empty, two fixed banners are appended to the shared list itself, so later calls
        // find size 2 and add nothing until setDatas replaces them.
        if (mDatas.size() <= 0) {
            mDatas.add(new BannerModel("http://banner.example/images/lunbo1.png","",""));
            mDatas.add(new BannerModel("http://banner.example/images/lunbo2.png","",""));

            }
        return mDatas;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        NewPartyApplication app = (NewPartyApplication) context.getApplicationContext();
        // Creates the proxy on the first call and reuses it afterwards; the cast needs the
        // application context to be this class.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer proxy;

    private HttpProxyCacheServer newProxy() {
        // The limits are 1024 * 1024 * 1024 = 1,073,741,824 bytes and 20 files, kept in a video
        // cache directory of their own.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .maxCacheFilesCount(20)
                //独立缓存目录
                .cacheDirectory(Utils.getVideoCacheDir(this))
                .build();
    }

    /**
     * Names a cached file after the URL's videoId query parameter, so a URL ending in ?videoId=42
     * gives 42.mp4; without that parameter, string concatenation yields null.mp4.
     */
    public class MyFileNameGenerator implements FileNameGenerator {
        @Override
        public String generate(String url) {

            Uri uri = Uri.parse(url);
            return uri.getQueryParameter("videoId") + ".mp4";

        }
    }

    /**
     * 获取程序Application
     *
     * @return application instance
     */
    public static Application getInstance() {
        // Set at the start of onCreate in every process, so it is available earlier and in more
        // processes than getContext.
        return instance;
    }

    //tbs
    private void tbs() {
        // The settings map is applied before initX5Environment is called, so loading the core
        // starts with these settings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", false);
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                //x5內核初始化完成回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
        // Keeps the X5 core from being downloaded over a connection other than Wi-Fi.
        QbSdk.setDownloadWithoutWifi(false);
    }


    public static ExecutorService getFixedThreadPool() {
        // The pool is created with five threads on the first call and reused afterwards; loadData
        // is one caller.
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newFixedThreadPool(5);
        }
        return fixedThreadPool;
    }

    private void initGallery() {
        ModelUtils.setDebugModel(true);
        // Gallery images are saved under party and cropped images under party/crop.
        RxGalleryFinalApi.setImgSaveRxSDCard("party");
        RxGalleryFinalApi.setImgSaveRxCropSDCard("party/crop");
    }

    private void initFileDownloader() {

        // open the log of FileDownloader.
        FileDownloadLog.NEED_LOG = true;

        /**
         * just for cache Application's Context.
         */
        FileDownloader.setup(this);


        // Downloads started without an explicit path are saved under this directory.
        final String downloadFilePath = genDownloadPath();
        FileDownloadUtils.setDefaultSaveRootPath(downloadFilePath);
    }

    private String genDownloadPath() {
        // make sure the directory is exists, and the file path if you want to download is valid.
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/cn.com.brirerel.party/download/");
        // The result of mkdirs and any exception are ignored, so the path is returned either way;
        // getPath drops the trailing slash.
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
        }

        return dir.getPath();
    }

    private void initGreenDAO(Context appContext) {
        // Opening a writable database here is when the helper creates the tables or runs
        // UpdateableOpenHelper.onUpgrade for an older stored schema.
        UpdateableOpenHelper openHelper = new UpdateableOpenHelper(appContext, DBNAME, null);
        Database db = openHelper.getWritableDb();

        DaoMaster mDaoMaster = new DaoMaster(db);
        // Kept statically and read by getDaoSession; it stays null in processes that return before
        // this step.
        daoSession = mDaoMaster.newSession();
    }

    private static DaoSession daoSession = null;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    private static final String DBNAME = "greendao_party";

    @Override
    public void onTerminate() {
        // All stops share one try block, so an exception skips the remaining stops, but
        // super.onTerminate still runs. Android calls onTerminate only in emulated process
        // environments, never on production devices.
        try {
            TimerScheduler.getInstance().stopTimer();
            // Mirrors onCreate: stops the service below API 26 and the job scheduler otherwise.
            if (Build.VERSION.SDK_INT < 26) {
                Intent intent_update = new Intent(this, AppUpdateService.class);
                stopService(intent_update);
            } else {
                JobSchedulerManager.getJobSchedulerInstance(getContext()).stopJobScheduler();
            }
            Intent intent_download = new Intent(this, DownloadService.class);
            stopService(intent_download);
            Intent intent = new Intent(this, NotificationService.class);
            stopService(intent);

            // Unbinds FileDownloader from its download service.
            FileDownloader.getImpl().unBindService();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onTerminate();

    }


    public static Context getContext() {
        // Null in non-main processes and until onCreate passes the process check.
        return appcontext;
    }

    /**
     * Returns the process name, not an app label, for the given pid, or null if no running process
     * matches; an exception inside the loop is swallowed and the search moves on to the next
     * process.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    // getApplicationInfo takes a package name, so a process name with a suffix
                    // such as :push throws here, and that process is skipped.
                    CharSequence c = pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                    LogUtil.e("PARTY_","app name : " + c.toString());
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    private void configureJobManager() {

        // Debug and error messages are formatted with String.format and logged under JOBS;
        // isDebugEnabled returns true and verbose messages are dropped.
        Configuration configuration = new Configuration.Builder(this)
                .customLogger(new CustomLogger() {
                    private static final String TAG = "JOBS";

                    @Override
                    public boolean isDebugEnabled() {
                        return true;
                    }

                    @Override
                    public void d(String text, Object... args) {
                        Log.d(TAG, String.format(text, args));
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Log.e(TAG, String.format(text, args), t);
                    }

                    @Override
                    public void e(String text, Object... args) {
                        Log.e(TAG, String.format(text, args));
                    }

                    @Override
                    public void v(String text, Object... args) {

                    }
                })
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .consumerKeepAlive(120)//wait 2 minute
                .build();

        // The only place jobManager is assigned.
        jobManager = new JobManager(configuration);
    }

    public static String getAppVersion(Context context) {
        String versionName = null;
        try {
            // Looks up the fixed package id rather than context.getPackageName(), and returns null
            // when that package is not found.
            PackageInfo pkg=context.getPackageManager().getPackageInfo("cn.com.brirerel.party", 0);
            versionName=pkg.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private class SceneListener implements RestoreSceneListener {


        /**
         * Returning null gives MobLink no Activity to open for the restored scene.
         */
        public Class<? extends Activity> willRestoreScene(Scene scene) {
            return null;
        }

        public void notFoundScene(Scene scene) {
        }

        public void completeRestore(Scene scene) {
        }
    }

}
