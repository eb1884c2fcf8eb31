/*
 * Shows a list of string titles in item_num_index rows and marks one row as selected by showing
 * its line view only on that row. setSelectedPosition changes the selection and redraws every row.
 * Taps on the row container and on the practice text go to the base adapter's child-click
 * listener.
 */
package com.veldarex.client.ui.fiftytones.voicepractice.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;

import java.util.List;

public class NumIndexListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @BindView(R.id.tv_num_line)
    public TextView tvNumLine;
    @BindView(R.id.tv_num_title)
    public TextView tvNumTitle;
    @BindView(R.id.tv_practice)
    public TextView tvPractice;

    public int selectedPosition = 0;//刚进来默认选择第一个

    public NumIndexListAdapter(List<String> data) {
        super(R.layout.item_num_index, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_num_title, s);

        // The layout position is compared, so with the starting value of 0 only the first row
        // shows its line until a new index is set.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setVisible(R.id.tv_num_line, true);
        } else {
            helper.setVisible(R.id.tv_num_line, false);
        }

        helper.addOnClickListener(R.id.rl_num_item, R.id.tv_practice);
    }
}
