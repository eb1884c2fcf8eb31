package com.veldarex.client.ui.dub.dubshow;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.DownloadProgressDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.veldarex.client.R;
import com.veldarex.client.event.DubCommitWorkSuccEvent;
import com.veldarex.client.module.dub.DubSubtitleBean;
import com.veldarex.client.ui.dub.DubVideoInitHelper;
import com.veldarex.client.ui.dub.dubfinalpreview.DubFinalPreviewActivity;
import com.veldarex.client.utils.FileDownloadUtil;
import com.veldarex.client.utils.MyRecordUitl;
import com.veldarex.client.utils.RecordFileUtils;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.CustomDubGSYVideoPlayer;
import com.veldarex.client.widgets.CustomManager;
import com.veldarex.client.widgets.DownloadVideoProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配音显示界面
 */
public class DubShowActivity extends BaseActivity<DubShowPresenter> implements DubShowConstract.View {

    /**
     * The player whose playback position the segment and scroll timers poll, and which
     * playSubtitle seeks and resumes.
     */
    @BindView(R.id.ivv_dub_video)
    public CustomDubGSYVideoPlayer ivv_dub_video_show;
    @BindView(R.id.rv_dub_subtitle_pool)
    public RecyclerView rv_dub_subtitle_pool;

    /**
     * Set in initRecyclerView to one of two SubtitlePoolAdapter classes; its footer holds the
     * compound button that updateCompoundButton restyles.
     */
    public BaseSubtitlePoolAdapter subtitlePoolAdapter;

    public DubVideoInitHelper videoInitHelper;

    /**
     * Ends playback of a single line once the video passes that line's end time; it is replaced on
     * every playSubtitle call.
     */
    public Timer segmentTimer;
    /**
     * Holds either a DownloadVideoProgressDialog or a DownloadProgressDialog, and the download
     * progress callback casts it with the same isMajiabao test.
     */
    public Dialog downloadDialog;
    /**
     * A one-second timer that scrolls the list to the line now playing; startScrollSync recreates
     * it.
     */
    public Timer scrollTimer;
    public String videoTitle;
    public String videoUrl;
    public View footerView;

    /**
     * Read from the launch extras and used to load the subtitles and to open the preview.
     */
    public int videoId;

    @Override
    public void initViews() {
        // videoId has to be set by readIntentExtras before this call. The loaded lines come back
        // through showSubtitles.
        presenter.loadSubtitles(videoId);
    }

