/*
 * Carries one publish pipeline over state read from the launch intent. launch packs the clip and
 * role ids, title, background audio path, cover, video address and subtitle lines, and
 * readIntentExtras unpacks them before the player helper is built. The subtitle and volume pages
 * report through listener callbacks: one seeks the player, the other stores two levels for the
 * next mix. The upload button runs composeWork; its ffmpeg subscriber, on success, saves a copy if
 * chosen and calls uploadWork. The uploaded address goes to the presenter's commitWork, and
 * onWorkCommitted closes the screen. workPath is the one file shared by the mix, the save and the
 * upload.
 */
package com.veldarex.client.ui.dub.dubfinalpreview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.library_base.utils.QiNiuUploadManage;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.DownloadProgressDialog;
import com.google.android.material.tabs.TabLayout;
import com.veldarex.client.R;
import com.veldarex.client.event.DubCommitWorkSuccEvent;
import com.veldarex.client.module.dub.DubCommitWorkBean;
import com.veldarex.client.module.dub.DubSubtitleBean;
import com.veldarex.client.module.netBody.VideoWorkBody;
import com.veldarex.client.ui.dub.DubVideoInitHelper;
import com.veldarex.client.ui.dub.dubfinalpreview.subtitleshow.SubtitleShowFragment;
import com.veldarex.client.ui.dub.dubfinalpreview.voiceadjust.BaseVoiceChangeFragment;
import com.veldarex.client.ui.dub.dubfinalpreview.voiceadjust.VoiceAdjustFragment;
import com.veldarex.client.utils.FFmpegCommands;
import com.veldarex.client.widgets.CustomDubGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * The final preview of a dubbed clip before upload: the clip plays, the subtitle page follows and
 * seeks it, the volume page sets the voice and background levels. Publishing mixes the clip, the
 * background audio and the recorded lines into one video (ffmpeg), optionally saves it locally,
 * uploads it and commits the work; the committed work is announced with DubCommitWorkSuccEvent.
 */
