/*
 * Runs a question-and-answer screen with four parts: a banner of hot videos, a tab strip with one
 * CommunityQASubFragment per question tag, a row of sub-tags for the chosen tag, and a button that
 * opens QAndACommitActivity. initView sets up pull-to-refresh and then calls dismissLoading. That
 * call asks the presenter for tags and hot videos, which come back through showQATags and
 * showQAHotVideos. currentTagId is shared by showSubTags, onTextClick and refreshCurrentPage. It
 * holds the sub-tag id that the visible page is filtered by, and -1 blocks any reload. A tag
 * switch or sub-tag click scrolls to the top and reloads the current page directly, while a new
 * tag list reloads through the pull-to-refresh header.
 */
package com.veldarex.client.ui.community.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.community.QAndATagBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.ui.community.activity.QAndACommitActivity;
import com.veldarex.client.ui.community.contract.QAndAContract;
import com.veldarex.client.ui.community.presenter.QAndAPresenter;
import com.veldarex.client.widgets.AutoViewPager;
import com.veldarex.client.widgets.FlowLayout;
import com.veldarex.client.widgets.HomeBannerIndicatorView;
import com.veldarex.client.widgets.ViewPagerScroller;
import com.veldarex.client.widgets.banner3d.ForegroundAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The FlowLayout text-click callback is implemented here, so sub-tag taps land in onTextClick.
 */
