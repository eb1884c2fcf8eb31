/*
 * Shows a column of hour labels, writing each string into its row exactly as given, with no
 * formatting of its own.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;

import java.util.List;

public class TeacherTimeLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TeacherTimeLeftAdapter(List<String> data) {
        super(R.layout.item_teacher_time_left_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.mHourText,item);
    }
}
