/*
 * Stand-in for com.dreamliner.loadmore.LoadMoreContainer (dreamliner loadmore), written for this
 * project from its callers: the part of a list that watches its scrolling and asks a
 * LoadMoreHandler for the next page; the caller reports each page with loadMoreFinish.
 */
package com.dreamliner.loadmore;

public interface LoadMoreContainer {

    /** Whether scrolling near the end asks for the next page by itself. */
    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreHandler(LoadMoreHandler handler);

    /** A page has come: emptyResult when the list is empty, hasMore when another page exists. */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
