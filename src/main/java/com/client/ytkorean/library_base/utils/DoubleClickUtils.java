package com.client.ytkorean.library_base.utils;

/**
 * Drops repeated taps: a tap counts only when enough time has passed since the last one that
 * counted.
 */
public class DoubleClickUtils {

    public static final long DEFAULT_INTERVAL = 500;
    public static long lastClickTime;

    /**
     * True when at least 500 ms passed since the last counted tap (this one then counts).
     */
    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /**
     * True when at least interval ms passed since the last counted tap (this one then counts).
     */
    public static synchronized boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= interval) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
