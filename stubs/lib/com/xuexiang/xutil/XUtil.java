// Stand-in for com.xuexiang.xutil.XUtil (no served artifact): only the members this app calls.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

/** Keeps the application context for the utilities that need one. */
public final class XUtil {
    private static Application sContext;

    private XUtil() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUtil.init(Application) has not been called");
        }
        return sContext;
    }
}
