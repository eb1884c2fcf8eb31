/*
 * Shows the knowledge groups in a list that pages as it scrolls. initViews asks the presenter for
 * page 1, the presenter answers through showDataGroups or showError, and the adapter's load-more
 * listener asks for the following page. The page field moves only when a page comes back, so after
 * a failed load the next attempt asks for the same page again.
 */
package com.veldarex.client.ui.knowledgecircle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.veldarex.client.R;
import com.veldarex.client.module.knowledgecircle.KnowledgeCircleData;
import com.veldarex.client.ui.knowledgecircle.detail.KnowledgeDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The knowledge circle (from the My tab's menu): the knowledge groups, a page at a time as the list
 * scrolls. A row opens the group's detail with its comments.
 */
public class KnowledgeCircleActivity extends BaseActivity<KnowledgeCirclePresenter> implements KnowledgeCircleConstract.View {

    public static final int PAGE_SIZE = 10;

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_knowledge)
    public RecyclerView rvKnowledge;

    public KnowledgeCircleAdapter adapter;
    /**
     * The page asked for last, from 1.
     */
    public int page = 1;

    @Override
    public KnowledgeCirclePresenter createPresenter() {
        return new KnowledgeCirclePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledge_circle;
    }

    @Override
    public void initListeners() {
        tvTitle.setText(R.string.knowledge_circle_title);
        rvKnowledge.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KnowledgeCircleAdapter(new ArrayList<>());
        rvKnowledge.setAdapter(adapter);
        // Asks for page + 1 without changing page; page moves only when the answer arrives in
        // showDataGroups.
        adapter.setOnLoadMoreListener(() -> presenter.loadDataGroups(page + 1, PAGE_SIZE), rvKnowledge);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The group is passed whole under the key "data", and the detail screen has to read
            // that same key.
            bundle.putSerializable("data", adapter.getItem(position));
            openActivityWithBundle(KnowledgeDetailActivity.class, bundle);
        });
    }

    @Override
    public void initViews() {
        showProgress();
        presenter.loadDataGroups(1, PAGE_SIZE);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showDataGroups(KnowledgeCircleData data) {
        dismissLoadingDialog();
        List<KnowledgeCircleData.DataBean.DataGroupsBean> groups = data.getData().getDataGroups();
        if (groups == null) {
            groups = new ArrayList<>();
        }
        // An empty adapter means this answer is the first page, so it replaces the data and resets
        // page to 1; any later answer is appended. For example, with PAGE_SIZE 10, a first answer
        // of 10 groups leaves page at 1 and keeps load-more on. The next call then asks for page
        // 2. If that answer holds 4 groups, page becomes 2, the groups are appended, and load-more
        // ends.
        if (adapter.getData().isEmpty()) {
            page = 1;
            adapter.setNewData(groups);
        } else {
            page++;
            adapter.addData(groups);
        }
        // A short page is the last one.
        if (groups.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        adapter.loadMoreFail();
        showToast(msg);
    }
}
