/*
 * Service that, once started, registers a receiver for the app's MESSAGE_RECEIVED_ACTION broadcast
 * and turns each such broadcast into a local notification that opens HomePageActivity. The
 * broadcast carries the title, content and extras strings under the KEY_ constants. Registration
 * happens on start and is guarded so it occurs once per service instance; onDestroy unregisters
 * the receiver.
 */
package cn.com.brirerel.party.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.helper.NotificationsUtils;
import cn.jpush.android.api.JPushInterface;

public class NotificationService extends Service {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "content";
    public static final String KEY_EXTRAS = "extras";

    public NotificationService() {

    }

    /**
     * Non-null once registered, so it doubles as the already-registered flag.
     */
    private MessageReceiver mMessageReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        registerMessageReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Service.onStartCommand's default implementation calls onStart, so each start tries to
        // register twice. The null check in registerMessageReceiver turns the second call into a
        // no-op.
        registerMessageReceiver();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mMessageReceiver);
    }

    /**
     * Initialises the push SDK with the application context rather than the service.
     */
    private void init() {
        JPushInterface.init(NewPartyApplication.getContext());
    }


    public void registerMessageReceiver() {
        // 已注册过则不再重复注册
        if (mMessageReceiver != null) {
            return;
        }
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority affects only the delivery order of ordered broadcasts.
        filter.setPriority(1000);
        filter.addAction("cn.com.brirerel.party.MESSAGE_RECEIVED_ACTION");
        // Only senders holding the app's signature permission reach the receiver.
        registerReceiver(mMessageReceiver, filter, "cn.com.brirerel.party.permission.JPUSH_MESSAGE", null);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.com.brirerel.party.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                String title = intent.getStringExtra(KEY_TITLE);
                // A null or empty title falls back to the app's default title. The message and
                // extras are passed on as read, null included.
                String finalTitle = TextUtils.isEmpty(title)?"支部在线":title;
                NotificationsUtils.simpleNotify(NotificationService.this, HomePageActivity.class,messge,extras,finalTitle);
            }
        }
    }
}
