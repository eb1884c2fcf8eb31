/*
 * Turns a detected fling gesture into inertial scrolling of the wheel by passing only the vertical
 * velocity to its startFling.
 */
package com.veldarex.client.widgets.wheelview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.veldarex.client.widgets.wheelview.WheelView;

/**
 *
 * 手势监听
 */
public final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public LoopViewGestureListener(WheelView wheelView){
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.startFling(velocityY);
        // Returning true consumes the fling.
        return true;
    }
}
