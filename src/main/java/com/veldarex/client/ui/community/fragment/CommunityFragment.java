/*
 * Drives the community screen: a horizontal strip of topic groups, a banner pager and two tabbed
 * list fragments, plus a video upload that ends in a published post. initView builds the topic
 * strip and tabs. loadData, resetScroll and the drag gesture lead to refreshAll, which asks the
 * presenter for banners and topics and refreshes both lists. The presenter answers through the
 * show* callbacks. The first banner result builds the pager and later results only update it. The
 * static isUploading flag blocks a new publish while an upload runs, and is cleared on success or
 * on either error path.
 */
package com.veldarex.client.ui.community.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.QiNiuUploadManage;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.PushDynamicsSuccessEvent;
import com.veldarex.client.event.UploadVideoEvent;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.module.community.CommunityTopicBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.ui.community.activity.CommunityDynamicPublishActivity;
import com.veldarex.client.ui.community.activity.TopicDetailActivity;
import com.veldarex.client.ui.community.activity.TopicListActivity;
import com.veldarex.client.ui.community.adapter.CommunityHomeTopicAdapter;
import com.veldarex.client.ui.community.contract.CommunityContract;
import com.veldarex.client.ui.community.presenter.CommunityPresenter;
import com.veldarex.client.widgets.AutoViewPager;
import com.veldarex.client.widgets.DragToActionLayout;
import com.veldarex.client.widgets.HomeBannerIndicatorView;
import com.veldarex.client.widgets.ViewPagerScroller;
import com.veldarex.client.widgets.banner3d.ForegroundAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：社区 Fragment
 */
public class CommunityFragment extends BaseFragment<CommunityPresenter> implements CommunityContract.View {
    @BindView(R.id.rv_topic)
    public RecyclerView rv_topic;
    @BindView(R.id.tab_layout)
    public CustomSlidingTabLayout tab_layout;
    @BindView(R.id.vp_bottom)
    public CustomViewPager vp_bottom;
    @BindView(R.id.bt_topic_more)
    public TextView bt_topic_more;
    @BindView(R.id.mUpload)
    public ImageView mUpload;
    @BindView(R.id.mStickyNestedScrollLayout)
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    @BindView(R.id.mAutoViewPager)
    public AutoViewPager mBannerForeground;
    @BindView(R.id.mHomeBannerIndicatorView)
    public HomeBannerIndicatorView mIndicatorView;
    @BindView(R.id.refresh_widget_topic)
    public DragToActionLayout refresh_widget_topic;
    public CommunityHomeTopicAdapter topicAdapter;
    public final List<PopularVideoBean.DataBean.HomeSmallBean> bannerList = new ArrayList<>();
    public ForegroundAdapter bannerAdapter;
    public final ArrayList<MvpBaseFragment> fragments = new ArrayList<>();
    public final List<String> tabTitles = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this fragment. uploadVideo sets it, and
     * showCommunityData, showSearchError and the upload onError clear it. onViewClicked reads it
     * to refuse bt_add.
     */
    public static boolean isUploading = false;

    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    /**
     * ================================= 初始化 ========================================
     */

    @Override
    public void initView(View mRootView) {
        // Loads an animated image into mUpload, the indicator that stays visible while an upload
        // is in progress.
        ImageLoader.getInstance().loadImage(mUpload, "http://res.cdn.example/ielts/20201230/20def7942674282277c3714ed7ea6ce0.gif");
        initTopic();
        initTabs();
    }

    @Override
    public CommunityPresenter createPresenter() {
        return new CommunityPresenter(this);
    }

