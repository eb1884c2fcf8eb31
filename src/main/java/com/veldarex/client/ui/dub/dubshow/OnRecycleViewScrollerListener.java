/*
 * Scroll listener that pages a vertical list one item at a time. When scrolling stops it inspects
 * the first visible item and either reports it as settled, scrolls on to the next item, or scrolls
 * back to it; a finger drag is reported through onUserDragging. Each correction scroll ends in
 * another idle state, so the check runs again until the item rests at the padding offset.
 */
package com.veldarex.client.ui.dub.dubshow;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.utils.LogUtil;

public class OnRecycleViewScrollerListener extends RecyclerView.OnScrollListener {

    /**
     * Set by the owner; while it is null, state changes are only logged.
     */
    public OnReboundListener reboundListener;

    public interface OnReboundListener {

        void onUserDragging();
        void onRebound(int cuurentPosition);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    /**
     * Acts only with a LinearLayoutManager. A target inside the visible range is scrolled by its
     * child's top so that top reaches the list's top edge, e.g. position 5 with first visible 3
     * reads child index 2; other targets use smoothScrollToPosition.
     */
    public final void scrollToPosition(RecyclerView lsitView, int position) {
        RecyclerView.LayoutManager layoutManager = lsitView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            if (position <= firstItemPosition) {
                lsitView.smoothScrollToPosition(position);
            } else if (position <= lastItemPosition) {
                int top = lsitView.getChildAt(position - firstItemPosition).getTop();
                lsitView.smoothScrollBy(0, top);
            } else {
                lsitView.smoothScrollToPosition(position);
            }
        }
    }


    //newState 包含三种状态:
    //SCROLL_STATE_DRAGGING(1):  RecyclerView正被拖动时，此时手指没有离开屏幕。
    //SCROLL_STATE_SETTLING(2):  手指做了抛的动作（手指离开屏幕前，用力滑了一下），RecyclerView正在继续滚动。
    //SCROLL_STATE_IDLE(0):   RecyclerView处于静止状态。
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LogUtil.e("onScrolled : newState = " + newState);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        switch (newState) {
            // On idle, the first visible item's top offset decides the step: for an 800 pixel item
            // at top -450 the offset passes 400 and the list moves to the next item, while at -300
            // it returns to the same item. Without a view for that position nothing happens.
            case RecyclerView.SCROLL_STATE_IDLE:
                LogUtil.e("静止");
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;
                    lm.getItemCount();
                    // 得到第一个可见View的数组位置
                    int lastPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    linearLayoutManager.findLastVisibleItemPosition();
                    View endPosView = linearLayoutManager.findViewByPosition(lastPosition);
                    if (endPosView == null) {
                        break;
                    }
                    // 获取第一个可见view的高度
                    int totalItemHeight = endPosView.getHeight();
                    // 获取与该view的顶部的偏移量
                    int lastOffset = endPosView.getTop();
                    // 偏移量等于顶部内边距时视为已停在当前项
                    if (Math.abs(lastOffset) == recyclerView.getPaddingTop() || Math.abs(lastOffset) == recyclerView.getPaddingTop() * 2) {
                        // Offsets of one or two top paddings both count as settled; with
                        // paddingTop 40, a top of -40 or -80 reports onRebound with that position.
                        if (reboundListener != null)
                            reboundListener.onRebound(lastPosition);
                    } else if (Math.abs(lastOffset) >= totalItemHeight / 2f) {
                        // 滑动超过一半，滚动到下一项
                        scrollToPosition(recyclerView, lastPosition + 1);
                    } else {
                        // 手指拖动第一个view不足一半，返回开始位置
                        recyclerView.smoothScrollToPosition(lastPosition);
                    }
                }
                break;
            // Dragging notifies the listener, while settling is only logged.
            case RecyclerView.SCROLL_STATE_DRAGGING:
                LogUtil.e("手指拖动");
                if (reboundListener != null) {
                    reboundListener.onUserDragging();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                LogUtil.e("惯性滑动");
                break;
        }
    }
}
