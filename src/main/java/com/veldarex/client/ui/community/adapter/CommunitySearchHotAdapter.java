/*
 * Lists hot search topics by title and adds a trailing icon to entries flagged as up. The adapter
 * starts with no data. Its constructor is protected, so instances come only from this package or a
 * subclass.
 */
package com.veldarex.client.ui.community.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityHotBean;

/**
 * function:社区搜索热门话题话题列表适配器
 */

public class CommunitySearchHotAdapter extends BaseQuickAdapter<CommunityHotBean.DataBean, BaseViewHolder> {

    protected CommunitySearchHotAdapter() {
        super(R.layout.item_community_search_hot);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommunityHotBean.DataBean item) {
        TextView nameText = holder.getView(R.id.tv_name);
        if (!TextUtils.isEmpty(item.getTitle())) {
            nameText.setText(item.getTitle());
        } else {
            nameText.setText("");
        }
        // The drawable stays null unless isUp is set; passing null removes any icon left over from
        // a recycled row.
        Drawable drawable = null;
        if (item.isUp()) {
            drawable = mContext.getResources().getDrawable(R.drawable.ssxq_ss);
        }
        if(drawable != null){
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        nameText.setCompoundDrawables(null, null, drawable, null);
    }
}
