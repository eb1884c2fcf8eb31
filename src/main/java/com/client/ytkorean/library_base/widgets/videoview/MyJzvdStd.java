/*
 * Adds a thumbnail and a title on top of the base player and ties the thumbnail's visibility to
 * the player state: setUp shows it again, and startVideo hides it only when the base call ended in
 * STATE_PLAYING.
 */
package com.client.ytkorean.library_base.widgets.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The app's player with a title over the picture and a thumbnail shown until it plays.
 */
public class MyJzvdStd extends Jzvd {
    public static boolean isActive;
    public static boolean isPlaying;

    public TextView titleTextView;
    public ImageView thumbImageView;

    public MyJzvdStd(Context context) {
        // Passes null attributes, so both constructors build the same child views.
        this(context, null);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xffffffff);
        titleTextView.setPadding(24, 24, 24, 24);
        // Added after the thumbnail, so the FrameLayout draws the title over the picture, pinned
        // to the top edge.
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        titleTextView.setText(title);
        thumbImageView.setVisibility(VISIBLE);
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // An empty or null address leaves the state at STATE_ERROR, so the thumbnail stays on
        // screen instead of an empty black player.
        thumbImageView.setVisibility(state == STATE_PLAYING ? GONE : VISIBLE);
    }
}
