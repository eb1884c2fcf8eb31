package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.client.ytkorean.library_base.event.VideoProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The community's video player: the app's player with the layout a post's video takes (upright,
 * landscape, or filling the screen on the video pages) and the place it was played to, saved when
 * the video moves to another screen. Its progress goes out as a VideoProgressEvent while it plays.
 */
public class SoicalGSYVideoPlayer extends NormalGSYVideoPlayer {

    public static final int LAYOUT_VERTICAL = 1;
    public static final int LAYOUT_HORIZONTAL = 2;
    public static final int LAYOUT_FULL = 3;

    public int layoutMode = LAYOUT_HORIZONTAL;

    public SoicalGSYVideoPlayer(Context context) {
        super(context);
    }

    public SoicalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An upright video (taller than wide). */
    public void initVericalLayout(Context context) {
        layoutMode = LAYOUT_VERTICAL;
    }

    /** A landscape video. */
    public void initHorizontalLayout(Context context) {
        layoutMode = LAYOUT_HORIZONTAL;
    }

    /** A video filling the page (the video pages). */
    public void initFullLayout(Context context) {
        layoutMode = LAYOUT_FULL;
    }

    /** The progress (percent) and the position played to go to the video page, which moves its bar and counts a finished play. */
    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        VideoProgressEvent event = new VideoProgressEvent();
        event.progress = progress;
        event.position = currentTime;
        EventBus.getDefault().post(event);
    }

    /**
     * The position played to, which the next screen's player seeks to.
     */
    public long saveState() {
        return getCurrentPositionWhenPlaying();
    }
}
