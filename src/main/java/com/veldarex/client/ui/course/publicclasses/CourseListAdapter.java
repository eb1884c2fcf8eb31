/*
 * Fills one list row per course: cover image, title, viewer count and author. It also marks the
 * row container as clickable.
 */
package com.veldarex.client.ui.course.publicclasses;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.course.CourseListData;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseListData.DataBean.ListBean, BaseViewHolder> {

    public CourseListAdapter(List<CourseListData.DataBean.ListBean> data) {
        super(R.layout.item_course_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CourseListData.DataBean.ListBean listBean) {
        // Glide loads the cover into the row's image view, using the row's own context.
        Glide.with(baseViewHolder.itemView.getContext()).load(listBean.getCoverUrl()).into((ImageView) baseViewHolder.getView(R.id.iv_video_pic));

        baseViewHolder.setText(R.id.tv_video_title,listBean.getCoverTitle());
        // Adding the count to an empty string turns it into text, so 1500 shows as "1500".
        baseViewHolder.setText(R.id.tv_player_count,""+listBean.getPeopleCount());
        baseViewHolder.setText(R.id.tv_video_teacher,listBean.getAuthor());
        // Taps on layout_item go to the adapter's item-child click listener, which the activity
        // uses to switch videos.
        baseViewHolder.addOnClickListener(R.id.layout_item);
    }
}
