/*
 * An image view that follows the finger inside its parent and stays clamped to the parent's
 * bounds. ACTION_DOWN records the starting raw coordinates and the parent's size, and each later
 * move and the final snap use them. A gesture becomes a drag once one move step exceeds 2 px. On
 * release the button animates to 20 dp from the left or right edge, depending on which half the
 * finger was lifted in. Gestures that never become drags go to the normal ImageView handling, so
 * clicks still work.
 */
package com.veldarex.client.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.client.ytkorean.library_base.utils.DensityUtil;

/**
 * 可拖动、松手后自动靠边的悬浮按钮
 */
public class DragFloatActionButton extends AppCompatImageView {

    /**
     * Raw screen coordinates from the previous event; each move measures its step from them and
     * then overwrites them.
     */
    public int lastRawX;
    public int lastRawY;
    /**
     * Reset on each ACTION_DOWN and set once any single move step exceeds 2 px.
     */
    public boolean isDragging;//是否为拖动事件
    public ViewGroup parentView;//父容器
    public int parentHeight; //父容器高度
    public int parentWidth; //父容器宽度

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //返回RawX和RawY是相对于手机屏幕左上角的x、y坐标值
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        boolean result = false;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            //设置手指按下时ImageView位置
            case MotionEvent.ACTION_DOWN:
                //记录了手指按下时的坐标，用于判断是拖动事件还是点击事件
                isDragging = false;
                setAlpha(0.9f);
                setPressed(true);
                // Stops a scrolling parent from taking over the gesture while the button is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;
                if (getParent() != null) {
                    parentView = (ViewGroup) getParent();
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }
                break;
            //设置手指移动时ImageView位置
            case MotionEvent.ACTION_MOVE:
                setAlpha(0.9f);
                int dx = rawX - lastRawX;
                int dy = rawY - lastRawY;
                //手指移动的距离
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance > 2 && !isDragging) {
                    isDragging = true;
                }
                //新位置 = 当前位置 + 手指位移
                float tranX = getX() + dx;
                float tranY = getY() + dy;
                //左边超出父容器
                if (tranX < 0) {
                    tranX = 0;
                } else if (tranX > parentWidth - getWidth()) {
                    //右边的位置减去子容器位置
                    tranX = parentWidth - getWidth();
                }
                if (tranY < 0) {
                    tranY = 0;
                } else if (tranY + getHeight() > parentHeight) {
                    tranY = parentHeight - getHeight();
                }
                setX(tranX);
                setY(tranY);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // An up event with no drag leaves the pressed state to the superclass handling
                // below, so it can register as a click.
                if (isDragging) {
                    setPressed(false);
                    snapToEdge(rawX);
                }
                break;
            default:
                break;
        }
        // Once dragging, the event is consumed here and never reaches super, so a drag does not
        // fire a click.
        if (isDragging) {
            result = true;
        } else {
            result = super.onTouchEvent(event);
        }
        return result;
    }

    /**
     * 判断左右和使用自动靠边函数
     */
    public final void snapToEdge(int rawX) {
        // Compares the raw screen x with half the parent's width. The right branch moves by the
        // gap, so the final x is parentWidth - width - 20 dp, and the left branch animates x to 20
        // dp; both take 500 ms with deceleration.
        if (rawX >= parentWidth / 2) {
            //靠右边
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(parentWidth - getWidth() - getX() - DensityUtil.dip2px(getContext(), 20))
                    .start();
        } else {
            //靠边向左滑动
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), DensityUtil.dip2px(getContext(), 20));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        }
    }

}
