package com.client.ytkorean.module_experience.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The supervise schedule's list: a RecyclerView that scrolls inside its parent page.
 */
public class MyRecycle extends RecyclerView {

    public MyRecycle(Context context) {
        super(context);
    }

    public MyRecycle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
