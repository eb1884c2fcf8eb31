/*
 * Page-style snapping for a vertical RecyclerView. findSnapView picks the child to settle on, and
 * calculateDistanceToFinalSnap returns the scroll that brings that child's decorated top to the
 * list's top edge. attachToRecyclerView keeps the list in a field that findCenterView reads for
 * its adapter, so the helper must be attached before any snap is computed. One vertical
 * OrientationHelper is created on first use and reused afterwards.
 */
package com.veldarex.client.ui.dub.dubshow;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 配音视频播放的SnapHelper
 */
public class DubPagerSnapHelper extends PagerSnapHelper {
    /**
     * RecyclerView布局的OrientationHelper，懒加载。
     */
    @Nullable
    public OrientationHelper orientationHelper;

    public RecyclerView recyclerView;

    @NonNull
    private OrientationHelper getOrientationHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return orientationHelper;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // The x distance stays 0, and a layout that cannot scroll vertically gets 0 for both, so
        // no snap scroll happens.
        int[] out = new int[2];
        // 仅支持垂直方向
        if (layoutManager.canScrollVertically()) {
             out[1] = getDistanceToView(layoutManager, targetView,
                    getOrientationHelper(layoutManager));
        }
        return out;
    }

    /**
     * The distance is the view's decorated start, its top including decoration relative to the
     * list, so a view whose top sits at 240 gives a dy of 240.
     */
    public final int getDistanceToView(@NonNull RecyclerView.LayoutManager layoutManager,
                                  @NonNull View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView);
    }


    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getOrientationHelper(layoutManager));
        }
        return null;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }


    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        View closestView = null;
        int count = layoutManager.getChildCount();
        LinearLayoutManager ll = (LinearLayoutManager) layoutManager;
        if (ll.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            return null;
        }
        int center;

        if (count == 0 || count == 1) return closestView;
        // With clipToPadding the reference line is the top padding edge; otherwise it is half the
        // helper's end, the middle of the list.
        if (layoutManager.getClipToPadding()) {
            center = helper.getStartAfterPadding();
        } else {
            center = helper.getEnd() / 2;
        }

        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            int childTop = helper.getDecoratedStart(child);
            int childBottom = helper.getDecoratedEnd(child);
            int childHalf;
            if (childTop <= 0 && childBottom >= 0) {
                childHalf = (Math.abs(childBottom) - Math.abs(childTop)) / 2;
            } else if (childTop > 0 && childBottom > 0) {
                childHalf = (childBottom - childTop) / 2 + childTop;
            } else if (childTop < 0) {
                childHalf = childBottom - (Math.abs(childBottom) - Math.abs(childTop)) / 2;
            } else {
                childHalf = 0;
            }

            // childHalf approximates the child's midpoint, e.g. top 100 and bottom 500 give 200 +
            // 100 = 300. A line between top and midpoint selects this child, and later children
            // can overwrite an earlier pick.
            if (center >= childTop && center <= childHalf) {
                closestView = child;
            }
            // Past the midpoint the next child is chosen, so a line at 400 in that 100–500 child
            // moves on to child i + 1, unless the last item is already visible, which keeps child
            // i.
            if (center > childHalf && center < childBottom) {
                if ((i + 1) < layoutManager.getChildCount()) {
                    closestView = layoutManager.getChildAt(i + 1);
                    if (ll.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        closestView = layoutManager.getChildAt(i);
                    }
                }
            }
        }

        return closestView;
    }

}
