/*
 * Fills each list row with a subtitle entry: the role name, the Japanese sentence, an optional
 * rome sentence line and the Chinese sentence. The row whose position equals selectedPosition gets
 * a background and text colours chosen by the role's sex value, and every other row gets no
 * background and neutral colours. The fragment sets the highlighted row through
 * setSelectedPosition. A tap on the row container goes to the adapter's child-click listener.
 */
package com.veldarex.client.ui.dub.dubfinalpreview.subtitleshow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubSubtitleBean;

import java.util.List;

public class SubtitleFinalShowAdapter extends BaseQuickAdapter<DubSubtitleBean.DataBean.DataSubBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    public int selectedPosition = 0;

    public SubtitleFinalShowAdapter(List<DubSubtitleBean.DataBean.DataSubBean> subtitleDatas) {
        super(R.layout.item_dub_finalpreview_subtitle, subtitleDatas);
    }

    /**
     * Redraws every row rather than only the old and new ones, so the previous highlight is
     * cleared without having to remember which row had it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DubSubtitleBean.DataBean.DataSubBean item) {

        Context context = helper.itemView.getContext();
        // The holder's own adapter position is what gets compared with selectedPosition to decide
        // the highlight.
        int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_dub_subtitle_role, item.getVideoRole().getRoleName());
        helper.setText(R.id.tv_dub_subtitle_japanese, item.getJpSentence());
        // GONE rather than INVISIBLE, so a row with an empty rome sentence collapses instead of
        // keeping a blank gap.
        if (TextUtils.isEmpty(item.getRomeSentence())) {
            helper.getView(R.id.tv_dub_subtitle_pinyin).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_dub_subtitle_pinyin).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_dub_subtitle_pinyin, item.getRomeSentence());
        }
        helper.setText(R.id.tv_dub_subtitle_chinese, item.getChSentence());

        int sex = item.getVideoRole().getSex();

        // A sex value other than 0 or 1 matches neither case, so a selected row keeps whatever
        // background and colours its recycled view had from its last bind.
        if (position == selectedPosition) {
            //选中状体
            switch (sex) {
                case 0:
                    //女
                    helper.setBackgroundRes(R.id.ll_dub_subtitle, R.drawable.shape_bg_dub_subtitle_bg_nv);
                    helper.setTextColor(R.id.tv_dub_subtitle_japanese, Color.parseColor("#ff5991"));
                    helper.setTextColor(R.id.tv_dub_subtitle_pinyin, Color.parseColor("#ffb2cc"));
                    helper.setTextColor(R.id.tv_dub_subtitle_chinese, Color.parseColor("#ffb2cc"));
                    break;
                case 1:
                    //男
                    helper.setBackgroundRes(R.id.ll_dub_subtitle, R.drawable.shape_bg_dub_subtitle_bg);
                    helper.setTextColor(R.id.tv_dub_subtitle_japanese, Color.parseColor("#3377ff"));
                    helper.setTextColor(R.id.tv_dub_subtitle_pinyin, Color.parseColor("#b2ccff"));
                    helper.setTextColor(R.id.tv_dub_subtitle_chinese, Color.parseColor("#b2ccff"));
                    break;
            }
        } else {
            // Resource id 0 removes the background that a selected bind may have left on this
            // recycled view.
            helper.setBackgroundRes(R.id.ll_dub_subtitle, 0);
            helper.setTextColor(R.id.tv_dub_subtitle_japanese, ContextCompat.getColor(context, R.color.tv_color_33));
            helper.setTextColor(R.id.tv_dub_subtitle_pinyin, ContextCompat.getColor(context, R.color.tv_color_80));
            helper.setTextColor(R.id.tv_dub_subtitle_chinese, ContextCompat.getColor(context, R.color.tv_color_80));
        }

        // The role label is styled by sex in every row, whether or not the row is selected.
        switch (sex) {
            case 0:
                //女
                helper.setTextColor(R.id.tv_dub_subtitle_role, Color.parseColor("#fc588f"));
                helper.setBackgroundRes(R.id.tv_dub_subtitle_role,R.drawable.shape_bg_dub_subtitle_role_nv);
                break;
            case 1:
                //男
                helper.setTextColor(R.id.tv_dub_subtitle_role, Color.parseColor("#3377ff"));
                helper.setBackgroundRes(R.id.tv_dub_subtitle_role,R.drawable.shape_bg_dub_subtitle_role);
                break;
        }
        // Registers the container for child clicks, which the fragment's item-child listener turns
        // into a selection.
        helper.addOnClickListener(R.id.rl_dub_finalpreview_subtitle);
    }

}
