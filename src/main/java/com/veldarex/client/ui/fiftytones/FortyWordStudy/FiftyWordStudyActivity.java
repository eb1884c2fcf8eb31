/*
 * Shows one line of study words as swipeable pages, one FiftyWordEditFragment per word, together
 * with a memory image and text, a pronunciation tip, an explanation video, and buttons to record
 * and replay the learner's own voice. initListeners reads the launch extras, shows a loading popup
 * and asks the presenter for the line's detail; onDataLoaded stores it, sizes the per-word arrays
 * and builds the pages through setupPages. setupPages and the page-change listener share
 * wordIndex, recordPaths and studyIds, so the recorded clip and the visited ids follow the
 * selected page. The playing and recording flags keep replay, recording and opening practice from
 * overlapping, and the app-bar offset listener switches the header style once the header image has
 * scrolled away.
 */
package com.veldarex.client.ui.fiftytones.FortyWordStudy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.base.activity.BaseAudioActivity;
import com.veldarex.client.event.RefreshSignViewEvent;
import com.veldarex.client.event.ShowFtbarEvent;
import com.veldarex.client.module.fifty.FiftyWordDetailBean;
import com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordSinglePracticeActivity;
import com.veldarex.client.ui.fiftytones.FortyWordEdit.FiftyWordEditFragment;
import com.veldarex.client.utils.MyRecordUitl;
import com.veldarex.client.utils.ShowDialogUtils;
import com.veldarex.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;
import java.util.List;

import me.codeboy.android.aligntextview.AlignTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter reports back through onDataLoaded or onLoadFailed, and both dismiss loadPopup, so
 * the popup must exist before loadWordDetail is called in initListeners.
 */
