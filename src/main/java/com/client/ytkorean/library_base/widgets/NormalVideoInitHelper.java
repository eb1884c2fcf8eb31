package com.client.ytkorean.library_base.widgets;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Sets a page's video player up the same way everywhere: played once, the screen kept on while
 * the page shows.
 */
public class NormalVideoInitHelper {

    public void initPlayer(NormalGSYVideoPlayer player, Activity activity) {
        player.setLooping(false);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
