/*
 * Shows one exam's cover, name and participant count from the Serializable "data" intent extra,
 * and lists its papers in a four-column grid where a tap selects a paper and opens practice for
 * it. selectedPaperId is the shared state: the first-paper default in setupGroupRecycler and the
 * grid listener write it, while updateStartButton and the start button read it. initListeners
 * reads examData from the intent and only then calls setupClickListeners and setupGroupRecycler,
 * which build the grid from it. The presenter's load call only comes back through onGroupLoaded,
 * which does nothing here.
 */
package com.veldarex.client.ui.exam.group;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.ExamListBean;
import com.veldarex.client.ui.exam.practice.ExamPracticeActivity;

import java.util.ArrayList;

public class ExamGroupActivity extends BaseActivity<ExamGroupPresenter> implements ExamGroupContract.View {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.mCover)
    public RoundedImageView mCover;
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.mPeople)
    public TextView mPeople;
    @BindView(R.id.mStart)
    public TextView mStart;
    @BindView(R.id.mGroup)
    public RecyclerView mGroup;
    @BindView(R.id.iv_left2)
    public ImageView ivLeft2;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;

    /**
     * Exam id read from the "examId" extra in initListeners and passed to the presenter's load
     * call.
     */
    public int examId;
    /**
     * Exam header and its paper list; it is dereferenced without a null check, so the "data" extra
     * must be present.
     */
    public ExamListBean.DataBean examData;
    /**
     * Paper that the start button opens and whose saved progress picks the button label; it stays
     * 0 while the paper list is empty.
     */
    public int selectedPaperId;
    public ExamGroupAdapter adapter;

    @Override
    public ExamGroupPresenter createPresenter() {
        return new ExamGroupPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_group;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        presenter.loadGroupData(examId);
    }

    @Override
    public void initListeners() {
        // Alternate app variant uses a dark header
        if (MajiaUtils.isMajiabao()) {
            ivLeft.setColorFilter(Color.WHITE);
            tvTitle.setTextColor(Color.WHITE);
            headContainer.setBackgroundColor(Color.BLACK);
            StatusBarUtil.setMode(getActivity(), false, Color.BLACK);
        }
        // A missing "examId" extra yields 0.
        examId = getIntent().getIntExtra("examId", 0);
        // The extra must hold an ExamListBean.DataBean, since the cast is unchecked and every line
        // below reads from it.
        examData = (ExamListBean.DataBean) getIntent().getSerializableExtra("data");
        // Grid setup runs after examData is assigned because it fills the adapter from the paper
        // list.
        setupClickListeners();
        setupGroupRecycler();
        // The corner radius is 5dp converted to pixels for the screen density, e.g. 15px at
        // density 3.
        ImageLoader.getInstance().loadRoundImage(mCover, examData.getImageUrl(), DensityUtil.dip2px(getActivity(), 5.0f));
        mTitle.setText(examData.getExamName());
        // With %d, String.format throws IllegalFormatConversionException unless the count is an
        // integral type.
        mPeople.setText(String.format("%d人做过", examData.getExamUserNum()));
    }

    /**
     * Picks the start or continue drawable and label by whether SharedPreferenceUtil holds
     * non-empty saved exam data for selectedPaperId; null and empty both count as no progress.
     */
    public final void updateStartButton() {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getUserExamData(selectedPaperId))) {
            mStart.setBackgroundResource(R.drawable.bg_start_exam);
            mStart.setText("开始练习");
            return;
        }
        mStart.setBackgroundResource(R.drawable.bg_continue_exam);
        mStart.setText("继续练习");
    }

    /**
     * The adapter is created empty and then filled from examData, and the first paper becomes the
     * default selection, matching the adapter's initial selectedPosition of 0.
     */
    public final void setupGroupRecycler() {
        mGroup.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new ExamGroupAdapter(new ArrayList());
        mGroup.setAdapter(adapter);
        // Highlights the tapped cell, records its paper, refreshes the label from that paper's
        // saved progress and then opens practice at once, so the new label is what the user sees
        // on return.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (baseQuickAdapter, view, i) -> {
            adapter.setSelectedPosition(i);
            selectedPaperId = adapter.getItem(i).getId();
            updateStartButton();
            ExamPracticeActivity.startWithExam(getActivity(), selectedPaperId);
        });
        adapter.setNewData(examData.getExamDetail());
        // With no papers the start button is hidden and selectedPaperId keeps its previous value.
        if (ArrayListUtil.isNotEmpty(examData.getExamDetail())) {
            selectedPaperId = examData.getExamDetail().get(0).getId();
            mStart.setVisibility(View.VISIBLE);
        } else {
            mStart.setVisibility(View.GONE);
        }
        // Runs in both branches, so the label reflects the first paper's progress, or paper 0 when
        // the list is empty.
        updateStartButton();
    }

    public final void setupClickListeners() {
        ivLeft.setOnClickListener(view -> finish());
        // Reads selectedPaperId at click time, so the start button opens the paper selected last.
        mStart.setOnClickListener(view -> ExamPracticeActivity.startWithExam(getActivity(), selectedPaperId));
    }

    /**
     * Presenter callback; all content on this screen comes from the intent instead.
     */
    @Override
    public void onGroupLoaded() {
    }
}
