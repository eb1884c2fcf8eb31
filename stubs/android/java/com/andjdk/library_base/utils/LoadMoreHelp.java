/*
 * Stand-in for com.andjdk's LoadMoreHelp (a paging helper of another module of the same project
 * family, not to be had here), written from its callers: it counts the page a list asks for next,
 * asks for it when a BaseQuickAdapter scrolls to its end, and puts each answer in place (the
 * first page replaces the rows, later pages append them).
 */
package com.andjdk.library_base.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoadMoreHelp {

    private int page = 1;
    private int pageSize = 10;
    private BaseQuickAdapter<?, ?> adapter;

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

    /** Asks loadMore for the next page when the list is scrolled to its end. */
    public void bindLoadMore(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, Function0<Unit> loadMore) {
        this.adapter = adapter;
        if (loadMore != null) {
            adapter.setOnLoadMoreListener(loadMore::invoke, recyclerView);
        }
    }

    /** Back to the first page, then loads it. */
    public void refresh(Function0<Unit> load) {
        page = 1;
        load.invoke();
    }

    /**
     * A page of count rows came: the first page goes through firstPage (replace), later pages
     * through nextPage (append); a short page ends the list, and the next request asks for the
     * page after.
     */
    public void onDataLoaded(int count, Function0<Unit> firstPage, Function0<Unit> nextPage) {
        if (page == 1) {
            firstPage.invoke();
        } else {
            nextPage.invoke();
        }
        page++;
        if (adapter != null) {
            if (count < pageSize) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /** The page failed: the load-more row offers to ask again. */
    public void loadFail() {
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }
}
