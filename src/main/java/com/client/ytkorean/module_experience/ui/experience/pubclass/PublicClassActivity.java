/*
 * Runs the public-class video screen: a video player and detail panel at the top, and a list of
 * class videos below it with a live-status banner as the list header. initViews asks the presenter
 * for the video list and, when an "id" extra was passed, for that video's detail. The presenter
 * answers through showVideoList, which feeds renderVideoList, and through showVideoDetail, which
 * loads the player, the tags and the ad row. videoDetail is shared with the share and buy buttons,
 * and videoId is shared with the one-time preselection after the list appears. pendingScroll and
 * scrollPosition are shared between scrollToPosition and the list's scroll listener.
 */
package com.client.ytkorean.module_experience.ui.experience.pubclass;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.MateDataUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.ShowFlowDialogUtils;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.ViewUtils;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.module_experience.event.ChangeOnlineEvent;
import com.client.ytkorean.module_experience.module.PublicVideoDetailBean;
import com.client.ytkorean.module_experience.module.VideoListInfoBean;
import com.client.ytkorean.module_experience.module.VideoTagBean;
import com.client.ytkorean.module_experience.ui.experience.adapter.TagVideoAdapter;
import com.client.ytkorean.module_experience.ui.experience.adapter.VideoListAdapter;
import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.client.ytkorean.module_experience.widgets.OnlineBannerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ytejapanese.client.module_experience.R;
import com.ytejapanese.client.module_experience.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path, so callers open the screen by route; the "id" int extra
 * selects the video to show first.
 */
@Route(path = "/classes/public")
public class PublicClassActivity extends BaseActivity<PublicClassPresenter> implements PublicClassConstract.View {


    @BindView(R2.id.video_player)
    NormalGSYVideoPlayer videoPlayer;
    @BindView(R2.id.iv_ad)
    ImageView ivAd;
    @BindView(R2.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R2.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ll_title)
    FrameLayout llTitle;
    @BindView(R2.id.mTopView)
    View mTopView;
    @BindView(R2.id.mCustomSlidingTabLayout)
    TextView mCustomSlidingTabLayout;
    @BindView(R2.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R2.id.mStickyNestedScrollLayout)
    StickyNestedScrollLayout mStickyNestedScrollLayout;

    /**
     * Last sticky state applied to the title bar; the sticky listener compares against it so the
     * bar is restyled only when the state actually flips.
     */
    private Boolean isSticky = false;
    private VideoListAdapter videoListAdapter;

    @BindView(R2.id.gif_video_play)
    ImageView gifVideoPlay;
    @BindView(R2.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R2.id.tv_info_line)
    TextView tvInfoLine;
    @BindView(R2.id.tv_info_share)
    TextView tvInfoShare;
    @BindView(R2.id.tv_info_ask)
    TextView tvInfoAsk;
    @BindView(R2.id.tv_info_buy)
    TextView tvInfoBuy;
    @BindView(R2.id.rv_video_tag)
    RecyclerView rvVideoTag;

    /**
     * Id taken from the intent, -1 when none was given; set back to -1 after the preselection runs
     * so a later list render does not select it again.
     */
    private int videoId;
    /**
     * Most recent detail from the presenter, null until the first load returns; the share and buy
     * handlers check it before using its data.
     */
    private PublicVideoDetailBean videoDetail;
    @BindView(R2.id.tv_buy_tag)
    TextView tvBuyTag;
    @BindView(R2.id.iv_share)
    ImageView ivShare;

