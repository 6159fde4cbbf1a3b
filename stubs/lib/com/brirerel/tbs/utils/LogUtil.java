// Stand-in for the document viewer module's LogUtil: only the members this app calls.
package com.brirerel.tbs.utils;

import android.util.Log;

/**
 * Tagged log of the document viewer, written to the Android log.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
