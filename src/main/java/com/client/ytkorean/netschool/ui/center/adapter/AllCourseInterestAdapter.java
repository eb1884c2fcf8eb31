/*
 * Binds each interest-course entry to a row of the item_all_interst_course layout. Each row shows
 * the lesson name as its title and the cover image with rounded corners. BaseQuickAdapter calls
 * convert once for each row with the matching DataBean. convert reads the public context field to
 * turn the 10dp corner radius into pixels.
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
import com.client.ytkorean.netschool.module.center.AllCourseInterestBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 全部课程 兴趣课程Adapter
 */
public class AllCourseInterestAdapter extends BaseQuickAdapter<AllCourseInterestBean.DataBean, BaseViewHolder> {

    /**
     * Read only to convert dp values to pixels while binding. The constructor sets it.
     */
    public Context context;

    public AllCourseInterestAdapter(Context context, List<AllCourseInterestBean.DataBean> data) {
        super(R.layout.item_all_interst_course, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllCourseInterestBean.DataBean item) {
        RoundedImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // A null or empty name becomes "", so a recycled row never keeps the previous row's title.
        String title = !TextUtils.isEmpty(item.getLeessonName()) ? item.getLeessonName() : "";
        tvTitle.setText(title);
        // Both branches set an image, so a recycled row never shows another entry's cover. An
        // empty URL falls back to the default drawable.
        if (!TextUtils.isEmpty(item.getCoverImg())) {
            ImageLoader.getInstance().loadRoundImage(ivCover, item.getCoverImg(), DensityUtil.dip2px(context, 10));
        } else {
            ivCover.setImageResource(R.drawable.default_hejinei);
        }
    }
}
