/*
 * Extends the GSY base player with a cover container and a centred start button, both built in
 * code. Tapping the button first tells onClickStartIconListener, then resumes a paused video or
 * else calls startPlayLogic. startPlayLogic hides the cover and the button, pausing shows the
 * button again, and resuming hides it. The class also keeps a full-screen listener and three text
 * fields about offered content, written by setCourseInfo and its two wrappers.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The app's video player: a cover picture with a start button over it. Tapping the start button
 * tells the listener and starts playing; the cover hides while playing.
 */
public class NormalGSYVideoPlayer extends GSYBaseVideoPlayer {

    public FrameLayout thumbContainer;
    public TextView startButton;
    public OnClickStartIconListener onClickStartIconListener;
    public OnFullScreenListener fullScreenListener;

    public NormalGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this after super, so the container and button exist before any caller
     * can set a cover or start playback.
     */
    public final void init(Context context) {
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        // Added before the start button, so the button draws above the cover.
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startButton = new TextView(context);
        startButton.setText("播放");
        startButton.setTextColor(Color.WHITE);
        startButton.setBackgroundColor(0x99000000);
        startButton.setGravity(Gravity.CENTER);
        // 56 dp converted to pixels: at density 3.0 this gives a 168 px square.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        startButton.setOnClickListener(v -> {
            if (onClickStartIconListener != null) {
                onClickStartIconListener.onClickStartIcon();
            }
            // A paused video resumes from its position (seek false) instead of starting over
            // through startPlayLogic.
            if (getCurrentState() == CURRENT_STATE_PAUSE) {
                onVideoResume(false);
            } else {
                startPlayLogic();
            }
        });
    }

    /**
     * The picture shown until the video plays.
     */
    public void setThumbImageView(ImageView imageView) {
        // Any earlier cover is removed first; passing null just leaves the container empty.
        thumbContainer.removeAllViews();
        if (imageView != null) {
            thumbContainer.addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnClickStartIconListener(OnClickStartIconListener listener) {
        this.onClickStartIconListener = listener;
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        // The cover is hidden here and is never made visible again by this class, so it stays gone
        // after the first start.
        thumbContainer.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // Showing the button on pause lets the next tap take the resume branch of the click
        // handler.
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoResume(boolean seek) {
        super.onVideoResume(seek);
        startButton.setVisibility(View.GONE);
    }

    /**
     * Told when the player enters or leaves full screen.
     */
    public void setListener(OnFullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    /** What the player offers beside the video (a course, a purchase or an ad): title, text or picture, and its page. */
    public String infoTitle;
    public String infoContent;
    public String infoUrl;

    public void setCourseInfo(String title, String content, String url) {
        infoTitle = title;
        infoContent = content;
        infoUrl = url;
    }

    public void setBuyInfo(String title, String image, String url) {
        // Uses the same three fields, with the image going into infoContent.
        setCourseInfo(title, image, url);
    }

    public void setAdInfo(String title, String content, String url) {
        setCourseInfo(title, content, url);
    }

    public interface OnFullScreenListener {
        void onFullScreen(boolean isFullScreen);
    }

    public interface OnClickStartIconListener {
        void onClickStartIcon();
    }
}