    /**
     * Runs on the main thread and closes this screen when a commit-success event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dubCommitWorkSuccEvent(DubCommitWorkSuccEvent event) {
        //上传作品成功，结束界面
        finish();
    }

    @Override
    public void initListeners() {
        // FileDownloader.setup has to run before downloadAudioAndPreview starts a task. The extras
        // are read first because the player setup uses coverUrl and the list setup uses roleId and
        // groupRoleIds.
        StatusBarUtil.setMode(this, false, Color.parseColor("#141315"));
        FileDownloader.setup(this);
        readIntentExtras();
        initVideoPlayer();
        initRecyclerView();
    }

    /**
     * 停止滚动计时器
     */
    public final void cancelScrollTimer() {
        // The field is cleared after cancel because a cancelled Timer cannot be scheduled again;
        // the start methods test for null and build a new one.
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    /**
     * 结束按段播放计时器
     */
    public final void cancelSegmentTimer() {
        // The null check makes repeated calls harmless, and both playSubtitle and the timer's own
        // end-of-line tick rely on that.
        if (segmentTimer != null) {
            segmentTimer.cancel();
            segmentTimer = null;
        }
    }

    /**
     * 创建录音保存文件
     */
    public final String createRecordFile(String url) {
        // The argument is a file name inside the dub directory, not a URL. Any old file with that
        // name is deleted so each recording starts from an empty file.
        File f = new File(Constants.getDubFileDir());
        // 如果文件夹不存在，那么建立这个文件夹
        if (!f.exists()) {
            f.mkdirs();
        }
        File audioFile = new File(f, url);
        if (RecordFileUtils.isFileExists(audioFile)) {
            audioFile.delete();
        }
        try {
            // If creation fails, the exception is only printed and the path is still returned to
            // the caller.
            audioFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return audioFile.getAbsolutePath();
    }

    /**
     * 取消录音计时器
     */
    public final void cancelRecordTimer() {
        // Stops the 100 ms recording ticks, so stopRecording(true) cannot fire again from a stale
        // timer.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    /**
     * 查看最终合成音频内容
     */
    public final void openFinalPreview(String audioPath) {
        // subtitleList goes along with each line's recording path, which stopRecording filled in.
        DubFinalPreviewActivity.launch(this, videoId, roleId, videoTitle, audioPath, coverUrl, videoUrl, subtitleList);
    }

    /**
     * 验证配音是否全部完成
     */
    public final boolean isAllRecorded() {
        // A null or empty list counts as incomplete, so the compound button shows a toast instead
        // of downloading.
        if (subtitleList == null || subtitleList.size() == 0) {
            return false;
        }
        for (DubSubtitleBean.DataBean.DataSubBean bean : subtitleList) {
            // A non-null group list switches to multi-role mode and roleId is ignored. For
            // example, with groupRoleIds [3, 5], a line of role 4 is skipped, while a line of role
            // 5 without a finished recording and a non-empty path returns false.
            if (groupRoleIds != null) {
                //多角色配音，属于其中任一角色的台词都必须完成录音
                if (groupRoleIds.contains(bean.getVideoRoleId())) {
                    if (!bean.isRecordFinish() || TextUtils.isEmpty(bean.getRecordFilePath())) {
                        return false;
                    }
                }
            } else {
                //用户配一个角色，所有此角色台词
                if (roleId == bean.getVideoRoleId()) {
                    if (!bean.isRecordFinish() || TextUtils.isEmpty(bean.getRecordFilePath())) {
                        return false;
                    }
                }
            }
        }
        // This is also reached when no line belongs to the selected roles.
        return true;
    }

    /**
     * 删除临时录音文件
     */
    public final void deleteTempRecord() {
        // An empty path means nothing was ever recorded, so there is no file to remove.
        if (TextUtils.isEmpty(recordTempPath)) {
            return;
        }
        File file = new File(recordTempPath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 开始录音
     *
     * @param position 需要开始录音的台词position
     */
    public final void startRecording(final int position) {
        // The denial callback is empty, so refusing the permissions leaves the screen unchanged.
        PermissionHelper.runOnPermissionGranted(this, ivv_dub_video_show, () -> {
            recording = true;
            // Vertical scrolling is locked while recording so the list cannot move away from the
            // line being recorded; stopRecording unlocks it.
            RecyclerView.LayoutManager layoutManager = rv_dub_subtitle_pool.getLayoutManager();
            if (layoutManager != null) {
                ((CustomLayoutManager) layoutManager).setVerticalScrollEnabled(false);
            }
            ivv_dub_video_show.setEnableShowUi(false);
            // Status 1 makes the adapter draw this row as recording; stopRecording sets it back to
            // 0.
            DubSubtitleBean.DataBean.DataSubBean dataSubBean = this.subtitleList.get(position);
            dataSubBean.setRecordStatus(1);
            // Every line records into the same temp file, and stopRecording(true) renames it to
            // the line's own file.
            recordTempPath = createRecordFile("record_temp.aac");
            File file = new File(recordTempPath);
            recordTempPath = file.getAbsolutePath();
            // Start and end are scaled by 1000 to milliseconds and then subtracted. For a line
            // from 2.5 to 5.75, this gives 5750 − 2500 = 3250 ms.
            int recordDuration = (int) ((long) (dataSubBean.getEndTime() * 1000) - (long) (dataSubBean.getStartTime() * 1000));
            MyRecordUitl.startAACRecord(recordTempPath, recordDuration);
            // recordingIndex tells stopRecording which line to update and which file name to save
            // under.
            recordingIndex = position;
            subtitlePoolAdapter.notifyItemChanged(position);
            // The recorder is given the duration, and this timer ends the recording from the UI
            // side after the same duration.
            startRecordTimer(recordDuration);
        }, () -> {

        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * 创建FooterView
     */
    public final View createFooterView() {
        // The view is inflated without a parent. showSubtitles later sets its height so the last
        // line can scroll up to the top.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_dub_show_subtitle_footer, null);
        footerView.findViewById(R.id.btn_dub_compound).setOnClickListener(v -> {
            // The mixed audio is only fetched once every line of the selected roles is recorded;
            // otherwise the user gets a toast.
            if (isAllRecorded()) {
                downloadAudioAndPreview();
            } else {
                showToast(getString(R.string.dub_toast_amix_all_first));
            }
        });
        return footerView;
    }

    /**
     * 开始计时，并在时间用完后结束录音
     */
    public final void startRecordTimer(final int recordDuration) {
        // The progress is reset and any earlier timer is cancelled, so two timers never add to the
        // same counter.
        recordProgress = 0;
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        recordTimer = new Timer();
        // After a 100 ms delay, each tick adds 100 ms on the UI thread. For a 3250 ms line, the
        // 33rd tick reaches 3300 ≥ 3250 and saves the recording.
        recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    recordProgress += 100;
                    // Crossing the duration saves the recording, not discards it.
                    if (recordProgress >= recordDuration) {
                        stopRecording(true);
                    }
                });
            }
        }, 100, 100);
    }

    /**
     * 读取传参数据
     */
    public final void readIntentExtras() {
        // Without extras, every field keeps its default, for example videoId 0 and a null
        // groupRoleIds.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoId = extras.getInt("videoId");
            videoTitle = extras.getString("videoTitle");
            // The prefix turns the plain path from launch into a file URL for the player and the
            // preview.
            videoUrl = "file://".concat(extras.getString("videoUrl"));
            coverUrl = extras.getString("coverUrl");
            audioUrl = extras.getString("audioUrl");
            roleId = extras.getInt("roleId");
            // Stays null when launch passed no group list; every role check in this class then
            // falls back to the single roleId.
            groupRoleIds = extras.getIntegerArrayList("groupRoleIds");
            String logMessage = "initBundleData: " + videoUrl;
        }
    }

    @Override
    public void onBackPressed() {
        // The player helper gets the first chance to handle the back press; only if it declines is
        // the exit confirmation shown.
        if (videoInitHelper.onBackPressed()) {
            return;
        }
        showExitConfirm();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // The timers are cancelled before stopRecording(false), so no tick can save a recording
        // while the screen tears down. The recording in progress is then discarded.
        videoInitHelper.release();
        // 取消全部计时任务
        cancelSegmentTimer();
        cancelRecordTimer();
        cancelScrollTimer();
        // 删除录音任务，并删除临时音频
        stopRecording(false);
        // 取消下载任务
        FileDownloader.getImpl().pause(downloadTaskId);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen mid-recording discards the take rather than saving it.
        videoInitHelper.onPause();
        // 取消所有计时任务
        cancelSegmentTimer();
        cancelRecordTimer();
        cancelScrollTimer();
        stopRecording(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scroll sync is only restarted once subtitles exist, because its tick walks subtitleList.
        // startScrollSync cancels any earlier timer, so resuming twice never leaves two running.
        if (subtitleList != null) {
            startScrollSync();
        }
    }

    /**
     * 初始化台词列表
     */
    public final void initRecyclerView() {
        // 两套Adapter交替使用
        if (MajiaUtils.isMajiabao()) {
            // When isMajiabao holds, the screen shows a close button, uses a night background, and
            // uses the SubtitlePoolAdapter from the other package.
            findViewById(R.id.mClose).setVisibility(View.VISIBLE);
            findViewById(R.id.mClose).setOnClickListener(view -> {
                finish();
            });
            rv_dub_subtitle_pool.setBackgroundResource(R.color.night_color);
            subtitlePoolAdapter = new com.veldarex.client1.ui.dub.dubshow.SubtitlePoolAdapter(new ArrayList<>());
        } else {
            subtitlePoolAdapter = new SubtitlePoolAdapter(new ArrayList<>());
        }
        // In single-role mode, roleId is wrapped in a one-element list so the adapter always
        // receives a list of role ids.
        if (groupRoleIds == null) {
            ArrayList<Integer> roleIds = new ArrayList<>();
            roleIds.add(roleId);
            subtitlePoolAdapter.setSelectedRoleIds(roleIds);
        } else {
            subtitlePoolAdapter.setSelectedRoleIds(groupRoleIds);
        }
        subtitlePoolAdapter.addFooterView(createFooterView());
        // CustomLayoutManager is kept in a local variable because the scroll listener below calls
        // it directly.
        CustomLayoutManager layoutManager = new CustomLayoutManager(this);
        rv_dub_subtitle_pool.setLayoutManager(layoutManager);

        // The snap helper pages the list so one line settles at a time.
        DubPagerSnapHelper dubPagerSnapHelper = new DubPagerSnapHelper();
        dubPagerSnapHelper.attachToRecyclerView(rv_dub_subtitle_pool);

        rv_dub_subtitle_pool.setAdapter(subtitlePoolAdapter);
        rv_dub_subtitle_pool.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll events can arrive while the activity is closing; playing a segment then
                // would touch a finishing player.
                if (isFinishing()) {
                    return;
                }
                // When a scroll settles, the first visible line is played if it differs from
                // playingIndex. A user swipe therefore plays the new line, while scrolls started
                // by playSubtitle or scroll sync already set playingIndex and replay nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (playingIndex != firstVisibleItemPosition) {
                        playSubtitle(firstVisibleItemPosition, false, true);
                    }
                } else {
                    // While this flag is set, the scroll timer skips its tick so it does not fight
                    // a user drag.
                    scrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        subtitlePoolAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_original:
                case R.id.ll_dub_content:
                    // 点击文字，播放原声
                    if (recording) {
                        showToast(getString(R.string.dub_toast_amix_current));
                        return;
                    }
                    playSubtitle(position, false, true);
                    break;
                case R.id.iv_dub_record:
                    // 点击录音图标，开始录音
                    PermissionHelper.runOnPermissionGranted(this, view, () -> {
                        if (recording) {
                            showToast(getString(R.string.dub_toast_amix_current));
                            return;
                        }
                        playSubtitle(position, true, true);
                        startRecording(position);
                    }, () -> {
                    }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
                case R.id.ll_my_record:
                case R.id.ll_dub_record_video:
                    // 点击自己录音，播放本台词生效录音
                    if (recording) {
                        showToast(getString(R.string.dub_toast_amix_current));
                        return;
                    }
                    // A line with no saved recording has an empty path and does nothing.
                    String audioPath = subtitleList.get(position).getRecordFilePath();
                    String pathMessage = "initRecyclerView: " + audioPath;
                    if (TextUtils.isEmpty(audioPath)) {
                        return;
                    }
                    playSubtitle(position, true, true);
                    // The line's video segment and the user's recording start together. The first
                    // callback starts the row animation, and the second stops it and the player;
                    // both skip the animation when isMajiabao holds.
                    MyMediaPlayerUtil.PlayAudioAsync(audioPath, 1f, mp -> {
                        String durationMessage = "initRecyclerView: " + mp.getDuration();
                        if (!MajiaUtils.isMajiabao()) {
                            startPlayAnim(position, view.findViewById(R.id.iv_dub_record_video));
                        }
                    }, mp -> {
                        if (!MajiaUtils.isMajiabao()) {
                            stopPlayAnim(position, view.findViewById(R.id.iv_dub_record_video));
                        }
                        MyMediaPlayerUtil.stopPlayAudio();
                    });
                    break;
                case R.id.iv_dub_record_stop:
                    // The stop icon saves the take early, just as the timer does when the duration
                    // runs out.
                    stopRecording(true);
                    break;
            }
        });
    }

