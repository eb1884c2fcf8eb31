/*
 * Stand-in for com.dreamliner.rvhelper.OptimumRecyclerView (dreamliner rvhelper), written for this
 * project: that library is not served here. A FrameLayout holding a RecyclerView, with the
 * constructors and the plain RecyclerView members the project calls; its load-more and refresh
 * members are not written yet.
 */
package com.dreamliner.rvhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class OptimumRecyclerView extends FrameLayout {

    private RecyclerView mRecyclerView;

    public OptimumRecyclerView(Context context) {
        this(context, null);
    }

    public OptimumRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
}
