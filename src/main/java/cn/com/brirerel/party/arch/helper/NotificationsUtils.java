/*
 * Answers two questions about notifications. isMention reads a per-app-version flag from the
 * ACache store, and isNotificationEnabled tells whether the app may post notifications, choosing a
 * check by API level.
 */
package cn.com.brirerel.party.arch.helper;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 判断是否开了消息通知
 *
 */
public class NotificationsUtils {

    /**
     * Both names are looked up by reflection on AppOpsManager for API levels 19 to 23.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final int TYPE_Normal = 1;

    /**
     * Returns true only when the string cached under "NOTIFICATION_CHECK" plus the current version
     * name equals "true", ignoring case. A missing or empty value gives false, so a new version
     * name starts out false. The cache is read through the application context, not the passed
     * one.
     */
    public static boolean isMention(Context context){

        String versionName = ToolsUtil.getVersionName(context);
        String checkResult = ACache.get(NewPartyApplication.getContext()).getAsString("NOTIFICATION_CHECK" + versionName);
        return !TextUtils.isEmpty(checkResult) && checkResult.equalsIgnoreCase("true");

    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {

        try {
            /**
             * api 版本小于19，默认true
             * 针对4.4版本的手机，发送通知权限检测
             */
            if (Build.VERSION.SDK_INT > 23) {  //7.0版本,发送通知权限检测
                // API 24 and above use the compat call directly.
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            } else if (Build.VERSION.SDK_INT < 19) {
                return true;
            } else {

                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                Class appOpsClass = null;
                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                    // The field is static, so the argument passed to get is ignored.
                    int value = (int) opPostNotificationValue.get(Integer.class);
                    return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch( Exception e){
            return true;
        }

        // Reached only when the reflective check threw. An exception outside that inner try goes
        // to the outer catch and returns true instead.
        return false;
    }

    public static void simpleNotify(Context context, Class goal, String title, String description, String showTime) {

    }
}
