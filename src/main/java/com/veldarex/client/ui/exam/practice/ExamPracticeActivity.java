/*
 * Runs a question-practice screen that pages through exam questions in a ViewPager and keeps the
 * user's answers. initListeners reads the launch extras and any cached answers to pick a mode.
 * initViews then asks the presenter for questions, and showQuestionList or showSingleQuestion
 * flatten the result through setupQuestions into the pager list, an id-to-subtitle map and the
 * static subjectiveAnswers map. EventBus events from the pages move the current question, switch
 * dragging, and trigger saving subjectiveAnswers as JSON under the exam id. The static mode field
 * steers the timer, buttons, dragging and exit handling, and becomes -5 when questions come from
 * an exam result or a passed PostExamEvent arrives.
 */
package com.veldarex.client.ui.exam.practice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.MyMediaPlayerUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;
import com.veldarex.client.base.adapter.MyPracticePagerAdapter;
import com.veldarex.client.event.ChangeDragEvent;
import com.veldarex.client.event.ChangeInPracticeIndexEvent;
import com.veldarex.client.event.ChangePracticeIndexEvent;
import com.veldarex.client.event.CollectQuestionEvent;
import com.veldarex.client.event.EditExamUserDataEvent;
import com.veldarex.client.event.PostExamEvent;
import com.veldarex.client.event.SetCurrentIdEvent;
import com.veldarex.client.module.exam.ExamQuestionListBean;
import com.veldarex.client.module.exam.ExamQuestionSingleListBean;
import com.veldarex.client.module.exam.ExamResultBean;
import com.veldarex.client.module.exam.UploadExamBackBean;
import com.veldarex.client.module.netBody.UploadExamBody;
import com.veldarex.client.ui.exam.answercard.AnswerCardActivity;
import com.veldarex.client.ui.exam.result.ExamResultActivity;
import com.veldarex.client.widgets.DragToActionLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试卷练习界面
 */

