/*
 * Logs a start time and then the milliseconds elapsed since it, keeping both in shared static
 * fields, so end relies on start having run first.
 */
package cn.com.brirerel.party.arch.utils;

import cn.com.brirerel.party.util.LogUtil;

import java.util.Date;

public class DebugTools {

    public static Date startDate;
    public static Date endDate;
    public static void start(String tag){
        startDate = new Date(System.currentTimeMillis());
        LogUtil.e("PARTY_DEBUG__",tag+startDate.toString()+"\n");
    }

    public static void end(String tag){
        endDate = new Date(System.currentTimeMillis());
        LogUtil.e("PARTY_DEBUG__",tag+"__"+String.valueOf(endDate.getTime() - startDate.getTime())+"__\n");
    }
}
