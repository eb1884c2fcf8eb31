/*
 * Lists the teachers of one project in a two-column grid, filtered by an optional subject and an
 * optional date range. The project arrives through the "typeList" argument, and up to five of its
 * subjects become tappable chips; a missing project id leaves projectId at -1, so search never
 * sends a request. Chip taps, pulls and the delayed autoRefresh all end in search, which calls
 * presenter.loadCourses, and the result comes back through showTeachers or showError, both of
 * which end the refresh. The date pickers only store the bounds for the next search, while their
 * reset button clears both bounds and searches at once.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail.TeacherReserveActivity;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter.TeacherListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ExclusiveCourseContentFragment extends BaseFragment<ExclusiveCoursePresenter> implements ExclusiveCourseContract.View, View.OnClickListener {


    @BindView(R.id.mStartTime)
    public TextView mStartTime;
    @BindView(R.id.mEndTime)
    public TextView mEndTime;
    @BindView(R.id.mSearch)
    public TextView mSearch;
    @BindView(R.id.rgGroup)
    public LinearLayout rgGroup;
    @BindView(R.id.mRecycle)
    public RecyclerView mRecycle;
    @BindView(R.id.mPtrFrame)
    public PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.tv_empty_view)
    public TextView tv_empty_view;

    @BindView(R.id.rbType1)
    public TextView rbType1;
    @BindView(R.id.rbType2)
    public TextView rbType2;
    @BindView(R.id.rbType3)
    public TextView rbType3;
    @BindView(R.id.rbType4)
    public TextView rbType4;
    @BindView(R.id.rbType5)
    public TextView rbType5;

    /**
     * Earliest pickable date, fixed at the moment the fragment is created.
     */
    public Calendar startCalendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Latest pickable date; initView moves it five years ahead, so the picker offers the range
     * from creation time to five years later.
     */
    public Calendar endCalendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Range bounds in epoch milliseconds from the picker; 0 means unset, both initially and after
     * a reset.
     */
    public long startTime, endTime;
    public ProjectTypeBean.DataBean projectType;
    /**
     * -1 means the project has no id, and search then sends no request.
     */
    public int projectId = -1;
    /**
     * 0 means no subject filter; otherwise this holds the id of the selected chip's subject.
     */
    public int subjectId = 0;

    public TeacherListAdapter adapter;

    public static ExclusiveCourseContentFragment newInstance(ProjectTypeBean.DataBean projectType) {
        Bundle bundle = new Bundle();
        // initView reads this key back; a null value hides the subject row.
        bundle.putSerializable("typeList", projectType);
        ExclusiveCourseContentFragment fragment = new ExclusiveCourseContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exclusive_course_content;
    }

    @Override
    public void initView(View view) {
        endCalendar.add(Calendar.YEAR, 5);
        projectType = (ProjectTypeBean.DataBean) getArguments().getSerializable("typeList");
        // Without a project, the subject row is hidden and projectId stays -1.
        if (projectType != null) {
            if (projectType.getEduProject() != null) {
                projectId = projectType.getEduProject().getId();
            }
            // Chips map by index to subjects; for example, three subjects show rbType1 to rbType3
            // with the names of entries 0 to 2. A list longer than five matches no case, so this
            // code makes no chip visible even though the row itself is shown.
            if (projectType.getSubjects() != null && projectType.getSubjects().size() > 0) {
                rgGroup.setVisibility(View.VISIBLE);
                switch (projectType.getSubjects().size()) {
                    case 1:
                        rbType1.setVisibility(View.VISIBLE);
                        rbType1.setText(projectType.getSubjects().get(0).getName());
                        break;
                    case 2:
                        rbType1.setVisibility(View.VISIBLE);
                        rbType1.setText(projectType.getSubjects().get(0).getName());
                        rbType2.setVisibility(View.VISIBLE);
                        rbType2.setText(projectType.getSubjects().get(1).getName());
                        break;
                    case 3:
                        rbType1.setVisibility(View.VISIBLE);
                        rbType1.setText(projectType.getSubjects().get(0).getName());
                        rbType2.setVisibility(View.VISIBLE);
                        rbType2.setText(projectType.getSubjects().get(1).getName());
                        rbType3.setVisibility(View.VISIBLE);
                        rbType3.setText(projectType.getSubjects().get(2).getName());
                        break;
                    case 4:
                        rbType1.setVisibility(View.VISIBLE);
                        rbType1.setText(projectType.getSubjects().get(0).getName());
                        rbType2.setVisibility(View.VISIBLE);
                        rbType2.setText(projectType.getSubjects().get(1).getName());
                        rbType3.setVisibility(View.VISIBLE);
                        rbType3.setText(projectType.getSubjects().get(2).getName());
                        rbType4.setVisibility(View.VISIBLE);
                        rbType4.setText(projectType.getSubjects().get(3).getName());
                        break;
                    case 5:
                        rbType1.setVisibility(View.VISIBLE);
                        rbType1.setText(projectType.getSubjects().get(0).getName());
                        rbType2.setVisibility(View.VISIBLE);
                        rbType2.setText(projectType.getSubjects().get(1).getName());
                        rbType3.setVisibility(View.VISIBLE);
                        rbType3.setText(projectType.getSubjects().get(2).getName());
                        rbType4.setVisibility(View.VISIBLE);
                        rbType4.setText(projectType.getSubjects().get(3).getName());
                        rbType5.setVisibility(View.VISIBLE);
                        rbType5.setText(projectType.getSubjects().get(4).getName());
                        break;
                }
            } else {
                rgGroup.setVisibility(View.GONE);
            }
        } else {
            rgGroup.setVisibility(View.GONE);
        }

        rbType1.setOnClickListener(this);
        rbType2.setOnClickListener(this);
        rbType3.setOnClickListener(this);
        rbType4.setOnClickListener(this);
        rbType5.setOnClickListener(this);
        // initRefresh only posts the first refresh to run 100 ms later, so initAdapter has created
        // the adapter before showTeachers can use it.
        initRefresh();
        initAdapter();

        // Picking a date only stores it; the list reloads when mSearch is tapped or the list is
        // refreshed.
        mStartTime.setOnClickListener(v -> {
            showTimePicker(true);
        });

        mEndTime.setOnClickListener(v -> {
            showTimePicker(false);
        });

        // Tapping search queries directly with the stored filters, without starting a pull
        // refresh.
        mSearch.setOnClickListener(v -> search());
    }

    public final void search() {
        // Without a project id nothing is requested, so the refresh started by autoRefresh or a
        // pull has to end here rather than in showTeachers or showError.
        if (projectId != -1) {
            presenter.loadCourses(subjectId, projectId, startTime, endTime);
        } else {
            mPtrFrame.refreshComplete();
        }
    }

    public final void initRefresh() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every pull or autoRefresh searches with the current subject and date filters.
                search();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Checks mRecycle rather than the passed content view, so a pull starts only when
                // the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycle, header);
            }
        });
        // The null check skips the refresh if the bound views were cleared before the 100 ms delay
        // ran out.
        mPtrFrame.postDelayed(() -> {
            if (mPtrFrame != null)
                mPtrFrame.autoRefresh();
        }, 100);
    }

    public final void initAdapter() {
        // Two columns; the list starts empty and is filled by setNewData in showTeachers.
        mRecycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new TeacherListAdapter(new ArrayList<>());
        mRecycle.setAdapter(adapter);
        // Clicks on a card's child views, not whole-item clicks, open TeacherReserveActivity with
        // the tapped teacher stored under "data".
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", adapter.getItem(position));
            openActivity(TeacherReserveActivity.class, bundle);
        });
    }

    // Toggles the tapped subject filter, deselects the previous one and refreshes the list
    public final void selectSubject(int position) {
        // A tap on an unselected chip selects it and deselects only the first other selected chip
        // it finds. This keeps a single selection as long as no more than one chip was selected
        // before. Example: with rbType2 selected, tapping rbType4 selects rbType4, sets subjectId
        // to the id of subject 3, deselects rbType2 and refreshes. Tapping the selected chip again
        // clears it and sets subjectId back to 0.
        switch (position) {
            case 0:
                if (rbType1.isSelected()) {
                    rbType1.setSelected(false);
                    subjectId = 0;
                } else {
                    rbType1.setSelected(true);
                    // The index matches the chip's position, and initView only shows a chip when
                    // the list has that many subjects.
                    subjectId = projectType.getSubjects().get(0).getId();
                    if (rbType2.isSelected()) {
                        rbType2.setSelected(false);
                    } else if (rbType3.isSelected()) {
                        rbType3.setSelected(false);
                    } else if (rbType4.isSelected()) {
                        rbType4.setSelected(false);
                    } else if (rbType5.isSelected()) {
                        rbType5.setSelected(false);
                    }
                }
                break;
            case 1:
                if (rbType2.isSelected()) {
                    rbType2.setSelected(false);
                    subjectId = 0;
                } else {
                    rbType2.setSelected(true);
                    subjectId = projectType.getSubjects().get(1).getId();
                    if (rbType1.isSelected()) {
                        rbType1.setSelected(false);
                    } else if (rbType3.isSelected()) {
                        rbType3.setSelected(false);
                    } else if (rbType4.isSelected()) {
                        rbType4.setSelected(false);
                    } else if (rbType5.isSelected()) {
                        rbType5.setSelected(false);
                    }
                }
                break;
            case 2:
                if (rbType3.isSelected()) {
                    rbType3.setSelected(false);
                    subjectId = 0;
                } else {
                    rbType3.setSelected(true);
                    subjectId = projectType.getSubjects().get(2).getId();
                    if (rbType1.isSelected()) {
                        rbType1.setSelected(false);
                    } else if (rbType2.isSelected()) {
                        rbType2.setSelected(false);
                    } else if (rbType4.isSelected()) {
                        rbType4.setSelected(false);
                    } else if (rbType5.isSelected()) {
                        rbType5.setSelected(false);
                    }
                }
                break;
            case 3:
                if (rbType4.isSelected()) {
                    rbType4.setSelected(false);
                    subjectId = 0;
                } else {
                    rbType4.setSelected(true);
                    subjectId = projectType.getSubjects().get(3).getId();
                    if (rbType1.isSelected()) {
                        rbType1.setSelected(false);
                    } else if (rbType2.isSelected()) {
                        rbType2.setSelected(false);
                    } else if (rbType3.isSelected()) {
                        rbType3.setSelected(false);
                    } else if (rbType5.isSelected()) {
                        rbType5.setSelected(false);
                    }
                }
                break;
            case 4:
                if (rbType5.isSelected()) {
                    rbType5.setSelected(false);
                    subjectId = 0;
                } else {
                    rbType5.setSelected(true);
                    subjectId = projectType.getSubjects().get(4).getId();
                    if (rbType1.isSelected()) {
                        rbType1.setSelected(false);
                    } else if (rbType2.isSelected()) {
                        rbType2.setSelected(false);
                    } else if (rbType3.isSelected()) {
                        rbType3.setSelected(false);
                    } else if (rbType4.isSelected()) {
                        rbType4.setSelected(false);
                    }
                }
                break;
        }
        // autoRefresh leads to onRefreshBegin and so to search, which reloads the list with the
        // new subjectId.
        mPtrFrame.autoRefresh();
    }

    public void showTimePicker(boolean isStart) {
        // The callback writes only the field chosen by isStart; the shown text uses the yyyy/MM/dd
        // format.
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), (date, v) -> {
            if (isStart) {
                mStartTime.setText(TimeUtil.dateToStr(date, "yyyy/MM/dd"));
                startTime = date.getTime();
            } else {
                mEndTime.setText(TimeUtil.dateToStr(date, "yyyy/MM/dd"));
                endTime = date.getTime();
            }
        });
        builder.setOutSideCancelable(true);
        builder.setSubmitColor(Color.parseColor("#ffffff"));
        builder.setCancelText("重置");
        // Resetting clears both dates and reloads the list
        builder.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartTime.setText("开始时间");
                // 0 restores the initial unset value for both bounds.
                startTime = 0;
                mEndTime.setText("结束时间");
                endTime = 0;
                search();
            }
        });
        builder.setTitleColor(Color.parseColor("#333333"));
        builder.setContentTextSize(14);
        builder.setRangDate(startCalendar, endCalendar);
        builder.setTitleSize(14);
        // The picker shows year, month, day and hour columns but not minutes and seconds. The
        // chosen hour still ends up in the stored milliseconds, although the label shows only the
        // date.
        builder.setType(new boolean[]{true, true, true, true, false, false});
        builder.build().show();
    }

    @Override
    public ExclusiveCoursePresenter createPresenter() {
        return new ExclusiveCoursePresenter(this);
    }

    @Override
    public void showError(String errorMsg) {
        // This also ends the refresh; otherwise the pull-to-refresh header would stay in its
        // loading state.
        showToast(errorMsg);
        LogUtil.e(getClass().getSimpleName(), "error: " + errorMsg);
        mPtrFrame.refreshComplete();
    }

    @Override
    public void showProjectTypes(ProjectTypeBean bean) {

    }

    @Override
    public void showTeachers(TeachersListBean bean) {
        // A null or empty result swaps the grid for the empty view but leaves the adapter's
        // previous items in place, only hidden.
        if (bean.getData() != null && bean.getData().size() > 0) {
            adapter.setNewData(bean.getData());
            tv_empty_view.setVisibility(View.GONE);
            mRecycle.setVisibility(View.VISIBLE);
        } else {
            tv_empty_view.setVisibility(View.VISIBLE);
            mRecycle.setVisibility(View.GONE);
        }
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onClick(View v) {
        // Maps chip ids rbType1 to rbType5 onto subject positions 0 to 4; any other id is ignored.
        if (v.getId() == R.id.rbType1) {
            selectSubject(0);
        } else if (v.getId() == R.id.rbType2) {
            selectSubject(1);
        } else if (v.getId() == R.id.rbType3) {
            selectSubject(2);
        } else if (v.getId() == R.id.rbType4) {
            selectSubject(3);
        } else if (v.getId() == R.id.rbType5) {
            selectSubject(4);
        }
    }
}
