// Stand-in for JPush's JPushInterface: only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push service entry. The JPush service is not part of this build: no push arrives, so there is
 * nothing to set up or limit.
 */
public class JPushInterface {
    /** Extra of a notification-opened intent holding the notification id. */
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }
}
