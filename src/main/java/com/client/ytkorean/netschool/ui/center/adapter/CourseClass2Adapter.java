/*
 * Binds the interest courses of a CourseListBean as cards with a #-wrapped name, a description and
 * a rounded cover. CourseDetailAdapter shows these cards in a horizontal list. Tapping a card
 * opens ClassesCourseActivity with only the course id. The share button opens a share popup whose
 * course-info link also carries only the course id. Both handlers use the base adapter's mContext,
 * and the share handler casts it to BaseActivity.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.CourseListBean;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;

import java.util.List;

/**
 * The items are the InterestCoursesBean entries that CourseDetailAdapter takes from
 * NewInterestCourseBean for its type-1 rows.
 */
public class CourseClass2Adapter extends BaseQuickAdapter<CourseListBean.DataBean.InterestCoursesBean, BaseViewHolder> {

    public CourseClass2Adapter(List<CourseListBean.DataBean.InterestCoursesBean> data) {
        super(R.layout.item_course_class2_detail, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseListBean.DataBean.InterestCoursesBean item) {
        // The name is wrapped in # marks, so "Drama" shows as "#Drama#". A null name becomes
        // "#null#" through String.format.
        helper.setText(R.id.mTitle, String.format("#%s#", item.getName()));
        helper.setText(R.id.mDesc, item.getDesc());
        ImageView imageView = helper.getView(R.id.mCover);
        // No empty check is made here: the cover URL is passed to the loader as is, with a 10dp
        // corner radius.
        ImageLoader.getInstance().loadRoundImage(imageView, item.getCoverImg()
                , DensityUtil.dip2px(mContext, 10));

        helper.getView(R.id.interest_all).setOnClickListener(v -> {
            // The activity starts only when isFastClick() returns true. No commodity id is sent,
            // unlike CourseClass1Adapter.
            if (DoubleClickUtils.isFastClick()) {
                Intent intent = new Intent(mContext, ClassesCourseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong(ClassesCourseActivity.COURSE_ID_EXTRA, item.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // 分享
        helper.getView(R.id.mShare).setOnClickListener(v -> ShowPopWinowUtil.showShareLink(
                (BaseActivity) mContext, String.format("http://courses.example/mobile/course_info/%d", item.getId())
                , item.getName(), item.getDesc(), R.mipmap.ic_launcher));

    }

}
