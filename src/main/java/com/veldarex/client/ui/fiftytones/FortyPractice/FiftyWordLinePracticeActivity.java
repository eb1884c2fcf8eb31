/*
 * Runs a timed sequence of practice questions fetched by the presenter, rendering each question as
 * a list of item beans in one RecyclerView adapter. The question source depends on the ids read
 * from the intent: a knowledge id, a spell type, or else a line id. Adapter callbacks and item
 * child clicks call showNextQuestion, which counts right answers, resets the per-question
 * countdown and loads the next question's items. After the last question the run ends in one of
 * three ways: open the share page, finish, or submit the score through the presenter. Handler
 * message 10 drives the countdown every 50 ms and message 11 counts whole seconds of test time.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.SimpleSpacesItemDecoration;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.fifty.PracticeChooseListBean;
import com.veldarex.client.module.fifty.PracticeMatchBean;
import com.veldarex.client.module.fifty.PracticeSpellBean;
import com.veldarex.client.module.fifty.PracticeSubmitBean;
import com.veldarex.client.module.fifty.PracticeTopInfo;
import com.veldarex.client.module.fifty.PracticeWriteBean;
import com.veldarex.client.module.netBody.LinePracticeBody;
import com.veldarex.client.ui.fiftytones.FortyWordStudy.FiftyWordStudyActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * 40音行练习
 */
public class FiftyWordLinePracticeActivity extends BaseActivity<FiftyWordPracticeNewPresenter> implements FiftyWordPracticeNewConstract.View {
    public String logTag = "FiftyWordLinePracticeActivity";
    /**
     * Each of these ids keeps -1 when absent; knowId takes priority over spellType, which takes
     * priority over lineId, when choosing the question source and the end-of-run action.
     */
    public int lineId = -1;
    public int spellType = -1;
    public int knowId = -1;

    /**
     * Outer adapter that renders every item of the current question: top info, spelling, matching,
     * writing, choice lists and submit rows.
     */
    public NewFiftyPracticeAdapter practiceAdapter;
    //开始计时
    public int testTime;
    //选择题右对数量
    public int rightCount = 0;

