/*
 * Base list adapter for subtitle rows, holding a one-decimal number format and the role ids the
 * user picked, which subclasses read while binding.
 */
package com.veldarex.client.ui.dub.dubshow;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSubtitlePoolAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public DecimalFormat decimalFormat = new DecimalFormat("#.#");
    /**
     * Null until setSelectedRoleIds runs, so it must be set before any row is bound.
     */
    public ArrayList<Integer> selectedRoleIds;

    public BaseSubtitlePoolAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public void setSelectedRoleIds(ArrayList<Integer> selectedRoleIds) {
        this.selectedRoleIds = selectedRoleIds;
    }

}
