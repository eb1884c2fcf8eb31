/*
 * Stand-in for com.andjdk LoadMoreHelp (no artifact is served): keeps the page of a paged list
 * and joins a BaseQuickAdapter's load-more to the caller's request. Written from its callers:
 * refresh goes back to page 1, load-more asks for the next page, a result of a full page leaves
 * load-more on and a shorter one ends it, a failure gives the page back.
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

    /**
     * The adapter's load-more asks for the next page through load.
     */
    public void bindLoadMore(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, Function0<Unit> load) {
        this.adapter = adapter;
        if (load == null) {
            return;
        }
        adapter.setOnLoadMoreListener(() -> {
            page++;
            load.invoke();
        }, recyclerView);
    }

    /**
     * Back to page 1, then load.
     */
    public void refresh(Function0<Unit> load) {
        page = 1;
        load.invoke();
    }

    /**
     * A page came in: the first page replaces the list, later ones are added to it.
     */
    public void onDataLoaded(int size, Function0<Unit> onFirstPage, Function0<Unit> onNextPage) {
        if (page == 1) {
            onFirstPage.invoke();
        } else {
            onNextPage.invoke();
        }
        if (adapter != null) {
            if (size < pageSize) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * The request failed: the page asked for is given back.
     */
    public void loadFail() {
        if (page > 1) {
            page--;
        }
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }
}
