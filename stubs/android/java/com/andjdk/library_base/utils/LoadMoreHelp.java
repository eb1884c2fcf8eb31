/*
 * Stand-in for com.andjdk's LoadMoreHelp (a paging helper of another module of the same project
 * family, not to be had here), written from its callers: it counts the page a list asks for next,
 * asks for it when the list scrolls to its end (through a BaseQuickAdapter's load-more, or by
 * watching the scroll for other adapters), and puts each answer in place (the first page replaces
 * the rows, later pages append them).
 */
package com.andjdk.library_base.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoadMoreHelp {

    private int page = 1;
    private int pageSize = 10;
    private BaseQuickAdapter<?, ?> adapter;
    private boolean loading;
    private boolean noMore;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Asks loadMore for the next page (the page moves on first) when the list is scrolled to its
     * end, unless a page is loading or the last one came.
     */
    public void bindLoadMore(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, Function0<Unit> loadMore) {
        if (adapter instanceof BaseQuickAdapter) {
            this.adapter = (BaseQuickAdapter<?, ?>) adapter;
            if (loadMore != null) {
                this.adapter.setOnLoadMoreListener(() -> {
                    page++;
                    loadMore.invoke();
                }, recyclerView);
            }
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                if (loading || noMore || loadMore == null || !(manager instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                if (dy > 0 && last >= adapter.getItemCount() - 1) {
                    loading = true;
                    page++;
                    loadMore.invoke();
                }
            }
        });
    }

    /** Back to the first page, then loads it. */
    public void refresh(Function0<Unit> load) {
        page = 1;
        noMore = false;
        loading = true;
        load.invoke();
    }

    /**
     * A page of count rows came: the first page goes through firstPage (replace), later pages
     * through nextPage (append); a short page ends the list.
     */
    public void onDataLoaded(int count, Function0<Unit> firstPage, Function0<Unit> nextPage) {
        loading = false;
        noMore = count < pageSize;
        if (page == 1) {
            firstPage.invoke();
        } else {
            nextPage.invoke();
        }
        if (adapter != null) {
            if (count < pageSize) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /** The page failed: it is given back, and the load-more row offers to ask again. */
    public void loadFail() {
        loading = false;
        if (page > 1) {
            page--;
        }
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }
}
