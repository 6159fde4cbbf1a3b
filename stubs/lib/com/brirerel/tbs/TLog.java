// Stand-in for the document viewer module's TLog: only the members this app calls.
package com.brirerel.tbs;

import android.util.Log;

/**
 * Debug log of the document viewer, written to the Android log.
 */
public class TLog {
    private static final String TAG = "TLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
