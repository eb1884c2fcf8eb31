/*
 * Renders open-class tabs as tag labels with a single fixed colour scheme. The tab equal to
 * selectedTab gets the bg_tag_white background and #27293d text. Every other tab gets a
 * transparent background and #ffffff text. selectedTab is read on each bind, so changing it
 * affects only rows bound afterwards.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;

/**
 * 公开课堂 标签Adapter
 */
public class CourseOpenTagAdapter extends BaseQuickAdapter<CourseAuditionOpenBean.DataBean.DataSubBean, BaseViewHolder> {

    /**
     * A null or empty value highlights no tag.
     */
    public String selectedTab; // tab

    protected CourseOpenTagAdapter() {
        super(R.layout.item_dub_user_work_tag);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseAuditionOpenBean.DataBean.DataSubBean item) {

        TextView tvTag = helper.getView(R.id.tv_tag);
        // A null tab is shown as "" but never counts as selected.
        String itemTab = !TextUtils.isEmpty(item.getTab()) ? item.getTab() : "";
        tvTag.setText(itemTab);

        // An exact, case-sensitive match: "Vlog" selects "Vlog" but not "vlog".
        if (!TextUtils.isEmpty(selectedTab) && selectedTab.equals(item.getTab())) {
            tvTag.setBackgroundResource(R.drawable.bg_tag_white);
            tvTag.setTextColor(Color.parseColor("#27293d"));
        } else {
            tvTag.setBackgroundResource(R.color.transparent);
            tvTag.setTextColor(Color.parseColor("#ffffff"));
        }
    }

}
