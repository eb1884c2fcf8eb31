/*
 * Shows one course's lessons in a RecyclerView and keeps the surrounding controls in step with it.
 * bindCourse stores the course data and its sections, and initCourseList builds the adapter once
 * and reloads its data on every call; it returns early until both the sections and rv_course
 * exist, so whichever of initView and bindCourse runs last fills the list. A scroll listener shows
 * or hides the intro header, the floating unit bar and the scroll-to-current button. Row taps,
 * adapter callbacks and the seek bar lead to scrolling, marking the current lesson, or calls on
 * the host ClassesCourseActivity, which every such path reaches by casting context. The presenter
 * submits evaluations and reports back through onEvaluateSuccess and showMessage.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.library_base.widgets.recycleritemanim.ExpandableViewHoldersUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.adapter.ClassesListRvAdapter;
import com.client.ytkorean.netschool.ui.my.contract.ClassesScheduleContract;
import com.client.ytkorean.netschool.ui.my.presenter.ClassesSchedulePresenter;
import com.client.ytkorean.netschool.ui.my.view.EvaluateDialog;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.client.ytkorean.netschool.widget.indicatorseekbar.IndicatorSeekBar;
import com.client.ytkorean.netschool.widget.indicatorseekbar.IndicatorStayLayout;
import com.client.ytkorean.netschool.widget.indicatorseekbar.OnSeekChangeListener;
import com.client.ytkorean.netschool.widget.indicatorseekbar.SeekParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for the seek bar, for clicks on three views, for the adapter's
 * course buttons and for row clicks, so every interaction is routed through the methods below.
 */
