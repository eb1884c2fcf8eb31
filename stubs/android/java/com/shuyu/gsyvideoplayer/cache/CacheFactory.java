/*
 * Stand-in for com.shuyu.gsyvideoplayer.cache.CacheFactory (GSYVideoPlayer),
 * written for this project from its callers: that library is not served here, and a video player
 * is a device. Plain stand-in: it keeps the settings and state the code gives it and plays nothing.
 * Remembers which video cache was chosen.
 */
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    private static Class<? extends ICacheManager> sCacheManager;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sCacheManager = cacheManager;
    }

    public static Class<? extends ICacheManager> getCacheManager() {
        return sCacheManager;
    }
}
