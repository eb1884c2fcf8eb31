/*
 * Plays one video from a URL and title passed in the launching intent, without a presenter.
 * initListeners reads both extras, shows the title if one is present, loads a thumbnail, then sets
 * up and starts the MyJzvdStd player. The activity forwards its pause and resume to Jzvd and
 * releases all videos in onDestroy.
 */
package com.client.ytkorean.netschool.ui.center.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.videoview.Jzvd;
import com.client.ytkorean.library_base.widgets.videoview.MyJzvdStd;
import com.client.ytkorean.netschool.R;

public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.video_player)
    public MyJzvdStd videoPlayer;

    public static final String EXTRA_VIDEO_NAME = "VIDEO_NAME_" + PlayVideoActivity.class.getName();
    public static final String EXTRA_VIDEO_URL = "VIDEO_URL_" + PlayVideoActivity.class.getName();

    public String videoUrl;
    public String videoName;

    @Override
    public MvpPresenter createPresenter() {
        // Returning null means this screen uses no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {

        StatusBarUtil.setMode(this, false, Color.parseColor("#000000"));

        // The intent must carry extras; either string is null when its extra is missing.
        videoName = getIntent().getExtras().getString(EXTRA_VIDEO_NAME);
        videoUrl = getIntent().getExtras().getString(EXTRA_VIDEO_URL);

        // An empty or missing name keeps the player's existing title text, which setUp below then
        // reuses.
        if (!TextUtils.isEmpty(videoName)) {
            videoPlayer.titleTextView.setText(videoName);
        }

        // thumbnail taken from a frame of the video itself
        ImageLoader.getInstance().loadImage(videoPlayer.thumbImageView, videoUrl + "?vframe/jpg/offset/1");

        // The title is read back from the text view so the player is set up with exactly the text
        // shown.
        videoPlayer.setUp(videoUrl, videoPlayer.titleTextView.getText().toString(), 0);
        videoPlayer.startVideo();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity pause to Jzvd; onResume forwards the matching resume.
        Jzvd.onHostPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.onHostResume();
    }
}
