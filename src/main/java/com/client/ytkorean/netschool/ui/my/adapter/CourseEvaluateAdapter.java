/*
 * Binds each evaluation row of a course from CourseEvaluateBean: the nickname, the star count
 * through a formatted string, and the content.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.CourseEvaluateBean;

import java.util.List;

/**
 * A course's evaluations: who, how many stars, what they wrote.
 */
public class CourseEvaluateAdapter extends BaseQuickAdapter<CourseEvaluateBean.DataBean.DataSubBean, BaseViewHolder> {

    public CourseEvaluateAdapter(Context context, List<CourseEvaluateBean.DataBean.DataSubBean> data) {
        super(R.layout.item_course_evaluate, data);
        // mContext is set here from the caller, so that convert can load the star string with it.
        mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseEvaluateBean.DataBean.DataSubBean item) {
        helper.setText(R.id.tv_name, item.getUserNickName());
        // The star value fills the format argument of evaluate_stars.
        helper.setText(R.id.tv_star, mContext.getString(R.string.evaluate_stars, item.getStar()));
        helper.setText(R.id.tv_content, item.getContent());
    }
}
