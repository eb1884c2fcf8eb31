package com.veldarex.client.utils.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Preloading of the video pages' videos: a task per video address, by the page it is on, paused
 * for pages far from the one playing. Playback is a device here, so nothing is fetched ahead: the
 * tasks are kept and a video plays from its own address.
 */
public class PreloadManager {

    public static PreloadManager instance;

    /** The page of each video queued for preloading, by address. */
    public final Map<String, Integer> tasks = new LinkedHashMap<>();
    /** Whether preloading runs; pausePreload stops it, resumePreload starts it again. */
    public boolean preloading = true;
    public int currentPosition;

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    public void addPreloadTask(String url, int position) {
        tasks.put(url, position);
    }

    public void removePreloadTask(String url) {
        tasks.remove(url);
    }

    public void removeAllPreloadTask() {
        tasks.clear();
    }

    /** Stops preloading around the page (isReverseScroll: the user scrolls back). */
    public void pausePreload(int position, boolean isReverseScroll) {
        currentPosition = position;
        preloading = false;
    }

    public void resumePreload(int position, boolean isReverseScroll) {
        currentPosition = position;
        preloading = true;
    }

    /** The address to play the video from. */
    public String getPlayUrl(String url) {
        return url;
    }
}