    /**
     * Created lazily on first use and reused, so the list header and later status refreshes act on
     * the same banner instance.
     */
    private OnlineBannerView onlineBannerView;
    /**
     * Taps on the rl_all view open the live room in a web page; taps on any other banner view
     * count as a reservation, which asks the presenter for class info only once the user is logged
     * in.
     */
    private OnlineBannerView.OnClickListen bannerClickListener = new OnlineBannerView.OnClickListen() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.rl_all) {
                trackEventWithLabel("Classroom_Home_tag_index", "直播状态");
                // Without a link no page is opened and only a toast is shown, so the web view
                // never receives an empty URL.
                if (TextUtils.isEmpty(getJumpLink2())) {
                    showToast("未获得直播间地址");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", getJumpLink2());
                bundle.putString("webTitle", getTitle2());
                bundle.putBoolean("showTitle", true);
                bundle.putBoolean("showShareBtn", true);
                openActivityWithBundle(MvpWebViewActivity.class, bundle);
            } else {
                trackEvent("Classroom_Home_reserve");
                if (BaseApplication.checkLogin(getActivity())) {
                    presenter.loadPublicClassInfo();
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_class_new;
    }

    @Override
    public void initViews() {

        // -1 marks "no video requested"; the detail load is skipped in that case, while the class
        // list is always loaded.
        int videoId = getIntent().getIntExtra("id", -1);
        this.videoId = videoId;
        if (videoId != -1) {
            presenter.loadVideoDetail(videoId);
        }

        presenter.loadClassList();
    }

    /**
     * Re-applies the current online status to the existing banner instance; the header is not
     * added again, so this only changes the banner's state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnlineStatus(ChangeOnlineEvent event) {
        getBannerView();
    }

    @Override
    public void initListeners() {
        // The flag defaults to true and is stored with putNotClear, so the "openClass" event is
        // posted only on the first opening of this screen.
        if ((boolean) SharedPreferenceUtil.getInstance().getNotClear("IS_FIRST_OPEN_CLASS", true)) {
            EventBus.getDefault().post(new SaveUserOperationEvent("openClass"));
            SharedPreferenceUtil.getInstance().putNotClear("IS_FIRST_OPEN_CLASS", false);
        }

        StatusBarUtil.setImmersionMode(getActivity());

        int type = getIntent().getIntExtra("type", 0);


        rvPublic.setLayoutManager(new LinearLayoutManager(getActivity()));


        ivCancel.setOnClickListener(v -> {
            finish();
        });

        // Opens the share sheet only once a detail with a non-empty URL has loaded; before that, a
        // tap is only tracked.
        ivShare.setOnClickListener(v -> {
            trackEvent("Classroom_Home_Public_share");
            if (videoDetail != null && videoDetail.getData() != null && !TextUtils.isEmpty(videoDetail.getData().getUrl())) {
                ShowPopWinowUtil.showShareLink(getActivity(), videoDetail.getData().getUrl(), "我正在参加星河学堂的免费公开课，满满全是干货！", "三分钟开口说韩语，快来参加趣味小讲堂吧~", R.mipmap.ic_launcher_share);
            }
        });

        // Same guard and share content as the top-bar share icon, so both buttons behave the same.
        tvInfoShare.setOnClickListener(v -> {
            trackEvent("Classroom_Home_Public_share");
            if (videoDetail != null && videoDetail.getData() != null && !TextUtils.isEmpty(videoDetail.getData().getUrl())) {
                ShowPopWinowUtil.showShareLink(getActivity(), videoDetail.getData().getUrl(), "我正在参加星河学堂的免费公开课，满满全是干货！", "三分钟开口说韩语，快来参加趣味小讲堂吧~", R.mipmap.ic_launcher_share);
            }
        });

        tvInfoBuy.setOnClickListener(v -> {
            trackEvent("Classroom_Home_Public_pay");
            if (videoDetail != null && videoDetail.getData() != null) {
                // Opens the detail's advertising jump link in the web view with empty title and
                // flags.
                MvpWebViewActivity.start(getActivity(), videoDetail.getData().getAdvertisingJump(), "", false, false, "", "");
            }
        });

        tvInfoAsk.setOnClickListener(v -> {
            trackEvent("Classroom_Home_Public_Advisory");
            WxConfigUtils.onBackFlow("counselor");
        });


        // Once the header is sticky, the title reads as a back-to-top control, and tapping it
        // scrolls the outer layout back to the top.
        tvTitle.setOnClickListener(v -> {
            mStickyNestedScrollLayout.scrollToTop();
        });

        ImageLoader.getInstance().loadImage(gifVideoPlay, "http://media.example/image/activity/20200518/b70e0685c9b649dd8617d23610514ccf.gif");


        new NormalVideoInitHelper().initPlayer(videoPlayer, getActivity());


        // Finishes the second step of scrollToPosition: after a jump that only brought the target
        // onto the screen, the next scroll event moves it up to the top.
        rvPublic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // finish a jump started by scrollToPosition: bring the target item to the top
                if (pendingScroll) {
                    pendingScroll = false;
                    int firstPos;
                    View topView;
                    RecyclerView.LayoutManager layoutManager = rvPublic.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        firstPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // n is the target's index among the attached children. For example, with
                        // scrollPosition 8 and first visible 5, child 3's top offset is scrolled
                        // away. The range check skips targets that are not laid out yet.
                        int n = scrollPosition - firstPos;
                        if (n >= 0 && n < recyclerView.getChildCount()) {
                            topView = recyclerView.getChildAt(n);
                            int top = topView.getTop();
                            recyclerView.smoothScrollBy(0, top);
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps the online status to a banner state: status 0 gives state 1, status 1 gives state 2,
     * and any other value gives state 0.
     */
    private View getBannerView() {
        if (onlineBannerView == null) {
            onlineBannerView = new OnlineBannerView(getActivity());
        }
        if (getOnlineStatus2() == 0) {

            onlineBannerView.setState(1, bannerClickListener);
        } else if (getOnlineStatus2() == 1) {

            onlineBannerView.setState(2, bannerClickListener);
        } else {
            onlineBannerView.setState(0, bannerClickListener);
        }
        return onlineBannerView;
    }

    /**
     * Builds a fresh adapter on each call, replacing the previous one, with the banner as its
     * single header. The item-child listener indexes the data list by position, while selection
     * and scrolling use adapter positions shifted by that header, hence the +1.
     */
    private void renderVideoList(List<VideoListInfoBean.DataBean.VideoViewListBean> videoViewListBeans) {
        videoListAdapter = new VideoListAdapter(videoViewListBeans);
        rvPublic.setAdapter(videoListAdapter);
        videoListAdapter.addHeaderView(getBannerView());
        // Repeated reports of the same state return early. A sticky header gets an opaque bar, a
        // matching status bar, and a back-to-top label with an icon; a non-sticky header gets a
        // transparent bar and an empty label.
        mStickyNestedScrollLayout.setOnStickyChangeListener(sticky -> {
            if (isSticky == sticky) return null;
            isSticky = sticky;
            llTitle.setBackgroundColor(sticky ? getResources().getColor(R.color.public_title_bar_bg) : Color.parseColor("#00000000"));
            if (sticky) {
                StatusBarUtil.setMode(this, false, getResources().getColor(R.color.public_title_bar_bg));
                tvTitle.setText("回到顶部");
                Drawable drawable = getResources().getDrawable(R.drawable.ic_top_0310);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are
                // set from its minimum size; the clearing branch uses the intrinsic-bounds variant
                // instead.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(drawable, null, null, null);
            } else {
                StatusBarUtil.setMode(this, false, getResources().getColor(R.color.transparent));
                tvTitle.setText("");
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
            return null;
        });
        videoListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            videoListAdapter.setSelectedPosition(position + 1);
            presenter.loadVideoDetail(videoViewListBeans.get(position).getId());
        });
        // Selects the first item whose id matches the requested one, after a 300 ms delay that
        // gives the list time to lay out. A match at i = 3 selects adapter position 4 and scrolls
        // to it. Index 0 is not scrolled because it already sits directly under the header.
        // Without a match, videoId is left unchanged.
        if (videoId != -1) {

            for (int i = 0; i < videoViewListBeans.size(); i++) {
                if (videoId == videoViewListBeans.get(i).getId()) {
                    int finalI = i;
                    tvTitle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoListAdapter.setSelectedPosition(finalI + 1);
                            if (finalI != 0) {
                                scrollToPosition(finalI + 1);
                            }
                            videoId = -1;
                        }
                    }, 300);
                    break;
                }
            }
        }
    }

    /**
     * Set when scrollToPosition could only bring the target onto the screen; the scroll listener
     * clears it once the alignment runs.
     */
    private boolean pendingScroll;
    private int scrollPosition;

    /**
     * Handles three cases against the visible range. A target at or above the first visible item
     * is jumped to directly. A visible target is scrolled up by its child's top offset: with first
     * 2, last 6 and n 4, child 2's top is used. A target below the range is first jumped into
     * view, and then the listener aligns it.
     */
    public void scrollToPosition(int n) {
        if (rvPublic == null) {
            return;
        }
        scrollPosition = n;
        int firstPos, lastPos;
        View topView;
        RecyclerView.LayoutManager layoutManager = rvPublic.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            firstPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            lastPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (n <= firstPos) {
                rvPublic.scrollToPosition(n);
            } else if (n <= lastPos) {
                topView = rvPublic.getChildAt(n - firstPos);
                int top = topView.getTop();
                rvPublic.scrollBy(0, top);
            } else {
                // target is below the visible range; onScrolled aligns it once it is laid out
                rvPublic.scrollToPosition(scrollPosition);
                pendingScroll = true;
            }
        }
    }


    @Override
    public PublicClassPresenter createPresenter() {
        return new PublicClassPresenter(this);
    }


    @Override
    public void showToast2(String message) {
        showToast(message);
    }

    /**
     * Shows the tags as a horizontal list, installing a new layout manager and adapter on every
     * call.
     */
    private void showVideoTags(List<VideoTagBean> videoTagBeans) {
        LinearLayoutManager ms1 = new LinearLayoutManager(getActivity());
        ms1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoTag.setLayoutManager(ms1);
        TagVideoAdapter tagVideoAdapter = new TagVideoAdapter(videoTagBeans);
        rvVideoTag.setAdapter(tagVideoAdapter);


    }

    /**
     * Stores the detail for the share and buy buttons, then fills the title, the tags, the player
     * and the ad area from its data. Each step reads getData() without a null check, so the data
     * is expected to be present.
     */
    @Override
    public void showVideoDetail(PublicVideoDetailBean publicVideoDetailBean) {
        videoDetail = publicVideoDetailBean;
        if (tvVideoTitle != null)
            tvVideoTitle.setText(publicVideoDetailBean.getData().getTitle());
        if (!TextUtils.isEmpty(publicVideoDetailBean.getData().getLabel())) {
            // Splits the label on commas: "a,b" gives two tags, with "b" marked as last. A label
            // made only of commas splits to nothing, so a single empty tag is shown instead.
            List<String> tagTitle = Arrays.asList(publicVideoDetailBean.getData().getLabel().split(","));
            List<VideoTagBean> videoTags = new ArrayList<>();
            for (int i = 0; i < tagTitle.size(); i++) {
                String name = tagTitle.get(i);
                VideoTagBean videoTagBean = new VideoTagBean(name);
                if (i == (tagTitle.size() - 1)) {
                    videoTagBean.setLast(true);
                }
                videoTags.add(videoTagBean);
            }
            if (videoTags.size() == 0) {
                videoTags.add(new VideoTagBean(""));
            }
            showVideoTags(videoTags);
        }
        // Without a video URL, the player keeps whatever it was showing before.
        if (publicVideoDetailBean.getData().getVideoUrl() != null) {
            videoPlayer.setUp(publicVideoDetailBean.getData().getVideoUrl(), true, "");

            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover uses videoImg when it is non-empty; otherwise it falls back to the video
            // URL with a fixed query suffix appended.
            String coverImage = !TextUtils.isEmpty(publicVideoDetailBean.getData().getVideoImg()) ? publicVideoDetailBean.getData().getVideoImg() : publicVideoDetailBean.getData().getVideoUrl() + "?vframe/jpg/offset/1";
            ImageLoader.getInstance().loadImage(imageView, coverImage);
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.startPlayLogic();
            trackEventWithLabel("VideoPlay", publicVideoDetailBean.getData().getTitle());
            videoPlayer.setBuyInfo(publicVideoDetailBean.getData().getAdvertising(), publicVideoDetailBean.getData().getVideoAdPic(), publicVideoDetailBean.getData().getAdvertisingJump());
            // Scrolls back to the top so that the newly loaded player is on screen after switching
            // videos from the list.
            mStickyNestedScrollLayout.scrollToTop();
        }
        // The ad row is shown only when both the advertising text and its jump link are non-empty.
        // Showing it grows the top spacer from 25 to 65 dp above the title height, and the info
        // line from 75 to 105 dp.
        if (!TextUtils.isEmpty(publicVideoDetailBean.getData().getAdvertising()) && !TextUtils.isEmpty(publicVideoDetailBean.getData().getAdvertisingJump())) {
            tvBuyTag.setVisibility(View.VISIBLE);
            tvAdTitle.setVisibility(View.VISIBLE);
            if (tvInfoBuy != null) {
                // In the review build, one specific channel code hides the buy button; INVISIBLE
                // keeps its space in the layout.
                if (BaseApplication.isReviewVersion) {
                    if (MateDataUtils.getChannelCode(getActivity()).equals("huawei"))
                        tvInfoBuy.setVisibility(View.INVISIBLE);
                    else
                        tvInfoBuy.setVisibility(View.VISIBLE);
                } else {
                    tvInfoBuy.setVisibility(View.VISIBLE);
                }
            }
            if (tvAdTitle != null) {
                tvAdTitle.setText(publicVideoDetailBean.getData().getAdvertising());
            }
            // The spacer height is the title bar height plus 65 dp in pixels. For example, a 48 px
            // title at density 3 gives 48 + 195 = 243 px.
            mTopView.getLayoutParams().height = ViewUtils.getViewHeight(rlTitle) + DensityUtil.dip2px(getActivity(), 65);
            tvInfoLine.getLayoutParams().height = DensityUtil.dip2px(getActivity(), 105);
        } else {
            tvBuyTag.setVisibility(View.GONE);
            tvAdTitle.setVisibility(View.GONE);
            tvInfoBuy.setVisibility(View.INVISIBLE);
            mTopView.getLayoutParams().height = ViewUtils.getViewHeight(rlTitle) + DensityUtil.dip2px(getActivity(), 25);
            tvInfoLine.getLayoutParams().height = DensityUtil.dip2px(getActivity(), 75);
        }
    }

    /**
     * Bound like the other views; showVideoDetail sets its text and visibility.
     */
    @BindView(R2.id.tv_ad_title)
    TextView tvAdTitle;

    /**
     * After a successful reservation, marks the appointment, shows the order dialog, and posts
     * ChangeOnlineEvent so that changeOnlineStatus refreshes the banner.
     */
    @Override
    public void onOrderSuccess(BaseDataT baseDataT) {
        setAppointment(true);
        ShowFlowDialogUtils.showOrderDialog(getActivity(), false, "", null);
        EventBus.getDefault().post(new ChangeOnlineEvent());
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video playback, if the player is in it, and only then
        // closes the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by the video manager when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes playback together with the activity lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void showVideoList(VideoListInfoBean videoListInfoBean) {
        List<VideoListInfoBean.DataBean.VideoViewListBean> videoViewListBeans = new ArrayList<>();
        for (int h = 0; h < videoListInfoBean.getData().size(); h++) {
            for (int j = 0; j < videoListInfoBean.getData().get(h).getVideoViewList().size(); j++) {
                videoListInfoBean.getData().get(h).getVideoViewList().get(0).setFirst(true);
            }
            videoViewListBeans.addAll(videoListInfoBean.getData().get(h).getVideoViewList());
        }
        renderVideoList(videoViewListBeans);
    }
}
