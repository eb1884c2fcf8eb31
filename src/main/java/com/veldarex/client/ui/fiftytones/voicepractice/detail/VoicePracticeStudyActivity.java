/*
 * Shows a unit of pronunciation study items loaded by knowledge id, with one study fragment per
 * item in a swipeable pager, a video player, a skill text and buttons to record and replay the
 * user's voice for the current page. initListeners reads the intent extras and asks the presenter
 * for the unit. showData sizes the records array to the item count and builds the pager, and each
 * page change reloads the video, skill text, replay button state and knowledge point. Recording
 * and playback keep one file path per page index in records and block each other through the
 * recording and playing flags. onAfterCreate uploads how many pages were recorded, with the
 * knowledge id and elapsed seconds, and then finishes the activity.
 */
package com.veldarex.client.ui.fiftytones.voicepractice.detail;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.base.activity.BaseAudioActivity;
import com.veldarex.client.module.fifty.VoicePracticeStudyBean;
import com.veldarex.client.module.netBody.VoicePracticeUpLoadBody;
import com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordLinePracticeActivity;
import com.veldarex.client.utils.MyRecordUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 课文朗诵详情
 */
public class VoicePracticeStudyActivity extends BaseAudioActivity<VoicePracticeStudyPresenter> implements VoicePracticeStudyConstract.View {

