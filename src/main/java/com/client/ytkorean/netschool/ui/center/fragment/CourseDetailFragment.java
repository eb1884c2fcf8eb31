/*
 * Shows one course's detail list inside a pull-to-refresh frame and is meant to be nested in a
 * NewCourseCenterFragment. An automatic refresh, started once after setup, asks the presenter for
 * the course list by courseId. showCourseList rebuilds a shared row list from the result and hands
 * it to the adapter, and both the success and onError paths end the refresh indicator. The parent
 * can block pull-to-refresh, and videos stop when the fragment is hidden. Only the course-list
 * callbacks and some error callbacks act; the other view callbacks have empty bodies.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.widgets.videoview.Jzvd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.center.CourseTitleBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.my.CourseListBean;
import com.client.ytkorean.netschool.module.my.NewInterestCourseBean;
import com.client.ytkorean.netschool.ui.center.adapter.CourseDetailAdapter;
import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;
import com.client.ytkorean.netschool.ui.center.presenter.CourseCenterPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailFragment extends BaseFragment<CourseCenterPresenter> implements CourseCenterContract.View {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mPtrFrame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * The same list instance is given to the adapter and is rebuilt in place by showCourseList.
     */
    List<MultiItemEntity> items = new ArrayList<>();
    CourseDetailAdapter adapter;

    /**
     * Read from the "id" argument and sent to the presenter on every refresh.
     */
    private int courseId;

    public static CourseDetailFragment newInstance(int courseId) {
        Bundle args = new Bundle();
        args.putInt("id", courseId);
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCourseError(String msg) {
        showToast(msg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail;
    }

    public void lazyLoad() {

    }


    @Override
    public void showAuditionInterest(CourseAuditionInterestBean bean) {

    }

    @Override
    public void showAuditionOpen(CourseAuditionOpenBean bean) {

    }

    @Override
    public void showAuditionError(String msg) {
        showToast(msg);
    }


    @Override
    public void showRecommend(CourseRecommendBean bean) {

    }

    @Override
    public void showRecommendError(String msg) {

    }

    @Override
    public void showHomeInfo(HomeInfoBean bean) {

    }


    @Override
    public void showHomeError(String msg) {
        showToast(msg);
    }


    @Override
    public void showProjectTypes(ProjectTypeBean bean) {

    }

    @Override
    public void showCourseList(CourseListBean bean) {
        // Clearing first keeps a refresh from stacking onto old rows. With null bean or data the
        // list ends up empty, and the adapter is told so.
        items.clear();
        // Row order is the commodity course, then a title row and one wrapped interest-course row,
        // then a title row and every open course. Example: all three parts present with 3 open
        // courses gives 1 + 2 + 1 + 3 = 7 rows. A missing part simply drops its rows.
        if (bean != null) {
            if (bean.getData() != null) {
                if (bean.getData().getCommodityCourse() != null)
                    items.add(bean.getData().getCommodityCourse());
                if (bean.getData().getInterestCourses() != null) {
                    items.add(new CourseTitleBean("兴趣课", "随主课赠送，还能自由免费选修"));
                    items.add(new NewInterestCourseBean(bean.getData().getInterestCourses()));
                }
                if (bean.getData().getCourseOpens() != null) {
                    items.add(new CourseTitleBean("体验公开课", "听听枫叶老师怎么教"));
                    items.addAll(bean.getData().getCourseOpens());
                }
            }
        }
        // Ends the refresh indicator whatever the result, including an empty list.
        adapter.setNewData(items);
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onError(String msg) {
        // Shows the message and also ends the refresh indicator, so a failed load does not leave
        // the spinner running.
        showToast(msg);
        mPtrFrame.refreshComplete();
    }

    @Override
    public void initView(View view) {
        // Falls back to 0 when the "id" key is absent; getArguments() itself must not be null
        // here.
        courseId = getArguments().getInt("id", 0);
        // The refresh frame can be set up before the list, because the auto refresh is posted 100
        // ms later, after initView has created the adapter.
        initPtrFrame();
        initRecyclerView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stops any playing video when the fragment is hidden; showing it again does not restart
        // playback.
        if (hidden) Jzvd.releaseAllVideos();
    }

    private void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseDetailAdapter(items);
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Adds spacing only if the list has no decoration yet, so running setup again on the same
        // RecyclerView does not stack the offsets.
        if (mRecycleView.getItemDecorationCount() == 0) {
            mRecycleView.addItemDecoration(new SpacesItemDecoration(spacing));
        }
        mRecycleView.setAdapter(adapter);
    }

    private void initPtrFrame() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull needs two things: the list must be scrolled to its top, and, when there
                // is a parent fragment, that parent must allow it through canChildRefresh. The
                // parent must then be a NewCourseCenterFragment, because of the cast.
                boolean childScroll = PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header);
                if (getParentFragment() != null) {
                    if (!((NewCourseCenterFragment) getParentFragment()).canChildRefresh()) {
                        return false;
                    }
                }
                return childScroll;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each refresh reloads the whole list for courseId, and showCourseList or onError
                // ends it.
                presenter.loadCourseList(courseId);
            }
        });
        // Starts the first load automatically. The null check covers a view that was unbound
        // before the delay ran.
        mPtrFrame.postDelayed(() -> {
            if (mPtrFrame != null)
                mPtrFrame.autoRefresh();
        }, 100);
    }

    @Override
    public CourseCenterPresenter createPresenter() {
        return new CourseCenterPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent event) {
    }

    /**
     * Adds spacing around each row: extra top space for the first row, equal side margins, and
     * extra bottom space after the last row.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Example with spacing 10 px: the first row gets a top of 15, other rows 10, both
            // sides 10, and the last row a bottom of 20. Integer division rounds down, so spacing
            // 7 gives a first top of 10.
            if (parent.getChildLayoutPosition(view) == 0)
                outRect.top = spacing * 3 / 2;
            else
                outRect.top = spacing;

            outRect.right = outRect.left = spacing;
            // Only the last adapter position gets a bottom offset; the gaps between rows come from
            // the top offsets alone.
            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing * 2;
            }
        }
    }
}
