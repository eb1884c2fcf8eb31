package com.client.ytkorean.library_base.widgets.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The video player view. Playback is a device: this player keeps its state (the address, the
 * state, the position) and plays nothing. One player plays at a time, as on a phone.
 */
public class Jzvd extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_ERROR = 3;

    /** The player that plays now, or null. */
    public static Jzvd current;

    public String url;
    public String title;
    public int screen;
    public int state = STATE_IDLE;
    /** The position played, in milliseconds. */
    public long progress;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title, int screen) {
        this.url = url;
        this.title = title;
        this.screen = screen;
        state = STATE_IDLE;
        progress = 0;
    }

    /** Plays the address set up; without one the player reports an error. */
    public void startVideo() {
        if (current != null && current != this) {
            current.state = STATE_IDLE;
        }
        current = this;
        state = url == null || url.isEmpty() ? STATE_ERROR : STATE_PLAYING;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.state = STATE_IDLE;
            current.progress = 0;
            current = null;
        }
    }

    public static void onHostPause() {
        if (current != null && current.state == STATE_PLAYING) {
            current.state = STATE_PAUSE;
        }
    }

    public static void onHostResume() {
        if (current != null && current.state == STATE_PAUSE) {
            current.state = STATE_PLAYING;
        }
    }
}