    public final void initTopic() {
        refresh_widget_topic.setStyle(Color.parseColor("#f4f4f4"));
        refresh_widget_topic.setOnDragListener(new DragToActionLayout.OnDragListener() {


            @Override
            public void onDrag(float downY, float downRaw, float curRaw) {

            }

            // Dragging the topic strip past its end works like tapping the "more" button, but only
            // after the login check passes.
            @Override
            public void onFinish() {
                if (BaseApplication.checkLogin(getContext())) {
                    onViewClicked(bt_topic_more);
                }
            }
        });
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_topic.setLayoutManager(layoutManager);
        topicAdapter = new CommunityHomeTopicAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks the tapped group up by position in the adapter's data list and ignores a
                // null entry.
                CommunityTopicBean item = topicAdapter.getDataList().get(position);
                if (item == null) {
                    return;
                }
                TopicDetailActivity.start(getActivity(), item.getId());
            }
        });
        rv_topic.setAdapter(topicAdapter);

        // Adds an extra header view at the start of the horizontal topic list. Its container gets
        // a 2 dp top margin, 5 dp padding on all sides and a grey text colour.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_left_more, null, false);
        LinearLayout container = inflate.findViewById(R.id.head_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dip2px(getActivity(), 2);
        container.setLayoutParams(layoutParams);
        container.setPadding(DensityUtil.dip2px(getContext(), 5f),
                DensityUtil.dip2px(getContext(), 5f),
                DensityUtil.dip2px(getContext(), 5f),
                DensityUtil.dip2px(getContext(), 5f));

        container.setBackgroundResource(R.drawable.bg_left_more_1);

        TextView text_view = inflate.findViewById(R.id.text_view);
        text_view.setTextColor(Color.parseColor("#aeaeae"));
        topicAdapter.addHeaderView(inflate);
    }

    /**
     * 初始化ViewPager内的Fragment
     */
    public final void initTabs() {
        // The titles are added in the same order as the fragments, so title i names page i.
        tabTitles.add(getString(R.string.community_tab_dynamic));
        tabTitles.add(getString(R.string.community_tab_follow));
        CommunityListFragment fragment1 = CommunityListFragment.newInstance(2);
        CommunityListFragment fragment2 = CommunityListFragment.newInstance(3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        // Both pages come from getChildFragmentManager, so they are nested in this fragment.
        // tab_layout is attached once the adapter that holds tabTitles is set.
        vp_bottom.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, tabTitles));
        tab_layout.setViewPager(vp_bottom);
        // A limit equal to the page count (2) keeps both list fragments alive, so refreshAll can
        // call refreshList on each of them.
        vp_bottom.setOffscreenPageLimit(fragments.size());
        vp_bottom.setPagingEnabled(true);
    }

    /**
     * 初始化Banner
     */
    public final void initBanner() {
        // Sets the banner height to 16% of the screen width. For example, 1080 px gives 172,
        // because the cast truncates 172.8.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBannerForeground.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(getContext(), 0);
        int bannerHeight = (int) (screenWidth * 0.16f);
        params.height = bannerHeight;
        mBannerForeground.setLayoutParams(params);
        // Makes page changes scroll linearly over 500 ms.
        ViewPagerScroller scroller = new ViewPagerScroller(getContext(), new LinearInterpolator());
        scroller.setScrollDuration(500);
        scroller.attachTo(mBannerForeground);
        bannerAdapter = new ForegroundAdapter(bannerList);
        bannerAdapter.setClickListener(new ForegroundAdapter.BannerClickListener() {
            @Override
            public void onBannerItemClick(PopularVideoBean.DataBean.HomeSmallBean item) {
                // A banner without a goto URL is handed to a CommunityMainFragment parent, if
                // there is one. Otherwise the adapter opens the item.
                if (TextUtils.isEmpty(item.getGotoUrl())) {
                    if (getParentFragment() instanceof CommunityMainFragment) {
                        ((CommunityMainFragment) getParentFragment()).onBannerClickWithoutUrl();
                    }
                } else
                    bannerAdapter.openBannerItem(item, getContext());

            }

        });
        mBannerForeground.setAdapter(bannerAdapter);
        // When the adapter reports Integer.MAX_VALUE pages, the pager starts at 10 times the list
        // size, for example 40 for 4 banners, so there are pages before the start. With an empty
        // list it starts at 0.
        if (bannerAdapter.getCount() == Integer.MAX_VALUE) {
            mBannerForeground.setCurrentItem(10 * bannerList.size(), false);
        }
        // The pager shows only when there is at least one banner. The indicator shows only when
        // there are two or more, since one page needs no indicator.
        if (bannerList.size() > 0) {
            mBannerForeground.setVisibility(View.VISIBLE);
        } else {
            mBannerForeground.setVisibility(View.GONE);
        }
        if (bannerList.size() > 1) {
            mIndicatorView.setVisibility(View.VISIBLE);
        } else {
            mIndicatorView.setVisibility(View.GONE);
        }

        mIndicatorView.bindViewPager(mBannerForeground, bannerList.size());
    }


    /**
     * Success callback of publishVideoDynamic. It hides the upload indicator, clears isUploading
     * and posts PushDynamicsSuccessEvent with the new post.
     */
    @Override
    public void showCommunityData(CommunityBean bean) {
        showToast(getString(R.string.community_publish_toast_5));
        mUpload.setVisibility(View.GONE);
        isUploading = false;
        EventBus.getDefault().post(new PushDynamicsSuccessEvent(bean));
    }

    /** The first load: banners, topics and the lists below. */
    @Override
    public void loadData() {
        refreshAll();
    }

    public PtrClassicFrameLayout getRefreshLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    /**
     * Reloads the topics, then calls resetScroll, which also runs refreshAll.
     */
    public void refreshData() {
        if (presenter != null) {
            presenter.loadTopics();
        }
        resetScroll();
    }

    @Override
    public void showTopics(List<CommunityTopicBean> data) {
        // The old groups are always cleared first. A null or empty list therefore leaves the strip
        // with no groups.
        topicAdapter.clear();
        if (data != null && data.size() > 0) {
            // 每三个话题合为一组
            List<CommunityTopicBean> lists = new ArrayList<>();
            List<CommunityTopicBean> temp = new ArrayList<>();
            // A group is flushed when the next topic arrives and three are already held, and the
            // remainder is flushed after the loop. For example, 7 topics become groups of 3, 3 and
            // 1. Because data is not empty here, the last group is never empty.
            for (CommunityTopicBean bean : data) {
                if (temp.size() >= 3) {
                    lists.add(new CommunityTopicBean(temp));
                    temp.clear();
                }
                temp.add(bean);
            }
            lists.add(new CommunityTopicBean(temp));
            topicAdapter.addAll(lists);
        }
    }

    @Override
    public void showHotVideos(List<PopularVideoBean.DataBean.HomeSmallBean> data) {
        // bannerList is the same list that initBanner passed to ForegroundAdapter. Changing it in
        // place and notifying updates the existing pager.
        bannerList.clear();
        if (data != null) {
            bannerList.addAll(data);
        }
        // The first result builds the banner. Later results notify the existing adapter and
        // recompute the visibility and indicator the same way initBanner does.
        if (bannerAdapter == null) {
            initBanner();
        } else {
            bannerAdapter.notifyDataSetChanged();
            mBannerForeground.setVisibility(bannerList.size() > 0 ? View.VISIBLE : View.GONE);
            mIndicatorView.setVisibility(bannerList.size() > 1 ? View.VISIBLE : View.GONE);
            mIndicatorView.bindViewPager(mBannerForeground, bannerList.size());
        }
    }

    @Override
    public void showBannerError(String message) {
        showToast(message);
    }

    /**
     * Scrolls the sticky layout back to the top, if it is still bound, before reloading
     * everything.
     */
    public void resetScroll() {
        if (mStickyNestedScrollLayout != null) {
            mStickyNestedScrollLayout.setScrollY(0);
        }
        refreshAll();
    }

    public final void refreshAll() {
        // Tells a CommunityMainFragment parent that a refresh started, then requests both banners
        // and topics.
        if (getParentFragment() instanceof CommunityMainFragment) {
            ((CommunityMainFragment) getParentFragment()).onChildRefresh();
    }
        if (presenter != null) {
            presenter.loadBanners();
            presenter.loadTopics();
        }

        // The guard skips the list refresh until initTabs has added both fragments, and after
        // unbind has cleared vp_bottom. The casts depend on initTabs putting the two
        // CommunityListFragment pages at indices 0 and 1.
        if (fragments.size() < 2 || vp_bottom == null) {
            return;
        }
        ((CommunityListFragment) fragments.get(0)).refreshList();
        ((CommunityListFragment) fragments.get(1)).refreshList();
    }

    /**
     * Besides showing the message, it hides the upload indicator and clears isUploading, the same
     * cleanup that showCommunityData does.
     */
    @Override
    public void showSearchError(String message) {
        mUpload.setVisibility(View.GONE);
        showToast(message);
        isUploading = false;
    }

    @Override
    public void showTopicError(String message) {
        showToast(message);
    }

    /**
     * Handles bt_topic_more (also called from the drag gesture) and bt_add. bt_add is refused
     * while an upload is running, is counted with an analytics event, and opens the publish screen
     * only after the login check passes.
     */
    @OnClick({R.id.bt_add, R.id.bt_topic_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_topic_more:
                trackEvent("Community_enter_the_topic_square");
                openActivity(TopicListActivity.class);
                break;
            case R.id.bt_add:
                //跳转发动态界面
                if (isUploading) {
                    showToast(getString(R.string.community_publish_toast_7));
                    return;
                }
                MobclickAgent.onEvent(BaseApplication.getContext(), "Click_to_enter_the_dynamic_release_page");
                if (BaseApplication.checkLogin(getContext())) {
                    openActivity(CommunityDynamicPublishActivity.class);
                }
                break;
        }
    }

    /**
     * Runs on the main thread for each UploadVideoEvent. It marks the upload as running, shows the
     * indicator and uploads the file under a name that includes the current time in milliseconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadVideo(UploadVideoEvent event) {
        isUploading = true;
        mUpload.setVisibility(View.VISIBLE);
        QiNiuUploadManage.upload(event.getVideoPath(), QiNiuUploadManage.getUpToken(),
                "video" + System.currentTimeMillis() + ".mp4", new QiNiuUploadManage.UploadListener() {
                    @Override
                    public void onStart() {

                    }

                    // On failure it shows the error, hides the indicator and clears isUploading,
                    // so bt_add works again.
                    @Override
                    public void onError(String errorInfo) {
                        showToast(errorInfo);
                        mUpload.setVisibility(View.GONE);
                        isUploading = false;
                    }

                    @Override
                    public void onFinish(String fileUrl) {
                        event.setVideoPath(fileUrl);
                        submitVideo(event);
                    }
                });

    }

    /**
     * Sends the cover path and size, the video URL, the video's own width and height, and its
     * duration divided by 1000 to the presenter. If the presenter is already gone, nothing is sent
     * and the upload state stays set.
     */
    public final void submitVideo(UploadVideoEvent event) {
        if (presenter != null) {
            presenter.publishVideoDynamic(event.getCoverPath(), event.getWidth(), event.getHeight(), event.getVideoPath(), event.getVideo().getWidth(), event.getVideo().getHeight(), event.getVideo().getDuration() / 1000);
        }
    }
}
