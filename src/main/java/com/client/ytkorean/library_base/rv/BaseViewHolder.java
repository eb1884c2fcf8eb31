package com.client.ytkorean.library_base.rv;

import android.content.Context;
import android.view.View;

/**
 * A page's or row's views, bound to one item at a time.
 */
public class BaseViewHolder<T> {

    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /**
     * Shows the item; subclasses fill their views.
     */
    public void bindData(T item, Context context) {
    }
}
