// Stand-in for cn.com.openlibrary.picker.ucrop.util.Utils (no served artifact): only the members this app calls.
package cn.com.openlibrary.picker.ucrop.util;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;

/** Small helpers: a double-tap guard and the video cache folder. */
public final class Utils {
    private static final long MIN_CLICK_INTERVAL_MS = 500;
    private static long lastClickTime = Long.MIN_VALUE / 2;

    private Utils() {
    }

    /** True when called again within 500 ms (uptime clock) of the last call that returned false. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** "video-cache" under the external cache dir, or the internal one when there is none. */
    public static File getVideoCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        return new File(base != null ? base : context.getCacheDir(), "video-cache");
    }
}
