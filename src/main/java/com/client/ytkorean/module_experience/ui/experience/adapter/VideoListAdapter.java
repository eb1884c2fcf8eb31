/*
 * Shows a video playlist with two row types. Type 1 rows use item_video_list_title and also show a
 * course-type heading. Type 0 rows use item_video_list_normal. Every row shows a title, a tag, a
 * hot count and a rounded cover, and registers rl_video_list for child clicks. setSelectedPosition
 * marks one row as playing and rebinds all rows, so the indicator moves off the previously marked
 * row.
 */
package com.client.ytkorean.module_experience.ui.experience.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.module_experience.module.VideoListInfoBean;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

/**
 * selectedPosition starts at -1 and is compared with helper.getAdapterPosition() on every bind to choose which row
 * shows the playing indicator.
 */
public class VideoListAdapter extends BaseMultiItemQuickAdapter<VideoListInfoBean.DataBean.VideoViewListBean, BaseViewHolder> {
 /**
  * No bound row has a negative position, so -1 leaves every row unmarked.
  */
 public int selectedPosition = -1;
    public VideoListAdapter(@Nullable List<VideoListInfoBean.DataBean.VideoViewListBean> data) {
        super(data);
        addItemType(1, R.layout.item_video_list_title);
        addItemType(0, R.layout.item_video_list_normal);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is used because both the old and the new selected rows must redraw, and
        // only selectedPosition records which row was marked before.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoListInfoBean.DataBean.VideoViewListBean item) {


        if (helper.getItemViewType() == 1) {
            // Curriculum type 1 shows "入门基础" and 3 shows "免费课". Any other value, for example 2 or
            // 0, falls through to "自学课".
            helper.setText(R.id.tv_video_list_type, item.getCurriculumType()==1?
                    "入门基础"
                    :(item.getCurriculumType()==3?"免费课":"自学课"));
        }
        // The animation is loaded into iv_playing on every bind, whatever the selection. The
        // visibility set below decides whether it is seen.
        ImageLoader.getInstance().loadGif(helper.getView(R.id.iv_playing),"http://media.example/image/activity/20200518/b70e0685c9b649dd8617d23610514ccf.gif");
        // Both branches set both indicator views, so a recycled holder never keeps its previous
        // row's state. iv_playing is set to GONE directly, which removes it from layout, while
        // iv_video_cover_play goes through setVisible(false).
        if (helper.getAdapterPosition()==selectedPosition){
            helper.setVisible(R.id.iv_playing, true);
            helper.setVisible(R.id.iv_video_cover_play, true);
        }else {
            helper.setVisible(R.id.iv_video_cover_play, false);
            helper.getView(R.id.iv_playing).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_video_list_title, item.getTitle());
        helper.setText(R.id.tv_video_list_tag, item.getTag());
        // Concatenating with "" turns the hot value into a String for setText.
        helper.setText(R.id.tv_video_list_hot, "" + item.getHot());
        // The cover gets corners of 5dp converted to pixels for the current screen.
        ImageLoader.getInstance().loadRoundImage((ImageView) helper.getView(R.id.iv_video_cover), item.getCoverUrl(), DensityUtil.dip2px(mContext, 5));


        helper.addOnClickListener(R.id.rl_video_list);
    }
}
