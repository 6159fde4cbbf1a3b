// Stand-in for the MobTech SDK's MobSDK: only the members this app calls.
package com.mob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.mob.moblink.MobLink;

/**
 * Entry of the MobTech services (deep links, sharing). It watches the app's activities so that a
 * deep link which opens one has its scene restored (MobLink); sharing is not part of this build.
 */
public class MobSDK {

    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    public void onActivityCreated(Activity a, Bundle state) { }
                    public void onActivityStarted(Activity a) {
                        MobLink.updateNewIntent(a.getIntent(), a);
                    }
                    public void onActivityResumed(Activity a) { }
                    public void onActivityPaused(Activity a) { }
                    public void onActivityStopped(Activity a) { }
                    public void onActivitySaveInstanceState(Activity a, Bundle state) { }
                    public void onActivityDestroyed(Activity a) { }
                });
    }
}
