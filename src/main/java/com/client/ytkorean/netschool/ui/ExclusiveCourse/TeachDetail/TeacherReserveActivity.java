/*
 * Shows a teacher's profile and a one-week booking grid in which the user picks half-hour slots
 * and submits a reservation. initListeners wires the buttons, builds the teacher header, the week
 * strip and the slot list, then calls refreshWeekDays to choose a day. Each day change sets
 * selectedDayStart and selectedDayEnd and calls initViews, which asks the presenter for that day's
 * slots. The presenter answers through onTeacherTimeLoaded, and refreshTimeSlots turns the
 * response into half-hour rows plus one hour label per two rows. The time adapter keeps the picked
 * slots; Submit hands them to a dialog whose confirm calls presenter.submitCourse, and a success
 * clears the picks and reloads the day.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.client.ytkorean.netschool.module.exclusive.WeekDayBean;
import com.client.ytkorean.netschool.module.netBody.UploadCourseBody;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherTagAdapter;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherTimeAdapter;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherTimeLeftAdapter;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherWeekAdapter;
import com.client.ytkorean.netschool.ui.center.activity.PlayVideoActivity;
import com.client.ytkorean.netschool.ui.my.activity.AllMyOneByOneCourseActivity;
import com.client.ytkorean.netschool.utils.ShowDialogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class TeacherReserveActivity extends BaseActivity<TeacherReservePresenter>
        implements TeacherReserveConstract.View {

    @BindView(R.id.mTopView) public RelativeLayout mTopView;
    @BindView(R.id.mTabLayout) public RelativeLayout mTabLayout;
    @BindView(R.id.mStickyNestedScrollLayout) public StickyNestedScrollLayout mStickyNestedScrollLayout;
    @BindView(R.id.mClose) public ImageView mClose;
    @BindView(R.id.mShare) public ImageView mShare;
    @BindView(R.id.mIcon) public RoundedImageView mIcon;
    @BindView(R.id.mTeacherName) public TextView mTeacherName;
    @BindView(R.id.mTagView) public RecyclerView mTagView;
    @BindView(R.id.mDesc) public TextView mDesc;
    @BindView(R.id.mVideo) public TextView mVideo;
    @BindView(R.id.mTeacher) public ShadowRelativeLayout mTeacher;
    @BindView(R.id.mCl1) public TextView mCl1;
    @BindView(R.id.mStatus) public LinearLayout mStatus;
    @BindView(R.id.mWeekView) public RecyclerView mWeekView;
    @BindView(R.id.mLastWeek) public TextView mLastWeek;
    @BindView(R.id.mNextWeek) public TextView mNextWeek;
    @BindView(R.id.mHourRecycle) public RecyclerView mHourRecycle;
    @BindView(R.id.mTimeRecycle) public RecyclerView mTimeRecycle;
    @BindView(R.id.mClear) public TextView mClear;
    @BindView(R.id.mToday) public TextView mToday;
    @BindView(R.id.mSubmit) public TextView mSubmit;
    @BindView(R.id.mCurrentDayText) public TextView mCurrentDayText;
    @BindView(R.id.rl_recycleview) public LinearLayout rlRecycleview;
    @BindView(R.id.rlRecycle) public NestedScrollView rlRecycle;
    @BindView(R.id.tv_tip) public TextView tv_tip;

    public TeachersListBean.DataBean teacher;
    public int teacherId;
    /**
     * Captured once when the activity is created; todayIndex and the date header are derived from
     * it.
     */
    public Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
    public Calendar endCalendar = Calendar.getInstance(Locale.CHINA);

    public TeacherWeekAdapter weekAdapter;
    public TeacherTimeAdapter timeAdapter;
    public TeacherTimeLeftAdapter hourAdapter;

    /**
     * One label per hour, so it holds half as many entries as timeSlots and the two lists scroll
     * side by side.
     */
    public List<String> hourLabels = new ArrayList<>();
    /**
     * Rows of the slot list; an empty DataBean stands for a half hour with no bookable slot.
     */
    public List<TeacherTimeBean.DataBean> timeSlots = new ArrayList<>();
    /**
     * Midnight of the selected day in epoch ms. refreshTimeSlots resets it and adds to it as it
     * walks the rows.
     */
    public long slotTime;
    public List<WeekDayBean> weekDays = new ArrayList<>();
    /**
     * Monday-first index of today, 0 for Monday up to 6 for Sunday.
     */
    public int todayIndex;
    /**
     * Weeks ahead of the current one; the previous-week button stops it at 0, while next week has
     * no upper bound.
     */
    public int weekOffset = 0;
    public long selectedDayStart;
    /**
     * Last second of the selected day, always selectedDayStart plus one day minus 1000 ms.
     */
    public long selectedDayEnd;
    /**
     * Latest successful response, kept so Clear can rebuild the rows without a new request.
     */
    public TeacherTimeBean timeBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_reserve;
    }

    @Override
    public void initViews() {
        // Reloads the slots for whatever day range the week code last stored.
        presenter.loadTimeBeans(teacherId, selectedDayStart, selectedDayEnd);
    }

    @Override
    public void initListeners() {
        endCalendar.add(Calendar.WEEK_OF_MONTH, 1);
        // DAY_OF_WEEK runs from Sunday = 1, so Monday (2) maps to 0 and Saturday (7) to 5; Sunday
        // gives -1 and is moved to 6.
        todayIndex = currentCalendar.get(Calendar.DAY_OF_WEEK) - 2;
        if (todayIndex < 0) {
            todayIndex = 6;
        }
        teacher = (TeachersListBean.DataBean) getIntent().getSerializableExtra("data");
        teacherId = teacher.getUserId();
        StatusBarUtil.setImmersionMode(getActivity());
        mClose.setOnClickListener(v -> finish());
        // Each week change rebuilds the seven days, which also resets the selected day, before
        // reloading slots.
        mNextWeek.setOnClickListener(v -> {
            weekOffset++;
            refreshWeekDays();
            initViews();
        });

        if (teacher != null && teacher.getTeacherExt() != null
                && !TextUtils.isEmpty(teacher.getTeacherExt().getVideoUrl())) {
            mVideo.setVisibility(View.VISIBLE);
            mVideo.setOnClickListener(v -> {
                if (teacher != null && teacher.getTeacherExt() != null) {
                    if (!TextUtils.isEmpty(teacher.getTeacherExt().getVideoUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString(PlayVideoActivity.EXTRA_VIDEO_NAME, "老师介绍");
                        bundle.putString(PlayVideoActivity.EXTRA_VIDEO_URL, teacher.getTeacherExt().getVideoUrl());
                        openActivityWithBundle(PlayVideoActivity.class, bundle);
                    }
                }
            });
        } else {
            mVideo.setVisibility(View.GONE);
        }

        // Going back is refused on the current week, so no week earlier than today's can be shown.
        mLastWeek.setOnClickListener(v -> {
            if (weekOffset > 0) {
                weekOffset--;
                refreshWeekDays();
                initViews();
            } else {
                showToast("已经到头啦！");
            }
        });
        mToday.setOnClickListener(v -> {
            weekOffset = 0;
            refreshWeekDays();
            initViews();
        });
        // Clearing the picks and rebuilding from the cached response redraws every row unselected;
        // with no response yet there is nothing to redraw.
        mClear.setOnClickListener(v -> {
            if (timeAdapter != null) {
                timeAdapter.getSelectedBeans().clear();
            }
            if (timeBean != null) {
                refreshTimeSlots();
            }
        });
        mSubmit.setOnClickListener(v -> {
            if (timeAdapter == null) {
                return;
            }
            // The dialog receives the adapter's live selection list, and its confirm callback
            // sends the week index, string and id list it chooses as an UploadCourseBody.
            ShowDialogUtils.showReserveDialog(getActivity(), teacher,
                    timeAdapter.getSelectedBeans(),
                    new ShowDialogUtils.itemOnClick() {
                        @Override
                        public void onConfirm(List<Integer> list, String s, int weekIdx) {
                            presenter.submitCourse(new UploadCourseBody(weekIdx, s, list));
                        }

                        @Override
                        public void onDismiss() {
                            // Redraws the rows after the dialog closes so the selection marks
                            // match the list.
                            if (timeAdapter != null) {
                                timeAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        });

        bindTeacherInfo();
        initWeekRecycle();
        initTimeRecycle();
        refreshWeekDays();
    }

    @Override
    public void onReserveSuccess(BaseData data) {
        // The booked slots are cleared from the selection and the day is reloaded, so the grid
        // reflects the new booking before the success dialog opens.
        if (timeAdapter != null) {
            timeAdapter.getSelectedBeans().clear();
        }
        initViews();
        ShowDialogUtils.showReserveSuccessDialog(getActivity(), new ShowDialogUtils.OnViewClick() {
            @Override
            public void onClick() {
                openActivity(AllMyOneByOneCourseActivity.class);
            }
        });
    }

    /**
     * Turns timeBean into rows. From the first current or future slot it walks half-hour rows from
     * that slot's hour to the hour of the last slot's end, placing each data slot at the row its
     * start reaches and leaving blank rows for gaps. Example: slots from 09:00 to 12:00 with none
     * started give hours 9 to 11, six rows, labels at rows 2, 4 and 6.
     */
    public final void refreshTimeSlots() {
        // the walk starts from midnight of the selected day, also on a reload or a clear
        slotTime = TimeUtil.strToLong(TimeUtil.longToString(selectedDayStart, "yyyy/MM/dd"), "yyyy/MM/dd");
        timeSlots.clear();
        hourLabels.clear();
        if (timeBean.getData().size() > 0) {
            // first slot that is running now or starts later; -1 when the day is over
            int startIdx = -1;
            for (int i = 0; i < timeBean.getData().size(); i++) {
                // A slot that has already started is kept only while it is still running, and only
                // if the day's last slot has not yet ended.
                if (timeBean.getData().get(i).getStartTime() <= System.currentTimeMillis()) {
                    if (timeBean.getData().get(timeBean.getData().size() - 1).getEndTime() >= System.currentTimeMillis()) {
                        if (timeBean.getData().get(i).getStartTime() < System.currentTimeMillis()
                                && timeBean.getData().get(i).getEndTime() > System.currentTimeMillis()) {
                            startIdx = i;
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    startIdx = i;
                    break;
                }
            }
            if (startIdx != -1) {
                Date firstDate = new Date(timeBean.getData().get(startIdx).getStartTime());
                // One second is taken off so a day that ends exactly on the hour, say 12:00, stops
                // in hour 11 instead of adding an empty hour.
                Date lastDate = new Date(timeBean.getData().get(timeBean.getData().size() - 1).getEndTime() - 1000);
                // Two half-hour rows for every hour from the first slot's hour to the last one,
                // inclusive: hours 9 to 11 give 6 rows.
                int totalSlots = (lastDate.getHours() - firstDate.getHours() + 1) * 2;
                // The walk begins at the top of the first slot's hour, which may be before that
                // slot's own start.
                slotTime += firstDate.getHours() * 60 * 60 * 1000;
                int idx = 0;
                while (idx < totalSlots) {
                    // idx is incremented before the test, so a label is added on rows 2, 4, 6 and
                    // so on, once per hour.
                    if (++idx % 2 == 0) {
                        // (idx - 1) / 2 counts whole hours past the first; with a first hour of 9,
                        // idx 4 gives hour 10.
                        String timeStr = TimeUtil.longToString(
                                ((idx - 1) / 2 + firstDate.getHours()) * 1000 * 60 * 60 + 16 * 60 * 60 * 1000, "HH:mm");
                        hourLabels.add(timeStr);
                    }
                    // Once every data slot has been placed, the remaining rows are blank.
                    if (startIdx > timeBean.getData().size() - 1) {
                        timeSlots.add(new TeacherTimeBean.DataBean());
                    } else {
                        // The next data slot starts after this row's time, so this half hour is a
                        // gap.
                        if (timeBean.getData().get(startIdx).getStartTime() > slotTime) {
                            timeSlots.add(new TeacherTimeBean.DataBean());
                        } else {
                            // Only the running slot can have started here; it gets status 2, and
                            // the click handler toggles only status 1, so it cannot be picked.
                            if (System.currentTimeMillis() > timeBean.getData().get(startIdx).getStartTime()) {
                                timeBean.getData().get(startIdx).setStatus(2);
                            }
                            timeSlots.add(timeBean.getData().get(startIdx));
                            startIdx++;
                        }
                    }
                    slotTime += 30 * 60 * 1000;
                }
            } else {
                // With no slot left for today, the list still shows six hours of blank rows so it
                // keeps a fixed size.
                for (int h = 0; h < 6; h++) {
                    timeSlots.add(new TeacherTimeBean.DataBean());
                    timeSlots.add(new TeacherTimeBean.DataBean());
                    hourLabels.add(TimeUtil.longToString((h + 1) * 60 * 60 * 1000, "HH:mm"));
                }
            }
        } else {
            for (int h = 0; h < 6; h++) {
                timeSlots.add(new TeacherTimeBean.DataBean());
                timeSlots.add(new TeacherTimeBean.DataBean());
                hourLabels.add(TimeUtil.longToString((h + 1) * 60 * 60 * 1000, "HH:mm"));
            }
        }
        // Both adapters are replaced together so rows and hour labels stay aligned.
        timeAdapter.setNewData(timeSlots);
        hourAdapter.setNewData(hourLabels);
    }

    /**
     * Maps a Monday-first index 0 to 6 to a one-character weekday label; any other index gives
     * null.
     */
    public final String chineseWeekNumber(int i) {
        String day = null;
        switch (i) {
            case 0: day = "一"; break;
            case 1: day = "二"; break;
            case 2: day = "三"; break;
            case 3: day = "四"; break;
            case 4: day = "五"; break;
            case 5: day = "六"; break;
            case 6: day = "日"; break;
        }
        return day;
    }

    /**
     * Builds Monday to Sunday for the week weekOffset weeks away. In the current week it marks
     * today and the earlier days, and it selects today; in any other week it selects Monday. The
     * chosen day also sets selectedDayStart, selectedDayEnd and slotTime.
     */
    public final void refreshWeekDays() {
        weekDays.clear();
        long weekStart = computeWeekStart();
        for (int i = 0; i < 7; i++) {
            WeekDayBean day = new WeekDayBean();
            day.setWeekDay(chineseWeekNumber(i));
            // weekStart is the Sunday before the week's Monday, so day i is i + 1 days later: i =
            // 0 is Monday and i = 6 is Sunday.
            day.setDayTime(weekStart + (i + 1) * 86400000L);
            if (weekOffset == 0) {
                if (todayIndex == i) {
                    day.setToday(true);
                    day.setWeekDay("今");
                } else if (todayIndex > i) {
                    day.setLast(true);
                }
            }
            weekDays.add(day);
        }
        if (weekOffset == 0) {
            weekAdapter.setSelectedPosition(todayIndex);
            if (todayIndex >= 0 && todayIndex < weekDays.size()) {
                selectedDayStart = weekDays.get(todayIndex).getDayTime();
                String dateStr = TimeUtil.longToString(weekDays.get(todayIndex).getDayTime(), "yyyy/MM/dd");
                slotTime = TimeUtil.strToLong(dateStr, "yyyy/MM/dd");
            }
        } else {
            weekAdapter.setSelectedPosition(0);
            if (weekDays.size() > 0) {
                selectedDayStart = weekDays.get(0).getDayTime();
                String dateStr = TimeUtil.longToString(weekDays.get(0).getDayTime(), "yyyy/MM/dd");
                slotTime = TimeUtil.strToLong(dateStr, "yyyy/MM/dd");
            }
        }
        // Covers the selected day up to one second before the next midnight.
        selectedDayEnd = selectedDayStart + 86400000L - 1000;
        weekAdapter.setNewData(weekDays);
    }

    // midnight of the first day of the week, weekOffset weeks from now
    public final long computeWeekStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.WEEK_OF_YEAR, weekOffset);
        // DAY_OF_WEEK's minimum is 1 (Sunday), so this steps back to the Sunday before the week's
        // Monday. For example, Wednesday (4) moves -3 days, and Sunday itself moves -7 days.
        int dayOffset = calendar.getActualMinimum(Calendar.DAY_OF_WEEK) - calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOffset == 0) {
            dayOffset = -7;
        }
        calendar.add(Calendar.DAY_OF_WEEK, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime().getTime();
    }

    /**
     * Sets up the two lists side by side: hour labels on the left and half-hour slot rows on the
     * right, both empty until refreshTimeSlots fills them.
     */
    public final void initTimeRecycle() {
        mHourRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTimeRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        timeAdapter = new TeacherTimeAdapter(new ArrayList<TeacherTimeBean.DataBean>());
        hourAdapter = new TeacherTimeLeftAdapter(new ArrayList<String>());
        mTimeRecycle.setAdapter(timeAdapter);
        mHourRecycle.setAdapter(hourAdapter);
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (timeAdapter == null) {
                    return;
                }
                // A click only toggles slots with status 1; blank rows and slots set to 2 are
                // ignored.
                if (timeAdapter.getItem(position).getStatus() == 1) {
                    if (timeAdapter.isSelected(timeAdapter.getItem(position))) {
                        timeAdapter.removeSelected(timeAdapter.getItem(position));
                    } else {
                        timeAdapter.addSelected(timeAdapter.getItem(position));
                    }
                    // Only the clicked row is redrawn to show its new selection state.
                    timeAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the header from the teacher passed in the intent; it needs both the teacher and its
     * extension data, or it throws.
     */
    public final void bindTeacherInfo() {
        ImageLoader.getInstance().loadImage(mIcon, teacher.getTeacherExt().getIcon());
        mTeacherName.setText(teacher.getUsername());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagView.setLayoutManager(layoutManager);
        List<TeachersListBean.DataBean.SubjectsBean> tags = teacher.getSubjects();
        TeacherTagAdapter tagAdapter = new TeacherTagAdapter(tags);
        mTagView.setAdapter(tagAdapter);
        mDesc.setText(teacher.getTeacherExt().getDescribe());
        // Shows today's date with its weekday label, whichever week is on screen.
        mCurrentDayText.setText(TimeUtil.dateToStr(currentCalendar.getTime(), "yyyy/MM/dd")
                + " " + weekdayLabel(todayIndex));
    }

    /**
     * Like chineseWeekNumber, but returns a two-character label for the Monday-first index; out of
     * range gives null.
     */
    public final String weekdayLabel(int i) {
        String day = null;
        switch (i) {
            case 0: day = "周一"; break;
            case 1: day = "周二"; break;
            case 2: day = "周三"; break;
            case 3: day = "周四"; break;
            case 4: day = "周五"; break;
            case 5: day = "周六"; break;
            case 6: day = "周日"; break;
        }
        return day;
    }

    public final void initWeekRecycle() {
        if (teacher != null && teacher.getTeacherExt() != null) {
            tv_tip.setText(getString(R.string.one_by_one_tip, teacher.getTeacherExt().getPrice()));
        }
        // Seven columns put one whole week in a single row.
        GridLayoutManager weekLayoutManager = new GridLayoutManager(getActivity(), 7);
        mWeekView.setLayoutManager(weekLayoutManager);
        weekAdapter = new TeacherWeekAdapter(new ArrayList<WeekDayBean>());
        weekAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a day moves the highlight, stores the day's range, and reloads slots
                // for it.
                weekAdapter.setSelectedPosition(position);
                selectedDayStart = weekAdapter.getItem(position).getDayTime();
                selectedDayEnd = selectedDayStart + 86400000L - 1000;
                String dateStr = TimeUtil.longToString(weekAdapter.getItem(position).getDayTime(), "yyyy/MM/dd");
                slotTime = TimeUtil.strToLong(dateStr, "yyyy/MM/dd");
                initViews();
            }
        });
        mWeekView.setAdapter(weekAdapter);
    }

    @Override
    public TeacherReservePresenter createPresenter() {
        return new TeacherReservePresenter(this);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onTeacherTimeLoaded(TeacherTimeBean bean) {
        // The response is kept in timeBean so Clear can rebuild the rows later.
        timeBean = bean;
        refreshTimeSlots();
    }
}
