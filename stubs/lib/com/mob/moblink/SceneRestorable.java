// Stand-in for MobLink's SceneRestorable: only the members this app calls.
package com.mob.moblink;

/**
 * An activity that a deep-link scene can be handed to.
 */
public interface SceneRestorable {

    void onReturnSceneData(Scene scene);
}
