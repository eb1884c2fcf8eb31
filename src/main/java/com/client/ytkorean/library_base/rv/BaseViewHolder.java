package com.client.ytkorean.library_base.rv;

import android.content.Context;
import android.view.View;

/**
 * Holder of one page view that an adapter builds itself (pager pages): the view, and the data it
 * is bound to through bindData.
 */
public class BaseViewHolder<T> {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public void bindData(T data, Context context) {
    }
}
