/*
 * Sets up a dubbing work-list player with the same process-wide GSYVideoPlayer configuration and
 * controls as DubVideoInitHelper. It keeps no state and sets no orientation helper, play tag or
 * play position. Every init call reapplies the static player, cache and option settings for all
 * players in the process. Playback speed comes from shared preferences instead of a fixed 1.0.
 */
package com.veldarex.client.ui.dub;

import android.app.Activity;
import android.widget.ImageView;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.veldarex.client.R;
import com.veldarex.client.widgets.CustomDubWorkListGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class DubWorkVideoInitHelper {

    public void init(CustomDubWorkListGSYVideoPlayer videoPlayer, Activity activity,
                     String url, String coverUrl) {
        Debuger.disable();
        GSYVideoType.setShowType(0);
        IjkPlayerManager.setLogLevel(8);
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        VideoOptionModel videoOptionModel = new VideoOptionModel(
                4,
                "enable-accurate-seek", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setEnlargeImageRes(R.drawable.max_190805);
        videoPlayer.setShrinkImageRes(R.drawable.min_190805);
        videoPlayer.setDismissControlTime(2000);
        // Back finishes the hosting activity.
        videoPlayer.findViewById(R.id.back).setOnClickListener(v -> activity.finish());
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A new CENTER_CROP ImageView becomes the thumbnail, and the cover URL is then loaded into
        // it.
        videoPlayer.setThumbImageView(imageView);
        ImageLoader.getInstance().loadImage(((ImageView) videoPlayer.getThumbImageView()), coverUrl);
        videoPlayer.getFullscreenButton().setOnClickListener(v ->
                videoPlayer.startWindowFullscreen(activity, true, true));
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setRotateViewAuto(true);
        videoPlayer.setLockLand(true);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setNeedLockFull(false);
        // Reads DUB_VIDEO_SPEED with 1f passed as the fallback; the stored value must be a Float
        // for the cast. For example, a saved 1.5f plays at one and a half times normal speed.
        videoPlayer.setSpeed((Float) SharedPreferenceUtil.getInstance().get("DUB_VIDEO_SPEED", 1f), true);
        // A null url leaves the player without a source, showing only the cover.
        if (url != null) {
            videoPlayer.setUp(url, true, "");
        }
    }
}
