/*
 * Shows an answer card for an exam: a five-column grid of numbered question cells, grouped under
 * category title rows, built from the subjective-answer map that ExamPracticeActivity keeps in a
 * static field. initListeners reads the exam id, takes that map and builds the grid, so the views
 * must already be bound when it runs. Tapping a cell posts a ChangePracticeIndexEvent with that
 * cell's page and index, reopens the practice screen and finishes this one. Tapping submit reloads
 * the exam draft stored in SharedPreferenceUtil under the exam id, moves entries with question
 * codes 7 and 8 into a separate list, and hands the body to the presenter. The presenter's success
 * callback clears the stored draft and opens ExamResultActivity.
 */
package com.veldarex.client.ui.exam.answercard;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.veldarex.client.R;
import com.veldarex.client.event.ChangePracticeIndexEvent;
import com.veldarex.client.event.PostExamEvent;
import com.veldarex.client.module.exam.AnswerCardQuestionBean;
import com.veldarex.client.module.exam.AnswerCardTitleBean;
import com.veldarex.client.module.exam.UploadExamBackBean;
import com.veldarex.client.module.netBody.UploadExamBody;
import com.veldarex.client.ui.exam.practice.ExamPracticeActivity;
import com.veldarex.client.ui.exam.result.ExamResultActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class AnswerCardActivity extends BaseActivity<AnswerCardPresenter> implements AnswerCardContract.View {
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.iv_left2)
    public ImageView ivLeft2;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;
    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.mPost)
    public TextView mPost;
    /**
     * Exam id from the launching intent, -1 when the extra is absent; it keys both the draft read
     * on submit and the draft cleared after a successful submit.
     */
    public int examId;
    /**
     * Replaced in initListeners by the static map of ExamPracticeActivity, which may be null;
     * setupRecyclerView checks for null before reading it.
     */
    public Map<Integer, UploadExamBody.SubjectivitysBean> subjectivitys = new LinkedHashMap<>();
    public AnswerCardAdapter adapter;
    /**
     * Rows handed to the adapter: for each answer, an optional title row followed by that answer's
     * question cell.
     */
    public List<MultiItemEntity> itemList = new ArrayList<>();
    /**
     * Exam draft parsed from stored JSON on each submit tap and passed to the presenter.
     */
    public UploadExamBody uploadBody;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_card;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        ivLeft.setOnClickListener(v -> finish());
        if (MajiaUtils.isMajiabao()) {
            ivLeft.setColorFilter(Color.WHITE);
            tvTitle.setTextColor(Color.WHITE);
            headContainer.setBackgroundColor(Color.BLACK);
            StatusBarUtil.setMode(getActivity(), false, Color.BLACK);
        }
        examId = getIntent().getIntExtra("examId", -1);
        tvTitle.setText("答题卡");
        // Must come before setupRecyclerView, which builds the rows from this map.
        subjectivitys = ExamPracticeActivity.subjectiveAnswers;
        setupRecyclerView();
        mPost.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                // The stored draft is the only source of the submitted body, so if nothing is
                // stored for this exam id the tap submits nothing.
                String userExamData = SharedPreferenceUtil.getInstance().getUserExamData(examId);
                if (!TextUtils.isEmpty(userExamData)) {// 如果本地暂存内容不为空  就用本地暂存内容提交试卷
                    //有暂存
                    uploadBody = GsonUtil.fromJson(userExamData, UploadExamBody.class);
                    // Entries with question code 7 or 8 move out of theSubjectivitys into
                    // subjectivitys; for example, codes [1, 7, 3, 8] leave [1, 3] in
                    // theSubjectivitys and [7, 8] in subjectivitys.
                    if (ArrayListUtil.isNotEmpty(uploadBody.getTheSubjectivitys())) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // On this branch the filtered list replaces the body's subjectivitys
                            // list outright, and removeAll drops those same objects from
                            // theSubjectivitys.
                            List<UploadExamBody.SubjectivitysBean> listOut2 = uploadBody.getTheSubjectivitys().stream().filter(f -> f.getQuestionCode() == 7 || f.getQuestionCode() == 8).collect(Collectors.toList());
                            uploadBody.getTheSubjectivitys().removeAll(listOut2);
                            uploadBody.setSubjectivitys(listOut2);
                        } else {
                            // Without streams, each match is appended to the existing
                            // subjectivitys list and removed in place; i-- keeps the index on the
                            // element that shifted into the freed slot, so back-to-back matches
                            // are not skipped.
                            for (int i = 0; i < uploadBody.getTheSubjectivitys().size(); i++) {
                                if (uploadBody.getTheSubjectivitys().get(i).getQuestionCode() == 7 || uploadBody.getTheSubjectivitys().get(i).getQuestionCode() == 8) {
                                    uploadBody.getSubjectivitys().add(uploadBody.getTheSubjectivitys().get(i));
                                    uploadBody.getTheSubjectivitys().remove(uploadBody.getTheSubjectivitys().get(i));
                                    i--;
                                }
                            }
                        }
                    }
                    presenter.submitExam(uploadBody);
                }
            }
        });
    }

    public final void setupRecyclerView() {
        // Five columns per row; the span lookup below decides how many columns each item fills.
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        List<MultiItemEntity> data = new ArrayList<>();
        adapter = new AnswerCardAdapter(data);
        mRecycleView.setAdapter(adapter);
        // Question cells (type 1) take one column and every other type, such as a title row, takes
        // all five, so each title starts a new row. For example, a title followed by 12 questions
        // lays out as the title row, then rows of 5, 5 and 2 cells.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            int itemType = adapter.getData().get(position).getItemType();
            if (itemType != 1) {
                return 5;
            }
            return 1;
        });
        // The cast holds because only question cells register the child click in the adapter.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            AnswerCardQuestionBean questionBean = (AnswerCardQuestionBean) adapter.getItem(position);
            //通知 上个页面更改当前选中的题目
            EventBus.getDefault().post(new ChangePracticeIndexEvent(questionBean.getPager(), questionBean.getqIndex()));
            // The event carries page and question index so the practice screen can move to that
            // question before this screen closes.
            ExamPracticeActivity.start(getActivity());
            finish();
        });
        if (subjectivitys != null) {
            Collection<UploadExamBody.SubjectivitysBean> values = subjectivitys.values();
            List<UploadExamBody.SubjectivitysBean> subjectivitysBeans = new ArrayList<>(values);
            if (ArrayListUtil.isNotEmpty(subjectivitysBeans)) {
                // Rows follow the map's iteration order, and a title row goes before every bean
                // whose category name is non-empty, not only where the category changes.
                for (UploadExamBody.SubjectivitysBean bean : subjectivitysBeans) {
                    if (!TextUtils.isEmpty(bean.getCategoryName())) {
                        itemList.add(new AnswerCardTitleBean(bean.getCategoryName()));
                    }
                    itemList.add(new AnswerCardQuestionBean(bean.getOrderId(), bean.getId(), bean.getAnswer(), bean.getUanswer(), bean.getPager(), bean.getIndex()));
                }
            }
        }
        // Replaces the empty list given to the constructor with the built rows.
        adapter.setNewData(itemList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views through
        // AnswerCardActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public AnswerCardPresenter createPresenter() {
        return new AnswerCardPresenter(this);
    }

    @Override
    public void onSubmitSuccess(UploadExamBackBean bean) {
        // Posts PostExamEvent(true, false), then stores an empty draft for this exam id, so a
        // later submit tap finds nothing to send.
        EventBus.getDefault().post(new PostExamEvent(true,false));
        SharedPreferenceUtil.getInstance().addOrReplaceExamData(examId, "");
        Bundle bundle = new Bundle();
        // The response's data value goes to the result screen as paperId, and that screen replaces
        // this one.
        bundle.putInt("paperId", bean.getData());
        openActivityWithBundleAndFinish(ExamResultActivity.class, bundle);
    }

    @Override
    public void onError(String error) {

    }
}
