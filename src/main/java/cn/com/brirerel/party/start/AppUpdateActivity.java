/*
 * Dialog-style activity that offers an app update, downloads the new APK and hands it to the
 * system installer. newInstance packs the release notes, download URL, checksum, version numbers
 * and force flag into an intent; onCreate reads them back, sets up the views and asks for storage
 * permissions. Tapping the confirm button deletes any old APK, downloads the file with OkHttpUtils
 * tagged by its URL, checks its MD5 and launches installation. In force mode the cancel button is
 * hidden, back exits the whole app, and a successful install closes every tracked activity,
 * HomePageActivity included.
 */
package cn.com.brirerel.party.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.Constants;
import cn.com.brirerel.party.util.MD5Util;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.openlibrary.okhttputils.OkHttpUtils;
import cn.com.openlibrary.okhttputils.callback.FileCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/ui/app_update")
public class AppUpdateActivity extends AppCompatActivity implements View.OnClickListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks{
    private String versionInfo;
    private String apkDownloadUrl;
    private int mVersionCode;
    private int mMinVersionCode;
    /**
     * Expected MD5 of the APK. A file whose checksum differs is deleted instead of installed.
     */
    private String mMd5CheckCode;
    private TextView alert_content;
    private ProgressBar pb_download;
    private Activity mContext;
    /**
     * Forced update: hides the cancel button, closes all activities after install, and makes back
     * exit the process.
     */
    private boolean force;
    private TextView alert_title;
    private Button alert_no;
    private Button alert_yes;
    private LinearLayout ll_update_command;
    private Dialog dialog;
    private int mLocalVersionCode;

    private static final int READ_WRITE_REQUESTCODE = 101;

