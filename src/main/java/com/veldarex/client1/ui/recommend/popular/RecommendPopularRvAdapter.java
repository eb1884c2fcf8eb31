/*
 * Binds the mixed rows of a recommendation feed in a RecyclerView: section titles, a refresh row,
 * two styles of video card, an ad banner pager and a book exercise card. The constructor maps each
 * item type to a layout, and convert casts each item to the bean class for its type and fills that
 * row's views. Taps on child views registered with addOnClickListener go to the base adapter's
 * child-click handling, while taps in the book row open a detail screen directly. Binding the
 * banner row stores its pager and two background images in fields, which the page-change listener,
 * isBannerScrolling and getBackgroundImage2 then share. ADBannerViewPagerAdapter builds looping
 * banner pages with optional two-button polls, and banner taps go through openBannerAd to
 * handleBannerClick for analytics and navigation.
 */
package com.veldarex.client1.ui.recommend.popular;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.AnimationUtil;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.event.ClickBannerEvent;
import com.veldarex.client.module.recommend.HomeBookBean;
import com.veldarex.client.module.recommend.HomeBookSubBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.ui.recommend.adapter.HomeBookSubAdapter;
import com.veldarex.client.ui.yanshi.book.YanShiBookDetailActivity;
import com.veldarex.client.utils.SimpleUtils;
import com.veldarex.client.widgets.AutoViewPager;
import com.veldarex.client.widgets.BannerBar;
import com.veldarex.client.widgets.HomeBannerIndicatorView;
import com.veldarex.client.widgets.ViewPagerScroller;
import com.veldarex.client.widgets.banner3d.Foreground3DAdapter;
import com.veldarex.client.widgets.banner3d.ZiRuLayout;
import com.veldarex.client1.R;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Item types are plain ints that must agree in three places: the beans' getItemType, the
 * addItemType calls and the casts in convert. An item whose type maps to the wrong bean class
 * throws ClassCastException in convert.
 */