    /**
     * 初始化播放器
     */
    public final void initVideoPlayer() {
        // When the player becomes ready, it is given the current videoPlaying flag, so a state set
        // before readiness is not lost.
        videoInitHelper = new DubVideoInitHelper();
        videoInitHelper.init(ivv_dub_video_show, this, null, coverUrl);
        CustomManager.getCustomManager(ivv_dub_video_show.getKey())
                .setOnPlayerReadyListener(videoView -> CustomManager.getCustomManager(ivv_dub_video_show.getKey()).setPlaying(videoPlaying));
        //设置返回键
        ivv_dub_video_show.findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    /**
     * 显示下载Dialog
     */
    public final void showDownloadDialog() {
        // The dialog class chosen here has to match the cast in downLoadProgress.
        if (MajiaUtils.isMajiabao()) {
            downloadDialog = new DownloadVideoProgressDialog(this);
        } else {
            downloadDialog = new DownloadProgressDialog(this);
        }
        downloadDialog.show();
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        //按返回键时取消下载任务
        downloadDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK && downloadDialog != null && downloadDialog.isShowing()) {
                FileDownloader.getImpl().pause(downloadTaskId);
            }
            return false;
        });
    }

    /**
     * 启动退出配音确认
     */
    public final void showExitConfirm() {
        // Confirming ends the activity, and onPause and onDestroy then discard any recording and
        // stop the timers.
        ShowPopWinowUtil.showDubStopRecord(this, rv_dub_subtitle_pool,
                "配音还没完成，退出就白费功夫啦~", "取消", "确认", this::finish);
    }


    /**
     * The remote address of the mixed audio that downloadAudioAndPreview fetches.
     */
    public String audioUrl;


    /**
     * Returned by the download helper and used to pause that task on back or on destroy.
     */
    public int downloadTaskId;

    /**
     * 下载最终合成的音频并预览
     */
    public final void downloadAudioAndPreview() {
        // The file is cached per role, for example roleId 7 gives "audio_7.mp3" in the dub
        // directory. If that file already exists, the preview opens without downloading again.
        String audioPath = Constants.getDubFileDir() + "audio_" + roleId + ".mp3";
        File file = new File(audioPath);
        if (file.exists()) {
            openFinalPreview(audioPath);
            return;
        }
        showDownloadDialog();
        downloadTaskId = FileDownloadUtil.getInstance().startDownLoadFileSingle(audioUrl, audioPath, new FileDownloadUtil.FileDownLoaderCallBack() {
            @Override
            public void downLoadPrepare(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Progress can arrive without a dialog; the guard avoids a cast on null.
                if (downloadDialog == null) {
                    return;
                }
                // The percentage uses integer math, so 512 of 2048 bytes gives 25.
                if (MajiaUtils.isMajiabao()) {
                    ((DownloadVideoProgressDialog) downloadDialog).setProgress(soFarBytes * 100 / totalBytes);
                } else {
                    ((DownloadProgressDialog) downloadDialog).setProgress(soFarBytes * 100 / totalBytes);
                }
            }

            @Override
            public void downLoadCompleted(BaseDownloadTask task) {
                // The preview opens only after a completed download and reads the file from
                // audioPath.
                downloadDialog.dismiss();
                openFinalPreview(audioPath);
            }

            @Override
            public void downLoadError(BaseDownloadTask task, Throwable e) {
                // On failure the user sees the error message and the preview is not opened.
                ToastUtil.showToastShort(DubShowActivity.this, e.getMessage());
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * 开始滚动台词列表计时器
     */
    public final void startScrollSync() {
        // Each tick runs once a second starting at once, and always on the UI thread because it
        // reads views and moves the list.
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
        scrollTimer = new Timer();
        scrollTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    long currentPosition = ivv_dub_video_show.getCurrentPositionWhenPlaying();
                    // The tick is skipped while the player is not playing, while the user drags,
                    // or within 2000 ms of a playSubtitle seek, so it does not undo a jump the
                    // user just made.
                    if (!ivv_dub_video_show.isInPlayingState() ||
                            scrolling ||
                            System.currentTimeMillis() - lastSeekTime < 2000) {
                        return;
                    }
                    // A line matches once playback is more than 500 ms past its start and before
                    // its end. A 2.0–5.0 s line matches positions 2501–4999 ms.
                    for (int i = 0; i < subtitleList.size(); i++) {
                        if (isFinishing()) {
                            break;
                        }
                        DubSubtitleBean.DataBean.DataSubBean dataSubBean = subtitleList.get(i);
                        long start = (long) (dataSubBean.getStartTime() * 1000);
                        long end = (long) (dataSubBean.getEndTime() * 1000);
                        if (currentPosition > start + 500 && currentPosition < end) {
                            CustomLayoutManager layoutManager = (CustomLayoutManager) rv_dub_subtitle_pool.getLayoutManager();
                            if (layoutManager != null) {
                                // Setting playingIndex before the scroll makes the idle-state
                                // listener see no change, so the automatic scroll does not restart
                                // the line's segment.
                                if (layoutManager.findFirstVisibleItemPosition() != i && playingIndex != i) {
                                    playingIndex = i;
                                    rv_dub_subtitle_pool.smoothScrollToPosition(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public DubShowPresenter createPresenter() {
        return new DubShowPresenter(this);
    }

    // 正在播放的台词position
    public int playingIndex = -1;
    public boolean videoPlaying;
    public boolean scrolling;

    /**
     * The manager and the flag are updated together because the ready listener and the segment
     * timer both read videoPlaying.
     */
    public final void applyVideoPlaying(boolean play) {
        CustomManager.getCustomManager(ivv_dub_video_show.getKey()).setPlaying(play);
        videoPlaying = play;
    }

    // 最新的seek时间
    public long lastSeekTime;

    /**
     * The scroller aligns the target line with the top of the list and moves at 150/densityDpi ms
     * per pixel. At 480 dpi that is about 0.31 ms, so 1000 px takes roughly 312 ms.
     */
    public static class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 150f / displayMetrics.densityDpi;
        }
    }

    /**
     * A linear layout manager whose vertical scrolling can be switched off during recording, and
     * whose smooth scrolls land the target line at the top.
     */
    public static class CustomLayoutManager extends LinearLayoutManager {
        public Context context;
        public boolean verticalScrollEnabled;

        public CustomLayoutManager(Context context) {
            super(context);
            this.context = context;
            this.verticalScrollEnabled = true;
        }


        /**
         * Every smoothScrollToPosition call from this activity comes through here, so playSubtitle
         * and scroll sync both align the line to the top.
         */
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(context);
            topLinearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(topLinearSmoothScroller);
        }


        public void setVerticalScrollEnabled(boolean enable) {
            verticalScrollEnabled = enable;
        }

        @Override
        public boolean canScrollVertically() {
            return verticalScrollEnabled;
        }
    }

    // 视频封面地址
    public String coverUrl;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dub_dubbing_show;
    }

    /**
     * 停止录音播放动画
     *
     * @param position 台词位置
     */
    public final void stopPlayAnim(int position, final ImageView iv_dub_record_play) {
        // Sex 0 and 1 pick a static icon; any other value leaves the image unchanged. Only the
        // single shared audioAnimation is stopped.
        if (iv_dub_record_play != null) {
            int sex = subtitleList.get(position).getVideoRole().getSex();
            switch (sex) {
                case 0:
                    iv_dub_record_play.setImageResource(R.drawable.paly3_p);
                    break;
                case 1:
                    iv_dub_record_play.setImageResource(R.drawable.paly3_b);
                    break;
                default:
                    break;
            }
            if (audioAnimation != null) {
                audioAnimation.stop();
            }
        }
    }

    public final void startSegmentTimer(int position, final boolean playChosen) {
        // 按段播放，取消之前的按段计时
        if (segmentTimer != null) {
            segmentTimer.cancel();
        }
        // Start and end are scaled by 1000 to milliseconds, matching the player position.
        long end = (long) (subtitleList.get(position).getEndTime() * 1000);
        long start = (long) (subtitleList.get(position).getStartTime() * 1000);
        segmentTimer = new Timer();
        segmentTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    long currentPosition = ivv_dub_video_show.getCurrentPositionWhenPlaying();
                    // Each 100 ms tick re-applies a playing flag. With playChosen false, the flag
                    // is cleared once the position reaches start, and later ticks leave it
                    // cleared. With true, it stays set until the end.
                    if (videoPlaying) {
                        applyVideoPlaying(true);
                    }
                    if (currentPosition >= start && !playChosen) {
                        applyVideoPlaying(false);
                    }
                    // Past the line's end, the video is paused and the timer cancels itself.
                    if (currentPosition > end) {
                        applyVideoPlaying(false);
                        ivv_dub_video_show.onVideoPause();
                        cancelSegmentTimer();
                    }
                });
            }
        }, 0, 100);
    }

    public final void playSubtitle(int position, final boolean playChosen, boolean segment) {
        // Guards against calls before subtitles load or views bind. An index past the last line is
        // ignored.
        if (subtitleList == null || ivv_dub_video_show == null || rv_dub_subtitle_pool == null) {
            return;
        }
        if (position > subtitleList.size() - 1) {
            return;
        }
        playingIndex = position;
        // Recording the seek time makes scroll sync wait 2000 ms, and setting playingIndex first
        // keeps the scroll listener from replaying the line.
        lastSeekTime = System.currentTimeMillis();
        rv_dub_subtitle_pool.smoothScrollToPosition(position);
        //取消之前的按段播放
        cancelSegmentTimer();
        long startTime = (long) (subtitleList.get(position).getStartTime() * 1000);
        applyVideoPlaying(true);
        // The seek uses milliseconds, for example a 3.2 s start seeks to 3200.
        ivv_dub_video_show.seekTo(startTime);
        ivv_dub_video_show.onVideoResume();
        if (segment) {
            startSegmentTimer(position, playChosen);
        }
    }

    @Override
    public void showSubtitles(DubSubtitleBean dubSubtitleBean) {
        // A null response or null data leaves the screen as it is.
        if (dubSubtitleBean == null || dubSubtitleBean.getData() == null) {
            return;
        }
        // The dub energy from the response is stored in a shared static for use outside this
        // screen.
        Constants.User.dubEnergy = dubSubtitleBean.getData().getDubEnergy();
        this.subtitleList = dubSubtitleBean.getData().getVideoCaptionss();
        if (subtitleList != null) {
            subtitlePoolAdapter.setNewData(subtitleList);
        }
        // Playback is set up only after the lines arrive; the first line plays as a segment and
        // scroll sync begins.
        ivv_dub_video_show.setUp(videoUrl, false, "");
        playSubtitle(0, false, true);
        startScrollSync();
        // Posting waits for layout. The footer height becomes screen height minus player height
        // minus status bar, so with 2340, 700 and 80 px it is 1560 px, enough for the last line to
        // scroll to the top.
        rv_dub_subtitle_pool.post(new Runnable() {
            @Override
            public void run() {
                CustomLayoutManager layoutManager = (CustomLayoutManager) rv_dub_subtitle_pool.getLayoutManager();
                if (layoutManager == null || layoutManager.getChildCount() <= 0) {
                    return;
                }
                layoutManager.getChildAt(layoutManager.getChildCount() - 1).getHeight();
                ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
                layoutParams.height = DensityUtil.getScreenHeight(getActivity()) -
                        ivv_dub_video_show.getHeight() -
                        StatusBarUtil.getStatusBarHeight(getActivity());
                footerView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 开始录音播放动画
     *
     * @param position 台词位置
     */
    public final void startPlayAnim(int position, final ImageView iv_dub_record_play) {
        // The drawable resources for sex 0 and 1 are animations started from the image view. Only
        // one animation is tracked, so stopPlayAnim stops the latest one.
        if (iv_dub_record_play != null) {
            int sex = subtitleList.get(position).getVideoRole().getSex();
            switch (sex) {
                case 0:
                    iv_dub_record_play.setImageResource(R.drawable.anim_audio_play_woman);
                    break;
                case 1:
                    iv_dub_record_play.setImageResource(R.drawable.anim_audio_play_man);
                    break;
                default:
                    break;
            }
            audioAnimation = (AnimationDrawable) iv_dub_record_play.getDrawable();
            audioAnimation.start();
        }
    }

    public AnimationDrawable audioAnimation;
    public List<DubSubtitleBean.DataBean.DataSubBean> subtitleList;
    public ArrayList<Integer> groupRoleIds;

    /**
     * 结束录音，preview为true时保存本段录音
     */
    public final void stopRecording(boolean preview) {
        // 停止录音计时器
        cancelRecordTimer();
        RecyclerView.LayoutManager layoutManager = rv_dub_subtitle_pool.getLayoutManager();
        if (layoutManager != null) {
            ((CustomLayoutManager) layoutManager).setVerticalScrollEnabled(true);
        }
        // recordingIndex stays at its last value after a take, so later calls still reset that
        // row's status.
        if (recordingIndex != -1) {
            DubSubtitleBean.DataBean.DataSubBean dataSubBean = subtitleList.get(recordingIndex);
            dataSubBean.setRecordStatus(0);
            if (preview) {
                File temp = new File(recordTempPath);
                File file = new File(Constants.getDubFileDir(), "record_" + recordingIndex + ".aac");
                if (file.exists()) {
                    file.delete();
                }
                temp.renameTo(file);
                dataSubBean.setRecordFinish(true);
                dataSubBean.setRecordFilePath(file.getAbsolutePath());
                // Saving may complete the set, so the compound button is restyled right away.
                updateCompoundButton(isAllRecorded());
            } else {
                // A discard removes the temp file only while a recording is actually running, so a
                // pause after a saved take keeps it.
                if (recording) {
                    deleteTempRecord();
                }
            }
            subtitlePoolAdapter.notifyItemChanged(recordingIndex);
        }
        // When saving with a handler available, the recorder stops 500 ms later, and recording
        // stays true until then so taps are still refused; otherwise it stops at once.
        if (handler != null && preview) {
            handler.postDelayed(() -> {
                MyRecordUitl.stopRecord();
                recording = false;
            }, 500);
        } else {
            MyRecordUitl.stopRecord();
            recording = false;
        }
        ivv_dub_video_show.setEnableShowUi(true);
    }

    /**
     * 根据是否全部完成录音改变合成按钮UI
     *
     * @param allRecorded 是否全部完成录音
     */
    public final void updateCompoundButton(final boolean allRecorded) {
        // The button lives in the adapter's footer. When all lines are recorded it gets an enabled
        // background that depends on isMajiabao, and otherwise a disabled one.
        Button btn_dub_compound = subtitlePoolAdapter.getFooterLayout().findViewById(R.id.btn_dub_compound);
        if (btn_dub_compound != null) {
            if (allRecorded) {
                if (MajiaUtils.isMajiabao()) {
                    btn_dub_compound.setBackgroundResource(R.drawable.shape_red_gradient_btn_bg);
                } else {
                    btn_dub_compound.setBackgroundResource(R.drawable.hecheng_button190805);
                }
            } else {
                btn_dub_compound.setBackgroundResource(R.drawable.hecheng2_button190805);
            }
        }
    }


    // 当前选中的角色Id
    public int roleId;
    // 临时录音文件路径
    public String recordTempPath;
    // 当前录音已用时间（毫秒）
    public int recordProgress = 0;
    // 录音计时器
    public Timer recordTimer;
    // 正在录音的index
    public int recordingIndex = -1;
    // 是否正在录音
    public boolean recording = false;

    /**
     * 开始配音
     */
    public static void launch(Context context, int videoId, String title, String videoUrl,
                              String videoCover, String audioUrl, int roleId, ArrayList<Integer> groupRoleIds) {
        // The bundle keys must match those read in readIntentExtras. A null groupRoleIds selects
        // single-role mode.
        Intent intent = new Intent(context, DubShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("videoId", videoId);
        bundle.putString("videoTitle", title);
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("coverUrl", videoCover);
        bundle.putString("audioUrl", audioUrl);
        bundle.putInt("roleId", roleId);
        bundle.putIntegerArrayList("groupRoleIds", groupRoleIds);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