    /**
     * Storage permissions needed before any download; they are checked again on each confirm tap.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_update);
        AppManager.getAppManager().addActivity(this);
        mContext = this;
        getIntentData();
        initViews();

        // Asks up front so that the confirm tap can start the download directly. When the
        // permissions are already held, this reaches permissionGranted, which does nothing.
        requestReadAndWrite();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            AppManager.getAppManager().finishActivity(this);
            RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
            if (refWatcher != null) {
                refWatcher.watch(this);
            }
            // Cancels any request tagged with the download URL so that a running download does not
            // outlive the activity.
            OkHttpUtils.getInstance().cancelTag(apkDownloadUrl);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initViews() {
        alert_content = findViewById(R.id.alert_content);
        if (!TextUtils.isEmpty(versionInfo)) {
            // Release notes use "|" as a line separator; for example "Fix A|Fix B" shows on two
            // lines.
            versionInfo = versionInfo.replace("|", "\n");
            alert_content.setText(versionInfo);
        }
        pb_download = findViewById(R.id.pb_download);
        alert_no = findViewById(R.id.alert_no);
        alert_yes = findViewById(R.id.alert_yes);

        alert_no.setOnClickListener(this);
        alert_yes.setOnClickListener(this);

        ll_update_command = findViewById(R.id.ll_update_command);

        // In either mode, touching outside never dismisses the dialog; only force mode also
        // removes the cancel button.
        if (force) {
            alert_no.setVisibility(View.GONE);
            setFinishOnTouchOutside(false);
        } else {
            setFinishOnTouchOutside(false);
        }

        alert_title = findViewById(R.id.alert_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_no:
                finish();
                break;
            case R.id.alert_yes:

                // Without both storage permissions, the tap asks for them again instead of
                // downloading, and the user taps again after granting.
                if (EasyPermissions.hasPermissions(this, perms)) {
                    execUpdate();
                } else {
                    requestReadAndWrite();
                }
                break;

        }
    }


    private void execUpdate() {

        // Removes any APK left from an earlier attempt before the force or normal path runs, so
        // those paths usually go on to download a fresh copy.
        File updateFile = new File(Constants.APK_UPDATE_LOCAL_PATH);
         updateFile.delete();
        if (force) {
            execUpdateForce();
        } else {
            execUpdateNormal();
        }
    }

    private void execUpdateForce() {
        File file = new File(Constants.APK_UPDATE_LOCAL_PATH);
        if (file.exists()) {
            // An existing file is installed only if its MD5 matches; otherwise it is deleted and
            // downloaded again.
            boolean checked = MD5Util.checkMd5FromFile(file, mMd5CheckCode);
            if (!checked) {
                file.delete();
                downloadProgress(true);
            } else {
                installApkForce(file);
            }
        } else {
            downloadProgress(true);
        }
    }

    private void installApkForce(File file) {
        install(file);
        // After launching the installer, closes all activities tracked by AppManager plus
        // HomePageActivity's static instance.
        AppManager.getAppManager().finishAllActivity();
        if (HomePageActivity.instance != null) {
            HomePageActivity.instance.finish();
        }
    }

    private void install(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//一定要读权限
            Uri contentUri =FileProvider.getUriForFile(  this,  getPackageName() + ".provider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Uri fromFile = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(fromFile, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    private void execUpdateNormal() {
        File file = new File(Constants.APK_UPDATE_LOCAL_PATH);
        if (file.exists()) {
            boolean checked = MD5Util.checkMd5FromFile(file, mMd5CheckCode);
            if (!checked) {
                file.delete();
                downloadProgress(false);
            } else {
                installApkNormal(file);
            }
        } else {
            downloadProgress(false);
        }
    }

    private void installApkNormal(File file) {
        install(file);
        // A normal install closes only this activity, leaving the rest of the app open behind the
        // installer.
        finish();
    }

    private void downloadProgress(boolean force) {
        downloading(force);
    }

    private void downloading(final boolean force) {
        //设置进度
        pb_download.setVisibility(View.VISIBLE);
        alert_content.setVisibility(View.GONE);
        ll_update_command.setVisibility(View.GONE);
        //下载
        OkHttpUtils.getInstance().cancelTag(apkDownloadUrl);//根据tag删除
        OkHttpUtils.get(apkDownloadUrl)
                .tag(apkDownloadUrl)
                .execute(new FileCallback(Constants.APK_UPDATE_LOCAL_DIR, "hjparty.apk") {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        // A verified file goes through installApkNormal, which finishes this
                        // activity; force mode then also closes every tracked activity, as
                        // installApkForce does. A mismatch deletes the file, shows an error toast
                        // and finishes.
                        boolean checked = MD5Util.checkMd5FromFile(file, mMd5CheckCode);
                        if (checked) {
                            installApkNormal(file);
                            if (force) {
                                AppManager.getAppManager().finishAllActivity();
                                //关闭HomeActivity
                                if (HomePageActivity.instance!= null) {
                                    HomePageActivity.instance.finish();
                                }
                            }
                        } else {
                            ToastUtil.getInstance().showToast(NewPartyApplication.getContext() , getString(R.string.str_update_exception));
                            if (file != null) {
                                try {
                                    file.delete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            finish();
                        }
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        String msg = getResources().getString(R.string.str_apk_downloading);
                        // progress is scaled by 100 and truncated to a whole percent; for example
                        // 0.375 becomes 37, and the title shows the downloading string with "37%".
                        String format = String.format(msg,(int) (progress * 100)+"%");
                        alert_title.setText(format);
                        pb_download.setProgress((int) (progress * 100));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Toast.makeText(mContext, R.string.str_net_error, Toast.LENGTH_SHORT).show();
                        // Restores the notes and buttons and hides the bar, so the user can retry
                        // or, when allowed, cancel.
                        alert_content.setVisibility(View.VISIBLE);
                        ll_update_command.setVisibility(View.VISIBLE);
                        pb_download.setVisibility(View.GONE);
                    }

                    @Override
                    public void resetCallback() {

                    }
                });
    }


    /**
     * Reads the extras written by newInstance. Missing extras leave the strings null, the ints 0
     * and force false.
     */
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            this.finish();
        } else {
            try {
                versionInfo = intent.getStringExtra("versionInfo");
                apkDownloadUrl = intent.getStringExtra("updateUrl");
                mMd5CheckCode = intent.getStringExtra("md5CheckCode");
                mVersionCode = intent.getIntExtra("versionCode", 0);
                mMinVersionCode = intent.getIntExtra("minVersionCode", 0);
                mLocalVersionCode = intent.getIntExtra("local_version", 0);
                force = intent.getBooleanExtra("apk_update_force_flag", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 强制更新时，返回即退出应用
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already finished this activity; in force mode System.exit(0)
        // then ends the process.
        if (force) {
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
    }

    public static Intent newInstance(Context mContext, String versionInfo, String updateUrl, String postJsonParams, int versionCode, int minVersionCode, int localVersion, boolean force) {
        Intent intent = new Intent(mContext, AppUpdateActivity.class);
        // NEW_TASK lets callers start the activity from a non-activity context, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("versionInfo", versionInfo);
        intent.putExtra("updateUrl", updateUrl);
        // The postJsonParams argument is stored under md5CheckCode, so it becomes the checksum the
        // download is verified against.
        intent.putExtra("md5CheckCode", postJsonParams);
        intent.putExtra("versionCode", versionCode);
        intent.putExtra("minVersionCode", minVersionCode);
        intent.putExtra("local_version", localVersion);
        intent.putExtra("apk_update_force_flag", force);
        return intent;
    }

    /**
     * 请求权限后回调的方法
     *
     * @param requestCode  是我们自己定义的权限请求码
     * @param permissions  是我们请求的权限名称数组
     * @param grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应着权限名称数组的长度，数组的数据0表示允许权限，-1表示我们点击了禁止权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * 当权限被成功申请的时候执行回调
     *
     * @param requestCode 权限请求的识别码
     * @param perms       申请的权限的名字
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        permissionGranted();
    }

    /**
     * 当权限申请失败的时候执行的回调
     *
     * @param requestCode 权限请求的识别码
     * @param perms       申请的权限的名字
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        try {
            // A permanently denied permission can no longer be asked for by dialog, so the user is
            // sent to the app settings screen instead.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).build().show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The toast is shown for this request code whether or not the settings dialog appeared.
        if(requestCode==READ_WRITE_REQUESTCODE){
            Toast.makeText(this, "存储权限被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 通过封装好的EasyPermissions申请读写权限
     */
    public void requestReadAndWrite() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 都申请下来，执行该方法里的代码
            permissionGranted();
        } else {
            //如果没有所有的权限，则EasyPermissions框架会自动申请这些权限
            EasyPermissions.requestPermissions(this, "需要设备读写权限", READ_WRITE_REQUESTCODE, perms);
        }
    }

    /**
     * Called when the permissions are already held or newly granted; the download itself starts
     * only from the confirm button.
     */
    private void permissionGranted() {

    }
}
