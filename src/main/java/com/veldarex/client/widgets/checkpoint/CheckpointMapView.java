/*
 * Lays out a vertical column of CheckPointViews that setData rebuilds from scratch. The index
 * given to setSelectIndex is read only inside setData, so it must be set first; a later change
 * does not restyle views already built. Taps go to the callback, which is read at tap time, so it
 * can be set before or after the data.
 */
package com.veldarex.client.widgets.checkpoint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.veldarex.client.module.dialogue.PointMapBean;

import java.util.List;

/**
 * The map of checkpoints: one CheckPointView per chapter, in order. A tap on a checkpoint goes to
 * the callback with the checkpoint and its index.
 */
public class CheckpointMapView extends LinearLayout {

    public ClickItemCallback callback;
    /**
     * -1 means no checkpoint is shown as chosen.
     */
    public int selectIndex = -1;

    public CheckpointMapView(Context context) {
        this(context, null);
    }

    public CheckpointMapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCallback(ClickItemCallback callback) {
        this.callback = callback;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Rebuilds the checkpoints; the one at the select index shows as chosen.
     */
    public void setData(List<PointMapBean.DataBean.PathsBean> paths) {
        // Old views are removed first, so a second setData call replaces the column rather than
        // adding to it.
        removeAllViews();
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < paths.size(); i++) {
            CheckPointView pointView = new CheckPointView(getContext());
            pointView.bind(paths.get(i));
            if (i == selectIndex) {
                pointView.select();
            }
            // A final copy of i for the lambda, so each view reports its own index.
            final int position = i;
            // A tap only reports the view and index; changing colours is left to the callback,
            // which receives the view it can call select on.
            pointView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onClickItem(pointView, position);
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // 8 dp on the left, top and right and none at the bottom, so each gap between cells is
            // 8 dp.
            params.setMargins(margin, margin, margin, 0);
            addView(pointView, params);
        }
    }

    public interface ClickItemCallback {
        void onClickItem(CheckPointView pointView, int position);
    }
}
