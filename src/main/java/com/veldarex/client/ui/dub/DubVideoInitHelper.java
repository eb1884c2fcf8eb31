/*
 * Configures a dubbing video player for an activity and then forwards lifecycle calls to it. init
 * first sets process-wide GSYVideoPlayer settings: the ExoPlayer manager and cache, logging, show
 * type and a single accurate-seek option. It then styles this player, loads its cover, and wires
 * the back, fullscreen and orientation handling. The player, activity and OrientationUtils are
 * kept in fields for release, onPause and onBackPressed; before init these do nothing, and
 * onBackPressed returns false.
 */
package com.veldarex.client.ui.dub;

import android.app.Activity;
import android.widget.ImageView;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.veldarex.client.R;
import com.veldarex.client.widgets.CustomDubGSYVideoPlayer;
import com.veldarex.client.widgets.CustomManager;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class DubVideoInitHelper {

    public OrientationUtils orientationUtils;
    public CustomDubGSYVideoPlayer videoPlayer;
    public Activity activity;

    public void init(CustomDubGSYVideoPlayer videoPlayer, Activity activity,
                     String url, String coverUrl) {
        this.videoPlayer = videoPlayer;
        this.activity = activity;
        // These factory and manager calls are static, so they affect every player in the process,
        // not just this one.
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
        // Replaces the global option list with this single entry.
        GSYVideoManager.instance().setOptionModelList(list);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setEnlargeImageRes(R.drawable.max_190805);
        videoPlayer.setShrinkImageRes(R.drawable.min_190805);
        videoPlayer.setDismissControlTime(2000);
        // The player's back control finishes the whole activity.
        videoPlayer.findViewById(R.id.back).setOnClickListener(v -> activity.finish());
        // A new CENTER_CROP ImageView becomes the thumbnail, and the cover URL is then loaded into
        // it.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        ImageLoader.getInstance().loadImage(((ImageView) videoPlayer.getThumbImageView()), coverUrl);
        orientationUtils = new OrientationUtils(activity, videoPlayer);
        orientationUtils.setIsPause(true);
        videoPlayer.getFullscreenButton().setOnClickListener(v ->
                videoPlayer.startWindowFullscreen(activity, true, true));
        videoPlayer.setPlayTag(activity.getClass().getSimpleName());
        // Casting the current time to int keeps only its low 32 bits, so the position value can be
        // negative.
        videoPlayer.setPlayPosition((int) System.currentTimeMillis());
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setRotateViewAuto(true);
        videoPlayer.setLockLand(true);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setNeedLockFull(false);
        videoPlayer.setSpeed(1.0f,true);
        // With a null url the player is styled and shows its cover but has no source; otherwise
        // setUp is called with caching while playing and an empty title.
        if (url != null) {
            videoPlayer.setUp(url, true, "");
        }
    }

    public void release() {
        if (videoPlayer != null)
            videoPlayer.release();
    }

    public void onPause() {
        if (videoPlayer != null)
            videoPlayer.onVideoPause();
    }

    /**
     * Calls backToProtVideo on the orientation helper first. It then reports whether CustomManager
     * consumed the back press for this player's key; false tells the caller to handle back
     * normally.
     */
    public boolean onBackPressed() {
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();
        return videoPlayer != null && CustomManager.onBackPressed(activity, videoPlayer.getKey());
    }
}
