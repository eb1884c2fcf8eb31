/*
 * Runs wheel work on the thread that owns this handler. Timer tasks post the three message codes,
 * which map to redrawing the wheel, starting a fling-type smooth scroll, or finishing item
 * selection. Unrecognised codes are ignored.
 */
package com.veldarex.client.widgets.wheelview.timer;

import android.os.Handler;
import android.os.Message;

import com.veldarex.client.widgets.wheelview.WheelView;

/**
 * 功能：消息处理
 */
public final class MessageHandler extends Handler {

    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    public static final int WHAT_ITEM_SELECTED = 3000;
    public final WheelView wheelView;

    public MessageHandler(WheelView wheelView){
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_INVALIDATE_LOOP_VIEW:
                wheelView.invalidate();
                break;

            case WHAT_SMOOTH_SCROLL:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;

            case WHAT_ITEM_SELECTED:
                wheelView.onItemFinished();
                break;
        }
    }
}
