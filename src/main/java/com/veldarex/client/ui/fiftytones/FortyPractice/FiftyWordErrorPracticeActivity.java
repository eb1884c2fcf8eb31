/*
 * Runs a quiz over a list of practice questions passed in through the intent, one question at a
 * time, and ends on a score screen. initViews wraps the "errorDataList" extra in a bean and hands
 * it to onPracticeLoaded, which starts a once-per-second total-time tick and asks loadNextQuestion
 * for the first question. loadNextQuestion reports the previous answer to the presenter, builds
 * the rows for the next question, and swaps them into the adapter half a second later, which is
 * when questionIndex advances. Answers come back through the adapter listener, the submit row or
 * the countdown in onHandleMessage, and each of these calls loadNextQuestion again. Past the last
 * question it opens the result page.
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
import com.veldarex.client.module.netBody.SaveReviewResultsBody;
import com.veldarex.client.widgets.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class FiftyWordErrorPracticeActivity extends BaseActivity<FiftyWordPracticeNewPresenter> implements FiftyWordPracticeNewConstract.View {

    private String logTag = FiftyWordErrorPracticeActivity.class.getSimpleName();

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
     * Single adapter for the whole screen; each question replaces all its rows with top info
     * followed by whichever spell, match, write, choice and submit rows that question has.
     */
    private NewFiftyPracticeAdapter practiceAdapter;

    private List<MultiItemEntity> itemList = new ArrayList<>();

    private int timeoutMillis;// 题目的总时长，0为不计时
    private int elapsedMillis;// 计时器运行的毫秒数
    /**
     * Because the increment happens in the delayed runnable of loadNextQuestion, while a question
     * is on screen this equals its 1-based number, so questionIndex >= dataList.size() means the
     * last question is showing.
     */
    private int questionIndex;// 从0开始，0即代表第一题，第一次数据加载之后设置为1

    /**
     * Speaker icon of the top-info row tapped last; it is reset before another clip starts so only
     * one icon animates.
     */
    private ImageView voiceView;
    /**
     * Animation of the current speaker icon, kept so resetVoiceIcon and onStop can stop it.
     */
    private AnimationDrawable playAnimation;

    // 成功题数
    private int rightCount = 0;
    // 1 为复习测验，其余为错题测验
    private int practiceType;

    /**
     * 正在播放的条目
     */
    private PracticeChooseAdapter chooseAdapter;
    /**
     * Position of the audio option tapped last in a listening choice list; -1 until the first tap,
     * so playingIcon and playingLayout are only read once it has been set.
     */
    private int playingIndex = -1;
    private ImageView playingIcon;
    private ShadowRelativeLayout playingLayout;
    /**
     * Seconds spent on the whole test, raised by message 11 and passed to the result page as
     * allTestTime.
     */
    private int totalTestTime;

    /**
     * Questions of this test; assigned only when onPracticeLoaded receives a non-empty list,
     * otherwise it stays null.
     */
    private List<FiftyWordPracticeBean.DataBean> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fiftyword_line_practice;
    }

    @Override
    public void initViews() {

        // Becomes -1 when the extra is absent, which names the test the error test like any value
        // other than 1.
        practiceType = getIntent().getIntExtra("type", -1);

        // The intent list is wrapped so that the interface callback onPracticeLoaded starts the
        // test directly, without a presenter request.
        FiftyWordPracticeBean data = new FiftyWordPracticeBean();
        data.setData(getIntent().getParcelableArrayListExtra("errorDataList"));
        onPracticeLoaded(data);
    }


    @Override
    public FiftyWordPracticeNewPresenter createPresenter() {
        return new FiftyWordPracticeNewPresenter(this);
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setImmersionMode(getActivity());
        StatusBarUtil.setMode(getActivity(), true, 0);

        // Sets the top bar's top margin to the status-bar height so the bar sits below the status
        // bar once immersion mode is on.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flTop.getLayoutParams();
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(getActivity());
        flTop.setLayoutParams(layoutParams);

        ivLeft.setOnClickListener(v -> {
            onBackPressed();
        });

        mRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        practiceAdapter = new NewFiftyPracticeAdapter(new ArrayList<>());
        mRecycle.setAdapter(practiceAdapter);


        SimpleSpacesItemDecoration spacesItemDecoration = new SimpleSpacesItemDecoration(0);
        spacesItemDecoration.setBottomMargin(DensityUtil.dip2px(getActivity(), 80));
        mRecycle.addItemDecoration(spacesItemDecoration);


        practiceAdapter.setListener(new NewFiftyPracticeAdapter.CustomListener() {
            // Handles a tap on a choice. Audio options (type 2) only play their clip and mark the
            // tile; grading waits for the submit row. Any other choice is graded at once: the list
            // reveals its result, a right or wrong sound plays and loadNextQuestion gets the tap's
            // result.
            @Override
            public void onChoiceClicked(View view, int position, BaseQuickAdapter adapter, boolean right) {
                if (adapter == null) {
                    return;
                }
                if (adapter.getItem(position) instanceof FiftyWordPracticeBean.DataBean.OptionsBean) {
                    // 是列表播放
                    FiftyWordPracticeBean.DataBean.OptionsBean item = (FiftyWordPracticeBean.DataBean.OptionsBean) adapter.getItem(position);
                    if (item != null && (item.getType() == 2)) {
                        // Two rows means only top info and the choice list are present, so the
                        // submit row is added once, on the first audio tap.
                        if (practiceAdapter.getData().size() <= 2) {
                            practiceAdapter.addData(new PracticeSubmitBean());
                        }
                        if (adapter instanceof PracticeChooseAdapter) {
                            chooseAdapter = ((PracticeChooseAdapter) adapter);
                        }
                        // If another option was playing, its icon returns to the still image and,
                        // while results are hidden, its background returns to normal before the
                        // tapped tile takes over.
                        if (playingIndex != -1) {
                            playingIcon.setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                            if (!chooseAdapter.getShowResult()) {
                                playingLayout.setBackgroundResource(R.drawable.bg_practice_normal);
                            }

                            playingLayout = ((ShadowRelativeLayout) view);
                            playingIcon = (ImageView) playingLayout.findViewById(R.id.iv_play);
                            playingIndex = position;
                        } else {
                            playingIndex = position;
                            playingLayout = ((ShadowRelativeLayout) view);
                            playingIcon = (ImageView) playingLayout.findViewById(R.id.iv_play);
                        }
                        if (!chooseAdapter.getShowResult()) {
                            playingLayout.setBackgroundResource(R.drawable.bg_practice_normal_select);
                        }
                        // The option string is the audio source. The completion callback restores
                        // the still icon on whatever playingIcon points to when playback ends,
                        // which may be a tile tapped later.
                        if (!TextUtils.isEmpty(item.getOption())) {
                            MyMediaPlayerUtil.PlayAudioAsync(
                                    item.getOption(),
                                    1F,
                                    mp -> mp.start(),
                                    mp -> {
                                        if (playingIcon != null) {
                                            playingIcon.clearAnimation();
                                            playingIcon.setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                                        }
                                    }
                            );
                            if (playingIcon != null) {
                                playingIcon.setImageResource(R.drawable.anim_lianxifayin1);
                                AnimationDrawable icAnim1 = (AnimationDrawable) playingIcon.getDrawable();
                                icAnim1.start();
                            }
                        }
                        return;
                    }
                }

                // Any adapter that is not a PracticeChooseAdapter must be a
                // PracticeChoosePicAdapter, or the cast throws ClassCastException.
                if (adapter instanceof PracticeChooseAdapter) {
                    ((PracticeChooseAdapter) adapter).setShowResult(true);
                } else {
                    ((PracticeChoosePicAdapter) adapter).setShowResult(true);
                }

                if (right) {
                    MyMediaPlayerUtil.playFromRawFile(getActivity(), R.raw.question_right);
                } else {
                    MyMediaPlayerUtil.playFromRawFile(getActivity(), R.raw.question_error);
                }
                loadNextQuestion(right);
            }

            // A right spelling is counted here as soon as it is reported. The submit row is added
            // once, in state 1 while questions remain and in state 2 on the last one, because
            // questionIndex already points past the question on screen.
            @Override
            public void onSpellChanged(BaseQuickAdapter adapter, boolean right) {
                if (right) {
                    rightCount++;
                }
                if (practiceAdapter.getData().size() <= 2) {
                    // 作答后显示提交按钮
                    practiceAdapter.addData(new PracticeSubmitBean(questionIndex < dataList.size() ? 1 : 2, false));
                }
            }

            // Only records the choice-list adapter so the submit handler can later check its
            // selection and whether it is all correct.
            @Override
            public void onOptionPicked(int position, BaseQuickAdapter adapter) {
                if (adapter == null) {
                    return;
                }

                if (adapter instanceof PracticeChooseAdapter) {
                    chooseAdapter = ((PracticeChooseAdapter) adapter);
                }
            }

            // Writing answers and all-correct completions move straight to the next question with
            // their result.
            @Override
            public void onWriteFinished(boolean right) {
                loadNextQuestion(right);
            }

            @Override
            public void onAllCorrect() {
                loadNextQuestion(true);
            }
        });

        //按钮点击
        practiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Plays the top row's voice clip: any video is paused, the previous clip and its
                // icon are stopped, and then the tapped icon animates.
                case R.id.mVoicePlay:
                    // 播放声音之前，停止播放视频
                    GSYVideoManager.onPause();
                    PracticeTopInfo item = (PracticeTopInfo) practiceAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    if (voiceView != null) {
                        resetVoiceIcon(voiceView);
                    }
                    ImageView xFlag = (ImageView) view;
                    playVoice(xFlag, item.getVoiceUrl());
                    if (voiceView != view) {
                        voiceView = xFlag;
                    }
                    break;
                // States 1 and 2 mean the answer is already revealed, so this tap advances with
                // the list's isAllCorrect result, or with false when no choice list was recorded,
                // as after spelling. Any other state means this tap reveals the answer.
                case R.id.mSubmit:
                    PracticeSubmitBean item1 = (PracticeSubmitBean) practiceAdapter.getItem(position);
                    if (item1 == null) {
                        return;
                    }
                    if (item1.getIsSubmit() == 1 || item1.getIsSubmit() == 2) {
                        // 已提交，加载下一题
                        if (chooseAdapter != null) {
                            loadNextQuestion(chooseAdapter.isAllCorrect());
                        } else {
                            loadNextQuestion(false);
                        }
                        return;
                    }
                    // Revealing needs a recorded choice list with a selection. The countdown is
                    // cancelled first so a timeout cannot skip the question while its result is
                    // shown.
                    if (chooseAdapter != null && chooseAdapter.hasSelection()) {
                        if (handler != null && handler.hasMessages(10)) {
                            handler.removeMessages(10);
                        }
                        // questionIndex >= dataList.size() means the question on screen is the
                        // last one, so state 2 is set; otherwise state 1.
                        if (questionIndex >= dataList.size()) {
                            item1.setIsSubmit(2);
                        } else {
                            item1.setIsSubmit(1);
                        }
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
            }
        });
    }

    /**
     * Opens the score screen with the question count, the right count and the seconds spent, then
     * finishes this screen; practiceType 1 gives the review-test name and any other value gives
     * the error-test name.
     */
    private void goToResultPage() {
        StringBuilder testName = new StringBuilder();
        if (practiceType == 1) {
            testName.append("复习测验环节");
        } else {
            testName.append("错题测验环节");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("allCount", dataList.size());
        bundle.putInt("rightCount", rightCount);
        bundle.putInt("allTestTime", totalTestTime);
        bundle.putString("testName", testName.toString());
        bundle.putBoolean("isGetNotMaster", true);
        openActivityWithBundleAndFinish(NumShareActivity.class, bundle);
    }

    @Override
    public void onPracticeLoaded(FiftyWordPracticeBean data) {
        if (data != null && ArrayListUtil.isNotEmpty(data.getData())) {
            questionIndex = 0;
            mNumProgress.setMax(data.getData().size());
            mNumProgress.setProgress(questionIndex + 1);
            dataList = data.getData();
            loadNextQuestion(false);
        }
        handler.sendEmptyMessageDelayed(11, 1000);
    }

    /**
     * 加载下一题
     */
    public void loadNextQuestion(boolean isRight) {
        // isRight is the result of the question on screen, which is dataList[questionIndex - 1].
        // The call is dropped when DoubleClickUtils.isFastClick(1000) returns false, and this gate
        // applies to taps, submits and timeouts alike.
        if (!DoubleClickUtils.isFastClick(1000)) {
            return;
        }
        // With 3 questions, questionIndex is 3 while the third is shown, so its answer is counted
        // and saved here and the result page opens instead of loading a question.
        if (questionIndex >= dataList.size()) {
            if (isRight) {
                rightCount++;
            }
            if (presenter != null) {
                presenter.saveReviewResults(new SaveReviewResultsBody(isRight,
                        dataList.get(dataList.size() - 1).getType(),
                        dataList.get(dataList.size() - 1).getWordId(),
                        dataList.get(dataList.size() - 1).getRandomNum()));
            }
            goToResultPage();
            return;
        }

        FiftyWordPracticeBean.DataBean bean = dataList.get(questionIndex);
        if (bean == null) {
            return;
        }
        // The answer belongs to the previous question, which is saved below as
        // dataList[questionIndex - 1]. At index 0, the first load made with false, nothing is
        // counted or saved.
        if (isRight) {
            rightCount++;
        }
        if (questionIndex > 0) {
            FiftyWordPracticeBean.DataBean dataBean = dataList.get(questionIndex - 1);
            if (dataBean != null) {
                if (presenter != null)
                    presenter.saveReviewResults(new SaveReviewResultsBody(isRight,
                            dataBean.getType(),
                            dataBean.getWordId(),
                            dataBean.getRandomNum()));
            }
        }


        // 如果有播放视频，要停止播放
        GSYVideoManager.onPause();

        // Cancels the previous question's countdown so that a stale tick cannot time out the new
        // question.
        if (handler.hasMessages(10)) {
            handler.removeMessages(10);
        }
        elapsedMillis = 0;
        // Cleared so the submit row and the next call cannot use the old question's list;
        // onChoiceClicked and onOptionPicked set it again.
        chooseAdapter = null;
        if (timeProgress != null) {
            timeProgress.setProgress(0);
        }
        itemList = new ArrayList<>();
        // Shows the 1-based number of the question being loaded, for example 2 when questionIndex
        // is 1, capped at 100.
        mNumProgress.setProgress(Math.min(100, questionIndex + 1));
        // The timeout arrives in seconds, so 15 becomes 15000 ms. A value of 0 hides the ring, and
        // no countdown is posted for that question.
        timeoutMillis = bean.getTimeout() * 1000;
        if (timeoutMillis > 0) {
            timeProgress.setVisibility(View.VISIBLE);
        } else {
            timeProgress.setVisibility(View.GONE);
        }

        String supTopic = "", subTopic = "";
        // The topic text goes to one of two slots by question type: types 2, 3, 4 and 8 fill
        // supTopic, types 1, 5 and 6 fill subTopic, and any other type fills neither.
        if (bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 2 || bean.getType() == 8) {
            supTopic = bean.getTopic();
        }
        if (bean.getType() == 1 || bean.getType() == 6 || bean.getType() == 5) {
            subTopic = bean.getTopic();
        }
        // The top-info row goes first. The rows below are added only for the parts this question
        // carries, and when isMult is 1 each choice list is followed by a submit row.
        itemList.add(new PracticeTopInfo(bean.getTitle(), bean.getIsMult(), subTopic, supTopic, bean.getImgUrl()));
        if (ArrayListUtil.isNotEmpty(bean.getSpelling()) && ArrayListUtil.isNotEmpty(bean.getSpellingList())) {
            // 拼写
            itemList.add(new PracticeSpellBean(bean.getSpelling(), bean.getSpellingList()));
        }
        if (ArrayListUtil.isNotEmpty(bean.getEliminate())) {
            // 消除
            itemList.add(new PracticeMatchBean(bean.getEliminate()));
        }
        if (bean.getExt() != null && !TextUtils.isEmpty(bean.getExt().getEncodedData())) {
            // 书写
            itemList.add(new PracticeWriteBean(bean.getExt().getEncodedData()));
        }
        if (ArrayListUtil.isUseful(bean.getOptions(), 1)) {
            itemList.add(new PracticeChooseListBean(bean.getOptions()));
            if (bean.getIsMult() == 1) {
                itemList.add(new PracticeSubmitBean(bean.getRemark(), bean.getTips()));
            }
        }
        if (ArrayListUtil.isNotEmpty(bean.getListenImg())) {
            itemList.add(new PracticeChooseListBean(bean.getListenImg(), 1));
            if (bean.getIsMult() == 1) {
                itemList.add(new PracticeSubmitBean(bean.getRemark(), bean.getTips()));
            }
        }


        // The new rows appear after 500 ms, after any clip from the previous question is stopped.
        // questionIndex advances only then, so calls within that window still see the old index.
        mRecycle.postDelayed(() -> {
            if (handler != null) {
                // 防止上个问题音频没播完
                MyMediaPlayerUtil.stopPlayAudio();
                if (timeoutMillis > 0) {
                    handler.sendEmptyMessageDelayed(10, 50);
                }
                practiceAdapter.setNewData(itemList);
                questionIndex++;
            }
        }, 500);

    }

    /**
     * Starts the clip and the icon animation together; when playback completes, resetVoiceIcon
     * restores the icon.
     */
    private void playVoice(ImageView imageView, String voiceUrl) {
        MyMediaPlayerUtil.PlayAudioAsync(voiceUrl, 1.0F, mp -> {
            mp.start();
        }, mp -> {
            if (imageView != null) {
                resetVoiceIcon(imageView);
            }
        });
        startVoiceAnimation(imageView);
    }

    /**
     * The animated drawable is kept in playAnimation so a later reset or onStop can stop it.
     */
    private void startVoiceAnimation(ImageView voiceView) {
        voiceView.setImageResource(R.drawable.anim_word_play_big);
        playAnimation = (AnimationDrawable) voiceView.getDrawable();
        playAnimation.start();
    }

    /**
     * Also stops the shared MyMediaPlayerUtil player, so any clip it is playing ends. An
     * IllegalStateException from stopping is printed and ignored.
     */
    private void resetVoiceIcon(ImageView voiceView) {
        if (voiceView != null) {
            voiceView.setImageResource(R.drawable.icon_dabofang3);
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


    @Override
    public void onBackPressed() {
        if (questionIndex != 0) {
            goToResultPage();
        } else {
            finish();
        }
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onGetPracticeError(String warningMsg) {
        showToast(warningMsg);
    }

    @Override
    public void onGetSpellPracticeError(String tipMsg) {
        showToast(tipMsg);
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Message 11 ticks once per second for the whole test. Message 10 drives the current
        // question's countdown.
        switch (msg.what) {
            case 11:
                // 总用时计数
                totalTestTime++;
                handler.sendEmptyMessageDelayed(11, 1000);
                break;
            case 10:
                // 单题倒计时
                int progress = elapsedMillis * 100 / timeoutMillis;
                if (timeProgress != null) {
                    timeProgress.setProgress(progress);
                }
                // At 100 the question counts as wrong and the next one loads. Otherwise each tick
                // adds 50 ms and the next tick comes after 48 ms.
                if (progress >= 100) {
                    elapsedMillis = 0;
                    loadNextQuestion(false);
                } else {
                    elapsedMillis = elapsedMillis + 50;
                    handler.sendEmptyMessageDelayed(10, 48);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleanup runs only when the activity is finishing. A plain stop leaves both timers and
        // any audio running.
        if (isFinishing()) {
            if (timeProgress != null) {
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
            try {
                MyMediaPlayerUtil.stopPlayAudio();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            GSYVideoManager.releaseAllVideos();
        }

    }


    /**
     * Both submit callbacks end the screen: the line-practice one goes through the result page,
     * the other finishes directly.
     */
    @Override
    public void onLinePracticeSubmitted(BaseData data) {
        goToResultPage();
    }

    @Override
    public void onPracticeSubmitted(BaseData data) {
        finish();
    }

    @Override
    public void onSubmitError(String msg) {
        showToast(msg);
    }
}
