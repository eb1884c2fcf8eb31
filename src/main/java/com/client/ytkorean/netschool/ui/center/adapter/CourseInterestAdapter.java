/*
 * Binds audition interest-course videos as rows with a title, a subtitle, a rounded cover and an
 * optional small icon. The constructor is protected and passes no data list to the base adapter.
 * The constructor also leaves the public context field unset. convert reads that field for every
 * dp conversion, so the code that creates the adapter assigns it before rows are bound.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 试听课程 兴趣课程Adapter
 */
public class CourseInterestAdapter extends BaseQuickAdapter<CourseAuditionInterestBean.DataBean.DataSubBean.VideoBean, BaseViewHolder> {

    /**
     * Read in convert for the icon size caps and the cover radius. No constructor assigns it.
     */
    public Context context;

    protected CourseInterestAdapter() {
        super(R.layout.item_course_interest);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseAuditionInterestBean.DataBean.DataSubBean.VideoBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
        RoundedImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The icon is capped at 15dp wide and twice that height. For example, if dip2px returns 45
        // pixels, the height cap is 90 pixels.
        ivIcon.setMaxWidth(DensityUtil.dip2px(context, 15));
        ivIcon.setMaxHeight(DensityUtil.dip2px(context, 15) * 2);

        String title = !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "";
        // Null or empty text becomes "", so both lines are always overwritten on rebind.
        String subTitle = !TextUtils.isEmpty(item.getSubTitle()) ? item.getSubTitle() : "";

        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
        // An empty cover URL shows the default drawable.
        if (!TextUtils.isEmpty(item.getCoverUrl())) {
            ImageLoader.getInstance().loadRoundImage(ivCover, item.getCoverUrl(), DensityUtil.dip2px(context, 10));
        } else {
            ivCover.setImageResource(R.drawable.default_hejinei);
        }
        // The icon is shown only when its URL is non-empty. Otherwise it is set to GONE so it
        // takes no space. Setting visibility on every bind undoes whatever a recycled row had.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.getInstance().loadImage(ivIcon, item.getIcon());
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
    }

}
