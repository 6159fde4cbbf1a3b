package cn.com.brirerel.party.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.arch.bean.GlobalBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.helper.NotificationsUtils;
import cn.com.openlibrary.asimplecache.ACache;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * App-wide helpers: the server address, the login token and the cached user and global state,
 * package and screen facts. Where each value lives: the token and the login phone and platform in
 * SharedPreferencesUtil ("user_token", "username", "enterprise"), with the login password kept
 * encrypted ("password"); the user in ACache "user_bean";
 * the unread and red-point state in ACache "GLOGALBEAN".
 */
public class ToolsUtil {

    /**
     * 服务器基础地址, ending in "/" so that interface paths are appended directly.
     */
    public static String getBaseSysUrl(Context context) {
        return Constants.HOST_PORT;
    }

    /**
     * 保存登录 token；an empty token logs the user out. The expiry is checked by the server, which
     * answers an expired token with a re-login reply, so it is not kept here.
     */
    public static void writeToken(String token, long expire) {
        SharedPreferencesUtil.putString(NewPartyApplication.getContext(), Constants.USER_TOKEN,
                token == null ? "" : token);
    }

    /**
     * 读取登录 token, "" when nobody is logged in.
     */
    public static String readToken() {
        return SharedPreferencesUtil.getString(NewPartyApplication.getContext(), Constants.USER_TOKEN, "");
    }

    /**
     * 当前平台 id saved at login, 0 when none is saved.
     */
    public static int getPlatId() {
        String plat = SharedPreferencesUtil.getString(NewPartyApplication.getContext(), Constants.USER_ENTERPRISE, "");
        try {
            return TextUtils.isEmpty(plat) ? 0 : Integer.parseInt(plat.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 登录手机号, "" when none is saved.
     */
    public static String readUserPhone() {
        return SharedPreferencesUtil.getString(NewPartyApplication.getContext(), Constants.USER_NAME, "");
    }

    /**
     * 保存登录密码, encrypted with a key that the Android Keystore holds, so the app's data holds
     * no plain password. Before Android 6, which has no such key, nothing is kept.
     */
    public static void writePassword(String password) {
        String sealed = "";
        if (!TextUtils.isEmpty(password) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, passwordKey());
                sealed = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                        + Base64.encodeToString(cipher.doFinal(password.getBytes("UTF-8")), Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SharedPreferencesUtil.putString(NewPartyApplication.getContext(), Constants.USER_PASSWORD, sealed);
    }

    /**
     * 登录密码 kept by writePassword, "" when none is kept or it cannot be read.
     */
    public static String readPassword() {
        String sealed = SharedPreferencesUtil.getString(NewPartyApplication.getContext(), Constants.USER_PASSWORD, "");
        int colon = sealed.indexOf(':');
        if (colon < 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, passwordKey(),
                    new GCMParameterSpec(128, Base64.decode(sealed.substring(0, colon), Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(sealed.substring(colon + 1), Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The password's key in the Android Keystore, made on first use.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static SecretKey passwordKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(Constants.USER_PASSWORD)) {
            return (SecretKey) keyStore.getKey(Constants.USER_PASSWORD, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(Constants.USER_PASSWORD,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    /**
     * 当前用户 id as text, "" before the user info has been loaded.
     */
    public static String readUserId() {
        UserBean user = readUser();
        return user == null ? "" : String.valueOf(user.getUserId());
    }

    /**
     * 游客：logged in with the tourist account (or its token).
     */
    public static boolean isTourist() {
        String token = readToken();
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        if (Constants.TOURIST_TOKEN.equals(token)) {
            return true;
        }
        UserBean user = readUser();
        return user != null && Constants.TOURIST_ACCOUNT.equals(user.getMobile());
    }

    /**
     * 未读消息数, 0 before the global parameters have been loaded.
     */
    public static int readUnreadCount() {
        GlobalBean bean = readGlobal();
        return bean == null ? 0 : bean.getUnreadCount();
    }

    /**
     * 是否有待办
     */
    public static boolean readTodoStatus() {
        GlobalBean bean = readGlobal();
        return bean != null && bean.isTodo();
    }

    /**
     * 是否有待完成的派发任务
     */
    public static boolean readTaskStatus() {
        GlobalBean bean = readGlobal();
        return bean != null && bean.isTask();
    }

    /**
     * 清除通知栏中本应用的所有通知
     */
    public static void clearNotice() {
        NotificationManager nm = (NotificationManager) NewPartyApplication.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }

    /**
     * 通知权限检查：when notifications are off, asks once per app version whether to open the
     * notification settings.
     */
    public static void checkNotificationPremission(final Context context) {
        if (NotificationsUtils.isNotificationEnabled(context) || NotificationsUtils.isMention(context)) {
            return;
        }
        ACache.get(NewPartyApplication.getContext()).put(Constants.NOTIFICATION_CHECK + getVersionName(context), "true");
        SysDialogUtil.showDialog(context, "提示", "通知权限未开启，是否前往设置打开？", () -> {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (canBeStarted(context, intent, false)) {
                context.startActivity(intent);
            }
        }, () -> {
        }, true);
    }

    /**
     * 屏幕宽高 in pixels: {width, height}.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 本地版本号, 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 本地版本名, "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean isSpecialApplInstalled(Context context, String packageName) {
        return !TextUtils.isEmpty(packageName) && packageInfo(context, packageName) != null;
    }

    /**
     * Whether something on the device answers the intent: an activity, or a service when
     * isService is true.
     */
    public static boolean canBeStarted(Context context, Intent intent, boolean isService) {
        if (context == null || intent == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        return isService ? pm.resolveService(intent, 0) != null : intent.resolveActivity(pm) != null;
    }

    /**
     * 截取前 length 个字符；null gives "".
     */
    public static String subString(String text, int length) {
        if (text == null) {
            return "";
        }
        return text.length() <= length ? text : text.substring(0, length);
    }

    /**
     * 本地视频时长 in milliseconds, 0 when the file cannot be read.
     */
    public static long getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 沉浸式状态栏：invasionStatusBar lays the content under the status bar, darkFont switches to
     * dark status bar icons, and offsetView (may be null) is padded down by the status bar height.
     */
    public static StatusBar withSofia(Activity activity, boolean invasionStatusBar, boolean darkFont, View offsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (invasionStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (offsetView != null) {
            offsetView.setPadding(offsetView.getPaddingLeft(),
                    offsetView.getPaddingTop() + StatusBarUtil3.getStatusBarHeight(activity),
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
        }
        return new StatusBar(window);
    }

    /**
     * 状态栏背景设置，returned by withSofia.
     */
    public static final class StatusBar {
        private final Window window;

        private StatusBar(Window window) {
            this.window = window;
        }

        /**
         * Keeps the status bar colour and sets its alpha, 0 (clear) to 255 (opaque).
         */
        public StatusBar statusBarBackgroundAlpha(int alpha) {
            int color = window.getStatusBarColor();
            window.setStatusBarColor((Math.max(0, Math.min(255, alpha)) << 24) | (color & 0x00FFFFFF));
            return this;
        }
    }

    private static UserBean readUser() {
        Object user = ACache.get(NewPartyApplication.getContext()).getAsObject(Constants.USER_BEAN);
        return user instanceof UserBean ? (UserBean) user : null;
    }

    private static GlobalBean readGlobal() {
        Object bean = ACache.get(NewPartyApplication.getContext()).getAsObject(Constants.GLOGALBEAN);
        return bean instanceof GlobalBean ? (GlobalBean) bean : null;
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
