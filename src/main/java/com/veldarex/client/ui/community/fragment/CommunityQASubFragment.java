package com.veldarex.client.ui.community.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.community.QAndABaseBean;
import com.veldarex.client.ui.community.activity.CommunityQADetailActivity;
import com.veldarex.client.ui.community.activity.DynamicSearchListActivity;
import com.veldarex.client.ui.community.adapter.QAndAItemAdapter;
import com.veldarex.client.ui.community.contract.CommunityQASubContract;
import com.veldarex.client.ui.community.presenter.CommunityQASubPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityQASubFragment extends BaseFragment<CommunityQASubPresenter> implements CommunityQASubContract.View {

    public PtrClassicFrameLayout ptrLayout;

    @BindView(R.id.rv)
    public RecyclerView rv;
    public QAndAItemAdapter adapter;

    public LoadMoreHelp loadMoreHelper;

    public int filterType = -1;
    public String searchKeyword;

    public static CommunityQASubFragment newInstance() {
        return new CommunityQASubFragment();
    }

    public final void loadData() {
        if (presenter != null) {
            if (filterType != -1) {
                presenter.loadByFilter(filterType, loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
            } else if (!TextUtils.isEmpty(searchKeyword)) {
                presenter.searchList(searchKeyword, loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
            } else {
                presenter.loadList(loadMoreHelper.getPage(), loadMoreHelper.getPageSize());
            }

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
        adapter = new QAndAItemAdapter(new ArrayList<QAndABaseBean>());
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        loadMoreHelper.bindLoadMore(rv, adapter, () -> {
            loadData();
            return null;
        });
        adapter.setOnItemClickListener((adapter, view, i) -> {
            QAndABaseBean item = (QAndABaseBean) adapter.getItem(i);
            if (item == null) return;
            CommunityQADetailActivity.start(context, item.getId());

        });
    }

    public void resetList(boolean isRefresh) {
        if (!isRefresh) {
            showProgress();
        }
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

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        if (adapter != null) {
            adapter.setKeyword(searchKeyword);
        }
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
        if (adapter != null) {
            adapter.setKeyword("");
        }
    }

    @Override
    public void showSubList(List<QAndABaseBean> subList) {
        dismissLoadingDialog();
        if (loadMoreHelper.getPage() == 1) {
            if (ptrLayout != null) ptrLayout.refreshComplete();
            if (subList == null || subList.size() <= 0) {
                adapter.setNewData(new ArrayList<>());
            }
        }
        List<QAndABaseBean> safeList = subList != null ? subList : new ArrayList<>();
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
    public void showSubListError(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        if (ptrLayout != null) ptrLayout.refreshComplete();
        if (loadMoreHelper != null) loadMoreHelper.loadFail();
    }

    @Override
    public void initView(View view) {
        loadMoreHelper = new LoadMoreHelp();
        initRecyclerView();
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof QAndAFragment) {
            ptrLayout = ((QAndAFragment) parentFragment).getPtrClassicFrameLayout();
        }
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.d(logTag, "newState:" + newState);
                if (parentFragment instanceof QAndAFragment) {
                    ((QAndAFragment) parentFragment).animateAddButton(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_list;
    }

    @Override
    public CommunityQASubPresenter createPresenter() {
        return new CommunityQASubPresenter(this);
    }

    @Override
    public void dismissLoading() {
    }


}
