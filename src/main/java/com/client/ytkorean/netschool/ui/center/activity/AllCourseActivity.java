/*
 * Shows all courses as swipeable tabs, one AllCourseSubFragment page per course tag returned by
 * the presenter. showTags reads tagId and from, so the intent extras must already be read in
 * initListeners before the tag result arrives. The presenter reports back through showTags on
 * success or showError, which shows a toast. Video playback is released when the selected page
 * changes and when the activity is destroyed, so a video started on one page does not keep playing
 * on another.
 */
package com.client.ytkorean.netschool.ui.center.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.videoview.Jzvd;
import com.client.ytkorean.library_base.widgets.videoview.MyJzvdStd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.AllCourseTagBean;
import com.client.ytkorean.netschool.ui.center.contract.AllCourseContract;
import com.client.ytkorean.netschool.ui.center.fragment.AllCourseSubFragment;
import com.client.ytkorean.netschool.ui.center.presenter.AllCoursePresenter;

import java.util.ArrayList;
import java.util.List;

public class AllCourseActivity extends BaseActivity<AllCoursePresenter> implements AllCourseContract.View, View.OnClickListener {

    @BindView(R.id.tab_layout)
    public CustomSlidingTabLayout mTabLayout;
    @BindView(R.id.vp_bottom)
    public CustomViewPager mVpBottom;

    /**
     * Origin code from EXTRA_FROM, passed unchanged to every sub fragment; stays 0 until
     * initListeners runs, and Bundle.getInt also yields 0 when the extra is absent.
     */
    public int from = 0;
    public static final String EXTRA_TAG_ID = "TAG_ID_" + AllCourseActivity.class.getName();
    public static final String EXTRA_FROM = "FROM_" + AllCourseActivity.class.getName();
    /**
     * Id of the tag whose page is selected first; when no tag has this id, the first page is
     * shown.
     */
    public int tagId;

    /**
     * fragments and titles are filled in parallel, so index i in each list refers to the same tag,
     * and MyPagerAdapter receives both lists.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @BindView(R.id.video_root_fl)
    public FrameLayout videoRootViewFl;
    @BindView(R.id.video_full_screen)
    public FrameLayout fullScreen;

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public AllCoursePresenter createPresenter() {
        return new AllCoursePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_course;
    }

    @Override
    public void showTags(AllCourseTagBean allCourseTagBean) {

        // Defaults to page 0. Example: tags with ids 5, 8 and 12 and a tagId of 8 give
        // currPosition 1; if ids repeat, the last match wins, because the loop does not stop at
        // the first match.
        int currPosition = 0;
        // A null bean, null data or empty list skips the loop, leaving the pager with an empty
        // adapter instead of failing.
        if (allCourseTagBean != null && allCourseTagBean.getData() != null && allCourseTagBean.getData().size() > 0) {

            for (int i = 0; i < allCourseTagBean.getData().size(); i++) {
                AllCourseTagBean.DataBean dataBean = allCourseTagBean.getData().get(i);

                if (dataBean.getId() == tagId) {
                    currPosition = i;
                }

                AllCourseSubFragment allCourseSubFragment = AllCourseSubFragment.newInstance(dataBean.getId(),from);

                fragments.add(allCourseSubFragment);
                titles.add(dataBean.getName());
            }
        }
        mVpBottom.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), (ArrayList) fragments, titles));
        // Must follow setAdapter, since the pager needs its pages before it can move to
        // currPosition.
        mVpBottom.setCurrentItem(currPosition);
        mVpBottom.setOffscreenPageLimit(1);

        mVpBottom.setPagingEnabled(true);
        mTabLayout.setViewPager(mVpBottom);

        mVpBottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // stop any video playing on the previous page
                Jzvd.releaseAllVideos();
                // The static active flag is reset together with the release, as in onDestroy, so
                // both stay in step.
                MyJzvdStd.isActive = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initViews() {
        presenter.loadCourseTags();
    }

    @Override
    public void initListeners() {
        // The launching intent must carry extras; a missing EXTRA_TAG_ID or EXTRA_FROM reads as 0.
        tagId = getIntent().getExtras().getInt(EXTRA_TAG_ID);
        from = getIntent().getExtras().getInt(EXTRA_FROM);
        findViewById(R.id.iv_left).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video and resets the static flag so that no playback outlives this
        // screen.
        Jzvd.releaseAllVideos();
        MyJzvdStd.isActive = false;
    }
}
