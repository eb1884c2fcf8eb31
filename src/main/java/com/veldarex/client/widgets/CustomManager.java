package com.veldarex.client.widgets;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * One player manager per player key, so that several dub players on a screen keep their own
 * state. Playback is a device here: the manager keeps whether its player should be playing and
 * tells a listener when its player is ready.
 */
public class CustomManager {

    public static final Map<String, CustomManager> managers = new HashMap<>();

    public boolean playing;
    public boolean fullscreen;
    public OnPlayerReadyListener onPlayerReadyListener;

    public interface OnPlayerReadyListener {
        void onReady(CustomDubGSYVideoPlayer videoView);
    }

    public static synchronized CustomManager getCustomManager(String key) {
        CustomManager manager = managers.get(key);
        if (manager == null) {
            manager = new CustomManager();
            managers.put(key, manager);
        }
        return manager;
    }

    /**
     * Leaves the full screen of the key's player if it is in it: true when the back press was
     * used so.
     */
    public static boolean onBackPressed(Activity activity, String key) {
        CustomManager manager = managers.get(key);
        if (manager != null && manager.fullscreen) {
            manager.fullscreen = false;
            return true;
        }
        return false;
    }

    public void setOnPlayerReadyListener(OnPlayerReadyListener listener) {
        this.onPlayerReadyListener = listener;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void onPlayerReady(CustomDubGSYVideoPlayer videoView) {
        if (onPlayerReadyListener != null) {
            onPlayerReadyListener.onReady(videoView);
        }
    }
}
