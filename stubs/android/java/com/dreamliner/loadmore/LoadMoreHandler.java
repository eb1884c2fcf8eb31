/*
 * Stand-in for com.dreamliner.loadmore.LoadMoreHandler (dreamliner loadmore), written for this
 * project from its callers: asked for the next page when the list is scrolled near its end.
 */
package com.dreamliner.loadmore;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
