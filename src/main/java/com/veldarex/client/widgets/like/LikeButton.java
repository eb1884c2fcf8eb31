/*
 * An image button holding a liked flag that each tap flips. The flag picks the drawable, liking
 * plays a short pulse, and then the listener hears liked or unLiked to match the new state.
 */
package com.veldarex.client.widgets.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.veldarex.client.R;

/**
 * A heart that a tap turns on and off: it shows the liked or the unliked picture and tells the
 * listener which it became.
 */
public class LikeButton extends AppCompatImageView {

    public boolean liked;
    public OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.like_off);
        setOnClickListener(v -> {
            // The state changes before the listener is called, so isLiked inside the callback
            // already returns the new value.
            setLiked(!liked);
            if (liked) {
                playLikeAnimation();
            }
            if (onLikeListener != null) {
                if (liked) {
                    onLikeListener.liked(this);
                } else {
                    onLikeListener.unLiked(this);
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.onLikeListener = listener;
    }

    /**
     * Sets the state and the picture without animating or notifying the listener, for example to
     * show a state loaded from data.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? R.drawable.like_on : R.drawable.like_off);
    }

    public boolean isLiked() {
        return liked;
    }

    /** The heart grows and settles back. */
    public void playLikeAnimation() {
        // Scales up to 1.3 about the centre over 150 ms, then the single reversed repeat brings it
        // back to 1, 300 ms in all.
        ScaleAnimation grow = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, getWidth() / 2f, getHeight() / 2f);
        grow.setDuration(150);
        grow.setRepeatCount(1);
        grow.setRepeatMode(ScaleAnimation.REVERSE);
        startAnimation(grow);
    }
}
