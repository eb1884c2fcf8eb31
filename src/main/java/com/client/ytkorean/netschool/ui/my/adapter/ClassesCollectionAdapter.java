/*
 * Shows a class course's collected lessons in a BaseQuickAdapter list and passes play and evaluate
 * taps on each row to one listener set from outside. removeLesson drops a row by lesson id.
 */
package com.client.ytkorean.netschool.ui.my.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.CollectLessonsBean;

import java.util.List;

/**
 * A class course's collected lessons: playing one, and evaluating one not yet evaluated.
 */
public class ClassesCollectionAdapter extends BaseQuickAdapter<CollectLessonsBean.DataBean, BaseViewHolder> {

    public interface OnCourseButtonClickListener {
        void onPlayClick(CollectLessonsBean.DataBean lesson, int position);

        void onEvaluateClick(CollectLessonsBean.DataBean lesson, int position);
    }

    public OnCourseButtonClickListener buttonClickListener;

    public ClassesCollectionAdapter(List<CollectLessonsBean.DataBean> data) {
        super(R.layout.item_classes_collection, data);
    }

    public void setOnCourseButtonClickListener(OnCourseButtonClickListener listener) {
        buttonClickListener = listener;
    }

    /** Takes the lesson with this id out of the list. */
    public void removeLesson(long id) {
        // Stops at the first match, so only one row goes even if ids repeat, and an absent id
        // leaves the list as it is. remove(i) is the library's own removal, which also tells the
        // RecyclerView.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getId() == id) {
                remove(i);
                return;
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CollectLessonsBean.DataBean item) {
        // position is in data-list terms, with header rows subtracted, and is fixed when the row
        // is bound. Both buttons pass it along with the item.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        helper.setText(R.id.tv_title, item.getSubTitle());
        helper.setText(R.id.tv_index, String.valueOf(item.getLessonsIndex()));
        // In this library setGone shows the view when its flag is true, so the evaluate button
        // appears only while getEvaluate() is 0.
        helper.setGone(R.id.bt_evaluate, item.getEvaluate() == 0);
        helper.getView(R.id.bt_play).setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onPlayClick(item, position);
            }
        });
        helper.getView(R.id.bt_evaluate).setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onEvaluateClick(item, position);
            }
        });
    }
}
