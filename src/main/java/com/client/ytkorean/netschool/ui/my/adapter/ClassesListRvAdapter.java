/*
 * Shows a class course as one RecyclerView list of section rows and lesson rows, which
 * setOpenSectionId rebuilds so that only the open section's lessons follow its row. Three ids, all
 * -1 at first, hold the shared state: the lesson playing and its section, set together by
 * setCurrentLesson, and the open section. A section tap toggles it and then reports it through
 * updateUnitInfo. Buy and evaluate taps on a lesson go to the same listener.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A class course's lessons. With one section the lessons stand alone; with several, each section
 * is a row that opens to show its lessons (one section open at a time). The lesson playing stands
 * out; a lesson not bought offers buying, a lesson learnt and not evaluated offers evaluating.
 */
public class ClassesListRvAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public interface OnCourseButtonClickListener {
        void onCourseBuyClick(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean des);

        void onEvaluateClick(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item);

        void playLesson(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean item);

        void updateUnitInfo(MyCourseDetailBean.DataBean.DataUnitBean info);
    }

    public OnCourseButtonClickListener buttonClickListener;
    public long currentSectionId = -1;
    public long currentLessonId = -1;
    public long openSectionId = -1;

    /**
     * Each row's getItemType must be 0 for a section or 1 for a lesson to get a layout. convert
     * treats every non-section row as a lesson, so any other row type fails the cast.
     */
    public ClassesListRvAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_classes_section);
        addItemType(1, R.layout.item_classes_lesson);
    }

    public void setOnCourseButtonClickListener(OnCourseButtonClickListener listener) {
        buttonClickListener = listener;
    }

    public long getCurrentLessonId() {
        return currentLessonId;
    }

    public long getCurrentSectionId() {
        return currentSectionId;
    }

    public long getOpenSectionId() {
        return openSectionId;
    }

    /** Marks the lesson playing and opens its section. */
    public void setCurrentLesson(long sectionId, long lessonId) {
        currentSectionId = sectionId;
        currentLessonId = lessonId;
        // The section is opened after both ids are set, so the rebuilt rows already bind with the
        // new playing lesson.
        setOpenSectionId(sectionId);
    }

    /** Opens the section (its lessons follow its row) and closes the others; -1 closes all. */
    public void setOpenSectionId(long sectionId) {
        openSectionId = sectionId;
        // Rebuilds from the rows now shown. Example: with rows [A, a1, a2, B] and sectionId B, the
        // result is [A, B, b1, b2], taken from B's getSubItems(). A sectionId of -1 gives [A, B].
        List<MultiItemEntity> rows = new ArrayList<>();
        boolean sectioned = false;
        for (MultiItemEntity row : getData()) {
            if (row instanceof MyCourseDetailBean.DataBean.DataUnitBean) {
                sectioned = true;
                MyCourseDetailBean.DataBean.DataUnitBean section = (MyCourseDetailBean.DataBean.DataUnitBean) row;
                rows.add(section);
                if (section.getSectionId() == sectionId && section.getSubItems() != null) {
                    rows.addAll(section.getSubItems());
                }
            } else if (!sectioned) {
                rows.add(row);
            }
        }
        // Without any section the list stays as it was and is only rebound, so the playing colour
        // can move.
        if (sectioned) {
            setNewData(rows);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The adapter position of the lesson with this id, else of the section with this id; -1 when
     * neither is shown.
     */
    public int getPositionById(long id) {
        // Lessons are searched before sections, so when a lesson id equals a section id the lesson
        // wins. Only rows now shown count, so a lesson inside a closed section gives -1 unless a
        // section has that id.
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity row = getData().get(i);
            if (row instanceof MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean
                    && ((MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) row).getId() == id) {
                // Adding the header count turns the data index into an adapter position.
                return i + getHeaderLayoutCount();
            }
        }
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity row = getData().get(i);
            if (row instanceof MyCourseDetailBean.DataBean.DataUnitBean
                    && ((MyCourseDetailBean.DataBean.DataUnitBean) row).getSectionId() == id) {
                return i + getHeaderLayoutCount();
            }
        }
        return -1;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof MyCourseDetailBean.DataBean.DataUnitBean) {
            MyCourseDetailBean.DataBean.DataUnitBean section = (MyCourseDetailBean.DataBean.DataUnitBean) item;
            helper.setText(R.id.tv_unit_pos, String.valueOf(section.getSectionNum()));
            helper.setText(R.id.tv_unit, section.getSectionName());
            helper.itemView.setOnClickListener(v -> {
                // Tapping the section already open sends -1, and tapping any other section opens
                // it. The listener hears of the section after the rebuild.
                setOpenSectionId(openSectionId == section.getSectionId() ? -1 : section.getSectionId());
                if (buttonClickListener != null) {
                    buttonClickListener.updateUnitInfo(section);
                }
            });
            return;
        }
        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson = (MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean) item;
        helper.setText(R.id.tv_index, String.valueOf(lesson.getLessonsIndex()));
        helper.setText(R.id.tv_title, lesson.getSubTitle());
        // Only the id is compared, not the section, so the colour follows currentLessonId alone.
        helper.setTextColor(R.id.tv_title, lesson.getId() == currentLessonId ? Color.parseColor("#5d68ff") : Color.parseColor("#333333"));
        // A null progress shows nothing, and a value of 40 shows 40%.
        helper.setText(R.id.tv_progress, lesson.getProgress() == null ? "" : lesson.getProgress() + "%");
        // Authorization values 1 and 3 count as bought. With any other value the buy button shows
        // and evaluate stays hidden, whatever getEvaluate() returns.
        boolean bought = lesson.getIsAuthorization() == 3 || lesson.getIsAuthorization() == 1;
        helper.setGone(R.id.bt_buy, !bought);
        helper.setGone(R.id.bt_evaluate, bought && lesson.getEvaluate() == 0);
        helper.getView(R.id.bt_buy).setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onCourseBuyClick(lesson);
            }
        });
        helper.getView(R.id.bt_evaluate).setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onEvaluateClick(lesson);
            }
        });
    }
}
