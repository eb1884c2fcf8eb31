/*
 * Shows up to three horizontal rows of exams. loadData asks the presenter for categories, and
 * showExamTypes then requests one exam list per category. Each list returns through showExamList
 * together with its category number, and setExamList places it in row 0, 1 or 2 and makes that row
 * visible. Tapping an item's start button opens ExamGroupActivity when the exam has details, and
 * ExamPracticeActivity otherwise. The three header text views log an analytics event and then open
 * their own screens.
 */
package com.veldarex.client.ui.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.ExamListBean;
import com.veldarex.client.module.exam.ExamTypeBean;
import com.veldarex.client.ui.exam.collect.ExamCollectActivity;
import com.veldarex.client.ui.exam.error.ExamErrorActivity;
import com.veldarex.client.ui.exam.group.ExamGroupActivity;
import com.veldarex.client.ui.exam.paper.ExamWorkedActivity;
import com.veldarex.client.ui.exam.practice.ExamPracticeActivity;

import java.util.ArrayList;

public class ExamIndexFragment extends BaseFragment<ExamIndexPresenter>
        implements ExamIndexContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.mCl)
    public TextView mCl;
    @BindView(R.id.mError)
    public TextView mError;
    @BindView(R.id.mCollect)
    public TextView mCollect;
    @BindView(R.id.mWorked)
    public TextView mWorked;
    @BindView(R.id.mMenu)
    public LinearLayout mMenu;
    @BindView(R.id.ll_Exam1)
    public LinearLayout llExam1;
    @BindView(R.id.ll_Exam2)
    public LinearLayout llExam2;
    @BindView(R.id.ll_Exam3)
    public LinearLayout llExam3;
    @BindView(R.id.mN1Recycle)
    public RecyclerView mN1Recycle;
    @BindView(R.id.mN2Recycle)
    public RecyclerView mN2Recycle;
    @BindView(R.id.mN3Recycle)
    public RecyclerView mN3Recycle;
    /**
     * Each adapter is created in initView and attached to exactly one RecyclerView. setExamList
     * depends on them being non-null, because it only swaps their data.
     */
    public ExamListAdapter n1Adapter;
    public ExamListAdapter n2Adapter;
    public ExamListAdapter n3Adapter;

    /**
     * The argument bundle is empty, so the fragment takes no parameters from its creator.
     */
    public static ExamIndexFragment newInstance() {
        Bundle args = new Bundle();
        ExamIndexFragment fragment = new ExamIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This starts the whole loading chain. A successful category reply leads to further list
     * requests through showExamTypes.
     */
    @Override
    public void loadData() {
        presenter.loadExamTypes();
    }

    /**
     * Each listener sends a "click_event" with a fixed label to MobclickAgent before it opens the
     * target activity, so every tap is counted even if the activity does not start.
     */
    public final void initListener() {
        mError.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "click_event", "我的错题点击次数");
            openActivity(ExamErrorActivity.class);
        });
        mCollect.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "click_event", "我的收藏点击次数");
            openActivity(ExamCollectActivity.class);
        });
        mWorked.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "click_event", "我的练习点击次数");
            openActivity(ExamWorkedActivity.class);
        });
    }

    /**
     * Sets up all three rows the same way: a horizontal layout manager, an empty adapter, and this
     * fragment as the child-click listener.
     */
    @Override
    public void initView(View view) {
        initListener();
        mN1Recycle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mN2Recycle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mN3Recycle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        n1Adapter = new ExamListAdapter(new ArrayList<>());
        n2Adapter = new ExamListAdapter(new ArrayList<>());
        n3Adapter = new ExamListAdapter(new ArrayList<>());

        mN1Recycle.setAdapter(n1Adapter);
        mN2Recycle.setAdapter(n2Adapter);
        mN3Recycle.setAdapter(n3Adapter);

        n1Adapter.setOnItemChildClickListener(this);
        n2Adapter.setOnItemChildClickListener(this);
        n3Adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public ExamIndexPresenter createPresenter() {
        return new ExamIndexPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_index;
    }

    /**
     * The adapter registers only R.id.mStart as a child-click view, so this handles the start
     * button. The body runs only when DoubleClickUtils.isFastClick() returns true. An exam with a
     * non-empty examDetail list goes to ExamGroupActivity, with both its id and the whole bean in
     * the bundle. Otherwise practice starts directly from the id.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (DoubleClickUtils.isFastClick()){
            ExamListBean.DataBean bean = (ExamListBean.DataBean) adapter.getItem(position);
            if (bean != null){
                if (ArrayListUtil.isNotEmpty(bean.getExamDetail())){
                    Bundle bundle = new Bundle();
                    bundle.putInt("examId",bean.getId());
                    bundle.putSerializable("data",bean);
                    openActivity(ExamGroupActivity.class,bundle);
                }else {
                    ExamPracticeActivity.startWithExam(getContext(),bean.getId());
                }
            }
        }
    }

    @Override
    public void showExamList(ExamListBean data,int type) {
        setExamList(data,type);
    }

    /**
     * Issues one loadExamList per category, so three categories produce three independent
     * requests. Their replies can arrive in any order, and each one is routed by its own category
     * value rather than by arrival order.
     */
    @Override
    public void showExamTypes(ExamTypeBean data) {
        if (ArrayListUtil.isNotEmpty(data.getData())){
            for (ExamTypeBean.DataBean bean : data.getData()){
                presenter.loadExamList(bean.getExamCategory());
            }
        }
    }

    /**
     * type is the category value that was passed to loadExamList. Only 0, 1 and 2 map to rows:
     * category 1 fills n2Adapter and shows llExam2. Any other value matches no case and is
     * ignored, leaving every row unchanged. A later reply for the same category replaces that
     * row's data.
     */
    public final void setExamList(ExamListBean data,int type){
        switch (type){
            case 0:
                llExam1.setVisibility(View.VISIBLE);
                n1Adapter.setNewData(data.getData());
                break;
            case 1:
                llExam2.setVisibility(View.VISIBLE);
                n2Adapter.setNewData(data.getData());
                break;
            case 2:
                llExam3.setVisibility(View.VISIBLE);
                n3Adapter.setNewData(data.getData());
                break;
        }
    }
}
