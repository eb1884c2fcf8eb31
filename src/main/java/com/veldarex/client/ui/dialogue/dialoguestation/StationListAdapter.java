/*
 * Renders each section row with its name and title, a marker line shown only on the selected row,
 * and either a practice label or a finish icon depending on completion. Registering rl_num_item as
 * a child click target is what routes row taps to the activity's setOnItemChildClickListener.
 */
package com.veldarex.client.ui.dialogue.dialoguestation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.dialogue.StationListBean;

import java.util.List;

public class StationListAdapter extends BaseQuickAdapter<StationListBean.DataBean, BaseViewHolder> {
    @BindView(R.id.tv_num_line)
    public TextView tvNumLine;
    @BindView(R.id.tv_num_title)
    public TextView tvNumTitle;
    @BindView(R.id.tv_practice)
    public TextView tvPractice;
    public int selectedPosition = 0;


    public StationListAdapter(List<StationListBean.DataBean> data) {
        super(R.layout.item_num_index, data);
    }

    /**
     * A full refresh rebinds every row, so the marker leaves the old row and appears on the new
     * one.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StationListBean.DataBean item) {
        helper.setText(R.id.tv_num_title, item.getName()+":  "+item.getTitle());
        // Compares against the holder's layout position, so selectedPosition is a row index in the
        // list.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setVisible(R.id.tv_num_line, true);
        } else {
            helper.setVisible(R.id.tv_num_line, false);
        }
        // Exactly one of the practice label and the finish icon is visible for each row.
        if(item.isComplete()){
            helper.getView(R.id.tv_practice).setVisibility(View.GONE);
            helper.getView(R.id.iv_finish).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_practice).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_finish).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.rl_num_item);
    }
}