public class FiftyWordStudyActivity extends BaseAudioActivity<FiftyWordStudyPresenter> implements FiftyWordStudyConstract.View {


    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fb_titleBar)
    LinearLayout fbToolbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;

    @BindView(R.id.rb_word1)
    RadioButton rbWord1;
    @BindView(R.id.rb_word2)
    RadioButton rbWord2;
    @BindView(R.id.rb_word3)
    RadioButton rbWord3;
    @BindView(R.id.rb_word4)
    RadioButton rbWord4;
    @BindView(R.id.rb_word5)
    RadioButton rbWord5;
    @BindView(R.id.rg_selectorWord)
    RadioGroup rgSelectorWord;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_memory)
    LinearLayout rlMemory;
    @BindView(R.id.tv_memory)
    AlignTextView tvMemory;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.cooView)
    CoordinatorLayout cooView;
    @BindView(R.id.vp_input)
    CustomViewPager vpInput;
    @BindView(R.id.iv_writing)
    ImageView ivWriting;
    @BindView(R.id.iv_my_record)
    ImageView ivMyRecord;
    @BindView(R.id.tv_read_skill)
    TextView tvReadSkill;
    @BindView(R.id.iv_go_preactice)
    ImageView ivGoPreactice;
    @BindView(R.id.nice_pllayer)
    NormalGSYVideoPlayer nicePllayer;
    @BindView(R.id.iv_memory)
    ImageView ivMemory;
    @BindView(R.id.line_memory)
    TextView lineMemory;
    @BindView(R.id.tv_read_skill_cl)
    TextView tvReadSkillCl;
    @BindView(R.id.iv_recording)
    ImageView ivRecording;
    @BindView(R.id.tv_memory_cl)
    TextView tvMemoryCl;
    /**
     * One slot per word, set to that word's id when its page is shown; slots for pages never shown
     * stay 0. It is handed to the presenter from onAfterCreate and from the iv_left click.
     */
    private int[] studyIds;
    private FiftyWordDetailBean wordDetail;
    private String title;
    private MyPagerAdapter pagerAdapter;
    private String tag = "FiftyWordStudyActivity";
    /**
     * Measured height of the header image ivBg; while it is still 0 the offset listener returns
     * without changing the header.
     */
    private int scrollThreshold = 0;
    /**
     * Loading popup anchored to tvTitle; it stays up until the presenter answers with data or a
     * failure.
     */
    private PopupWindow loadPopup;

    @SuppressLint("RestrictedApi")
    @Override
    public void initListeners() {
        getActivity();
        StatusBarUtil.setImmersionMode(this);
        // getExtras() is used without a check, so the launching intent must carry an extras
        // bundle; id selects the line to load, wordId picks the start page in setupPages, and
        // isBack, wordIndex and isTest fall back to 0, 0 and false.
        lineId = getIntent().getExtras().getInt("id");
        wordId = getIntent().getExtras().getInt("wordId");
        title = getIntent().getExtras().getString("title", "");
        backMode = getIntent().getExtras().getInt("isBack", 0);
        wordIndex = getIntent().getExtras().getInt("wordIndex", 0);
        isTest = getIntent().getExtras().getBoolean("isTest", false);
        ivShare.setColorFilter(Color.parseColor("#ffffff"));
        loadPopup = ShowPopWinowUtil.ShowLoadView(this, tvTitle);
        NormalVideoInitHelper normalVideoInitHelper = new NormalVideoInitHelper();
        normalVideoInitHelper.initPlayer(nicePllayer, this);
        nicePllayer.setOnClickStartIconListener(() -> {
            MobclickAgent.onEvent(this, "fiftysound_study_explain");
        });
        // The threshold is filled in only after the first layout pass, so early offset callbacks
        // are ignored by the guard in offsetListener.
        measureThreshold(ivBg);
        appBar.addOnOffsetChangedListener(offsetListener);
        vpInput.setPagingEnabled(true);
        // The load is answered through onDataLoaded or onLoadFailed; until then wordDetail is null
        // and recordPaths keeps its five default slots.
        presenter.loadWordDetail(lineId);
        // Modes 1 and 2 hide the title bar and show a text back button, and mode 2 also relabels
        // it; mode 1 additionally makes finishOrShowResult always finish.
        if (backMode == 1) {
            fbToolbar.setVisibility(View.GONE);
            tvBack.setVisibility(View.VISIBLE);
        } else if (backMode == 2) {
            fbToolbar.setVisibility(View.GONE);
            tvBack.setVisibility(View.VISIBLE);
            tvBack.setText("返回拼读");
        }
    }

    private void measureThreshold(View view) {
        // The listener removes itself on its first callback, so the threshold is taken once from
        // the first completed layout and later layout passes do not change it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollThreshold = view.getMeasuredHeight();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fiftywordstudy;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Closes the screen when no word detail has been stored yet; otherwise reports the ids of
        // the words whose pages were shown.
        if (wordDetail == null) {
            finish();
        } else {
            if (studyIds != null && studyIds.length > 0) {
                presenter.recordStudyIds(studyIds);
            }
        }
    }


    @Override
    public void initViews() {
    }

    /**
     * Clears both interaction flags before new pages are built, so a fresh set of pages starts
     * with neither replay nor recording marked active.
     */
    private void resetFlags() {
        playing = false;
        recording = false;
    }

    /**
     * Both the next-step callback and the error path end through finishOrShowResult, which decides
     * between closing and offering the practice popup.
     */
    @Override
    public void onNextStep() {
        finishOrShowResult();
    }

    @Override
    public void showErrorAndFinish(String msg) {
        onToastShown(msg);
        finishOrShowResult();
    }


    /**
     * Frame animation currently shown on the replay button, kept so resetPlayback can stop it.
     */
    private AnimationDrawable playAnim;

    @OnClick({R.id.iv_left, R.id.iv_share, R.id.tv_back, R.id.iv_go_preactice, R.id.iv_writing, R.id.iv_my_record, R.id.iv_recording})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Without loaded detail this button just closes the screen; with detail it only
                // reports the visited ids and leaves the screen open.
                if (wordDetail == null) {
                    finish();
                    return;
                }
                if (studyIds != null && studyIds.length > 0) {
                    presenter.recordStudyIds(studyIds);
                }
                break;
            case R.id.iv_share:
                MobclickAgent.onEvent(this, "fiftysound_study_share");
                // The shared link is the web base URL plus a page path that carries lineId as the
                // rid query value, so the shared page matches this line.
                ShowPopWinowUtil.showShareLink(this, BaseHttpUrl.BaseURL.webUrl + "appPage/study/index.html?rid=" + lineId, "我正在示例课堂学习40音，三天高效掌握韩语发音", "三分钟开口说韩语，学练测一体化");
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_my_record:
                MobclickAgent.onEvent(this, "fiftysound_study_play");
                // The explanation video is paused first so its sound does not overlap the
                // learner's recording.
                if (nicePllayer.isInPlayingState()) {
                    nicePllayer.onVideoPause();
                }
                // Replay is ignored while recording; otherwise the tap toggles: when playing it
                // stops, and when idle it plays the clip stored for the current word, or shows a
                // toast if that slot is empty.
                if (!recording) {
                    if (playing) {
                        ivMyRecord.setImageResource(R.drawable.ic_play1_0310);
                        ivMyRecord.setBackgroundResource(R.drawable.bg_forty_blue);
                        playing = false;
                        resetPlayback(ivMyRecord);
                    } else {
                        if (!TextUtils.isEmpty(recordPaths[wordIndex])) {
                            ivMyRecord.setImageResource(R.drawable.ic_play1_0310);
                            ivMyRecord.setBackgroundResource(R.drawable.bg_forty_blue);
                            startPlayAnim(ivMyRecord);
                            playing = true;
                            // When the clip ends by itself the button icon is restored, the player
                            // is stopped through resetPlayback and playing is cleared, so the next
                            // tap starts a new replay.
                            MyMediaPlayerUtil.PlayAudioMusic(recordPaths[wordIndex], new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    ivMyRecord.setImageResource(R.drawable.ic_play1_0310);
                                    resetPlayback(ivMyRecord);
                                    playing = false;
                                }
                            }, FiftyWordStudyActivity.this);
                        } else {
                            showToast("您当前还没有录音，请录音后重试");
                        }
                    }
                }
                break;
            case R.id.iv_recording:
                MobclickAgent.onEvent(this, "fiftysound_study_record");
                // The block runs only once both RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are
                // granted; the denial callback does nothing.
                PermissionHelper.runOnPermissionGranted(this, view, () -> {
                            if (nicePllayer.isInPlayingState()) {
                                nicePllayer.onVideoPause();
                            }
                            // The tap toggles recording: the second tap stops it and stores the
                            // returned path in the current word's slot, and a non-empty path turns
                            // the replay button blue to mark a clip as available.
                            if (recording) {
                                ivRecording.setImageResource(R.drawable.ic_luyin_0310);
                                recording = false;
                                recordPaths[wordIndex] = MyRecordUitl.stopRecord();
                                if (!TextUtils.isEmpty(recordPaths[wordIndex])) {
                                    ivMyRecord.setBackgroundResource(R.drawable.bg_forty_blue);
                                }
                            } else {
                                ivRecording.setImageResource(R.drawable.ic_luyinzhong_0310);
                                recording = true;
                                MyRecordUitl.startRecord(FiftyWordStudyActivity.this);
                            }
                        }, () -> {
                        }, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            case R.id.iv_go_preactice:
                MobclickAgent.onEvent(this, "fiftysound_study_exercise");
                // Practice opens only when no recording is running; any replay is stopped and the
                // video paused first.
                if (!recording) {
                    if (playing) {
                        MyMediaPlayerUtil.stopPlayAudio();
                    }
                    if (nicePllayer.isInPlayingState()) {
                        nicePllayer.onVideoPause();
                    }
                    Bundle bundle = new Bundle();
                    // wordId is added only when the current page index is inside the data list,
                    // while lineId and title are always passed on.
                    if (wordDetail != null && wordDetail.getData() != null && wordDetail.getData().size() > vpInput.getCurrentItem()) {
                        bundle.putInt("wordId", wordDetail.getData().get(vpInput.getCurrentItem()).getId());
                    }
                    bundle.putInt("lineId", lineId);
                    bundle.putString("title", title);
                    openActivityWithBundle(FiftyWordSinglePracticeActivity.class, bundle);
                }
                break;
            case R.id.iv_writing:
                // The writing dialog is shown for the current page only when that index exists in
                // the data, and it receives that word's encoded data from its ext object.
                if (wordDetail != null && wordDetail.getData() != null && wordDetail.getData().size() > vpInput.getCurrentItem()) {
                    getActivity();
                    ShowDialogUtils.showWriteDialog(this, wordDetail.getData().get(vpInput.getCurrentItem()).getExt().getEncodedData());
                }
                break;
        }
    }

    /**
     * The drawable set here must be an AnimationDrawable, because it is cast as one and started
     * right away.
     */
    private void startPlayAnim(ImageView view) {
        view.setImageResource(R.drawable.anim_word_play);
        playAnim = ((AnimationDrawable) view.getDrawable());
        playAnim.start();
    }

    /**
     * Puts the static play icon back, stops the frame animation if one was started and stops audio
     * playback; a null view skips all three.
     */
    private void resetPlayback(ImageView view) {
        if (view != null) {
            view.setImageResource(R.drawable.ic_play1_0310);
            if (playAnim != null) {
                playAnim.stop();
            }
            MyMediaPlayerUtil.stopPlayAudio();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared audio player, the recorder and every video player, so nothing keeps
        // playing or recording after the screen is gone.
        MyMediaPlayerUtil.clearPlayer();
        MyRecordUitl.clearRecord();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onBackPressed() {
        // When the video is in full screen, back only leaves full screen and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) return;
        super.onBackPressed();
    }

    @Override
    public void onDataLoaded(FiftyWordDetailBean wordsBean) {
        loadPopup.dismiss();
        wordDetail = wordsBean;
        if (wordDetail != null && wordDetail.getData() != null) {
            // Both arrays are sized to the word count, replacing the five default record slots;
            // with eight words each gets eight slots. If the data list is null, no pages are built
            // and the arrays are left as they were.
            recordPaths = new String[wordDetail.getData().size()];
            studyIds = new int[wordDetail.getData().size()];
            setupPages(wordDetail);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        loadPopup.dismiss();
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(tag, "onResume");
        GSYVideoManager.onResume(false);
        // A refresh event is posted on every resume, including the return from the practice
        // screen.
        EventBus.getDefault().post(new RefreshSignViewEvent());
    }

    @Override
    public FiftyWordStudyPresenter createPresenter() {
        return new FiftyWordStudyPresenter(this);
    }

    /**
     * playing is true while a recorded clip is being replayed, and recording is true between the
     * start and stop taps on the record button.
     */
    private boolean playing = false;
    private boolean recording = false;
    private int lineId = 0;
    private List<MvpBaseFragment> fragments = new ArrayList<>();
    private int wordIndex = 0;
    /**
     * Five empty slots until onDataLoaded resizes the array to the word count; each slot holds the
     * file path returned by stopRecord for that word.
     */
    private String[] recordPaths = new String[]{"", "", "", "", ""};
    private int backMode = 0;
    private boolean isTest = false;
    /**
     * When a word's id equals this value, setupPages starts on that word instead of the index from
     * the wordIndex extra.
     */
    private int wordId = -1;

    private void setupPages(FiftyWordDetailBean store) {
        resetFlags();
        List<String> list = new ArrayList<>();
        // Tab titles are the words' syllables, one fragment is created per word, and the start
        // index is taken from the word whose id matches wordId; with duplicate ids the last match
        // wins.
        for (int i = 0; i < store.getData().size(); i++) {
            list.add(store.getData().get(i).getSyllables());
            if (wordId == store.getData().get(i).getId()) {
                wordIndex = i;
            }
            FiftyWordEditFragment fiftyWordEditFragment = FiftyWordEditFragment.newInstance(1, store.getData().get(i));
            fragments.add(fiftyWordEditFragment);
        }
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), (ArrayList<MvpBaseFragment>) fragments, list);
        // The pager height is the screen width minus 50dp; for example a 1080px-wide screen at
        // density 3 gives 1080 - 150 = 930px.
        ViewGroup.LayoutParams layoutParams = vpInput.getLayoutParams();
        getActivity();
        int width = DensityUtil.getScreenWidth(this);
        getActivity();
        int height = width - DensityUtil.dip2px(this, 50);
        layoutParams.height = height;
        vpInput.setAdapter(pagerAdapter);
        // Using the page count as the offscreen limit keeps every word's fragment alive, so
        // startPlay can be called on any of them later.
        vpInput.setOffscreenPageLimit(fragments.size());
        vpInput.addOnPageChangeListener(pageChangeListener);
        tabLayout.setViewPager(vpInput);
        // An out-of-range start index falls back to the first word; for example a wordIndex extra
        // of 7 with five words becomes 0.
        if (wordIndex >= fragments.size()) {
            wordIndex = 0;
        }
        if (fragments.size() > wordIndex) {
            tabLayout.setCurrentTab(wordIndex);
            ((FiftyWordEditFragment) fragments.get(wordIndex)).startPlay();
            studyIds[wordIndex] = store.getData().get(wordIndex).getId();
            FiftyWordDetailBean.DataBean dataBean = store.getData().get(wordIndex);
            if (dataBean != null && dataBean.getMemoryImg() != null) {
                tvMemoryCl.setVisibility(View.VISIBLE);
                tvMemory.setVisibility(View.VISIBLE);
                ivMemory.setVisibility(View.VISIBLE);
                lineMemory.setVisibility(View.VISIBLE);
                getActivity();
                Glide.with(this).load(dataBean.getMemoryImg()).into(ivMemory);
                // An empty memory text is replaced by a single space, so the view keeps its text
                // line instead of showing nothing.
                tvMemory.setText(TextUtils.isEmpty(dataBean.getMemoryText()) ? " " : dataBean.getMemoryText());
                // The pronunciation tip is only updated when the word has a memory image;
                // otherwise the tip view keeps its previous text.
                tvReadSkill.setText(!TextUtils.isEmpty(dataBean.getPronunciationSkills()) ? dataBean.getPronunciationSkills() : " ");
            } else {
                tvMemoryCl.setVisibility(View.GONE);
                tvMemory.setVisibility(View.GONE);
                ivMemory.setVisibility(View.GONE);
                lineMemory.setVisibility(View.GONE);
            }
            if (dataBean.getVideo() != null) {
                // The video and its thumbnail are only replaced when the word has a video, so a
                // word without one leaves the previous word's video in place.
                nicePllayer.setUp(dataBean.getVideo(), true, "");
                getActivity();
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The thumbnail is loaded from the video URL with a frame-extraction query
                // appended, into a new centre-cropped ImageView handed to the player.
                ImageLoader.getInstance().loadImage(imageView, dataBean.getVideo() + "?vframe/jpg/offset/1");
                nicePllayer.setThumbImageView(imageView);
            }
        }
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // wordIndex follows the selected page so the replay and record buttons read and write
            // this word's slot in recordPaths.
            wordIndex = position;
            if (wordDetail != null && wordDetail.getData() != null && wordDetail.getData().size() > position) {
                FiftyWordDetailBean.DataBean dataBean = wordDetail.getData().get(position);
                if (dataBean.getMemoryImg() != null) {
                    tvMemoryCl.setVisibility(View.VISIBLE);
                    tvMemory.setVisibility(View.VISIBLE);
                    ivMemory.setVisibility(View.VISIBLE);
                    lineMemory.setVisibility(View.VISIBLE);
                    getActivity();
                    Glide.with(FiftyWordStudyActivity.this).load(dataBean.getMemoryImg()).into(ivMemory);
                    tvMemory.setText(TextUtils.isEmpty(dataBean.getMemoryText()) ? " " : dataBean.getMemoryText());
                    tvReadSkill.setText(!TextUtils.isEmpty(dataBean.getPronunciationSkills()) ? dataBean.getPronunciationSkills() : " ");
                } else {
                    tvMemoryCl.setVisibility(View.GONE);
                    tvMemory.setVisibility(View.GONE);
                    ivMemory.setVisibility(View.GONE);
                    lineMemory.setVisibility(View.GONE);
                }
                // The replay button is blue when this word already has a recorded clip and
                // blue-grey otherwise; the length check keeps the index inside the array.
                if (recordPaths.length > position && !TextUtils.isEmpty(recordPaths[position])) {
                    ivMyRecord.setBackgroundResource(R.drawable.bg_forty_blue);
                } else {
                    ivMyRecord.setBackgroundResource(R.drawable.bg_forty_bluegrey);
                }
                if (dataBean.getVideo() != null) {
                    nicePllayer.setUp(dataBean.getVideo(), true, "");
                    getActivity();
                    ImageView imageView = new ImageView(FiftyWordStudyActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.getInstance().loadImage(imageView, dataBean.getVideo() + "?vframe/jpg/offset/1");
                    nicePllayer.setThumbImageView(imageView);
                }
                // Starting the fragment's playback on selection plays the new word as soon as its
                // page is shown.
                if (fragments.size() > position) {
                    ((FiftyWordEditFragment) fragments.get(position)).startPlay();
                }
                // Marks this word as studied for the ids later handed to recordStudyIds.
                studyIds[position] = dataBean.getId();
            }
        }
    };


    private void finishOrShowResult() {
        // Closes the screen in test mode, when the current word is not the last one, or in back
        // mode 1; only on the last word of a normal study run is the practice popup shown instead.
        // With five words, wordIndex 4, isTest false and backMode 0, the popup appears; wordDetail
        // must be loaded before this is reached.
        if (isTest || wordIndex != wordDetail.getData().size() - 1 || backMode == 1) {
            finish();
        } else {
            ShowPopWinowUtil.ShowPracticeBack(this, tvTitle, ShowPopWinowUtil.FINISH_STUDY_GO_PRACTICE,
                    "真棒！你已学完该行",
                    "去整体测验一下，看看掌握度吧", R.drawable.bj_ceyantanc_0319,
                    "退出", "继续", lineId);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextQuestion(ShowFtbarEvent event) {
    }

    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Nothing changes until the header height is known and the title view is bound.
            if (scrollThreshold == 0 || tvTitle == null) {
                return;
            }
            // verticalOffset 一直是负的 即向上滑动的距离
            if (-verticalOffset > scrollThreshold) {
                // The title is set only while it is empty, so repeated offset callbacks do not
                // rewrite it; a non-empty line title gets a study suffix appended.
                if ("".equals(tvTitle.getText().toString())) {
                    if (!TextUtils.isEmpty(title)) {
                        tvTitle.setText(title + "行学习");
                    } else {
                        tvTitle.setText("");
                    }
                }
                if (ivLeft != null) {
                    ivLeft.setImageResource(R.drawable.arrow_left190805);
                }
                if (ivShare != null) {
                    ivShare.setColorFilter(Color.parseColor("#000000"));
                }
            } else {
                // Clearing only a non-empty title avoids a text update on every offset change
                // while the header stays expanded.
                if (!"".equals(tvTitle.getText().toString())) {
                    tvTitle.setText("");
                }
                if (ivLeft != null) {
                    ivLeft.setImageResource(R.drawable.ic_out_0515);
                }
                if (ivShare != null) {
                    ivShare.setColorFilter(Color.parseColor("#ffffff"));
                }
            }

        }
    };

}
