package com.client.ytkorean.library_base.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/**
 * Sets a page's video player up the same way everywhere: played once, the screen kept on while
 * the page shows.
 */
public class NormalVideoInitHelper {

    public void initPlayer(NormalGSYVideoPlayer player, Activity activity) {
        player.setLooping(false);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * A community video: looping or not, shown in the given GSYVideoType show type (4 fills the
     * screen for upright videos, 0 fits landscape ones).
     */
    public void initPlayer(NormalGSYVideoPlayer player, Context context, boolean looping, int showType) {
        player.setLooping(looping);
        GSYVideoType.setShowType(showType);
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
