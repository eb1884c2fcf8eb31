/*
 * Lists report reasons as plain strings, each with a selection icon. A row is marked when its text
 * equals selectedReason. setSelectedReason rebinds every row so the mark moves.
 */
package com.veldarex.client.ui.community.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;

import java.util.List;

public class ReportReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null until a reason is chosen, so getSelectedReason returns null when nothing is selected.
     */
    public String selectedReason;

    public ReportReasonAdapter(List<String> data) {
        super(R.layout.item_community_report_reason,data);
    }

    public String getSelectedReason() {
        return selectedReason;
    }

    public void setSelectedReason(String selectedReason) {
        this.selectedReason = selectedReason;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        TextView tvReason= (TextView) holder.getView(R.id.tv_reason);
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);

        if(!TextUtils.isEmpty(item)){
            tvReason.setText(item);
        }else {
            tvReason.setText("");
        }

        // The match is by string value, so two identical reason strings would both show as
        // selected.
        if(!TextUtils.isEmpty(selectedReason)&&selectedReason.equals(item)){
            ivSelect.setImageResource(R.drawable.ht_qd);
        }else {
            ivSelect.setImageResource(R.drawable.ht_gx);
        }

    }
}
