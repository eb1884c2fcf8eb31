/*
 * Fills each row of the self-study video list with a shortened heat count, the two title texts, a
 * locked or unlocked badge and a cover background. Clicks on the practice button and on the whole
 * row are reported through the adapter's child-click mechanism.
 */
package com.client.ytkorean.module_experience.ui.experience.self;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.module_experience.module.VideoListData;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

public class SelfVideoListAdapter extends BaseQuickAdapter<VideoListData.DataBean.VideosBean, BaseViewHolder> {
    public SelfVideoListAdapter(List<VideoListData.DataBean.VideosBean> datas) {
        super(R.layout.item_self_videolist, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoListData.DataBean.VideosBean item) {
        //展示热度
        if (item.getHot() >= 10000) {
            // Counts of 10000 or more are shown in units of 10000 with one decimal: 12345 gives
            // 1.2345, times 10 is 12.345, rounded to 12, divided by 10 is 1.2, shown as 1.2w.
            double hotNumber = (double) Math.round(item.getHot() / 10000.0 * 10) / 10;
            holder.setText(R.id.tv_hotNumber, hotNumber + "w");
        } else if (item.getHot() >= 1000) {
            // Same rounding in thousands: 1550 gives 15.5, rounded to 16, shown as 1.6k; 9999
            // rounds up to 10.0k rather than switching to w.
            double hotNumber = (double) Math.round(item.getHot() / 1000.0 * 10) / 10;
            holder.setText(R.id.tv_hotNumber, hotNumber + "k");
        } else {
            holder.setText(R.id.tv_hotNumber, item.getHot() + "");
        }

        //展示标题内容
        holder.setText(R.id.tv_videoTitle, item.getFtitle());
        holder.setText(R.id.tv_videoContent, item.getTitle());

        //展示解锁状态
        if (BaseApplication.isDebug) {
            // In a debug build every row shows as unlocked, whatever its status.
            holder.setText(R.id.tv_deblocking, "已解锁");
            holder.setTextColor(R.id.tv_deblocking, Color.parseColor("#ffca7f"));
            holder.setImageResource(R.id.iv_deblocking, R.drawable.ic_unlock_0515);
        } else if (item.getStatus() == 0) {
            //已解锁
            holder.setText(R.id.tv_deblocking, "已解锁");
            holder.setTextColor(R.id.tv_deblocking, Color.parseColor("#ffca7f"));
            holder.setImageResource(R.id.iv_deblocking, R.drawable.ic_unlock_0515);
        } else {
            //未解锁
            holder.setText(R.id.tv_deblocking, "解锁试听");
            // Any status other than 0 counts as locked.
            holder.setTextColor(R.id.tv_deblocking, Color.parseColor("#93c4f5"));
            holder.setImageResource(R.id.iv_deblocking, R.drawable.ic_lock_0515);
        }

        //展示详情页封面
        ImageLoader.getInstance().loadBackground((View) holder.getView(R.id.rl_surfacePlot), item.getImageUrl());

        //绑定子控件id
        holder.addOnClickListener(new int[]{
                R.id.tv_go_practice, //开始练习
                R.id.rl_item_all //整个item
        });
    }
}
