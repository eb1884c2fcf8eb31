/*
 * Shows one exam practice question as a two-column grid list: a numbered title row followed by its
 * options, as either text or picture rows. initView reads the question from the arguments and the
 * mode from ExamPracticeActivity. initAdapter then builds the rows and calls updateFooterView,
 * which adds or removes a footer with the answer and analysis according to status. Tapping an
 * option records the choice on the row and in ExamPracticeActivity.subjectiveAnswers, and posts an
 * EditExamUserDataEvent. Event bus messages and visibility changes later alter the footer or
 * report the current question id.
 */
package com.veldarex.client.ui.exam.practice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.veldarex.client.R;
import com.veldarex.client.event.EditExamUserDataEvent;
import com.veldarex.client.event.PostExamEvent;
import com.veldarex.client.event.SetCurrentIdEvent;
import com.veldarex.client.module.exam.ExamQuestionListBean;
import com.veldarex.client.module.exam.ExamQuestionSingleListBean;
import com.veldarex.client.module.exam.ExamQuestionType;
import com.veldarex.client.module.exam.UploadExamBackBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamPracticeQuestionFragment extends BaseFragment<ExamPracticePresenter> implements ExamPracticeContract.View {

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    /**
     * Set by setUserVisibleHint; postCurrentId posts only while it is true.
     */
    public boolean userVisible;
    public ExamQuestionAdapter adapter;
    public ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean question;
    /**
     * Stays -4 until initView copies ExamPracticeActivity.mode; updateFooterView acts only on -4,
     * -5, -7 and -8.
     */
    public int status = -4;
    public List<MultiItemEntity> items;
    /**
     * Read from the "id" argument with a default of 0; newInstance puts only "data", so fragments
     * made by it get 0.
     */
    public int questionId;

    /**
     * The question travels as a Serializable under "data" so initView can read it back from the
     * arguments.
     */
    public static ExamPracticeQuestionFragment newInstance(ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        ExamPracticeQuestionFragment fragment = new ExamPracticeQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        presenter.resetPractice(questionId);
    }

    /**
     * Keeps the footer in step with status: -4 removes it, -5 and -8 turn on edit mode and add it,
     * and -7 adds it only if edit mode is already on. Any other value leaves the adapter alone.
     * The footer count checks stop a repeated call from adding a second footer.
     */
    public final void updateFooterView() {
        switch (status) {
            case -4:
                if (adapter != null) {
                    if (adapter.getFooterLayoutCount() > 0) {
                        adapter.removeAllFooterView();
                    }
                }
                break;
            case -5:
            case -8:
                if (adapter != null) {
                    if (adapter.getFooterLayoutCount() <= 0) {
                        adapter.setEditMode(true);
                        adapter.addFooterView(createFooterView());
                    }
                }
                break;
            case -7:
                if (adapter != null) {
                    if (adapter.getFooterLayoutCount() <= 0 && adapter.isEditMode()) {
                        adapter.addFooterView(createFooterView());
                    }
                }
                break;
        }

    }

    /**
     * Builds a fresh footer on each call. Each text line is shown only when its field is
     * non-empty, and if question is null both lines keep the visibility set in the layout.
     */
    public final View createFooterView() {
        View view = View.inflate(getContext(), R.layout.head_exam_question_foot, null);
        TextView mAnswer = view.findViewById(R.id.mAnswer);
        TextView mAnalysis = view.findViewById(R.id.mAnalysis);
        if (question != null) {
            if (!TextUtils.isEmpty(question.getAnswer())) {
                mAnswer.setVisibility(View.VISIBLE);
                mAnswer.setText(String.format("答案：%s", question.getAnswer()));
            } else {
                mAnswer.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(question.getAnalysis())) {
                mAnalysis.setVisibility(View.VISIBLE);
                mAnalysis.setText(String.format("解析：%s", question.getAnalysis()));
            } else {
                mAnalysis.setVisibility(View.GONE);
            }
        }
        return view;
    }

    public final void initAdapter() {
        mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ExamQuestionAdapter(new ArrayList<>());
        adapter.setEditMode(status == -5 || status == -8);
        mRecycleView.setAdapter(adapter);
        // items of type 2 take one column, all others span the whole row
        adapter.setSpanSizeLookup((layoutManager, position) -> {
            if (adapter.getData().get(position).getItemType() != 2) {
                return 2;
            }
            return 1;
        });
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter1, view, position) -> {
            // Taps are ignored in edit mode, so once the footer is showing the choice can no
            // longer change.
            if (!adapter.isEditMode()) {
                switch (view.getId()) {
                    // The casts tie item_all to text option rows and mIndex to picture option
                    // rows. Either branch stores the tapped option's index as the user answer on
                    // the row, in the adapter selection and in the shared subjectiveAnswers entry
                    // for this question. It then posts whether the chosen option has isAnswer 0.
                    case R.id.item_all:
                        ExamQuestionType.ExamOptionText entity = (ExamQuestionType.ExamOptionText) adapter.getItem(position);
                        if (entity != null) {
                            entity.setuAnswer(entity.getIndex());
                            adapter.setSelectedPosition(position);
                            ExamPracticeActivity.subjectiveAnswers.get(question.getId()).setUanswer(entity.getIndex());
                            ExamPracticeActivity.subjectiveAnswers.get(question.getId()).setIsAnswer(entity.getIsAnswer());
                            EventBus.getDefault().post(new EditExamUserDataEvent(entity.getIsAnswer() == 0));
                        }
                        break;
                    case R.id.mIndex:
                        ExamQuestionType.ExamOptionPictures entity1 = (ExamQuestionType.ExamOptionPictures) adapter.getItem(position);
                        if (entity1 != null) {
                            entity1.setuAnswer(entity1.getIndex());
                            adapter.setSelectedPosition(position);
                            ExamPracticeActivity.subjectiveAnswers.get(question.getId()).setUanswer(entity1.getIndex());
                            ExamPracticeActivity.subjectiveAnswers.get(question.getId()).setIsAnswer(entity1.getIsAnswer());
                            EventBus.getDefault().post(new EditExamUserDataEvent(entity1.getIsAnswer() == 0));
                        }
                        break;
                }
                // In mode -7 the first accepted tap turns on edit mode, which blocks later taps
                // and lets updateFooterView add the footer.
                if (status == -7) {
                    adapter.setEditMode(true);
                    updateFooterView();
                }
            }
        });
        items = new ArrayList<>();
        // The title row comes first, so option rows start at adapter position 1; an orderId of 3
        // with subtitle "X" reads "3、X".
        items.add(new ExamQuestionType.ExamNormalTitle(String.format("%d、%s", question.getOrderId(), question.getSubTitle())));
        if (ArrayListUtil.isNotEmpty(question.getOptions())) {
            // Only the first option's text decides the row type: if it starts with "http" every
            // option becomes a picture row, otherwise every option becomes a text row.
            boolean isPic = question.getOptions().get(0).getText().startsWith("http");
            for (int i = 0; i < question.getOptions().size(); i++) {
                // The saved answer comes from subjectiveAnswers when that collection exists, and
                // from the question itself when it is null.
                items.add(isPic ? new ExamQuestionType.ExamOptionPictures(
                        question.getOptions().get(i).getText(),
                        question.getOptions().get(i).getQuestionNum(),
                        question.getOptions().get(i).getIsAnswer(),
                        ExamPracticeActivity.subjectiveAnswers == null ? question.getUanswer() : ExamPracticeActivity.subjectiveAnswers.get(question.getId()).getUanswer()
                ) : new ExamQuestionType.ExamOptionText(
                        question.getOptions().get(i).getText(),
                        question.getOptions().get(i).getQuestionNum(),
                        question.getOptions().get(i).getIsAnswer(),
                        ExamPracticeActivity.subjectiveAnswers == null ? question.getUanswer() : ExamPracticeActivity.subjectiveAnswers.get(question.getId()).getUanswer()
                ));
            }
        }
        adapter.setNewData(items);
        // Applies the footer state for the starting status now that the rows are in place.
        updateFooterView();
    }

    @Override
    public ExamPracticePresenter createPresenter() {
        return new ExamPracticePresenter(this);
    }

    @Override
    public void showQuestionList(ExamQuestionListBean questionListBean) {
    }

    @Override
    public void showSingleQuestion(ExamQuestionSingleListBean singleQuestionData) {

    }

    @Override
    public void showCollectResult(UploadExamBackBean data) {

    }

    @Override
    public void onDataReceived(BaseData s) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView(View rootView) {
        // The question must be read before initAdapter, which dereferences it to build the title
        // and option rows.
        question = (ExamQuestionListBean.DataBean.QuestionListBean.SubTitlesBean) getArguments().getSerializable("data");
        // status is copied once; after this only postExamFinish changes it.
        status = ExamPracticeActivity.mode;
        questionId = getArguments().getInt("id", 0);
        initAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_question_question;
    }

    public final void postCurrentId() {
        // Posts only when the base class flag isPrepared and userVisible are both set, so a
        // fragment that is off screen does not report its id.
        if (isPrepared && userVisible) {
            EventBus.getDefault().post(new SetCurrentIdEvent(question.getId()));
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Runs on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postExamFinish(PostExamEvent event) {
        // A submitted exam triggers the base retry. Otherwise a passed exam switches to mode -5,
        // which shows the footer and locks the choices, and the status check keeps a repeated
        // event from doing this again.
        if (event.isSubmitted()) {
            onLoadRetry();
        } else {
            if (event.isPassed()) {
                if (status != -5) {
                    status = -5;
                    updateFooterView();
                }
            }
        }
    }

    @Override
    public void onLoadRetry() {
        super.onLoadRetry();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reports this question's id at once; hiding only clears the flag.
        if (isVisibleToUser) {
            userVisible = true;
            postCurrentId();
        } else {
            userVisible = false;
        }
    }
}
