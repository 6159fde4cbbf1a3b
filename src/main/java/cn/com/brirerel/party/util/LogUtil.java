/*
 * Three logging entry points, each passing straight through to android.util.Log behind one build
 * flag.
 */
package cn.com.brirerel.party.util;

import android.util.Log;

import cn.com.brirerel.party.BuildConfig;

/**
 * 日志输出，只在 BuildConfig.LOG_DEBUG 打开时写入 Logcat。
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            // String.valueOf logs a null message as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
