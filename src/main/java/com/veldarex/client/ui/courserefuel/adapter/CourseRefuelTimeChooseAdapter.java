/*
 * Adapter for choosing a booking day from eight fixed rows, where row i stands for the day that
 * starts at startTime plus i days. Weekday rows show that day and the next together, while
 * Saturday and Sunday rows show a single day. A tap calls selectPosition, which records the
 * position and rebinds every row. The listener then receives the chosen start and end while the
 * selected row is bound in convert. The last row is a non-selectable hint, not a date.
 */
package com.veldarex.client.ui.courserefuel.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

public class CourseRefuelTimeChooseAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;
    /**
     * A fixed 86,400,000 ms per day, so the row times ignore daylight-saving shifts.
     */
    public long dayMillis = 1000 * 60 * 60 * 24;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    public String[] weekNames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    public long startTime;
    public OnCheckChangeListener checkListener;

    public CourseRefuelTimeChooseAdapter(long startTime) {
        // The eight items are placeholders: only each row's position is used, and the list length
        // fixes which row is the hint.
        super(R.layout.item_course_refuel_time, Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7));
        this.startTime = startTime;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        int position = helper.getLayoutPosition();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        // Example: if startTime falls on a Wednesday (index 3), position 4 gives (3 + 4) % 7 = 0,
        // which is Sunday.
        int weekIndex = (calendar.get(Calendar.DAY_OF_WEEK) - 1 + position) % weekNames.length;
        long start = startTime + position * dayMillis;
        long end = start + dayMillis;
        // Default weekday label covers this day and the next, with end one day after start.
        helper.setText(R.id.tv_week, weekNames[weekIndex] + "、" + weekNames[(weekIndex + 1) % weekNames.length]);
        helper.setText(R.id.tv_days, dateFormat.format(start) + "、" + dateFormat.format(end));
        // Re-shows the week text, because the hint row hides it and holders are reused.
        helper.setGone(R.id.tv_week, true);

        // Sunday or Saturday rows cover a single day, and end is set equal to start so the
        // listener gets a zero-length range.
        if (weekIndex == 0 || weekIndex == 6) {
            helper.setText(R.id.tv_week, weekNames[weekIndex]);
            helper.setText(R.id.tv_days, dateFormat.format(start));
            end = start;
        }
        // The listener fires whenever the selected row is bound, so it can be called again on any
        // redraw, not only on a tap.
        if (position == selectedPosition) {
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.shape_course_refuel_time_choose_bg);
            helper.setTextColor(R.id.tv_week, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_days, Color.parseColor("#ffffff"));
            if (checkListener != null) {
                checkListener.onChecked(start, end);
            }
        } else {
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.shape_course_refuel_time_normal_bg);
            helper.setTextColor(R.id.tv_week, Color.parseColor("#191919"));
            helper.setTextColor(R.id.tv_days, Color.parseColor("#808080"));
        }

        // Runs after the selection styling so it overrides it, turning the last row into a grey
        // hint.
        if (position == getData().size() - 1) {
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.shape_course_refuel_time_tips_bg);
            helper.setTextColor(R.id.tv_week, Color.parseColor("#b3b3b3"));
            helper.setTextColor(R.id.tv_days, Color.parseColor("#b3b3b3"));
            helper.setText(R.id.tv_days, "如需预约一周之后的\n服务，请联系顾问");
            helper.setGone(R.id.tv_week, false);
        }

        helper.itemView.setOnClickListener(v -> selectPosition(position));
    }

    /**
     * The hint row is ignored; notifyDataSetChanged rebinds all rows, which clears the old
     * highlight and triggers the listener from convert.
     */
    public void selectPosition(int position) {
        if (position == getData().size() - 1) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        checkListener = listener;
    }

    public interface OnCheckChangeListener {
        /**
         * @param start 预约开始的时间
         * @param end   预约结束的时间
         */
        void onChecked(long start, long end);
    }
}