    @BindView(R.id.tab_layout)
    public CustomSlidingTabLayout tabLayout;
    @BindView(R.id.vp_input)
    public CustomViewPager vpInput;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.cooView)
    public CoordinatorLayout cooView;
    @BindView(R.id.iv_my_record)
    public ImageView ivMyRecord;
    @BindView(R.id.iv_go_preactice)
    public ImageView ivGoPreactice;
    @BindView(R.id.iv_recording)
    public ImageView ivRecording;
    @BindView(R.id.fb_toolbar)
    public LinearLayout fbToolbar;
    @BindView(R.id.tv_read_skill)
    public TextView tvReadSkill;
    @BindView(R.id.tv_read_skill_cl)
    public TextView tvReadSkillCl;
    @BindView(R.id.nice_pllayer)
    public NormalGSYVideoPlayer nicePllayer;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.line_skill)
    public TextView lineSkill;
    /**
     * Filled in page order by setupViewPager, so index i matches data item i and records[i];
     * onPageSelected relies on this when it casts and notifies the fragment.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();
    public MyPagerAdapter pagerAdapter;
    public boolean recording = false;//录音中
    public AnimationDrawable recordingAnimation;//按钮动画
    public boolean playing = false;//播放中
    /**
     * Null until showData runs; after that there is one slot per item, empty until stopRecord
     * returns a path for that page. Play and record both index it by the pager's current item.
     */
    public String[] records;//记录了每个index 音频文件的路径,用于直接播放文件
    public int knowledgeId;//刚进来传的id
    public String title;
    /** When the screen opened, for the time the upload reports. */
    public long openedAt = SystemClock.elapsedRealtime();


    /**
     * Measured height of ivBg, set once after the first layout; while it is 0 the offset listener
     * does nothing.
     */
    public int toolbarHeight = 0;
    /**
     * AppBarLayout reports an offset of 0 when expanded and negative values as it collapses, so -i
     * is the distance scrolled. For example, with ivBg 600px tall, i = -650 switches the back
     * icon, title and share tint to dark, and i = -200 turns them back to white.
     */
    public AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (toolbarHeight == 0) {
                return;
            }
            if (-i > toolbarHeight) {
                if (null != ivLeft)
                    ivLeft.setImageResource(R.drawable.arrow_left190805);
                if (null != tvTitle)
                    tvTitle.setTextColor(Color.parseColor("#333333"));
                if (null != ivShare)
                    ivShare.setColorFilter(Color.parseColor("#000000"));
            } else {
                if (null != ivLeft)
                    ivLeft.setImageResource(R.drawable.ic_out_0515);
                if (null != tvTitle)
                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                if (null != ivShare)
                    ivShare.setColorFilter(Color.parseColor("#ffffff"));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_practice_study;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        StatusBarUtil.setImmersionMode(getActivity());
        // Defaults to 0 when the extra is absent; this id is the load key and is also what the
        // practice screen and uploadRecords receive.
        knowledgeId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        NormalVideoInitHelper helper = new NormalVideoInitHelper();
        helper.initPlayer(nicePllayer, this);
        nicePllayer.setOnClickStartIconListener(() -> {
            MobclickAgent.onEvent(getActivity(), "fiftysound_study_explain");
        });

        // Registered before the data arrives so the offset listener has a height to compare
        // against.
        watchToolbarHeight(ivBg);
        ivShare.setVisibility(View.GONE);
        appBar.addOnOffsetChangedListener(offsetListener);
        vpInput.setPagingEnabled(true);
        // The pager stays empty until showData receives the unit.
        presenter.loadStudyData(knowledgeId);
    }

    @Override
    public VoicePracticeStudyPresenter createPresenter() {
        return new VoicePracticeStudyPresenter(this);
    }

    @Override
    public void onDataReceived(BaseData baseData) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showToast5(String text) {

    }

    /**
     * Waits for the first global layout, because the measured height is 0 before then, and removes
     * itself so toolbarHeight is set only once.
     */
    public final void watchToolbarHeight(View v) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                toolbarHeight = v.getMeasuredHeight();
            }
        });

    }

    @OnClick({R.id.iv_my_record, R.id.iv_go_preactice, R.id.iv_recording, R.id.iv_left})
    public void onViewClicked(View view) {
        // Falls back to page 0 when the pager is not bound; index selects which records slot is
        // played or written.
        int index = 0;
        if (vpInput != null) {
            index = vpInput.getCurrentItem();
        }
        switch (view.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.iv_my_record://播放录音
                // The video is paused first so its sound does not overlap the recording being
                // played.
                if (nicePllayer.isInPlayingState()) {
                    nicePllayer.onVideoPause();
                }
                // Playback is refused while recording, and a tap during playback stops it rather
                // than starting again.
                if (!recording) {//不在录音状态才能播放
                    //播放中再点击则停止播放
                    if (playing) {
                        ivMyRecord.setImageResource(R.drawable.ic_play1_0310);
                        ivMyRecord.setBackgroundResource(R.drawable.bg_forty_blue);
                        playing = false;
                        stopPlaying(ivMyRecord);
                        return;
                    }
                    //录音文件不为null并且当前的index有路径才能播放
                    if (null != records && !TextUtils.isEmpty(records[index])) {
                        ivMyRecord.setImageResource(R.drawable.ic_play1_0310);
                        ivMyRecord.setBackgroundResource(R.drawable.bg_forty_blue);
                        startPlayAnimation(ivMyRecord);
                        playing = true;
                        // The completion callback resets the icon, the animation and the flag, so
                        // the next tap starts a new playback.
                        MyMediaPlayerUtil.PlayAudioMusic(records[index], new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                ivMyRecord.setImageResource(R.drawable.ic_play1_0310);
                                stopPlaying(ivMyRecord);
                                playing = false;
                            }
                        }, this);

                    } else {
                        showToast("您当前还没有录音，请录音后重试");
                    }
                }
                break;
            case R.id.iv_go_preactice://前往练习
                Bundle bundle = new Bundle();
                // The practice screen receives the same knowledge id and title this screen was
                // opened with.
                bundle.putInt("knowId", knowledgeId);
                bundle.putString("title", title);
                openActivityWithBundle(FiftyWordLinePracticeActivity.class, bundle);
                break;
            case R.id.iv_recording://录制
                // Taken at this tap, so the stopping tap decides the slot. Swiping between start
                // and stop stores the recording under the page shown when recording stops.
                int finalIndex = index;//lambda 中需要使用 final 变量
                // The toggle runs only once both permissions are granted; the denial callback is
                // empty, so a refusal changes nothing.
                PermissionHelper.runOnPermissionGranted(getActivity(), view, () -> {
                    if (nicePllayer.isInPlayingState()) {
                        nicePllayer.onVideoPause();
                    }
                    if (recording) {//录制中则停止录制
                        ivRecording.setImageResource(R.drawable.ic_luyin_0310);
                        recording = false;
                        if (null != records) {
                            // The path returned by stopRecord replaces any earlier recording for
                            // this page.
                            records[finalIndex] = MyRecordUitl.stopRecord();
                        }
                        // The replay button turns blue only when a path actually came back.
                        if (null != records && !TextUtils.isEmpty(records[finalIndex])) {
                            ivMyRecord.setBackgroundResource(R.drawable.bg_forty_blue);
                        }
                    } else {//没录制初始化录制
                        ivRecording.setImageResource(R.drawable.ic_luyinzhong_0310);
                        recording = true;
                        MyRecordUitl.startRecord(this);

                    }
                }, () -> {
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAfterCreate() {
        // When the video player is in full screen, this call only leaves full screen and the
        // screen stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onAfterCreate();
        // The upload reads records, so it must run before finish.
        uploadRecords();
        this.finish();

    }

    @Override
    public void onDestroy() {
        // A recording still running here is stopped and its path is discarded; playback is stopped
        // as well before the base teardown, and then the videos are released.
        if (recording) {
            recording = false;
            MyRecordUitl.stopRecord();
        }
        if (playing) {
            playing = false;
            MyMediaPlayerUtil.stopPlayAudio();
        }
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video pauses along with the activity.
        GSYVideoManager.onPause();
    }


    @Override
    public void showData(VoicePracticeStudyBean voicePracticeStudyBean) {
        // A null bean or list is ignored and records stays null, so playback shows the toast and
        // uploadRecords sends nothing.
        if (voicePracticeStudyBean != null && voicePracticeStudyBean.getData() != null) {
            // For example, five items give five empty slots, one for each pager page.
            records = new String[voicePracticeStudyBean.getData().size()];//每个index建立一个数组元素用来存放文件路径
            setupViewPager(voicePracticeStudyBean);
        }
    }


    public final void setupViewPager(VoicePracticeStudyBean voicePracticeStudyBean) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < voicePracticeStudyBean.getData().size(); i++) {
            // Tab titles are numbered from 1, so three items give 知识点1 to 知识点3.
            titles.add("知识点" + (i + 1));
            VoicePracticeStudyFragment fragment = VoicePracticeStudyFragment.newInstance(1, voicePracticeStudyBean.getData().get(i));
            fragments.add(fragment);
        }
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), (ArrayList<MvpBaseFragment>) fragments, titles);
        vpInput.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side alive, so fragments are not rebuilt on nearby
        // swipes.
        vpInput.setOffscreenPageLimit(3);
        vpInput.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //课文朗诵 切换视频
                if (voicePracticeStudyBean != null && voicePracticeStudyBean.getData() != null && voicePracticeStudyBean.getData().size() > position) {
                    VoicePracticeStudyBean.DataBean data = voicePracticeStudyBean.getData().get(position);
                    //根据当前index 判断是否录制了音频，没有录制就显示灰色按钮
                    if (records != null && records.length > position && !TextUtils.isEmpty(records[position])) {
                        ivMyRecord.setBackgroundResource(R.drawable.bg_forty_blue);
                    } else {
                        ivMyRecord.setBackgroundResource(R.drawable.bg_forty_bluegrey);
                    }

                    // Only null hides both skill views; an empty string still shows them.
                    if (data.getPronunciationSkills() != null) {
                        tvReadSkill.setVisibility(View.VISIBLE);
                        tvReadSkillCl.setVisibility(View.VISIBLE);
                        tvReadSkill.setText(data.getPronunciationSkills());
                    } else {
                        tvReadSkill.setVisibility(View.GONE);
                        tvReadSkillCl.setVisibility(View.GONE);
                    }

                    if (fragments.size() > position) {
                        VoicePracticeStudyFragment fragment = (VoicePracticeStudyFragment) fragments.get(position);
                        fragment.onPageSelected();
                    }
                    // When an item has no video, the player keeps whatever was set up before.
                    if (data.getVideo() != null) {
                        nicePllayer.setUp(data.getVideo(), true, "");
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        String url = data.getSyllablesImg();
                        if (TextUtils.isEmpty(url)) {
                            // Without a syllable image, the thumbnail is fetched from a URL built
                            // from the video URL.
                            ImageLoader.getInstance().loadImage(imageView, data.getVideo() + "?vframe/jpg/offset/1");
                        } else {
                            ImageLoader.getInstance().loadImage(imageView, url);
                        }
                        nicePllayer.setThumbImageView(imageView);
                    }
                    // The knowledge point is reloaded for every selected page.
                    presenter.loadKnowledgePoint(data.getId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setViewPager(vpInput);

        //第一次初始化的时候则默认显示第一个Fragment的视频信息
        VoicePracticeStudyBean.DataBean data = voicePracticeStudyBean.getData().get(0);
        if (data.getPronunciationSkills() != null) {
            tvReadSkill.setVisibility(View.VISIBLE);
            tvReadSkillCl.setVisibility(View.VISIBLE);
            tvReadSkill.setText(data.getPronunciationSkills());
        } else {
            tvReadSkill.setVisibility(View.GONE);
            tvReadSkillCl.setVisibility(View.GONE);
        }


        if (fragments.size() > 0) {
            VoicePracticeStudyFragment fragment = (VoicePracticeStudyFragment) fragments.get(0);
            fragment.onPageSelected();
        }
        if (data.getVideo() != null) {
            nicePllayer.setUp(data.getVideo(), true, "");
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = data.getSyllablesImg();
            if (TextUtils.isEmpty(url)) {
                ImageLoader.getInstance().loadImage(imageView, data.getVideo() + "?vframe/jpg/offset/1");
            } else {
                ImageLoader.getInstance().loadImage(imageView, url);
            }
            nicePllayer.setThumbImageView(imageView);
        }

        if (data != null) {
            presenter.loadKnowledgePoint(data.getId());
        }
    }

    /**
     * Keeps the started drawable in recordingAnimation so stopPlaying can stop it later.
     */
    public final void startPlayAnimation(ImageView ivBg) {
        ivBg.setImageResource(R.drawable.anim_word_play);
        recordingAnimation = (AnimationDrawable) ivBg.getDrawable();
        recordingAnimation.start();
    }

    /**
     * 停止播放动画
     *
     * @param ivBg 背景
     */
    public final void stopPlaying(ImageView ivBg) {
        // With a null view, neither the animation nor the audio is stopped.
        if (ivBg != null) {
            ivBg.setImageResource(R.drawable.ic_play1_0310);
            if (recordingAnimation != null) {
                recordingAnimation.stop();
            }
            MyMediaPlayerUtil.stopPlayAudio();
        }
    }



    /**
     * On leaving, uploads what the user recorded of the unit: the items recorded, the unit and the
     * seconds spent. Nothing is sent when nothing was recorded.
     */
    public final void uploadRecords() {
        // Counts the non-empty slots; for example, four pages with two paths send 2. The seconds
        // are truncated, so 95,400 ms becomes 95.
        int recorded = 0;
        if (records != null) {
            for (String record : records) {
                if (!TextUtils.isEmpty(record)) {
                    recorded++;
                }
            }
        }
        if (recorded > 0) {
            presenter.uploadPractice(new VoicePracticeUpLoadBody(recorded, knowledgeId,
                    (int) ((SystemClock.elapsedRealtime() - openedAt) / 1000)));
        }
    }
}
