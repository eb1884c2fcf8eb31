/*
 * Binds audition open-class videos into the same item_all_interst_course row layout that
 * AllCourseInterestAdapter uses, showing a title and a rounded video image. The constructor is
 * protected and passes no data list to the base adapter. The public context field is read for the
 * 10dp radius and is not set by any constructor.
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
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 试听课程 公开课堂Adapter
 */
public class CourseOpenAdapter extends BaseQuickAdapter<CourseAuditionOpenBean.DataBean.DataSubBean.VideoBean, BaseViewHolder> {

    /**
     * Used only to turn the 10dp radius into pixels. The creator of the adapter assigns it.
     */
    public Context context;

    protected CourseOpenAdapter() {
        super(R.layout.item_all_interst_course);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseAuditionOpenBean.DataBean.DataSubBean.VideoBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        RoundedImageView ivCover = helper.getView(R.id.iv_cover);

        // A null or empty title becomes "", so a recycled row's text is always replaced.
        String title = !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "";
        tvTitle.setText(title);
        // The cover comes from the video image URL. An empty URL shows the default drawable.
        if (!TextUtils.isEmpty(item.getVideoImg())) {
            ImageLoader.getInstance().loadRoundImage(ivCover, item.getVideoImg(), DensityUtil.dip2px(context, 10));
        } else {
            ivCover.setImageResource(R.drawable.default_hejinei);
        }
    }


}
