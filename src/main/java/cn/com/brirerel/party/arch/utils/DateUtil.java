/*
 * Formats and parses times for display. It covers fixed patterns for Date values, Chinese
 * month-day strings with weekday names, elapsed-duration clocks and a relative "time ago" label.
 * Each formatter builds a new SimpleDateFormat or Calendar per call, so calls share nothing except
 * the constant interval lengths that getDateDiff uses.
 */
package cn.com.brirerel.party.arch.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Interval lengths in milliseconds for getDateDiff; a month is taken as 31 days and a year as
     * 365, so a gap of exactly 31 days already reads 1个月前.
     */
    private static long minute = 1000 * 60;
    private static long hour = minute * 60;
    private static long day = hour * 24;
    private static long halfamonth = day * 15;
    private static long month = day * 31;
    private static long year = day * 365;



    public static String dateToString(Date date) {
        // ISO-style text with milliseconds and a zone offset, in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(date);
    }

    public static String dateToStringLocal(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    public static String dateToStringLocal12(Date date) {
        // Produces only the year field of the date.
        return new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
    }

    public static String getDateFormat( long time) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(time);
    }


    public static String getDateFormat2(long time) {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(time);         //用给定的 long 值设置此 Calendar 的当前时间值。
        // Calendar.MONTH is zero-based, hence the +1.
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String time2 = simpleDateFormat.format(time);

        // Month, day, weekday name and HH:mm, all in the device time zone.
        return month + "月" + day + "日 " + getWeekOfDate(time)+" "+ time2;
    }

    public static String getDateFormat3(long startTime,long endTime) {
        String startTime3 = getDateFormat(startTime);
        String endTime3 = getDateFormat(endTime);
        // The days are compared through their yyyy/MM/dd text. Two times on the same calendar day
        // share one date and a weekday with an HH:mm~HH:mm range; otherwise both month-day pairs
        // are shown, without a weekday.
        if(startTime3.equals(endTime3)){

            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            ca.setTimeInMillis(startTime);         //用给定的 long 值设置此 Calendar 的当前时间值。
            int month = ca.get(Calendar.MONTH) + 1;
            int day = ca.get(Calendar.DAY_OF_MONTH);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String time1 = simpleDateFormat.format(startTime);
            String time2 = simpleDateFormat.format(endTime);

            return month + "月" + day + "日 " + getWeekOfDate(startTime)+" "+ time1+"~"+time2;
        }else{
            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            ca.setTimeInMillis(startTime);         //用给定的 long 值设置此 Calendar 的当前时间值。
            int month1 = ca.get(Calendar.MONTH) + 1;
            int day1 = ca.get(Calendar.DAY_OF_MONTH);

            ca.setTimeInMillis(endTime);         //用给定的 long 值设置此 Calendar 的当前时间值。
            int month2 = ca.get(Calendar.MONTH) + 1;
            int day2 = ca.get(Calendar.DAY_OF_MONTH);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String time1 = simpleDateFormat.format(startTime);
            String time2 = simpleDateFormat.format(endTime);

            return month1 + "月" + day1 + "日 " + time1+"~"+month2+"月"+day2+"日 "+time2;
        }
    }

    public static String getWeekOfDate(long date) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
        // from 周日 to 周六.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }


    //时间格式化
    public static String FormatMiss(long miss) {
        // Worked case: 3725000 ms gives hour 01, 2 minutes from the 125000 ms remainder and 5
        // seconds, so 01:02:05. Below one hour the hour part is dropped, so 65000 ms gives 01:05.
        String hh = miss / 3600000 > 9 ? miss / 3600000 + "" : "0" + miss / 3600000;
        String mm = (miss % 3600000) / 60000 > 9 ? (miss % 3600000) / 60000 + "" : "0"
                + (miss % 3600000) / 60000;
        String ss = (miss % 3600000) % 60000 / 1000 > 9 ? (miss % 3600000) % 60000 / 1000 + ""
                : "0" + (miss % 3600000) % 60000 / 1000;
        return (miss / 3600000 == 0 ? (mm + ":" + ss) : (hh + ":" + mm + ":" + ss));
    }

    //时间格式化（始终显示小时）
    public static String FormatMiss2(long miss) {
        String hh = miss / 3600000 > 9 ? miss / 3600000 + "" : "0" + miss / 3600000;
        String mm = (miss % 3600000) / 60000 > 9 ? (miss % 3600000) / 60000 + "" : "0"
                + (miss % 3600000) / 60000;
        String ss = (miss % 3600000) % 60000 / 1000 > 9 ? (miss % 3600000) % 60000 / 1000 + ""
                : "0" + (miss % 3600000) % 60000 / 1000;
        // Same split as FormatMiss, but the hours are always shown, so 65000 ms gives 00:01:05.
        return  (hh + ":" + mm + ":" + ss);
    }



    public static String getDateDiff(long time) {
        String timeStatus = "";
        Date date = new Date();
        long lcurrent = date.getTime();
        long ldiff = lcurrent - time;
        // A time in the future falls back to the plain date.
        if (ldiff < 0) {
            return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(time);
        }
        long y = ldiff / year;
        long m = ldiff / month;
        long z = ldiff / (day * 7);
        long d = ldiff / day;
        long h = ldiff / hour;
        long f = ldiff / minute;
        // Units are tested from largest to smallest, so the first one reaching 1 wins. A 10-day
        // gap gives z = 1 and 1周前, a 40-day gap gives m = 1 and 1个月前, and 365 days or more shows
        // the date.
        if (y >= 1) {
            return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(time);
        } else if (m >= 1) {
            timeStatus = Integer.parseInt(m + "") + "个月前";
        } else if (z >= 1) {
            timeStatus = Integer.parseInt(z + "") + "周前";
        } else if (d >= 1) {
            timeStatus = Integer.parseInt(d + "") + "天前";
        } else if (h >= 1) {
            timeStatus = Integer.parseInt(h + "") + "个小时前";
        } else if (f >= 1) {
            timeStatus = Integer.parseInt(f + "") + "分钟前";
        } else {
            timeStatus = "刚刚";
        }
        return timeStatus;
    }



    public static long beijingTime2UnixTimestamp(String timeStr, String pattern) {
        String patternBeijing;
        // The default pattern has no zone, so the text is read in the device's default time zone.
        if (TextUtils.isEmpty(pattern)) {
            patternBeijing = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        } else {
            patternBeijing = pattern;
        }
        // Empty input, and below any exception while parsing, both yield the current time instead
        // of an error.
        if (TextUtils.isEmpty(timeStr)) {
            return System.currentTimeMillis();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(patternBeijing, Locale.getDefault());
        long time = System.currentTimeMillis();
        try {
            time = sdf.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static int getYear(){
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
