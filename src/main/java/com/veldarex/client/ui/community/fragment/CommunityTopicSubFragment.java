package com.veldarex.client.ui.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityTopicBean;
import com.veldarex.client.ui.community.activity.DynamicSearchListActivity;
import com.veldarex.client.ui.community.activity.TopicDetailActivity;
import com.veldarex.client.ui.community.adapter.CommunitySearchTopicAdapter;
import com.veldarex.client.ui.community.contract.CommunityTopicSubContract;
import com.veldarex.client.ui.community.presenter.CommunityTopicSubPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommunityTopicSubFragment extends BaseFragment<CommunityTopicSubPresenter> implements CommunityTopicSubContract.View {


    @BindView(R.id.rv)
    public RecyclerView rv;
    public CommunitySearchTopicAdapter adapter;

    public LoadMoreHelp loadMoreHelper;

    public String searchKeyword;

    public static CommunityTopicSubFragment newInstance() {
        return new CommunityTopicSubFragment();
    }

    public final void loadData() {
        if (presenter != null) {
            presenter.loadTopics(searchKeyword, loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
        }
    }

    public int getItemCount() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getData().size();
    }

    public final void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommunitySearchTopicAdapter(new ArrayList<>());
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        loadMoreHelper.bindLoadMore(rv, adapter, () -> {
            loadData();
            return null;
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityTopicBean item = (CommunityTopicBean) adapter.getItem(position);
                if (item == null) return;
                TopicDetailActivity.start(context, item.getId());
            }
        });
    }


    public void resetList() {
        if (rv != null) {
            rv.post(new Runnable() {
                @Override
                public void run() {
                    if (rv.getChildCount() > 0) {
                        rv.scrollToPosition(0);
                    }
                }
            });
        }
        if (loadMoreHelper != null) {
            loadMoreHelper.refresh(() -> {
                loadData();
                return null;
            });
        }
    }

    @Override
    public void initView(View view) {
        loadMoreHelper = new LoadMoreHelp();
        initRecyclerView();

    }

    @Override
    public void showTopicSubList(List<CommunityTopicBean> subList) {
        if (loadMoreHelper.getPage() == 1) {
            if (subList == null || subList.size() <= 0) {
                adapter.setNewData(new ArrayList<>());
            }
        }
        List<CommunityTopicBean> safeList = subList != null ? subList : new ArrayList<>();
        loadMoreHelper.onDataLoaded(safeList.size(), () -> {
            adapter.setNewData(safeList);
            return null;
        }, () -> {
            adapter.addData(safeList);
            return null;
        });

        if (getActivity() instanceof DynamicSearchListActivity) {
            ((DynamicSearchListActivity) getActivity()).onDataEmpty();
        }

    }

    @Override
    public void showTopicSubError(String msg) {
        showToast(msg);
        if (loadMoreHelper != null) {
            loadMoreHelper.loadFail();
        }
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        if (adapter != null) {
            adapter.setSearchKeyword(searchKeyword);
        }
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_list;
    }

    @Override
    public CommunityTopicSubPresenter createPresenter() {
        return new CommunityTopicSubPresenter(this);
    }

}
