/*
 * Lets the user drag a floating action button inside its parent, then springs it to the nearer
 * side when released. dispatchTouchEvent stops the parent from taking over the gesture, so
 * onTouchEvent sees each event. On down it records the raw finger position. On each move it shifts
 * the view by the delta, clamped to the parent. On up it animates X to a 20 dp margin on the left
 * or right. lastX, lastY and parentWidth carry state between events, and isDragging decides
 * whether the gesture is consumed or left to the button's own click handling.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import com.client.ytkorean.library_base.utils.DensityUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 可拖动、松手后吸附到左右两边的悬浮按钮
 */
public class AttachButton extends FloatingActionButton {
    /**
     * Decided on the first move after a down and kept until the next down; while true, the up
     * event is consumed, so the button's click does not fire.
     */
    public boolean isDragging = false;
    /**
     * Raw screen coordinates of the down point or of the last accepted move; each move's delta is
     * measured from here.
     */
    public float lastX, lastY;
    public int parentWidth;


    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Requested on every event, so a scrolling parent cannot intercept the drag mid-gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    int[] location = new int[2];
                    parent.getLocationInWindow(location);
                    int parentHeight = parent.getMeasuredHeight();
                    parentWidth = parent.getMeasuredWidth();
                    // A move counts only when X lies in 0..parentWidth and Y lies between the
                    // parent's top in the window and that top plus its height; otherwise the view
                    // and lastX/lastY stay put.
                    if (x >= 0 && x <= parentWidth && y >= location[1] && y <= location[1] + parentHeight) {
                        // 计算拖动的距离
                        float dx = x - lastX;
                        float dy = y - lastY;
                        // 设置isDragging标记，判断是否拖动
                        if (!isDragging) {
                            // Threshold of 2 px: dx 1, dy 1 gives about 1.41 and stays a tap,
                            // while dx 3, dy 4 gives 5 and starts a drag.
                            double sqrt = Math.sqrt(dx * dx + dy * dy);
                            if (sqrt < 2) {
                                isDragging = false;
                            } else {
                                isDragging = true;
                            }
                        }
                        // 计算view移动后的位置
                        float tempX = getX() + dx;
                        float tempY = getY() + dy;
                        // Keeps the view wholly inside the parent, e.g. a parent 1080 wide and a
                        // button 150 wide allow X from 0 to 930.
                        float maxX = parentWidth - getWidth();
                        float maxY = parentHeight - getHeight();
                        if (tempX < 0) {
                            tempX = 0;
                        } else if (tempX > maxX) {
                            tempX = maxX;
                        }
                        if (tempY < 0) {
                            tempY = 0;
                        } else if (tempY > maxY) {
                            tempY = maxY;
                        }
                        // 移动view
                        setX(tempX);
                        setY(tempY);
                        // 更新上一次的坐标
                        lastX = x;
                        lastY = y;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The side is picked from the last finger X that was inside the box. parentWidth
                // is only set during a move, so it is 0 until the first drag and no snap happens then.
                if (parentWidth == 0) {
                    break;
                }
                // For example, a width of 1080 gives 540, so a last X of 540 or less snaps left.
                int middlePosition = parentWidth / 2;
                if (lastX <= middlePosition) {
                    animate()
                            .setInterpolator(new BounceInterpolator())
                            .setDuration(500)
                            .x(DensityUtil.dip2px(getContext(), 20f))
                            .start();
                } else {
                    animate()
                            .setInterpolator(new BounceInterpolator())
                            .setDuration(500)
                            .x(parentWidth - getWidth() - DensityUtil.dip2px(getContext(), 20f))
                            .start();
                }
                break;
        }
        // A drag consumes the event; otherwise the button's normal press and click handling runs.
        return isDragging ? isDragging : super.onTouchEvent(event);
    }
}