public class ClassesScheduleFragment extends BaseFragment<ClassesSchedulePresenter>
        implements ClassesScheduleContract.View, OnSeekChangeListener, View.OnClickListener, ClassesListRvAdapter.OnCourseButtonClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.bt_scroll)
    public TextView bt_scroll; // 点击滚动列表
    @BindView(R.id.iv_zhankai)
    public ImageView iv_zhankai; // 展开缩放按钮
    @BindView(R.id.ll_class_unit)
    public LinearLayout ll_class_unit; // 单元信息
    @BindView(R.id.tv_unit)
    public TextView tv_unit; // 单元
    @BindView(R.id.tv_unit_pos)
    public TextView tv_unit_pos; // 单元
    @BindView(R.id.tv_lessens_count)
    public TextView tv_lessens_count; // 课数
    @BindView(R.id.rv_course)
    public NestedRecyclerView rv_course; // 列表
    @BindView(R.id.indicator_container)
    public IndicatorStayLayout indicator_container; // 滚动进度条容器
    @BindView(R.id.indicator)
    public IndicatorSeekBar indicator; // 滚动进度条
    @BindView(R.id.ivIcon)
    public ImageView ivIcon; // 课程介绍图标
    @BindView(R.id.v_indicator_bg)
    public View v_indicator_bg; // 滚动进度条背景
    @BindView(R.id.rl_class_introduce)
    public RelativeLayout rl_class_introduce; // 介绍信息

    /**
     * Null until bindCourse receives non-null data; while it is null, initCourseList does nothing.
     */
    public List<MyCourseDetailBean.DataBean.DataUnitBean> sections;

    /**
     * Created lazily by showEvaluateDialog and set back to null by dismissEvaluateDialog.
     */
    public EvaluateDialog evaluateDialog;
    /**
     * The lesson being evaluated, set in onEvaluateClick and read when the dialog submits and
     * again in onEvaluateSuccess.
     */
    public MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean currentLesson;
    /**
     * Built once in initCourseList; it stays null until the first successful call, which is why
     * several methods check it first.
     */
    public ClassesListRvAdapter adapter;
    public LinearLayoutManager layoutManager;
    public MyCourseDetailBean.DataBean courseData; // 课程数据

    public static ClassesScheduleFragment newInstance() {
        Bundle args = new Bundle();
        ClassesScheduleFragment fragment = new ClassesScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_course_sub;
    }

    /**
     * A null argument sets courseData to null and returns, leaving the existing sections and list
     * contents unchanged.
     */
    public void bindCourse(MyCourseDetailBean.DataBean data) {
        courseData = data;
        if (courseData == null) {
            return;
        }

        // 单元
        sections = courseData.getSections();

        initCourseList();
    }

    /**
     * If the current lesson id has no adapter position (-1), selectSection sets the current lesson
     * through the adapter again and then scrolls to the position looked up afterwards; otherwise
     * it scrolls straight to the known position.
     */
    public final void scrollToCurrent() {
        LogUtil.d(logTag, "lessonsPosition scrollToCurrent:" + adapter.getPositionById(adapter.getCurrentLessonId()));
        if (adapter.getPositionById(adapter.getCurrentLessonId()) == -1) {
            selectSection(adapter.getCurrentSectionId(), adapter.getCurrentLessonId(), true);
        } else {
            scrollToPosition(adapter.getPositionById(adapter.getCurrentLessonId()));
        }
    }

    @Override
    public void initView(View view) {
        // Starts the iv_zhankai image rotated 180 degrees.
        iv_zhankai.setRotation(180);
        // The shared ExpandableViewHoldersUtil is initialised and expansion is enabled before the
        // list is built.
        ExpandableViewHoldersUtil util = ExpandableViewHoldersUtil.getInstance();
        util.init();
        util.setExpandEnabled(true);
        // Covers the case where bindCourse ran before the views were bound; without data it
        // returns immediately.
        initCourseList();
        indicator.setOnSeekChangeListener(this);
        bt_scroll.setOnClickListener(this);
        view.findViewById(R.id.bt_play_introduce).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_scroll) {
            scrollToCurrent();
        } else if (v.getId() == R.id.bt_play_introduce) {
            // 播放介绍
            ImageLoader.getInstance().load(R.drawable.play_gif, ivIcon);
            ((ClassesCourseActivity) context).playIntroVideo();
        } else if (v.getId() == R.id.ll_class_unit) {
            // 收起来
            if (adapter != null) {
                // -1 means no open section, the same value the scroll listener checks before
                // showing the floating unit bar.
                adapter.setOpenSectionId(-1);
            }
        }
    }

    public IndicatorSeekBar getIndicatorSeekBar() {
        return indicator;
    }

    /**
     * The adapter, layout manager, scroll listener, margins and footer are set up only on the
     * first call; every call, including later ones, rebuilds the item list from sections.
     */
    public final void initCourseList() {
        if (sections == null || rv_course ==null) {
            return;
        }
        if (adapter == null) {
            // The layout manager replaces smoothScrollToPosition so that every smooth scroll,
            // including those from scrollToPosition, uses the custom speed and alignment below.
            layoutManager = new LinearLayoutManager(context) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                   final int position) {
                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                        @Override
                        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // Milliseconds per pixel: at 480 dpi this is 30/480 = 0.0625 ms, so
                            // 1000 px takes about 62 ms. That is a little slower than
                            // LinearSmoothScroller's default of 25 ms per inch.
                            return 30f / displayMetrics.densityDpi;
                        }

                        // 将目标项对齐到列表顶部
                        @Override
                        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                                    int snapPreference) {
                            // Ignores snapPreference and returns the offset that puts the target's
                            // top at the list's top; a view starting at 400 in a box starting at 0
                            // gives -400.
                            return (boxStart - viewStart);
                        }
                    };
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            };
            // Starts empty; the real rows are supplied by setNewData at the end of this method.
            adapter = new ClassesListRvAdapter(new ArrayList());
            adapter.setOnCourseButtonClickListener(this);
            adapter.setOnItemClickListener(this);
            rv_course.setLayoutManager(layoutManager);
            // Footer height is 0 dp unless the intro header is shown, in which case it becomes 66
            // dp below.
            int height = DensityUtil.dip2px(context, 0);

            rv_course.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The intro header is kept visible only while item 0 is the first visible
                    // item, and only for courses with status 0 and a non-empty intro URL.
                    if (courseData != null && courseData.getStatus() == 0 && !TextUtils.isEmpty(courseData.getCourseIntroUrl())) {
                        int position = layoutManager.findFirstVisibleItemPosition();
                        if (position > 0) {
                            LogUtil.d(logTag, "不可见");
                            rl_class_introduce.setVisibility(View.GONE);
                        } else {
                            LogUtil.d(logTag, "可见");
                            rl_class_introduce.setVisibility(View.VISIBLE);
                        }
                    }

                    // With more than one section, the floating unit bar appears once the open
                    // section's row has moved above the first fully visible item; for example, an
                    // open section at position 3 with position 5 fully visible first shows the
                    // bar.
                    if (sections.size() > 1) {
                        if (adapter.getOpenSectionId() != -1 && layoutManager.findFirstCompletelyVisibleItemPosition() > adapter.getPositionById(adapter.getOpenSectionId())) {
                            LogUtil.d(logTag, "不可见");
                            ll_class_unit.setVisibility(View.VISIBLE);
                        } else {
                            LogUtil.d(logTag, "可见");
                            ll_class_unit.setVisibility(View.GONE);
                        }
                    }
                    // The scroll-to-current button appears when a current lesson exists and it
                    // either has no position or lies outside the fully visible range; for example,
                    // current at 12 with 0 to 8 visible shows it.
                    if (adapter.getCurrentLessonId() != -1 && (adapter.getPositionById(adapter.getCurrentLessonId()) == -1 || layoutManager.findFirstCompletelyVisibleItemPosition() > adapter.getPositionById(adapter.getCurrentLessonId()) || layoutManager.findLastCompletelyVisibleItemPosition() < adapter.getPositionById(adapter.getCurrentLessonId()))) {
                        bt_scroll.setVisibility(View.VISIBLE);
                    } else {
                        bt_scroll.setVisibility(View.GONE);
                    }
                }
            });

            // These casts require the three views to sit directly inside a RelativeLayout.
            RelativeLayout.LayoutParams unitLayout = (RelativeLayout.LayoutParams) ll_class_unit.getLayoutParams();
            RelativeLayout.LayoutParams courseLayout = (RelativeLayout.LayoutParams) rl_class_introduce.getLayoutParams();
            RelativeLayout.LayoutParams rv_courseLayout = (RelativeLayout.LayoutParams) rv_course.getLayoutParams();

            // This is the same status and URL rule the scroll listener uses, so the initial intro
            // visibility matches what scrolling will later produce.
            if (courseData.getStatus() == 0 && !TextUtils.isEmpty(courseData.getCourseIntroUrl())) {
                height = DensityUtil.dip2px(context, 66);
                rl_class_introduce.setVisibility(View.VISIBLE);
            } else {
                rl_class_introduce.setVisibility(View.GONE);
            }

            // Above 50 lessons, the list and whichever top view is showing (the intro if visible,
            // otherwise the unit bar) are pushed down 25 dp; with 50 or fewer, all three margins
            // are reset to 0.
            if (courseData.getLessonTotalNum() > 50) {
                // 显示 指示条
                rv_courseLayout.topMargin = DensityUtil.dip2px(context, 25);

                if (rl_class_introduce.getVisibility() == View.VISIBLE) {
                    // 显示 课程信息
                    courseLayout.topMargin = DensityUtil.dip2px(context, 25);
                    unitLayout.topMargin = 0;
                } else {
                    // 隐藏 课程信息
                    unitLayout.topMargin = DensityUtil.dip2px(context, 25);
                }
            } else {
                // 隐藏 指示条
                rv_courseLayout.topMargin = 0;
                unitLayout.topMargin = 0;
                courseLayout.topMargin = 0;
            }

            // Added only inside this one-time branch, so a single footer exists, with the height
            // chosen above.
            View footer = new View(context);
            footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            adapter.addFooterView(footer);

            rv_course.setAdapter(adapter);

            // Clicking the floating unit bar goes to onClick, which closes the open section.
            ll_class_unit.setOnClickListener(this);
        }

        // A raw list, because it holds lesson items for a single section and section items for
        // several.
        ArrayList data = new ArrayList<>();
        if (sections != null && sections.size() > 0) {
            // With one section its lessons are listed flat with no section row; with several, each
            // section gets its lessons as sub-items and is added only if it has at least one
            // lesson.
            if (sections.size() == 1) {
                data.addAll(sections.get(0).getLessons());
            } else {
                for (int i = 0; i < sections.size(); i++) {
                    MyCourseDetailBean.DataBean.DataUnitBean courseSection = sections.get(i);
                    // The number follows the section's index in sections, not its place in the
                    // shown list: if the first section is empty and skipped, the second still
                    // shows as 2.
                    courseSection.setSectionNum(i + 1);
                    boolean flag = false;
                    List<MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean> sub = courseSection.getLessons();
                    if (sub != null && sub.size() != 0) {
                        for (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson : sub) {
                            courseSection.addSubItem(lesson);
                            flag = true;
                        }
                    }
                    if (flag) {
                        data.add(courseSection);
                    }
                }
                for (MyCourseDetailBean.DataBean.DataUnitBean courseSection : sections) {

                }
            }
        }
        // Replaces all adapter rows with the rebuilt list.
        adapter.setNewData(data);
    }

    public final void scrollToPosition(final int position) {
        // The upper bound adds adapter.getHeaderLayoutCount() to the data size, so a position may reach past
        // getData().
        if (position < 0 || position >= adapter.getData().size() + adapter.getHeaderLayoutCount()) {
            // Out-of-range positions, including -1 from a failed id lookup, are ignored.
            return;
        }
        if (adapter == null) {
            return;
        }

        // The scroll runs 100 ms later from the view's queue, and rv_course is checked again when
        // the runnable runs.
        rv_course.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rv_course == null) {
                    return;
                }
                // A request for position 1 scrolls to 0 instead when there is data, so the row
                // above it comes into view as well.
                if (position == 1 && adapter.getData().size() > 0) {
                    rv_course.smoothScrollToPosition(position - 1);
                } else {
                    rv_course.smoothScrollToPosition(position);
                }

            }
        }, 100);
    }

    /**
     * The seek bar container and its background are always shown or hidden together.
     */
    public void setIndicatorVisibility(int visibility) {
        indicator_container.setVisibility(visibility);
        v_indicator_bg.setVisibility(visibility);
    }

    @Override
    public ClassesSchedulePresenter createPresenter() {
        return new ClassesSchedulePresenter(this);
    }

    /**
     * Only onSeekChanged reacts to the seek bar; the start, seeking and stop callbacks do nothing.
     */
    @Override
    public void onSeekStart() {

    }

    @Override
    public void onSeeking(SeekParams seekParams) {

    }

    @Override
    public void onSeekStop(IndicatorSeekBar indicatorSeekBar) {
    }

    /**
     * The current lesson is marked in the adapter, and the list scrolls to that lesson's position
     * only when loadVideo is true.
     */
    public void selectSection(long sectionId, long lessonId, boolean loadVideo) {
        if (adapter != null) {
            adapter.setCurrentLesson(sectionId, lessonId);
            LogUtil.d(logTag, "lessonsPosition setOpenSectionId:" + adapter.getPositionById(lessonId));
            if (loadVideo) {
                scrollToPosition(adapter.getPositionById(lessonId));
            }
        }
    }

    @Override
    public void onCourseBuyClick(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean des) {
        if (context == null) {
            return;
        }

        // With buyMode 1 and a non-zero commodity id the order page opens for that product;
        // otherwise the host activity shows its feedback dialog.
        if (Constants.User.buyMode == 1 && courseData != null && courseData.getCommotidyId() != 0) {
            OrderInfoActivity.startWithProductId(getContext(), courseData.getCommotidyId());
        } else {
            ((ClassesCourseActivity) context).showFeedbackDialog();
        }
    }

    @Override
    public void onEvaluateClick(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item) {
        // Stored first so that the dialog's submit callback and onEvaluateSuccess know which
        // lesson is being evaluated.
        currentLesson = item;
        showEvaluateDialog();
    }

    /**
     * Nulling the field means the next showEvaluateDialog builds a fresh dialog and listener.
     */
    public final void dismissEvaluateDialog() {
        if (evaluateDialog != null) {
            if (evaluateDialog.isShowing()) {
                evaluateDialog.dismiss();
            }
            evaluateDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open evaluation dialog when the fragment is destroyed.
        dismissEvaluateDialog();
    }

    public final void showEvaluateDialog() {
        // An existing dialog is reused, and reset runs before every show so earlier input is
        // cleared.
        if (evaluateDialog == null) {
            evaluateDialog = new EvaluateDialog(context);
            evaluateDialog.setOnEvaluateDialogClickListener(new EvaluateDialog.OnEvaluateDialogClickListener() {
                @Override
                public void onSubmit(String content, String star) {
                    if (currentLesson != null && presenter != null) {
                        // content must be a decimal integer string, or Integer.parseInt throws
                        // NumberFormatException; the lesson id is narrowed from long to int.
                        presenter.submitEvaluate(new EvaluateBody(star, (int) currentLesson.getId(), Integer.parseInt(content)));
                    }
                    // The dialog is closed whether or not a submission was sent.
                    dismissEvaluateDialog();
                }
            });
        }
        evaluateDialog.reset();
        evaluateDialog.show();
    }

    @Override
    public void playLesson(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item) {
        if (context == null) {
            return;
        }
        // Continues only when DoubleClickUtils.isFastClick(1000) returns true.
        if (!DoubleClickUtils.isFastClick(1000)) {
            return;
        }
        // Switches the intro icon back to its static image, replacing the gif that onClick loads
        // when the intro plays.
        ivIcon.setImageResource(R.drawable.kcxq_kcb_icon_kcjs);
        ((ClassesCourseActivity) context).playLesson(item);
    }

    @Override
    public void onEvaluateSuccess() {
        showToast(getString(R.string.evaluate_success));

        if (adapter == null) {
            return;
        }

        // Finds the evaluated lesson's row, sets its evaluate flag to "1" and redraws that row.
        int pos = adapter.getPositionById(currentLesson.getId());
        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item = null;
        if (pos >= 0 && pos < adapter.getData().size() && adapter.getItem(pos) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
            item = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) adapter.getItem(pos);
        }
        if (item != null) {
            item.setEvaluate("1");
        }
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item = null;
        // Only lesson rows are handled; taps on section rows or positions outside getData() do
        // nothing.
        if (position >= 0 && position < this.adapter.getData().size() && this.adapter.getItem(position) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
            item = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) this.adapter.getItem(position);
        }
        if (item != null) {
            // Authorization values 1 and 3 play the lesson; any other value goes to the purchase
            // or feedback flow.
            if (item.getIsAuthorization() == 3 || item.getIsAuthorization() == 1) {
                playLesson(item);
            } else {
                onCourseBuyClick(item);
            }
        }
    }

    public void updateProgress(long id, String progress) {
        // The id's position is reduced by adapter.getHeaderLayoutCount() before indexing getData().
        int pos = adapter.getPositionById(id) - adapter.getHeaderLayoutCount();
        if (pos >= 0 && pos < adapter.getData().size()) {
            MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item = null;
            if (adapter.getItem(pos) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
                item = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) adapter.getItem(pos);
            }
            if (item != null) {
                // The progress string goes through StringUtils.round_down with 0 before it is
                // stored on the item.
                item.setProgress(StringUtils.round_down(progress, 0));

                // The item is removed and inserted again at the same index, then its row is
                // redrawn.
                adapter.remove(pos);
                adapter.addData(pos, item);
                adapter.notifyItemChanged(pos);
            }
        }
    }

    /**
     * Uses the same position adjustment as updateProgress, but replaces the item in place with
     * setData.
     */
    public void updateFrameTime(long id, long frameTime) {
        int pos = adapter.getPositionById(id) - adapter.getHeaderLayoutCount();
        if (pos >= 0 && pos < adapter.getData().size()) {
            MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item = null;
            if (adapter.getItem(pos) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
                item = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) adapter.getItem(pos);
            }
            if (item != null) {
                item.setProgressFrameTime(frameTime);
                adapter.setData(pos, item);
            }
        }
    }

    /**
     * Sets the collect flag to "0" on the row of the host activity's current lesson; this requires
     * that getCurrentLesson returns a lesson.
     */
    public void cancelCollect() {
        if (adapter == null || context == null) {
            return;
        }

        int pos = adapter.getPositionById(((ClassesCourseActivity) context).getCurrentLesson().getId());
        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item = null;
        if (pos >= 0 && pos < adapter.getData().size()
                && adapter.getItem(pos) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
            item = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) adapter.getItem(pos);
        }
        if (item != null) {
            item.setIsCollect("0");
        }
        adapter.notifyItemChanged(pos);
    }

    /**
     * Sets the collect flag to "1" on the host activity's current lesson, mirroring cancelCollect.
     */
    public void collect() {
        if (adapter == null || context == null) {
            return;
        }

        int pos = adapter.getPositionById(((ClassesCourseActivity) context).getCurrentLesson().getId());
        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item = null;
        if (pos >= 0 && pos < adapter.getData().size()
                && adapter.getItem(pos) instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) {
            item = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) adapter.getItem(pos);
        }
        if (item != null) {
            item.setIsCollect("1");
        }
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void updateUnitInfo(MyCourseDetailBean.DataBean.DataUnitBean info) {
        // An empty or null section name shows as blank text, while the number and lesson count are
        // always written.
        if (!TextUtils.isEmpty(info.getSectionName())) {
            tv_unit.setText(info.getSectionName());
        } else {
            tv_unit.setText("");
        }
        tv_unit_pos.setText(String.valueOf(info.getSectionNum()));
        // The lesson count is formatted through the course_detail_count string resource.
        tv_lessens_count.setText(getString(R.string.course_detail_count, info.getLessonNum()));
    }

    @Override
    public void onSeekChanged(IndicatorSeekBar indicatorSeekBar) {
        if (context == null) {
            return;
        }

        LogUtil.d(logTag, "seekBar:" + indicatorSeekBar.getProgress());
        // Dragging the seek bar moves the list to the lesson with that index without loading its
        // video.
        seekToLesson(indicatorSeekBar.getProgress(), false);
    }

    /**
     * Searches the host activity's course detail, not courseData. If several lessons share the
     * index the last match wins; if none match, both ids stay -1 and currentLesson stays null.
     */
    public void seekToLesson(int lessonsIndex, boolean loadVideo) {
        BaseDataT courseT = ((ClassesCourseActivity) context).getCourseDetail();
        if (courseT == null) {
            return;
        }
        long sectionId = -1;
        long lessonId = -1;
        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean currentLesson = null;
        for (int i = 0; i < ((MyCourseDetailBean.DataBean) courseT.getData()).getSections().size(); i++) {
            for (int j = 0; j < ((MyCourseDetailBean.DataBean.DataUnitBean) ((MyCourseDetailBean.DataBean) courseT.getData())
                    .getSections().get(i)).getLessons().size(); j++) {
                if (((MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) (((MyCourseDetailBean.DataBean.DataUnitBean) ((MyCourseDetailBean.DataBean) courseT.getData())
                        .getSections().get(i)).getLessons().get(j))).getLessonsIndex() == lessonsIndex) {
                    sectionId = ((MyCourseDetailBean.DataBean.DataUnitBean) ((MyCourseDetailBean.DataBean) courseT.getData())
                            .getSections().get(i)).getSectionId();
                    lessonId = (((MyCourseDetailBean.DataBean.DataUnitBean) ((MyCourseDetailBean.DataBean) courseT.getData())
                            .getSections().get(i)).getLessons().get(j)).getId();
                    currentLesson = (((MyCourseDetailBean.DataBean.DataUnitBean) ((MyCourseDetailBean.DataBean) courseT.getData())
                            .getSections().get(i)).getLessons().get(j));
                }
            }
        }

        // With loadVideo the lesson becomes current; without it only its section is opened. Either
        // way the list scrolls to the lesson's position.
        if (adapter != null) {
            if (loadVideo) {
                adapter.setCurrentLesson(sectionId, lessonId);
            } else {
                adapter.setOpenSectionId(sectionId);
            }
            scrollToPosition(adapter.getPositionById(lessonId));
        }

        // Keeps the seek bar in step with the chosen index.
        indicator.setProgress(lessonsIndex);

        // The video is handed to the host only when loadVideo is true, after the intro icon is
        // reset.
        if (loadVideo) {
            ivIcon.setImageResource(R.drawable.kcxq_kcb_icon_kcjs);
            ((ClassesCourseActivity) context).playLesson(currentLesson);
        }
    }

}
