/*
 * Binds topic search results: a cover with 6dp rounded corners, the name with the search keyword
 * highlighted, a tag icon after the name, and a formatted discussion count. Unlike
 * CommunityListAdapter, setting the keyword here refreshes all rows at once.
 */
package com.veldarex.client.ui.community.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityTopicBean;

import java.util.List;

/**
 * function:社区搜索话题列表适配器
 */
public class CommunitySearchTopicAdapter extends BaseQuickAdapter<CommunityTopicBean, BaseViewHolder> {

    /**
     * Null or empty means no highlighting.
     */
    public String searchKeyword;

    public CommunitySearchTopicAdapter(List<CommunityTopicBean> data) {
        super(R.layout.item_community_search_topic, data);
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        // Rebinds every row so that highlighting follows the new keyword right away.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommunityTopicBean item) {
        RoundedImageView coverImg = holder.getView(R.id.iv_cover);
        TextView nameText = holder.getView(R.id.tv_name);
        TextView discussCountText = holder.getView(R.id.tv_discuss_count);

        Drawable drawable = null;
        // Tags 1, 2 and 3 each pick an icon; any other value leaves the drawable null, which
        // removes the icon on a recycled row.
        switch (item.getTag()) {
            case 1:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_xin26);
                break;
            case 2:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_tuij26);
                break;
            case 3:
                drawable = mContext.getResources().getDrawable(R.drawable.icon_re26);
                break;
        }
        if(drawable != null){
            // Bounds are needed for setCompoundDrawables to draw the icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        nameText.setCompoundDrawables(null, null, drawable, null);
        // 封面
        ImageLoader.getInstance().loadRoundImage(coverImg, item.getCoverUrl(), DensityUtil.dip2px(mContext, 6),
                R.drawable.icon_ht, R.drawable.icon_ht);
        // 名称
        if (!TextUtils.isEmpty(item.getName())) {
            // Highlights only when the keyword is non-empty and occurs in the name.
            if (!TextUtils.isEmpty(searchKeyword) && item.getName().contains(searchKeyword)) { // 名称中包含关键词高亮显示
                nameText.setText(StringUtils.getColorStr(item.getName(), searchKeyword, Color.parseColor("#fc4e91")));
            } else {
                nameText.setText(item.getName());
            }
        } else {
            nameText.setText("");
        }
        // 讨论数
        discussCountText.setText(mContext.getString(R.string.community_search_topic_list_count,
                StringUtils.getSimpleCount(item.getDiscussCount())));
    }
}
