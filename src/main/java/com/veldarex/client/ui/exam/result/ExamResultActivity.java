/*
 * Shows a finished exam's score report and an answer card, and opens the question review.
 * initListeners reads the paper id from the intent and sets up the click handlers, the answer card
 * grid and the sticky title bar. initViews then asks the presenter for the result, which arrives
 * in showExamResult. That method keeps the result plus a deep copy for the error button, fills the
 * score views and builds the card rows. The review screen gets its data through the static
 * currentResult, and collectQuestion keeps the collection flags of both copies in step.
 */
package com.veldarex.client.ui.exam.result;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.ChangePracticeIndexEvent;
import com.veldarex.client.event.CollectQuestionEvent;
import com.veldarex.client.event.PostExamEvent;
import com.veldarex.client.module.exam.AnswerCardQuestionBean;
import com.veldarex.client.module.exam.AnswerCardTitleBean;
import com.veldarex.client.module.exam.ExamQuestionListBean;
import com.veldarex.client.module.exam.ExamResultBean;
import com.veldarex.client.ui.exam.answercard.AnswerCardAdapter;
import com.veldarex.client.ui.exam.practice.ExamPracticeActivity;
import com.veldarex.client.widgets.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class ExamResultActivity extends BaseActivity<ExamResultPresenter> implements ExamResultContract.View {
    @BindView(R.id.ll_title)
    public FrameLayout llTitle;
    @BindView(R.id.mTopView)
    public RelativeLayout mTopView;
    @BindView(R.id.mNavView)
    public View mNavView;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.mPracticeType)
    public TextView mPracticeType;
    @BindView(R.id.mPracticeTime)
    public TextView mPracticeTime;
    @BindView(R.id.mAvgScore)
    public TextView mAvgScore;
    @BindView(R.id.mMaxScore)
    public TextView mMaxScore;
    @BindView(R.id.mRightPoint)
    public TextView mRightPoint;

    @BindView(R.id.mLine)
    public TextView mLine;
    @BindView(R.id.mProgress)
    public CircleProgressView mProgress;
    @BindView(R.id.mOverAll)
    public TextView mOverAll;
    @BindView(R.id.mScore)
    public TextView mScore;

    @BindView(R.id.mAllMark)
    public TextView mAllMark;
    @BindView(R.id.mErrorMark)
    public TextView mErrorMark;

    @BindView(R.id.mStickyLayout)
    public StickyNestedScrollLayout mStickyLayout;
    @BindView(R.id.mRecycle)
    public RecyclerView mRecycle;

    @BindView(R.id.rl_score)
    public ShadowRelativeLayout rlScore;

    public AnswerCardAdapter answerCardAdapter;
    /**
     * Rows of the answer card: one title bean per question type, followed by one cell bean for
     * each of its sub-questions.
     */
    public List<MultiItemEntity> answerCardItems = new ArrayList<>();

    public ExamResultBean resultBean;
    /**
     * Independent copy of resultBean made in showExamResult; the error button opens the review
     * with it.
     */
    public ExamResultBean errorResultBean;
    public Boolean isSticky;
    /**
     * Shared with ExamPracticeActivity, which reopens this screen with it from its analysis mode.
     */
    public static int paperId;
    /**
     * The result the review screen reads. It is set just before each ExamPracticeActivity.start
     * and cleared in onDestroy.
     */
    public static ExamResultBean currentResult;


    @Override
    public void initViews() {
        // paperId is this screen's only once initListeners reads it from the intent, so that must
        // run before this call.
        presenter.loadExamResult(paperId);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectQuestion(CollectQuestionEvent event) {
        // Updates the first sub-question with the event's id in both copies, since either copy may
        // be open in review. The labeled break leaves all three loops of the first pass, and
        // return ends the second pass.
        if(ArrayListUtil.isNotEmpty(resultBean.getData().getQuestionTypes())){
            outer:
            for(ExamQuestionListBean.DataBean dataBean: resultBean.getData().getQuestionTypes()){
                for (ExamQuestionListBean.DataBean.QuestionListBean questionListBean : dataBean.getQuestionList()) {
                    for(ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean subTitlesBean: questionListBean.getSubTitles()){
                        if(subTitlesBean.getId() == event.getQuestionId()){
                            subTitlesBean.setIsCollect(event.getIsCollect());
                            break outer;
                        }
                    }
                }
            }
        }
        if(ArrayListUtil.isNotEmpty(errorResultBean.getData().getQuestionTypes())){
            for(ExamQuestionListBean.DataBean dataBean: errorResultBean.getData().getQuestionTypes()){
                for (ExamQuestionListBean.DataBean.QuestionListBean questionListBean : dataBean.getQuestionList()) {
                    for(ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean subTitlesBean: questionListBean.getSubTitles()){
                        if(subTitlesBean.getId() == event.getQuestionId()){
                            subTitlesBean.setIsCollect(event.getIsCollect());
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setImmersionMode(getActivity());
        tvTitle.setText("测试报告");
        // -1 when the intent carries no paperId.
        paperId = getIntent().getIntExtra("paperId", -1);
        initClickListeners();
        initAnswerCard();
        initStickyLayout();
    }

    public final void initAnswerCard() {
        mRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        answerCardAdapter = new AnswerCardAdapter(new ArrayList<>());
        answerCardAdapter.setShowResult(true);
        mRecycle.setAdapter(answerCardAdapter);
        // Question cells (type 1) take one of the five columns; category titles span the whole
        // row.
        answerCardAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            int itemType = answerCardAdapter.getData().get(position).getItemType();
            if (itemType != 1) {
                return 5;
            } else {
                return 1;
            }
        });
        answerCardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Review starts from the full result. The sticky event carries the cell's question and
            // sub-question indexes, so the review screen still receives it when it registers after
            // start has returned.
            currentResult = resultBean;
            AnswerCardQuestionBean questionBean = (AnswerCardQuestionBean) answerCardAdapter.getItem(position);
            ExamPracticeActivity.start(getActivity());
            EventBus.getDefault().postSticky(new ChangePracticeIndexEvent(questionBean.getPager(), questionBean.getqIndex()));
        });
    }

    public final void initStickyLayout() {
        tvTitle.setOnClickListener(v -> mStickyLayout.scrollToTop());
        mStickyLayout.setOnStickyChangeListener(isSt -> {
            // Restyles the bar only when the sticky state actually changes.
            if (isSticky == isSt)
                return null;
            isSticky = isSt;
            // When sticky, the bar is opaque white with dark icons and a back-to-top title.
            // Otherwise it is transparent with white icons and the report title.
            llTitle.setBackgroundColor(isSticky ? getResources().getColor(R.color.white) : Color.parseColor("#00000000"));
            if (isSticky) {
                StatusBarUtil.setMode(this, true, getResources().getColor(R.color.white));
                tvTitle.setText("回到顶部");
                tvTitle.setTextColor(Color.parseColor("#333333"));
                ivLeft.setColorFilter(Color.parseColor("#333333"));
                ivShare.setColorFilter(Color.parseColor("#333333"));
            } else {
                StatusBarUtil.setMode(this, false, getResources().getColor(R.color.transparent));
                tvTitle.setText("测试报告");
                ivLeft.setColorFilter(Color.parseColor("#ffffff"));
                ivShare.setColorFilter(Color.parseColor("#ffffff"));
                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
            // The listener has to return a value, and both paths return null.
            return null;
        });
    }

    public final void initClickListeners() {
        ivLeft.setOnClickListener(v -> {
            // Posts PostExamEvent before finishing, as onBackPressed does, so both ways out send
            // it.
            EventBus.getDefault().post(new PostExamEvent(true, true));
            finish();
        });

        mAllMark.setOnClickListener(v -> {
            currentResult = resultBean;
            ExamPracticeActivity.start(getActivity());
        });

        mErrorMark.setOnClickListener(v -> {
            currentResult = errorResultBean;
            ExamPracticeActivity.start(getActivity());
        });

        ivShare.setOnClickListener(view -> {
            MobclickAgent.onEvent(ExamResultActivity.this, "click_event", "测试报告分享点击次数");
            // Sharing needs loaded data. The link carries the URL-encoded exam name, the score and
            // the total.
            if (resultBean == null || resultBean.getData() == null)
                return;
            String link = String.format("https://www.share-site.example/kr/appPage/words_transcript/index.html?title=%s&score=%d&total=%d", Uri.encode(resultBean.getData().getExamName()), resultBean.getData().getScore(), resultBean.getData().getOverall());
            ShowPopWinowUtil.showShareLink(this, link, getResources().getString(R.string.app_name), String.format("此次得分%d,同学还需努力哟~可以找老师免费咨询提升方法", resultBean.getData().getScore()), R.mipmap.ic_launcher_share);
        });

    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new PostExamEvent(true, true));
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared result when this screen is destroyed.
        currentResult = null;
    }

    @Override
    public ExamResultPresenter createPresenter() {
        return new ExamResultPresenter(this);
    }

    @Override
    public void showExamResult(ExamResultBean bean) {
        // A response without data leaves the screen untouched and resultBean unset.
        if (bean.getData() == null)
            return;
        resultBean = bean;
        // The round trip through JSON gives a deep copy, so changes made to the error copy do not
        // reach resultBean.
        errorResultBean = GsonUtil.fromJson(GsonUtil.toJson(bean), ExamResultBean.class);
        errorResultBean.getErrorList();

        //显示基本信息
        mPracticeType.setText(String.format("练习类型：%s", bean.getData().getExamName()));
        mPracticeTime.setText(String.format("交卷时间：%s", TimeUtil.longToString(bean.getData().getExamDate(), "yyyy/MM/dd HH:mm")));
        mAvgScore.setText(String.format("%d", bean.getData().getAverageScore()));
        mMaxScore.setText(String.format("%d", bean.getData().getTopScore()));
        mRightPoint.setText(bean.getData().getAccuracy() + "%");
        mOverAll.setText(String.format("总分%d", bean.getData().getOverall()));
        mScore.setText(String.format("%d", bean.getData().getScore()));
        // Percent of the total in integer math: a score of 45 out of 60 gives 4500 / 60 = 75. A
        // total of 0 gives 0 instead of dividing by zero.
        mProgress.setProgress(bean.getData().getOverall() == 0 ? 0: (bean.getData().getScore() * 100) / (bean.getData().getOverall()));

        if (ArrayListUtil.isNotEmpty(bean.getData().getQuestionTypes())) {
            // pager counts questions across all types and is never reset per type, while qIndex
            // restarts for each question. Type A with questions of 2 and 1 sub-questions, then
            // type B with 1, gives the cells (0,0), (0,1), (1,0) and (2,0).
            int pager = 0;
            for (ExamQuestionListBean.DataBean dataBean : bean.getData().getQuestionTypes()) {
                answerCardItems.add(new AnswerCardTitleBean(dataBean.getCategoryName()));
                for (ExamQuestionListBean.DataBean.QuestionListBean questionListBean : dataBean.getQuestionList()) {
                    int qIndex = 0;
                    for (ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean subTitlesBean : questionListBean.getSubTitles()) {
                        answerCardItems.add(new AnswerCardQuestionBean(subTitlesBean.getOrderId(), subTitlesBean.getId(), subTitlesBean.getAnswer(), subTitlesBean.getUanswer(), pager, qIndex));
                        qIndex++;
                    }
                    pager++;
                }
            }
            answerCardAdapter.setNewData(answerCardItems);
        }
    }

    @Override
    public void onError(String error) {

    }

}
