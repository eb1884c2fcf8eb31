/*
 * Renders each subject of one teacher as a tag cell that shows its name. TeacherListAdapter
 * creates one of these for every teacher row and places it in a horizontal list.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;

import java.util.List;

public class TeacherTagAdapter extends BaseQuickAdapter<TeachersListBean.DataBean.SubjectsBean, BaseViewHolder> {

    public TeacherTagAdapter(List<TeachersListBean.DataBean.SubjectsBean> data) {
        super(R.layout.item_teacher_list_tag, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeachersListBean.DataBean.SubjectsBean item) {
        helper.setText(R.id.mTag,item.getName());
    }
}
