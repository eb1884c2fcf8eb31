/*
 * Binds each learning-course entry to a row of the item_all_learn_course layout. Each row shows a
 * name, a description line and a rounded cover. BaseQuickAdapter calls convert once for each row.
 * convert uses the context field to turn the 10dp corner radius into pixels for the image loader.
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
import com.client.ytkorean.netschool.module.center.AllCourseLearnBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 全部课程 学习课程Adapter
 */
public class AllCourseLearnAdapter extends BaseQuickAdapter<AllCourseLearnBean.DataBean, BaseViewHolder> {

    /**
     * Needed only for the dp-to-pixel conversion in convert. The constructor assigns it.
     */
    public Context context;

    public AllCourseLearnAdapter(Context context, List<AllCourseLearnBean.DataBean> data) {
        super(R.layout.item_all_learn_course, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AllCourseLearnBean.DataBean item) {
        RoundedImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTip = helper.getView(R.id.tv_tip_1);
        // Null or empty name and description are replaced with "", so both TextViews are always
        // overwritten and recycled rows lose stale text.
        String titleTxt = !TextUtils.isEmpty(item.getName()) ? item.getName() : "";
        String descTxt = !TextUtils.isEmpty(item.getDesc()) ? item.getDesc() : "";
        tvTitle.setText(titleTxt);
        tvTip.setText(descTxt);

        // A missing cover URL shows default_hejinei instead of loading. Either way the view gets a
        // new image on each bind.
        if (!TextUtils.isEmpty(item.getCoverImg())) {
            ImageLoader.getInstance().loadRoundImage(ivCover, item.getCoverImg(), DensityUtil.dip2px(context, 10));
        } else {
            ivCover.setImageResource(R.drawable.default_hejinei);
        }
    }

}
