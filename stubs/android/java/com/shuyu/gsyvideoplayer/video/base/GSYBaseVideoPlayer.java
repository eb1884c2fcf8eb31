/*
 * Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (GSYVideoPlayer),
 * written for this project from its callers: that library is not served here, and a video player
 * is a device. Plain stand-in: it keeps the settings and state the code gives it and plays nothing.
 * A FrameLayout for a video: setUp gives it the address, startPlayLogic makes it the manager's
 * current player and marks it playing; pause, resume, seek and release change that state only.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mLooping;
    protected long mSeekOnStart = -1;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    private long mCurrentPosition;
    private long mDuration;
    protected Map<String, String> mMapHeadData;
    private ImageView mBackButton;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        mCurrentPosition = 0;
        mDuration = 0;
        return true;
    }

    public void startPlayLogic() {
        mCurrentPosition = Math.max(0, mSeekOnStart);
        mCurrentState = CURRENT_STATE_PLAYING;
        GSYVideoManager.play(this);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public long getCurrentPositionWhenPlaying() {
        return mCurrentPosition;
    }

    /** 0 until the video has loaded (onPrepared). */
    public long getDuration() {
        return mDuration;
    }

    /** The video has loaded and is this long, as the real player reports it once prepared. */
    public void onPrepared(long duration) {
        mDuration = duration;
    }

    /** The headers the video is fetched with. */
    public void setMapHeadData(Map<String, String> headData) {
        mMapHeadData = headData;
    }

    public ImageView getBackButton() {
        if (mBackButton == null) {
            mBackButton = new ImageView(getContext());
            mBackButton.setVisibility(GONE);
            addView(mBackButton);
        }
        return mBackButton;
    }

    public void seekTo(long position) {
        mCurrentPosition = Math.max(0, position);
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public String getUrl() {
        return mUrl;
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        mCurrentPosition = 0;
        GSYVideoManager.released(this);
    }
}
