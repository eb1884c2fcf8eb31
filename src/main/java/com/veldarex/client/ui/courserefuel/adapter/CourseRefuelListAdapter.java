/*
 * Multi-type list adapter that renders title rows (type 0), course rows (type 1) and an
 * empty-state row (type 2) for a course list. setTimeRange must be called before rows are bound,
 * because convert and updateTimeText read the time window, the expiry and appointmentType it
 * stores. A course row gets its icon and texts from the bean's type, a button that is disabled
 * once the current time passes expireMillis, and a time label from updateTimeText. updateTimeText
 * either returns a fixed label or starts a per-view CountDownTimer kept in countDownTimers, and
 * cancelTimers stops all of those timers.
 */
package com.veldarex.client.ui.courserefuel.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.courserefuel.CourseRefuelListData;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CourseRefuelListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Set only through setTimeRange; shared by every course row, so all rows show the same window
     * and expiry.
     */
    public long startMillis;
    public long endMillis;
    public long expireMillis;
    public Date startDate;
    public Date endDate;
    public SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
    public SimpleDateFormat dayFormat = new SimpleDateFormat("dd日");
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday is index 0 and Saturday is 6.
     */
    public String[] weekNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Keyed by the time TextView's hashCode, so rebinding a recycled row finds and cancels that
     * view's old timer.
     */
    public SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    public int appointmentType;

    /**
     * The item type returned by each MultiItemEntity must be 0, 1 or 2 to match one of these
     * layouts.
     */
    public CourseRefuelListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_book_course_title);
        addItemType(1, R.layout.item_book_course_1);
        addItemType(2, R.layout.item_book_course_empty);
    }

    /**
     * Clearing after the loop avoids changing the array while its indices are walked; call this
     * when the list is torn down so no timer keeps writing to detached views.
     */
    public void cancelTimers() {
        for (int i = 0; i < countDownTimers.size(); i++) {
            CountDownTimer countDownTimer = countDownTimers.valueAt(i);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        countDownTimers.clear();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        helper.itemView.getContext();
        // One timestamp per bind, so the button state and the time label agree on whether the row
        // has expired.
        long now = System.currentTimeMillis();
        switch (helper.getItemViewType()) {
            case 1:
                CourseRefuelListData.DataBean.CourseRefuelsBean bean = (CourseRefuelListData.DataBean.CourseRefuelsBean) item;
                // Reset to visible because bean type 2 hides the avatar and view holders are
                // reused.
                helper.setVisible(R.id.iv_user_icon, true);
                switch (bean.getType()) {
                    case 4:
                        helper.setText(R.id.tv_title, bean.getTitle());
                        helper.setText(R.id.tv_username, bean.getTeacherName());
                        helper.setText(R.id.tv_desc, bean.getIntroduce());
                        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_user_icon), bean.getTeacherImg());
                        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(R.drawable.icon_zixun191218);
                        break;
                    case 1:
                        helper.setText(R.id.tv_title, bean.getTitle());
                        helper.setText(R.id.tv_username, bean.getTeacherName());
                        helper.setText(R.id.tv_desc, bean.getIntroduce());
                        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_user_icon), bean.getTeacherImg());
                        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(R.drawable.icon_ke191218);
                        break;
                    case 2:
                        helper.setText(R.id.tv_title, bean.getTitle());
                        // For type 2 the introduce text goes in the username slot, the description
                        // is blanked and the avatar is hidden; types 1, 3 and 4 differ only in
                        // their icon.
                        helper.setText(R.id.tv_username, bean.getIntroduce());
                        helper.setText(R.id.tv_desc, "");
                        helper.setVisible(R.id.iv_user_icon, false);
                        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(R.drawable.icon_wen191218);
                        break;
                    case 3:
                        helper.setText(R.id.tv_title, bean.getTitle());
                        helper.setText(R.id.tv_username, bean.getTeacherName());
                        helper.setText(R.id.tv_desc, bean.getIntroduce());
                        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_user_icon), bean.getTeacherImg());
                        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(R.drawable.icon_shi191218);
                        break;
                }
                // The click listener is attached first; the clickable flag set below then decides
                // whether the button responds.
                helper.addOnClickListener(R.id.tv_btn);
                // Once now passes expireMillis the button is greyed out and disabled, and type 2
                // gets its own label text.
                if (now > expireMillis) {
                    helper.setBackgroundRes(R.id.tv_btn, R.drawable.shape_book_course_uncheck_btn_bg);
                    helper.getView(R.id.tv_btn).setClickable(false);
                    helper.setText(R.id.tv_btn, bean.getType() == 2 ? "已过期" : "已结束");
                } else {
                    helper.setBackgroundRes(R.id.tv_btn, R.drawable.shape_book_course_advanced_btn_bg);
                    helper.getView(R.id.tv_btn).setClickable(true);
                    helper.setText(R.id.tv_btn, bean.getType() == 2 ? "获取" : "去上课");
                }
                TextView tvTime = (TextView) helper.getView(R.id.tv_time);
                // Passes the remaining milliseconds (negative when overdue); an empty result means
                // a countdown timer now owns the text, so the current text is not overwritten
                // here.
                String time = updateTimeText(tvTime, expireMillis - now, now > expireMillis);
                if (!TextUtils.isEmpty(time)) {
                    helper.setText(R.id.tv_time, time);
                }
                break;
            case 0:
                helper.setText(R.id.tv_title, ((CourseRefuelListData.DataBean.Title) item).getTitle());
                break;
            case 2:
                // The empty-state row hides tv_book_free and exposes only tv_book_advance for
                // clicks.
                helper.setGone(R.id.tv_book_free, false);
                helper.addOnClickListener(R.id.tv_book_advance);
                break;
        }
    }

    /**
     * Returns a fixed label, or an empty string when it started a countdown instead or when no
     * case matched; time is the countdown length in milliseconds.
     */
    public final String updateTimeText(final TextView view, long time, boolean overdue) {
        // Any timer still running on this view from an earlier bind is cancelled so two timers
        // never write to it.
        CountDownTimer timer = countDownTimers.get(view.hashCode());
        if (timer != null) {
            timer.cancel();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        int startWeekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        calendar.setTimeInMillis(endMillis);
        int endWeekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        calendar.setTimeInMillis(expireMillis);
        int expireWeekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        String text = "";
        // When overdue, type 1 shows the expiry date and weekday, type 2 shows a zero countdown,
        // and any other type gets an empty string.
        if (overdue) {
            if (appointmentType == 1) {
                text = "时间：" + monthDayFormat.format(expireMillis) + " " + weekNames[expireWeekIndex];
            } else if (appointmentType == 2) {
                text = "限时： 00:00:00";
            }
        } else {
            switch (appointmentType) {
                case 1:
                    // Read from the global app config: 0 shows the class date or dates, and 1
                    // shows the length of the start–end window.
                    int systemConfig = AppConfigUtils.getAppConfigData().getCourseRefuel().getAppointmentSwitch();
                    if (systemConfig == 0) {
                        // A zero-day gap shows one date, for example 03月05日 周四; otherwise it shows
                        // both, for example start 5 March and end 7 March give 03月05日/07日 with
                        // both weekdays.
                        if (TimeUtil.getGapDay(new Date(startMillis), new Date(endMillis)) == 0) {
                            text = "上课时间：" + monthDayFormat.format(startMillis) + " " + weekNames[startWeekIndex];
                        } else {
                            text = "上课时间：" + monthDayFormat.format(startMillis) + "/" + dayFormat.format(endMillis) + " " + weekNames[startWeekIndex] + "/" + weekNames[endWeekIndex];
                        }
                        break;
                    } else if (systemConfig == 1) {
                        text = "限时" + TimeUtil.getDatePoor(startDate, endDate) + "内";
                        break;
                    }
                    // any other switch value falls through to the countdown
                case 2:
                    // Not overdue means now <= expireMillis, so time is zero or more; the timer
                    // redraws the label every 1000 ms and ends on a zero display.
                    timer = new CountDownTimer(time, 1000) {
                        public void onTick(long millisUntilFinished) {
                            view.setText("限时获取：" + " " + TimeUtil.getFormatHMS(millisUntilFinished));
                        }

                        public void onFinish() {
                            view.setText("限时获取：" + " " + "00:00:00");
                        }
                    }.start();
                    // Stored so the next bind of this view or cancelTimers can stop it.
                    countDownTimers.put(view.hashCode(), timer);
                    break;
            }
        }
        return text;
    }

    /**
     * The Date copies are built here for the duration text in updateTimeText; rows already bound
     * keep their old text until they are bound again.
     */
    public void setTimeRange(long courseRefuelStart, long courseRefuelEnd, long rushEnd, int appointmentType) {
        this.startMillis = courseRefuelStart;
        this.endMillis = courseRefuelEnd;
        this.expireMillis = rushEnd;
        this.appointmentType = appointmentType;
        startDate = new Date(courseRefuelStart);
        endDate = new Date(courseRefuelEnd);
    }
}
