/*
 * Shows a pull-to-refresh list of question-type rows with counts, loaded as list type 1, and opens
 * practice for a tapped row. initListeners styles the header, then builds the refresh frame and
 * the list. A delayed auto-refresh calls ExamErrorPresenter.loadErrorList(1), which replies
 * through showErrorList or onError; both end the refresh. Tapping a row whose count is above zero
 * starts ExamPracticeActivity in error mode for its question type.
 */
package com.veldarex.client.ui.exam.error;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.CollectListBean;
import com.veldarex.client.ui.exam.practice.ExamPracticeActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class ExamErrorActivity extends BaseActivity<ExamErrorPresenter> implements ExamErrorContract.View {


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
    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.mPtrFrame)
    public PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.iv_left2)
    public ImageView ivLeft2;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;

    public ExamErrorAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_error;
    }

    @Override
    public void initViews() {


    }

    @Override
    public void initListeners() {
        //判断玛嘉宝
        if (MajiaUtils.isMajiabao()){
            // When MajiaUtils.isMajiabao() returns true, the header gets a black background with a
            // white back icon and title, and the status bar turns black.
            ivLeft.setColorFilter(Color.WHITE);
            tvTitle.setTextColor(Color.WHITE);
            headContainer.setBackgroundColor(Color.BLACK);
            StatusBarUtil.setMode(getActivity(),false,Color.BLACK);
        }
        ivLeft.setOnClickListener(v->finish());
        tvTitle.setText("我的错题");

        initPtrFrame();
        initRecycler();
    }

    public final void initPtrFrame() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down starts only once mRecycleView cannot scroll further up, so pulling
                // mid-list scrolls the list instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Manual and automatic refreshes both load list type 1.
                presenter.loadErrorList(1);
            }
        });

        // Posting with a 200 ms delay lets initRecycler create the adapter before the first load.
        // The null check avoids calling autoRefresh on a frame that unbind has already cleared.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mPtrFrame != null) mPtrFrame.autoRefresh();
            }
        },200);
    }

    public final void initRecycler() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<CollectListBean.DataBean> list = new ArrayList<>();
        adapter = new ExamErrorAdapter(list);
        mRecycleView.setAdapter(adapter);
        // Listens for the item_all child click set up in ExamErrorAdapter.convert. this.adapter is
        // needed because the lambda parameter shares the field's name. Rows with num 0 show a
        // toast.
        adapter.setOnItemChildClickListener((adapter,view,position)->{
            if (this.adapter.getItem(position).getNum() > 0){
                ExamPracticeActivity.startErrorMode(getActivity(),1,
                        this.adapter.getItem(position).getQuestionType());
            } else {
                showToast("该题型暂无错题");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onError(String msg) {
        showToast(msg);
        mPtrFrame.refreshComplete();
    }

    @Override
    public ExamErrorPresenter createPresenter() {
        return new ExamErrorPresenter(this);
    }

    @Override
    public void showErrorList(CollectListBean listBean) {
        // The refresh ends before the data swap; setNewData then replaces every row with the
        // response's list.
        mPtrFrame.refreshComplete();
        adapter.setNewData(listBean.getData());
    }
}
