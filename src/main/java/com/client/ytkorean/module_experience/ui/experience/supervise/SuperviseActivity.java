/*
 * Shows a recorded course screen: a video player header, ad, buy and ask buttons, and a two-tab
 * pager of schedule and service fragments under a sticky scroll layout. initListeners wires the
 * buttons and the sticky title bar, then calls initTabs, which creates both fragments, links the
 * tab bar with the pager, and asks the presenter for the course whose id came in the intent. The
 * loaded course arrives in showClassInfo, which keeps it in classBean for the click handlers and
 * passes its data to both fragments. The lifecycle methods forward back, pause, resume and destroy
 * to the shared GSYVideoManager.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.MateDataUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.ViewUtils;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.module_experience.module.SuperviseClassBean;
import com.client.ytkorean.module_experience.module.TabEntity;
import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ytejapanese.client.module_experience.R;
import com.ytejapanese.client.module_experience.R2;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 录播课_Activity
 */
public class SuperviseActivity extends BaseActivity<SupervisePresenter> implements SuperviseConstract.View {

    @BindView(R2.id.videoPlayer)
    public NormalGSYVideoPlayer videoPlayer;
    @BindView(R2.id.iv_ad)
    public ImageView ivAd;
    @BindView(R2.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R2.id.iv_self_ad)
    public ImageView ivSelfAd;
    @BindView(R2.id.tv_self_ask)
    public TextView tvSelfAsk;
    @BindView(R2.id.tv_self_buy)
    public TextView tvSelfBuy;
    @BindView(R2.id.rl_menu)
    public FrameLayout rlMenu;
    @BindView(R2.id.iv_cancel)
    public ImageView ivCancel;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_share)
    public ImageView ivShare;
    @BindView(R2.id.ll_title)
    public FrameLayout llTitle;
    @BindView(R2.id.mTopView)
    public View mTopView;
    @BindView(R2.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R2.id.tabLayout)
    public CommonTabLayout mCustomSlidingTabLayout;
    @BindView(R2.id.mStickyNestedScrollLayout)
    public StickyNestedScrollLayout mStickyNestedScrollLayout;

    /**
     * Null until the first course answer arrives, so the share, buy and ad handlers check it
     * before use.
     */
    public SuperviseClassBean classBean;

    /**
     * Last sticky state applied by the scroll listener, so a repeated notice with the same state
     * does nothing.
     */
    public Boolean isSticky = false;
    //标题数组
    public String[] mTitles = new String[]{"课表", "服务"};
    //列表fragment集合
    public SuperviseTabFragment tabFragment;
    public SuperviseServiceFragment serviceFragment;

    /**
     * Built from mTitles in initTabs; the tab bar reads one entry per title, in the same order as
     * the pager's fragments.
     */
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_supervise;
    }

    /**
     * Can be called early: it reposts itself to the pager until both fragment views exist, then
     * stores the bean and updates the header and both tabs.
     */
    @Override
    public void showClassInfo(SuperviseClassBean bean) {
        if (tabFragment.getView() == null || serviceFragment.getView() == null) {
            // The pager makes its pages on its first layout: an answer that comes sooner fills
            // them after it.
            mViewPager.post(() -> showClassInfo(bean));
            return;
        }
        classBean = bean;
        // The player, cover, autoplay and top spacer are set only when the course has a video URL;
        // without one the header keeps its defaults.
        if (bean.getData().getVideoUrl() != null) {
            videoPlayer.setUp(bean.getData().getVideoUrl(), true, "");
            //增加封面
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover is loaded from the video URL itself with a fixed query suffix appended.
            ImageLoader.getInstance().loadImage(imageView, bean.getData().getVideoUrl()+"?vframe/jpg/offset/1");
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.startPlayLogic();
            trackEventWithLabel("VideoPlay", bean.getData().getVideoUrl());
            videoPlayer.setCourseInfo(bean.getData().getTitle(), bean.getData().getContent(),bean.getData().getPurchaseUrl());
            // The spacer height is 30 as converted by DensityUtil.dip2px plus the title bar's
            // height; if that conversion gives 90 px and the title bar is 150 px, the height
            // becomes 240 px.
            ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(getActivity(), 30) + ViewUtils.getViewHeight(rlTitle);
        }
        // An empty or null ad picture leaves ivSelfAd showing whatever it had.
        if (!TextUtils.isEmpty(bean.getData().getVideoAdPic())) {
            ImageLoader.getInstance().loadImage(ivSelfAd, bean.getData().getVideoAdPic());
        }
        // Both fragments have their views by now, which the check at the top ensures.
        tabFragment.setData(bean.getData());
        serviceFragment.loadImages(bean.getData());
    }

    @Override
    public void initListeners() {

        //打开录播课 事件记录
        boolean isFirstOpen = (boolean) SharedPreferenceUtil.getInstance().getNotClear("IS_FIRST_OPEN_CLASS", true);
        if (isFirstOpen) {
            EventBus.getDefault().post(new SaveUserOperationEvent("openClass"));
            SharedPreferenceUtil.getInstance().putNotClear("IS_FIRST_OPEN_CLASS", false);
        }

        StatusBarUtil.setImmersionMode(getActivity());
        ivCancel.setOnClickListener(v -> finish());
        // This handler and the ones below read classBean at click time, so a press before the
        // course loads does nothing beyond tracking.
        ivShare.setOnClickListener(v -> {
            trackEventWithLabel("Classroom_Home_Duxueke_banner", "分享");
            if (classBean != null && classBean.getData() != null && !TextUtils.isEmpty(classBean.getData().getUrl())) {
                ShowPopWinowUtil.showShareLink(getActivity(), classBean.getData().getUrl(), "发现一节韩语课，口语流利说起来！", "不要放弃这份梦想！", R.mipmap.ic_launcher_share);
            }
        });
        tvSelfBuy.setOnClickListener(v -> {
            // In a review build on one particular channel code the buy button does nothing;
            // onResume also hides it in that case.
            if (BaseApplication.isReviewVersion) {
                if (MateDataUtils.getChannelCode(getActivity()).equals("huawei")){
                    return;
                }
            }
            trackEventWithLabel("Classroom_Home_Duxueke_banner", "购买按钮");
            if (classBean != null && classBean.getData() != null) {
                MvpWebViewActivity.start(getActivity(), classBean.getData().getPurchaseUrl(), "", false, false, "", "");
            }
        });
        ivSelfAd.setOnClickListener(v -> {
            if (BaseApplication.isReviewVersion) {
                if (MateDataUtils.getChannelCode(getActivity()).equals("huawei")){
                    return;
                }
            }
            trackEventWithLabel("Classroom_Home_Duxueke_banner", "广告图点击");
            if (classBean != null && classBean.getData() != null) {
                MvpWebViewActivity.start(getActivity(), classBean.getData().getPurchaseUrl(), "", false, false, "", "");
            }
        });
        tvSelfAsk.setOnClickListener(v -> {
            trackEventWithLabel("Classroom_Home_Duxueke_banner", "咨询");
            WxConfigUtils.onBackFlow("counselor");
        });
        tvTitle.setOnClickListener(v -> mStickyNestedScrollLayout.scrollToTop());

        // The player is initialised before initTabs starts the course load, so showClassInfo can
        // set it up directly.
        new NormalVideoInitHelper().initPlayer(videoPlayer, getActivity());

        mStickyNestedScrollLayout.setOnStickyChangeListener(sticky -> {
            // Only a real change of state restyles the title bar; the listener returns null in
            // every branch.
            if (isSticky == sticky) {
                return null;
            }
            isSticky = sticky;
            llTitle.setBackgroundColor(sticky ? getResources().getColor(R.color.public_title_bar_bg) : Color.parseColor("#00000000"));
            if (sticky) {
                StatusBarUtil.setMode(this, false, getResources().getColor(R.color.public_title_bar_bg));
                tvTitle.setText("回到顶部");
                Drawable start = getResources().getDrawable(R.drawable.ic_top_0310);
                // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
                // minimum size first, or the icon would not be drawn.
                start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
                tvTitle.setCompoundDrawables(start, null, null, null);
            } else {
                StatusBarUtil.setMode(this, false, getResources().getColor(R.color.transparent));
                tvTitle.setText("");
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
            return null;
        });

        // initTabs runs last because it starts the course load, and by then the player and
        // listeners are ready.
        initTabs();
    }

    /**
     * 选项卡
     */
    public final void initTabs() {
        //fragment列表
        ArrayList<MvpBaseFragment> mFragments = new ArrayList<>();

        // One tab entity per title; calling initTabs again would append duplicates to
        // mTabEntities.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        //初始化fragment
        tabFragment = SuperviseTabFragment.newInstance();
        serviceFragment = SuperviseServiceFragment.newInstance();
        //添加到集合中
        mFragments.add(tabFragment);
        mFragments.add(serviceFragment);

        // The pager adapter gets the same titles and fragments in matching order, so tab i shows
        // fragment i.
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(mTitles));
        //初始化viewpage适配器
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        //给ViewPager设置适配器
        mViewPager.setAdapter(adapter);
        // The tab bar and pager update each other: a tab tap moves the pager, and a swipe moves
        // the tab highlight.
        mCustomSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mCustomSlidingTabLayout.setTabData(mTabEntities);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCustomSlidingTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Without an id extra the default -1 skips the load, leaving the screen with empty tabs
        // and no video.
        int id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            presenter.loadSupervise(id);
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onBackPressed() {
        // If the player is in full-screen, back only leaves full-screen instead of closing the
        // screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared manager once the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
        // The null check guards against an unbound view; on each resume the buy button is hidden
        // on the review channel and shown otherwise.
        if (tvSelfBuy != null) {
            if (BaseApplication.isReviewVersion) {
                if (MateDataUtils.getChannelCode(getActivity()).equals("huawei")){
                    tvSelfBuy.setVisibility(View.GONE);
                    return;
                }
            }
            tvSelfBuy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SupervisePresenter createPresenter() {
        return new SupervisePresenter(this);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
