/*
 * Shows a pull-to-refresh list of question-type rows with counts, and opens practice for a tapped
 * row. initListeners styles the header, then sets up the refresh frame and the list. A delayed
 * auto-refresh asks ExamCollectPresenter for list type 0, and the presenter answers through
 * showCollectList or onError, both of which end the refresh. A row whose count is above zero
 * starts ExamPracticeActivity in collect mode for that row's question type.
 */
package com.veldarex.client.ui.exam.collect;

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

public class ExamCollectActivity extends BaseActivity<ExamCollectPresenter> implements ExamCollectContract.View {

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

    public ExamCollectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_collect;
    }

    @Override
    public void initViews() {


    }

    @Override
    public void initListeners() {
        //判断玛嘉宝
        if (MajiaUtils.isMajiabao()){
            // When MajiaUtils.isMajiabao() returns true, the header turns black with a white icon
            // and title, and the status bar is set to black.
            ivLeft.setColorFilter(Color.WHITE);
            tvTitle.setTextColor(Color.WHITE);
            headContainer.setBackgroundColor(Color.BLACK);
            StatusBarUtil.setMode(getActivity(),false,Color.BLACK);
        }
        ivLeft.setOnClickListener(v->finish());
        tvTitle.setText("我的收藏");

        initPtrFrame();
        initRecycler();
    }

    public final void initPtrFrame() {
        // Pulling is allowed only when mRecycleView is scrolled to its top; the frame's own
        // content view is not consulted.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadCollectList(0);
            }
        });

        // The 300 ms delay makes the first load run after initRecycler has built the adapter. The
        // null check skips it if unbind has already cleared mPtrFrame.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mPtrFrame != null) mPtrFrame.autoRefresh();
            }
        },300);
    }

    public final void initRecycler() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExamCollectAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);
        // Handles taps on the item_all child registered in ExamCollectAdapter.convert. The lambda
        // parameter shadows the field, so the field is read as this.adapter. A row with num 0 gets
        // a toast instead of opening practice.
        adapter.setOnItemChildClickListener((adapter,view,position)->{
            if (this.adapter.getItem(position).getNum() > 0){
                //启动练习页面
                ExamPracticeActivity.startCollectMode(getActivity(),0,
                        this.adapter.getItem(position).getQuestionType());
            } else {
                showToast("该题型暂无收藏");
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
    public ExamCollectPresenter createPresenter() {
        return new ExamCollectPresenter(this);
    }

    @Override
    public void showCollectList(CollectListBean listBean) {
        // setNewData replaces every row rather than appending, so each refresh shows only the
        // latest list.
        adapter.setNewData(listBean.getData());
        mPtrFrame.refreshComplete();
    }
}
