/*
 * Runs a practice of one question at a time for one word. It requests the question list through
 * the presenter, and onPracticeLoaded passes it to showNextQuestion, which turns each question
 * into row items (prompt, spelling, matching, writing, options, submit) and swaps them into one
 * RecyclerView adapter after a short delay. Answer callbacks from the row adapters and the submit
 * row's clicks update the correct count and call showNextQuestion again. After the last question
 * is answered it submits the practice, and onPracticeSubmitted closes the screen. Handler message
 * 10 drives the per-question countdown and message 11 an elapsed-seconds counter; onStop clears
 * both when the activity is finishing.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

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
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.SimpleSpacesItemDecoration;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.fifty.PracticeChooseListBean;
import com.veldarex.client.module.fifty.PracticeMatchBean;
import com.veldarex.client.module.fifty.PracticeSpellBean;
import com.veldarex.client.module.fifty.PracticeSubmitBean;
import com.veldarex.client.module.fifty.PracticeTopInfo;
import com.veldarex.client.module.fifty.PracticeWriteBean;
import com.veldarex.client.ui.fiftytones.FortyWordStudy.FiftyWordStudyActivity;
import com.veldarex.client.widgets.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class FiftyWordSinglePracticeActivity extends BaseActivity<FiftyWordPracticeNewPresenter> implements FiftyWordPracticeNewConstract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.time_progress)
    CircleProgressView timeProgress;
    @BindView(R.id.mNumProgress)
    ProgressBar mNumProgress;
    @BindView(R.id.flTop)
    LinearLayout flTop;
    @BindView(R.id.mRecycle)
    RecyclerView mRecycle;
    /**
     * Outer adapter holding the rows of the question on screen; its whole data list is replaced
     * for each question.
     */
    private NewFiftyPracticeAdapter adapter;
    private int wordId = -1;
    /**
     * Rows for the next question, rebuilt as a new list on every showNextQuestion call and handed
     * to the adapter by the delayed swap.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Questions in the order received; set in onPracticeLoaded and read by position through
     * questionIndex.
     */
    private List<FiftyWordPracticeBean.DataBean> dataBeans;
    /**
     * Option adapter of the current question as last reported by an option callback; it is set to
     * null on each question swap, and the submit row uses it to judge the answer.
     */
    private PracticeChooseAdapter chooseAdapter;

    private ImageView playIcon;
    private ShadowRelativeLayout selectedLayout;
    /**
     * Position of the option whose pronunciation was last played, with -1 meaning none yet;
     * selectedLayout and playIcon are that option's card and icon.
     */
    private int selectedPosition = -1;
    private int lineId = -1;
    private int answeredCount = 0;//答对题的数目
    private String pageTitle;
    private AnimationDrawable playAnimation;
    private ImageView voiceIcon;
    /**
     * Index of the next question to show, not the one on screen: it only increases when the
     * delayed swap runs, so questionIndex >= dataBeans.size() means the last question is showing.
     */
    private int questionIndex;
    /**
     * Milliseconds counted so far by countdown ticks, 50 per tick.
     */
    private int timerProgress;
    /**
     * Time limit of the shown question in milliseconds; zero or less means it is not timed.
     */
    private int timeoutMillis;
    private int elapsedSeconds;

    @Override
    public FiftyWordPracticeNewPresenter createPresenter() {
        return new FiftyWordPracticeNewPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fiftyword_line_practice;
    }

    @Override
    public void initViews() {
        List<Integer> fiftyIds = new ArrayList<>();
        fiftyIds.add(wordId);
        // Requests the question list for wordId; onPracticeLoaded is the view callback that
        // receives it.
        presenter.getPracticeWords(wordId);
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setImmersionMode(getActivity());
        StatusBarUtil.setMode(getActivity(), true, 0);
        // Pushes the top bar below the status bar, because immersion mode lets content draw under
        // it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flTop.getLayoutParams();
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getActivity());
        flTop.setLayoutParams(layoutParams);
        // Reads the launch extras, so getExtras() must not be null here; lineId becomes 0 when
        // missing, and wordId, title and lineId are passed on to the study page.
        wordId = getIntent().getExtras().getInt("wordId", -1);
        getIntent().getExtras().getInt("type", -1);
        pageTitle = getIntent().getExtras().getString("title");
        lineId = getIntent().getExtras().getInt("lineId");

        ivLeft.setOnClickListener(v -> {
            onBackPressed();
        });

        // 答题+作答
        mRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NewFiftyPracticeAdapter(new ArrayList<MultiItemEntity>());
        mRecycle.setAdapter(adapter);
        SimpleSpacesItemDecoration simpleSpacesItemDecoration = new SimpleSpacesItemDecoration(0);
        // Sets an 80dp bottom margin in the row spacing.
        simpleSpacesItemDecoration.setBottomMargin(DensityUtil.dip2px(getActivity(), 80));
        mRecycle.addItemDecoration(simpleSpacesItemDecoration);
        adapter.setListener(new NewFiftyPracticeAdapter.CustomListener() {
            @Override
            public void onChoiceClicked(View view, int position, BaseQuickAdapter adapter, boolean isRight) {
                if (adapter == null) {
                    return;
                }
                FiftyWordPracticeBean.DataBean.OptionsBean optionsBean = null;
                if (adapter.getItem(position) instanceof FiftyWordPracticeBean.DataBean.OptionsBean) {
                    optionsBean = (FiftyWordPracticeBean.DataBean.OptionsBean) adapter.getItem(position);
                }
                // Options of type 2 are not judged on tap: the tap marks the card as selected and
                // plays its audio, and the answer is checked later through the submit row.
                if (optionsBean != null && optionsBean.getType() == 2) {//---选发音逻辑 直接播放发音
                    //保证有提交按钮
                    if (FiftyWordSinglePracticeActivity.this.adapter.getData().size() <= 2) {
                        FiftyWordSinglePracticeActivity.this.adapter.addData(new PracticeSubmitBean());
                    }
                    if (adapter instanceof PracticeChooseAdapter) {
                        chooseAdapter = (PracticeChooseAdapter) adapter;
                    }
                    // Switching selection resets the previous card's icon and, unless results are
                    // showing, its highlight, then takes over the tapped card.
                    if (selectedPosition != -1) {//已经选中过，把原来的播放图标置回默认
                        playIcon.setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                        if (!chooseAdapter.getShowResult()) {
                            selectedLayout.setBackgroundResource(R.drawable.bg_practice_normal);
                        }
                        selectedLayout = (ShadowRelativeLayout) view;
                        playIcon = selectedLayout.findViewById(R.id.iv_play);
                        selectedPosition = position;
                    } else {
                        selectedPosition = position;
                        selectedLayout = (ShadowRelativeLayout) view;
                        playIcon = selectedLayout.findViewById(R.id.iv_play);
                    }
                    if (!chooseAdapter.getShowResult()) {
                        selectedLayout.setBackgroundResource(R.drawable.bg_practice_normal_select);
                    }
                    if (!TextUtils.isEmpty(optionsBean.getOption())) {
                        // The completion callback reads the playIcon field when it fires, so it
                        // resets whichever card is selected at that moment.
                        MyMediaPlayerUtil.PlayAudioAsync(optionsBean.getOption(), 1f, mediaPlayer -> {
                            mediaPlayer.start();
                        }, mediaPlayer -> {
                            if (playIcon != null) {
                                playIcon.clearAnimation();
                                playIcon.setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                            }
                        });
                        if (playIcon != null) {
                            playIcon.setImageResource(R.drawable.anim_lianxifayin1);
                            ((AnimationDrawable) playIcon.getDrawable()).start();
                        }
                    }
                    return;
                }

                // For judged options the first tap wins: showResult locks the adapter and later
                // taps return early. Any adapter that is not a PracticeChooseAdapter is treated as
                // a PracticeChoosePicAdapter.
                if (adapter instanceof PracticeChooseAdapter) {
                    PracticeChooseAdapter chooseAdapter = (PracticeChooseAdapter) adapter;
                    if (chooseAdapter.getShowResult()) {
                        return;
                    }

                    chooseAdapter.setShowResult(true);
                } else {
                    PracticeChoosePicAdapter choosePicAdapter = (PracticeChoosePicAdapter) adapter;
                    if (choosePicAdapter.getShowResult()) {
                        return;
                    }
                    choosePicAdapter.setShowResult(true);
                }

                // A right answer moves on at once; a wrong one stays on screen with its result.
                if (isRight) {
                    MyMediaPlayerUtil.playFromRawFile(getActivity(), R.raw.question_right);
                    showNextQuestion(true);
                } else {
                    MyMediaPlayerUtil.playFromRawFile(getActivity(), R.raw.question_error);
                    if (FiftyWordSinglePracticeActivity.this.adapter.getData().size() <= 2) {
                        // The submit row is created already answered, with isSubmit 1 when more
                        // questions remain and 2 on the last, so pressing it only advances. Unless
                        // the option has type 6, the study page also opens, and only on this first
                        // append.
                        FiftyWordSinglePracticeActivity.this.adapter.addData(new PracticeSubmitBean(questionIndex < dataBeans.size() ? 1 : 2, false));
                        if (optionsBean != null && optionsBean.getType() != 6) {
                            openStudyPage();
                        }
                    }
                }
            }

            @Override
            public void onAllCorrect() {
                showNextQuestion(true);
            }

            @Override
            public void onSpellChanged(BaseQuickAdapter adapter, boolean isFill) {
                // Each call with isFill true adds one to answeredCount; the submit row added below
                // is already answered, so pressing it advances.
                if (isFill) {
                    answeredCount++;
                }
                if (FiftyWordSinglePracticeActivity.this.adapter.getData().size() <= 2) {
                    FiftyWordSinglePracticeActivity.this.adapter.addData(new PracticeSubmitBean(questionIndex < dataBeans.size() ? 1 : 2, false));
                }
            }

            @Override
            public void onOptionPicked(int position, BaseQuickAdapter adapter) {
                if (adapter == null) {
                    return;
                }
                // Keeps the option adapter so the submit row can check hasSelection and
                // isAllCorrect.
                if (adapter instanceof PracticeChooseAdapter) {
                    chooseAdapter = (PracticeChooseAdapter) adapter;
                }
            }

            @Override
            public void onWriteFinished(boolean finish) {
                // finish is passed straight through as the right-or-wrong flag.
                showNextQuestion(finish);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mVoicePlay:
                        // Pauses any video and stops the previous voice icon's audio and animation
                        // before playing this prompt's voice; the tapped icon is remembered so the
                        // next tap can reset it.
                        GSYVideoManager.onPause();
                        PracticeTopInfo choiceUrl = (PracticeTopInfo) adapter.getItem(position);
                        if (choiceUrl == null) {
                            return;
                        }
                        if (voiceIcon != null) {
                            resetPlayIcon(voiceIcon);
                        }
                        ImageView imageView = (ImageView) view;
                        playVoice(imageView, choiceUrl.getVoiceUrl());
                        if (voiceIcon != view) {
                            voiceIcon = (ImageView) view;
                        }
                        break;
                    case R.id.mSubmit:
                        PracticeSubmitBean practiceSubmitBean = (PracticeSubmitBean) adapter.getItem(position);
                        if (practiceSubmitBean == null) {
                            return;
                        }
                        // isSubmit 1 or 2 means the result is already shown, so this press
                        // advances; correctness comes from the remembered option adapter, or
                        // counts as wrong when none was reported.
                        if (practiceSubmitBean.getIsSubmit() == 1 || practiceSubmitBean.getIsSubmit() == 2) {
                            if (chooseAdapter != null) {
                                showNextQuestion(chooseAdapter.isAllCorrect());
                            } else {
                                showNextQuestion(false);
                            }
                        } else {
                            if (chooseAdapter != null && chooseAdapter.hasSelection()) {
                                // Stops the countdown, so a timeout cannot move past the result
                                // about to be shown.
                                if (handler != null && handler.hasMessages(10)) {
                                    handler.removeMessages(10);
                                }
                                // questionIndex already points past the shown question, so
                                // reaching the list size marks this as the last one (isSubmit 2).
                                if (questionIndex >= dataBeans.size()) {
                                    practiceSubmitBean.setIsSubmit(2);
                                } else {
                                    practiceSubmitBean.setIsSubmit(1);
                                }
                                chooseAdapter.setShowResult(true);
                                if (chooseAdapter.isAllCorrect()) {
                                    MyMediaPlayerUtil.playFromRawFile(getActivity(), R.raw.question_right);
                                } else {
                                    MyMediaPlayerUtil.playFromRawFile(getActivity(), R.raw.question_error);
                                }
                                // Redraws the submit row so it reflects the new isSubmit value.
                                adapter.notifyItemChanged(position);
                            } else {
                                showToast("请选择答案");
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Opens FiftyWordStudyActivity with the line id, word id and title from the launch extras,
     * plus isBack set to 1.
     */
    private void openStudyPage() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", lineId);
        bundle.putInt("wordId", wordId);
        bundle.putString("title", pageTitle);
        bundle.putInt("isBack", 1);
        openActivityWithBundle(FiftyWordStudyActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // Closes directly; the top-left arrow routes here too.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through FiftyWordSinglePracticeActivity_ViewBinding after the
        // base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleanup runs only when finishing, so leaving for the study page keeps the countdown and
        // counter messages queued.
        if (this.isFinishing()) {
            if (null != timeProgress) {
                timeProgress.setListener(null);
            }
            if (playAnimation != null) {
                playAnimation.stop();
            }
            if (handler != null && handler.hasMessages(10)) {
                handler.removeMessages(10);
            }
            if (handler != null && handler.hasMessages(11)) {
                handler.removeMessages(11);
            }
            // stopPlayAudio may throw IllegalStateException; it is logged so the video release
            // below still runs.
            try {
                MyMediaPlayerUtil.stopPlayAudio();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            GSYVideoManager.releaseAllVideos();
        }
    }

    public void showNextQuestion(boolean isRight) {
        // Proceeds only when DoubleClickUtils.isFastClick(1000) returns true; a rejected call
        // changes nothing, not even the correct count.
        if (!DoubleClickUtils.isFastClick(1000)) {
            return;
        }
        // Past the last question: count the final answer and submit instead of building rows. With
        // three questions, loading shows index 0 and leaves questionIndex at 1; answers show 1 and
        // 2, leaving 3; the next answer lands here.
        if (this.questionIndex >= dataBeans.size()) {
            if (isRight) {
                answeredCount++;
            }
            presenter.submitPractice(wordId);
            return;
        }

        FiftyWordPracticeBean.DataBean item = dataBeans.get(this.questionIndex);
        if (item == null) {
            return;
        }

        if (isRight) {
            answeredCount++;
        }
        GSYVideoManager.onPause();

        // Stops the previous question's countdown and resets the ring to zero before the new one
        // starts.
        if (handler.hasMessages(10)) {
            handler.removeMessages(10);
        }
        timerProgress = 0;
        if (timeProgress != null) {
            timeProgress.setProgress(timerProgress);
        }
        items = new ArrayList<>();
        // Shows the 1-based number of the question being built, against a max equal to the
        // question count, capped at 100.
        mNumProgress.setProgress(Math.min(100, questionIndex + 1));

        // getTimeout() is in seconds: 10 becomes 10000 ms and shows the ring, 0 hides it.
        timeoutMillis = item.getTimeout() * 1000;
        if (timeoutMillis > 0) {
            timeProgress.setVisibility(View.VISIBLE);
        } else {
            timeProgress.setVisibility(View.GONE);
        }

        String title = item.getTitle();
        String topic = "";
        String imgUrl = "";
        // The question type decides whether getTopic() fills the text topic (types 2, 3, 4, 8) or
        // the image slot (types 1, 5, 6); other types leave both empty.
        if (item.getType() == 3 || item.getType() == 4 || item.getType() == 2 || item.getType() == 8) {
            topic = item.getTopic();
        }
        if (item.getType() == 1 || item.getType() == 6 || item.getType() == 5) {
            imgUrl = item.getTopic();
        }
        // The prompt row always comes first, followed by whichever answer sections the question
        // carries, in this fixed order.
        items.add(new PracticeTopInfo(title, item.getIsMult(), imgUrl, topic, item.getImgUrl()));
        if (ArrayListUtil.isNotEmpty(item.getSpelling()) && ArrayListUtil.isNotEmpty(item.getSpellingList())) {
            items.add(new PracticeSpellBean(item.getSpelling(), item.getSpellingList()));
        }
        if (ArrayListUtil.isNotEmpty(item.getEliminate())) {
            items.add(new PracticeMatchBean(item.getEliminate()));
        }
        if (item.getExt() != null
                && !TextUtils.isEmpty(item.getExt().getEncodedData())) {
            items.add(new PracticeWriteBean(item.getExt().getEncodedData()));
        }
        // When getIsMult() is 1 a submit row with the remark and tips follows the option list; the
        // list then has more than two rows, so the callbacks' size check adds no second submit
        // row.
        if (ArrayListUtil.isUseful(item.getOptions(), 1)) {
            items.add(new PracticeChooseListBean(item.getOptions()));
            if (item.getIsMult() == 1) {
                items.add(new PracticeSubmitBean(item.getRemark(), item.getTips()));
            }
        }
        if (ArrayListUtil.isNotEmpty(item.getListenImg())) {
            items.add(new PracticeChooseListBean(item.getListenImg(), 1));
            if (item.getIsMult() == 1) {
                items.add(new PracticeSubmitBean(item.getRemark(), item.getTips()));
            }
        }

        // The swap runs 500 ms later, leaving the current result on screen meanwhile; only then is
        // audio stopped, the countdown queued 50 ms out, the old option adapter dropped and
        // questionIndex advanced.
        mRecycle.postDelayed(() -> {
            if (handler != null) {
                MyMediaPlayerUtil.stopPlayAudio();
                if (timeoutMillis > 0) {
                    handler.sendEmptyMessageDelayed(10, 50);
                }
                chooseAdapter = null;
                adapter.setNewData(items);
                questionIndex++;
            }
        }, 500);
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onGetPracticeError(String message) {
        showToast(message);
    }

    @Override
    public void onGetSpellPracticeError(String message) {
        showToast(message);
    }

    @Override
    public void onSubmitError(String msg) {
        showToast(msg);
    }

    @Override
    public void onLinePracticeSubmitted(BaseData baseData) {

    }

    @Override
    public void onPracticeSubmitted(BaseData baseData) {
        // The submission went through, so the screen closes.
        finish();
    }

    /**
     * Returns a voice icon to its idle image and stops the shared animation and audio; a null icon
     * does nothing at all.
     */
    private void resetPlayIcon(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.icon_dabofang3);
            if (playAnimation != null) {
                playAnimation.stop();
            }
            try {
                MyMediaPlayerUtil.stopPlayAudio();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts async playback and the icon animation together; when playback completes the icon is
     * reset.
     */
    private void playVoice(ImageView animView, String audioUrl) {
        MyMediaPlayerUtil.PlayAudioAsync(audioUrl, 1f,
                mediaPlayer -> {
                    mediaPlayer.start();
                },
                mediaPlayer -> {
                    if (animView != null) {
                        resetPlayIcon(animView);
                    }
                });
        startPlayAnimation(animView);
    }

    private void startPlayAnimation(ImageView animView) {
        animView.setImageResource(R.drawable.anim_word_play_big);
        // Keeps the drawable in playAnimation so resetPlayIcon and onStop can stop it.
        playAnimation = (AnimationDrawable) animView.getDrawable();
        playAnimation.start();
    }

    @Override
    public void onHandleMessage(Message message) {
        super.onHandleMessage(message);
        switch (message.what) {
            // Countdown tick: the ring shows timerProgress as a percent of the limit, then 50 ms
            // is added and the tick requeues itself after 48 ms. With a 10 s limit, 200 ticks
            // bring timerProgress to 10000, so the next tick computes 100 and times the question
            // out.
            case 10:
                if (timeoutMillis <= 0) {
                    // current question has no time limit: stop the countdown
                    break;
                }
                int progress = timerProgress * 100 / timeoutMillis;
                if (timeProgress != null) {
                    timeProgress.setProgress(progress);
                }
                if (progress >= 100) {
                    timerProgress = 0;
                    // A timeout counts as a wrong answer. The next question starts its own ticks.
                    showNextQuestion(false);
                    break;
                } else {
                    timerProgress += 50;
                }
                handler.sendEmptyMessageDelayed(10, 48);
                break;
            // Elapsed-time counter that adds one per second and requeues itself until onStop
            // removes it.
            case 11:
                elapsedSeconds++;
                handler.sendEmptyMessageDelayed(11, 1000);
                break;
        }
    }

    @Override
    public void onPracticeLoaded(FiftyWordPracticeBean entity) {
        // The counter below starts even when no questions arrive; an empty list shows nothing.
        if (entity != null && ArrayListUtil.isNotEmpty(entity.getData())) {
            questionIndex = 0;
            mNumProgress.setMax(entity.getData().size());
            mNumProgress.setProgress(questionIndex + 1);
            dataBeans = entity.getData();
            // Shows question 0; passing false adds nothing to answeredCount.
            showNextQuestion(false);
        }
        handler.sendEmptyMessageDelayed(11, 1000);
    }
}
