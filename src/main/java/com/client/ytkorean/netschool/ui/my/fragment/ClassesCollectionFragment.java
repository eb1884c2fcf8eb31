/*
 * Shows the lessons the user has collected for one course in a list, and lets the user play, rate
 * or un-collect a lesson. newInstance puts the course id in the arguments, initView reads it, and
 * initData or refresh asks the presenter for the list, which comes back through onCollectLoaded. A
 * row button tap or a long press stores the chosen lesson in currentLesson (and the row in
 * position) before a dialog opens, and the dialog callbacks and presenter results later read those
 * fields. Results that touch the playing course go to the host, which every such call casts to
 * ClassesCourseActivity.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.CollectLessonsBean;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.adapter.ClassesCollectionAdapter;
import com.client.ytkorean.netschool.ui.my.contract.ClassesCollectionContract;
import com.client.ytkorean.netschool.ui.my.presenter.ClassesCollectionPresenter;
import com.client.ytkorean.netschool.ui.my.view.EvaluateDialog;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;

import java.util.ArrayList;

/**
 * 收藏
 */
public class ClassesCollectionFragment extends BaseFragment<ClassesCollectionPresenter> implements ClassesCollectionContract.View, ClassesCollectionAdapter.OnCourseButtonClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.rv_collection)
    public RecyclerView rv_collection;

    /**
     * Starts empty in initRecyclerView and is filled by onCollectLoaded; it stays null if the
     * RecyclerView was not bound.
     */
    public ClassesCollectionAdapter adapter;
    /**
     * Both dialogs are built lazily on first show and set back to null by dismissDialogs, so the
     * next show builds them again.
     */
    public EvaluateDialog evaluateDialog;
    public DialogCurrency cancelDialog;

    public long courseId;
    /**
     * The lesson the last evaluate tap or long press chose; the confirm and submit callbacks act
     * on whatever it holds when they run.
     */
    public CollectLessonsBean.DataBean currentLesson;
    /**
     * Row index of the lesson being rated, used by onEvaluateSuccess to mark that row as rated.
     */
    public int position;

    public static ClassesCollectionFragment newInstance(long courseId) {
        Bundle args = new Bundle();
        ClassesCollectionFragment fragment = new ClassesCollectionFragment();
        args.putLong(ClassesCourseActivity.COURSE_ID_EXTRA, courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_collection;
    }

    @Override
    public void initView(View rootView) {
        // With no arguments, courseId stays at its default 0 and that value is still sent to the
        // presenter.
        if (getArguments() != null) {
            courseId = getArguments().getLong(ClassesCourseActivity.COURSE_ID_EXTRA);
        }

        initRecyclerView();
    }

    @Override
    public ClassesCollectionPresenter createPresenter() {
        return new ClassesCollectionPresenter(this);
    }

    /**
     * 加载收藏列表
     */
    @Override
    public void initData() {
        presenter.getCollectLessons(courseId);
    }

    /**
     * 初始化控件
     */
    /** The lesson playing in the class course. */
    public long lessonId;

    /**
     * The host calls this so onCancelResult can tell whether the un-collected lesson is the one
     * now playing.
     */
    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    /** Loads the collected lessons again. */
    public void refresh() {
        presenter.getCollectLessons(courseId);
    }

    public final void initRecyclerView() {
        if (rv_collection == null) {
            return;
        }
        rv_collection.setLayoutManager(new LinearLayoutManager(context));
        // Row listeners are set before the adapter is attached, so no row is shown without them.
        adapter = new ClassesCollectionAdapter(new ArrayList<>());
        adapter.setOnCourseButtonClickListener((ClassesCollectionAdapter.OnCourseButtonClickListener) this);
        adapter.setOnItemLongClickListener((BaseQuickAdapter.OnItemLongClickListener) this);
        rv_collection.setAdapter(adapter);
    }

    /**
     * 展示删除弹窗
     */
    public final void showCancelDialog() {
        // A built dialog is reused, and its confirm handler reads currentLesson only on click, so
        // it always acts on the latest long-pressed lesson.
        if (cancelDialog == null) {
            DialogCurrency.Builder builder = new DialogCurrency.Builder(context);
            builder.setContent(getString(R.string.collect_cancel_dialog));
            builder.setOnBtClickListener(new DialogCurrency.OnBtClickListener() {
                @Override
                public void onConfirmClick(View version) {
                    if (currentLesson == null) {
                        return;
                    }
                    // The presenter receives the lesson id, its course id and its index in the
                    // course; its answer comes back through onCancelResult or onCancelFail.
                    presenter.cancelCollect(currentLesson.getId(),currentLesson.getCourseId(),currentLesson.getLessonsIndex());
                }

                @Override
                public void onCancelClick(View version) {

                }
            });
            cancelDialog = builder.build();
        }
        cancelDialog.show();
    }


    /**
     * 展示评价弹窗
     */
    public final void showEvaluateDialog() {
        if (evaluateDialog == null) {
            evaluateDialog = new EvaluateDialog(getActivity());

            evaluateDialog.setOnEvaluateDialogClickListener(new EvaluateDialog.OnEvaluateDialogClickListener() {
                @Override
                public void onSubmit(String rate, String content) {
                    if (currentLesson != null && presenter != null) {
                        // rate must be a decimal integer string, or Integer.parseInt throws before
                        // the request is sent.
                        presenter.evaluate(new EvaluateBody(content, (int) currentLesson.getId(), Integer.parseInt(rate)));
                    }
                    // Dismisses and drops both dialogs after every submit, so the next rating
                    // opens a fresh dialog.
                    dismissDialogs();
                }
            });
        }

        // Clears the previous rating and text, which matters when a dialog that was never
        // dismissed is shown again.
        evaluateDialog.reset();

        evaluateDialog.show();
    }

    @Override
    public void onCollectLoaded(CollectLessonsBean collectLessonsBean) {
        // A null response or null list leaves the rows already shown as they are.
        if (collectLessonsBean == null || collectLessonsBean.getData() == null) {
            return;
        }

        adapter.setNewData(collectLessonsBean.getData());
    }

    @Override
    public void onLoadFail(String message) {
        showToast(message);
    }

    @Override
    public void onEvaluateSuccess() {
        showToast(getString(R.string.evaluate_success));

        //评价成功，修改当前项，并刷新
        if (adapter != null) {
            // Adapter item indexes leave out header views while notifyItemChanged expects layout
            // positions, so the header count is added; with one header, row 2 is notified as 3.
            CollectLessonsBean.DataBean previous = adapter.getItem(position);
            previous.setEvaluate("1");
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
        //刷新课程详情
        ((ClassesCourseActivity) getActivity()).requestCourse(true);
    }

    @Override
    public void onEvaluateFail(String message) {
        showToast(message);
    }

    @Override
    public void onCancelResult(BaseData baseData) {
        //删除收藏，取消收藏状态
        if (currentLesson != null && currentLesson.getId() == lessonId) {
            ((ClassesCourseActivity) getActivity()).updateCollectState(false);
        }
    }

    @Override
    public void onCancelFail(String message) {
        showToast(message);
    }

    @Override
    public void onPlayClick(CollectLessonsBean.DataBean currLesson, int position) {
        if (getActivity() == null) {
            return;
        }

        // Playback goes ahead only when DoubleClickUtils.isFastClick(1000L) returns true.
        if (!DoubleClickUtils.isFastClick(1000L)) {
            return;
        }
        //转换播放数据
        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson = new MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean();
        lesson.setIsCollect("1");
        lesson.setSubTitle(currLesson.getSubTitle());
        lesson.setLessonsIndex(currLesson.getLessonsIndex());
        lesson.setSectionId(String.valueOf(currLesson.getSectionId()));
        lesson.setId(String.valueOf(currLesson.getId()));
        lesson.setCourseId(String.valueOf(currLesson.getCourseId()));
        lesson.setRecordUrl(currLesson.getRecordUrl());

        ((ClassesCourseActivity) getActivity()).playLesson(lesson);
    }

    @Override
    public void onEvaluateClick(CollectLessonsBean.DataBean lessond, int previous) {
        this.currentLesson = lessond;
        this.position = previous;

        showEvaluateDialog();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The row comes from the adapter's own data list at the pressed index, and both branches
        // return false.
        currentLesson = (CollectLessonsBean.DataBean) baseQuickAdapter.getData().get(i);
        if (currentLesson == null) {
            return false;
        }

        showCancelDialog();
        return false;
    }

    /**
     * 移除指定课程
     */
    public void removeLesson(long id) {
        // Removes a row by lesson id; the removal itself is done by the adapter, and nothing
        // happens before the RecyclerView is set up.
        if (adapter != null) {
            adapter.removeLesson(id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dialogs are closed when the fragment is destroyed, so none stays on screen without its
        // fragment.
        dismissDialogs();
    }

    /**
     * 释放弹窗
     */
    public final void dismissDialogs() {
        // Each dialog is dismissed only if it is showing, then dropped so that a later show call
        // builds a new one.
        if (evaluateDialog != null) {
            if (evaluateDialog.isShowing()) {
                evaluateDialog.dismiss();
            }
            evaluateDialog = null;
        }

        if (cancelDialog != null) {
            if (cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            cancelDialog = null;
        }
    }
}
