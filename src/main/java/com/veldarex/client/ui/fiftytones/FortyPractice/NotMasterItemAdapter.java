/*
 * Shows each item's syllables text in a simple list cell.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;

import java.util.List;

public class NotMasterItemAdapter extends BaseQuickAdapter<FiftyTonesNewBean.DataBean.DoubleBean.ItemBean, BaseViewHolder> {
    public NotMasterItemAdapter(List<FiftyTonesNewBean.DataBean.DoubleBean.ItemBean> data) {
        super(R.layout.item_not_master, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FiftyTonesNewBean.DataBean.DoubleBean.ItemBean item) {
        // Null or empty syllables are set to an empty string, so a recycled cell never keeps the
        // previous item's text.
        if (!TextUtils.isEmpty(item.getSyllables()))
            holder.setText(R.id.mContent, item.getSyllables());
        else holder.setText(R.id.mContent, "");
    }
}
