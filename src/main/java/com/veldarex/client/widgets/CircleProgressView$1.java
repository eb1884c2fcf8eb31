package com.veldarex.client.widgets;

import android.animation.ValueAnimator;

public class CircleProgressView$1 implements ValueAnimator.AnimatorUpdateListener {
    public CircleProgressView progressView;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield Integer values, as from ValueAnimator.ofInt. Progress is written
        // directly, bypassing setProgress, then reported to the listener and redrawn.
        progressView.progress = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        String message = "onAnimationUpdate: " + progressView.progress;
        if (progressView.listener != null) {
            progressView.listener.onProgress(progressView.progress);
        }
        progressView.invalidate();
    }
}
