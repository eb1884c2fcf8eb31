package com.client.ytkorean.library_base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 当前时间，毫秒
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 毫秒时间按 format 格式化，如 longToString(time, "yyyy-MM-dd")
     */
    /**
     * Whole calendar days from the first date to the second (negative when the second is
     * earlier).
     */
    public static int getGapDay(Date from, Date to) {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        for (Calendar day : new Calendar[]{start, end}) {
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / 86400000.0);
    }

    /**
     * How long ago a time (milliseconds) was, as lists show it: 刚刚, N分钟前, N小时前, N天前, then
     * the date.
     */
    public static String friendlyTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 3600000L) {
            return diff / 60000L + "分钟前";
        } else if (diff < 86400000L) {
            return diff / 3600000L + "小时前";
        } else if (diff < 30 * 86400000L) {
            return diff / 86400000L + "天前";
        }
        return longToString(time, "yyyy-MM-dd");
    }

    public static String longToString(long time, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }
}
