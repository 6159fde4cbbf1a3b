// Stand-in for JPush's JPushInterface: only the members this app calls, and a way for the host to hand in a push.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

/**
 * Push service entry. The JPush service is not part of this build: nothing is set up or limited,
 * and a push arrives only when the host hands one in ({@link #notify}).
 */
public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** Extra of a notification intent holding the notification id. */
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    /** Extra holding the JSON of the fields the sender added to a push. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    /**
     * The host hands in a notification with its id and extras JSON: the app's package gets the
     * received broadcast. Running the answer is the tap on it, which sends the opened broadcast.
     */
    public static Runnable notify(Context context, int notificationId, String extras) {
        context.sendBroadcast(notification(context, ACTION_NOTIFICATION_RECEIVED, notificationId, extras));
        return () -> context.sendBroadcast(notification(context, ACTION_NOTIFICATION_OPENED, notificationId, extras));
    }

    private static Intent notification(Context context, String action, int notificationId, String extras) {
        return new Intent(action).setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId).putExtra(EXTRA_EXTRA, extras);
    }
}
