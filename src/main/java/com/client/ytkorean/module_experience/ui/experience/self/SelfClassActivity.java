/*
 * Shows a class page with a video player, a filterable, paged list of lesson videos, an ad banner
 * and purchase and counselor shortcuts. The presenter is asked for the class video list when an
 * "id" extra is present, and for paged frequency videos using the current page, page size and type
 * filter; its callbacks showVideoList and showFrequencyVideos fill the list, the player and the
 * ad. The five radio buttons pick a category, and four of them open a grid of sub-type codes,
 * taken from the last loaded videoListData, whose choice becomes typeFilter and reloads from page
 * 1. List rows either open a practice screen routed by the row's question type code or play the
 * row's video in the shared player. The GSY video manager is paused, resumed and released with the
 * activity lifecycle.
 */
package com.client.ytkorean.module_experience.ui.experience.self;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.andjdk.library_base.utils.LoadMoreHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.ViewUtils;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.module_experience.module.FrequencyVideoBean;
import com.client.ytkorean.module_experience.module.VideoListData;
import com.client.ytkorean.module_experience.ui.web.MvpWebViewActivity;
import com.client.ytkorean.module_experience.widgets.WarpLinearLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ytejapanese.client.module_experience.R;
import com.ytejapanese.client.module_experience.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View of the SelfClassConstract pair, so the presenter built in createPresenter
 * reports results back through showVideoList, showFrequencyVideos and showError.
 */
public class SelfClassActivity extends BaseActivity<SelfClassPresenter> implements SelfClassConstract.View {

    /**
     * Sub-type code used to filter the frequency video request; null or empty means no filter. It
     * is seeded from the "type" intent extra, cleared by the first button and replaced by a choice
     * in the sub-type grid.
     */
    public String typeFilter = null;
    /**
     * Class id from the "id" extra, or -1 when absent; -1 skips the class video request in
     * initViews and is one of the conditions for auto-playing the first listed video.
     */
    public int classId;
    /**
     * Set on any filter button tap; once true, showVideoList stops re-checking the tabs from
     * typeFilter, so a later response cannot override the user's own tab choice.
     */
    public boolean hasClicked;
    /**
     * Last ad payload from showFrequencyVideos; the banner and buy taps open its purchase URL and
     * do nothing beyond tracking while it is still null.
     */
    public FrequencyVideoBean adBean;
    public SelfVideoListAdapter videoListAdapter;
    /**
     * Last list response; getTypesByName reads its type tree, so sub-type grids reflect whichever
     * response arrived most recently.
     */
    public VideoListData videoListData;
    /**
     * Holds the paging state (page and page size) shared by loadVideos, the load-more binding and
     * showVideoList.
     */
    public LoadMoreHelp loadMoreHelper;

    /**
     * Annotations use R2 ids because this is a library module whose R ids are not compile-time
     * constants; code that compares ids at run time uses R instead.
     */
    @BindView(R2.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R2.id.rl_menu)
    public FrameLayout rlMenu;
    @BindView(R2.id.video_player)
    public NormalGSYVideoPlayer videoPlayer;

