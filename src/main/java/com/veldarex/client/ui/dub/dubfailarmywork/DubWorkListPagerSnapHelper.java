/*
 * A PagerSnapHelper for vertical lists that snaps the chosen child's top edge to the top of the
 * list instead of centring it. findSnapView picks the child through findCenterView.
 * calculateDistanceToFinalSnap then returns that child's decorated start as the vertical scroll
 * distance and leaves the horizontal distance at 0. The OrientationHelper is created once and
 * cached in a public field, so it stays tied to the first layout manager it was built with.
 */
package com.veldarex.client.ui.dub.dubfailarmywork;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 *
 * 描述：滑动拖动过程中的PagerSnapHelper类
 */
public class DubWorkListPagerSnapHelper extends PagerSnapHelper {

    @Nullable
    public OrientationHelper orientationHelper;

    @NonNull
    private OrientationHelper getOrientationHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (orientationHelper == null) {
            // The helper is created as vertical only. Both callers reach this line only when
            // canScrollVertically holds.
            orientationHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return orientationHelper;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                      @NonNull View targetView) {
        int[] outs = new int[2];
        if (layoutManager.canScrollVertically()) {
            // The distance is the child's decorated start. A child starting at 420 gives a dy of
            // 420, which scrolls until its top edge reaches 0.
            outs[1] = getViewStart(layoutManager, targetView, getOrientationHelper(layoutManager));
        }

        return outs;
    }


    public final int getViewStart(@NonNull RecyclerView.LayoutManager layoutManager,
                             @NonNull View view,
                             OrientationHelper helper){
        return helper.getDecoratedStart(view);
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getOrientationHelper(layoutManager));
        }
        // Returning null tells SnapHelper there is nothing to snap to, so layout managers that
        // cannot scroll vertically never snap.
        return null;

    }

    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestView = null;

        int center;
        // The reference line is the top edge after padding when the layout clips to padding, and
        // otherwise half of the layout's end. With no clipping and an end of 1920, the line is at
        // 960.
        if (layoutManager.getClipToPadding()) {
            center = helper.getStartAfterPadding();
        } else {
            center = helper.getEnd() / 2;
        }

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedEnd(child);
            int childCenter;

            // For a child that straddles 0, and for a child lying fully below 0, the value is the
            // child's midpoint. A child from -200 to 800 gives (800 - 200) / 2 = 300. A child from
            // 100 to 500 gives 300.
            if (childStart <= 0 && childEnd >= 0) {
                int d1 = Math.abs(childEnd);
                int d2 = Math.abs(childStart);
                childCenter = (d1 - d2) / 2;
            } else if (childStart > 0 && childEnd > 0) {
                childCenter = childStart + ((childEnd - childStart) / 2);
            } else if (childStart < 0) {
                childCenter = childEnd - ((Math.abs(childEnd) - Math.abs(childStart)) / 2);
            } else {
                childCenter = 0;
            }
            //保证左移时中必须在一半
            if (center >= childStart && center <= childCenter) {
                closestView = child;
            }
            // Once the line has passed a child's midpoint, the next child is chosen instead. The
            // current child is kept when the adapter's last item is already visible, so the snap
            // does not move past the end.
            if (center > childCenter && center < childEnd) {
                //如果是最后一个item默认显示自己
                int position = i + 1;
                if (position < layoutManager.getChildCount()) {
                    closestView = layoutManager.getChildAt(i + 1);
                    // This cast requires the layout manager to be a LinearLayoutManager.
                    if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        closestView = layoutManager.getChildAt(i);
                    }
                }
            }

        }
        return closestView;
    }
}
