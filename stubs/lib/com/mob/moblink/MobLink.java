// Stand-in for MobLink's MobLink: only the members this app calls.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;

/**
 * Deep-link service. The MobLink service is not part of this build: no link id can be had (the
 * listener gets onError) and no incoming intent carries a scene, so none is restored.
 */
public class MobLink {

    public static void getMobID(Scene scene, ActionListener<String> listener) {
        listener.onError(new UnsupportedOperationException("MobLink service is not available"));
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
    }

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
    }
}
