// Stand-in for MobLink's Scene: only the members this app calls.
package com.mob.moblink;

import java.util.HashMap;

/**
 * A deep-link scene: the in-app path it leads to and its parameters.
 */
public class Scene {
    public String path;
    public HashMap<String, Object> params;

    public HashMap<String, Object> getParams() {
        return params;
    }
}
