/*
 * Builds the course centre page once. initView finds the tab strip and the pager, records the
 * pager's scroll state and asks the presenter for the project types. The presenter's answer
 * reaches showProjectTypes, which creates one CourseDetailFragment per project, keyed by the
 * project's id, and binds the pager to the tab strip. The recorded scroll state is shared with the
 * child pages through canChildRefresh. Of the contract's callbacks, only the project types and the
 * general error have a visible effect here.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.my.CourseListBean;
import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;
import com.client.ytkorean.netschool.ui.center.presenter.CourseCenterPresenter;

import java.util.ArrayList;

/**
 * The course centre page of the net school's main screen: a tab for each project, each showing
 * that project's courses (CourseDetailFragment).
 */
public class NewCourseCenterFragment extends BaseFragment<CourseCenterPresenter> implements CourseCenterContract.View {

    public CustomSlidingTabLayout tabLayout;
    public CustomViewPager vpCourse;

    /**
     * fragments and titles run in step: entry i of each belongs to the same page, and the pager
     * adapter reads both by index.
     */
    public ArrayList<MvpBaseFragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * Starts idle, so a child page may refresh before any swipe has happened.
     */
    public int pagerState = ViewPager.SCROLL_STATE_IDLE;

    public static NewCourseCenterFragment newInstance() {
        return new NewCourseCenterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_course_center;
    }

    @Override
    public CourseCenterPresenter createPresenter() {
        return new CourseCenterPresenter(this);
    }

    @Override
    public void initView(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        vpCourse = view.findViewById(R.id.vp_course);
        // Only the scroll state is tracked; page selection and offsets fall to the simple
        // listener's default no-op methods.
        vpCourse.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                pagerState = state;
            }
        });
        // Called last, once both views are found, because the answer ends in showProjectTypes,
        // which uses vpCourse and tabLayout.
        presenter.loadExclusiveCourses();
    }

    /** A project page may start its pull to refresh only while the pages are not being swiped. */
    public boolean canChildRefresh() {
        return pagerState == ViewPager.SCROLL_STATE_IDLE;
    }

    @Override
    public void showProjectTypes(ProjectTypeBean bean) {
        // A non-empty list means the pages are already built, so a second answer is ignored
        // instead of doubling every tab. A null list leaves the page empty.
        if (bean.getData() == null || !fragments.isEmpty()) {
            return;
        }
        for (ProjectTypeBean.DataBean project : bean.getData()) {
            // Each project becomes a page in list order: for example, projects A (id 3) and B (id
            // 5) give page 0 built with id 3 and titled A, and page 1 built with id 5 and titled
            // B.
            fragments.add(CourseDetailFragment.newInstance(project.getEduProject().getId()));
            titles.add(project.getEduProject().getName());
        }
        // Uses the child fragment manager because the pages live inside this fragment.
        vpCourse.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, titles));
        vpCourse.setOffscreenPageLimit(1);
        tabLayout.setViewPager(vpCourse);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void showAuditionInterest(CourseAuditionInterestBean bean) {
    }

    @Override
    public void showAuditionOpen(CourseAuditionOpenBean bean) {
    }

    @Override
    public void showRecommend(CourseRecommendBean bean) {
    }

    @Override
    public void showHomeInfo(HomeInfoBean bean) {
    }

    @Override
    public void showCourseList(CourseListBean bean) {
    }

    @Override
    public void showAuditionError(String msg) {
    }

    @Override
    public void showRecommendError(String msg) {
    }

    @Override
    public void showHomeError(String msg) {
    }

    @Override
    public void showCourseError(String msg) {
    }
}
