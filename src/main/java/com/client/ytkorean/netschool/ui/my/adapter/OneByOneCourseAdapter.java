/*
 * Binds each booked one-to-one lesson to a row showing the teacher's picture and name and the
 * lesson's time span. One flag, shared by all rows, decides the mode. For lessons to come, the
 * enter and cancel buttons are shown and report taps to the button listener. For expired lessons
 * they are hidden, and a tap on the row goes to the expire listener instead. Both listeners are
 * optional and are read at tap time, so they may be set after binding.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;

import java.util.List;

/**
 * The booked one-to-one lessons: teacher, time, and (for lessons to come) entering the class or
 * cancelling it; an expired list reports its taps to the expire listener.
 */
public class OneByOneCourseAdapter extends BaseQuickAdapter<OneByOneCourseBean.DataBean, BaseViewHolder> {

    /**
     * Receives taps on a row's enter and cancel buttons, each with that row's lesson.
     */
    public interface On1v1CourseButtonClickListener {
        void openCourseWeb(OneByOneCourseBean.DataBean dataBean);

        void onCancelCourse(OneByOneCourseBean.DataBean dataBean);
    }

    public interface On1v1CourseExpireClickListener {
        void onExpireClick(OneByOneCourseBean.DataBean dataBean);
    }

    /**
     * Applies to every row at once; setExpired only stores it, so rows already bound keep their
     * old buttons until they are bound again.
     */
    public boolean expired;
    public On1v1CourseButtonClickListener buttonClickListener;
    public On1v1CourseExpireClickListener expireClickListener;

    /**
     * Stores the context in the inherited mContext field.
     */
    public OneByOneCourseAdapter(Context context, List<OneByOneCourseBean.DataBean> data) {
        super(R.layout.item_one_by_one_course, data);
        mContext = context;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setOn1v1CourseButtonClickListener(On1v1CourseButtonClickListener listener) {
        buttonClickListener = listener;
    }

    public void setOn1v1CourseExpireClickListener(On1v1CourseExpireClickListener listener) {
        expireClickListener = listener;
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OneByOneCourseBean.DataBean item) {
        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_teacher), item.getIcon());
        helper.setText(R.id.tv_teacher, item.getUsername());
        // The end time carries no date, so the span reads as one start date and time followed by
        // an hour and minute.
        helper.setText(R.id.tv_time, TimeUtil.longToString(item.getStartDate(), "yyyy/MM/dd HH:mm")
                + "~" + TimeUtil.longToString(item.getEndDate(), "HH:mm"));
        // setGone takes whether the view is visible, so both buttons show for lessons to come and
        // are gone for expired ones.
        helper.setGone(R.id.bt_enter, !expired);
        helper.setGone(R.id.bt_cancel, !expired);
        // Listeners are set again on every bind because holders are reused; each lambda captures
        // this row's item, so a tap reports the lesson now shown.
        helper.getView(R.id.bt_enter).setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.openCourseWeb(item);
            }
        });
        helper.getView(R.id.bt_cancel).setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onCancelCourse(item);
            }
        });
        helper.itemView.setOnClickListener(v -> {
            // The row tap is ignored for lessons to come; the flag is read when the tap happens,
            // so it follows its current value.
            if (expired && expireClickListener != null) {
                expireClickListener.onExpireClick(item);
            }
        });
    }
}
