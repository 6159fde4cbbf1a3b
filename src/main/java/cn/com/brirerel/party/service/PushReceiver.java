/*
 * Handles the push service's broadcasts by their action. A received notification has its extra
 * JSON parsed into a PushBundle and cached in ACache. A tapped notification starts
 * HomePageActivity with the same extras. A custom message is broadcast again under
 * NotificationService's keys, and only receivers holding the app's push permission get it.
 */
package cn.com.brirerel.party.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.bean.PushBundle;
import cn.com.brirerel.party.json.JsonUtils;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;
import cn.jpush.android.api.JPushInterface;

/**
 * Takes the push service's broadcasts: keeps what a notification is about for HomePageActivity's
 * pushLogic, opens the home page when it is tapped and hands a custom message to NotificationService.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            PushBundle pushBundle = JsonUtils.getGenericityObject(bundle.getString(JPushInterface.EXTRA_EXTRA), PushBundle.class);
            // The key joins the user id and the notification id, e.g. user 42 and notification 7
            // give "42_7"; before the user is loaded readUserId gives "", so the key is then "_7".
            ACache.get(context).put(ToolsUtil.readUserId() + "_" + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID), pushBundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP closes
            // screens above an existing HomePageActivity instead of stacking a new one.
            context.startActivity(new Intent(context, HomePageActivity.class).putExtras(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            context.sendBroadcast(new Intent("cn.com.brirerel.party.MESSAGE_RECEIVED_ACTION")
                    .putExtra(NotificationService.KEY_MESSAGE, bundle.getString(JPushInterface.EXTRA_MESSAGE))
                    .putExtra(NotificationService.KEY_EXTRAS, bundle.getString(JPushInterface.EXTRA_EXTRA))
                    .putExtra(NotificationService.KEY_TITLE, bundle.getString(JPushInterface.EXTRA_TITLE)),
                    "cn.com.brirerel.party.permission.JPUSH_MESSAGE");
        }
    }
}
