package com.client.ytkorean.netschool.ui.my.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.ui.my.fragment.RecommendCourseSubFragment;

import java.util.List;

/**
 * The recommended courses, one row a course tag: its videos are listed by a
 * RecommendCourseSubFragment placed in the row, and "more" opens all the tag's courses.
 */
public class RecommendCourseAdapter extends BaseQuickAdapter<CourseRecommendBean.DataBean, BaseViewHolder> {

    public interface OnRecommendCourseButtonClickListener {
        void openAllCourse(int fromType);
    }

    public FragmentManager fragmentManager;
    public OnRecommendCourseButtonClickListener buttonClickListener;

    public RecommendCourseAdapter(Context context, FragmentManager fragmentManager, List<CourseRecommendBean.DataBean> data) {
        super(R.layout.item_recommend_course, data);
        mContext = context;
        this.fragmentManager = fragmentManager;
    }

    public void setOnRecommendCourseButtonClickListener(OnRecommendCourseButtonClickListener listener) {
        buttonClickListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseRecommendBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.getView(R.id.bt_more).setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.openAllCourse(item.getId());
            }
        });
        View container = helper.getView(R.id.fl_videos);
        if (container.getId() == R.id.fl_videos) {
            // each row holds its own page of videos, so its container needs an id of its own
            container.setId(View.generateViewId());
        }
        if (item.getList() != null && !item.getList().isEmpty()) {
            RecommendCourseSubFragment page = new RecommendCourseSubFragment(item.getList().get(0).videos, 0);
            // the row is in the window by the time the transaction runs
            container.post(() -> fragmentManager.beginTransaction().replace(container.getId(), page).commitAllowingStateLoss());
        }
    }
}
