/*
 * Draws a grid of time slots and keeps a multi-slot selection across rebinds. Selected beans are
 * matched by id, not by object identity. addSelected and removeSelected change the selection and
 * then redraw every cell, and convert asks isSelected to choose a cell's look. Being selected
 * outranks a slot's status when the cell is coloured.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherTimeAdapter extends BaseQuickAdapter<TeacherTimeBean.DataBean, BaseViewHolder> {
    /**
     * getSelectedBeans returns this same list, so callers share it. addSelected appends without
     * checking ids, so adding one slot twice stores two entries, and removeSelected then drops
     * only one of them.
     */
    public List<TeacherTimeBean.DataBean> selectedBeans = new ArrayList<>();

    public TeacherTimeAdapter(List<TeacherTimeBean.DataBean> data) {
        super(R.layout.item_teacher_time_list, data);
    }

    public List<TeacherTimeBean.DataBean> getSelectedBeans() {
        return selectedBeans;
    }

    /**
     * Linear scan by id. For example, with selected ids 5, 9 and 12, a bean with id 9 returns true
     * at the second entry, and id 7 returns false after all three are checked.
     */
    public boolean isSelected(TeacherTimeBean.DataBean dataBean){
        for (int i = 0; i < selectedBeans.size(); i++) {
            if (dataBean.getId() == selectedBeans.get(i).getId()){
                return true;
            }
        }
        return false;
    }


    /**
     * Removes only the first entry whose id matches. It redraws all cells even when nothing
     * matched.
     */
    public void removeSelected(TeacherTimeBean.DataBean dataBean) {
        for (int i = 0; i < selectedBeans.size(); i++) {
            if (dataBean.getId() == selectedBeans.get(i).getId()){
                selectedBeans.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }
    public void addSelected(TeacherTimeBean.DataBean dataBean) {
        selectedBeans.add(dataBean);
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeacherTimeBean.DataBean item) {
        // An id of 0 marks a placeholder cell with a grey background and empty text. No click
        // listener is added for it, so it never reaches the child click callback. Its text colour
        // is not reset.
        if (item.getId() == 0) {
            helper.setBackgroundColor(R.id.item_all, Color.parseColor("#e6e6e6"));
            helper.setText(R.id.mTime, "");
        } else {
            // Checks run in a fixed order: selected first, then status 1, 2 and 3. Any other
            // status gives an empty grey cell.
            if (isSelected(item)) {
                helper.setBackgroundColor(R.id.item_all, Color.parseColor("#1376f8"));
                helper.setTextColor(R.id.mTime, Color.parseColor("#ffffff"));
                // Start and end are each formatted as hours and minutes and joined with a tilde,
                // for example 09:00~09:30. A check mark is appended when the slot is selected.
                helper.setText(R.id.mTime, TimeUtil.longToString(item.getStartTime(), "HH:mm")
                        + "~"
                        + TimeUtil.longToString(item.getEndTime(), "HH:mm") + "  √");
            } else if (item.getStatus() == 1) {
                helper.setBackgroundColor(R.id.item_all, Color.parseColor("#7cda61"));
                helper.setTextColor(R.id.mTime, Color.parseColor("#333333"));
                helper.setText(R.id.mTime, TimeUtil.longToString(item.getStartTime(), "HH:mm")
                        + "~"
                        + TimeUtil.longToString(item.getEndTime(), "HH:mm"));
            } else if (item.getStatus() == 2) {
                helper.setBackgroundColor(R.id.item_all, Color.parseColor("#f46a6a"));
                helper.setTextColor(R.id.mTime, Color.parseColor("#333333"));
                helper.setText(R.id.mTime, TimeUtil.longToString(item.getStartTime(), "HH:mm")
                        + "~"
                        + TimeUtil.longToString(item.getEndTime(), "HH:mm"));
            } else if (item.getStatus() == 3) {
                // 已预约
                helper.setBackgroundColor(R.id.item_all, Color.parseColor("#5d68ff"));
                helper.setTextColor(R.id.mTime, Color.parseColor("#ffffff"));
                helper.setText(R.id.mTime, TimeUtil.longToString(item.getStartTime(), "HH:mm")
                        + "~"
                        + TimeUtil.longToString(item.getEndTime(), "HH:mm") + "(已预约)");
            } else {
                helper.setBackgroundColor(R.id.item_all, Color.parseColor("#e6e6e6"));
                helper.setTextColor(R.id.mTime, Color.parseColor("#333333"));
                helper.setText(R.id.mTime, "");
            }
            // Every cell with a non-zero id registers a click, including cells with an unmatched
            // status.
            helper.addOnClickListener(R.id.item_all);
        }
    }
}
