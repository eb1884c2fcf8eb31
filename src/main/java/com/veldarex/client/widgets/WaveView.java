/*
 * Animates ripples from the view's centre by driving itself from onDraw. While running, each frame
 * may add a start time to circleStarts; every stored circle is drawn with a radius and alpha taken
 * from its age, finished ones are dropped, and another frame is posted 16 ms later. start and stop
 * only set the running flag (stop also drops all circles) and ask for a redraw, so the loop ends
 * once the view is stopped with no circles left.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripples that grow from the centre while started: a new circle every third of the duration,
 * each growing from the initial to the largest radius and fading out as it grows.
 */
public class WaveView extends View {

    public float initialRadius;
    public float maxRadius;
    public long duration = 2000;
    public Interpolator interpolator = new LinearInterpolator();
    /**
     * Its alpha, set through setColor, is the opacity each new circle starts with.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in milliseconds of the circles still growing, oldest first.
     */
    public final List<Long> circleStarts = new ArrayList<>();
    public boolean running;
    public long lastCreateTime;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        // Only the first start invalidates. Once running, onDraw keeps reposting itself, so a
        // second call would add nothing.
        if (!running) {
            running = true;
            invalidate();
        }
    }

    public void stop() {
        running = false;
        circleStarts.clear();
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        // With the 2000 ms default, integer division gives a new circle every 666 ms, so about
        // three are visible at once.
        if (running && now - lastCreateTime >= duration / 3) {
            circleStarts.add(now);
            lastCreateTime = now;
        }
        int alpha = paint.getAlpha();
        Iterator<Long> iterator = circleStarts.iterator();
        while (iterator.hasNext()) {
            // A circle 500 ms old with a 2000 ms duration has fraction 0.25. With the linear
            // interpolator it is drawn at three quarters of the base alpha, a quarter of the way
            // from the initial to the largest radius.
            float fraction = (now - iterator.next()) / (float) duration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float value = interpolator.getInterpolation(fraction);
            paint.setAlpha((int) (alpha * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (maxRadius - initialRadius) * value, paint);
        }
        // The base alpha is restored so the next frame fades from it, not from the last faded
        // value.
        paint.setAlpha(alpha);
        if (running || !circleStarts.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
