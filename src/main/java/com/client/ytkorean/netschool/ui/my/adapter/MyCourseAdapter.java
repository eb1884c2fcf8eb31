/*
 * Lists the user's classes and, on each bind, works out a time line from the start and end dates
 * against TimeUtil's current time. The expired flag switches the whole list. Expired rows show
 * their end date and a lengthen button routed to expireClickListener. Other rows show a countdown,
 * an on-now line or the start time, plus an enter button routed to buttonClickListener.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.MyCourseBean;

import java.util.List;

/**
 * The user's classes, each with its next lesson and the time left until it starts; a class opens
 * its course. An expired list offers lengthening the class's period instead.
 */
public class MyCourseAdapter extends BaseQuickAdapter<MyCourseBean.DataBean.DataSubBean, BaseViewHolder> {

    public interface OnMyCourseButtonClickListener {
        void onCourseEnter(MyCourseBean.DataBean.DataSubBean dataBean);
    }

    public interface OnMyCourseExpireClickListener {
        void onCourseButtonClick(MyCourseBean.DataBean.DataSubBean dataBean);
    }

    /**
     * Read at bind and at tap, so after setExpired the rows need rebinding, for example through
     * updateCountdown, to show the change.
     */
    public boolean expired;
    public OnMyCourseButtonClickListener buttonClickListener;
    public OnMyCourseExpireClickListener expireClickListener;

    public MyCourseAdapter(Context context, List<MyCourseBean.DataBean.DataSubBean> data) {
        super(R.layout.item_my_course, data);
        mContext = context;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setOnMyCourseButtonClickListener(OnMyCourseButtonClickListener listener) {
        buttonClickListener = listener;
    }

    public void setOnMyCourseExpireClickListener(OnMyCourseExpireClickListener listener) {
        expireClickListener = listener;
    }

    /** Binds the rows again so their time left follows the clock. */
    public void updateCountdown() {
        // Nothing in this adapter schedules this call, so the countdown only moves when a caller
        // invokes it.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyCourseBean.DataBean.DataSubBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_sub_title, item.getSubTitle());
        long now = TimeUtil.getCurrentTime();
        String time;
        if (expired) {
            time = mContext.getString(R.string.my_course_expired_at, TimeUtil.longToString(item.getEndDate(), "yyyy/MM/dd"));
        } else if (item.getStartDate() > now) {
            time = mContext.getString(R.string.my_course_starts_in, TimeUtil.getFormatHMS(item.getStartDate() - now));
        } else if (item.getEndDate() > now) {
            time = mContext.getString(R.string.my_course_on_now);
        } else {
            // When both dates are past, only the start date and time are shown.
            time = TimeUtil.longToString(item.getStartDate(), "yyyy/MM/dd HH:mm");
        }
        helper.setText(R.id.tv_time, time);
        helper.setText(R.id.bt_course, mContext.getString(expired ? R.string.my_course_lengthen : R.string.my_course_enter));
        helper.getView(R.id.bt_course).setOnClickListener(v -> {
            // The expired flag is read at the moment of the tap, and a missing listener makes the
            // tap do nothing.
            if (expired) {
                if (expireClickListener != null) {
                    expireClickListener.onCourseButtonClick(item);
                }
            } else if (buttonClickListener != null) {
                buttonClickListener.onCourseEnter(item);
            }
        });
    }
}
