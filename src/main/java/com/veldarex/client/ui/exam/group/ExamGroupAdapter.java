/*
 * Renders an exam's papers as grid cells holding each paper's name, painting the cell at
 * selectedPosition with the highlight colors and every other cell with the neutral pair. The
 * activity moves the selection through setSelectedPosition and receives taps through the
 * item-child click registered on item_all.
 */
package com.veldarex.client.ui.exam.group;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.ExamListBean;

import java.util.List;

public class ExamGroupAdapter extends BaseQuickAdapter<ExamListBean.DataBean.ExamDetailBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted cell; it starts at 0, so the first paper is highlighted
     * before any tap.
     */
    public int selectedPosition = 0;

    public ExamGroupAdapter(List<ExamListBean.DataBean.ExamDetailBean> data) {
        super(R.layout.item_exam_group, data);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row, so both the old and the new selection repaint.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExamListBean.DataBean.ExamDetailBean item) {
        helper.setText(R.id.mTitle, item.getExamName());
        // Compares against this row's current adapter position, e.g. with selectedPosition 2 only
        // the third cell takes the highlight colors.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundColor(R.id.item_all, Color.parseColor("#09b847"));
            helper.setTextColor(R.id.mTitle, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundColor(R.id.item_all, Color.parseColor("#f2f2f4"));
            helper.setTextColor(R.id.mTitle, Color.parseColor("#5d5f69"));
        }
        // Registers item_all so that taps reach the activity's OnItemChildClickListener.
        helper.addOnClickListener(new int[]{R.id.item_all});
    }
}
