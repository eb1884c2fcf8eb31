/*
 * Stand-in for com.andjdk LoadMoreHelp (no artifact can be had), written from its callers: it
 * keeps the page of a paged list, asks for the next page when the list is scrolled to its end,
 * and tells the caller whether an answer starts the list or extends it.
 */
package com.andjdk.library_base.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoadMoreHelp {

    private int page = 1;
    private int pageSize = 10;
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
     * Asks for the next page (loadMore) when the list is scrolled to its last item, unless a page
     * is loading or the last one came.
     */
    public void bindRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, Function0<Unit> loadMore) {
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
                    loadMore.invoke();
                }
            }
        });
    }

    /** Starts again from the first page and loads it. */
    public void refresh(Function0<Unit> load) {
        page = 1;
        noMore = false;
        loading = true;
        load.invoke();
    }

    /**
     * An answer of size items came: the first page replaces the list (first), a later one extends
     * it (more); a page shorter than the page size is the last.
     */
    public void onDataLoaded(int size, Function0<Unit> first, Function0<Unit> more) {
        loading = false;
        if (page == 1) {
            first.invoke();
        } else {
            more.invoke();
        }
        noMore = size < pageSize;
        if (size > 0) {
            page++;
        }
    }

    /** The request failed: the same page is asked again next time. */
    public void loadFail() {
        loading = false;
    }
}