    /**
     * Replaced with a fresh list for each question, so the list handed to setNewData is never
     * mutated afterwards.
     */
    public List<MultiItemEntity> practiceItems = new ArrayList<>();
    /**
     * Countdown length for the current question, where 0 means no countdown; it is also the
     * divisor in the message-10 progress formula.
     */
    public int timeoutMillis;
    /**
     * Voice icon that last started playback, so its animation and audio can be reset before
     * another voice plays.
     */
    public ImageView lastVoiceView;
    public String title;

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.flTop)
    public LinearLayout flTop;
    @BindView(R.id.mNumProgress)
    public ProgressBar mNumProgress;
    @BindView(R.id.time_progress)
    public CircleProgressView timeProgress;
    @BindView(R.id.mRecycle)
    public RecyclerView mRecycle;

    @Override
    public void onGetPracticeError(String data) {
        showToast(data);
    }

    /**
     * Incremented only after a question's items are shown, so while question i (0-based) is on
     * screen it holds i + 1; openStudyPage and the isSubmit choice depend on this.
     */
    public int questionIndex;// 当前进行的题目的下标
    public List<FiftyWordPracticeBean.DataBean> questions;
    /**
     * Position of the highlighted type-2 option, or -1 before any has been tapped; selectedLayout
     * and playIcon belong to the same option.
     */
    public int selectedIndex = -1;
    public ShadowRelativeLayout selectedLayout;
    public ImageView playIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Chooses the fetch from the ids that initListeners reads, so the extras must already be read
     * when this runs; spellType 0 uses the general spell fetch and any other value fetches by
     * type.
     */
    @Override
    public void initViews() {
        if (knowId != -1) {
            presenter.getKnowPractice(knowId);
        } else {
            if (spellType != -1) {
                if (spellType == 0) {
                    presenter.getSpellPractice();
                } else {
                    presenter.getSpellPracticeByType(spellType);
                }
            } else {
                presenter.getLinePractice(lineId);
            }
        }
    }

    /**
     * Besides wiring listeners, pushes the top bar below the transparent status bar by giving it a
     * top margin equal to the status bar height.
     */
    @Override
    public void initListeners() {
        StatusBarUtil.setImmersionMode(getActivity());
        StatusBarUtil.setMode((Activity) getActivity(), true, Color.TRANSPARENT);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flTop.getLayoutParams();
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getActivity());
        flTop.setLayoutParams(layoutParams);

        // getExtras() is dereferenced directly, so the activity expects to be started with a
        // bundle.
        lineId = getIntent().getExtras().getInt("lineId", -1);
        title = getIntent().getExtras().getString("title");
        spellType = getIntent().getExtras().getInt("spellType", -1);
        knowId = getIntent().getExtras().getInt("knowId", -1);
        ivLeft.setOnClickListener(view -> onBackPressed());

        mRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        practiceAdapter = new NewFiftyPracticeAdapter(new ArrayList<>());
        mRecycle.setAdapter(practiceAdapter);
        // A zero-spacing decoration with an 80 dp bottom margin, keeping the list's end clear of
        // the screen bottom.
        SimpleSpacesItemDecoration decoration = new SimpleSpacesItemDecoration(0);
        decoration.setBottomMargin(DensityUtil.dip2px(getActivity(), 80));
        mRecycle.addItemDecoration(decoration);

        //选项事件
        practiceAdapter.setListener(new NewFiftyPracticeAdapter.CustomListener() {
            // Handles option taps. Type-2 options only select and play audio. Any other tap
            // reveals the result once: a right answer advances, and a wrong one appends a submit
            // row.
            @Override
            public void onChoiceClicked(View view, int position, BaseQuickAdapter adapter, boolean isRight) {
                if (adapter == null) {
                    return;
                }
                FiftyWordPracticeBean.DataBean.OptionsBean dataBean = null;
                if (adapter.getItem(position) instanceof FiftyWordPracticeBean.DataBean.OptionsBean) {
                    dataBean = (FiftyWordPracticeBean.DataBean.OptionsBean) adapter.getItem(position);
                }
                if (dataBean != null && dataBean.getType() == 2) {
                    // Appends a submit row only while the list holds at most two items, such as
                    // top info plus one choice list, so repeated taps never add a second one.
                    if (practiceAdapter.getData().size() <= 2) {
                        practiceAdapter.addData(new PracticeSubmitBean());
                    }
                    if (adapter instanceof PracticeChooseAdapter) {
                        chooseAdapter = (PracticeChooseAdapter) adapter;
                    }
                    // Moving the selection restores the old option's play icon and, while results
                    // are hidden, its normal background, before the tapped view becomes the
                    // selection.
                    if (selectedIndex != -1) {
                        playIcon.setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                        if (!chooseAdapter.getShowResult()) {
                            selectedLayout.setBackgroundResource(R.drawable.bg_practice_normal);
                        }
                        selectedLayout = (ShadowRelativeLayout) view;
                        playIcon = selectedLayout.findViewById(R.id.iv_play);
                        selectedIndex = position;
                    } else {
                        selectedIndex = position;
                        selectedLayout = (ShadowRelativeLayout) view;
                        playIcon = selectedLayout.findViewById(R.id.iv_play);
                    }
                    if (!chooseAdapter.getShowResult()) {
                        selectedLayout.setBackgroundResource(R.drawable.bg_practice_normal_select);
                    }

                    // Plays the option's audio and animates its icon; the completion callback
                    // stops whichever icon is selected when playback ends.
                    if (!TextUtils.isEmpty(dataBean.getOption())) {
                        MyMediaPlayerUtil.PlayAudioAsync(dataBean.getOption(), 1.0f, mp -> mp.start(), data -> {
                            //播放完成后动画停止
                            if (playIcon != null) {
                                playIcon.clearAnimation();
                                playIcon.setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                            }
                        });
                        if (playIcon != null) {
                            playIcon.setImageResource(R.drawable.anim_lianxifayin1);
                            AnimationDrawable anim = (AnimationDrawable) playIcon.getDrawable();
                            anim.start();
                        }
                    }
                    return;
                }
                // A choice adapter that already shows its result ignores further taps; the first
                // tap sets the flag so the answer is judged only once.
                if (adapter instanceof PracticeChooseAdapter) {
                    if (((PracticeChooseAdapter) adapter).getShowResult()) {
                        return;
                    }
                    ((PracticeChooseAdapter) adapter).setShowResult(true);
                } else {
                    if (((PracticeChoosePicAdapter) adapter).getShowResult()) {
                        return;
                    }
                    ((PracticeChoosePicAdapter) adapter).setShowResult(true);
                }
                // A right answer advances immediately and is counted inside showNextQuestion; a
                // wrong one waits for the user to press the submit row.
                if (isRight) {
                    MyMediaPlayerUtil.playFromRawFile(getActivity(), R.raw.question_right);
                    showNextQuestion(true);
                } else {
                    MyMediaPlayerUtil.playFromRawFile(getActivity(), R.raw.question_error);
                    // The first value is 1 while questions remain and 2 on the last; e.g. with 5
                    // questions, while the 3rd is shown questionIndex is 3, giving 1, and while
                    // the 5th is shown it is 5, giving 2. The consolidate flag is set only for
                    // line practice when the option exists and is not type 6.
                    if (practiceAdapter.getData().size() <= 2) {
                        practiceAdapter.addData(new PracticeSubmitBean(questionIndex < questions.size() ? 1 : 2, dataBean == null || dataBean.getType() == 6 || spellType != -1 || knowId != -1 ? false : true));
                    }
                }
            }

            // Counts a right spelling at once, because pressing the submit row with no recorded
            // choose adapter advances with false and would not count it.
            @Override
            public void onSpellChanged(BaseQuickAdapter adapter, boolean isRight) {
                if (isRight) {
                    rightCount++;
                }
                if (practiceAdapter.getData().size() <= 2) {
                    practiceAdapter.addData(new PracticeSubmitBean(questionIndex < questions.size() ? 1 : 2, false));
                }
            }

            @Override
            public void onWriteFinished(boolean isRight) {
                showNextQuestion(isRight);
            }

            // Records the choose adapter so the submit row can later check hasSelection and
            // isAllCorrect for this question.
            @Override
            public void onOptionPicked(int position, BaseQuickAdapter adapter) {
                if (adapter == null) {
                    return;
                }
                if (adapter instanceof PracticeChooseAdapter) {
                    chooseAdapter = (PracticeChooseAdapter) adapter;
                }
            }

            @Override
            public void onAllCorrect() {
                showNextQuestion(true);
            }
        });
        // Child clicks handle three views: the top voice button, the submit row, and the
        // consolidate button.
        practiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.mVoicePlay:
                    GSYVideoManager.onPause();
                    PracticeTopInfo practiceTopInfo = (PracticeTopInfo) practiceAdapter.getItem(position);
                    if (practiceTopInfo == null) {
                        return;
                    }
                    // Resetting the previous icon also stops its audio, so only one voice plays at
                    // a time.
                    if (lastVoiceView != null) {
                        resetPlayIcon(lastVoiceView);
                    }
                    ImageView iv = (ImageView) view;
                    playVoice(iv, practiceTopInfo.getVoiceUrl());
                    if (lastVoiceView != view) {
                        lastVoiceView = iv;
                    }
                    break;
                case R.id.mSubmit:
                    PracticeSubmitBean submitBean = (PracticeSubmitBean) practiceAdapter.getItem(position);
                    if (submitBean == null) {
                        return;
                    }
                    // isSubmit 1 or 2 means the result is already shown, so this press advances;
                    // the answer counts as right only when a recorded choose adapter reports all
                    // correct.
                    if (submitBean.getIsSubmit() == 1 || submitBean.getIsSubmit() == 2) {
                        if (chooseAdapter != null) {
                            showNextQuestion(chooseAdapter.isAllCorrect());
                        } else {
                            LogUtil.d(logTag, "nextQuestion:" + false);
                            showNextQuestion(false);
                        }
                    } else if (chooseAdapter != null && chooseAdapter.hasSelection()) {
                        // The countdown is cancelled so a timeout cannot skip the question while
                        // its result is on screen.
                        if (handler != null && handler.hasMessages(10)) {
                            handler.removeMessages(10);
                        }
                        // Marks the row 2 on the last question and 1 otherwise, the same rule used
                        // when rows are appended after a wrong choice.
                        if (questionIndex >= questions.size()) {
                            submitBean.setIsSubmit(2);
                        } else {
                            submitBean.setIsSubmit(1);
                        }
                        // Offers the consolidate button only for a wrong answer in line practice,
                        // i.e. when neither spellType nor knowId is set.
                        submitBean.setShowConsolidate(!chooseAdapter.isAllCorrect() && spellType == -1 && knowId == -1);
                        chooseAdapter.setShowResult(true);
                        if (chooseAdapter.isAllCorrect()) {
                            MyMediaPlayerUtil.playFromRawFile(getActivity(), R.raw.question_right);
                        } else {
                            MyMediaPlayerUtil.playFromRawFile(getActivity(), R.raw.question_error);
                        }
                        practiceAdapter.notifyItemChanged(position);
                    } else {
                        showToast("请选择答案");
                    }
                    break;
                case R.id.tv_failed:
                    //去巩固
                    MobclickAgent.onEvent(this, "fiftysound_testing_consolidate");
                    openStudyPage();
                    break;
            }
        });

    }

    /**
     * Opens study for the word of the question now shown, which is questionIndex - 1 because the
     * index has already moved past it.
     */
    public final void openStudyPage() {

        // Returns before any question is shown (index 0) or when the index is out of range.
        if (questionIndex - 1 < 0 || questionIndex - 1 >= questions.size()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("id", lineId);
        bundle.putInt("wordId", questions.get(questionIndex - 1).getWordId());
        bundle.putString("title", title);
        bundle.putInt("isBack", 1);
        openActivityWithBundle(FiftyWordStudyActivity.class, bundle);
    }

    @Override
    public FiftyWordPracticeNewPresenter createPresenter() {
        return new FiftyWordPracticeNewPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fiftyword_line_practice;
    }

    @Override
    public void initData() {

    }

    /**
     * Countdown tick period in milliseconds, used both for the message delay and for the
     * elapsed-time step.
     */
    private static final int TIME_MILLIS = 50;

    /**
     * Milliseconds counted toward timeoutMillis for the current question; reset to 0 whenever a
     * question starts or times out.
     */
    public int elapsedTime;

    /**
     * Choice adapter of the current question as recorded by the option callbacks; cleared when new
     * items are shown.
     */
    public PracticeChooseAdapter chooseAdapter;

    /**
     * 显示下一题
     *
     * @param isRight 是否答对 true 是 false 否
     */
    public void showNextQuestion(boolean isRight) {
        // Continues only when DoubleClickUtils.isFastClick(1000) returns true, which also gates
        // timeout-driven calls from the handler.
        if (!DoubleClickUtils.isFastClick(1000)) {
            return;
        }
        // Once the last question has been shown, this call only counts the last answer and ends
        // the run; no further items are built.
        if (questionIndex >= questions.size()) {
            //答题判断
            if (isRight) {
                rightCount++;
            }
            if (knowId != -1) {
                MobclickAgent.onEvent(this, "fiftysound_testing_dialog");
                openSharePage();
                return;
            }
            if (spellType != -1 && spellType != 0) {
                finish();
                return;
            }
            // The last argument is 1 for line practice (spellType -1) and 2 for spellType 0; the
            // success callback then opens the share page.
            LinePracticeBody body = new LinePracticeBody(rightCount, questions.size(), lineId, spellType != 0 ? 1 : 2);
            presenter.submitLinePractice(body);
            return;
        }
        // Reads the question at questionIndex, which at this point is the next one to show.
        FiftyWordPracticeBean.DataBean practiceBean = questions.get(questionIndex);
        if (practiceBean == null) {
            return;
        }

        //答题判断
        if (isRight) {
            rightCount++;
        }

        GSYVideoManager.onPause();

        // Clears any pending tick from the previous question before elapsedTime and the ring are
        // reset to zero.
        if (handler.hasMessages(10)) {
            handler.removeMessages(10);
        }
        elapsedTime = 0;
        if (timeProgress != null) {
            timeProgress.setProgress(0);
        }
        practiceItems = new ArrayList<>();

        // questionIndex is not yet incremented here, so adding 1 gives the 1-based number of the
        // question being shown, against a max set to the question count.
        mNumProgress.setProgress(Math.min(100, questionIndex + 1));

        //转化超时时间为毫秒，没有超时时间则隐藏进度圈
        timeoutMillis = practiceBean.getTimeout() * 1000;
        if (timeoutMillis > 0) {
            timeProgress.setVisibility(View.VISIBLE);
        } else {
            timeProgress.setVisibility(View.GONE);
        }
        String rule = "";
        // Topic text goes to the rule slot for types 2, 3, 4 and 8 and to the type-text slot for
        // types 1, 5 and 6; other types show neither.
        if (practiceBean.getType() == 3 || practiceBean.getType() == 4 || practiceBean.getType() == 2 || practiceBean.getType() == 8) {
            rule = practiceBean.getTopic();
        }
        String typeText = "";
        if (practiceBean.getType() == 1 || practiceBean.getType() == 6 || practiceBean.getType() == 5) {
            typeText = practiceBean.getTopic();
        }
        PracticeTopInfo topInfo = new PracticeTopInfo(practiceBean.getTitle(), practiceBean.getIsMult(), typeText, rule, practiceBean.getImgUrl());
        practiceItems.add(topInfo);
        // Items are added in this order: top info, spelling, matching plus a submit row, writing,
        // option list, listen-image list. Each list gets its own submit row only when isMult is 1.
        if (ArrayListUtil.isNotEmpty(practiceBean.getSpelling()) && ArrayListUtil.isNotEmpty(practiceBean.getSpellingList())) {
            PracticeSpellBean spellBean = new PracticeSpellBean(practiceBean.getSpelling(), practiceBean.getSpellingList());
            practiceItems.add(spellBean);
        }
        if (ArrayListUtil.isNotEmpty(practiceBean.getEliminate())) {
            PracticeMatchBean matchBean = new PracticeMatchBean(practiceBean.getEliminate());
            practiceItems.add(matchBean);
            PracticeSubmitBean submitBean = new PracticeSubmitBean(1, false);
            practiceItems.add(submitBean);
        }
        if (practiceBean.getExt() != null && !TextUtils.isEmpty(practiceBean.getExt().getEncodedData())) {
            PracticeWriteBean writeBean = new PracticeWriteBean(practiceBean.getExt().getEncodedData());
            practiceItems.add(writeBean);
        }
        if (ArrayListUtil.isUseful(practiceBean.getOptions(), 1)) {
            PracticeChooseListBean chooseListBean = new PracticeChooseListBean(practiceBean.getOptions());
            practiceItems.add(chooseListBean);
            if (practiceBean.getIsMult() == 1) {
                PracticeSubmitBean syncPractice = new PracticeSubmitBean(practiceBean.getRemark(), practiceBean.getTips());
                practiceItems.add(syncPractice);
            }
        }
        if (ArrayListUtil.isNotEmpty(practiceBean.getListenImg())) {
            PracticeChooseListBean listBean = new PracticeChooseListBean(practiceBean.getListenImg(), 1);
            practiceItems.add(listBean);
            if (practiceBean.getIsMult() == 1) {
                PracticeSubmitBean syncPractice = new PracticeSubmitBean(practiceBean.getRemark(), practiceBean.getTips());
                practiceItems.add(syncPractice);
            }
        }
        // Swapping the items happens 500 ms later, so the audio stop, the countdown start and the
        // index increment all take effect together with the new items.
        mRecycle.postDelayed(() -> {
            if (handler == null) {
                return;
            }
            MyMediaPlayerUtil.stopPlayAudio();
            if (timeoutMillis > 0) {
                handler.sendEmptyMessageDelayed(10, TIME_MILLIS);
            }

            // Clears the previous question's choose adapter, so the submit row cannot judge the
            // new question with stale state.
            chooseAdapter = null;
            practiceAdapter.setNewData(practiceItems);
            ++questionIndex;
            String s = "nextQuestion currentPosition: " + questionIndex;
        }, 500);
    }


    /**
     * Message 10 advances the countdown ring and message 11 counts test seconds; both reschedule
     * themselves until removed.
     */
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 10:
                // Percentage of the timeout used; e.g. a 10 s timeout gives 10000 ms, and after
                // 100 ticks elapsedTime is 5000, giving 50. The message is only scheduled when
                // timeoutMillis is positive, so the divisor is never zero.
                int progress = 100 * elapsedTime / timeoutMillis;
                if (timeProgress != null) {
                    timeProgress.setProgress(progress);
                }
                // At 100% the question is treated as wrong and the next one is shown without
                // rescheduling this message.
                if (progress >= 100) {
                    elapsedTime = 0;
                    // 下一题的计时由 showNextQuestion 重新开始
                    showNextQuestion(false);
                } else {
                    // elapsedTime grows by 50 per tick while the next tick is posted after 48 ms.
                    elapsedTime += TIME_MILLIS;
                    handler.sendEmptyMessageDelayed(10, TIME_MILLIS - 2);
                }
                break;
            // Adds one second per message; the total is sent to the share page as allTestTime.
            case 11:
                testTime++;
                handler.sendEmptyMessageDelayed(11, 1000);
                break;
        }
    }

    /**
     * Animation of the voice icon now playing; stopped by resetPlayIcon and in onStop.
     */
    public AnimationDrawable playAnimation;

    /**
     * 播放语音并显示播放动画，播放完毕后重置成未播放状态
     */
    public final void playVoice(ImageView iv, String voice) {
        // Playback starts asynchronously while the icon animation starts right away; the
        // completion callback resets the same icon.
        MyMediaPlayerUtil.PlayAudioAsync(voice, 1.0f, mp -> mp.start(), data -> {
            //播放完成后动画停止
            if (iv != null) {
                resetPlayIcon(iv);
            }
        });
        startPlayAnimation(iv);
    }

    /**
     * Restores the static icon, stops the shared animation and stops audio; a null view does
     * nothing.
     */
    public final void resetPlayIcon(ImageView iv) {
        if (null != iv) {
            iv.setImageResource(R.drawable.icon_dabofang3);
            if (null != playAnimation) {
                playAnimation.stop();
            }
            // An IllegalStateException from stopping the player is printed and ignored, so a reset
            // never crashes the screen.
            try {
                MyMediaPlayerUtil.stopPlayAudio();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires an animated drawable resource, because the drawable is cast to AnimationDrawable.
     */
    public final void startPlayAnimation(ImageView iv) {
        iv.setImageResource(R.drawable.anim_word_play_big);
        playAnimation = (AnimationDrawable) iv.getDrawable();
        playAnimation.start();
    }

    /**
     * With questions present, resets the index and progress bar and shows the first question with
     * isRight false, so nothing is counted before answering.
     */
    @Override
    public void onPracticeLoaded(FiftyWordPracticeBean practiceBean) {
        if (practiceBean != null) {
            if (ArrayListUtil.isNotEmpty(practiceBean.getData())) {
                questionIndex = 0;
                mNumProgress.setMax(practiceBean.getData().size());
                mNumProgress.setProgress(questionIndex + 1);
                questions = practiceBean.getData();
                showNextQuestion(false);
            }
        }
        //开始计时
        handler.sendEmptyMessageDelayed(11, 1000);
    }


    /**
     * Cleanup runs only when the activity is finishing, so it does not run when the screen is
     * merely hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isFinishing()) {
            if (timeProgress != null) {
                timeProgress.setListener(null);
            }
            if (null != playAnimation) {
                playAnimation.stop();
            }
            // Removes both self-rescheduling messages, otherwise their loops keep running after
            // finish.
            if (handler != null && handler.hasMessages(10)) {
                handler.removeMessages(10);
            }
            if (handler != null && handler.hasMessages(11)) {
                handler.removeMessages(11);
            }
            try {
                MyMediaPlayerUtil.stopPlayAudio();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Also releases any GSY video players used by question items.
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onGetSpellPracticeError(String data) {
        showToast(data);
    }

    /**
     * Modes that submit a score (line practice and spellType 0) ask for confirmation through a
     * popup; the other modes close directly.
     */
    @Override
    public void onBackPressed() {
        if (knowId == -1 && (spellType == -1 || spellType == 0)) {
            ShowPopWinowUtil.ShowPracticeBack(getActivity(), flTop, ShowPopWinowUtil.PRACTICE_BACK_POP, "", "", -1, "", "", -1);
        } else {
            finish();
        }
    }

    @Override
    public void onSubmitError(String message) {
        showToast(message);
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public void onPracticeSubmitted(BaseData baseData) {
        finish();
    }

    /**
     * Reached after submitLinePractice succeeds; the share page shows the score and finishes this
     * activity.
     */
    @Override
    public void onLinePracticeSubmitted(BaseData baseData) {
        openSharePage();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    /**
     * Passes the total count, right count and elapsed seconds to the share page and finishes this
     * activity.
     */
    public final void openSharePage() {
        Bundle bundle = new Bundle();
        bundle.putInt("allCount", questions.size());
        bundle.putInt("rightCount", rightCount);
        bundle.putInt("allTestTime", testTime);
        // Falls back to a default title when none was passed, so the test name is never built from
        // an empty title.
        if (TextUtils.isEmpty(title)) {
            title = "行";
        }
        bundle.putString("testName", title + "测试");
        openActivityWithBundleAndFinish(NumShareActivity.class, bundle);
    }

}
