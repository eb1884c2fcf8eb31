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

    public static String dateToStr(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /** The time a text in the format names, in milliseconds; 0 when the text doesn't fit it. */
    public static long strToLong(String text, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(text).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /**
     * The time from the first date to the second as days, hours and minutes, e.g. "1天2小时30分钟".
     */
    public static String getDatePoor(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        long day = diff / 86400000L;
        long hour = diff % 86400000L / 3600000L;
        long min = diff % 3600000L / 60000L;
        return (day > 0 ? day + "天" : "") + (hour > 0 ? hour + "小时" : "") + min + "分钟";
    }

    /**
     * A duration in milliseconds as HH:mm:ss, e.g. 3723000 gives "01:02:03".
     */
    public static String getFormatHMS(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * A play time: "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String stringForTime(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
