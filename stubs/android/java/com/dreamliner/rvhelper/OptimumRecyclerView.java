/*
 * Stand-in for com.dreamliner.rvhelper.OptimumRecyclerView (dreamliner rvhelper), written for this
 * project from its callers: that library is not served here. A FrameLayout holding a RecyclerView
 * inside a pull-to-refresh frame (this package's ptrlib, on ultra-ptr). Pulling the list down at its
 * top tells the OnRefreshListener; scrolling to within setNumberBeforeMoreIsCalled rows of the end
 * asks the LoadMoreHandler for the next page, until loadMoreFinish says there is none.
 */
package com.dreamliner.rvhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrHandler;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;

public class OptimumRecyclerView extends FrameLayout {

    private final PtrClassicFrameLayout mPtrLayout;
    private final RecyclerView mRecyclerView;
    private final Container mLoadMoreContainer = new Container();
    private OnRefreshListener mRefreshListener;
    private int mNumberBeforeMoreIsCalled = 1;

    public OptimumRecyclerView(Context context) {
        this(context, null);
    }

    public OptimumRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mPtrLayout = new PtrClassicFrameLayout(context) {
            {
                // the list is the frame's content, as it is for a frame inflated with it
                addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                onFinishInflate();
            }
        };
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPtrLayout.setEnabled(false);
        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return mRefreshListener != null && !mRecyclerView.canScrollVertically(-1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(frame);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mLoadMoreContainer.checkLoadMore();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public LoadMoreContainer getLoadMoreContainer() {
        return mLoadMoreContainer;
    }

    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreContainer.setLoadMoreHandler(handler);
    }

    /** How many rows before the end the next page is asked for. */
    public void setNumberBeforeMoreIsCalled(int number) {
        mNumberBeforeMoreIsCalled = Math.max(0, number);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        mPtrLayout.setEnabled(listener != null);
    }

    /** A page (or a refresh) has come: ends the refresh and tells the load-more part. */
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mPtrLayout.refreshComplete();
        mLoadMoreContainer.loadMoreFinish(emptyResult, hasMore);
    }

    private int lastVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    private final class Container implements LoadMoreContainer {
        private LoadMoreHandler handler;
        private boolean autoLoadMore = true;
        private boolean loading;
        private boolean hasMore = true;

        @Override
        public void setAutoLoadMore(boolean autoLoadMore) {
            this.autoLoadMore = autoLoadMore;
        }

        @Override
        public void setLoadMoreHandler(LoadMoreHandler handler) {
            this.handler = handler;
        }

        @Override
        public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
            loading = false;
            this.hasMore = hasMore && !emptyResult;
        }

        void checkLoadMore() {
            if (handler == null || !autoLoadMore || loading || !hasMore) {
                return;
            }
            RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
            int last = lastVisiblePosition();
            if (adapter == null || last == RecyclerView.NO_POSITION) {
                return;
            }
            if (last >= adapter.getItemCount() - 1 - mNumberBeforeMoreIsCalled) {
                loading = true;
                handler.onLoadMore(this);
            }
        }
    }
}
