/*
 * Shows a list of recommended course videos and opens a course screen when one is tapped. The
 * videos and a selected position come in through the constructor, are held in fields, and are
 * handed to a new adapter when initView sets up the list. Taps come back through onItemClick,
 * which reads the tapped item from the adapter and launches the course activity with that item's
 * ids.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.adapter.RecommendCourseSubAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendCourseSubFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_recommend_course)
    public NestedRecyclerView rv_recommend_course;

    public RecommendCourseSubAdapter adapter;
    public List<CourseRecommendBean.DataBean.DataSubBean.VideoBean> videos = new ArrayList<>();
    public int selectedIndex;

    public RecommendCourseSubFragment() {
    }

    /**
     * The caller's list is copied into this fragment's own list, so a later clear of the caller's
     * list does not empty it. When the framework recreates the fragment it calls the no-argument
     * constructor, leaving videos empty and selectedIndex at 0.
     */
    public RecommendCourseSubFragment(List<CourseRecommendBean.DataBean.DataSubBean.VideoBean> videos, int index) {
        selectedIndex = index;
        this.videos.clear();
        this.videos.addAll(videos);
        if (adapter != null) {
            adapter.setNewData(videos);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_course_sub;
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter is used; the data arrives only through the constructor.
        return null;
    }

    @Override
    public void initView(View view) {
        setupRecyclerView();
    }

    @Override
    public void loadData() {
    }

    public final void setupRecyclerView() {
        // requireContext throws if the fragment is not attached, and the selected index is given
        // to the adapter before the adapter is attached to the list.
        adapter = new RecommendCourseSubAdapter(requireContext(), videos);
        adapter.setSelectedIndex(selectedIndex);
        rv_recommend_course.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(this);
        rv_recommend_course.setAdapter(adapter);
        adapter.setNewData(videos);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseRecommendBean.DataBean.DataSubBean.VideoBean dataBean = (CourseRecommendBean.DataBean.DataSubBean.VideoBean) adapter.getItem(position);
        // A null item is skipped, so no activity starts.
        if (dataBean == null) {
            return;
        }
        ClassesCourseActivity.launch(getActivity(), dataBean.getId(), dataBean.getSectionId());
    }
}
