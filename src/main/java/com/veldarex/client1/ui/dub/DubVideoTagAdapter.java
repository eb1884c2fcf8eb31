/*
 * Renders content-type tags. The tag at selectedPosition gets the selected background and opaque
 * white text, and every other tag gets no background and translucent white text.
 */
package com.veldarex.client1.ui.dub;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.module.dub.DubPlayTypesBean;
import com.veldarex.client1.R;

import java.util.List;

public class DubVideoTagAdapter extends BaseQuickAdapter<DubPlayTypesBean.DataBean.VideoContentTypesBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first tag is highlighted before any tap.
     */
    public int selectedPosition = 0;


    public DubVideoTagAdapter(List<DubPlayTypesBean.DataBean.VideoContentTypesBean> data) {
        super(R.layout.item_dub_video_tag,data);
    }

    /**
     * Rebinds every row, so the old highlight is cleared and the new one is drawn.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DubPlayTypesBean.DataBean.VideoContentTypesBean item) {
        helper.setText(R.id.mText,item.getContentTypeName());
        // Compares against the holder's current adapter position, not against the item, so the
        // highlight follows the position after the data is replaced.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.mText,R.drawable.bg_dub_video_tag_select);
            helper.setTextColor(R.id.mText, Color.parseColor("#FFFFFF"));
        } else {
            helper.setBackgroundColor(R.id.mText,0);
            helper.setTextColor(R.id.mText, Color.parseColor("#88FFFFFF"));
        }
        // item_all is the child view whose clicks reach the fragment's tag listener.
        helper.addOnClickListener(new int[]{R.id.item_all});
    }
}
