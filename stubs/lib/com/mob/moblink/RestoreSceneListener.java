// Stand-in for MobLink's RestoreSceneListener: only the members this app calls.
package com.mob.moblink;

import android.app.Activity;

/**
 * Hooks around restoring a deep-link scene.
 */
public interface RestoreSceneListener {

    Class<? extends Activity> willRestoreScene(Scene scene);

    void notFoundScene(Scene scene);

    void completeRestore(Scene scene);
}
