/*
 * Binds one row per course-point record from BalanceBean, showing its way, its time and its count.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.BalanceBean;

import java.util.List;

/**
 * The records of the course points: what they were spent on or came from, when, and how many.
 */
public class CoursePointsRecordsAdapter extends BaseQuickAdapter<BalanceBean.DataBean.Record, BaseViewHolder> {

    public CoursePointsRecordsAdapter(BaseActivity activity, List<BalanceBean.DataBean.Record> data) {
        super(R.layout.item_course_points_record, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BalanceBean.DataBean.Record item) {
        helper.setText(R.id.tv_record_way, item.getConsumptionWayStr());
        // TimeUtil formats the time with the pattern yyyy-MM-dd HH:mm, so a record shows its date
        // and minutes with no seconds.
        helper.setText(R.id.tv_record_time, TimeUtil.longToString(item.getConsumptionTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_record_count, item.getConsumptionCount());
    }
}
