package cn.com.brirerel.party.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date patterns shared by the task, talk and meeting screens. A new instance on every call,
 * because SimpleDateFormat is not thread-safe.
 */
public class SimpleDateFormatUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss": the pattern the time pickers read and DateTimeUtil.getDateFullString
     * writes.
     */
    public static SimpleDateFormat getSimpleDateFormat1() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    /**
     * "yyyy-MM-dd": the day only, as the talk screens enter it.
     */
    public static SimpleDateFormat getSimpleDateFormat3() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }
}