public class ExamPracticeActivity extends BaseActivity<ExamPracticePresenter>
        implements ExamPracticeContract.View {

    /**
     * Header and pager views are assigned by ButterKnife.bind in onCreate and set back to null on
     * unbind.
     */
    @BindView(R.id.mLeft)
    public ImageView mLeft;
    @BindView(R.id.mTime)
    public TextView mTime;
    @BindView(R.id.mCollect)
    public ImageView mCollect;
    @BindView(R.id.mChoose)
    public ImageView mChoose;
    @BindView(R.id.mViewPager)
    public CustomViewPager mViewPager;
    @BindView(R.id.mDrag)
    public DragToActionLayout mDrag;
    @BindView(R.id.head_container)
    public LinearLayout headContainer;

    public MyPracticePagerAdapter pagerAdapter;
    /**
     * Flattened pager list holding only questions that have at least one subtitle, in load order;
     * its size sets the load-more threshold.
     */
    public List<ExamQuestionListBean.DataBean.QuestionListBean> questions = new ArrayList<>();
    /**
     * Fixed when the activity object is constructed, so the clock shows time since then, not since
     * the questions arrived.
     */
    public final long startTime = System.currentTimeMillis();
    /**
     * Static, so the value outlives an instance; initListeners resets it to -4 before reading the
     * launch extras.
     */
    public static int mode = -4;   //练习模式
    /**
     * The handler message code that ticks the clock.
     */
    private static final int TIMER = 886;
    public int examId;
    public UploadExamBody examBody;
    /**
     * Maps subtitle id to subtitle bean and is filled by setupQuestions and appendQuestion; the
     * collect icon reads the current id from it. A repeated id keeps the last bean.
     */
    public Map<Integer, ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean> subTitlesById = new LinkedHashMap<>();
    /**
     * Static map from subtitle id to answer entry, kept in insertion order so the saved list
     * follows question order. It is created lazily, filled from the cache in mode -6 or built from
     * the questions otherwise, and dropped in onDestroy.
     */
    public static Map<Integer, UploadExamBody.SubjectivitysBean> subjectiveAnswers;
    /**
     * Starts as the first subtitle loaded and then follows SetCurrentIdEvent.
     */
    public int currentQuestionId;
    public ExamQuestionListBean questionList;
    public int type, questionType;
    /**
     * Next page to request in the paged modes; it starts at 1 and only grows after a page is
     * accepted.
     */
    public int pageIndex = 1;
    /**
     * Set when a later page comes back with no questions; loadNextPage then stops requesting.
     */
    public boolean noMoreData = false; //没有更多数据了

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_practice;
    }


    /**
     * Chooses the first load from the mode and ids set in initListeners, so those must already be
     * set. In mode -4 without an examId, questionList was built from
     * ExamResultActivity.currentResult and is shown directly. Mode -7 needs a questionType and
     * mode -8 a type before paging starts.
     */
    @Override
    public void initViews() {
        if (mode == -4 || mode == -6) {  //正常模式
            if (examId != -1) {
                presenter.loadQuestionList(examId);
            } else {
                showQuestionList(questionList);
            }
        } else if (mode == -7) {    //错题模式
            if (questionType != -1) {
                presenter.loadQuestionsPage(questionType, type, pageIndex);
            }
        } else if (mode == -5) {   //查看成绩模式
            if (examId != -1) {
                presenter.loadQuestionList(examId);
            }
        } else if (mode == -8) {
            if (type != -1) {
                presenter.loadQuestionsPage(questionType, type, pageIndex);
            }
        }
    }

    /**
     * As a sticky subscriber it also receives the last ChangeDragEvent posted before registration;
     * the null check covers delivery while views are unbound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeDragEnable(ChangeDragEvent event) {
        if (mDrag != null) {
            mDrag.setEnabled(event.getNotChange());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changePracticeIndex(ChangePracticeIndexEvent event) {
        jumpToQuestion(event.getPosition(), event.getItemId());
    }

    /**
     * 跳转到指定位置
     *
     * @param position
     */
    public void jumpToQuestion(int position, int itemId) {
        if (mViewPager != null) {
            if (pagerAdapter != null && pagerAdapter.getCount() > position) {
                mViewPager.setCurrentItem(position, false);
                mViewPager.postDelayed(() -> {
                    EventBus.getDefault().post(new ChangeInPracticeIndexEvent(position, itemId));
                }, 300);
            }
        }
    }


    @Override
    public void initListeners() {
        // Alternate header styling: white icons and text on black, with a black status bar.
        if (MajiaUtils.isMajiabao()) {
            mLeft.setColorFilter(Color.WHITE);
            mCollect.setColorFilter(Color.WHITE);
            mChoose.setColorFilter(Color.WHITE);
            headContainer.setBackgroundColor(Color.BLACK);
            mTime.setTextColor(Color.WHITE);
            hideKeyboard();
            StatusBarUtil.setMode(this, false, Color.BLACK);
        }

        mode = -4; //重置模式
        // A missing extra reads as -1, which initViews treats as nothing to load.
        examId = getIntent().getIntExtra("examId", -1);
        type = getIntent().getIntExtra("type", -1);
        questionType = getIntent().getIntExtra("questionType", -1);
        if (getIntent().getBooleanExtra("errorMode", false)) {
            mode = -7;
        }
        if (getIntent().getBooleanExtra("collectMode", false)) {
            mode = -8;
        }

        // Built over the questions list before any data arrives; setupQuestions later attaches it
        // to the pager.
        pagerAdapter = new MyPracticePagerAdapter(getSupportFragmentManager(), (ArrayList) questions);
        if (mode == -4) {
            if (examId == -1) {
                questionList = new ExamQuestionListBean();
                ExamResultBean bean = ExamResultActivity.currentResult;
                if (bean != null && bean.getData() != null && ArrayListUtil.isNotEmpty(bean.getData().getQuestionTypes())) {
                    questionList.setData(bean.getData().getQuestionTypes());
                }
            } else {
                //检索本地缓存,自动加载;如果有缓存,优先使用缓存.
                String cache = SharedPreferenceUtil.getInstance().getUserExamData(examId);
                if (!TextUtils.isEmpty(cache)) {
                    examBody = GsonUtil.fromJson(cache, UploadExamBody.class);
                    if (examBody != null && ArrayListUtil.isNotEmpty(examBody.getTheSubjectivitys())) {
                        if (subjectiveAnswers == null) {
                            subjectiveAnswers = new LinkedHashMap<>();
                        }
                        List<UploadExamBody.SubjectivitysBean> data = examBody.getTheSubjectivitys();
                        for (UploadExamBody.SubjectivitysBean bean : data) {
                            subjectiveAnswers.put(bean.getId(), bean);
                        }
                        mode = -6;
                    }
                }
            }
        }

        initListeners2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCurrentQuestionId(SetCurrentIdEvent event) {
        currentQuestionId = event.getCurrentId();
        if (subTitlesById.get(currentQuestionId).getIsCollect() == 1) {
            mCollect.setImageResource(R.drawable.lx_icon_shoucang2);
        } else {
            mCollect.setImageResource(R.drawable.lx_icon_shoucang);
        }
    }

    /**
     * Modes -8, -7 and -5 stop the clock and hide the answer-card button and the time. Pages
     * become interactive in -5 and -8 and animating in -7. Modes -4 and -6 only show the
     * answer-card button.
     */
    public final void updateViewVisibility() {
        if (mode == -8 || mode == -7 || mode == -5) {
            stopTimer();
            if (mChoose != null) {
                mChoose.setVisibility(View.GONE);
            }
            if (mTime != null) {
                mTime.setVisibility(View.GONE);
            }
            if (pagerAdapter != null) {
                pagerAdapter.setInteractive(mode == -5 || mode == -8);
                pagerAdapter.setAnimating(mode == -7);
            }
        } else if (mode == -4 || mode == -6) {
            if (mChoose != null) {
                mChoose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Overwrites the cached progress for this exam with an empty string, so initListeners finds
     * nothing to restore next time.
     */
    public final void saveExamData() {
        SharedPreferenceUtil.getInstance().addOrReplaceExamData(examId, "");
    }


    /**
     * 加载更多数据
     */
    public final void loadNextPage() {
        if (questionType == -1 || noMoreData) {
            return;
        }
        presenter.loadQuestionsPage(questionType, type, pageIndex);
    }

    /**
     * Flattens questionList category by category. Each question with subtitles becomes a pager
     * entry and every subtitle goes into subTitlesById. Unless answers came from the cache (mode
     * -6), each subtitle also gets a fresh answer entry. bigIndex counts questions over all
     * categories, littleIndex counts questions inside one category and smallIndex counts subtitles
     * inside one question. Afterwards the adapter is attached and the starting subtitle id is
     * posted.
     */
    public final void setupQuestions() {
        int bigIndex = 0;
        for (ExamQuestionListBean.DataBean bean : questionList.getData()) {
            if (ArrayListUtil.isNotEmpty(bean.getQuestionList())) {
                int littleIndex = 0;
                for (ExamQuestionListBean.DataBean.QuestionListBean questionBean : bean.getQuestionList()) {
                    // The first question of each category carries the category name.
                    if (littleIndex == 0) {
                        questionBean.setCategoryName(bean.getCategoryName());
                    }
                    if (ArrayListUtil.isNotEmpty(questionBean.getSubTitles())) {
                        questions.add(questionBean);
                    }
                    int smallIndex = 0;
                    for (ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean subTitlesBean : questionBean.getSubTitles()) {
                        subTitlesById.put(subTitlesBean.getId(), subTitlesBean);
                        // Only the very first subtitle of the whole list becomes the starting
                        // current id.
                        if (bigIndex == 0 && smallIndex == 0) {
                            currentQuestionId = subTitlesBean.getId();
                        }
                        if (mode != -6) {
                            if (subjectiveAnswers == null) {
                                subjectiveAnswers = new LinkedHashMap<>();
                            }
                            // For question codes 7 and 8 the stored correct answer and grade stay
                            // empty and zero. The user answer is the existing one or, on first
                            // entry, a blank template: answer must hold an integer slot count and
                            // yields count minus one " && " separators, so "3" gives " &&  && ".
                            if (questionBean.getQuestionCode() == 7 || questionBean.getQuestionCode() == 8) { //处理备选题，自动填入答案
                                String uAnswer = "";
                                if (!TextUtils.isEmpty(subTitlesBean.getUanswer())) {
                                    uAnswer = subTitlesBean.getUanswer();
                                } else if (!TextUtils.isEmpty(subTitlesBean.getAnswer())) {   //第一次进入，需要填充answer中的值
                                    int len = Integer.parseInt(subTitlesBean.getAnswer());
                                    if (len > 1) {
                                        for (int i = 1; i < len; i++) {
                                            uAnswer = uAnswer.concat(" && ");
                                        }
                                    }
                                }
                                subjectiveAnswers.put(subTitlesBean.getId(), new UploadExamBody.SubjectivitysBean(
                                        subTitlesBean.getOrderId(), "", 0,
                                        subTitlesBean.getId(), 0,
                                        uAnswer, questionBean.getQuestionCode(),
                                        (littleIndex + smallIndex == 0) ? bean.getCategoryName() : "",
                                        bigIndex, smallIndex));
                            } else {
                                //将每一个答案放入map，key = id, value = data_bean
                                subjectiveAnswers.put(subTitlesBean.getId(), new UploadExamBody.SubjectivitysBean(
                                        subTitlesBean.getOrderId(), subTitlesBean.getAnswer(),
                                        subTitlesBean.getGrade(), subTitlesBean.getId(), 0,
                                        subTitlesBean.getUanswer(), questionBean.getQuestionCode(),
                                        (littleIndex + smallIndex == 0) ? bean.getCategoryName() : "",
                                        bigIndex, smallIndex));
                            }
                        }
                        smallIndex++;
                    }
                    littleIndex++;
                    bigIndex++;
                }
            }
        }
        // Keeps two pages on each side alive; paging is switched on only once the list is ready.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPagingEnabled(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the paged modes load more, and only when one of the last two pages is
                // selected: with 10 entries the threshold is 7, so pages 8 and 9 request the next
                // page.
                if (mode == -8 || mode == -7) {
                    if (i > questions.size() - 3) {
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Announces the starting subtitle so getCurrentQuestionId sets the collect icon.
        EventBus.getDefault().post(new SetCurrentIdEvent(currentQuestionId));
    }

    public final void initListeners2() {
        // In mode -5 the back icon leads to ExamResultActivity with its stored paperId; otherwise
        // leaving goes through confirmExit.
        mLeft.setOnClickListener(view -> {
            if (mode == -5) {
                Bundle bundle = new Bundle();
                bundle.putInt("paperId", ExamResultActivity.paperId);
                openActivityWithBundleAndFinish(ExamResultActivity.class, bundle);
            } else {
                confirmExit();
            }
        });
        mChoose.setOnClickListener(
                view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("examId", examId);
                    openActivityWithBundle(AnswerCardActivity.class, bundle);
                }
        );
        // Sends the current subtitle id to the presenter; showCollectResult then applies the
        // returned collect flag.
        mCollect.setOnClickListener(
                view -> {
                    presenter.submitAnswer(currentQuestionId);
                }
        );

        // Dragging to the answer card is enabled only in modes -4 and -6. onFinish checks the mode
        // again because mode can change after this point.
        mDrag.setEnabled(mode == -4 || mode == -6);
        mDrag.setOnDragListener(new DragToActionLayout.OnDragListener() {
            @Override
            public void onDrag(float startXFaction, float startYFaction, float fromBottomFraction) {

            }

            @Override
            public void onFinish() {
                if (mode == -4 || mode == -6) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("examId", examId);
                    openActivityWithBundle(AnswerCardActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Removing the pending TIMER message ends the tick chain, since each tick schedules the next.
     */
    public final void stopTimer() {
        if (handler != null) {
            if (handler.hasMessages(TIMER)) {
                handler.removeMessages(TIMER);
            }
        }
    }

    /**
     * Modes -4 and -6 ask before leaving. Choosing tv_cancel erases the cached progress, while any
     * other choice keeps what saveUserData last stored. Either choice finishes the activity.
     */
    public final void confirmExit() {
        if (mode == -4 || mode == -6) {
            hideKeyboard();
            ShowPopWinowUtil.showSelect3(ExamPracticeActivity.this, mLeft,
                    "你确定要中途退出吗？\n是否要保存练习进度", v -> {
                        if (v.getId() == R.id.tv_cancel) {
                            saveExamData();
                        }
                        ExamPracticeActivity.this.finish();
                    });
        } else {   //其他情况直接退出
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (mode == -5) {
            Bundle bundle = new Bundle();
            bundle.putInt("paperId", ExamResultActivity.paperId);
            openActivityWithBundleAndFinish(ExamResultActivity.class, bundle);
        } else {
            confirmExit();
        }
    }

    /**
     * Starts with no extras, so examId is -1 and the questions come from
     * ExamResultActivity.currentResult.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ExamPracticeActivity.class);
        context.startActivity(intent);
    }

    /**
     * initListeners reads the exam id back under the key "examId".
     */
    public static void startWithExam(Context context, @NonNull int examId) {
        Bundle bundle = new Bundle();
        bundle.putInt("examId", examId);
        Intent intent = new Intent(context, ExamPracticeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subjectiveAnswers != null) {
            subjectiveAnswers.clear();
            subjectiveAnswers = null;
        }
        MyMediaPlayerUtil.getInstance().clearPlayer();
        stopTimer();
    }

    @Override
    public void onTrimMemory(int level) {
        // Stops audio playback whenever the system asks the app to trim memory.
        super.onTrimMemory(level);
        MyMediaPlayerUtil.getInstance().stopPlayAudio();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postExamFinish(PostExamEvent event) {
        if (event.isSubmitted()) {
            finish();
        } else {
            if (event.isPassed() && mode != -5) {
                mode = -5;
                updateViewVisibility();
                if (pagerAdapter != null) {
                    pagerAdapter.setInteractive(true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveUserData(EditExamUserDataEvent event) {
        if (mode == -4 || mode == -6) {
            if (examBody == null) {
                examBody = new UploadExamBody();
                examBody.setExamId(examId);
            }
            examBody.setTheSubjectivitys(new ArrayList<>(subjectiveAnswers.values()));
            SharedPreferenceUtil.getInstance().addOrReplaceExamData(examId, GsonUtil.toJson(examBody));
        }
        if (mode == -7) {
            if (event.isUserDataEdited()) {
                presenter.loadExamData(currentQuestionId);
            }
        }
    }


    /**
     * The errorMode flag makes initListeners pick mode -7, and type and questionType become the
     * paging arguments.
     */
    public static void startErrorMode(Context context, @NonNull int type, @NonNull int questionType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("questionType", questionType);
        bundle.putBoolean("errorMode", true);
        Intent intent = new Intent(context, ExamPracticeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public ExamPracticePresenter createPresenter() {
        return new ExamPracticePresenter(this);
    }

    @Override
    public void onHandleMessage(Message message) {
        super.onHandleMessage(message);
        if (message.what == TIMER) {
            if (mTime != null) {
                mTime.setText(TimeUtil.stringForTime(System.currentTimeMillis() - startTime));
            }
            handler.sendEmptyMessageDelayed(TIMER, 1000);
        }
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDataReceived(BaseData data) {

    }

    @Override
    public void showCollectResult(UploadExamBackBean data) {
        if (data.getData() == 1) {
            mCollect.setImageResource(R.drawable.lx_icon_shoucang2);
        } else {
            mCollect.setImageResource(R.drawable.lx_icon_shoucang);

        }
        subTitlesById.get(currentQuestionId).setIsCollect(data.getData());
        EventBus.getDefault().post(new CollectQuestionEvent(currentQuestionId, data.getData()));
    }

    @Override
    public void showQuestionList(ExamQuestionListBean bean) {
        if (ArrayListUtil.isNotEmpty(bean.getData())) {
            if (questionList != null) {
                mode = -5;
            }
            questionList = bean;
            updateViewVisibility();
            setupQuestions();
        }
        if (mode == -4) {
            handler.sendEmptyMessage(TIMER);
        }
    }

    @Override
    public void showSingleQuestion(ExamQuestionSingleListBean bean) {
        if (bean.getData() != null) {
            if (questionList == null) {
                questionList = new ExamQuestionListBean();
            }
            if (pageIndex == 1) {
                if (ArrayListUtil.isNotEmpty(questionList.getData())) {
                    questionList.getData().clear();
                }
                questionList.getData().add(bean.getData());
                updateViewVisibility();
                setupQuestions();
                pageIndex++;
            } else {
                if (ArrayListUtil.isNotEmpty(bean.getData().getQuestionList())) {
                    appendQuestion(bean.getData());
                    pageIndex++;
                    pagerAdapter.notifyDataSetChanged();
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            }
        }
    }

    /**
     * collectMode is checked after errorMode in initListeners and sets mode -8.
     */
    public static void startCollectMode(Context context, @NonNull int type, @NonNull int questionType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("questionType", questionType);
        bundle.putBoolean("collectMode", true);
        Intent intent = new Intent(context, ExamPracticeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Applies the per-subtitle handling of setupQuestions to one more page, but sets no category
     * names on questions and leaves currentQuestionId alone. i and j both count questions in this
     * page and k counts subtitles. So the category name goes only on the page's first subtitle,
     * and the indices restart at zero for every page.
     */
    public final void appendQuestion(ExamQuestionListBean.DataBean dataBean) {
        if (ArrayListUtil.isNotEmpty(dataBean.getQuestionList())) {
            int i = 0, j = 0;
            for (ExamQuestionListBean.DataBean.QuestionListBean questionBean : dataBean.getQuestionList()) {
                if (ArrayListUtil.isNotEmpty(questionBean.getSubTitles())) {
                    questions.add(questionBean);
                }
                int k = 0;
                for (ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean subTitlesBean : questionBean.getSubTitles()) {
                    subTitlesById.put(subTitlesBean.getId(), subTitlesBean);
                    if (mode != -6) {
                        if (subjectiveAnswers == null) {
                            subjectiveAnswers = new LinkedHashMap<>();
                        }
                        if (questionBean.getQuestionCode() == 7 || questionBean.getQuestionCode() == 8) { //处理备选题，自动填入答案
                            String uAnswer = "";
                            if (!TextUtils.isEmpty(subTitlesBean.getUanswer())) {
                                uAnswer = subTitlesBean.getUanswer();
                            } else if (!TextUtils.isEmpty(subTitlesBean.getAnswer())) {   //第一次进入，需要填充answer中的值
                                // Same blank template as in setupQuestions: answer "2" gives a
                                // single " && ".
                                int len = Integer.parseInt(subTitlesBean.getAnswer());
                                if (len > 1) {
                                    for (int n = 1; n < len; n++) {
                                        uAnswer = uAnswer.concat(" && ");
                                    }
                                }
                            }
                            subjectiveAnswers.put(subTitlesBean.getId(), new UploadExamBody.SubjectivitysBean(
                                    subTitlesBean.getOrderId(), "", 0,
                                    subTitlesBean.getId(), 0,
                                    uAnswer, questionBean.getQuestionCode(),
                                    (i + j + k == 0) ? dataBean.getCategoryName() : "",
                                    i, k));
                        } else {
                            subjectiveAnswers.put(subTitlesBean.getId(), new UploadExamBody.SubjectivitysBean(
                                    subTitlesBean.getOrderId(), subTitlesBean.getAnswer(),
                                    subTitlesBean.getGrade(), subTitlesBean.getId(), 0,
                                    subTitlesBean.getUanswer(), questionBean.getQuestionCode(),
                                    (i + j + k == 0) ? dataBean.getCategoryName() : "",
                                    i, k));
                        }

                    }
                    k++;
                }
                j++;
                i++;
            }
        }
    }
}
