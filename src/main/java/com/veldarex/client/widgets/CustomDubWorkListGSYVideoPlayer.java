package com.veldarex.client.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player of a row of the dubbed works list: the dub player with the list's own key, so that
 * each row's player keeps its own state.
 */
public class CustomDubWorkListGSYVideoPlayer extends CustomDubGSYVideoPlayer {

    public CustomDubWorkListGSYVideoPlayer(Context context) {
        super(context);
    }

    public CustomDubWorkListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
