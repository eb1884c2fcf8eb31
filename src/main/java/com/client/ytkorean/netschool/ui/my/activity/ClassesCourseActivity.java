/*
 * Runs the study page for one course, playing its lessons and keeping a local and server-side
 * record of how far the learner got. initData reads the course, lesson and goods ids from the
 * Intent, and initViews asks the presenter for the course detail. onCourseDetailLoaded builds the
 * tabs through setupTabs, which differ by purchase status, and picks a lesson. playLesson asks the
 * presenter whether that lesson may play, and onPlayStatus then hands off to setCurrentVideo.
 * Progress is written to a local CourseStudyRecord by recordStudyProgress and uploaded by
 * saveStudyRecord. Leaving goes through finishActivity, which sets isExitPending so that the
 * upload callbacks close the activity.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.ShowFlowDialogUtils;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.DownloadProgressDialog;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.db.dbutils.CourseStudyRecordUtils;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.my.LessonIsPlayBean;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.my.contract.ClassesCourseContract;
import com.client.ytkorean.netschool.ui.my.fragment.ClassesCollectionFragment;
import com.client.ytkorean.netschool.ui.my.fragment.ClassesEvaluateFragment;
import com.client.ytkorean.netschool.ui.my.fragment.ClassesIntroduceFragment;
import com.client.ytkorean.netschool.ui.my.fragment.ClassesScheduleFragment;
import com.client.ytkorean.netschool.ui.my.presenter.ClassesCoursePresenter;
import com.client.ytkorean.netschool.ui.my.runnable.CourseHideTipRunnable;
import com.client.ytkorean.netschool.ui.my.runnable.CourseTimerRunnable;
import com.client.ytkorean.netschool.ui.my.runnable.SaveLessonRunnable;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.client.ytkorean.netschool.utils.ShowDialogUtils;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;
import com.rxjava.rxlife.RxLife;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 学习界面
 */
