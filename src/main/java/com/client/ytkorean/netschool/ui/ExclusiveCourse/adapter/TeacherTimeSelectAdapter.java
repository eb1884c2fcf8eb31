/*
 * Lists the time slots the user has chosen, each on one row with its date and time range. Each row
 * has a delete control whose taps go to the host's child click listener.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;

import java.util.List;

public class TeacherTimeSelectAdapter extends BaseQuickAdapter<TeacherTimeBean.DataBean, BaseViewHolder> {
    public TeacherTimeSelectAdapter(List<TeacherTimeBean.DataBean> data) {
        super(R.layout.item_teacher_time_select_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeacherTimeBean.DataBean item) {
        // Only the start carries the date; the end shows hours and minutes alone. The text
        // therefore reads correctly only for slots that start and end on the same day.
        helper.setText(R.id.mTime, TimeUtil.longToString(item.getStartTime(), "yyyy/MM/dd HH:mm")
                + "~"
                + TimeUtil.longToString(item.getEndTime(), "HH:mm"));

        helper.addOnClickListener(R.id.mDel);
    }
}
