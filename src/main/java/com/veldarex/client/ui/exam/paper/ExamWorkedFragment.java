/*
 * Shows one category's completed exams as a paged list with pull-to-refresh and load-more, and
 * opens the result screen for a tapped row. initView reads the category id, then sets up refresh
 * and the list; the refresh handler, load-more and the first automatic refresh all go through
 * loadPapers, which requests the page that loadMoreHelper holds. showWorkedList passes the
 * returned count to loadMoreHelper together with a replace action and an append action on the
 * adapter. A result and an error both end the refresh spinner.
 */
package com.veldarex.client.ui.exam.paper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.ExamTypeBean;
import com.veldarex.client.module.exam.ExamWorkedList;
import com.veldarex.client.ui.exam.result.ExamResultActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class ExamWorkedFragment extends BaseFragment<ExamWorkedPresenter> implements ExamWorkedContract.View {

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.mPtrFrame)
    public PtrClassicFrameLayout mPtrFrame;

    /**
     * Category from the "id" argument, sent with every page request; 0 when the argument is
     * absent.
     */
    public int categoryId;
    public ExamWorkedAdapter adapter;
    /**
     * Holds the page number and page size; created in setupRecyclerView, which must run before any
     * load.
     */
    public LoadMoreHelp loadMoreHelper;

    /**
     * Stores the category under "id", the key that initView reads back.
     */
    public static ExamWorkedFragment newInstance(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", categoryId);
        ExamWorkedFragment fragment = new ExamWorkedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_list;
    }

    @Override
    public void initView(View view) {
        categoryId = getArguments().getInt("id", 0);
        // The first refresh is posted 200 ms ahead, and setupRecyclerView creates loadMoreHelper
        // synchronously before then, so the refresh handler finds it set.
        setupPullToRefresh();
        setupRecyclerView();
    }

    @Override
    public ExamWorkedPresenter createPresenter() {
        return new ExamWorkedPresenter(this);
    }

    @Override
    public void loadData() {
    }

    /**
     * A new view is inflated on every call; the image is changed only when MajiaUtils.isMajiabao
     * is true.
     */
    public View getEmptyView() {
        View emptyView = View.inflate(getContext(), R.layout.empty_exam_list, null);
        ImageView imageView = emptyView.findViewById(R.id.mEmptyImage);
        if (MajiaUtils.isMajiabao()) {
            imageView.setImageResource(R.drawable.dynamic_empty);
        }
        return emptyView;
    }

    @Override
    public void showExamTypes(ExamTypeBean examTypes) {
    }

    @Override
    public void showWorkedList(ExamWorkedList workedList) {
        // Ends the spinner for refresh and load-more responses alike, before the data is handed
        // over.
        mPtrFrame.refreshComplete();
        // The size of this page goes to loadMoreHelper with one action that replaces the adapter
        // data and one that appends to it.
        loadMoreHelper.onDataLoaded(workedList.getData().size(), () -> {
            adapter.setNewData(workedList.getData());
            return null;
        }, () -> {
            adapter.addData(workedList.getData());
            return null;
        });
    }

    @Override
    public void onError(String errorMessage) {
        // An error only ends the refresh; the list keeps what it showed.
        mPtrFrame.refreshComplete();
    }

    public final void loadPapers() {
        // Page and page size come from loadMoreHelper, with the page size set to 20 in
        // setupRecyclerView.
        presenter.loadWorkedList(loadMoreHelper.getPage(), loadMoreHelper.getPageSize(), categoryId);
    }

    public final void setupPullToRefresh() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // loadPapers is passed as the refresh action, so the request uses the page state
                // loadMoreHelper keeps for a refresh.
                loadMoreHelper.refresh(() -> {
                    ExamWorkedFragment.this.loadPapers();
                    return null;
                });
            }
        });
        // Trigger the first load shortly after layout
        mPtrFrame.postDelayed(() -> {
            // The views can be unbound within the 200 ms delay, leaving this field null.
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        }, 200L);
    }

    public final void setupRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        // Each request asks for 20 items.
        loadMoreHelper.setPageSize(20);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExamWorkedAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (baseQuickAdapter, view, i) -> {
            Bundle bundle = new Bundle();
            // The "paperId" extra carries the tapped row's id to the result screen.
            bundle.putInt("paperId", adapter.getItem(i).getId());
            openActivity(ExamResultActivity.class, bundle);
        });
        adapter.setEmptyView(getEmptyView());
        // Scrolling to the end loads further pages through loadPapers as well.
        loadMoreHelper.bindLoadMore(mRecycleView, adapter, () -> {
            loadPapers();
            return null;
        });
    }
}
