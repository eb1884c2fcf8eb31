/*
 * Binds open-class entries to rows that hold a MyJzvdStd video player and a title. Each bind sets
 * up the player with the entry's video URL. The player's thumbnail is filled from the entry's
 * video image, with rounded corners whose radius is converted from 10dp using the context field.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.widgets.videoview.MyJzvdStd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;

import java.util.List;

/**
 * 全部课程 公开课堂Adapter
 */
public class AllCourseOpenAdapter extends BaseQuickAdapter<AllCourseOpenBean.DataBean, BaseViewHolder> {

    /**
     * Used only for converting the corner radius to pixels. The constructor sets it.
     */
    public Context context;

    public AllCourseOpenAdapter(Context context, List<AllCourseOpenBean.DataBean> data) {
        super(R.layout.item_all_open_course, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllCourseOpenBean.DataBean item) {
        MyJzvdStd videoView = helper.getView(R.id.video);
        // The player is set up again on every bind, so a recycled row points at this entry's video
        // rather than the one it showed before.
        videoView.setUp(item.getVideoUrl(), "", 1);
        TextView tvTitle = helper.getView(R.id.tv_title);
        String title = !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "";
        tvTitle.setText(title);

        // The thumbnail is the player's own thumbImageView. An empty image URL shows the default
        // drawable instead of leaving the previous row's picture.
        if (!TextUtils.isEmpty(item.getVideoImg())) {
            ImageLoader.getInstance().loadRoundImage(videoView.thumbImageView, item.getVideoImg(), DensityUtil.dip2px(context, 10));
        } else {
            videoView.thumbImageView.setImageResource(R.drawable.default_hejinei);
        }
    }

}
