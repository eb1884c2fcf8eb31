/*
 * Renders a strip of days, each showing its weekday name and its month and day, with one position
 * highlighted. setSelectedPosition stores the index and redraws every cell. convert compares that
 * index with each holder's adapter position to choose the colours.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.WeekDayBean;

import java.util.List;

public class TeacherWeekAdapter extends BaseQuickAdapter<WeekDayBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first day is highlighted before any call to setSelectedPosition. The
     * field is public, and assigning it directly does not trigger a redraw.
     */
    public int selectedPosition;


    public TeacherWeekAdapter(List<WeekDayBean> data) {
        super(R.layout.item_teacher_week_list, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WeekDayBean item) {
        // Precedence runs selected, then today, then isLast, then the default. Every branch sets
        // both text colours and the background, because recycled holders would otherwise keep an
        // earlier cell's colours. A day that is both today and selected gets the selected look.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundColor(R.id.item_all, Color.parseColor("#5d68ff"));
            helper.setTextColor(R.id.mWeekDay, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.mNum, Color.parseColor("#ffffff"));
        } else if (item.isToday()) {
            helper.setTextColor(R.id.mWeekDay, Color.parseColor("#5d68ff"));
            helper.setTextColor(R.id.mNum, Color.parseColor("#5d68ff"));
            helper.setBackgroundColor(R.id.item_all, Color.parseColor("#ffffff"));
        } else if (item.isLast()){
            helper.setTextColor(R.id.mWeekDay, Color.parseColor("#cccccc"));
            helper.setTextColor(R.id.mNum, Color.parseColor("#cccccc"));
            helper.setBackgroundColor(R.id.item_all, Color.parseColor("#ffffff"));
        } else {
            helper.setTextColor(R.id.mWeekDay, Color.parseColor("#666666"));
            helper.setTextColor(R.id.mNum, Color.parseColor("#666666"));
            helper.setBackgroundColor(R.id.item_all, Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.mWeekDay, item.getWeekDay());

        // Written as two-digit month and day separated by a slash.
        helper.setText(R.id.mNum, TimeUtil.longToString(item.getDayTime(), "MM/dd"));
        helper.addOnClickListener(R.id.item_all);
    }

}
