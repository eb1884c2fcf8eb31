/*
 * Runs repeatedly as a timer task to animate inertial scrolling of the wheel. Each run shifts the
 * wheel's total scroll offset by the current velocity divided by 100, then moves the velocity 20
 * closer to zero. Once the speed is 20 or less, it cancels the scheduled task through cancelFuture
 * and asks the wheel's handler to start a smooth scroll. For a non-looping wheel the offset is
 * kept between the first and last item. Redraws are requested by posting a message to the handler,
 * not by drawing on the timer thread.
 */
package com.veldarex.client.widgets.wheelview.timer;

import com.veldarex.client.widgets.wheelview.WheelView;

import java.util.TimerTask;

/**
 * 功能：惯性滚动
 */
public final class InertiaTimerTask extends TimerTask{

    public final float initialVelocity;
    public float currentVelocity;
    public final WheelView wheelView;

    public InertiaTimerTask(WheelView wheelView,float velocityY) {
        super();
        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
        // 2.1474836E9F marks the velocity as not yet initialised
        currentVelocity = 2.1474836E9F;
    }

    @Override
    public final void run() {
        // First run only: the fling velocity is capped at a magnitude of 2000, so -3500 becomes
        // -2000 and 800 stays 800.
        if(currentVelocity == 2.1474836E9F){
            if(Math.abs(initialVelocity) > 2000F){
                currentVelocity = initialVelocity > 0.0F ? 2000F : -2000F;
            }else{
                currentVelocity = initialVelocity;
            }
        }
        if(Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F)
        {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL);
            return;
        }
        // The integer step truncates toward zero. For example, a velocity of 2000 shifts the
        // offset by 20 this run, and the next run uses 1980.
        int i = (int)(currentVelocity / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - i);
        if(!wheelView.isLoop()){
            float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, the bound is replaced by the offset from before
            // this step. The wheel is then pinned where it stood.
            if(wheelView.getTotalScrollY() - itemHeight * 0.25 < top){
                top = wheelView.getTotalScrollY() + i;
            }else if(wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom){
                bottom = wheelView.getTotalScrollY() + i;
            }

            // When a bound is hit, the offset snaps to it and the velocity becomes 40 or -40. The
            // decay below turns that into 20 or -20, so the next run ends the fling and hands off
            // to smooth scrolling.
            if(wheelView.getTotalScrollY() <= top){
                currentVelocity = 40F;
                wheelView.setTotalScrollY((int)top);
            } else if(wheelView.getTotalScrollY() >= bottom){
                wheelView.setTotalScrollY((int)bottom);
                currentVelocity = -40F;
            }
        }
        if(currentVelocity < 0.0F){
            currentVelocity = currentVelocity + 20F;
        }else{
            currentVelocity = currentVelocity - 20F;
        }
        wheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }


}