public class QAndAFragment extends BaseFragment<QAndAPresenter> implements QAndAContract.View, FlowLayout.OnTextClickListener {
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mStickyNestedScrollLayout)
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    @BindView(R.id.mAutoViewPager)
    public AutoViewPager mBannerForeground;
    @BindView(R.id.mHomeBannerIndicatorView)
    public HomeBannerIndicatorView mIndicatorView;
    @BindView(R.id.tab_layout)
    public CustomSlidingTabLayout tab_layout;
    @BindView(R.id.mFlowLayout)
    public FlowLayout mFlowLayout;
    @BindView(R.id.vp_bottom)
    public CustomViewPager vp_bottom;
    /**
     * Cleared and refilled in place, and this same list object is the one handed to
     * ForegroundAdapter in setupBanner, so later updates only need notifyDataSetChanged.
     */
    public List<PopularVideoBean.DataBean.HomeSmallBean> bannerList = new ArrayList();
    @BindView(R.id.bt_add_q)
    public LinearLayout bt_add_q;
    public ForegroundAdapter foregroundAdapter;
    public MyPagerAdapter pagerAdapter;
    /**
     * subFragments, tabNames and tagList are parallel: index i of each is built from element i of
     * the list passed to showQATags. This keeps a pager position usable as a tagList index.
     */
    public ArrayList<MvpBaseFragment> subFragments = new ArrayList();
    public List<String> tabNames = new ArrayList();
    public List<QAndATagBean.DataBean> tagList = new ArrayList();
    /**
     * -1 means no filter is set, and refreshCurrentPage then does nothing.
     */
    public int currentTagId = -1;
    /**
     * Kept so animateAddButton can cancel a running width animation before starting the next,
     * leaving one animator writing the button width.
     */
    public ValueAnimator animator;
    @BindView(R.id.tv_add_tx)
    public TextView tv_add_tx;

    public static QAndAFragment newInstance() {
        return new QAndAFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qa;
    }

    @Override
    public void initView(View view) {
        // Pull-to-refresh is configured before data is requested, because showQATags ends by
        // triggering autoRefresh on this layout.
        setupPullToRefresh();
        dismissLoading();
    }

    @Override
    public QAndAPresenter createPresenter() {
        return new QAndAPresenter(this);
    }


    @Override
    public void showQATopicError(String str) {
        showToast(str);
    }

    /**
     * Builds the banner once. Later lists notify the adapter and update visibility and indicator,
     * so the height, scroller and adapter are never set up again.
     */
    public final void setupBanner() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBannerForeground.getLayoutParams();
        // Banner height is a fixed fraction of screen width minus a dip offset. On a 1080 px wide
        // screen with a zero offset, 1080 × 0.213 = 230.04, which the int cast truncates to 230
        // px.
        params.height = (int) ((DensityUtil.getScreenWidth(this.context) - DensityUtil.dip2px(getContext(), 0.0f)) * 0.213f);
        mBannerForeground.setLayoutParams(params);
        // Page changes on the banner scroll linearly over 500 ms instead of the ViewPager default.
        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(getContext(), new LinearInterpolator());
        viewPagerScroller.setScrollDuration(500);
        viewPagerScroller.attachTo(mBannerForeground);
        this.foregroundAdapter = new ForegroundAdapter(this.bannerList);
        this.mBannerForeground.setAdapter(this.foregroundAdapter);
        // An endless adapter starts in the middle so the banner can be swiped both ways
        if (this.foregroundAdapter.getCount() == Integer.MAX_VALUE) {
            // With 4 items the banner starts at item 40, leaving many pages on either side.
            this.mBannerForeground.setCurrentItem(this.bannerList.size() * 10, false);
        }
        // The banner shows with at least one item, but the indicator only with two or more, since
        // one page has nothing to switch between.
        if (this.bannerList.size() > 0) {
            this.mBannerForeground.setVisibility(View.VISIBLE);
        } else {
            this.mBannerForeground.setVisibility(View.GONE);
        }
        if (this.bannerList.size() > 1) {
            this.mIndicatorView.setVisibility(View.VISIBLE);
        } else {
            this.mIndicatorView.setVisibility(View.GONE);
        }
        this.mIndicatorView.bindViewPager(this.mBannerForeground, this.bannerList.size());
    }

    public final void setupPullToRefresh() {
        // Resistance 4 slows the header relative to the finger, and a refresh needs a pull of 1.2
        // times the header height.
        this.mPtrClassicFrameLayout.setResistance(4.0f);
        this.mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        // Horizontal drags, such as swiping the banner or the tab pager, do not start a pull.
        this.mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        this.mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Every refresh, manual or from autoRefresh, reloads the visible sub-page with
                // isRefresh true.
                QAndAFragment.this.refreshCurrentPage(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                // A pull is allowed only when the bottom pager's content can be pulled down and,
                // if present, the sticky scroll layout is at its top. Otherwise the gesture is
                // left to scrolling.
                boolean checkContentCanBePulledDown = PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, QAndAFragment.this.vp_bottom, view2);
                if (QAndAFragment.this.mStickyNestedScrollLayout != null) {
                    return QAndAFragment.this.mStickyNestedScrollLayout.isAtTop() && checkContentCanBePulledDown;
                }
                return checkContentCanBePulledDown;
            }
        });
        this.mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        this.mPtrClassicFrameLayout.setDurationToClose(200);
        this.mPtrClassicFrameLayout.setDurationToCloseHeader(1000);
        // With false, refresh starts on release past the threshold, not as soon as the threshold
        // is reached.
        this.mPtrClassicFrameLayout.setPullToRefresh(false);
        this.mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
    }

    @Override
    public void showQAHotVideos(List<PopularVideoBean.DataBean.HomeSmallBean> list) {
        this.bannerList.clear();
        // A null list is treated as empty, which hides both banner and indicator.
        if (list != null) {
            this.bannerList.addAll(list);
        }
        // The adapter doubles as a built-once flag: the first result builds the banner, and later
        // ones reuse it.
        if (this.foregroundAdapter == null) {
            setupBanner();
        } else {
            this.foregroundAdapter.notifyDataSetChanged();
            this.mBannerForeground.setVisibility(this.bannerList.size() > 0 ? View.VISIBLE : View.GONE);
            this.mIndicatorView.setVisibility(this.bannerList.size() > 1 ? View.VISIBLE : View.GONE);
            this.mIndicatorView.bindViewPager(this.mBannerForeground, this.bannerList.size());
        }
    }

    /**
     * Scroll state 0 widens the button from 45 dp to 110 dp, and any other state narrows it back
     * to 45 dp.
     */
    public void animateAddButton(int scrollState) {
        if (this.animator != null) {
            this.animator.cancel();
        }
        if (scrollState == 0) {
            this.animator = createWidthAnimator(this.bt_add_q, DensityUtil.dip2px(getContext(), 45.0f), DensityUtil.dip2px(getContext(), 110.0f));
        } else {
            this.animator = createWidthAnimator(this.bt_add_q, DensityUtil.dip2px(getContext(), 110.0f), DensityUtil.dip2px(getContext(), 45.0f));
        }
        this.animator.start();
    }

    /**
     * Animates the width from fromWidth to toWidth over 200 ms. The start value decides the label:
     * a 110 dp start hides it at once, and a 45 dp start shows it only when the animation ends.
     */
    public final ValueAnimator createWidthAnimator(View view, int fromWidth, int toWidth) {
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{fromWidth, toWidth});
        ofInt.setDuration(200);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated width into the layout params and reapplies them
                // so the button relayouts.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                String tag = QAndAFragment.this.logTag;
                LogUtil.i(tag, "onAnimationUpdate:" + intValue);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = intValue;
                QAndAFragment.this.bt_add_q.setLayoutParams(layoutParams);
            }
        });
        ofInt.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                LogUtil.i(QAndAFragment.this.logTag, "onAnimationStart");
            }

            @Override
            public void onAnimationStart(Animator animator, boolean isReverse) {
                LogUtil.i(QAndAFragment.this.logTag, "onAnimationStart2");
                // The label is hidden as soon as a shrink starts. The test compares fromWidth with
                // a fresh dip2px result, so it matches only when the caller converted 110 dp the
                // same way, as animateAddButton does.
                if (fromWidth == DensityUtil.dip2px(QAndAFragment.this.getContext(), 110.0f)) {
                    QAndAFragment.this.tv_add_tx.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                LogUtil.i(QAndAFragment.this.logTag, "onAnimationEnd");
                // The label reappears only after a widening finishes, so it never shows inside a
                // narrow button. ValueAnimator.cancel also reaches onAnimationEnd, so a widening
                // cut short by animateAddButton still shows the label.
                if (fromWidth == DensityUtil.dip2px(QAndAFragment.this.getContext(), 45.0f)) {
                    QAndAFragment.this.tv_add_tx.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationResume(Animator animator) {
                super.onAnimationResume(animator);
                LogUtil.i(QAndAFragment.this.logTag, "onAnimationResume");
            }
        });
        return ofInt;
    }

    /**
     * An index out of range, or a tag with no sub-tags, hides the flow layout. On that early
     * return currentTagId is reset to -1.
     */
    public final void showSubTags(int tagIndex) {
        if (tagIndex < 0 || tagIndex >= this.tagList.size() || this.tagList.get(tagIndex).getSubName() == null || this.tagList.get(tagIndex).getSubName().size() <= 0) {
            this.mFlowLayout.setVisibility(View.GONE);
            this.currentTagId = -1;
            return;
        }
        // Logs the chosen top-level tag name as an analytics event.
        MobclickAgent.onEvent(getContext(), "question_tab_1", this.tagList.get(tagIndex).getName());
        // The first sub-tag becomes the filter, and index 0 is selected in the flow layout so the
        // highlighted chip matches the filter.
        this.currentTagId = ((QAndATagBean.DataBean.SecondDataBean) this.tagList.get(tagIndex).getSubName().get(0)).getId();
        this.mFlowLayout.setVisibility(View.VISIBLE);
        this.mFlowLayout.setCurrentIndex(0);
        this.mFlowLayout.setData(this.tagList.get(tagIndex).getSubName());
        this.mFlowLayout.setOnTextClickListener(this);
    }

    public final void refreshCurrentPage(boolean isRefresh) {
        // A reload needs a filter and a pager position inside subFragments. For example, the
        // position is out of range right after the lists are cleared and before they are refilled.
        if (this.currentTagId != -1 && this.vp_bottom.getCurrentItem() >= 0 && this.subFragments.size() > this.vp_bottom.getCurrentItem()) {
            ((CommunityQASubFragment) this.subFragments.get(this.vp_bottom.getCurrentItem())).setFilterType(this.currentTagId);
            ((CommunityQASubFragment) this.subFragments.get(this.vp_bottom.getCurrentItem())).resetList(isRefresh);
        }
    }

    /**
     * With isRefresh true, the refresh goes through the pull-to-refresh header after 100 ms. Only
     * with isRefresh false is refreshCurrentPage called directly.
     */
    public void scrollToTopAndRefresh(boolean isRefresh) {
        if (this.mStickyNestedScrollLayout != null) {
            // Scrolling back to the top also makes checkCanDoRefresh pass its isAtTop condition
            // for the autoRefresh below.
            this.mStickyNestedScrollLayout.setScrollY(0);
        }
        if (isRefresh) {
            if (this.mPtrClassicFrameLayout != null) {
                this.mPtrClassicFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the field can be cleared by unbinding during the
                        // 100 ms delay.
                        if (QAndAFragment.this.mPtrClassicFrameLayout != null) {
                            QAndAFragment.this.mPtrClassicFrameLayout.autoRefresh();
                        }
                    }
                }, 100);
                return;
            }
            return;
        }
        refreshCurrentPage(isRefresh);
    }

    @OnClick({R.id.bt_add_q})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_add_q) {
            QAndACommitActivity.start(getContext());
        }
    }

    public PtrClassicFrameLayout getPtrClassicFrameLayout() {
        return this.mPtrClassicFrameLayout;
    }

    @Override
    public void showQAError(String str) {
        showToast(str);
    }

    @Override
    public void showQATags(List<QAndATagBean.DataBean> list) {
        // A null or empty tag list is ignored, so the existing tabs and pages stay as they were.
        if (list != null && list.size() > 0) {
            this.tabNames.clear();
            this.tagList.clear();
            // All pages are rebuilt, one new CommunityQASubFragment per tag, and the filter is
            // reset until showSubTags picks a new one.
            this.subFragments.clear();
            this.currentTagId = -1;
            this.tagList.addAll(list);
            CommunityQASubFragment newInstance;
            for (QAndATagBean.DataBean dataBean : list) {
                this.tabNames.add(dataBean.getName());
                newInstance = CommunityQASubFragment.newInstance();
                this.subFragments.add(newInstance);
            }
            // The adapter and page listener are created once. Later lists reuse them, because the
            // adapter was built over these same lists, which were refilled in place.
            if (this.pagerAdapter == null) {
                this.pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), this.subFragments, this.tabNames);
                this.vp_bottom.setAdapter(this.pagerAdapter);
                this.tab_layout.setViewPager(this.vp_bottom);
                this.vp_bottom.setPagingEnabled(true);
                this.vp_bottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }

                    @Override
                    public void onPageScrolled(int i, float f, int i2) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Switching tabs first sets the new filter from that tag's first sub-tag,
                        // then reloads the page without the header.
                        QAndAFragment.this.showSubTags(i);
                        QAndAFragment.this.scrollToTopAndRefresh(false);
                    }
                });
            } else {
                this.pagerAdapter.notifyDataSetChanged();
            }
            // ViewPager does not report a selection when page 0 is already current, so sub-tags
            // and refresh are triggered explicitly below.
            this.vp_bottom.setCurrentItem(0);
            // Keeps every tag page alive off-screen, so switching tabs does not destroy loaded
            // pages.
            this.vp_bottom.setOffscreenPageLimit(this.subFragments.size());
            showSubTags(0);
            scrollToTopAndRefresh(true);
        }
    }

    @Override
    public void onTextClick(TextView textView, QAndATagBean.DataBean.SecondDataBean secondDataBean) {
        // A sub-tag tap replaces the filter, logs the sub-tag name, and reloads the current page
        // without the pull-to-refresh header.
        this.currentTagId = secondDataBean.getId();
        MobclickAgent.onEvent(getContext(), "question_tab_2",secondDataBean.getName());
        scrollToTopAndRefresh(false);
    }

    @Override
    public void dismissLoading() {
        // Here dismissLoading starts the data load. In order, it requests tags, asks a
        // CommunityMainFragment parent to load its data, then requests hot videos. With no
        // presenter it does nothing.
        if (this.presenter != null) {
            ((QAndAPresenter) this.presenter).getTagList();
            if (getParentFragment() instanceof CommunityMainFragment) {
                ((CommunityMainFragment) getParentFragment()).loadData();
            }
            this.presenter.getHotVideos();
        }
    }
}