public class DubFinalPreviewActivity extends BaseActivity<DubFinalPreviewPresenter> implements DubFinalPreviewConstract.View,
        SubtitleShowFragment.OnLinkStatusChangeListener, BaseVoiceChangeFragment.OnVolumeChangeLinstener {

    public TabLayout tab_dub_finalpreview_adjust;
    public Button btn_upload_work;
    public ViewPager vp_dub_finalpreview_adjust;
    public LinearLayout ll_save_local;
    public CustomDubGSYVideoPlayer ivvDubVideo;
    public ImageView ivSave;

    public int videoId;
    public int roleId;
    public String videoTitle;
    public String audioPath;
    public String coverUrl;
    public String videoUrl;
    public List<DubSubtitleBean.DataBean.DataSubBean> subtitleList;

    /**
     * Levels from the volume page, 0 for a muted track; the mix uses them.
     */
    public double personVolume = 100;
    public double backgroundVolume = 100;
    public boolean saveLocal = false;
    public String workPath;

    public DubVideoInitHelper videoInitHelper;
    public SubtitleShowFragment subtitleShowFragment;
    public VoiceAdjustFragment voiceAdjustFragment;
    public DownloadProgressDialog composeDialog;
    public RxFFmpegSubscriber composeSubscriber;

    /**
     * The subtitle list travels as a serializable extra, and the cast throws if the runtime list
     * type is not Serializable.
     */
    public static void launch(Activity activity, int videoId, int roleId, String videoTitle, String audioPath,
                              String coverUrl, String videoUrl, List<DubSubtitleBean.DataBean.DataSubBean> subtitleList) {
        Intent intent = new Intent(activity, DubFinalPreviewActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("roleId", roleId);
        intent.putExtra("videoTitle", videoTitle);
        intent.putExtra("audioPath", audioPath);
        intent.putExtra("coverUrl", coverUrl);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("subtitleList", (Serializable) subtitleList);
        activity.startActivity(intent);
    }

    @Override
    public DubFinalPreviewPresenter createPresenter() {
        return new DubFinalPreviewPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dub_final_preview;
    }

    @Override
    public boolean shouldSetStatusBar() {
        return false;
    }

    /**
     * Missing ints become 0 and missing strings null; a missing subtitle list becomes empty, so
     * the mix and the seek check can walk it without a null test.
     */
    @SuppressWarnings("unchecked")
    public final void readIntentExtras() {
        Intent intent = getIntent();
        videoId = intent.getIntExtra("videoId", 0);
        roleId = intent.getIntExtra("roleId", 0);
        videoTitle = intent.getStringExtra("videoTitle");
        audioPath = intent.getStringExtra("audioPath");
        coverUrl = intent.getStringExtra("coverUrl");
        videoUrl = intent.getStringExtra("videoUrl");
        subtitleList = (List<DubSubtitleBean.DataBean.DataSubBean>) intent.getSerializableExtra("subtitleList");
        if (subtitleList == null) {
            subtitleList = new ArrayList<>();
        }
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setMode(this, false, Color.parseColor("#141315"));
        // Extras must be read before the player helper is built, because it takes videoUrl and
        // coverUrl.
        readIntentExtras();
        videoInitHelper = new DubVideoInitHelper();
        videoInitHelper.init(ivvDubVideo, this, videoUrl, coverUrl);
        // Local saving starts off, matching saveLocal.
        ivSave.setImageResource(R.drawable.dub_save_local_off);
    }

    @Override
    public void initViews() {
        subtitleShowFragment = SubtitleShowFragment.newInstance(subtitleList);
        subtitleShowFragment.setLinkStatusChangeListener(this);
        voiceAdjustFragment = VoiceAdjustFragment.newInstance();
        voiceAdjustFragment.setOnVolumeChangeListener(this);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(subtitleShowFragment);
        fragments.add(voiceAdjustFragment);
        String[] titles = {getString(R.string.dub_finalpreview_tab_subtitle), getString(R.string.dub_finalpreview_tab_volume)};
        // Only the visible page is resumed; titles are indexed in the same order as fragments,
        // subtitles first.
        vp_dub_finalpreview_adjust.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tab_dub_finalpreview_adjust.setupWithViewPager(vp_dub_finalpreview_adjust);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_save_local:
                // Each tap flips the choice, and the icon follows it.
                saveLocal = !saveLocal;
                ivSave.setImageResource(saveLocal ? R.drawable.dub_save_local_on : R.drawable.dub_save_local_off);
                break;
            case R.id.btn_upload_work:
                // Publishing starts only when checkLogin passes.
                if (BaseApplication.checkLogin(this)) {
                    composeWork();
                }
                break;
        }
    }

    /**
     * Mixes the clip with the background audio and each recorded line at its start time, at the
     * chosen levels, then goes on to the upload.
     */
    public final void composeWork() {
        // The name depends only on the clip and the role, so publishing the same role again writes
        // over the previous mix.
        workPath = Constants.getDubFileDir() + "work_" + videoId + "_" + roleId + ".mp4";
        List<String> takes = new ArrayList<>();
        List<Long> takeStarts = new ArrayList<>();
        for (DubSubtitleBean.DataBean.DataSubBean line : subtitleList) {
            // Only lines with a finished take and a file join the mix. Start times in seconds
            // become truncated milliseconds: 2.5 s gives 2500 and 1.2345 s gives 1234.
            if (line.isRecordFinish() && line.getRecordFilePath() != null) {
                takes.add(line.getRecordFilePath());
                takeStarts.add((long) (line.getStartTime() * 1000));
            }
        }
        String localVideo = videoUrl != null && videoUrl.startsWith("file://") ? videoUrl.substring("file://".length()) : videoUrl;
        // Levels go in as fractions: 100 gives 1.0, 50 gives 0.5 and a muted 0 gives 0.0.
        String[] commands = FFmpegCommands.mixDub(localVideo, audioPath, takes, takeStarts,
                backgroundVolume / 100, personVolume / 100, workPath);
        composeDialog = new DownloadProgressDialog(this);
        // The user cannot dismiss the progress dialog; only the finish, cancel or error callbacks
        // close it.
        composeDialog.setCancelable(false);
        composeDialog.show();
        composeDialog.setTip(getString(R.string.compose_ing_tip));
        composeSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                composeDialog.dismiss();
                // A failed local save only shows a toast; the upload still goes ahead.
                if (saveLocal) {
                    try {
                        FileUtils.saveVideo(DubFinalPreviewActivity.this, new File(workPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }
                }
                uploadWork();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                composeDialog.setProgress(progress);
            }

            @Override
            public void onCancel() {
                // Cancel and error close the dialog and stop there, so nothing is uploaded.
                composeDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                composeDialog.dismiss();
                showToast(message);
            }
        };
        // The subscriber is kept so that onDestroy can dispose of it while the mix is still
        // running.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(composeSubscriber);
    }

    /**
     * Uploads the mixed video to the file store; its address is committed as the work.
     */
    public final void uploadWork() {
        // Upload errors dismiss the loading dialog and show the message; on success, the returned
        // address is committed together with the role, title and clip.
        showProgress();
        // The remote name carries the current time in milliseconds, so repeated publishes get
        // distinct names.
        QiNiuUploadManage.upload(workPath, QiNiuUploadManage.getUpToken(), "dub" + System.currentTimeMillis() + ".mp4",
                new QiNiuUploadManage.UploadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(String errorInfo) {
                        dismissLoadingDialog();
                        showToast(errorInfo);
                    }

                    @Override
                    public void onFinish(String fileUrl) {
                        presenter.commitWork(new VideoWorkBody(roleId, videoTitle, fileUrl, videoId));
                    }
                });
    }

    @Override
    public void onWorkCommitted(DubCommitWorkBean commitWorkBean) {
        // The dubbing screen closes on this event and the clip's preview offers the new work.
        EventBus.getDefault().post(new DubCommitWorkSuccEvent(commitWorkBean.getData().getId(), videoTitle, new ArrayList<>()));
        finish();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Seeks only when asked to and only for a real line; a line at 3.2 s seeks to 3200 ms.
     */
    @Override
    public void onPositionSelected(int position, boolean isSeekTo, boolean isSeekVideo) {
        // The footer below the last line has no line of its own.
        if (isSeekVideo && position >= 0 && position < subtitleList.size()) {
            ivvDubVideo.seekTo((long) (subtitleList.get(position).getStartTime() * 1000));
        }
    }

    @Override
    public void onVolumeChanged(double person, double background) {
        // Only stored here; the levels take effect at the next composeWork.
        personVolume = person;
        backgroundVolume = background;
    }

    @Override
    public void onBackPressed() {
        // When the player helper handles back itself, the screen stays open.
        if (videoInitHelper != null && videoInitHelper.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoInitHelper != null) {
            videoInitHelper.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The mix subscriber is disposed of before the player is released, ending its callbacks
        // for a destroyed screen.
        if (composeSubscriber != null) {
            composeSubscriber.dispose();
        }
        if (videoInitHelper != null) {
            videoInitHelper.release();
        }
        super.onDestroy();
    }
}