    @BindView(R2.id.mStickyNestedScrollLayout)
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    @BindView(R2.id.iv_ad)
    public ImageView ivAd;
    @BindView(R2.id.iv_cancel)
    public ImageView ivCancel;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_share)
    public ImageView ivShare;

    @BindView(R2.id.ll_title)
    public FrameLayout llTitle;
    @BindView(R2.id.mRecycle)
    public RecyclerView mRecycle;
    @BindView(R2.id.filter_btn1)
    public RadioButton filterBtn1;
    @BindView(R2.id.filter_btn2)
    public RadioButton filterBtn2;
    @BindView(R2.id.filter_btn3)
    public RadioButton filterBtn3;
    @BindView(R2.id.filter_btn4)
    public RadioButton filterBtn4;
    @BindView(R2.id.filter_btn5)
    public RadioButton filterBtn5;
    /**
     * Wrapping grid that serves as the sub-type popup; many paths hide it first (back, pause, list
     * tap, first button) so it never stays open over other actions.
     */
    @BindView(R2.id.pop22_rv)
    public WarpLinearLayout pop22Rv;
    /**
     * Spacer whose height is set to 30dp plus the title bar height each time a video is put into
     * the player.
     */
    @BindView(R2.id.mTopView)
    public View mTopView;
    @BindView(R2.id.mTabLayout)
    public RadioGroup mTabLayout;
    @BindView(R2.id.tv_self_ask)
    public TextView tvSelfAsk;
    @BindView(R2.id.tv_self_buy)
    public TextView tvSelfBuy;
    @BindView(R2.id.iv_self_ad)
    public ImageView ivSelfAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_class;
    }

    @Override
    public void initViews() {
        // Missing extra yields -1, so no class list request is made.
        classId = getIntent().getIntExtra("id", -1);
        if (classId != -1) {
            presenter.loadVideoList(classId);
        }
    }

    @Override
    public void initListeners() {
        StatusBarUtil.setImmersionMode(activity);
        // Read here rather than in initViews; loadVideos and showVideoList both depend on it.
        typeFilter = getIntent().getStringExtra("type");
        ivCancel.setOnClickListener(v -> finish());
        // Share icon is hidden but still wired; a tap only records a tracking event.
        ivShare.setVisibility(View.INVISIBLE);
        ivShare.setOnClickListener(v -> {
            trackEvent("Classroom_Home_Signup_Advisory");
        });

        // Banner and buy button share the same guard: tracking always fires, navigation only once
        // adBean and its data are loaded.
        ivSelfAd.setOnClickListener(v -> {
            trackEvent("Classroom_Home_Signup_banner");
            if (adBean != null && adBean.getData() != null) {
                MvpWebViewActivity.start(activity, adBean.getData().getPurchaseUrl(), "", false, false, "", "");
            }
        });
        tvSelfBuy.setOnClickListener(v -> {
            trackEvent("Classroom_Home_Signup_pay");
            if (adBean != null && adBean.getData() != null) {
                MvpWebViewActivity.start(activity, adBean.getData().getPurchaseUrl(), "", false, false, "", "");
            }
        });
        tvSelfAsk.setOnClickListener(v -> {
            WxConfigUtils.onBackFlow("counselor");
        });

        // When the header is sticky the title shows a back-to-top label and icon, so tapping it
        // scrolls the sticky layout back up.
        tvTitle.setOnClickListener(v -> {
            mStickyNestedScrollLayout.scrollToTop();
        });

        NormalVideoInitHelper initHelper = new NormalVideoInitHelper();
        // Player must be initialised before any setUp call from the list, showVideoList or
        // showFrequencyVideos.
        initHelper.initPlayer(videoPlayer, activity);

        // Listener is invoked with the current sticky flag; comparing against stickyState makes it
        // act only on a change, so repeated callbacks with the same value do no redraw.
        mStickyNestedScrollLayout.setOnStickyChangeListener(sticky -> {
            if (stickyState == sticky) {
                return null;
            }
            stickyState = sticky;
            // Sticky gives the title bar its solid color; not sticky makes it fully transparent so
            // the player shows through.
            llTitle.setBackgroundColor(sticky ? getResources().getColor(R.color.public_title_bar_bg) : Color.parseColor("#00000000"));

            if (sticky) {
                StatusBarUtil.setMode(activity, false, getResources().getColor(R.color.public_title_bar_bg));
                tvTitle.setText("回到顶部");
                Drawable drawable_traditional = getResources().getDrawable(R.drawable.ic_top_0310);
                // setCompoundDrawables draws nothing unless bounds are set, hence the explicit
                // bounds from the drawable's minimum size.
                drawable_traditional.setBounds(0, 0, drawable_traditional.getMinimumWidth(), drawable_traditional.getMinimumHeight());
                tvTitle.setCompoundDrawables(drawable_traditional, null, null, null);
            } else {
                StatusBarUtil.setMode(activity, false, getResources().getColor(R.color.transparent));
                tvTitle.setText("");
                // Passing all nulls removes the back-to-top icon set in the sticky branch.
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
            return null;
        });

        // Helper has to exist before initVideoList, which sets its page size and binds it to the
        // list.
        loadMoreHelper = new LoadMoreHelp();
        initVideoList();
    }

    /**
     * Each request uses the helper's current page and size plus typeFilter, so callers reset the
     * page to 1 before changing the filter to restart from the first page.
     */
    public final void loadVideos() {
        presenter.loadFrequencyVideos(loadMoreHelper.getPage(), loadMoreHelper.getPageSize(), typeFilter);
    }

    public final void initVideoList() {
        // 20 rows per page; this is also the size the presenter is asked for by loadVideos.
        loadMoreHelper.setPageSize(20);
        filterBtn5.setVisibility(View.VISIBLE);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        videoListAdapter = new SelfVideoListAdapter(new ArrayList<>());
        videoListAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            // 隐藏列表
            if (pop22Rv.getVisibility() == View.VISIBLE) {
                pop22Rv.setVisibility(View.GONE);
            } else {
                VideoListData.DataBean.VideosBean videosBean = videoListAdapter.getItem(position);
                // 跳转练习详情页
                final int id = view.getId();
                if (id == R.id.tv_go_practice) {
                    Bundle bundle = new Bundle();
                    // Question id goes into the bundle as a string, and the row's type code is
                    // both stored and used to choose the practice screen.
                    bundle.putString("id", videosBean.getQuestionsId() + "");
                    bundle.putString("questionsTypeCode", videosBean.getCode());
                    openPractice(videosBean.getCode(), bundle);

                } else if (BaseApplication.isDebug || videosBean.getStatus() == 0) {
                    if (videosBean.getVidioUrl() != null) {
                        videoPlayer.setUp(videosBean.getVidioUrl(), true, "");
                        ImageView imageView = new ImageView(activity);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Thumbnail uses the row's image URL when present, else a URL made by
                        // appending a fixed query suffix to the video URL.
                        ImageLoader.getInstance().loadImage(imageView, TextUtils.isEmpty(videosBean.getImageUrl()) ? videosBean.getVidioUrl() + "?vframe/jpg/offset/1" : videosBean.getImageUrl());
                        videoPlayer.setThumbImageView(imageView);
                        videoPlayer.startPlayLogic();
                        trackEventWithLabel("VideoPlay", videosBean.getTitle());
                        ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
                        // Only the height field is changed on the existing layout params;
                        // showVideoList and showFrequencyVideos apply the same 30dp-plus-title
                        // formula.
                        layoutParams.height = DensityUtil.dip2px(activity, 30) + ViewUtils.getViewHeight(rlTitle);
                    }

                } else {
                    WxConfigUtils.onBackFlow("counselor");
                }
            }

        });
        mRecycle.setAdapter(videoListAdapter);
        // Grid settings passed to the custom layout before it is filled by fillPopupItems.
        pop22Rv.setGrivate(1);
        pop22Rv.setIsFull(true);
        filterBtn1.setChecked(true);
        // Reaching the end of the list calls loadVideos with the helper's current page.
        loadMoreHelper.bindLoadMore(mRecycle, videoListAdapter, () -> {
            loadVideos();
            return null;
        });
        // First page request happens here, with whatever typeFilter the intent supplied.
        loadVideos();
    }

    /**
     * Returns the code list of the last type whose parent code equals typeName, or an empty list
     * when there is no data or no match. For example, if two entries share a parent code, the
     * later entry's codes are returned, not both merged.
     */
    public final List<String> getTypesByName(String typeName) {
        List<String> teyps = new ArrayList<>();
        if (videoListData != null && videoListData.getData().getTypes() != null && videoListData.getData().getTypes().size() > 0) {
            for (int i = 0; i < videoListData.getData().getTypes().size(); i++) {
                if (videoListData.getData().getTypes().get(i).getParentCode().equals(typeName)) {
                    teyps = videoListData.getData().getTypes().get(i).getCode();
                }
            }
        }
        return teyps;
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        if (pop22Rv.getVisibility() == View.VISIBLE) {
            pop22Rv.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R2.id.filter_btn1, R2.id.filter_btn2, R2.id.filter_btn3, R2.id.filter_btn4, R2.id.filter_btn5})
    public void onClick(View view) {
        // Marks user intent before handling, so showVideoList will no longer reset the tabs.
        hasClicked = true;
        final int id = view.getId();
        if (id == R.id.filter_btn1) {
            // First button means all types: the filter is cleared, paging restarts at page 1 and
            // the grid closes.
            typeFilter = null;
            loadMoreHelper.setPage(1);
            loadVideos();
            pop22Rv.setVisibility(View.GONE);

        } else if (id == R.id.filter_btn3) {
            // Each category button shows its sub-type codes in the grid, tagged with the key that
            // fillPopupItems uses to relabel the right button; with no codes it hides the grid and
            // shows a toast instead.
            if (getTypesByName("听力").size() > 0) {
                showPopup(getTypesByName("听力"), "hearing");
            } else {
                pop22Rv.setVisibility(View.GONE);
                showToast("暂无对应题型");
            }

        } else if (id == R.id.filter_btn2) {
            if (getTypesByName("口语").size() > 0) {
                showPopup(getTypesByName("口语"),"speak");
            } else {
                pop22Rv.setVisibility(View.GONE);
                showToast("暂无对应题型");
            }

        } else if (id == R.id.filter_btn5) {
            if (getTypesByName("阅读").size() > 0) {
                showPopup(getTypesByName("阅读"),"read");
            } else {
                pop22Rv.setVisibility(View.GONE);
                showToast("暂无对应题型");
            }

        } else if (id == R.id.filter_btn4) {
            if (getTypesByName("写作").size() > 0) {
                showPopup(getTypesByName("写作"), "writing");
            } else {
                pop22Rv.setVisibility(View.GONE);
                showToast("暂无对应题型");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player owned by GSYVideoManager, not just this page's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Grid is closed on pause so it is not left open when the user returns.
        pop22Rv.setVisibility(View.GONE);
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public SelfClassPresenter createPresenter() {
        return new SelfClassPresenter(this);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * When true, showPopup refills the grid without making it visible; choosing an item resets it
     * to false.
     */
    public boolean suppressPopup = false;

    @Override
    public void showVideoList(VideoListData videoListData) {
        // First video auto-plays only on page 1, with no type filter, no class id, and a non-empty
        // list whose first video has a URL; any later page or filtered load leaves the current
        // playback alone.
        if (TextUtils.isEmpty(typeFilter)
                && classId == -1
                && loadMoreHelper.getPage() == 1
                && videoListData != null
                && videoListData.getData() != null
                && videoListData.getData().getVideos() != null
                && videoListData.getData().getVideos().size() > 0
                && videoListData.getData().getVideos().get(0).getVidioUrl() != null) {
            videoPlayer.setUp(videoListData.getData().getVideos().get(0).getVidioUrl(), true, "");
            ImageView imageView2 = new ImageView(activity);
            imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().loadImage(imageView2, TextUtils.isEmpty(videoListData.getData().getVideos().get(0).getImageUrl()) ? videoListData.getData().getVideos().get(0).getVidioUrl() + "?vframe/jpg/offset/1" : videoListData.getData().getVideos().get(0).getImageUrl());
            videoPlayer.setThumbImageView(imageView2);
            videoPlayer.startPlayLogic();
            trackEventWithLabel("VideoPlay", videoListData.getData().getVideos().get(0).getTitle());
            ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(activity, 30) + ViewUtils.getViewHeight(rlTitle);
        }
        // Stored before the paging call so getTypesByName below and later button taps use this
        // response's types.
        this.videoListData = videoListData;
        // Row count of this response goes to the helper along with two callbacks, one replacing
        // the adapter's data and one appending to it, so the helper decides between a fresh page
        // and a further page.
        loadMoreHelper.onDataLoaded(videoListData.getData().getVideos().size(), () -> {
            videoListAdapter.setNewData(videoListData.getData().getVideos());
            return null;
        }, () -> {
            videoListAdapter.addData(videoListData.getData().getVideos());
            return null;
        });

        // Writing button is shown only when the data has writing sub-types; the other buttons stay
        // visible.
        if (getTypesByName("写作").size() > 0) {
            filterBtn4.setVisibility(View.VISIBLE);
        } else {
            filterBtn4.setVisibility(View.GONE);
        }

        if (hasClicked) {
            return;
        }
        if (!TextUtils.isEmpty(typeFilter)) {
            // Finds the first type whose code list contains typeFilter, checks the button for its
            // parent code and labels it with the filter. For example, a filter found under the
            // speaking parent checks filterBtn2 and shows the filter text on it; the loop stops at
            // the first match even if that parent code matches no button.
            for (int i = 0; videoListData.getData().getTypes() != null && i < videoListData.getData().getTypes().size(); i++) {
                if (videoListData.getData().getTypes().get(i).getCode().contains(typeFilter)) {
                    if ("口语".equals(videoListData.getData().getTypes().get(i).getParentCode())) {
                        filterBtn2.setChecked(true);
                        filterBtn2.setText(typeFilter);
                    } else if ("阅读".equals(videoListData.getData().getTypes().get(i).getParentCode())) {
                        filterBtn5.setChecked(true);
                        filterBtn5.setText(typeFilter);
                    } else if ("听力".equals(videoListData.getData().getTypes().get(i).getParentCode())) {
                        filterBtn3.setChecked(true);
                        filterBtn3.setText(typeFilter);
                    } else if ("写作".equals(videoListData.getData().getTypes().get(i).getParentCode())) {
                        filterBtn4.setChecked(true);
                        filterBtn4.setText(typeFilter);
                    }
                    break;
                }
            }

        } else {
            // No filter means the all-types button is checked.
            filterBtn1.setChecked(true);
        }
    }

    @Override
    public void showFrequencyVideos(FrequencyVideoBean adBean) {
        this.adBean = adBean;
        // Ad image and in-player ad info are both taken from the same payload that banner and buy
        // taps later use.
        ImageLoader.getInstance().loadImage(ivSelfAd, adBean.getData().getVideoAdPic());
        videoPlayer.setAdInfo(adBean.getData().getAdTitle(), adBean.getData().getAdContent(), adBean.getData().getPurchaseUrl());
        if (adBean.getData().getHighfrequencyVideo().getVidioUrl() != null) {
            videoPlayer.setUp(adBean.getData().getHighfrequencyVideo().getVidioUrl(), true, "");
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Unlike list rows, this thumbnail is always derived from the video URL with the fixed
            // suffix; no image URL field is consulted.
            ImageLoader.getInstance().loadImage(imageView, adBean.getData().getHighfrequencyVideo().getVidioUrl() + "?vframe/jpg/offset/1");
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.startPlayLogic();
            trackEventWithLabel("VideoPlay", adBean.getData().getHighfrequencyVideo().getTitle());
        }
        // Top spacer is resized even when the ad payload carries no video URL.
        ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(activity, 30) + ViewUtils.getViewHeight(rlTitle);
    }

    /**
     * 打开对应练习界面
     *
     * @param key  type
     * @param data bundle
     */
    public final void openPractice(String key, Bundle data) {
        // Each known question type code adds itself as "videoIntentTag" to the bundle and opens
        // its practice route with that bundle; an unknown code does nothing, and a null key throws
        // NullPointerException since Java switch on a null String does.
        switch (key) {
            case "readAloud":
                data.putString("videoIntentTag", "readAloud");
                Postcard readAloud = ARouter.getInstance().build("/practice/RAAAActivity");
                readAloud.with(data);
                readAloud.navigation();
                break;

            case "repeatSentence":
                data.putString("videoIntentTag", "repeatSentence");
                Postcard repeatSentence = ARouter.getInstance().build("/practice/RSSActivity");
                repeatSentence.with(data);
                repeatSentence.navigation();
                break;

            case "describeImage":
                data.putString("videoIntentTag", "describeImage");
                Postcard describeImage = ARouter.getInstance().build("/practice/DIIActivity");
                describeImage.with(data);
                describeImage.navigation();
                break;

            case "retellLecture":
                data.putString("videoIntentTag", "retellLecture");
                Postcard retellLecture = ARouter.getInstance().build("/practice/RLLActivity");
                retellLecture.with(data);
                retellLecture.navigation();
                break;

            case "answerShortQuestion":
                data.putString("videoIntentTag", "answerShortQuestion");
                Postcard answerShortQuestion = ARouter.getInstance().build("/practice/ASQQActivity");
                answerShortQuestion.with(data);
                answerShortQuestion.navigation();
                break;

            case "rFillInTheBlanks":
                data.putString("videoIntentTag", "rFillInTheBlanks");
                Postcard rFillInTheBlanks = ARouter.getInstance().build("/practice/RFIBActivity");
                rFillInTheBlanks.with(data);
                rFillInTheBlanks.navigation();
                break;

            case "rwFillInTheBlanks":
                data.putString("videoIntentTag", "rwFillInTheBlanks");
                Postcard rwFillInTheBlanks = ARouter.getInstance().build("/practice/RWFIBActivity");
                rwFillInTheBlanks.with(data);
                rwFillInTheBlanks.navigation();
                break;

            case "reOrderParagraphs":
                data.putString("videoIntentTag", "reOrderParagraphs");
                Postcard reOrderParagraphs = ARouter.getInstance().build("/practice/ROPActivity");
                reOrderParagraphs.with(data);
                reOrderParagraphs.navigation();
                break;

            case "readingSingleChose":
                data.putString("videoIntentTag", "readingSingleChose");
                Postcard readingSingleChose = ARouter.getInstance().build("/practice/CSAActivity");
                readingSingleChose.with(data);
                readingSingleChose.navigation();
                break;

            case "readingMultipleChose":
                data.putString("videoIntentTag", "readingMultipleChose");
                Postcard readingMultipleChose = ARouter.getInstance().build("/practice/CMAActivity");
                readingMultipleChose.with(data);
                readingMultipleChose.navigation();
                break;

            case "summarizeSpokenText":
                data.putString("videoIntentTag", "summarizeSpokenText");
                Postcard summarizeSpokenText = ARouter.getInstance().build("/practice/SSTActivity");
                summarizeSpokenText.with(data);
                summarizeSpokenText.navigation();
                break;

            case "highlightIncorrectWords":
                data.putString("videoIntentTag", "highlightIncorrectWords");
                Postcard highlightIncorrectWords = ARouter.getInstance().build("/practice/HIWActivity");
                highlightIncorrectWords.with(data);
                highlightIncorrectWords.navigation();
                break;

            case "writeFromDictation":
                data.putString("videoIntentTag", "writeFromDictation");
                Postcard writeFromDictation = ARouter.getInstance().build("/practice/WFDActivity");
                writeFromDictation
                        .with(data);
                writeFromDictation.navigation();
                break;

            case "lFillInTheBlanks":
                data.putString("videoIntentTag", "lFillInTheBlanks");
                Postcard lFillInTheBlanks = ARouter.getInstance().build("/practice/FIBActivity");
                lFillInTheBlanks.with(data);
                lFillInTheBlanks.navigation();
                break;

            case "listeningMultipleChoose":
                data.putString("videoIntentTag", "listeningMultipleChoose");
                Postcard listeningMultipleChoose = ARouter.getInstance().build("/practice/MCMActivity");
                listeningMultipleChoose.with(data);
                listeningMultipleChoose.navigation();
                break;

            case "highlightCorrectSummary":
                data.putString("videoIntentTag", "highlightCorrectSummary");
                Postcard highlightCorrectSummary = ARouter.getInstance().build("/practice/HCSActivity");
                highlightCorrectSummary
                        .with(data);
                highlightCorrectSummary.navigation();
                break;

            case "listeningSingleChose":
                data.putString("videoIntentTag", "listeningSingleChose");
                Postcard listeningSingleChose = ARouter.getInstance().build("/practice/MCSActivity");
                listeningSingleChose.with(data);
                listeningSingleChose.navigation();
                break;

            case "selectMissingWords":
                data.putString("videoIntentTag", "selectMissingWords");
                Postcard selectMissingWords = ARouter.getInstance().build("/practice/SMWActivity");
                selectMissingWords.with(data);
                selectMissingWords.navigation();
                break;

            case "writeEssay":
                data.putString("videoIntentTag", "writeEssay");
                Postcard writeEssay = ARouter.getInstance().build("/practice/WEActivity");
                writeEssay.with(data);
                writeEssay.navigation();
                break;

            case "summarizeWrittenText":
                data.putString("videoIntentTag", "summarizeWrittenText");
                Postcard summarizeWrittenText = ARouter.getInstance().build("/practice/SWTActivity");
                summarizeWrittenText.with(data);
                summarizeWrittenText.navigation();
                break;
        }
    }

    /**
     * suppressPopup only decides whether the grid becomes visible; the items are rebuilt in both
     * cases.
     */
    public final void showPopup(List<String> items, String key) {
        if (suppressPopup) {
            fillPopupItems(this, items, pop22Rv, key);
        } else {
            pop22Rv.setVisibility(View.VISIBLE);
            fillPopupItems(this, items, pop22Rv, key);
        }
    }

    /**
     * Rebuilds the grid from scratch, one cell per item, then pads with invisible cells so the
     * last row is full. The parameter pop22Rv is the grid passed in by showPopup, which shadows
     * the field of the same name.
     */
    public void fillPopupItems(Context mContext, final List<String> items, final WarpLinearLayout pop22Rv, String key) {
        pop22Rv.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (items != null && items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                final View layout = inflater.inflate(R.layout.item_self_type_rv, pop22Rv, false);
                TextView itemNum = layout.findViewById(R.id.item_tv);
                TextView textView = layout.findViewById(R.id.item_num);
                RelativeLayout relativeLayout = layout.findViewById(R.id.pop22_all);
                // Item label goes into the view found by item_tv; the view found by item_num is
                // left as inflated for real items.
                itemNum.setText(items.get(i));
                int finalI = i;
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chosen item becomes the label of the button matching key, and the other
                        // three category buttons go back to their default string resources, so
                        // only one button shows a sub-type at a time. An unknown key relabels
                        // nothing but still applies the filter below.
                        if ("speak".equals(key)) {
                            filterBtn2.setText(items.get(finalI));
                            filterBtn3.setText(R.string.hearing);
                            filterBtn4.setText(R.string.written);
                            filterBtn5.setText(R.string.read);
                        } else if ("hearing".equals(key)) {
                            filterBtn3.setText(items.get(finalI));
                            filterBtn2.setText(R.string.oral);
                            filterBtn4.setText(R.string.written);
                            filterBtn5.setText(R.string.read);
                        } else if ("writing".equals(key)) {
                            filterBtn4.setText(items.get(finalI));
                            filterBtn2.setText(R.string.oral);
                            filterBtn3.setText(R.string.hearing);
                            filterBtn5.setText(R.string.read);
                        } else if ("read".equals(key)) {
                            filterBtn5.setText(items.get(finalI));
                            filterBtn2.setText(R.string.oral);
                            filterBtn3.setText(R.string.hearing);
                            filterBtn4.setText(R.string.written);
                        }
                        // Page is reset before the filter changes so the reload starts from page 1
                        // with the new code.
                        loadMoreHelper.setPage(1);
                        typeFilter = items.get(finalI);
                        loadVideos();
                        // Qualified with the outer instance because the parameter named pop22Rv
                        // hides the field.
                        SelfClassActivity.this.pop22Rv.setVisibility(View.GONE);
                        suppressPopup = false;
                    }
                });
                pop22Rv.addView(layout);
            }
        }
        // 补齐最后一行的空白占位
        if (items != null && items.size() % 4 != 0) {
            for (int i = 0; i < 4 - items.size() % 4; i++) {
                final View layout = inflater.inflate(R.layout.item_self_type_rv, pop22Rv, false);
                TextView itemNum = layout.findViewById(R.id.item_tv);
                TextView textView = layout.findViewById(R.id.item_num);
                RelativeLayout relativeLayout = layout.findViewById(R.id.pop22_all);
                itemNum.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.INVISIBLE);
                // Empty listener keeps placeholder taps from doing anything.
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                pop22Rv.addView(layout);
            }
        }
    }

    /**
     * Last sticky value applied by the sticky listener; starts false to match the transparent
     * title bar, so a first callback reporting false changes nothing.
     */
    public Boolean stickyState = false;

}
