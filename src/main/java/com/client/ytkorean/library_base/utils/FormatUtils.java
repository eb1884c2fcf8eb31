package com.client.ytkorean.library_base.utils;

import java.util.Locale;

/**
 * Counts and durations as the lists show them.
 */
public class FormatUtils {

    /**
     * Counts from ten thousand on in units of 万 with one decimal, e.g. 12345 -> "1.2万".
     */
    public static String numFormatToWan(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return String.format(Locale.US, "%.1f万", num / 10000.0);
    }

    /**
     * Seconds as mm:ss, e.g. 75 -> "01:15".
     */
    public static String videoTimeFormat(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
