/*
 * Reads and writes single strings by key, with no other logic.
 */
package cn.com.brirerel.party.util;

import android.content.Context;

/**
 * 字符串偏好设置，存放在 SPHelper 同一个 "config" 文件中。
 */
public class SharedPreferencesUtil {

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background; a read right after sees the new value from
        // memory, but a crash before the write may lose it.
        context.getSharedPreferences(SPHelper.CONFIG, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(SPHelper.CONFIG, Context.MODE_PRIVATE)
                .getString(key, defValue);
    }
}
