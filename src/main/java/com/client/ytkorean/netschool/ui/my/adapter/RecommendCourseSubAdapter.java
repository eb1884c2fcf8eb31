/*
 * Binds each video title of one recommended tag, colouring the title at selectedIndex apart from
 * the rest.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;

import java.util.List;

/**
 * A recommended tag's videos; the selected one stands out.
 */
public class RecommendCourseSubAdapter extends BaseQuickAdapter<CourseRecommendBean.DataBean.DataSubBean.VideoBean, BaseViewHolder> {

    /**
     * Index into the data list, not the adapter position; it starts at 0, so the first video
     * stands out until set otherwise, and setSelectedIndex only stores it.
     */
    public int selectedIndex;

    public RecommendCourseSubAdapter(Context context, List<CourseRecommendBean.DataBean.DataSubBean.VideoBean> data) {
        super(R.layout.item_recommend_course_sub, data);
        mContext = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseRecommendBean.DataBean.DataSubBean.VideoBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Header rows are subtracted: with one header, the row at adapter position 3 is data index
        // 2 and is selected only when selectedIndex is 2.
        boolean selected = helper.getAdapterPosition() - getHeaderLayoutCount() == selectedIndex;
        helper.setTextColor(R.id.tv_title, selected ? Color.parseColor("#5d68ff") : Color.parseColor("#333333"));
    }
}
