/*
 * Builds the course tab from three presenter requests fired in loadData: the live class, the mid
 * banner and the first page of public classes. Each answer arrives at its own show method. That
 * method fills the live bar, rebuilds the banner pager with one MidBannerFragment per banner, or
 * replaces the class list. Errors hide the live bar or the banner, while a class-list error only
 * shows a toast. Taps open the live class's link through the /web/Web route, or open
 * PublicClassesActivity with the tapped class passed as a Serializable.
 */
package com.veldarex.client.ui.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.adapter.PublicPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.veldarex.client.R;
import com.veldarex.client.module.course.CourseListData;
import com.veldarex.client.module.course.LiveVideoData;
import com.veldarex.client.module.course.MidBannerData;
import com.veldarex.client.ui.course.midbanner.MidBannerFragment;
import com.veldarex.client.ui.course.publicclasses.CourseListAdapter;
import com.veldarex.client.ui.course.publicclasses.PublicClassesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The course tab: the live class while one is on (it plays in the web page at /web/Web), the mid
 * banner pages (MidBannerFragment each) and the public classes, each opening the public classes
 * screen on that class.
 */
public class CourseFragment extends BaseFragment<CoursePresenter> implements CourseConstract.View {

    /** The banner type the course screen asks api/onlineCourse/get for. */
    public static final int MID_BANNER_TYPE = 1;
    /**
     * Only the first page of this size is requested; nothing here loads further pages.
     */
    public static final int COURSE_PAGE_SIZE = 10;

    @BindView(R.id.ll_live)
    public LinearLayout llLive;
    @BindView(R.id.tv_live_title)
    public TextView tvLiveTitle;
    @BindView(R.id.vp_mid_banner)
    public ViewPager vpMidBanner;
    @BindView(R.id.rv_course)
    public RecyclerView rvCourse;

    public CourseListAdapter adapter;
    /**
     * Null until showLiveVideo runs, and null again when the server sends no live data;
     * openLiveVideo does nothing then.
     */
    public LiveVideoData.DataBean liveVideo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    @Override
    public void initView(View view) {
        // false keeps the normal drawing order of the pages.
        vpMidBanner.setPageTransformer(false, new ZoomOutPageTransformer());
        adapter = new CourseListAdapter(new ArrayList<>());
        rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourse.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        llLive.setOnClickListener(v -> openLiveVideo());
        // Only a click on the item's layout_item child opens the class, with the adapter's item at
        // that position put under the key videoData.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (listAdapter, view, position) -> {
            if (view.getId() == R.id.layout_item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoData", adapter.getData().get(position));
                openActivity(PublicClassesActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadLiveVideo();
        presenter.loadMidBanner(MID_BANNER_TYPE);
        presenter.loadCourseList(1, COURSE_PAGE_SIZE);
    }

    /**
     * The live class plays in the web page, opened as BaseActivity.jumpToWeb opens it.
     */
    public void openLiveVideo() {
        // Without live data, or with an empty jump link, the tap has no effect.
        if (liveVideo == null || TextUtils.isEmpty(liveVideo.getJumpLink())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", liveVideo.getJumpLink());
        bundle.putString("webTitle", liveVideo.getTitle());
        bundle.putBoolean("showTitle", true);
        bundle.putBoolean("showShareBtn", true);
        ARouter.getInstance().build("/web/Web").with(bundle).navigation(getContext());
    }

    @Override
    public void showLiveVideo(LiveVideoData liveVideoData) {
        liveVideo = liveVideoData.getData();
        // Only onlineStatus 1 shows the bar. A status of 0, or no data, hides it, and the title is
        // set only when the bar is shown.
        boolean on = liveVideo != null && liveVideo.getOnlineStatus() == 1;
        llLive.setVisibility(on ? View.VISIBLE : View.GONE);
        if (on) {
            tvLiveTitle.setText(liveVideo.getTitle());
        }
    }

    @Override
    public void showLiveVideoError(String message) {
        llLive.setVisibility(View.GONE);
    }

    @Override
    public void showMidBanner(MidBannerData bannerData) {
        // One page per banner, each given its banner under midData. Null data gives no pages and
        // hides the pager.
        List<Fragment> pages = new ArrayList<>();
        if (bannerData.getData() != null) {
            for (MidBannerData.DataBean banner : bannerData.getData()) {
                Bundle arguments = new Bundle();
                arguments.putSerializable("midData", banner);
                MidBannerFragment page = new MidBannerFragment();
                page.setArguments(arguments);
                pages.add(page);
            }
        }
        vpMidBanner.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter replaces the old one on every answer, even one with no pages. The child
        // fragment manager is used because the pages are fragments nested in this one.
        vpMidBanner.setAdapter(new PublicPagerAdapter(getChildFragmentManager(), pages));
    }

    @Override
    public void showBannerError(String message) {
        vpMidBanner.setVisibility(View.GONE);
    }

    @Override
    public void showCourseList(CourseListData courseListData) {
        // Missing data or a missing list leaves the classes shown before in place.
        if (courseListData.getData() != null && courseListData.getData().getList() != null) {
            adapter.setNewData(courseListData.getData().getList());
        }
    }

    @Override
    public void showCourseError(String message) {
        showToast(message);
    }
}
