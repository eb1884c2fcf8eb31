/*
 * Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer),
 * written for this project from its callers: that library is not served here, and a video player
 * is a device. Plain stand-in: it keeps the settings and state the code gives it and plays nothing.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    /**
     * A player state saved by the app across screens (the post page keeps the position its video
     * was played to before the video page opens); the app's own field, kept here as it names it.
     */
    public static long v;

    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private GSYBaseVideoPlayer currentPlayer;
    private boolean playing;
    private long position;
    private float speed = 1f;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Pauses the current player (called from the screens' onPause). */
    public static void onPause() {
        GSYVideoManager manager = instance();
        if (manager.currentPlayer != null) {
            manager.currentPlayer.onVideoPause();
        }
        manager.playing = false;
    }

    /** Resumes the current player (called from the screens' onResume). */
    public static void onResume(boolean seek) {
        GSYVideoManager manager = instance();
        if (manager.currentPlayer != null) {
            manager.currentPlayer.onVideoResume(seek);
        }
    }

    /** Stops and forgets the current player. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.currentPlayer != null) {
            GSYBaseVideoPlayer player = manager.currentPlayer;
            manager.currentPlayer = null;
            player.release();
        }
        manager.playing = false;
        manager.position = 0;
    }

    /** Leaves full screen if a player is in it; no player goes full screen here, so false. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList == null ? new ArrayList<VideoOptionModel>() : optionModelList;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    /** Plays the current player on from where it was paused. */
    public void start() {
        playing = true;
        if (currentPlayer != null) {
            currentPlayer.onVideoResume(false);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Nothing is loaded: 0. */
    public long getDuration() {
        return 0;
    }

    public void seekTo(long time) {
        position = Math.max(0, time);
    }

    public long getCurrentPosition() {
        return position;
    }

    public void setSpeed(float speed, boolean soundTouch) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Makes the player the current one (called by GSYBaseVideoPlayer.startPlayLogic); there is one
     * media player, so the one playing before stops.
     */
    public static void play(GSYBaseVideoPlayer player) {
        GSYVideoManager manager = instance();
        if (manager.currentPlayer != null && manager.currentPlayer != player) {
            manager.currentPlayer.release();
        }
        manager.currentPlayer = player;
        manager.playing = true;
        manager.position = 0;
    }

    /** Forgets the player if it is the current one (called by GSYBaseVideoPlayer.release). */
    public static void released(GSYBaseVideoPlayer player) {
        GSYVideoManager manager = instance();
        if (manager.currentPlayer == player) {
            manager.currentPlayer = null;
            manager.playing = false;
        }
    }
}
