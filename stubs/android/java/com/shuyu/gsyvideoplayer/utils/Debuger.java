/*
 * Stand-in for com.shuyu.gsyvideoplayer.utils.Debuger (GSYVideoPlayer),
 * written for this project from its callers: that library is not served here, and a video player
 * is a device. Plain stand-in: it keeps the settings and state the code gives it and plays nothing.
 * The player's debug-log switch.
 */
package com.shuyu.gsyvideoplayer.utils;

public class Debuger {

    private static boolean sDebug;

    public static void enable() {
        sDebug = true;
    }

    public static void disable() {
        sDebug = false;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
