/*
 * Runs a timed multiple-choice practice screen. Its questions either arrive in the launch extras
 * or are loaded by the presenter from a word, line, spell type or knowledge-point id. The first of
 * wordId, lineId, spellType and knowId that is not -1 picks the mode. When all four are -1 the
 * screen runs in review mode on the errorData passed in. showNextQuestion walks questionIndex
 * through errorData, and each answer arrives as a NextQuestionEvent that nextQuestion scores.
 * After the last question, each mode submits, opens NumShareActivity or finishes, while a message
 * re-posted every second counts testTime.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.AnimationUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.NextQuestionEvent;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.netBody.LinePracticeBody;
import com.veldarex.client.module.netBody.SaveReviewResultsBody;
import com.veldarex.client.ui.fiftytones.FortyWordStudy.FiftyWordStudyActivity;
import com.veldarex.client.ui.fiftytones.voicepractice.finish.NumShareActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class FiftyWordPracticeActivity extends BaseActivity<FiftyWordPracticePresenter> implements FiftyWordPracticeConstract.View, ItemClickListener {


    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rl_practice_top)
    public LinearLayout rlPracticeTop;
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.iv_question_play)
    public ImageView ivQuestionPlay;
    @BindView(R.id.rv_options)
    public RecyclerView rvOptions;
    @BindView(R.id.tv_failed)
    public TextView tvFailed;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.rl_bottom)
    public LinearLayout rlBottom;
    /**
     * Holds the current question's options. Its getAnsweredPosition() is treated as -1 until the
     * question has been answered, which decides whether option taps select or only replay audio.
     */
    public FiftyPracticeAdapter adapter;

    /**
     * Source ids from the extras, -1 when absent. The first one set, in the order wordId, lineId,
     * spellType, knowId, decides how questions load, how a wrong answer is shown, how the session
     * ends and what Back does.
     */
    public int lineId = -1;
    public int wordId = -1;
    public int spellType = -1;
    /**
     * Starts at -1 because showNextQuestion increments before reading, so the first call lands on
     * question 0.
     */
    public int questionIndex = -1;
    /**
     * The session's question list. In review mode it comes from the extras; otherwise
     * onQuestionsLoaded replaces it with the fetched data.
     */
    public FiftyWordPracticeBean errorData;
    /**
     * The option tapped last, kept so its play icon and background can be restored when another
     * option is tapped. resetQuestionState clears it for each new question.
     */
    public int selectedIndex = -1;
    public ImageView selectedPlayIcon;
    public ShadowRelativeLayout selectedOptionLayout;
    /**
     * The option the commit button submits for type 2 questions. It is set on every option tap.
     */
    public int commitOptionIndex = -1;
    /**
     * Seconds elapsed since initListeners, advanced by the repeating handler message.
     */
    public int testTime = 0;
    /**
     * Count of correct NextQuestionEvents. allCount below counts every answered event, so both
     * reflect only questions actually answered.
     */
    public int rightCount = 0;
    /**
     * Set once a mode's end-of-session step has run, so a second tap on Next does not submit
     * again, and so Back closes instead of asking.
     */
    public boolean isCommit = false;
    /**
     * Created only while questions are being fetched, and dismissed on load or error.
     */
    public PopupWindow loadingPopup;
    public int allCount = 0;
    public FiftyTonesNewBean.DataBean.DoubleBean doubleBean;
    public int knowId=-1;
    public String title;

    @Override
    public void initListeners() {
        StatusBarUtil.setImmersionMode(getActivity());
        // getExtras() must be non-null here; every launch path is expected to pass a bundle.
        doubleBean = (FiftyTonesNewBean.DataBean.DoubleBean) getIntent().getExtras().getSerializable("bean");
        //来自于一讲
        lineId = getIntent().getExtras().getInt("lineId", -1);
        //来自于单词
        wordId = getIntent().getExtras().getInt("wordId", -1);
        spellType = getIntent().getExtras().getInt("spellType", -1);
        knowId = getIntent().getExtras().getInt("knowId", -1);
        errorData = (FiftyWordPracticeBean) getIntent().getExtras().getSerializable("errorData");
        title = getIntent().getExtras().getString("title");
        DensityUtil.getScreenWidth(this);
        // Starts a self-repeating one-second tick; onHandleMessage increments testTime and posts
        // the same message again.
        handler.sendEmptyMessageDelayed(8121640, 1000);
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FiftyPracticeAdapter(this);
        rvOptions.setAdapter(adapter);
        // The commit button stays hidden until a type 2 option is chosen in onItemClick.
        tvCommit.setVisibility(View.GONE);
        // The loading popup is only needed when the presenter must fetch questions; review mode
        // already has its data.
        if (errorData == null) {
            loadingPopup = ShowPopWinowUtil.ShowLoadViewColor(this, tvQuestion, "#ffffff");
        }
        // Only the first id that is set is used, so a launch carrying both wordId and lineId loads
        // by word.
        if (wordId != -1) {
            presenter.loadByWordId(wordId);
        } else if (lineId != -1) {
            presenter.loadByLineId(lineId);
        } else if (spellType != -1) {
            // spellType 0 means all review words; any other value loads that spell type.
            if (spellType == 0) {
                presenter.loadAllReviewWords();
            } else {
                presenter.loadBySpellType(spellType);
            }
        } else if(knowId!=-1){//来自于知识点
            presenter.loadByKnowId(knowId);
        }else {
            // Review mode: the questions came in the extras, so the progress range is set and the
            // first question is shown straight away. This branch needs errorData to be present.
            if (progressBar != null) {
                progressBar.setMax(errorData.getData().size());
            }
            showNextQuestion();
        }
    }

    @Override
    public void showToast3(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * 回答问题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextQuestion(NextQuestionEvent event) {
        allCount += 1;
        // Only review mode saves each answer as it happens, keyed by the current question's word
        // id, so questionIndex must still point at the answered question.
        if (wordId == -1 && lineId == -1 && spellType == -1&&knowId==-1) {
            presenter.saveReviewResults(new SaveReviewResultsBody(event.isRight(), event.getAnswer(), errorData.getData().get(questionIndex).getWordId()));
        }
        if (event.isRight()) {
            rightCount += 1;
            // Advances after one second while the right-answer sound plays; the commit button is
            // hidden at once so it cannot be pressed again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNextQuestion();
                }
            }, 1000);
            tvCommit.setVisibility(View.GONE);
            AnimationUtil.getInstance().playRightSound(getActivity(), true);
        } else {
            AnimationUtil.getInstance().playRightSound(getActivity(), false);
            // Word mode: after a second it opens the study page for this word and leaves Next
            // showing for when the user comes back.
            if (wordId != -1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvFailed.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        tvCommit.setVisibility(View.GONE);
                        openWordStudy();
                    }
                }, 1000);
            } else if (lineId != -1) {
                // Line mode is the only mode that shows tv_failed, whose click opens the study
                // page for the missed word.
                tvFailed.setVisibility(View.VISIBLE);
                tvNext.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);
            } else if (spellType != -1) {
                tvFailed.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);
            }else if(knowId!=-1){
                tvFailed.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);
            } else {
                tvFailed.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the study page for the current question's word. lineId is sent as "id" even when it is
     * -1 in other modes, with isBack 1.
     */
    public final void openWordStudy() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", lineId);
        bundle.putInt("wordId", errorData.getData().get(questionIndex).getWordId());
        bundle.putString("title", title);
        bundle.putInt("isBack", 1);
        openActivityWithBundle(FiftyWordStudyActivity.class, bundle);
    }

    /**
     * Clears the previous question's selection. The commit button goes INVISIBLE rather than GONE,
     * so it still takes up its space in the layout.
     */
    public final void resetQuestionState() {
        selectedIndex = -1;
        selectedOptionLayout = null;
        selectedPlayIcon = null;
        commitOptionIndex = -1;
        adapter.clearSelection();
        tvFailed.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        tvCommit.setVisibility(View.INVISIBLE);
    }

    /**
     * Example: with 3 questions and questionIndex at -1, 2 > -1 holds, so the index becomes 0 and
     * progress shows 1. When the index reaches 2, the Next label changes and the following call
     * takes the end branch.
     */
    public final void showNextQuestion() {
        if (errorData.getData().size() - 1 > questionIndex) {
            resetQuestionState();
            questionIndex += 1;
            // On the last question, the Next button text switches to the finish-practice label.
            if (questionIndex == errorData.getData().size() - 1) {
                tvNext.setText("完成练习");
            }
            if (progressBar != null) {
                // Progress is 1-based against the max of the question count set when data arrived.
                progressBar.setProgress(questionIndex + 1);
            }
            FiftyWordPracticeBean.DataBean bean = errorData.getData().get(questionIndex);
            adapter.setQuestionType(bean.getType());
            // Type 5 has no options list; one synthetic option carrying the ext encoded data is
            // shown instead.
            if (bean.getType() == 5) {
                List<FiftyWordPracticeBean.DataBean.OptionsBean> list = new ArrayList<>();
                FiftyWordPracticeBean.DataBean.OptionsBean optionsBean = new FiftyWordPracticeBean.DataBean.OptionsBean();
                optionsBean.setEncodedData(bean.getExt().getEncodedData());
                list.add(optionsBean);
                adapter.setData(list);
            } else {
                adapter.setData(bean.getOptions());
            }
            // Types 1 and 5 play the topic as audio, and types 2 to 4 show it as text. Any other
            // type leaves the question area as the previous question set it.
            switch (bean.getType()) {
                case 1:
                case 5: {
                    /**
                     * 语音题
                     */
                    showQuestion(true, bean);
                    break;
                }
                case 2:
                case 3:
                case 4: {
                    /**
                     * 文字题
                     */
                    showQuestion(false, bean);
                    break;
                }
                default:
                    break;
            }
        } else {
            // Past the last question, each mode ends differently.
            if (wordId != -1) {
                // Word mode takes two taps: the first submits the last question's word id and
                // shows Next, and the second closes the screen. onSubmitSuccess also closes it.
                if (isCommit) {
                    finish();
                    return;
                }
                tvNext.setVisibility(View.VISIBLE);
                presenter.submitWordPractice(errorData.getData().get(questionIndex).getWordId());
                isCommit = true;
            } else if (lineId != -1) {
                if (isCommit) {
                    return;
                }
                // Submits the score with rightCount, the total number of questions, the line id
                // and the flag 1, then opens the result page a second later.
                presenter.submitLinePractice(new LinePracticeBody(rightCount, errorData.getData().size(), lineId, 1));
                isCommit = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MobclickAgent.onEvent(FiftyWordPracticeActivity.this, "fiftysound_testing_dialog");
                        openResultPage();
                    }
                }, 1000);
            } else if (spellType != -1) {
                if (spellType == 0) {
                    if (isCommit) {
                        return;
                    }
                    // lineId is always -1 here, because the lineId branch is checked first; this
                    // review of all words is submitted with the flag 2.
                    presenter.submitLinePractice(new LinePracticeBody(rightCount, errorData.getData().size(), lineId, 2));
                    isCommit = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MobclickAgent.onEvent(FiftyWordPracticeActivity.this, "fiftysound_testing_dialog");
                            openResultPage();
                        }
                    }, 1000);
                } else {
                    // Spell-type practice other than 0 simply closes, with no submission and no
                    // result page.
                    finish();
                }
            }else if(knowId!=-1){
                // Knowledge-point mode submits nothing here; openResultPage passes knowId on as
                // the groupId.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MobclickAgent.onEvent(FiftyWordPracticeActivity.this, "fiftysound_testing_dialog");
                        openResultPage();
                    }
                }, 1000);
            }else {
                // Review mode has no final submission, since nextQuestion already saved each
                // answer, so it shows the result page and a completion toast.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MobclickAgent.onEvent(FiftyWordPracticeActivity.this, "fiftysound_testing_dialog");
                        openResultPage();
                    }
                }, 1000);
                showToast("您已完成复习");
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }


    /**
     * Word and knowledge-point modes close at once. Line and spell-type modes ask for confirmation
     * through a popup until isCommit is set.
     */
    public final void handleBackPress() {
        if (wordId != -1) {
            finish();
        } else if (lineId != -1) {
            if (!isCommit) {
                ShowPopWinowUtil.ShowPracticeBack(this, ivClose, ShowPopWinowUtil.PRACTICE_BACK_POP, "", "", -1, "", "", -1);
            } else {
                finish();
            }
        } else if (spellType != -1) {
            if (!isCommit) {
                ShowPopWinowUtil.ShowPracticeBack(this, ivClose, ShowPopWinowUtil.PRACTICE_BACK_POP, "", "", -1, "", "", -1);
            } else {
                finish();
            }
        }else if(knowId!=-1){
            finish();
        } else {
            // In review mode, leaving at the first question just closes. Leaving later opens the
            // result page with the counts gathered so far.
            if (questionIndex != 0) {
                openResultPage();
            } else {
                finish();
            }
        }
    }

    @Override
    public FiftyWordPracticePresenter createPresenter() {
        return new FiftyWordPracticePresenter(this);
    }

    /**
     * The one-second tick: each delivery adds a second to testTime and schedules the next, so it
     * runs until the handler stops delivering.
     */
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 8121640: {
                testTime += 1;
                handler.sendEmptyMessageDelayed(8121640, 1000);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_close, R.id.iv_question_play, R.id.tv_failed, R.id.tv_commit, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close: {
                handleBackPress();
                break;
            }
            case R.id.tv_failed: {
                MobclickAgent.onEvent(this, "fiftysound_testing_consolidate");
                openWordStudy();
                break;
            }
            case R.id.iv_question_play: {
                ivQuestionPlay.setImageResource(R.drawable.anim_practiceword_play);
                AnimationDrawable animDrawable = (AnimationDrawable) ivQuestionPlay.getDrawable();
                animDrawable.start();
                // Replays the current question's topic audio and restores the static play icon
                // when playback completes.
                MyMediaPlayerUtil.PlayAudioMusic(errorData.getData().get(questionIndex).getTopic(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (animDrawable != null) {
                            animDrawable.stop();
                        }
                        if (ivQuestionPlay != null) {
                            ivQuestionPlay.setImageResource(R.drawable.ic_fanyin1_big_0310);
                        }
                    }
                }, FiftyWordPracticeActivity.this);
                break;
            }
            case R.id.tv_commit: {
                // Submits the option last tapped for a type 2 question; until a tap happens it is
                // -1.
                adapter.commitAnswer(commitOptionIndex);
                break;
            }
            case R.id.tv_next: {
                showNextQuestion();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fiftywordpractice;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * A successful submission closes the screen. In line and spell-type 0 modes the delayed result
     * page also calls finish itself.
     */
    @Override
    public void onSubmitSuccess(BaseData data) {
        finish();
    }

    @Override
    public void onSaveSuccess(BaseData data) {

    }

    @Override
    public void onLoadSuccess(BaseData data) {

    }

    /**
     * Dismisses the loading popup so the user is not left behind it after a failed fetch.
     */
    @Override
    public void onLoadError(String errorMsg) {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        showToast(errorMsg);
    }

    /**
     * If the loaded data or its list is null, nothing is shown and the loading popup stays open.
     */
    @Override
    public void onQuestionsLoaded(FiftyWordPracticeBean data) {
        errorData = data;
        if (errorData != null && errorData.getData() != null) {
            if (progressBar != null) {
                progressBar.setMax(errorData.getData().size());
            }
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
            showNextQuestion();
        }
    }

    /**
     * Review mode uses a fixed test name, and the other modes use title followed by "测试". The
     * counts and elapsed seconds go to NumShareActivity, and in knowledge-point mode knowId as the
     * groupId it uploads the result under. Finishing here means Back does not return to this screen.
     */
    public final void openResultPage() {
        StringBuilder s = new StringBuilder();
        if (wordId == -1 && lineId == -1 && spellType == -1&&knowId==-1) {
            s.append("复习测验环节");
        } else {
            s.append(title);
            s.append("测试");
        }

        Bundle bundle = new Bundle();
        bundle.putInt("allCount", allCount);
        bundle.putInt("rightCount", rightCount);
        bundle.putInt("allTestTime", testTime);
        bundle.putString("testName", s.toString());
        bundle.putSerializable("bean", doubleBean);
        if (wordId == -1 && lineId == -1 && spellType == -1 && knowId != -1) {
            bundle.putInt("groupId", knowId);
        }
        openActivityWithBundle(NumShareActivity.class, bundle);
        finish();
    }

    /**
     * Handles taps on an option row. Before an answer, it selects (type 2) or answers (other
     * types); after an answer, it only replays the tapped option's audio.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.rl_options_all) {
            if (adapter != null && adapter.getAnsweredPosition() == -1) {
                // Type 2 uses select-then-commit: a tap highlights the option and plays its audio,
                // and the commit button sends it.
                if (errorData.getData().get(questionIndex).getType() == 2) {
                    tvCommit.setVisibility(View.VISIBLE);
                    tvFailed.setVisibility(View.GONE);
                    tvNext.setVisibility(View.GONE);
                    // Restores the previously selected row's icon and background before moving the
                    // selection to the tapped row.
                    if (selectedIndex != -1) {
                        selectedPlayIcon.setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                        selectedOptionLayout.setBackgroundResource(R.drawable.bg_practice_normal);
                        selectedOptionLayout = (ShadowRelativeLayout) view;
                        selectedPlayIcon = selectedOptionLayout.findViewById(R.id.iv_play);
                        selectedIndex = position;
                    } else {
                        selectedIndex = position;
                        selectedOptionLayout = (ShadowRelativeLayout) view;
                        selectedPlayIcon = selectedOptionLayout.findViewById(R.id.iv_play);
                    }
                    commitOptionIndex = position;
                    // Picks the play animation: the white variant for the answered option or a
                    // correct option once answered, and the normal variant otherwise.
                    if (adapter.getAnsweredPosition() == position) {
                        if (selectedPlayIcon != null) {
                            selectedPlayIcon.setImageResource(R.drawable.anim_lianxifayin1_bai);
                            AnimationDrawable animDrawable = (AnimationDrawable) selectedPlayIcon.getDrawable();
                            animDrawable.start();
                        }
                    } else {
                        if (adapter.getAnsweredPosition() != -1 && adapter.getDataList().get(position).isIsCorrect()) {
                            if (selectedPlayIcon != null) {
                                selectedPlayIcon.setImageResource(R.drawable.anim_lianxifayin1_bai);
                                AnimationDrawable animDrawable = (AnimationDrawable) selectedPlayIcon.getDrawable();
                                animDrawable.start();
                            }
                        } else {
                            if (selectedPlayIcon != null) {
                                selectedPlayIcon.setImageResource(R.drawable.anim_lianxifayin1);
                                AnimationDrawable animDrawable = (AnimationDrawable) selectedPlayIcon.getDrawable();
                                animDrawable.start();
                            }
                        }
                    }
                    // Audio plays only when the option holds a non-empty audio string.
                    if (!TextUtils.isEmpty(errorData.getData().get(questionIndex).getOptions().get(position).getOption())) {
                        MyMediaPlayerUtil.PlayAudioMusic(errorData.getData().get(questionIndex).getOptions().get(position).getOption(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // The callback reads the adapter and selected icon through the
                                // static getters when playback ends. It therefore resets whichever
                                // option is selected at that time, using the answered state at
                                // that time rather than at tap time.
                                if (getPracticeAdapter(FiftyWordPracticeActivity.this).getAnsweredPosition() == position) {
                                    if (getPracticeAdapter(FiftyWordPracticeActivity.this).getDataList().get(position).isIsCorrect()) {
                                        if (getPlayIcon(FiftyWordPracticeActivity.this) != null) {
                                            getPlayIcon(FiftyWordPracticeActivity.this).clearAnimation();
                                            getPlayIcon(FiftyWordPracticeActivity.this).setImageResource(R.drawable.ic_lianxi_fanyi_bai_0310);
                                        }
                                    } else {
                                        if (getPlayIcon(FiftyWordPracticeActivity.this) != null) {
                                            getPlayIcon(FiftyWordPracticeActivity.this).clearAnimation();
                                            getPlayIcon(FiftyWordPracticeActivity.this).setImageResource(R.drawable.ic_lianxi_fanyi_bai_0310);
                                        }
                                    }
                                } else {
                                    if (getPracticeAdapter(FiftyWordPracticeActivity.this).getAnsweredPosition() != -1 && getPracticeAdapter(FiftyWordPracticeActivity.this).getDataList().get(position).isIsCorrect()) {
                                        if (getPlayIcon(FiftyWordPracticeActivity.this) != null) {
                                            getPlayIcon(FiftyWordPracticeActivity.this).clearAnimation();
                                            getPlayIcon(FiftyWordPracticeActivity.this).setImageResource(R.drawable.ic_lianxi_fanyi_bai_0310);
                                        }
                                    } else {
                                        if (getPlayIcon(FiftyWordPracticeActivity.this) != null) {
                                            getPlayIcon(FiftyWordPracticeActivity.this).clearAnimation();
                                            getPlayIcon(FiftyWordPracticeActivity.this).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                                        }
                                    }
                                }
                            }
                        }, this);
                    }
                    // Marks the tapped row as selected; the previous row was reset above.
                    view.setBackgroundResource(R.drawable.bg_practice_normal_select);
                } else {
                    // Types other than 2 are answered on the first tap, with no commit step.
                    commitOptionIndex = position;
                    adapter.commitAnswer(position);
                }
            } else {
                // After answering, a tap restores the previous row's icon (white if it was the
                // answered or a correct option), then selects the tapped row for replay.
                if (selectedIndex != -1) {
                    if (selectedIndex == adapter.getAnsweredPosition() || adapter.getDataList().get(selectedIndex).isIsCorrect()) {
                        selectedPlayIcon.setImageResource(R.drawable.ic_lianxi_fanyi_bai_0310);
                    } else {
                        selectedPlayIcon.setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                    }
                    selectedOptionLayout = (ShadowRelativeLayout) view;
                    selectedPlayIcon = selectedOptionLayout.findViewById(R.id.iv_play);
                    selectedIndex = position;
                } else {
                    selectedIndex = position;
                    selectedOptionLayout = (ShadowRelativeLayout) view;
                    selectedPlayIcon = selectedOptionLayout.findViewById(R.id.iv_play);
                }
                commitOptionIndex = position;
                if (adapter.getAnsweredPosition() == position) {
                    if (selectedPlayIcon != null) {
                        selectedPlayIcon.setImageResource(R.drawable.anim_lianxifayin1_bai);
                        AnimationDrawable animDrawable = (AnimationDrawable) selectedPlayIcon.getDrawable();
                        animDrawable.start();
                    }
                } else {
                    if (adapter.getAnsweredPosition() != -1 && adapter.getDataList().get(position).isIsCorrect()) {
                        if (selectedPlayIcon != null) {
                            selectedPlayIcon.setImageResource(R.drawable.anim_lianxifayin1_bai);
                            AnimationDrawable animDrawable = (AnimationDrawable) selectedPlayIcon.getDrawable();
                            animDrawable.start();
                        }
                    } else {
                        if (selectedPlayIcon != null) {
                            selectedPlayIcon.setImageResource(R.drawable.anim_lianxifayin1);
                            AnimationDrawable animDrawable = (AnimationDrawable) selectedPlayIcon.getDrawable();
                            animDrawable.start();
                        }
                    }
                }
                // Unlike the unanswered path, this replay does not check the option string for
                // emptiness first.
                MyMediaPlayerUtil.PlayAudioMusic(adapter.getDataList().get(position).getOption(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (getPracticeAdapter(FiftyWordPracticeActivity.this).getAnsweredPosition() == position) {
                            if (getPlayIcon(FiftyWordPracticeActivity.this) != null) {
                                getPlayIcon(FiftyWordPracticeActivity.this).clearAnimation();
                                getPlayIcon(FiftyWordPracticeActivity.this).setImageResource(R.drawable.ic_lianxi_fanyi_bai_0310);
                            }
                        } else {
                            if (getPracticeAdapter(FiftyWordPracticeActivity.this).getAnsweredPosition() != -1 && getPracticeAdapter(FiftyWordPracticeActivity.this).getDataList().get(position).isIsCorrect()) {
                                if (getPlayIcon(FiftyWordPracticeActivity.this) != null) {
                                    getPlayIcon(FiftyWordPracticeActivity.this).clearAnimation();
                                    getPlayIcon(FiftyWordPracticeActivity.this).setImageResource(R.drawable.ic_lianxi_fanyi_bai_0310);
                                }
                            } else {
                                if (getPlayIcon(FiftyWordPracticeActivity.this) != null) {
                                    getPlayIcon(FiftyWordPracticeActivity.this).clearAnimation();
                                    getPlayIcon(FiftyWordPracticeActivity.this).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                                }
                            }
                        }
                    }
                }, this);
            }
        }
    }

    /**
     * Returns the activity's current adapter, read when called, for use inside playback callbacks.
     */
    public static FiftyPracticeAdapter getPracticeAdapter(FiftyWordPracticeActivity activity) {
        return activity.adapter;
    }

    /**
     * Returns the selected play icon as it stands when called, so callbacks follow later selection
     * changes.
     */
    public static ImageView getPlayIcon(FiftyWordPracticeActivity activity) {
        return activity.selectedPlayIcon;
    }

    /**
     * Voice questions hide the text, animate the play icon and play the topic, stopping the
     * animation when playback completes. Text questions show the topic and hide the play icon.
     */
    public final void showQuestion(boolean isVoice, FiftyWordPracticeBean.DataBean bean) {
        if (isVoice) {
            tvQuestion.setVisibility(View.GONE);
            ivQuestionPlay.setVisibility(View.VISIBLE);
            ivQuestionPlay.setImageResource(R.drawable.anim_practiceword_play);
            AnimationDrawable animDrawable = (AnimationDrawable) ivQuestionPlay.getDrawable();
            animDrawable.start();
            MyMediaPlayerUtil.PlayAudioMusic(bean.getTopic(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (animDrawable != null) {
                        animDrawable.stop();
                    }
                    if (ivQuestionPlay != null) {
                        ivQuestionPlay.setImageResource(R.drawable.ic_fanyin1_big_0310);
                    }
                }
            }, this);
        } else {
            tvQuestion.setVisibility(View.VISIBLE);
            ivQuestionPlay.setVisibility(View.GONE);
            tvQuestion.setText(bean.getTopic());
        }
    }

    /**
     * Static entry point that opens the result page for the given activity.
     */
    public static void openResultFromActivity(FiftyWordPracticeActivity activity) {
        activity.openResultPage();
    }

    /**
     * Static entry point that moves the given activity to its next question or end step.
     */
    public static void triggerNextQuestion(FiftyWordPracticeActivity activity) {
        activity.showNextQuestion();
    }

    /**
     * Static entry point that opens the study page for the given activity's current word.
     */
    public static void triggerWordStudy(FiftyWordPracticeActivity activity) {
        activity.openWordStudy();
    }
}