@SuppressLint("NonConstantResourceId")
public class ClassesCourseActivity extends BaseActivity<ClassesCoursePresenter>
        implements ClassesCourseContract.View, View.OnClickListener {
    //课程id
    public long courseId;
    /**
     * Last detail accepted by onCourseDetailLoaded. It is null until then, and setCurrentVideo,
     * playIntroVideo, updateCollectState and the audition click read it without a null check, so
     * they must only run after a load.
     */
    public MyCourseDetailBean courseDetail;
    /**
     * Created in setupTabs for both purchase states, so it is non-null once a detail has been
     * loaded.
     */
    public ClassesScheduleFragment scheduleFragment;
    /**
     * Created only for a purchased course (status not 0), which is why every use is null-checked.
     */
    public ClassesCollectionFragment collectionFragment;
    /**
     * Created only for an unpurchased course (status 0). It stays null otherwise.
     */
    public ClassesEvaluateFragment evaluateFragment;

    /**
     * Posted on handler3 by recordStudyProgress and removed in releaseTimers, which also nulls it.
     */
    public CourseTimerRunnable timerRunnable;
    /**
     * Main-looper handler created in initListeners. saveStudyRecord, recordStudyProgress and
     * onCourseDetailLoaded post to it, so initListeners must have run before any of them.
     */
    public Handler handler3;
    /**
     * Posted five seconds after the resume tip is shown for the course's last-played lesson.
     */
    public CourseHideTipRunnable hideTipRunnable;
    /**
     * Reposted five minutes ahead on every saveStudyRecord call, so that timer restarts at each
     * lesson switch and each exit attempt.
     */
    public SaveLessonRunnable saveRecordRunnable;

    /**
     * 课程id
     */
    public static final String COURSE_ID_EXTRA = "COURSE_ID_" + ClassesCourseActivity.class.getName();
    /**
     * 课时id
     */
    public static final String LESSON_ID_EXTRA = "LESSONS_ID_" + ClassesCourseActivity.class.getName();
    /**
     * 货品ID
     */
    public static final String GOODS_ID_EXTRA = "GOODS_ID_" + ClassesCourseActivity.class.getName();

    @BindView(R.id.bt_back)
    public ImageView bt_back;
    @BindView(R.id.videoPlayer)
    public NormalGSYVideoPlayer videoPlayer;
    @BindView(R.id.tv_video_title)
    public TextView tv_video_title;
    @BindView(R.id.tv_lessens_index)
    public TextView tv_lessens_index;
    @BindView(R.id.tv_apply_count)
    public TextView tv_apply_count;
    @BindView(R.id.tv_online_count)
    public TextView tv_online_count;
    @BindView(R.id.bt_collection)
    public TextView bt_collection;
    @BindView(R.id.tab_layout)
    public CustomSlidingTabLayout tab_layout;
    @BindView(R.id.vp_classes)
    public CustomViewPager vp_classes;
    @BindView(R.id.bt_feedback)
    public LinearLayout bt_feedback;
    @BindView(R.id.ll_tip)
    public LinearLayout ll_tip;
    @BindView(R.id.tv_tip_record)
    public TextView tv_tip_record;
    @BindView(R.id.bt_hide)
    public ImageView bt_hide;
    @BindView(R.id.bt_go_last)
    public TextView bt_go_last;
    /**
     * Shown only for a type-1 lesson started with isStart true. Clicking it reopens the lesson's
     * course URL.
     */
    @BindView(R.id.bn_live)
    public TextView bn_live;
    //底部直播试听和购买
    @BindView(R.id.rl_video_bottom)
    public RelativeLayout rl_video_bottom;
    /**
     * Visible only for an unpurchased course, as set in setupTabs.
     */
    @BindView(R.id.ll_tip_bottom)
    public FrameLayout ll_tip_bottom;
    //底部按钮：立即报名
    @BindView(R.id.rl_video_bottom_sign_up)
    public LinearLayout rl_video_bottom_sign_up;
    //立即报名界面的标题
    @BindView(R.id.tv_video_title_sign_up)
    public TextView tv_video_title_sign_up;

    /**
     * Labelled with the subtitle of the first lesson in the first section, which is the lesson the
     * audition button plays.
     */
    @BindView(R.id.tv_classes_audition)
    public TextView tv_classes_audition;
    @BindView(R.id.ll_audition)
    public LinearLayout ll_audition;
    @BindView(R.id.tv_live_tip)
    public TextView tv_live_tip;
    @BindView(R.id.bt_buy_now)
    public TextView btBuyNow;

    /**
     * Replaced by a fresh dialog on each showDownloadDialog call. The download callbacks reach it
     * through getDownloadDialog.
     */
    public DownloadProgressDialog downloadDialog;

    /**
     * Returns the evaluate fragment, which is null for a purchased course.
     */
    public static ClassesEvaluateFragment getEvaluateFragment(ClassesCourseActivity activity) {
        return activity.evaluateFragment;
    }

    /**
     * Lets the anonymous DownloadListener in downloadQrCode read the current dialog when its
     * posted callbacks run.
     */
    public static DownloadProgressDialog getDownloadDialog(ClassesCourseActivity activity) {
        return activity.downloadDialog;
    }

    /**
     * Set by finishActivity. Every path that ends a save (no lesson played, record too short, read
     * error, upload result or upload error) checks it and finishes the activity, so closing waits
     * for the study record.
     */
    public boolean isExitPending;
    /**
     * Written by both setBackFlowInfo and setBackFlowInfo2. onBottomAction, showFeedbackDialog and
     * downloadQrCode read it, and the first two fetch it again when the field they need is empty.
     */
    public BackFlowInfoBean backFlowInfo;

    /**
     * -1 means no goods id was passed. When set, it takes precedence over courseId in
     * requestCourse.
     */
    public long goodsId = -1;
    /**
     * Chooses the lookup key: goodsId first, then courseId. If both are -1, no request is sent
     * although showProgress has already run. needRefresh is passed through to
     * onCourseDetailLoaded, where true only rebinds the schedule.
     */
    public void requestCourse(boolean needRefresh) {
        showProgress();
        if (goodsId != -1) {
            this.presenter.getCourseDetailByGoodsId(this.goodsId, needRefresh);
        } else if (this.courseId != -1) {
            this.presenter.getCourseDetail(this.courseId, needRefresh);
        }
    }

    @Override
    public void onLoadFail(String errorMsg) {
        // Load failures only hide the loading dialog and show the message. The activity stays
        // open.
        dismissLoadingDialog();
        showToast(errorMsg);
    }

    @Override
    public void onErrorAndExit(String errorMsg) {
        // During an exit, a failed call still closes the page, so the learner is not stuck behind
        // an upload error. Otherwise the page stays open.
        dismissLoadingDialog();
        showToast(errorMsg);
        if (isExitPending) this.finish();
    }

    @Override
    public void onError(String errorMsg) {
        dismissLoadingDialog();
        showToast(errorMsg);
    }

    /**
     * Unlike onLoadFail, this leaves any loading dialog as it is.
     */
    @Override
    public void onRequestFail(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onSaveFail(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Back and the back button both land here. A fullscreen video only leaves fullscreen.
     * Otherwise the exit is marked pending and the actual finish happens once saveStudyRecord's
     * path resolves.
     */
    @Override
    public void finishActivity() {
        if (GSYVideoManager.backFromWindowFull(ClassesCourseActivity.this)) {
            return;
        }
        isExitPending = true;
        saveStudyRecord();
    }

    /**
     * Lesson whose progress is being recorded. It is set only when setCurrentVideo reaches real
     * playback, so a lesson that shows only a tip never becomes it.
     */
    public MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lastPlayedLesson;
    /**
     * Set by playLesson before the server has confirmed the lesson is playable, so it may differ
     * from lastPlayedLesson.
     */
    public MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean currentLesson;

    public DialogCurrency contractDialog;
    public DialogCurrency feedbackDialog;
    //记录当前页面播放的课时id
    public long lessonId = -1;
    //记录当前播放的课时是否是自动播放的
    public boolean isAutoPlay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_course;
    }

    @Override
    public void initViews() {
        // The first load passes needRefresh false, so onCourseDetailLoaded builds the tabs and
        // picks a lesson.
        requestCourse(false);
    }


    /**
     * The new state is derived by flipping the lesson's current flag, not by reading the response.
     * For example, isCollect 1 becomes "0" and updateCollectState(false) decrements the count.
     */
    @Override
    public void onCollectResult(BaseData baseData) {
        if (currentLesson.getIsCollect() == 1) {
            currentLesson.setIsCollect("0");
            updateCollectState(false);
        } else {
            currentLesson.setIsCollect("1");
            updateCollectState(true);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // courseId defaults to -1 when the extra is missing. lessonId and goodsId keep their -1
        // field defaults unless their extras are present; launch always supplies a lesson id but
        // never a goods id.
        courseId = getIntent().getLongExtra(COURSE_ID_EXTRA, -1);
        if (getIntent().hasExtra(LESSON_ID_EXTRA)) {
            lessonId = getIntent().getLongExtra(LESSON_ID_EXTRA, -1);
        }
        if (getIntent().hasExtra(GOODS_ID_EXTRA)) {
            goodsId = getIntent().getLongExtra(GOODS_ID_EXTRA, -1);
        }
    }

    /**
     * isStart comes from the server's playability answer in onPlayStatus. With no current lesson
     * nothing happens. Otherwise the method updates the header, syncs the fragments, then either
     * shows a tip or starts the recorded stream.
     */
    public void setCurrentVideo(boolean isStart) {
       if (currentLesson == null) {
           return;
       }
        LogUtil.d(pageName, "setCurrentVideo");
        // Stops the old playback and saves its record while lastPlayedLesson still points at the
        // previous lesson. The reassignment further down happens only after this save.
        GSYVideoManager.releaseAllVideos();
        saveStudyRecord();
        if (currentLesson.getIsCollect() == 1) {
            bt_collection.setText(R.string.course_detail_bt_10);
        } else {
            bt_collection.setText(R.string.course_detail_bt_5);
        }
        if (!TextUtils.isEmpty(currentLesson.getSubTitle())) {
            tv_video_title.setText(currentLesson.getSubTitle());
            tv_video_title_sign_up.setText(currentLesson.getSubTitle());
        }
        // Formats the lesson number into the header text and colors the number itself with
        // CourseDetailTxStyle.
        tv_lessens_index.setText(StringUtils.getColorStr(activity, getString(R.string.course_detail_lessens_count, currentLesson.getLessonsIndex()), currentLesson.getLessonsIndex() + "", R.style.CourseDetailTxStyle));

        if (scheduleFragment != null) {
            // Moves the schedule's seek bar to this lesson's index, then selects the lesson's
            // section in the list.
            scheduleFragment.getIndicatorSeekBar().setProgress((int) currentLesson.getLessonsIndex());
            scheduleFragment.selectSection(currentLesson.getSectionId(), currentLesson.getId(), isAutoPlay);
        }
        if (collectionFragment != null) {
            collectionFragment.setLessonId(currentLesson.getId());
        }
        // Clears the tip, back button and live button left by the previous lesson before this
        // lesson's case decides what to show.
        tv_live_tip.setVisibility(View.GONE);
        bt_back.setVisibility(View.GONE);
        bn_live.setVisibility(View.GONE);
        // Authorization values 1 and 3 take the branches below. A type-1 lesson never plays here:
        // it shows a tip, and when isStart is true it also opens the course URL in a browser. A
        // type-2 lesson stops at a tip only when isStart is false.
        if (currentLesson.getIsAuthorization() == 3 || currentLesson.getIsAuthorization() == 1) {
            if (currentLesson.getLessonType() == 1) {
                if (!isStart) {
                    tv_live_tip.setText(R.string.live_tip);
                } else {
                    tv_live_tip.setText(R.string.live_tip_2);
                    bn_live.setVisibility(View.VISIBLE);
                    if (currentLesson != null && !TextUtils.isEmpty(currentLesson.getCourseUrl())) {
                        AppUtils.openWeb(getActivity(), currentLesson.getCourseUrl());
                    } else {
                        showToast(getString(R.string.nourl));
                    }
                }
                tv_live_tip.setVisibility(View.VISIBLE);
                bt_back.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.INVISIBLE);
                return;
            } else if (currentLesson.getLessonType() == 2) {
                if (!isStart) {
                    tv_live_tip.setText(R.string.recording_tip);
                    tv_live_tip.setVisibility(View.VISIBLE);
                    bt_back.setVisibility(View.VISIBLE);
                    videoPlayer.setVisibility(View.INVISIBLE);
                    return;
                }
            }
        } else {
            tv_live_tip.setText(R.string.live_tip_3);
            tv_live_tip.setVisibility(View.VISIBLE);
            bt_back.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.INVISIBLE);
        }

        // A lesson without a record URL stops here, before lastPlayedLesson is updated, so no
        // progress is recorded for it.
        String url = currentLesson.getRecordUrl();
        if (TextUtils.isEmpty(url)) {
            showToast(getString(R.string.nourl));
            return;
        }
        long lastTime;
        // Resume point: if this lesson is the course's last-studied lesson, use the course-level
        // lastLessonTime; otherwise use the lesson's own progressFrameTime. Example: lastLessonId
        // 12 and this lesson id 12 resumes at lastLessonTime.
        if (courseDetail.getData().getLastLessonId() == currentLesson.getId()) {
            lastTime = courseDetail.getData().getLastLessonTime();
        } else {
            lastTime = currentLesson.getProgressFrameTime();
        }
        String title = "";
        if (!TextUtils.isEmpty(courseDetail.getData().getCourseName())) {
            title = courseDetail.getData().getCourseName();
        }
        videoPlayer.setVisibility(View.VISIBLE);
        // Each setUp gets a Referer header for the stream request. playIntroVideo sends the same
        // header.
        Map<String, String> header = new HashMap<>();
        header.put("Referer", "http://media.example");
        videoPlayer.setMapHeadData(header);
        videoPlayer.setUp(url, true, title);
        //设置播放位置
        videoPlayer.setSeekOnStart((int) lastTime);
        //开始播放
        videoPlayer.startPlayLogic();
        // Purchased (status not 0) but contract unsigned (contractStatus 0) opens the contract
        // dialog with the lesson's domain as request code, and pauses. coerceSign 1 makes the
        // dialog mandatory.
        if (courseDetail.getData().getContractStatus() == 0 && courseDetail.getData().getStatus() != 0) {
            showContractDialog(currentLesson.getDomain(), courseDetail.getData().getCoerceSign() == 1 ? true : false);
            videoPlayer.onVideoPause();
        }
        // Only now does this lesson become the record target, and recordStudyProgress starts its
        // one-second cycle.
        lastPlayedLesson = currentLesson;
        recordStudyProgress();
        if (!NetWorkUtil.isWifiConnected(activity)) {
            showToast(getString(R.string.course_detail_toast_2));
        }
        //隐藏试听按钮
        if (courseDetail.getData().getStatus() == 0) {
            // Once a purchased-state check passes with status 0, the audition entry is no longer
            // needed after any lesson has played.
            ll_audition.setVisibility(View.GONE);
        }
    }

    /**
     * The runnables and handler3 are created here, before any load result can post to them. The
     * status bar is set to a dark color.
     */
    @Override
    public void initListeners() {
        StatusBarUtil.setMode(getActivity(), false, Color.parseColor("#1a1a1a"));
        timerRunnable = new CourseTimerRunnable(this);
        hideTipRunnable = new CourseHideTipRunnable(this);
        saveRecordRunnable = new SaveLessonRunnable(this);
        handler3 = new Handler(Looper.getMainLooper());
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        findViewById(R.id.bt_consultant).setOnClickListener(this);
        findViewById(R.id.bt_consultant_now).setOnClickListener(this);
        findViewById(R.id.mShare).setOnClickListener(this);
        bt_collection.setOnClickListener(this);
        findViewById(R.id.bt_feedback).setOnClickListener(this);
        bt_back.setOnClickListener(this);
        bt_hide.setOnClickListener(this);
        bt_go_last.setOnClickListener(this);
        bn_live.setOnClickListener(this);
        btBuyNow.setOnClickListener(this);
        findViewById(R.id.bt_audition).setOnClickListener(this);

        // Applies the shared player setup helper to this player.
        new NormalVideoInitHelper().initPlayer(videoPlayer, getActivity());
    }
    /**
     * Nulls the field after dismissing so the next showContractDialog builds a fresh dialog.
     */
    public final void dismissContractDialog() {
        if (contractDialog != null) {
            if (contractDialog.isShowing()) {
                contractDialog.dismiss();
            }

            contractDialog = null;
        }
    }

    public MyCourseDetailBean getCourseDetail() {
        return this.courseDetail;
    }

    @Override
    public void onLessonFail(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Opens the contract screen, passing the request code from showContractDialog and the constant
     * 2.
     */
    public void navigateToContracts(int requestCode) {
        ContractsActivity.launch(getActivity(), requestCode, 2);
    }

    public void hideTipLayout() {
        ll_tip.setVisibility(View.GONE);
    }

    /**
     * Opens the contract screen only after both storage permissions are granted. A denial shows a
     * toast.
     */
    public void checkPermissionAndSign(int requestCode) {
        PermissionHelper.runOnPermissionGranted(this, videoPlayer, () -> {
            navigateToContracts(requestCode);
        }, () -> showToast(getString(R.string.check_storage_permission)), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 咨询按钮点击事件
     */
    public void onBottomAction() {
        // Fetches fresh info when there is none or it lacks a mini program path. A record whose
        // refluxType is 1 is therefore only acted on if it also carries a path.
        if (backFlowInfo == null || backFlowInfo.getData() == null || TextUtils.isEmpty(backFlowInfo.getData().getMiniprogramPath())) {
            presenter.getBackFlowInfo(courseId);
        } else {
            // Reflux type 1 shows the common dialog, and only when a WeChat number is present. Any
            // other type opens the mini program path through WxShareUtil.
            if (backFlowInfo.getData().getRefluxType() == 1) {
                if (!TextUtils.isEmpty(backFlowInfo.getData().getWxNum())) {
                    ShowFlowDialogUtils.showCommonDialog(backFlowInfo.getData().getTopImage(),
                            backFlowInfo.getData().getBaseImage(), backFlowInfo.getData().getWxText(),
                            backFlowInfo.getData().getWxNum());
                }
            } else {
                if (!TextUtils.isEmpty(backFlowInfo.getData().getMiniprogramPath())) {
                    WxShareUtil.openMiniProgram(backFlowInfo.getData().getMiniprogramPath());
                }
            }
        }

    }

    /**
     * 播放试听视频
     */
    public void playIntroVideo() {
        // Resets the lesson tip views and shows the player with the intro tab's title.
        // lastPlayedLesson and the timers are untouched, so intro playback adds nothing to the
        // study record.
        tv_live_tip.setVisibility(View.GONE);
        bt_back.setVisibility(View.GONE);
        bn_live.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.VISIBLE);
        tv_video_title.setText(R.string.course_detail_tab_1);
        // With an empty intro URL the player is shown but nothing is set up on it.
        if (!TextUtils.isEmpty(courseDetail.getData().getCourseIntroUrl())) {
            String url = courseDetail.getData().getCourseIntroUrl();
            String title = "";
            if (!TextUtils.isEmpty(courseDetail.getData().getCourseName())) {
                title = courseDetail.getData().getCourseName();
            }
            Map<String, String> header = new HashMap<>();
            header.put("Referer", "http://media.example");
            videoPlayer.setMapHeadData(header);
            videoPlayer.setUp(url, true, title);
            videoPlayer.startPlayLogic();

            // The same non-Wi-Fi warning that setCurrentVideo shows.
            if (!NetWorkUtil.isWifiConnected(activity)) {
                showToast(getString(R.string.course_detail_toast_2));
            }
        }
    }

    /**
     * Called after every collect or uncollect so the collection tab reloads.
     */
    public void refreshCollectionFragment() {
        if (collectionFragment != null) {
            collectionFragment.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the save-before-exit flow instead of finishing at
        // once.
        finishActivity();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_back) {
            finishActivity();
        } else if (view.getId() == R.id.bt_consultant || view.getId() == R.id.bt_consultant_now) {
            onBottomAction();
        } else if (view.getId() == R.id.bt_collection) {
            if (currentLesson != null) {
                // Sends the toggle request. The visible state changes only when onCollectResult
                // arrives.
                presenter.collectLesson(currentLesson.getId(), currentLesson.getCourseId(), currentLesson.getLessonsIndex());
            }
        } else if (view.getId() == R.id.bt_feedback) {
            showFeedbackDialog();
        } else if (view.getId() == R.id.bt_go_last) {
            if (scheduleFragment != null) {
                // Jumps the schedule to the last-studied lesson number, then hides the resume tip.
                scheduleFragment.seekToLesson(courseDetail.getData().getLastLessonNumber(), true);
            }

            ll_tip.setVisibility(View.GONE);
        } else if (view.getId() == R.id.bt_hide) {
            ll_tip.setVisibility(View.GONE);
        } else if (view.getId() == R.id.bt_audition) {
            // Needs a first section with at least one lesson, the same lesson named by
            // tv_classes_audition. The call also passes through the
            // DoubleClickUtils.isFastClick(1000) gate.
            if (courseDetail.getData().getSections() != null && courseDetail.getData().getSections().size() > 0 && courseDetail.getData().getSections().get(0).getLessons() != null && courseDetail.getData().getSections().get(0).getLessons().size() > 0) {
                if (DoubleClickUtils.isFastClick(1000)) {
                    ll_audition.setVisibility(View.GONE);
                    playLesson(courseDetail.getData().getSections().get(0).getLessons().get(0));
                }
            }
        } else if (view.getId() == R.id.bn_live) {
            if (currentLesson == null || TextUtils.isEmpty(currentLesson.getCourseUrl())) {
                showToast(getString(R.string.nourl));
            } else {
                AppUtils.openWeb(getActivity(), currentLesson.getCourseUrl());
            }
        } else if (view.getId() == R.id.bt_buy_now) {
            if (courseDetail != null) {
                // Opens the order screen with the course's commodity id.
                OrderInfoActivity.startWithProductId(getActivity(), courseDetail.getData().getCommotidyId());
            }
        } else if (view.getId() == R.id.mShare) {
            //分享课程链接
            if (courseDetail != null) {
                // Builds the share link from courseId and the commodity id, using the course name
                // as title and a fixed slogan.
                String url = String.format("http://course.example/mobile/course_info/%d?commodityId=%d",
                        courseId, courseDetail.getData().getCommotidyId());
                ShowPopWinowUtil.showShareLink(getActivity(),
                        url, courseDetail.getData().getCourseName(), "学在云课堂，与百万学员一起进步！",
                        R.mipmap.ic_launcher);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills every @BindView field in one pass.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Clears every handler callback, closes both dialogs and releases all players. Otherwise
        // posted runnables could outlive the activity.
        super.onDestroy();
        releaseTimers();
        dismissContractDialog();
        if (feedbackDialog != null && feedbackDialog.isShowing()) {
            feedbackDialog.dismiss();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player manager together with the activity. onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // Drops the saved fragment state so the system does not restore the pager fragments.
        // setupTabs rebuilds them after the course reloads.
        outState.remove("android:support:fragments");
        super.onSaveInstanceState(outState);
    }

    /**
     * Each runnable is released, unposted and nulled. The final removeCallbacksAndMessages(null)
     * clears anything else still queued on handler3.
     */
    public final void releaseTimers() {
        if (handler3 != null) {
            if (timerRunnable != null) {
                timerRunnable.release();
                handler3.removeCallbacks(timerRunnable);
                timerRunnable = null;
            }

            if (hideTipRunnable != null) {
                hideTipRunnable.release();
                handler3.removeCallbacks(hideTipRunnable);
                hideTipRunnable = null;
            }

            if (saveRecordRunnable != null) {
                saveRecordRunnable.release();
                handler3.removeCallbacks(saveRecordRunnable);
                saveRecordRunnable = null;
            }
            handler3.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Delivered on the main thread via EventBus. It marks the contract as signed locally so
     * setCurrentVideo stops asking, and resumes the paused video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent event) {
        if (courseDetail != null && courseDetail.getData() != null) {
            courseDetail.getData().setContractStatus("1");
            if (videoPlayer != null) {
                videoPlayer.onVideoResume();
            }
        }
        // The signed confirmation appears even when no course detail is loaded.
        ShowDialogUtils.showContractSignedDialog(getActivity());
    }

    /**
     * Reschedules the five-minute saver, then uploads the last played lesson's local record. With
     * no played lesson, a pending exit finishes straight away.
     */
    public void saveStudyRecord() {
        //每5分钟保存一次学习进度
        handler3.removeCallbacks(saveRecordRunnable);
        handler3.postDelayed(saveRecordRunnable, 5 * 60 * 1000);
        if (lastPlayedLesson == null) {
            if (isExitPending) {
                finish();
            }

            return;
        }
        CourseStudyRecordUtils.getRecord(getActivity(), lastPlayedLesson.getId())
                .as(RxLife.as(this))
                .subscribe(localRecord -> {
                    // Records of one second or less are not uploaded. For example, duration 800
                    // skips the upload and finishes a pending exit directly.
                    if (localRecord != null && localRecord.duration > 1000) {
                        if (isExitPending) {
                            // During an exit the progress dialog covers the wait. The finish then
                            // comes from the presenter's result callback.
                            showProgress();
                        }
                        presenter.uploadStudyRecord(localRecord);
                        if (scheduleFragment != null) {
                            // Moves the schedule's stored position for that lesson to where
                            // playback was.
                            scheduleFragment.updateFrameTime(localRecord.videoId, localRecord.currentPositionWhenPlaying);
                        }
                    } else {
                        if (isExitPending) {
                            finish();
                        }
                    }
                }, throwable -> {
                    // A failed local read must not block leaving, so a pending exit still
                    // finishes.
                    if (isExitPending) {
                        finish();
                    }
                });
    }

    /**
     * Back can cancel the dialog, but a touch outside cannot.
     */
    public final void showDownloadDialog() {
        downloadDialog = new DownloadProgressDialog(this);
        downloadDialog.show();
        downloadDialog.setTip(getString(R.string.download_ing_tip));
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
    }

    public void showFeedbackDialog() {
        // Fetches the info when no QR code is known. Otherwise it builds the dialog once and
        // reuses it, so a later QR change does not reach an already built dialog.
        if (backFlowInfo == null || backFlowInfo.getData() == null || TextUtils.isEmpty(backFlowInfo.getData().getQrCode())) {
            presenter.getFeedbackInfo(courseId);
        } else {
            if (feedbackDialog == null) {
                DialogCurrency.Builder builer = new DialogCurrency.Builder(activity);
                builer.setTitle(getString(R.string.feedback_dialog_title));
                builer.setButtonText(getString(R.string.feedback_dialog_bt));
                builer.setQrCodeUrl(backFlowInfo.getData().getQrCode());
                // The dialog's button runs the permission check, which then downloads the QR
                // image.
                builer.setOnButtonClickListener(view -> checkStoragePermission());
                feedbackDialog = builer.build();
            }

            feedbackDialog.setCanceledOnTouchOutside(true);
            feedbackDialog.show();
        }
    }

    public void checkStoragePermission() {
        // Both storage permissions are needed before the QR image can be written to the download
        // folder.
        PermissionHelper.runOnPermissionGranted(this, videoPlayer, this::downloadQrCode, () -> showToast(getString(R.string.check_storage_permission)), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public final void downloadQrCode() {
        String url = backFlowInfo.getData().getQrCode();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A time-based name gives each download its own file, saved as qr_<time>.jpg under the
        // download path.
        String name = "qr_" + TimeUtil.getCurrentTime() + ".jpg";
        String path = Constants.getDownloadPath() + name;

        showDownloadDialog();
        DownloadUtil.download(url, path, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                // Each callback posts through the player view so the dialog is touched on the UI
                // thread.
                videoPlayer.post(() -> {
                    // Progress is applied only while the dialog is still showing, so a dialog the
                    // user cancelled is not updated.
                    if (getDownloadDialog(ClassesCourseActivity.this).isShowing()) {
                        getDownloadDialog(ClassesCourseActivity.this).setProgress(progress);
                    }
                });
            }

            @Override
            public void onFinish(String path) {
                videoPlayer.post(() -> {
                    ClassesCourseActivity.getDownloadDialog(ClassesCourseActivity.this).dismiss();
                    //保存图片到系统
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            // Also copies the saved file into the system image store. A failure
                            // there is only printed, and the toast with the path still shows.
                            MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(), path, new File(path).getName(), null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtil.showToastShort(BaseApplication.getInstance(), "图片已保存至：" + path);
                    }
                });
            }

            @Override
            public void onFail(String errorInfo) {
                videoPlayer.post(() -> {
                    // Shows the error, then closes the progress dialog.
                    showToast(errorInfo);
                    ClassesCourseActivity.getDownloadDialog(ClassesCourseActivity.this).dismiss();
                });
            }
        }, false);
    }

    /**
     * Builds a record for lastPlayedLesson and merges it with the stored one. A found record is
     * updated with playTime plus 1000 (for example 5000 becomes 6000). The error branch inserts a
     * new record starting at 1000. The method then reposts timerRunnable one second later.
     */
    public void recordStudyProgress() {
        CourseStudyRecord record = new CourseStudyRecord();
        record.videoId = lastPlayedLesson.getId();
        record.lessonsIndex = lastPlayedLesson.getLessonsIndex();
        // Duration and position are taken only once the player reports a length. Otherwise the
        // stored duration is kept in the success branch.
        if (videoPlayer != null && videoPlayer.getDuration() > 0) {
            record.duration = videoPlayer.getDuration();
            record.currentPositionWhenPlaying = videoPlayer.getCurrentPositionWhenPlaying();
        }
        CourseStudyRecordUtils.getRecord(getActivity(), lastPlayedLesson.getId())
                .as(RxLife.as(this))
                .subscribe(record1 -> {
                    record.id = record1.id;
                    record.playTime = record1.playTime + 1000;
                    if (record.duration <= 0) {
                        record.duration = record1.duration;
                    }
                    CourseStudyRecordUtils.updateRecord(getActivity(), record);
                }, throwable -> {
                    record.playTime = 1000;
                    CourseStudyRecordUtils.insertRecord(this, record)
                            .as(RxLife.as(this))
                            .subscribe(aLong ->
                                    LogUtil.d(pageName, "成功"));
                });
        // Removing before posting keeps a single pending tick even when this is called again from
        // setCurrentVideo.
        handler3.removeCallbacks(timerRunnable);
        handler3.postDelayed(timerRunnable, 1000);
    }

    /**
     * Starts the page for a course and lesson. No goods id is passed, so requestCourse uses
     * courseId.
     */
    public static void launch(Activity activity, long courseId, long lessonId) {
        Intent intent = new Intent(activity, ClassesCourseActivity.class);
        intent.putExtra(LESSON_ID_EXTRA, lessonId);
        intent.putExtra(COURSE_ID_EXTRA, courseId);
        activity.startActivity(intent);
    }

    @Override
    public ClassesCoursePresenter createPresenter() {
        return new ClassesCoursePresenter(this);
    }

    public MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean getCurrentLesson() {
        return this.currentLesson;
    }

    @Override
    public void setBackFlowInfo(BackFlowInfoBean backFlowInfo) {
        this.backFlowInfo = backFlowInfo;
    }

    /**
     * Filled by setupTabs and never cleared. updateCollectState rewrites title 1 only when exactly
     * two titles exist.
     */
    public final List<String> tabTitles = new ArrayList<>();

    /**
     * Unpurchased (status 0): optional intro tab, schedule and evaluate tabs, and the buy/consult
     * bar. Purchased: schedule and collection tabs, the sign-up bar and the feedback button. Each
     * state also requests its own back-flow info.
     */
    public final void setupTabs(MyCourseDetailBean.DataBean data) {
        ArrayList<MvpBaseFragment> fragments = new ArrayList<>();
        //未购买
        if (data.getStatus() == 0) {
            presenter.getBackFlowInfo(courseId);
            if (!TextUtils.isEmpty(data.getCourseIntroduce())) {
                tabTitles.add(getString(R.string.course_detail_tab_1));
            }
            tabTitles.add(getString(R.string.course_detail_tab_2));
            tabTitles.add(getString(R.string.course_detail_tab_3));

            if (!TextUtils.isEmpty(data.getCourseIntroduce())) {
                fragments.add(ClassesIntroduceFragment.newInstance(data.getCourseIntroduce()));
            }

            scheduleFragment = ClassesScheduleFragment.newInstance();
            evaluateFragment = ClassesEvaluateFragment.newInstance(courseId);
            fragments.add(scheduleFragment);
            fragments.add(evaluateFragment);

            rl_video_bottom.setVisibility(View.VISIBLE);
            ll_tip_bottom.setVisibility(View.VISIBLE);
            //显示试听按钮
            ll_audition.setVisibility(View.VISIBLE);

            // The buy button appears only when buying is enabled and the course has a commodity
            // id. The consult button's background changes with it.
            if (Constants.User.buyEnabled == 1) {
                if (data.getCommotidyId() != 0) {
                    btBuyNow.setVisibility(View.VISIBLE);
                    //设置图片背景
                    findViewById(R.id.bt_consultant_now).setBackgroundResource(R.drawable.bt_classes_course_detail_left);
                } else {
                    btBuyNow.setVisibility(View.GONE);
                    findViewById(R.id.bt_consultant_now).setBackgroundResource(R.drawable.bt_classes_course_detail_1);
                }
            } else {
                btBuyNow.setVisibility(View.GONE);
                findViewById(R.id.bt_consultant_now).setBackgroundResource(R.drawable.bt_classes_course_detail_1);
            }
            rl_video_bottom_sign_up.setVisibility(View.GONE);
        } else {
            // Purchased courses fetch feedback info instead, which showFeedbackDialog needs for
            // its QR code.
            presenter.getFeedbackInfo(courseId);
            tabTitles.add(getString(R.string.course_detail_tab_2));
            tabTitles.add(getString(R.string.course_detail_tab_4, data.getCollectNum()));

            scheduleFragment = ClassesScheduleFragment.newInstance();
            collectionFragment = ClassesCollectionFragment.newInstance(courseId);
            fragments.add(scheduleFragment);
            fragments.add(collectionFragment);

            ll_tip_bottom.setVisibility(View.GONE);

            rl_video_bottom.setVisibility(View.GONE);
            rl_video_bottom_sign_up.setVisibility(View.VISIBLE);
            bt_feedback.setVisibility(View.VISIBLE);
        }

        MyPagerAdapter myPagerAdapter = new
                MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp_classes.setAdapter(myPagerAdapter);
        tab_layout.setViewPager(vp_classes);
        vp_classes.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // For a purchased course, the feedback button shows only on tab 0, the schedule.
                if (data.getStatus() == 0) {
                    bt_feedback.setVisibility(View.GONE);
                    // The evaluate tab is reloaded each time it shows.
                    if (fragments.get(position) == evaluateFragment) {
                        if (evaluateFragment != null) {
                            evaluateFragment.autoRefresh();
                        }
                    }
                } else {
                    if (position == 0) {
                        bt_feedback.setVisibility(View.VISIBLE);
                    } else {
                        bt_feedback.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // An unpurchased course with an intro has three pages. It opens on page 1, the schedule,
        // instead of the intro at page 0.
        if (data.getStatus() == 0 && fragments.size() > 2) {
            vp_classes.setCurrentItem(1);
        } else {
            vp_classes.setCurrentItem(0);
        }
        // Keeps one page on each side alive while swiping.
        vp_classes.setOffscreenPageLimit(1);
        //处理左右滑动页面
        vp_classes.setPagingEnabled(true);
    }

    /**
     * Adjusts the cached collect count by one and stores it back as text. For example, count 4
     * becomes 5 on collect and 3 on cancel.
     */
    public void updateCollectState(boolean c) {
        int collectNum = courseDetail.getData().getCollectNum();
        if (c) {
            showToast(getString(R.string.collect_success));
            bt_collection.setText(R.string.course_detail_bt_10);
            ++collectNum;
            if (scheduleFragment != null) {
                scheduleFragment.collect();
            }
        } else {
            showToast(getString(R.string.collect_cancel_success));
            bt_collection.setText(R.string.course_detail_bt_5);
            --collectNum;
            if (scheduleFragment != null) {
                scheduleFragment.cancelCollect();
            }
        }

        refreshCollectionFragment();
        courseDetail.getData().setCollectNum(String.valueOf(collectNum));
        if (tabTitles.size() == 2) {
            // In the purchased layout, title 1 is the collection tab, which shows the count.
            tab_layout.getTitleView(1).setText(getString(R.string.course_detail_tab_4, collectNum));
        }
    }

    @Override
    public void setBackFlowInfo2(BackFlowInfoBean backFlowInfo) {
        this.backFlowInfo = backFlowInfo;
    }

    /**
     * A null body or data leaves the page as it is, apart from hiding the loading dialog.
     */
    @Override
    public void onCourseDetailLoaded(MyCourseDetailBean courseDetail, boolean needRefresh) {
        dismissLoadingDialog();
        if (courseDetail == null || courseDetail.getData() == null) {
            return;
        }
        this.courseDetail = courseDetail;

        // A refresh only rebinds the schedule, keeping the tabs, player and current lesson.
        if (needRefresh && scheduleFragment != null) {
            scheduleFragment.bindCourse(courseDetail.getData());
            return;
        }
        setupTabs(this.courseDetail.getData());
        String title = "";
        if (!TextUtils.isEmpty(courseDetail.getData().getCourseName())) {
            title = courseDetail.getData().getCourseName();
        }
        // Counts from 10000 up use numFormatToWan with "w", from 1000 up use numFormatToThousand
        // with "k", and below that show the raw number. For example, 999 stays 999.
        long applyCount = courseDetail.getData().getApplyNum();
        if (applyCount >= 10000) {
            tv_apply_count.setText(getString(R.string.course_detail_apply_count, FormatUtils.numFormatToWan(applyCount, "w")));
        } else if (applyCount >= 1000) {
            tv_apply_count.setText(getString(R.string.course_detail_apply_count, FormatUtils.numFormatToThousand(applyCount, "k")));
        } else {
            tv_apply_count.setText(getString(R.string.course_detail_apply_count, applyCount + ""));
        }
        long onlineCount = courseDetail.getData().getStudyingNum();
        if (onlineCount >= 10000) {
            tv_online_count.setText(getString(R.string.course_detail_online_count, FormatUtils.numFormatToWan(onlineCount, "w")));
        } else if (onlineCount >= 1000) {
            tv_online_count.setText(getString(R.string.course_detail_online_count, FormatUtils.numFormatToThousand(onlineCount, "k")));
        } else {
            tv_online_count.setText(getString(R.string.course_detail_online_count, String.valueOf(onlineCount)));
        }

        if (courseDetail.getData().getSections() != null) {
            // Always non-null here, since setupTabs just created it.
            scheduleFragment.bindCourse(courseDetail.getData());
            //默认展示第一讲
            MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item = null;
            if (courseDetail.getData().getSections().size() > 0 && courseDetail.getData().getSections().get(0).getLessons() != null && courseDetail.getData().getSections().get(0).getLessons().size() > 0) {
                // Searches every section for the requested lesson id. break leaves only the inner
                // loop, so the scan continues through the later sections.
                if (lessonId != -1) {
                    for (int i = 0; i < courseDetail.getData().getSections().size(); i++) {
                        for (int j = 0; j < courseDetail.getData().getSections().get(i).getLessons().size(); j++) {
                            if (courseDetail.getData().getSections().get(i).getLessons().get(j).getId() == lessonId) {
                                item = courseDetail.getData().getSections().get(i).getLessons().get(j);
                                break;
                            }
                        }
                    }
                }
                // With no match, or no requested id, the first lesson of the first section is
                // used.
                if (item == null) {
                    item = courseDetail.getData().getSections().get(0).getLessons().get(0);
                }

                // The seek bar runs from 1 to the total lesson count. Its indicator shows only for
                // more than 50 lessons.
                scheduleFragment.getIndicatorSeekBar().setMin(1);
                scheduleFragment.getIndicatorSeekBar().setMax(courseDetail.getData().getLessonTotalNum());
                if (courseDetail.getData().getLessonTotalNum() > 50) {
                    scheduleFragment.setIndicatorVisibility(View.VISIBLE);
                } else {
                    scheduleFragment.setIndicatorVisibility(View.GONE);
                }
                tv_classes_audition.setText(courseDetail.getData().getSections().get(0).getLessons().get(0).getSubTitle());
            }

            // An unpurchased course with an intro video plays the intro, and no lesson is chosen
            // for playback.
            if (courseDetail.getData().getStatus() == 0 && !TextUtils.isEmpty(courseDetail.getData().getCourseIntroUrl())) {
                playIntroVideo();
            } else {
                if (item != null) {
                    // The resume tip appears only for a purchased course with a last-studied
                    // lesson. If the chosen lesson is that lesson, the tip shows the saved time
                    // and hides after five seconds; otherwise it offers a jump to the lesson
                    // number.
                    if (courseDetail.getData().getLastLessonId() != 0 && courseDetail.getData().getStatus() != 0) {
                        ll_tip.setVisibility(View.VISIBLE);
                        if (courseDetail.getData().getLastLessonId() == item.getId()) {
                            tv_tip_record.setText(getString(R.string.course_detail_tip_5, TimeUtil.stringForTime(courseDetail.getData().getLastLessonTime())));
                            bt_go_last.setVisibility(View.GONE);
                            //5秒后隐藏提醒
                            handler3.postDelayed(hideTipRunnable, 5000);
                        } else {
                            tv_tip_record.setText(getString(R.string.course_detail_tip_2, courseDetail.getData().getLastLessonNumber()));
                            bt_go_last.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ll_tip.setVisibility(View.GONE);
                    }
                    playLesson(item);
                }
            }
        }
    }

    /**
     * Marks the lesson current, then asks the server whether it can play. Playback itself starts
     * from onPlayStatus through setCurrentVideo.
     */
    public void playLesson(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item) {
        currentLesson = item;
        isAutoPlay = true;
        if (presenter != null) {
            showProgress();
            presenter.checkLessonPlayable(item.getId());
        }
    }

    public void showContractDialog(int requestCode, boolean isForce) {
        // The dialog is built only when the field is empty; a non-null one is reused as-is.
        // showFeedbackDialog keeps its dialog in a separate field.
        if (contractDialog == null) {
            DialogCurrency.Builder builer = new DialogCurrency.Builder(activity);
            builer.setTitle(getString(R.string.contracts_dialog_title));
            builer.setFirstTip(getString(R.string.contracts_dialog_tip_1));
            builer.setSecondTip(getString(R.string.contracts_dialog_tip_2));
            builer.setButtonText(getString(R.string.contracts_dialog_bt));
            builer.setBackgroundRes(R.drawable.window_hetong_bg);
            builer.setOnButtonClickListener(new DialogCurrency.OnOneBtClickListener() {
                @Override
                public void onClick(View view) {
                    checkPermissionAndSign(requestCode);
                }
            });
            contractDialog = builer.build();
        }
        // The dismiss listener is set again on each show. When signing is optional and the player
        // has a length, closing restarts playback from the lesson's saved frame time.
        contractDialog.show();
        contractDialog.setOnDismissListener(dialog -> {
            if (courseDetail.getData().getCoerceSign() != 1 && videoPlayer != null && videoPlayer.getDuration() > 0) {
                if (currentLesson != null) {
                    videoPlayer.setSeekOnStart((int) currentLesson.getProgressFrameTime());
                }
                videoPlayer.startPlayLogic();
            }
        });
        // A forced dialog has no close button and ignores outside touches, so it can only be left
        // by signing.
        if (isForce) {
            contractDialog.setCloseButtonVisibility(View.GONE);
            contractDialog.setCanceledOnTouchOutside(false);
        } else {
            contractDialog.setCloseButtonVisibility(View.VISIBLE);
            contractDialog.setCanceledOnTouchOutside(true);
        }
    }


    @Override
    public void onLessonPlayed(LessonPlayBean lessonPlay, CourseStudyRecord oldRecord) {
        dismissLoadingDialog();
        // Stores the returned record locally before deciding what to do next.
        CourseStudyRecordUtils.saveRecord(getActivity(), oldRecord);
        // If finishActivity started a save, the exit completes here. Otherwise the schedule shows
        // the updated progress.
        if (isExitPending) {
            finish();
        } else if (scheduleFragment != null) {
            scheduleFragment.updateProgress(oldRecord.videoId, lessonPlay.getData().getData());
        }
    }

    @Override
    public void onPlayStatus(LessonIsPlayBean isPlay) {
        dismissLoadingDialog();
        // The server's boolean becomes isStart, which decides whether a type-1 lesson opens its
        // link and whether a type-2 lesson plays.
        setCurrentVideo(isPlay.getData());
    }
}
