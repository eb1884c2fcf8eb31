/*
 * Renders answer options as rows of item_option_type, showing chosen rows in white text on the
 * select background and others in dark text on the normal one. Mode 1 tracks choices in the
 * selected flag array, toggled by the activity's child-click listener; any other mode tracks one
 * selectedPosition set through setSelectedPosition. Each row registers its mContent view for child
 * clicks, which is how taps reach that listener.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.user_welfare.R;

import java.util.List;

public class OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing is chosen in single-select mode.
     */
    public int selectedPosition = -1;
    public int mode;

    public void setSelectedPosition(int selected) {
        this.selectedPosition = selected;
        // Rebinds every row, so the row highlighted before also loses its highlight.
        notifyDataSetChanged();
    }

    public OptionAdapter(List<String> data, int mode) {
        super(R.layout.item_option_type, data);
        this.mode = mode;
        // Multi-select mode keeps one flag per option
        if (mode == 1) {
            selected = new int[data.size()];
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        if (mode == 1) {
            if (selected[position] == 1) {
                helper.setTextColor(R.id.mContent, Color.parseColor("#ffffff"));
                helper.setBackgroundRes(R.id.mContent, R.drawable.bg_option_select);
            } else {
                helper.setTextColor(R.id.mContent, Color.parseColor("#1a1a1a"));
                helper.setBackgroundRes(R.id.mContent, R.drawable.bg_option_normal);
            }
        } else {
            if (position == selectedPosition) {
                helper.setTextColor(R.id.mContent, Color.parseColor("#ffffff"));
                helper.setBackgroundRes(R.id.mContent, R.drawable.bg_option_select);
            } else {
                helper.setTextColor(R.id.mContent, Color.parseColor("#1a1a1a"));
                helper.setBackgroundRes(R.id.mContent, R.drawable.bg_option_normal);
            }
        }
        helper.setText(R.id.mContent, item);
        helper.addOnClickListener(R.id.mContent);
    }

    /**
     * Allocated only in mode 1, sized to the option count at construction; 1 marks a chosen option
     * and 0 an unchosen one, and it stays null in any other mode.
     */
    public int[] selected;
}
