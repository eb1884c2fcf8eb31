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

    public static String longToString(long time, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }

    /**
     * A message time as people say it: just now, minutes or hours ago, yesterday, else the date.
     */
    public static String friendlyTime(long time) {
        long gap = System.currentTimeMillis() - time;
        if (gap < 60_000L) {
            return "刚刚";
        } else if (gap < 3_600_000L) {
            return gap / 60_000L + "分钟前";
        } else if (gap < 86_400_000L) {
            return gap / 3_600_000L + "小时前";
        } else if (gap < 2 * 86_400_000L) {
            return "昨天";
        }
        return longToString(time, "yyyy-MM-dd");
    }
}
