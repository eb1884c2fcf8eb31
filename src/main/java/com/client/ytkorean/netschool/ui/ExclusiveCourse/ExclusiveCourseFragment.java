/*
 * Shows the exclusive courses as one tabbed page per project type. initData asks the presenter for
 * the project types, and when they arrive showProjectTypes rebuilds the page and title lists, sets
 * a fresh adapter on the view pager and links the tab strip to it. Failures reported by the
 * presenter appear as a toast. initView only shifts the title below the status bar.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/NetSchool/ExclusiveCourse")
public class ExclusiveCourseFragment extends BaseFragment<ExclusiveCoursePresenter> implements ExclusiveCourseContract.View {
    @BindView(R.id.mTabView)
    public CustomSlidingTabLayout mTabView;
    @BindView(R.id.mViewPager)
    public CustomViewPager mViewPager;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    /**
     * Kept in step with titles: index i of both lists describes the same page.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public static ExclusiveCourseFragment newInstance() {
        return new ExclusiveCourseFragment();
    }

    @Override
    public void initData() {
        // The result comes back asynchronously through showProjectTypes or showError.
        presenter.loadProjectTypes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exclusive_course;
    }

    @Override
    public void initView(android.view.View view) {
        // keep the title clear of the status bar
        int statusViewHeight = StatusBarUtil.getStatusBarHeight(context);
        LinearLayout.LayoutParams vlp = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
        // Top margin is the status bar height plus 15 dp; for example a 72 px status bar on a
        // density-3 screen gives 72 + 45 = 117 px.
        vlp.topMargin = statusViewHeight + DensityUtil.dip2px(getContext(), 15.0F);
    }


    public final void setupPages(ProjectTypeBean projectTypeBean) {
        // Clearing first lets a repeated load replace the pages rather than append to them; an
        // empty data list leaves the pager with no pages.
        fragments.clear();
        titles.clear();
        for (int i = 0; i < projectTypeBean.getData().size(); i++) {
            fragments.add(ExclusiveCourseContentFragment.newInstance(projectTypeBean.getData().get(i)));
            // Each tab is labelled with the name of its project, in the same order as the pages.
            titles.add(projectTypeBean.getData().get(i).getEduProject().getName());
        }
        // Keeps at most one page on each side of the current one alive off screen.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setPagingEnabled(true);
        // The raw cast passes the list as the ArrayList the adapter takes; child fragments are
        // managed by this fragment's child fragment manager.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), (ArrayList) fragments, titles));
        // Runs after the adapter is set, so the strip is linked to a pager that already has its
        // pages and titles.
        mTabView.setViewPager(mViewPager);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);

    }

    @Override
    public ExclusiveCoursePresenter createPresenter() {
        return new ExclusiveCoursePresenter(this);
    }

    @Override
    public void showProjectTypes(ProjectTypeBean projectTypeBean) {
        setupPages(projectTypeBean);
    }

    @Override
    public void showTeachers(TeachersListBean teachersListBean) {

    }
}
