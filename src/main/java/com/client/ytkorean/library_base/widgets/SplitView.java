package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical split: the first child stands above, the rest below; setSplitPosition gives the
 * first child its height in pixels.
 */
public class SplitView extends LinearLayout {

    public SplitView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSplitPosition(int position) {
        if (getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        LayoutParams params = (LayoutParams) first.getLayoutParams();
        params.height = position;
        params.weight = 0;
        first.setLayoutParams(params);
    }
}
