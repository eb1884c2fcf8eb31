/*
 * Feeds a view's touch events into a GestureDetector and reports single and double taps to an
 * OnClickListener. The constructor builds the detector around the given context, and onTouch then
 * passes every event to it.
 */
package com.veldarex.client.ui.community.widgets;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerViewOnTouchListener implements View.OnTouchListener {

    public GestureDetector gestureDetector;
    public Context context;

    public OnClickListener listener;

    public RecyclerViewOnTouchListener(Context context, OnClickListener listener) {
        if (context == null){
            return;
        }
        this.context = context;
        this.listener = listener;
        gestureDetector = new GestureDetector(this.context,new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A null listener is allowed, in which case taps are still detected but dropped.
                if (null != RecyclerViewOnTouchListener.this.listener) {
                    RecyclerViewOnTouchListener.this.listener.onDoubleTap2(e);
                }
                return super.onDoubleTap(e);
            }
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (null != RecyclerViewOnTouchListener.this.listener) {
                    RecyclerViewOnTouchListener.this.listener.onTap((int) e.getX(), (int) e.getY());
                }
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    public interface OnClickListener {
        void onTap(int x, int y);
        void onDoubleTap2(MotionEvent e);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns whether the detector consumed the event.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
