package com.client.ytkorean.library_base.utils;

import android.os.CountDownTimer;

/**
 * A countdown whose ticks and end the caller handles (onTick, onFinish).
 */
public abstract class MyCountDownTimer extends CountDownTimer {

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
