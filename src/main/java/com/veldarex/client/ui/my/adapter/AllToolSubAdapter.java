/*
 * Shows each tag string in an item_all_tool_sub cell; AllToolAdapter attaches it as the inner
 * adapter of a row's horizontal list.
 */
package com.veldarex.client.ui.my.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;

import java.util.List;

public class AllToolSubAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AllToolSubAdapter(List<String> data) {
        super(R.layout.item_all_tool_sub, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        // A null or empty tag writes an empty string, so a reused cell drops its old text.
        if (!TextUtils.isEmpty(item)) {
            baseViewHolder.setText(R.id.tv_tag, item);
        } else {
            baseViewHolder.setText(R.id.tv_tag, "");
        }
    }
}
