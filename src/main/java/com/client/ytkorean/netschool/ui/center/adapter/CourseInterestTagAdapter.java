/*
 * Renders audition interest-course tabs as tag labels and highlights the one whose tab equals
 * selectedTab. tagStyle chooses one of two colour schemes. Both selectedTab and tagStyle are
 * public fields read on each bind, so changing them affects only rows bound afterwards.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;

/**
 * 试听课程 兴趣课程 标签Adapter
 */
public class CourseInterestTagAdapter extends BaseQuickAdapter<CourseAuditionInterestBean.DataBean.DataSubBean, BaseViewHolder> {

    /**
     * A null or empty value highlights no tag.
     */
    public String selectedTab; // tab

    /**
     * A value of 1 selects the first scheme. Every other value, including 0, falls to the else
     * branches.
     */
    public int tagStyle; // 0样式 --- 1样式

    protected CourseInterestTagAdapter() {
        super(R.layout.item_dub_user_work_tag);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseAuditionInterestBean.DataBean.DataSubBean item) {

        TextView tvTag = helper.getView(R.id.tv_tag);
        String itemTab = !TextUtils.isEmpty(item.getTab()) ? item.getTab() : "";
        tvTag.setText(itemTab);
        // The comparison uses the raw getTab value, so an item with a null tab never matches, even
        // though it displays as "". The match is exact and case-sensitive.
        if (!TextUtils.isEmpty(selectedTab) && selectedTab.equals(item.getTab())) {
            // When selected, style 1 uses the bg_tag_white background with #27293d text. Any other
            // style uses bg_tag_blue with #ffffff text.
            if (tagStyle == 1) {
                tvTag.setBackgroundResource(R.drawable.bg_tag_white);
                tvTag.setTextColor(Color.parseColor("#27293d"));
            } else {
                tvTag.setBackgroundResource(R.drawable.bg_tag_blue);
                tvTag.setTextColor(Color.parseColor("#ffffff"));
            }

        } else {
            // An unselected tag has a transparent background, with #ffffff text for style 1 and
            // #3c3e4e text otherwise.
            tvTag.setBackgroundResource(R.color.transparent);
            if (tagStyle == 1) {
                tvTag.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tvTag.setTextColor(Color.parseColor("#3c3e4e"));
            }
        }
    }
}
