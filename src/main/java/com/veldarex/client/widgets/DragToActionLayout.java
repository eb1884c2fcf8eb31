package com.veldarex.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layout that turns an upward drag over its content into an action: while enabled, a finger
 * that moves up tells the listener how far it has come, and one lifted after a third of the
 * layout's height calls onFinish.
 */
public class DragToActionLayout extends FrameLayout {

    public interface OnDragListener {
        void onDrag(float startXFaction, float startYFaction, float fromBottomFraction);

        void onFinish();
    }

    public OnDragListener onDragListener;
    public float downX, downY;
    public boolean dragging;

    public DragToActionLayout(Context context) {
        super(context);
    }

    public DragToActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour behind the content, which the drag uncovers. */
    public void setStyle(int color) {
        setBackgroundColor(color);
    }

    public void setOnDragListener(OnDragListener listener) {
        onDragListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = downY - ev.getY();
            dragging = dy > Math.abs(ev.getX() - downX) && dy > 10 * getResources().getDisplayMetrics().density;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getHeight() == 0) {
            return false;
        }
        float fraction = Math.max(0, downY - event.getY()) / getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (onDragListener != null) {
                    onDragListener.onDrag(downX / getWidth(), downY / getHeight(), fraction);
                }
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (fraction > 1 / 3f && onDragListener != null) {
                    onDragListener.onFinish();
                }
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
