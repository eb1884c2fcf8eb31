/*
 * Lists the commodity courses of a SupervisionCourseBean as rows with name, project name,
 * description, an optional price and a rounded cover. A tap on the row opens ClassesCourseActivity
 * with the course id, plus the commodity id when it is nonzero. A tap on the share button opens a
 * share popup with a course-info link built from both ids. The class keeps no context of its own
 * and relies on the base adapter's mContext.
 */
package com.client.ytkorean.netschool.ui.center.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.SupervisionCourseBean;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;

import java.util.List;

/**
 * CourseDetailAdapter creates an instance as the nested vertical list for its type-0 rows.
 */
public class CourseClass1Adapter extends BaseQuickAdapter<SupervisionCourseBean.CommodityCoursesBean, BaseViewHolder> {

    public CourseClass1Adapter(List<SupervisionCourseBean.CommodityCoursesBean> data) {
        super(R.layout.item_course_class1_detail, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SupervisionCourseBean.CommodityCoursesBean item) {
        helper.setText(R.id.mOrderTitle, item.getName());
        helper.setText(R.id.mOrderType, item.getProjectName());
        helper.setText(R.id.mOrderTag, item.getDesc());
        // The price view is visible only when the global Constants.User.showPrice equals 1. Any
        // other value hides it.
        if (Constants.User.showPrice == 1) {
            helper.getView(R.id.mOrderPrice).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mOrderPrice).setVisibility(View.GONE);
        }
        // The price text is written in both cases, so even a hidden price view holds the current
        // row's value.
        helper.setText(R.id.mOrderPrice, String.format("\uffe5%s", item.getPrice()));

        ImageView imageView = helper.getView(R.id.mCover);
        ImageLoader.getInstance().loadRoundImage(imageView, item.getCoverImg()
                , DensityUtil.dip2px(mContext, 5));
        helper.getView(R.id.item_all).setOnClickListener(v -> {
            // The activity is launched only when isFastClick() returns true.
            if (DoubleClickUtils.isFastClick()) {
                Intent intent = new Intent(mContext, ClassesCourseActivity.class);
                Bundle bundle = new Bundle();
                // A commodity id of 0 is left out of the bundle. For example, course 12 with
                // commodity 0 sends only COURSE_ID_EXTRA, while commodity 7 sends both extras.
                if (item.getCommodityId() != 0) {
                    bundle.putLong(ClassesCourseActivity.GOODS_ID_EXTRA, item.getCommodityId());
                }
                bundle.putLong(ClassesCourseActivity.COURSE_ID_EXTRA, item.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Unlike the bundle, the share link always carries both ids, so commodityId=0 still
        // appears in it. mContext is cast to BaseActivity, so a context of another type throws
        // ClassCastException when the button is tapped.
        helper.getView(R.id.mShare).setOnClickListener(v -> ShowPopWinowUtil.showShareLink((BaseActivity) mContext, String.format("http://courses.example/mobile/course_info/%d?commodityId=%d"
                , item.getId(), item.getCommodityId()), item.getName(), item.getDesc(), R.mipmap.ic_launcher));
    }
}
