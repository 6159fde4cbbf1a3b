/*
 * Formats millisecond timestamps and durations into display strings, parses yyyy-MM-dd text back
 * into timestamps, and compares dates by calendar fields. Every formatter is a new
 * SimpleDateFormat in the default locale and time zone, so no formatter is shared between calls.
 * The three countdown methods share the static result buffer: each empties it, appends one unit
 * label and returns its text, and getResiduetime picks either the start or the end countdown. The
 * date-difference methods fill a DayCompare through its Builder, and yearCompare turns one of
 * those results into a decimal count of years.
 */
package cn.com.brirerel.party.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    /**
     * Shared by getTimeStartString and both getTimeEndString overloads. Each of them empties it
     * before appending, so text from an earlier call is not carried over. The returned String is
     * taken from it at the end of the call.
     */
    static StringBuffer result = new StringBuffer();

    /**
     * 格式化为年月，0 返回"至今"
     */
    public static String getPartYearMonthString(long time) {
        // Zero stands for an open end and yields 至今 instead of the epoch month.
        if (time == 0) {
            return "至今";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        // The long is boxed, and DateFormat.format(Object) treats a Number as epoch milliseconds.
        return format.format(time);
    }

    /**
     * 格式化为年月日
     */
    public static String getPartString(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(time);
    }

    /**
     * 格式化为年/月/日，特定时间返回"至今"
     */
    public static String getPart2String(long time) {

        // The match needs exact millisecond equality with this Date, which is built in the default
        // time zone. Any other value, even the same day at another time of day, is formatted
        // normally.
        if (time == new Date(1900, 0, 1).getTime()) {
            return "至今";
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return format.format(time);
    }

    public static String getDateString() {
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        String date = format.format(cal.getTime());

        return date;

    }

    public static String getDateFullString(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String date = format.format(time);
        return date;
    }

    /**
     * Each call returns a new instance, so a caller may keep or reconfigure it without affecting
     * other callers.
     */
    public static SimpleDateFormat getSimpleDateFormat1() {
        return new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
    }

    public static SimpleDateFormat getSimpleDateFormat2() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String getDateString(long time) {
        String pattern = "yyyy-MM-dd";
        String date = unixTimestamp2BeijingTime(time, pattern);
        return date;
    }

    /**
     * format(Object) accepts a Date, or a Number taken as epoch milliseconds; any other object
     * makes it throw IllegalArgumentException. The text is in the default time zone.
     */
    public static String unixTimestamp2BeijingTime(Object prime, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(prime);
    }

    /**
     * @param time yyyy-MM-dd 格式的日期
     * @return 时间戳，解析失败时为当前时间
     */
    public static long getDateTimeValueSimple(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Preset to now, so a failed parse returns the current time rather than zero. parseTime
        // returns 0 in the same case.
        long expireMillis = System.currentTimeMillis();
        try {
            Date date = format.parse(time);
            expireMillis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expireMillis;
    }

    /**
     * 格式化秒数，[00:00:00]
     *
     * @param second 毫秒
     */
    public static String FormatMiss(long second) {
        // The input is in milliseconds, and any remainder below one second is dropped. For
        // 3,725,000 ms this gives 3725 s: hour 1, minute 2 and second 5, padded to 01:02:05. Hours
        // do not wrap at 24.
        second = second / 1000;
        String hour = new StringBuilder().append((second / 3600) > 9 ? second / 3600 + "" : 0 + "" + second / 3600).toString();
        String min = new StringBuilder().append((second % 3600 / 60) > 9 ? second % 3600 / 60 + "" : 0 + ""
                + second % 3600 / 60).toString();
        String sec = new StringBuilder().append((second % 3600 % 60) > 9 ? second % 3600 % 60 + "" : 0 + ""
                + second % 3600 % 60).toString();
        return hour + ":" + min + ":" + sec;
    }

    /**
     * 格式化秒数，[00:00]
     *
     * @param second 秒
     */
    public static String formatSecondSimple(long second) {
        // Uses the same padding as FormatMiss but takes seconds. For 125 the hour is 0, so 02:05
        // is returned; 3725 gives 01:02:05.
        String hour = new StringBuilder().append((second / 3600) > 9 ? second / 3600 + "" : 0 + "" + second / 3600).toString();
        String min = new StringBuilder().append((second % 3600 / 60) > 9 ? second % 3600 / 60 + "" : 0 + ""
                + second % 3600 / 60).toString();
        String sec = new StringBuilder().append((second % 3600 % 60) > 9 ? second % 3600 % 60 + "" : 0 + ""
                + second % 3600 % 60).toString();
        if (second / 3600 == 0) {
            return min + ":" + sec;
        } else {
            return hour + ":" + min + ":" + sec;
        }
    }

    /**
     * 格式化
     *
     * @param second 秒
     */
    public static String formatSecond(long second) {
        // For 125 seconds this returns 02分05秒; for 3725 it returns 01时02分05秒.
        String hour = new StringBuilder().append((second / 3600) > 9 ? second / 3600 + "" : 0 + "" + second / 3600).toString();
        String min = new StringBuilder().append((second % 3600 / 60) > 9 ? second % 3600 / 60 + "" : 0 + ""
                + second % 3600 / 60).toString();
        String sec = new StringBuilder().append((second % 3600 % 60) > 9 ? second % 3600 % 60 + "" : 0 + ""
                + second % 3600 % 60).toString();
        if (second / 3600 == 0) {
            return min + "分" + sec + "秒";
        } else {
            return hour + "时" + min + "分" + sec + "秒";
        }
    }

    /**
     * 获取时间
     */
    public static String formatCourseDetailString(String strTime) {
        try {
            // A non-numeric string throws here and falls through to 刚刚. A timestamp in the future
            // makes times negative, so both counts are zero or below and 刚刚 is returned as well.
            long prevDateTimestamp = Long.parseLong(strTime);
            long nowDateTimestamp = System.currentTimeMillis();
            long times = nowDateTimestamp - prevDateTimestamp;
            // Whole days and whole hours are counted, truncated. For 90,000,000 ms (25 h) this
            // gives 1, which returns "1天前". Under one hour returns "刚刚".
            long dayTime = times / 24 / 60 / 60 / 1000;
            long hourTime = times / 60 / 60 / 1000;

            if (dayTime > 0) {
                return dayTime + "天前";
            } else if (hourTime > 0) {
                return hourTime + "小时前";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "刚刚";
    }

    /**
     * 倒计时(开始倒计时) 获取刚好过去的时间,例如 1天,2月
     */
    public static String getTimeStartString(long prevDateTimestamp, long nowDateTimestamp) {

        try {
            result.delete(0, result.length());

            // A positive diff means the start is still ahead, which adds the 后开始 suffix below.
            // Only the magnitude picks the unit.
            long diff = prevDateTimestamp - nowDateTimestamp;

            long times = Math.abs(diff);

            // times / 1000 is integer division, so seconds are truncated; the other three counts
            // divide by a float last and round up. For 90,000 ms, secondTime is 90, minTime is
            // ceil(1.5) = 2, and hourTime and dayTime are 1, so the minute branch gives 2分钟.
            long secondTime = (long) Math.ceil(times / 1000);
            long minTime = (long) Math.ceil(times / 60 / 1000.0f);
            long hourTime = (long) Math.ceil(times / 60 / 60 / 1000.0f);
            long dayTime = (long) Math.ceil(times / 24 / 60 / 60 / 1000.0f);


            // Units are tried largest first, and each needs its rounded-up count above 1. For
            // exactly 3 days dayTime is 3, so 3天 is appended. For 45 days dayTime - 1 is 44, and
            // 44 / 30 is integer division, giving 1个月. An hour count of 24 (more than 23 hours) is
            // shown as 1天, and 60 minutes is shown as 1小时.
            if ((dayTime - 1) > 0 && (dayTime - 1) < 30) {
                result.append(dayTime + "天");
            } else if ((dayTime - 1) >= 30) {
                result.append(Math.round((dayTime - 1) / 30) + "个月");
            } else if (hourTime - 1 > 0) {
                if (hourTime >= 24)
                    result.append("1天");
                else
                    result.append(hourTime + "小时");
            } else if (minTime - 1 > 0) {
                if (minTime == 60) {
                    result.append("1小时");
                } else {
                    result.append(minTime + "分钟");
                }
            } else if (secondTime - 1 > 0) {
                if (secondTime == 60) {
                    result.append("1分钟");
                } else {
                    result.append(secondTime + "秒");
                }
            }
            // If every unit count is 1 or less, nothing was appended, so the result is either just
            // the suffix or empty.
            if (diff > 0) {
                result.append("后开始");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * 倒计时(结束倒计时) 获取刚好过去的时间,例如 1天,2月
     */
    public static String getTimeEndString(long prevDateTimestamp, long nowDateTimestamp) {

        try {
            result.delete(0, result.length());

            long times = prevDateTimestamp - nowDateTimestamp;
            // A deadline at or before now returns 已过期 at once. Otherwise the text starts with 剩余
            // and the unit is chosen the same way as in getTimeStartString.
            if (times <= 0) {
                result.append("已过期");
                return result.toString();
            } else {
                result.append("剩余");
            }
            times = Math.abs(times);

            long secondTime = (long) Math.ceil(times / 1000);
            long minTime = (long) Math.ceil(times / 60 / 1000.0f);
            long hourTime = (long) Math.ceil(times / 60 / 60 / 1000.0f);
            long dayTime = (long) Math.ceil(times / 24 / 60 / 60 / 1000.0f);


            if ((dayTime - 1) > 0 && (dayTime - 1) < 30) {
                result.append(dayTime + "天");
            } else if ((dayTime - 1) >= 30) {
                result.append(Math.round((dayTime - 1) / 30) + "个月");
            } else if (hourTime - 1 > 0) {
                if (hourTime >= 24)
                    result.append("1天");
                else
                    result.append(hourTime + "小时");
            } else if (minTime - 1 > 0) {
                if (minTime == 60) {
                    result.append("1小时");
                } else {
                    result.append(minTime + "分钟");
                }
            } else if (secondTime - 1 > 0) {
                if (secondTime == 60) {
                    result.append("1分钟");
                } else {
                    result.append(secondTime + "秒");
                }
            } else {
                result.append("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * 截至时间倒计时
     */
    public static String getTimeEndString(long prevDateTimestamp) {

        result.delete(0, result.length());

        // The distance from now is taken in either direction, so a past and a future timestamp at
        // the same distance give the same text. There is no prefix, no suffix and no try block.
        long times = System.currentTimeMillis() - prevDateTimestamp;

        times = Math.abs(times);

        long secondTime = (long) Math.ceil(times / 1000);
        long minTime = (long) Math.ceil(times / 60 / 1000.0f);
        long hourTime = (long) Math.ceil(times / 60 / 60 / 1000.0f);
        long dayTime = (long) Math.ceil(times / 24 / 60 / 60 / 1000.0f);

        if ((dayTime - 1) > 0 && (dayTime - 1) < 30) {
            result.append(dayTime + "天");
        } else if ((dayTime - 1) >= 30) {
            result.append(Math.round((dayTime - 1) / 30) + "个月");
        } else if (hourTime - 1 > 0) {
            if (hourTime >= 24)
                result.append("1天");
            else
                result.append(hourTime + "小时");
        } else if (minTime - 1 > 0) {
            if (minTime == 60) {
                result.append("1小时");
            } else {
                result.append(minTime + "分钟");
            }
        } else if (secondTime - 1 > 0) {
            if (secondTime == 60) {
                result.append("1分钟");
            } else {
                result.append(secondTime + "秒");
            }
        }

        return result.toString();
    }

    public static String getResiduetime(long starttime, long endtime) {

        // Before the start it counts down to starttime; once now is past the start it counts down
        // to endtime, which gives 已过期 after the end. At exactly starttime the start branch is
        // taken. Each branch reads the clock again, so the now that is compared and the now that
        // is passed can differ by a few milliseconds.
        if (System.currentTimeMillis() > starttime) {
            try {
                return getTimeEndString(endtime, System.currentTimeMillis());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            try {
                return getTimeStartString(starttime, System.currentTimeMillis());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }
        }

    }

    /**
     * 字符时间转成时间戳
     */
    public static long parseTime(String time) {
        // Uses the default locale and time zone, so the result is local midnight of that date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long t = 0;
        if (time == null) {
            return 0;
        }
        try {
            Date d = formatter.parse(time);

            t = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Null input and a parse failure both return 0.
        return t;
    }

    /**
     * 给定一个时间，返回前一天的日期
     *
     * @param curDate Date
     * @return Date
     */
    public static Date getBeforeDay(Date curDate) {
        Calendar date = Calendar.getInstance();
        date.setTime(curDate);
        // Calendar.add moves the calendar date and rolls month and year while keeping the time of
        // day, so 1 March becomes the last day of February.
        date.add(Calendar.DATE, -1);
        return date.getTime();
    }

    //获取当前日期
    public String GetNowDate() {
        String temp_str = "";
        Date dt = new Date();
        // aa adds the AM/PM marker after the 24-hour HH field. This is an instance method, so it
        // needs a DateTimeUtil object.
        temp_str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa").format(dt);
        return temp_str;
    }

    /**
     * 给定一个时间，返回后一天的日期
     *
     * @param curDate Date
     * @return Date
     */
    public static Date getNextDay(Date curDate) {
        Calendar date = Calendar.getInstance();
        date.setTime(curDate);
        date.add(Calendar.DATE, 1);
        return date.getTime();
    }

    /**
     * 给定2个时间，返回两者相差的天数
     */
    public static int getTimeDistance(Date beginDate, Date endDate) {
        Calendar acalendar = Calendar.getInstance();
        acalendar.setTime(beginDate);
        Calendar bcalendar = Calendar.getInstance();
        bcalendar.setTime(endDate);
        long time1 = acalendar.getTime().getTime();  //得到指定日期的毫秒数
        long time2 = bcalendar.getTime().getTime();
        // Counts whole 24-hour periods, truncated. 1000 * 3600 * 24 = 86,400,000 fits in an int.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        int between_days2 = (int) between_days;
        // The end is moved back by those days plus one. If it then lands on the begin date's day
        // of month, a partial day was left over and one is added. Begin 1 Jan 12:00, end 3 Jan
        // 08:00: 44 hours gives 1, the end moves back to 1 Jan, the days match, and the result is
        // 2. Begin 1 Jan 00:00, end 3 Jan 00:00: this gives 2, the end moves back to 31 Dec, there
        // is no match, and the result is 2.
        bcalendar.add(Calendar.DATE, -between_days2);
        bcalendar.add(Calendar.DATE, -1);

        final boolean isLeapYear = (bcalendar.get(Calendar.DAY_OF_MONTH) == acalendar.get(Calendar.DAY_OF_MONTH));

        if (isLeapYear) {
            return between_days2 + 1;
        } else {
            return between_days2 + 0;
        }

    }

    /**
     * 获取两个日期之间的年、月、日差值
     *
     * @param beginDate Date
     * @param endDate   Date
     */
    public static DayCompare yearMonthDayCompare(Date beginDate, Date endDate) {
        Calendar acalendar = Calendar.getInstance();
        acalendar.setTime(beginDate);
        Calendar bcalendar = Calendar.getInstance();
        bcalendar.setTime(endDate);

        int aday = acalendar.get(Calendar.DAY_OF_MONTH);
        int amonth = acalendar.get(Calendar.MONTH);
        int ayear = acalendar.get(Calendar.YEAR);

        int bday = bcalendar.get(Calendar.DAY_OF_MONTH);
        int bmonth = bcalendar.get(Calendar.MONTH);
        int byear = bcalendar.get(Calendar.YEAR);

        // Each field is subtracted on its own, so parts can be negative: 2020-11-20 to 2021-02-10
        // gives year 1, month -9 and day -10. Zero-based months do not change the difference.
        return new DayCompare.Builder().year(byear - ayear).month(bmonth - amonth).day(bday - aday).builder();
    }

    /**
     * 获取两个日期之间的天数，精确到日期(保存天数)
     *
     * @param beginDate Date
     * @param endDate   Date
     * @return day
     */
    public static DayCompare dateCompare(Date beginDate, Date endDate) {
        Calendar acalendar = Calendar.getInstance();
        acalendar.setTime(beginDate);
        Calendar bcalendar = Calendar.getInstance();
        bcalendar.setTime(endDate);

        int amonth = acalendar.get(Calendar.MONTH);
        int ayear = acalendar.get(Calendar.YEAR);

        int bmonth = bcalendar.get(Calendar.MONTH);
        int byear = bcalendar.get(Calendar.YEAR);
        // day counts whole 24-hour periods, month counts calendar months and ignores the day, and
        // year subtracts the years. From 2020-12-31 to 2021-01-01 at the same time gives day 1,
        // month 1 and year 1.
        int theDay = (int) ((bcalendar.getTimeInMillis() - acalendar.getTimeInMillis()) / (1000 * 60 * 60 * 24));

        return new DayCompare.Builder().day(theDay).month((byear * 12 + bmonth) - (ayear * 12 + amonth)).year(byear - ayear).builder();
    }

    /**
     * 获取两个日期之间的年差值和年内天数差值
     *
     * @param beginDate Date
     * @param endDate   Date
     */
    public static DayCompare yearDayCompare(Date beginDate, Date endDate) {
        Calendar acalendar = Calendar.getInstance();
        acalendar.setTime(beginDate);
        Calendar bcalendar = Calendar.getInstance();
        bcalendar.setTime(endDate);

        int aday = acalendar.get(Calendar.DAY_OF_YEAR);
        int ayear = acalendar.get(Calendar.YEAR);

        int bday = bcalendar.get(Calendar.DAY_OF_YEAR);
        int byear = bcalendar.get(Calendar.YEAR);

        // Month is never set, so it stays 0. Day of year can go negative across a year boundary:
        // 2020-12-31 (day 366) to 2021-01-01 gives year 1 and day -365.
        return new DayCompare.Builder().year(byear - ayear).day(bday - aday).builder();
    }

    public static String yearCompare(Date beginDate, Date endDate) {

        DayCompare dayCompare = yearMonthDayCompare(beginDate, endDate);

        double month = dayCompare.getMonth();
        double year = dayCompare.getYear();

        DecimalFormat df = new DecimalFormat("######0.0");

        // Days are ignored. 2019-03-01 to 2021-01-01 gives year 2 and month -2, so 2 - 2/12 =
        // 1.83, shown as 1.8. The pattern always keeps one decimal and at least one integer digit,
        // and uses the default locale's decimal separator.
        String yearStr = df.format(year + month / 12);

        return yearStr;
    }

    /**
     * Immutable holder of the three differences. The constructor is private, so instances come
     * only from Builder, and any field the builder never set is 0.
     */
    public static class DayCompare {
        private int year;
        private int month;
        private int day;

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        private DayCompare(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public static class Builder {
            private int year;
            private int month;
            private int day;

            public Builder year(int year) {
                this.year = year;
                return this;
            }

            public Builder month(int month) {
                this.month = month;
                return this;
            }

            public Builder day(int day) {
                this.day = day;
                return this;
            }

            public DayCompare builder() {
                return new DayCompare(this.year, this.month, this.day);
            }
        }
    }
}
