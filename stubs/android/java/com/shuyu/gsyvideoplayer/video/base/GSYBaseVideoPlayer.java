/*
 * Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (GSYVideoPlayer),
 * written for this project from its callers: that library is not served here, and a video player
 * is a device. Plain stand-in: it keeps the settings and state the code gives it and shows nothing.
 * A FrameLayout for a video: setUp gives it the address, startPlayLogic makes it the manager's
 * current player and marks it playing; pause, resume, seek and release change that state only.
 * Once playing, its media goes on to its end as the start's media player plays every sound: a
 * second long (unless onPrepared says otherwise), its progress handed to setProgressAndTime every
 * tenth of a second on the main looper, then complete (or from the start again when looping).
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    /** The media's length where nothing told it: a second, as the start's media player's sounds. */
    private static final long MEDIA_LENGTH = 1000;
    /** How often the progress is handed on while playing. */
    private static final long PROGRESS_STEP = 100;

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
    private final Handler mProgressHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTick = this::onProgressTick;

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
        nextProgressTick();
    }

    private void nextProgressTick() {
        mProgressHandler.removeCallbacks(mProgressTick);
        mProgressHandler.postDelayed(mProgressTick, PROGRESS_STEP);
    }

    /** A tenth of a second played: the position moves on, and the progress is handed on. */
    private void onProgressTick() {
        if (mCurrentState != CURRENT_STATE_PLAYING) {
            return;
        }
        if (mDuration <= 0) {
            onPrepared(MEDIA_LENGTH);
        }
        if (mCurrentPosition >= mDuration) {
            mCurrentPosition = 0;
        }
        mCurrentPosition = Math.min(mDuration, mCurrentPosition + PROGRESS_STEP);
        if (mCurrentPosition < mDuration || mLooping) {
            nextProgressTick();
        } else {
            mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        }
        setProgressAndTime((int) (mCurrentPosition * 100 / mDuration), 0, (int) mCurrentPosition, (int) mDuration, false);
    }

    /**
     * The progress in percent, the buffered percent, the position and the length (ms), as the
     * player's controls are told them while it plays; here nothing shows them.
     */
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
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
            nextProgressTick();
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
        mProgressHandler.removeCallbacks(mProgressTick);
        mCurrentState = CURRENT_STATE_NORMAL;
        mCurrentPosition = 0;
        GSYVideoManager.released(this);
    }
}
