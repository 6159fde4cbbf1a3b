// Stand-in for the MobTech SDK's MobSDK: only the members this app calls.
package com.mob;

import android.content.Context;

/**
 * Entry of the MobTech services (deep links, sharing). Those services are not part of this build,
 * so there is nothing to set up.
 */
public class MobSDK {

    public static void init(Context context) {
    }
}
