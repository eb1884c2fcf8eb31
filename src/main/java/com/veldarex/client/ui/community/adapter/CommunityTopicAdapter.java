/*
 * Renders a ranked topic list into a layout chosen by the caller, which must contain tv_num,
 * tv_name, tv_hot_count, iv_tag and iv_up. Pinned topics show the up icon instead of a rank. Other
 * topics show their number, or their position plus one when the number is 0, and ranks 1 to 3 get
 * an accent color.
 */
package com.veldarex.client.ui.community.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityTopicBean;

import java.util.List;

/**
 * function:社区热门话题列表适配器
 */
public class CommunityTopicAdapter extends BaseQuickAdapter<CommunityTopicBean, BaseViewHolder> {

    public CommunityTopicAdapter(List<CommunityTopicBean> data, @LayoutRes int layoutId){
        super(layoutId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommunityTopicBean item) {
        TextView numText = holder.getView(R.id.tv_num);
        TextView nameText = holder.getView(R.id.tv_name);
        TextView hotCountText = holder.getView(R.id.tv_hot_count);
        ImageView tagImg = holder.getView(R.id.iv_tag);
        ImageView topImg = holder.getView(R.id.iv_up);
        // 名称
        if (!TextUtils.isEmpty(item.getName())) {
            nameText.setText(item.getName());
        } else {
            nameText.setText("");
        }
        // Pinned rows hide the rank text entirely.
        if(item.isTop()){
            topImg.setVisibility(View.VISIBLE);
            numText.setVisibility(View.GONE);
        }else {
            topImg.setVisibility(View.GONE);
            numText.setVisibility(View.VISIBLE);
            int num = item.getNumber();
            // A number of 0 means no rank was given; for example, the row at position 2 then shows
            // 3.
            if(num == 0){
                num = holder.getAdapterPosition() + 1;
            }
            numText.setText(String.valueOf(num));
            // Ranks above 3 are grey; 3 and below get the accent color.
            if(num > 3){
                numText.setTextColor(Color.parseColor("#a1a1a1"));
            }else {
                numText.setTextColor(Color.parseColor("#fa8315"));
            }
        }

        // The hot count is always shown, formatted by getSimpleCount.
        hotCountText.setText(StringUtils.getSimpleCount(item.getHotCount()));
        // 标签
        switch (item.getTag()){
            // Tags 1, 2 and 3 each show an icon; any other value hides the tag image.
            case 1: // 最新
                tagImg.setImageResource(R.drawable.icon_xin26);
                tagImg.setVisibility(View.VISIBLE);
                break;
            case 2: // 推荐
                tagImg.setImageResource(R.drawable.icon_tuij26);
                tagImg.setVisibility(View.VISIBLE);
                break;
            case 3: // 热
                tagImg.setImageResource(R.drawable.icon_re26);
                tagImg.setVisibility(View.VISIBLE);
                break;
            default:
                tagImg.setVisibility(View.GONE);
                break;
        }
    }
}
