package com.client.ytkorean.library_base.widgets.videoview;

import java.util.Locale;

/**
 * Times of the video players.
 */
public class JZUtils {

    /**
     * A time in ms as mm:ss, or hh:mm:ss from an hour on; a negative time as 00:00.
     */
    public static String formatTime(long timeMs) {
        if (timeMs <= 0) {
            return "00:00";
        }
        long seconds = timeMs / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60 % 60, seconds % 60);
    }
}