public class RecommendPopularRvAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Log tag used by the banner scroll listener when it reports the target page.
     */
    public static final String TAG = "RecommendPopularRvAdapter";

    /**
     * Despite its name, holds the positionOffsetPixels seen on the previous onPageScrolled call,
     * and is reset to 0 once a page settles; the swipe direction is worked out by comparing it
     * with the next offset.
     */
    public int lastPagePosition;
    /**
     * Read in onPageScrolled to decide whether the pager should be moved to the computed target
     * page.
     */
    public int currentPagePosition;
    /**
     * Pager adapter for the banner; null until the first type-3 bind, and rebuilt whenever the
     * banner item count changes.
     */
    public Foreground3DAdapter foregroundAdapter;
    /**
     * Two stacked background layers behind the banner; during a swipe their alphas are set to
     * complementary values, so one fades in while the other fades out.
     */
    public ImageView backgroundImage;
    public ImageView backgroundImage2;

    /**
     * Replaced on every type-5 bind; the book row's click listener reads this field, not a local,
     * to look up the tapped section.
     */
    public HomeBookSubAdapter bookSubAdapter;
    /**
     * Set on every type-3 bind and read by isBannerScrolling and by the banner's page-change
     * listener.
     */
    public AutoViewPager bannerPager;

    /**
     * Layouts by type: 0 title, 2 refresh, 1 and 4 two video-card layouts, 3 the ad banner, 5 the
     * book card; convert handles these same six ints.
     */
    public RecommendPopularRvAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_recommend_popular_title);
        addItemType(2, R.layout.include_recommend_popular_refresh);
        addItemType(1, R.layout.item_recommed_video_detail);
        addItemType(4, R.layout.item_recommed_video_detail_2);

        addItemType(3, R.layout.item_recommed_small_ad);

        addItemType(5, R.layout.item_recommed_custom);

    }

    /**
     * Static accessor to the second background layer.
     */
    public static ImageView getBackgroundImage2(RecommendPopularRvAdapter adapter) {
        // Returns whatever the latest type-3 bind stored, so it is null before any banner row has
        // been bound.
        return adapter.backgroundImage2;
    }

    public boolean isBannerScrolling() {
        // False before any banner row is bound, because bannerPager is still null.
        return (bannerPager != null) && (bannerPager.isTouching());
    }

    /**
     * Each case sets every view it uses, because the holder may be recycled from an earlier item
     * of the same type.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        Context context = helper.itemView.getContext();
        switch (item.getItemType()) {
            case 0: {
                PopularVideoBean.TypeTitle title = (PopularVideoBean.TypeTitle) item;
                helper.setText(R.id.tv_title, title.getTitle());
                helper.addOnClickListener(R.id.ll_all_dub);
                int bgType = title.getBgType();
                boolean first = title.isFirst();
                View ll_all_dub = helper.getView(R.id.ll_all_dub);
                // Only bgType 0 and 1 are styled; any other value leaves the background and
                // padding that a recycled view already had.
                switch (bgType) {
                    case 0:
                        helper.setBackgroundColor(R.id.ll_all_dub, Color.parseColor("#FFFFFF"));
                        // A color of 0 is fully transparent, so the container shows whatever lies
                        // behind it.
                        helper.setBackgroundColor(R.id.fl_container, 0);
                        ll_all_dub.setPadding(
                                DensityUtil.dip2px(context, 18),
                                DensityUtil.dip2px(context, 18),
                                DensityUtil.dip2px(context, 16),
                                DensityUtil.dip2px(context, 10));
                        break;
                    case 1:
                        helper.setBackgroundRes(R.id.ll_all_dub, R.drawable.shape_home_corner_bg_top);
                        // The dark container tint appears only when isMajiabao() returns false and
                        // this is the first title; in every other case the container is
                        // transparent.
                        if (MajiaUtils.isMajiabao()) {
                            helper.setBackgroundColor(R.id.fl_container, 0);
                        } else {
                            helper.setBackgroundColor(R.id.fl_container, first ? Color.parseColor("#301925") : 0);
                        }
                        // Same as bgType 0 except for the rounded-top background and a top padding
                        // of 24 dp instead of 18 dp.
                        ll_all_dub.setPadding(
                                DensityUtil.dip2px(context, 18),
                                DensityUtil.dip2px(context, 24),
                                DensityUtil.dip2px(context, 16),
                                DensityUtil.dip2px(context, 10));
                        break;
                }
                break;
            }

            case 2:
                // The refresh row has no data of its own; it only registers its button for
                // child-click handling.
                helper.addOnClickListener(R.id.ll_refresh);
                break;

            // Video card, second style; it differs from type 1 only in how the description line is
            // built.
            case 4: {
                PopularVideoBean.DataBean.VideoUserWorksBean videoUserWorksBean = (PopularVideoBean.DataBean.VideoUserWorksBean) item;
                String videoCoverImageUrl = videoUserWorksBean.getVideoCoverImageUrl();
                // With no cover URL, the fixed query suffix is appended to the video URL and that
                // address is loaded as the cover instead.
                if (TextUtils.isEmpty(videoCoverImageUrl)) {
                    videoCoverImageUrl = videoUserWorksBean.getUserVideoUrl() + "?vframe/jpg/offset/1";
                }
                ImageView iv_video_detail_cover = helper.getView(R.id.iv_video_detail_cover);
                ImageLoader.getInstance().loadRoundImage(iv_video_detail_cover,
                        videoCoverImageUrl,
                        DensityUtil.dip2px(context, 9),
                        R.drawable.default_video,
                        R.drawable.default_video);
                // The raw play count goes through FormatUtils.numFormatToWan before display.
                helper.setText(R.id.tv_video_detail_play_num, FormatUtils.numFormatToWan(videoUserWorksBean.getPlayNum()));
                helper.setText(R.id.tv_video_detail_title, videoUserWorksBean.getTitle());
                String videoRole = "合辑 | ";
                // Only the first role is read. The conditional decides the whole tail: sex 1 gives
                // the male-voice label with no role name, while any other value gives the
                // female-voice label followed by " | " and the role name.
                if (videoUserWorksBean.getVideoRoles() != null && videoUserWorksBean.getVideoRoles().size() > 0) {
                    PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles roles = videoUserWorksBean.getVideoRoles().get(0);
                    int sex = roles.getSex();
                    videoRole = "合辑 | " + ((sex == 1) ? "男声优" : "女声优 | " + roles.getRoleName());
                }
                helper.setText(R.id.tv_video_detail_desc, videoRole);
                PopularVideoBean.DataBean.VideoUserWorksBean.UserBean user = videoUserWorksBean.getUser();
                // The name defaults to an empty string, so a recycled row never keeps a previous
                // author's name when the user is missing.
                String authorName = "";
                if (user != null) {
                    authorName = user.getNickName();
                }
                helper.setText(R.id.iv_video_detail_author, authorName);
                helper.addOnClickListener(R.id.ll_content);
                break;
            }
            case 1: {
                PopularVideoBean.DataBean.VideoUserWorksBean videoUserWorksBean = (PopularVideoBean.DataBean.VideoUserWorksBean) item;
                String videoCoverImageUrl = videoUserWorksBean.getVideoCoverImageUrl();
                if (TextUtils.isEmpty(videoCoverImageUrl)) {
                    videoCoverImageUrl = videoUserWorksBean.getUserVideoUrl() + "?vframe/jpg/offset/1";
                }
                ImageView iv_video_detail_cover = helper.getView(R.id.iv_video_detail_cover);
                ImageLoader.getInstance().loadRoundImage(iv_video_detail_cover,
                        videoCoverImageUrl,
                        DensityUtil.dip2px(context, 9),
                        R.drawable.default_video,
                        R.drawable.default_video);
                helper.setText(R.id.tv_video_detail_play_num, FormatUtils.numFormatToWan(videoUserWorksBean.getPlayNum()));
                helper.setText(R.id.tv_video_detail_title, videoUserWorksBean.getTitle());
                String videoRole = "合辑 | ";
                // The description is the prefix, then the content type name if one is set, then
                // the video title; for a content type "Drama" and title "X" it reads prefix +
                // "Drama | X".
                if (videoUserWorksBean.getContentType() != null) {
                    videoRole += videoUserWorksBean.getContentType().getContentTypeName() + " | ";
                }
                videoRole += videoUserWorksBean.getVideoTitle();
                helper.setText(R.id.tv_video_detail_desc, videoRole);
                PopularVideoBean.DataBean.VideoUserWorksBean.UserBean user = videoUserWorksBean.getUser();
                String authorName = "";
                if (user != null) {
                    authorName = user.getNickName();
                }
                helper.setText(R.id.iv_video_detail_author, authorName);
                helper.addOnClickListener(R.id.ll_content);
                break;
            }

            case 3: {
                // Ad banner row. homeSmalls must be non-null and non-empty here, since size() and
                // get(0) are called on it without a check.
                PopularVideoBean.DataBean.ADBean adBean = (PopularVideoBean.DataBean.ADBean) item;
                List<PopularVideoBean.DataBean.HomeSmallBean> homeSmalls = adBean.getHomeSmall();
                ZiRuLayout sensorLayout = helper.getView(R.id.sensor_layout);
                // Lets the sensor layout react across the full range of -90 to 90 degrees on both
                // axes.
                sensorLayout.setDegreeXMax(90);
                sensorLayout.setDegreeXMin(-90);
                sensorLayout.setDegreeYMax(90);
                sensorLayout.setDegreeYMin(-90);
                // The views are stored in fields so the page-change listener below, created only
                // when the adapter is rebuilt, can keep reaching them.
                bannerPager = (AutoViewPager) helper.getView(R.id.mAutoViewPager);
                backgroundImage = (ImageView) helper.getView(R.id.iv_background);
                backgroundImage2 = (ImageView) helper.getView(R.id.iv_background2);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sensorLayout.getLayoutParams();
                // Height is 8/25 of the screen width, matching the pager below; on a 1080 px wide
                // screen, 8 * 1080 / 25 = 345 after integer division.
                layoutParams.height = 8 * DensityUtil.getScreenWidth(mContext) / 25;
                sensorLayout.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bannerPager.getLayoutParams();
                layoutParams1.height = 8 * DensityUtil.getScreenWidth(mContext) / 25;
                bannerPager.setLayoutParams(layoutParams1);
                // The pager is rebuilt only when no adapter exists yet or the count no longer
                // matches the number of banner items; otherwise the existing pages and listener
                // are kept as they are.
                if (bannerPager.getAdapter() == null ||
                        foregroundAdapter == null ||
                        bannerPager.getAdapter().getCount() != homeSmalls.size()) {
                    // A scroller with a linear interpolator and a scroll duration of 500 is
                    // attached to the pager before the new adapter is set.
                    ViewPagerScroller scroller = new ViewPagerScroller(context, new LinearInterpolator());
                    scroller.setScrollDuration(500);
                    scroller.attachTo(bannerPager);
                    foregroundAdapter = new Foreground3DAdapter(homeSmalls);
                    bannerPager.setAdapter(foregroundAdapter);
                    bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrolled(int p, float positionOffset, int positionOffsetPixels) {

                            if (homeSmalls == null) {
                                return;
                            }
                            // An offset of 0 pixels means the pager has settled exactly on page p,
                            // so the second layer is loaded with that page's background.
                            if (positionOffsetPixels == 0) {
                                // Here positionOffsetPixels is 0, so this resets the stored offset
                                // and the next swipe starts fresh.
                                lastPagePosition = positionOffsetPixels;
                                // 获取当前页面的对应的布局，并显示
                                PopularVideoBean.DataBean.HomeSmallBean param = homeSmalls.get(p % homeSmalls.size());

                                // Returning false from both callbacks lets Glide still put the
                                // drawable into the view; a loop count of -1 makes GIF backgrounds
                                // repeat forever.
                                Glide.with(BaseApplication.getContext()).load(param.getBackgroundUrl()).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                        if (drawable instanceof GifDrawable) {
                                            ((GifDrawable) drawable).setLoopCount(-1);
                                        }
                                        return false;
                                    }
                                }).into(backgroundImage2);
                            } else {
                                // The first moving frame of a swipe only records its offset,
                                // because one sample is not enough to tell the direction.
                                if (lastPagePosition == 0 || lastPagePosition == positionOffsetPixels) {
                                    lastPagePosition = positionOffsetPixels;
                                } else {
                                    // A growing offset means the swipe is heading to page p + 1.
                                    // With positionOffset 0.3, the first layer gets alpha 0.3 and
                                    // the second 0.7, so the incoming background fades in as the
                                    // offset rises.
                                    if (lastPagePosition < positionOffsetPixels) {
                                        p = p + 1;
                                        backgroundImage.setAlpha(positionOffset);
                                        backgroundImage2.setAlpha(1 - positionOffset);
                                        // The pager is moved to the target page only when it lies
                                        // past currentPagePosition in the direction of the swipe.
                                        if (currentPagePosition < p) {
                                            bannerPager.setCurrentItem(p);
                                        }
                                    } else {
                                        // A shrinking offset means the swipe heads back toward
                                        // page p, so the alphas are swapped and p is kept.
                                        backgroundImage.setAlpha(1 - positionOffset);
                                        backgroundImage2.setAlpha(positionOffset);
                                        if (currentPagePosition > p) {
                                            bannerPager.setCurrentItem(p);
                                        }
                                    }
                                }
                                LogUtil.d(RecommendPopularRvAdapter.TAG, "currentP:" + p);
                                // Uses the target page, which is p + 1 on a forward swipe, so the
                                // fading-in layer already shows the next background.
                                PopularVideoBean.DataBean.HomeSmallBean param = homeSmalls.get(p % homeSmalls.size());
                                if (!TextUtils.isEmpty(param.getBackgroundUrl())) {
                                    Glide.with(BaseApplication.getContext()).load(param.getBackgroundUrl()).listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                            if (drawable instanceof GifDrawable) {
                                                ((GifDrawable) drawable).setLoopCount(-1);
                                            }
                                            return false;
                                        }
                                    }).into(backgroundImage);
                                    backgroundImage.setVisibility(View.VISIBLE);
                                } else {
                                    // When the target page has no background URL, both layers are
                                    // hidden instead of keeping a stale image.
                                    backgroundImage.setVisibility(View.INVISIBLE);
                                    backgroundImage2.setVisibility(View.INVISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onPageSelected(int p) {
                            // Pages are looked up by tag, so this works only for pages tagged with
                            // their position; if no page has tag p, nothing animates.
                            if (bannerPager.findViewWithTag(p) != null) {
                                AnimationUtil.getInstance().startScaleAnimation(bannerPager.findViewWithTag(p).findViewById(R.id.btn_left), 1.0f, 1.1f, 1.0f, 700, null);
                                AnimationUtil.getInstance().startScaleAnimation(bannerPager.findViewWithTag(p).findViewById(R.id.btn_right), 1.0f, 1.1f, 1.0f, 700, null);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    // For a looping adapter, starting at size * 10 leaves room to swipe backwards;
                    // with 3 items the pager opens on page 30, and 30 % 3 = 0 is the first item.
                    // Passing false jumps there without animating.
                    if (foregroundAdapter.getCount() == Integer.MAX_VALUE) {
                        bannerPager.setCurrentItem(homeSmalls.size() * 10, false);
                    }
                    HomeBannerIndicatorView mHomeBannerIndicatorView = (HomeBannerIndicatorView) helper.getView(R.id.mHomeBannerIndicatorView);
                    // The indicator gets the real item count, not the adapter's looping count.
                    mHomeBannerIndicatorView.bindViewPager(bannerPager, homeSmalls.size());
                }
                // Both layers start with the first item's background, so the first cross-fade
                // begins from two identical images.
                if (homeSmalls.get(0) != null && !TextUtils.isEmpty(homeSmalls.get(0).getBackgroundUrl())) {
                    Glide.with(BaseApplication.getContext()).load(homeSmalls.get(0).getBackgroundUrl()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            if (drawable instanceof GifDrawable) {
                                ((GifDrawable) drawable).setLoopCount(-1);
                            }
                            return false;
                        }
                    }).into(backgroundImage);
                    Glide.with(BaseApplication.getContext()).load(homeSmalls.get(0).getBackgroundUrl()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            if (drawable instanceof GifDrawable) {
                                ((GifDrawable) drawable).setLoopCount(-1);
                            }
                            return false;
                        }
                    }).into(backgroundImage2);
                }
                break;
            }
            case 5: {
                // Book exercise card, whose section list is shown in a nested RecyclerView.
                HomeBookBean homeBookBean = (HomeBookBean) item;
                RelativeLayout rl_home_book = helper.getView(R.id.rl_home_book);
                TextView tv_title = helper.getView(R.id.tv_top_ik_title_2);
                TextView tv_exercise_num = helper.getView(R.id.tv_exercise_Num);
                TextView tv_tip = helper.getView(R.id.tv_top_ik_title_tip_2);
                RecyclerView recyclerView = helper.getView(R.id.rv_top_ik);
                ImageView mTeacherIcon = helper.getView(R.id.mTeacherIcon);
                // Loads a fixed remote image, the same for every book row, into the teacher icon.
                ImageLoader.getInstance().loadImage(mTeacherIcon, "http://res.app.example/jp/1658395538341/1658395538341.png");

                CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
                // The nested list cannot scroll by itself, so only the outer feed responds to
                // scroll gestures.
                linearLayoutManager.setScrollEnabled(false);
                recyclerView.setLayoutManager(linearLayoutManager);
                // A new sub-adapter and click listener are created on every bind, replacing the
                // field's previous value.
                bookSubAdapter = new HomeBookSubAdapter(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The analytics event fires before the login check, so it is counted even
                        // when the user is not logged in.
                        MobclickAgent.onEvent(mContext, "home_topik");
                        if (BaseApplication.checkLogin(mContext)) {
                            if (homeBookBean == null)
                                return;

                            // The section comes from the adapter's current list at the tapped
                            // position, and its id is sent together with the book id to the detail
                            // screen.
                            HomeBookSubBean subBean = bookSubAdapter.getItem(position);

                            Bundle bundle = new Bundle();
                            bundle.putInt(YanShiBookDetailActivity.EXTRA_BOOK_ID, homeBookBean.getBookId());
                            bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, subBean.getSectionId());
                            Intent intent = new Intent(mContext, YanShiBookDetailActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                });
                recyclerView.setAdapter(bookSubAdapter);
                //设置数据
                if (ArrayListUtil.isNotEmpty(homeBookBean.getBookList())) {
                    rl_home_book.setVisibility(View.GONE);
                    tv_title.setText(homeBookBean.getTitle());
                    tv_tip.setText(homeBookBean.getDesc());
                    long exerciseNum = 0;
                    // A non-empty exercise count must contain only digits; anything else makes
                    // Long.parseLong throw NumberFormatException.
                    if (!TextUtils.isEmpty(homeBookBean.getExerciseNum()))
                        exerciseNum = Long.parseLong(homeBookBean.getExerciseNum());
                    String tipStr;
                    // Counts of 10000 and above use the wan formatter with suffix "w", counts from
                    // 1000 to 9999 use the thousand formatter with suffix "k", and smaller counts
                    // are shown as plain digits; 25000 takes the first branch, 1500 the second,
                    // 999 the third.
                    if (exerciseNum >= 10000) {
                        tipStr = FormatUtils.numFormatToWan(exerciseNum, "w");
                    } else if (exerciseNum >= 1000) {
                        tipStr = FormatUtils.numFormatToThousand(exerciseNum, "k");
                    } else {
                        tipStr = String.valueOf(exerciseNum);
                    }
                    tv_exercise_num.setText(mContext.getString(R.string.home_top_ik_title_tip_1, tipStr));
                    if (bookSubAdapter != null) {
                        // Clearing before adding replaces the list instead of appending to it.
                        bookSubAdapter.clear();
                        bookSubAdapter.addAll(homeBookBean.getBookList());
                    }
                } else {
                    rl_home_book.setVisibility(View.GONE);
                }
                // These three views report taps through the base adapter's child-click handling
                // rather than through a listener set here.
                helper.addOnClickListener(new int[]{R.id.fl_japan, R.id.fl_dub, R.id.rl_home_book});
                break;
            }

        }
    }

    /**
     * 点击小广告跳转
     */
    public final void handleBannerClick(Context context, PopularVideoBean.DataBean.HomeSmallBean adItem) {
        // gotoUrl is passed on even when empty; the id fallback applies only to the analytics
        // label.
        String gotoUrl = adItem.getGotoUrl();
        String data = adItem.getBottomContent();
        //统计-首页-打卡
        String eventLabel = gotoUrl;
        // A banner with an empty URL and id 42 is recorded with the label "42".
        if (TextUtils.isEmpty(gotoUrl)) {//URL为空则用id标识广告活动
            eventLabel = adItem.getId() + "";

        }
        MobclickAgent.onEvent(context, "home_clockin", eventLabel);
        // Posts the banner's extend string for whichever subscriber records user operations.
        EventBus.getDefault().post(new SaveUserOperationEvent("banner", adItem.getExtendString()));
        // The app name, the target URL, the mini-program path, the Weixin field, the bottom
        // content and the extend string are all passed to SimpleUtils.onAvClick, which decides
        // where the tap leads.
        SimpleUtils.onAvClick(context, context.getResources().getString(R.string.app_name), gotoUrl, null, null, true, adItem.getMiniprogramPath(), adItem.getWinWeixin(), data, adItem.getExtendString());
    }

    /**
     * Non-static inner class with no constructor; adapter, beans and viewPager must be assigned
     * before the pager uses it, and beans must be non-empty.
     */
    public class ADBannerViewPagerAdapter extends PagerAdapter {
        public RecommendPopularRvAdapter adapter;
        public List<PopularVideoBean.DataBean.HomeSmallBean> beans;
        public AutoViewPager viewPager;

        @Override
        public int getCount() {
            // A single banner gives exactly one page; any other count reports Integer.MAX_VALUE so
            // the pager seems endless and positions wrap with modulo.
            return beans.size() != 1 ? Integer.MAX_VALUE : 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so the key check is a plain
            // identity comparison.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
            // The key is the page view itself, so removing it from the container is all that
            // cleanup needs.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            View view = null;
            View.OnClickListener onClickListener;
            // Maps the virtual position to a real bean; with 4 beans, position 41 maps to bean 1.
            PopularVideoBean.DataBean.HomeSmallBean bean = beans.get(position % beans.size());
            // A bean with an interaction gets the poll layout with two vote buttons; one without
            // gets the plain image layout.
            if (bean.getInteraction() != null) {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recommed_small_ad_detail_choose, container, false);
                String image_url = bean.getImageUrl();
                ImageView iv_ad = view.findViewById(R.id.iv_ad);
                ImageLoader.getInstance().loadImage(iv_ad, image_url);
                ImageView iv_choose_di = view.findViewById(R.id.iv_choose_di);
                RelativeLayout rl_btn = view.findViewById(R.id.rl_btn);
                LinearLayout rl_result = view.findViewById(R.id.rl_result);
                BannerBar banner_bar = view.findViewById(R.id.banner_bar);
                TextView tv_banner_left = view.findViewById(R.id.tv_banner_left);
                TextView tv_banner_right = view.findViewById(R.id.tv_banner_right);
                TextView btn_left = view.findViewById(R.id.btn_left);
                TextView btn_right = view.findViewById(R.id.btn_right);
                TextView tv_post = view.findViewById(R.id.tv_post);
                // Percentages use integer division and the right side takes the remainder; left 3
                // and right 1 give 300 / 4 = 75 and 25. A zero total skips this to avoid dividing
                // by zero.
                if (bean.getInteraction().getLeftPer() + bean.getInteraction().getRightPer() != 0) {
                    int leftPer, rightPer;
                    leftPer = bean.getInteraction().getLeftPer() * 100 / (bean.getInteraction().getLeftPer() + bean.getInteraction().getRightPer());
                    rightPer = 100 - leftPer;
                    banner_bar.setPercent(leftPer, rightPer);
                    tv_banner_left.setText(leftPer + "%");
                    tv_banner_right.setText(rightPer + "%");
                }
                btn_left.setText(bean.getInteraction().getButtonTextLeft() + "");
                btn_right.setText(bean.getInteraction().getButtonTextRight() + "");
                tv_post.setText(bean.getInteraction().getDymamicText() + "");

                // A positive click count marks a poll already voted on, so the buttons are hidden
                // and the result bar is shown straight away.
                if (bean.getInteraction().getClickNum() > 0) {
                    iv_choose_di.setVisibility(View.GONE);
                    rl_btn.setVisibility(View.GONE);
                    rl_result.setVisibility(View.VISIBLE);
                    banner_bar.postInvalidate();
                }

                // A left vote marks the poll as voted, adds one to the left count and recomputes;
                // left 3 and right 1 become 4 and 1, giving 400 / 5 = 80 and 20. The new vote
                // keeps the total above zero, provided the counts start non-negative.
                btn_left.setOnClickListener(view1 -> {
                    iv_choose_di.setVisibility(View.GONE);
                    rl_btn.setVisibility(View.GONE);
                    rl_result.setVisibility(View.VISIBLE);
                    tv_post.setAlpha(0);
                    bean.getInteraction().setClickNum(1);
                    bean.getInteraction().setLeftPer(bean.getInteraction().getLeftPer() + 1);
                    int leftPer, rightPer;
                    leftPer = bean.getInteraction().getLeftPer() * 100 / (bean.getInteraction().getLeftPer() + bean.getInteraction().getRightPer());
                    rightPer = 100 - leftPer;
                    banner_bar.setPercent(leftPer, rightPer);
                    tv_banner_left.setText(leftPer + "%");
                    tv_banner_right.setText(rightPer + "%");
                    // Restarts the pager's auto timer after the vote.
                    viewPager.startAutoTimer();
                    // The second argument tells the listener which side was chosen: 1 for left, 2
                    // for right.
                    EventBus.getDefault().post(new ClickBannerEvent(bean.getId(), 1));
                    // tv_post was set to alpha 0 above, so this animation brings it back into
                    // view.
                    AnimationUtil.getInstance().startScaleAnimation(tv_post, 0.0f, 1.0f, 1.0f, 600, true, null);
                    banner_bar.postInvalidate();
                });
                // Mirror of the left button: it adds one to the right count and posts choice 2.
                btn_right.setOnClickListener(view12 -> {
                    iv_choose_di.setVisibility(View.GONE);
                    rl_btn.setVisibility(View.GONE);
                    rl_result.setVisibility(View.VISIBLE);
                    tv_post.setAlpha(0);
                    bean.getInteraction().setClickNum(1);
                    bean.getInteraction().setRightPer(bean.getInteraction().getRightPer() + 1);
                    int leftPer, rightPer;
                    leftPer = bean.getInteraction().getLeftPer() * 100 / (bean.getInteraction().getLeftPer() + bean.getInteraction().getRightPer());
                    rightPer = 100 - leftPer;
                    banner_bar.setPercent(leftPer, rightPer);
                    tv_banner_left.setText(leftPer + "%");
                    tv_banner_right.setText(rightPer + "%");
                    viewPager.startAutoTimer();
                    EventBus.getDefault().post(new ClickBannerEvent(bean.getId(), 2));
                    AnimationUtil.getInstance().startScaleAnimation(tv_post, 0.0f, 1.0f, 1.0f, 600, true, null);
                    banner_bar.postInvalidate();
                });
                // In a poll page, taps on the image and on the post text open the ad; the vote
                // buttons do not.
                onClickListener = view13 -> openBannerAd(adapter, context, bean);
                view.findViewById(R.id.iv_ad).setOnClickListener(onClickListener);
                tv_post.setOnClickListener(onClickListener);
            } else {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recommed_small_ad_detail, container, false);
                String image_url = bean.getImageUrl();
                ImageView iv_ad = view.findViewById(R.id.iv_ad);
                ImageLoader.getInstance().loadImage(iv_ad, image_url);
                view.findViewById(R.id.iv_ad).setOnClickListener(view1 -> openBannerAd(adapter, context, bean));
            }
            // Tagging each page with its virtual position lets findViewWithTag(p) in
            // onPageSelected find it.
            view.setTag(position);
            container.addView(view);
            return view;
        }
    }

    /**
     * Static entry point used by the page click listeners; it delegates to handleBannerClick on
     * the given adapter.
     */
    public static void openBannerAd(RecommendPopularRvAdapter adapter, Context context, PopularVideoBean.DataBean.HomeSmallBean bean) {
        adapter.handleBannerClick(context, bean);
    }

}
