// Stand-in for MobLink's MobLink: only the members this app calls.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

/**
 * Deep-link service. The MobLink service is not part of this build: no link id can be had (the
 * listener gets onError). A link that opens an activity (a view intent) names its scene itself:
 * the link's path is the scene's path and its query the scene's parameters. The scene goes to the
 * activity the restore listener names, else to the opened activity if it is SceneRestorable.
 */
public class MobLink {

    private static final String RESTORED = "com.mob.moblink.RESTORED";
    private static RestoreSceneListener restoreSceneListener;

    public static void getMobID(Scene scene, ActionListener<String> listener) {
        listener.onError(new UnsupportedOperationException("MobLink service is not available"));
    }

    /** Restores the scene of the link that opened the activity; MobSDK calls it for each one started. */
    public static void updateNewIntent(Intent intent, Activity activity) {
        Uri link = intent == null ? null : intent.getData();
        if (!Intent.ACTION_VIEW.equals(intent == null ? null : intent.getAction()) || link == null
                || intent.getBooleanExtra(RESTORED, false)) {
            return;
        }
        intent.putExtra(RESTORED, true);
        Scene scene = new Scene();
        scene.path = link.getPath();
        scene.params = new HashMap<>();
        for (String key : link.getQueryParameterNames()) {
            scene.params.put(key, link.getQueryParameter(key));
        }
        Class<? extends Activity> target = restoreSceneListener == null ? null : restoreSceneListener.willRestoreScene(scene);
        if (target != null && !target.isInstance(activity)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, link, activity, target));
        } else if (activity instanceof SceneRestorable) {
            ((SceneRestorable) activity).onReturnSceneData(scene);
            if (restoreSceneListener != null) {
                restoreSceneListener.completeRestore(scene);
            }
        } else if (restoreSceneListener != null) {
            restoreSceneListener.notFoundScene(scene);
        }
    }

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
    }
}
