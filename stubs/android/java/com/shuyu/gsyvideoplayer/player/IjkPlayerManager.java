/*
 * Stand-in for com.shuyu.gsyvideoplayer.player.IjkPlayerManager (GSYVideoPlayer),
 * written for this project from its callers: that library is not served here, and a video player
 * is a device. Plain stand-in: it keeps the settings and state the code gives it and plays nothing.
 * The ijkplayer core; only its log level is set by the code.
 */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {

    private static int sLogLevel;

    public static void setLogLevel(int logLevel) {
        sLogLevel = logLevel;
    }

    public static int getLogLevel() {
        return sLogLevel;
    }
}
