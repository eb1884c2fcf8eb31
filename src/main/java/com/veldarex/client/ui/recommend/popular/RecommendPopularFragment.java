/*
 * Builds the popular tab of the recommend home screen as a two-column grid. Its header holds the
 * scene, fifty-tones and dub entry blocks, its body holds the video sections the presenter builds,
 * and its footer holds the song, TOPIK, course and hot-material rows. initView creates the adapter
 * with its header and footer, binds cached banner images, and posts an autoRefresh whose
 * onRefreshBegin starts the presenter loads. Each presenter callback then fills one region and
 * shows or hides it. The flags loading (full reload) and refreshing (one section's next batch)
 * keep those two kinds of request from overlapping, and EventBus subscribers update the header's
 * fifty-tones progress, reset it and reload on logout, and forward banner clicks.
 */
package com.veldarex.client.ui.recommend.popular;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.AnimationUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.ClickBannerEvent;
import com.veldarex.client.event.DubWorkListDataEvent;
import com.veldarex.client.event.ExitLoginEvent;
import com.veldarex.client.event.FiftyTonesProgressEvent;
import com.veldarex.client.module.course.MidBannerData;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.module.fifty.UserPracticeNumBean;
import com.veldarex.client.module.recommend.HomeBookBean;
import com.veldarex.client.module.recommend.HomeBookSubBean;
import com.veldarex.client.module.recommend.HomeCourseBean;
import com.veldarex.client.module.recommend.HomeSongBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.module.recommend.PopularVideoNextBean;
import com.veldarex.client.module.recommend.SceneBannerConfigBean;
import com.veldarex.client.ui.dialogue.DialogueIndexActivity;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.ui.dub.DubActivity;
import com.veldarex.client.ui.dub.dubfailarmy.DubFailarmyDetailActivity;
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListActivity;
import com.veldarex.client.ui.dub.dubuserwork.DubUserWorkActivity;
import com.veldarex.client.ui.login.sexchoose.SexChooseActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.recommend.adapter.HomeBookSubAdapter;
import com.veldarex.client.ui.recommend.adapter.HomeCourseAdapter;
import com.veldarex.client.ui.recommend.adapter.HomeHotMaterialAdapter;
import com.veldarex.client.ui.recommend.adapter.HomeSongAdapter;
import com.veldarex.client.ui.song.SingSongActivity;
import com.veldarex.client.ui.web.WebViewActivity;
import com.veldarex.client.ui.yanshi.book.YanShiBookActivity;
import com.veldarex.client.ui.yanshi.book.YanShiBookDetailActivity;
import com.veldarex.client.widgets.CircularProgressView;
import com.veldarex.client.widgets.DragToActionLayout;
import com.veldarex.client.widgets.MyCustomHeader;
import com.veldarex.client1.ui.recommend.popular.RecommendPopularPresenter;
import com.veldarex.client1.ui.recommend.popular.RecommendPopularRvAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View side of the presenter contract: every on...Success or on...Fail method is a
 * callback for one presenter request, and it updates only the part of the screen tied to that
 * request.
 */
public class RecommendPopularFragment extends BaseFragment<RecommendPopularPresenter> implements RecommendPopularConstract.View, View.OnClickListener {

    /**
     * Item type read from the "type" argument in initView, then passed to loadPopularVideoList on
     * every full reload.
     */
    public int type;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.home_happy)
    public ImageView homeHappy;

    @BindView(R.id.mPtrFrame)
    public PtrClassicFrameLayout mPtrFrame;

    /**
     * Main grid adapter. Header and footer views are attached to it once in initRecyclerView, and
     * several methods look up header children through adapter.getHeaderLayout().
     */
    public RecommendPopularRvAdapter adapter;
    /**
     * Same list object that the adapter shows after each load, so MarginDecoration can index it by
     * adapter position.
     */
    public List<MultiItemEntity> items;

    /**
     * TypeRefresh item whose refresh button was tapped last. onPopularVideoNextSuccess uses it to
     * know where to merge the next batch.
     */
    public PopularVideoBean.TypeRefresh typeRefresh;

    public RelativeLayout homeSongLayout;
    public RecyclerView singSongsRecycler;
    public RelativeLayout homeBookLayout;
    public HomeBookBean homeBook;
    public TextView topIkTitle;
    public TextView topIkTitleTip;
    public TextView exerciseNum;
    public RecyclerView topIkRecycler;
    public RelativeLayout homeCourseLayout;
    public RecyclerView interestTeachingRecycler;
    public RelativeLayout hotMaterialLayout;
    public RecyclerView hotMaterialRecycler;

    public HomeBookSubAdapter bookSubAdapter;
    public HomeSongAdapter songAdapter;
    public HomeCourseAdapter courseAdapter;
    public HomeHotMaterialAdapter hotMaterialAdapter;
    public View refreshIcon;
    /**
     * Stays -1 until the first section refresh starts. clearRefreshAnimation relies on this
     * because refreshIcon is assigned at that same moment.
     */
    public int refreshId = -1;

    /**
     * Hands the item type over through fragment arguments rather than a constructor, so the value
     * is still available when the system recreates the fragment; initView reads it back.
     */
    public static RecommendPopularFragment newInstance(int itemType) {
        Bundle args = new Bundle();
        args.putInt("type", itemType);
        RecommendPopularFragment fragment = new RecommendPopularFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecommendPopularPresenter createPresenter() {
        return new RecommendPopularPresenter(this);
    }

    @Override
    public void onUserPracticeNumSuccess(UserPracticeNumBean userPracticeNumBean) {

    }

    @Override
    public void onUserPracticeNumFail(String msg) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPopularVideoNextFail(String msg) {
        showToast(msg);
        clearRefreshAnimation();
        refreshing = false;
    }

    @Override
    public void onPopularVideoSuccess(PopularVideoBean bean) {
        // Ends the pull-to-refresh state first, then replaces the whole body with the presenter's
        // flattened item list. Clearing loading here allows section refreshes again.
        mPtrFrame.refreshComplete();
        items = presenter.buildItems(bean);
        adapter.setNewData(items);
        loading = false;
    }

    @Override
    public void onSceneBannerSuccess(SceneBannerConfigBean sceneBannerConfigBean) {
        if (sceneBannerConfigBean == null) return;
        // The config is serialized again before caching, so the file holds exactly what
        // GsonUtil.fromJson reads back in loadSceneBanner(true). If serialization gives an empty
        // string, nothing is written and nothing is bound.
        String cleanJson = GsonUtil.toJson(sceneBannerConfigBean);
        if (TextUtils.isEmpty(cleanJson)) {
            return;
        }
        // Same path that loadSceneBanner reads, so the next launch can show these images before
        // the network answers.
        FileUtils.write(getActivity().getCacheDir().getPath() + "/banner/scene_banner_info", cleanJson);
        bindBannerImages(sceneBannerConfigBean);
    }

    @Override
    public void onMidBannerSuccess(MidBannerData bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            MidBannerData.DataBean data = bean.getData().get(0);
        }
    }

    @Override
    public void onMidBannerFail(String msg) {
    }

    @Override
    public void onHomeBookSuccess(HomeBookBean bean){
        // Clears the old rows even when the new list is empty, so a reload never leaves stale
        // books under a hidden section.
        bookSubAdapter.clear();
        // Kept because item clicks need the book id, which is on the parent bean and not on each
        // sub item.
        homeBook = bean;
        if (bean.getBookList() != null && bean.getBookList().size() > 0) {
            homeBookLayout.setVisibility(View.VISIBLE);
            topIkTitle.setText(bean.getTitle());
            topIkTitleTip.setText(bean.getDesc());

            // exerciseNum must be empty (counted as 0) or a decimal integer string, because
            // Long.parseLong throws otherwise. For example, 12345 takes the ten-thousand branch
            // with suffix "w", 2500 takes the thousand branch with suffix "k", and 999 is shown as
            // "999".
            String temp = "";
            long exerciseNum = 0;
            if (!TextUtils.isEmpty(bean.getExerciseNum())) exerciseNum = Long.parseLong(bean.getExerciseNum());
            if (exerciseNum >= 10000) {
                temp = FormatUtils.numFormatToWan(exerciseNum, "w");
            } else if (exerciseNum >= 1000) {
                temp = FormatUtils.numFormatToThousand(exerciseNum, "k");
            } else {
                temp = String.valueOf(exerciseNum);
            }
            this.exerciseNum.setText(getString(R.string.home_top_ik_title_tip_1, temp));

            if (bookSubAdapter != null)
                bookSubAdapter.addAll((Collection<? extends HomeBookSubBean>) bean.getBookList());
        } else {
            homeBookLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPopularVideoNextSuccess(PopularVideoNextBean bean) {
        // Merges the next batch into the list the adapter already holds, at the section stored in
        // typeRefresh. setNewData is then called on that same list so the grid redraws, and items
        // keeps pointing at what is shown.
        RecommendPopularPresenter presenter = this.presenter;
        List<MultiItemEntity> data = adapter.getData();
        presenter.mergeRefreshedItems(data, bean, typeRefresh);
        items = data;
        adapter.setNewData(items);
        clearRefreshAnimation();
        refreshing = false;
    }


    @Override
    public void onPopularVideoFail(String msg) {
        mPtrFrame.refreshComplete();
        showToast(msg);
        loading = false;
    }

    @Override
    public void onHomeSongFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onHomeCourseFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onHotMaterialFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onHomeBookFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onSceneBannerFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onHomeSongSuccess(List<HomeSongBean> data) {
        // Old song rows are dropped first. An empty or null list then hides the whole section
        // instead of showing an empty row.
        songAdapter.clear();
        if (data!=null && data.size()>0) {
            homeSongLayout.setVisibility(View.VISIBLE);
            if (songAdapter != null) songAdapter.addAll((Collection<? extends HomeSongBean>) data);
        } else {
            homeSongLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHomeCourseSuccess(List<HomeCourseBean> data) {
        // Same clear-then-show-or-hide rule as the song section: only a non-empty list makes the
        // course block visible.
        courseAdapter.clear();
        if (data!=null && data.size()>0) {
            homeCourseLayout.setVisibility(View.VISIBLE);
            if (courseAdapter != null) courseAdapter.addAll((Collection<? extends HomeCourseBean>) data);
        } else {
            homeCourseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHotMaterialSuccess(List<DubFailarmysBean.DataBean> data) {
        // Same clear-then-show-or-hide rule, for the hot-material row.
        hotMaterialAdapter.clear();
        if (data!=null && data.size()>0) {
            hotMaterialLayout.setVisibility(View.VISIBLE);
            if (hotMaterialAdapter != null) hotMaterialAdapter.addAll((Collection<? extends DubFailarmysBean.DataBean>) data);
        } else {
            hotMaterialLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_popular;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // getArguments() comes from newInstance. Creating the fragment without it would leave no
        // bundle to read.
        type = getArguments().getInt("type");

        // The order matters: initRecyclerView builds the adapter and its header, which
        // loadSceneBanner needs to find the image views, and which the refresh handler set in
        // initHeader checks.
        initRecyclerView();
        initHeader();

        // Only the cached config is read here. The fresh config is requested later, from
        // onRefreshBegin.
        loadSceneBanner(true);

        // The floating gift icon is shown only when prizeOpen is 1. Its image falls back to a
        // fixed address when no prizeImage is configured.
        if (Constants.FestivalAD.prizeOpen == 1) {  //礼包界面悬浮icon
            homeHappy.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(homeHappy, TextUtils.isEmpty(Constants.FestivalAD.prizeImage)? "https://res.learning.example/image/activity/20200929/2934ade0fe9447bb92dba00e48e8ac67.gif": Constants.FestivalAD.prizeImage);
        } else {
            homeHappy.setVisibility(View.GONE);
        }

        homeHappy.setOnClickListener(v -> {
            //礼包界面悬浮icon 点击
            EventBus.getDefault().post(new SaveUserOperationEvent("float", Constants.FestivalAD.extendString));
            if (BaseApplication.checkLogin(getContext())) {
                String url = "";
                if (!TextUtils.isEmpty(Constants.FestivalAD.jumpUrl)) {
                    // A jump address containing "open/information" goes to the in-app receive
                    // route. Any other non-empty address opens in the web view, and an empty one
                    // opens the web view with an empty url.
                    if (Constants.FestivalAD.jumpUrl.contains("open/information")) {
                        ARouter.getInstance().build("/Welfare/Receive").navigation();
                        return;
                    } else {
                        url = Constants.FestivalAD.jumpUrl;
                    }
                }
                WebViewActivity.startWebViewWithExtras(getContext(), url, "活动详情", true, true, "星语专属福利","-",Constants.FestivalAD.activityTitle,"",Constants.FestivalAD.activityType,Constants.FestivalAD.extendString);
            }
        });
    }

    /**
     * With useCache set, only the cached file is read and nothing is requested. Without it, the
     * presenter fetches the config, and the answer arrives in onSceneBannerSuccess, which rewrites
     * the cache. If parsing yields null, nothing is bound.
     */
    public final void loadSceneBanner(boolean useCache) {
        if (useCache) {
            File file = new File(getActivity().getCacheDir().getPath() + "/banner/scene_banner_info");
            String json = FileUtils.readFile(file);
            SceneBannerConfigBean bean = GsonUtil.fromJson(json, SceneBannerConfigBean.class);
            if (bean != null) {
                bindBannerImages(bean);
            }
        } else {
            presenter.loadCourseList();
        }
    }

    /**
     * Header image slots are picked by the config's type string: "1" left, "2" right, "3" bottom.
     * Any other type is ignored, and an entry is skipped when MajiaUtils.isMajiabao() is true, its
     * slot is missing or its url is empty.
     */
    public final void bindBannerImages(SceneBannerConfigBean bean) {
        if (bean == null || bean.getData() == null) return;
        for (SceneBannerConfigBean.DataBean data : bean.getData()) {
            String bannerUrl = data.getImgUrl();
            LinearLayout groupHeader = adapter.getHeaderLayout();
            // A missing header layout stops the whole loop, because no other entry could be bound
            // either.
            if (groupHeader == null) return;
            switch (data.getType()) {
                case "1":
                    ImageView left = groupHeader.findViewById(R.id.iv_role_left);
                    if (!MajiaUtils.isMajiabao() && left != null && !TextUtils.isEmpty(bannerUrl))
                        ImageLoader.getInstance().loadImage(left, bannerUrl);
                    break;
                case "2":
                    ImageView right = groupHeader.findViewById(R.id.iv_role_right);
                    if (!MajiaUtils.isMajiabao() && right != null && !TextUtils.isEmpty(bannerUrl))
                        ImageLoader.getInstance().loadImage(right, bannerUrl);
                    break;
                case "3":
                    ImageView bottom = groupHeader.findViewById(R.id.iv_role_bottom);
                    if (!MajiaUtils.isMajiabao() && bottom != null && !TextUtils.isEmpty(bannerUrl))
                        ImageLoader.getInstance().loadImage(bottom, bannerUrl);
                    break;
            }
        }
    }

    public final View createHeaderView() {
        // Inflated without a parent. Its size fixes run later, in a posted block, once the header
        // is in the grid and measured.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_popular_head, null, false);

        headerView.findViewById(R.id.rl_right).setOnClickListener(v -> {
            // Opening the scene screen needs a login and a chosen sex. With Constants.User.sex at
            // 0 the user is sent to the sex chooser instead.
            if (!BaseApplication.checkLogin(getContext())) {
                return;
            }
            if (Constants.User.sex == 0) {
                openActivity(SexChooseActivity.class);
                showToast("您还未选择性别，请先去选择您的性别吧~");
            } else {
                MobclickAgent.onEvent(getContext(), "home_scene_on");
                openActivity(DialogueIndexActivity.class);
            }
        });

        headerView.findViewById(R.id.rl_fifty_tones).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            // The tab can only be switched when the host is MainActivity. Under any other host the
            // tap does nothing.
            if (activity instanceof MainActivity) {
                MobclickAgent.onEvent(getContext(), "home_fifty_sound");
                ((MainActivity) activity).selectTab(3);
            }
        });

        headerView.findViewById(R.id.rl_bottom).setOnClickListener(v -> {
            openActivity(DubActivity.class);
        });

        // Posted so that it runs after layout, when getMeasuredWidth() returns real sizes. It
        // reads through adapter.getHeaderLayout(), which already holds this view by then because
        // initRecyclerView adds it straight after creation.
        headerView.post(() -> {
            View iv_bg_left = adapter.getHeaderLayout().findViewById(R.id.iv_bg_left);
            RelativeLayout.LayoutParams layoutParamsLeft = (RelativeLayout.LayoutParams) iv_bg_left.getLayoutParams();
            float models = 1.5294118f;
            // Height comes from the measured width. For example, a 340 px wide left background
            // becomes 520 px tall, with a top margin of 520 / 9 = 57 px after truncation.
            layoutParamsLeft.height = (int) (iv_bg_left.getMeasuredWidth() * models);
            layoutParamsLeft.topMargin = (int) (layoutParamsLeft.height / 9);
            iv_bg_left.setLayoutParams(layoutParamsLeft);

            View tv_fifty = adapter.getHeaderLayout().findViewById(R.id.tv_fifty);
            RelativeLayout.LayoutParams layoutParamsFifty = (RelativeLayout.LayoutParams) tv_fifty.getLayoutParams();
            // Also derived from the left height: 520 / 3.25 gives a top margin of 160 px.
            layoutParamsFifty.topMargin = (int) (layoutParamsLeft.height / 3.25f);
            tv_fifty.setLayoutParams(layoutParamsFifty);

            View iv_bg_right = adapter.getHeaderLayout().findViewById(R.id.iv_bg_right);
            RelativeLayout.LayoutParams layoutParams_right = (RelativeLayout.LayoutParams) iv_bg_right.getLayoutParams();
            // the right background's width also sizes the scene and dub blocks below
            float rightWidth = iv_bg_right.getMeasuredWidth();
            // A 320 px wide right background becomes 290 px tall. Its top margin and the scene
            // text's top padding are both the left height divided by 10, so 52 px for a left
            // height of 520.
            layoutParams_right.height = (int) (rightWidth * 0.90625f);
            layoutParams_right.topMargin = (int) (layoutParamsLeft.height / 10);
            iv_bg_right.setLayoutParams(layoutParams_right);
            adapter.getHeaderLayout().findViewById(R.id.ll_scene_text).setPadding(0, layoutParamsLeft.height / 10, 0, 0);

            View rl_right = adapter.getHeaderLayout().findViewById(R.id.rl_right);
            LinearLayout.LayoutParams layoutParams_rl_right = (LinearLayout.LayoutParams) rl_right.getLayoutParams();
            // With rightWidth 320, the scene block becomes 342 px tall and the dub block below it
            // 160 px, half the width.
            layoutParams_rl_right.height = (int) (rightWidth * 1.06875f);
            rl_right.setLayoutParams(layoutParams_rl_right);

            View rl_bottom = adapter.getHeaderLayout().findViewById(R.id.rl_bottom);
            LinearLayout.LayoutParams layoutParams_rl_bottom = (LinearLayout.LayoutParams) rl_bottom.getLayoutParams();
            layoutParams_rl_bottom.height = (int) (rightWidth * (1.0f / 2.0f));
            rl_bottom.setLayoutParams(layoutParams_rl_bottom);

        });
        return headerView;
    }

    /**
     * Must run after the header has been added to the adapter, since it looks the block up through
     * adapter.getHeaderLayout(). initRecyclerView calls it only after addHeaderView.
     */
    public final void fixFiftyTonesHeight() {
        View fiftyTonesView = adapter.getHeaderLayout().findViewById(R.id.rl_fifty_tones);
        fiftyTonesView.post(() -> {
            ViewGroup.LayoutParams layoutParams = fiftyTonesView.getLayoutParams();
            float width = fiftyTonesView.getMeasuredWidth();
            float bl = 1.5294118f;
            // Same ratio as the left background: a 340 px wide block gets 520 px of height and a
            // 33 px mid spacer (0.097058825 × 340).
            int i = (int) (width * bl);
            layoutParams.height = i;
            fiftyTonesView.setLayoutParams(layoutParams);

            View space = adapter.getHeaderLayout().findViewById(R.id.space_mid);
            ViewGroup.LayoutParams layoutParams1 = space.getLayoutParams();
            float spaceBl = 0.097058825f;
            int height = (int) (spaceBl * width);
            layoutParams1.height = height;
            space.setLayoutParams(layoutParams1);
        });
    }

    /**
     * Builds the footer's four sections and stores their views and adapters in fields. The
     * presenter callbacks later fill and show or hide them.
     */
    public final View createFooterView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_popular_footer, null, false);

        // 练歌房
        homeSongLayout = view.findViewById(R.id.rl_home_song);
        homeSongLayout.setOnClickListener(this);
        singSongsRecycler = view.findViewById(R.id.rv_sing_songs);
        // Row taps need a login. The tapped song's section id is passed to the song screen under
        // DialogueListActivity's section extra key.
        songAdapter = new HomeSongAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MobclickAgent.onEvent(getContext(), "home_music");
                if (BaseApplication.checkLogin(getContext())) {
                    HomeSongBean bean = songAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, bean.getSectionId());
                    openActivity(SingSongActivity.class,bundle);
                }
            }
        });
        CustomLinearLayoutManager songManager = new CustomLinearLayoutManager(context);
        songManager.setReverseLayout(false);
        singSongsRecycler.setLayoutManager(songManager);
        singSongsRecycler.setAdapter(songAdapter);
        view.findViewById(R.id.bt_see_all_song).setOnClickListener(this);


        // TOPIK
        homeBookLayout = view.findViewById(R.id.rl_home_book);
        homeBookLayout.setOnClickListener(this);
        topIkTitle = view.findViewById(R.id.tv_top_ik_title_2);
        exerciseNum = view.findViewById(R.id.tv_exercise_Num);
        topIkTitleTip = view.findViewById(R.id.tv_top_ik_title_tip_2);
        topIkRecycler = view.findViewById(R.id.rv_top_ik);
        CustomLinearLayoutManager topIkManager = new CustomLinearLayoutManager(context);
        topIkManager.setReverseLayout(false);
        topIkRecycler.setLayoutManager(topIkManager);
        bookSubAdapter = new HomeBookSubAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MobclickAgent.onEvent(getContext(), "home_topik");
                if (BaseApplication.checkLogin(getContext())) {
                    // The book id comes from the last onHomeBookSuccess, so a tap is ignored until
                    // one has arrived.
                    if (homeBook == null) return;
                    HomeBookSubBean bean = bookSubAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt(YanShiBookDetailActivity.EXTRA_BOOK_ID, homeBook.getBookId());
                    bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, bean.getSectionId());
                    openActivity(YanShiBookDetailActivity.class, bundle);
                }
           }
        });
        topIkRecycler.setAdapter(bookSubAdapter);


        DragToActionLayout refreshWidget = view.findViewById(R.id.refresh_widget);
        refreshWidget.setStyle(Color.parseColor("#f4f4f4"));
        // Dragging the course row to its end opens the first course, the same as tapping the
        // section, and needs a login. With no courses loaded it does nothing.
        refreshWidget.setOnDragListener(new DragToActionLayout.OnDragListener() {
            @Override
            public void onFinish() {
                MobclickAgent.onEvent(getContext(), "home_Class");
                if (BaseApplication.checkLogin(getContext())) {
                    if(courseAdapter.getDataList().size()>0){
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", courseAdapter.getItem(0).getId());
                        bundle.putInt("type", 1);
                        ARouter.getInstance().build("/classes/public").with(bundle).navigation();
                    }
                }
            }

            @Override
            public void onDrag(float deltaX, float deltaY, float pullProgress) {
            }
        });


        // 公开课
        homeCourseLayout = view.findViewById(R.id.rl_home_course);
        homeCourseLayout.setOnClickListener(this);
        interestTeachingRecycler = view.findViewById(R.id.rv_interest_teaching);
        courseAdapter = new HomeCourseAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MobclickAgent.onEvent(getContext(), "home_Class");
                if (BaseApplication.checkLogin(getContext())) {
                    HomeCourseBean bean = courseAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getId());
                    bundle.putInt("type", 1);
                    ARouter.getInstance().build("/classes/public").with(bundle).navigation();
                }
            }
        });
        // Horizontal row. Its "more" header view is prepended below through
        // courseAdapter.addHeaderView.
        LinearLayoutManager manager = new CustomLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        interestTeachingRecycler.setLayoutManager(manager);
        interestTeachingRecycler.setAdapter(courseAdapter);

        // Leading header cell for the course row, with a 30 dp top margin, a fixed background and
        // grey text. The hot-material row builds the same cell further down.
        View headView_1 = LayoutInflater.from(getContext()).inflate(R.layout.item_left_more, null, false);
        LinearLayout headContainer_1 = headView_1.findViewById(R.id.head_container);
        LinearLayout.LayoutParams linearParams_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams_1.topMargin = DensityUtil.dip2px(context, 30);
        headContainer_1.setLayoutParams(linearParams_1);
        headContainer_1.setBackgroundResource(R.drawable.bg_left_more_1);
        TextView textView_1 = headView_1.findViewById(R.id.text_view);
        textView_1.setTextColor(Color.parseColor("#aeaeae"));
        courseAdapter.addHeaderView(headView_1);


        // 热素材
        DragToActionLayout refreshWidgetHot = view.findViewById(R.id.refresh_widget_hot_material);
        refreshWidgetHot.setStyle(Color.parseColor("#f4f4f4"));
        // Dragging the hot-material row to its end opens the dub screen, but only for a logged-in
        // user.
        refreshWidgetHot.setOnDragListener(new DragToActionLayout.OnDragListener() {
            @Override
            public void onFinish() {
                if (BaseApplication.checkLogin(getContext())){
                    openActivity(DubActivity.class);
                }
            }

            @Override
            public void onDrag(float deltaX, float deltaY, float pullProgress) {
            }
        });

        hotMaterialLayout = view.findViewById(R.id.rl_hot_material);
        hotMaterialLayout.setOnClickListener(this);
        hotMaterialRecycler = view.findViewById(R.id.rv_hot_material);
        hotMaterialAdapter = new HomeHotMaterialAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the tapped item straight from the adapter's data list and opens its detail
                // screen, with no login check and no analytics event.
                DubFailarmysBean.DataBean dataBean = hotMaterialAdapter.getDataList().get(position);
                DubFailarmyDetailActivity.start(getActivity(), dataBean.getId());
            }
        });
        LinearLayoutManager hotManager = new CustomLinearLayoutManager(context);
        hotManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotMaterialRecycler.setLayoutManager(hotManager);
        hotMaterialRecycler.setAdapter(hotMaterialAdapter);

        View headView_2 = LayoutInflater.from(getContext()).inflate(R.layout.item_left_more, null, false);
        LinearLayout headContainer_2 = headView_2.findViewById(R.id.head_container);
        LinearLayout.LayoutParams linearParams_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams_2.topMargin = DensityUtil.dip2px(context, 30);
        headContainer_2.setLayoutParams(linearParams_2);
        headContainer_2.setBackgroundResource(R.drawable.bg_left_more_1);
        TextView textView_2 = headView_2.findViewById(R.id.text_view);
        textView_2.setTextColor(Color.parseColor("#aeaeae"));
        hotMaterialAdapter.addHeaderView(headView_2);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Section taps shared by the footer. The song block and its see-all button lead to the
        // same screen, while the course block opens its first course only when one is loaded and
        // does not check login.
        switch (v.getId()) {
            case R.id.rl_home_song:
            case R.id.bt_see_all_song:
                MobclickAgent.onEvent(getContext(), "home_music");
                if (BaseApplication.checkLogin(getContext())) {
                    openActivity(SingSongActivity.class);
                }
                break;
            case R.id.rl_home_book:
                MobclickAgent.onEvent(getContext(), "home_topik");
                if (BaseApplication.checkLogin(getContext())) {
                    openActivity(YanShiBookActivity.class);
                }
                break;
            case R.id.rl_home_course:
                MobclickAgent.onEvent(getContext(), "home_Class");
                if(courseAdapter.getDataList().size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", courseAdapter.getItem(0).getId());
                    bundle.putInt("type", 1);
                    ARouter.getInstance().build("/classes/public").with(bundle).navigation();
                }
                break;
            default:
        }

    }

    public final void initHeader() {
        MyCustomHeader swipeRefreshHeader = new MyCustomHeader(getContext());
        // The header background differs depending on MajiaUtils.isMajiabao(). The load text is
        // always white.
        swipeRefreshHeader.findViewById(R.id.ll_head).setBackgroundColor(Color.parseColor(MajiaUtils.isMajiabao() ? "#1A1931" : "#141f33"));
        TextView loadText = swipeRefreshHeader.findViewById(R.id.tv_load);
        loadText.setTextColor(Color.parseColor("#ffffff"));
        mPtrFrame.setHeaderView(swipeRefreshHeader);
        mPtrFrame.addPtrUIHandler(swipeRefreshHeader);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused while a section refresh runs or while the list cannot be
                // pulled down from its current scroll position. The adapter.isLoading() check also refuses
                // it.
                return (adapter != null && adapter.isLoading()) ? false : !refreshing && PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(getContext(), "home_down_refresh");
                requestAllDataAgain();
                loadSceneBanner(false);
                requestSceneList();
                requestUserInfo();
            }
        });
        // Posted so that the frame is attached and laid out first. autoRefresh then runs
        // onRefreshBegin, which makes the screen's first full load.
        mPtrFrame.post(() -> {
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        });
    }

    public final void initRecyclerView() {
        adapter = new RecommendPopularRvAdapter(new ArrayList<>());
        // Two columns: the span lookup below lets wide items take both columns and type-1 items
        // take one each.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new MarginDecoration());
        View headerView = createHeaderView();
        adapter.addHeaderView(headerView);
        View footerView = createFooterView();
        adapter.addFooterView(footerView);
        mRecyclerView.setAdapter(adapter);

        // Toggles the floating gift icon with a gap between the thresholds. Past an 800 px offset
        // the in-animation plays once and homeHappyShown turns false, and below 150 px the
        // out-animation plays and it turns true again, so small scrolls near one threshold do not
        // replay it.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (homeHappy.getVisibility() == View.VISIBLE) {
                    if (homeHappyShown) {
                        if (recyclerView.computeVerticalScrollOffset() > 800) {
                            homeHappy.startAnimation(AnimationUtil.getInstance().moveToViewRightIn());
                            homeHappyShown = false;
                        }
                    } else {
                        if (recyclerView.computeVerticalScrollOffset() < 150) {
                            homeHappy.startAnimation(AnimationUtil.getInstance().moveToViewRightOut());
                            homeHappyShown = true;
                        }
                    }
                }
            }
        });

        fixFiftyTonesHeight();

        // Position indexes adapter.getData(). Types 0, 2, 3 and 4 fill the row (span 2), type 1
        // takes half (span 1), and any other type gets span 0.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                switch (adapter.getData().get(position).getItemType()) {
                    case 0:
                    case 2:
                    case 3:
                    case 4: {
                        return 2;
                    }
                    case 1: {
                        return 1;
                    }
                    default: {
                        return 0;
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each child id belongs to one item kind, and the casts below depend on that:
                // ll_refresh to TypeRefresh, ll_all_dub to TypeTitle, ll_content to
                // VideoUserWorksBean.
                List<MultiItemEntity> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.ll_refresh:
                        // A section refresh starts only when no other section refresh and no full
                        // reload is in flight. refreshing is set before the request goes out.
                        // onPopularVideoNextSuccess and onPopularVideoNextFail clear it again.
                        if (!refreshing && !loading) {
                            refreshing = true;
                            startRefreshAnimation(view);
                            // The child with id ll_refresh must belong to a TypeRefresh item. The
                            // item is kept so that onPopularVideoNextSuccess can merge the next batch at
                            // that section.
                            typeRefresh = (PopularVideoBean.TypeRefresh) data.get(position);
                            refreshId = typeRefresh.getRefreshId();
                            MobclickAgent.onEvent(getContext(), "home_newcontent", "" + refreshId);
                            requestPopularVideo(refreshId);
                        }
                        break;
                    case R.id.ll_all_dub:
                        // Reports the section title to analytics, then opens the user works screen
                        // without passing anything from the item.
                        PopularVideoBean.TypeTitle typeTitle = (PopularVideoBean.TypeTitle) data.get(position);
                        MobclickAgent.onEvent(getContext(), "home_alldub_module", typeTitle.getTitle());
                        int columnType = typeTitle.getColumnType();
                        String title = typeTitle.getTitle();
                        openActivity(DubUserWorkActivity.class);
                        break;
                    case R.id.ll_content:
                        MobclickAgent.onEvent(getContext(), "home_click_module");
                        PopularVideoBean.DataBean.VideoUserWorksBean videoUserWorksBean = (PopularVideoBean.DataBean.VideoUserWorksBean) data.get(position);
                        // Posted as sticky so the list screen can still receive it after it starts
                        // and registers. It carries the tapped item's index and the presenter's
                        // whole video work list.
                        int customParentDataIndex = videoUserWorksBean.getCustomParentDataIndex();
                        List<PopularVideoBean.DataBean.VideoUserWorksBean> samplingRelLast = presenter.getVideoData().getVideoUserWorks();
                        EventBus.getDefault().postSticky(new DubWorkListDataEvent(videoUserWorksBean.getCustomCurrentIndex(), samplingRelLast));
                        openActivity(DubFailarmyWorkListActivity.class);
                        break;
                    default:
                }
            }
        });
    }


    /**
     * loading stays true until onPopularVideoSuccess or onPopularVideoFail, and blocks section
     * refreshes until then. The other loads here do not touch the flag.
     */
    public final void requestAllDataAgain() {
        loading = true;
        presenter.loadPopularVideoList(type);
        presenter.loadHomeBook();
        presenter.loadFooterSections();
    }


    public final void requestPopularVideo(int id) {
        // Asks for the next batch of one section, identified by its refreshId. The answer arrives
        // in onPopularVideoNextSuccess or onPopularVideoNextFail.
        presenter.loadPopularSongList(id);
    }

    public final void requestUserInfo() {
        presenter.loadUserInfo();
    }

    public final void requestSceneList() {
        presenter.loadCoursePage(3);
    }

    public final void startRefreshAnimation(View view) {
        // The icon is looked up inside the tapped refresh button and kept, so
        // clearRefreshAnimation can stop that same view later.
        refreshIcon = view.findViewById(R.id.iv_recommend_fifty_refresh);
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        // A repeat count of -1 is Animation.INFINITE: the icon turns once every 500 ms around its
        // centre until clearRefreshAnimation stops it.
        animation.setRepeatCount(-1);
        refreshIcon.startAnimation(animation);
    }

    public final void clearRefreshAnimation() {
        // refreshIcon is only set once a section refresh has started, which is also when refreshId
        // stops being -1. Before that there is no animation to clear.
        if (refreshId != -1) {
            refreshIcon.clearAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fiftyTonesProgressEvent(FiftyTonesProgressEvent progressEvent) {
        // Header updates are skipped until the grid has its header. Progress is measured against
        // 40 items: a count of 10 shows "10/40" and 25%, and 13 gives 32.5, truncated to 32%.
        if (adapter != null && adapter.getHeaderLayoutCount() > 0) {
            LinearLayout headerView = adapter.getHeaderLayout();
            String totalNum = progressEvent.getCount() + "/" + 40;
            ((TextView) headerView.findViewById(R.id.tv_fifty_total_num)).setText(totalNum);
            ((TextView) headerView.findViewById(R.id.tv_fifty_title)).setText(progressEvent.getTitle());
            ((TextView) headerView.findViewById(R.id.tv_fifty_type)).setText(progressEvent.getType());
            int progress = (int)(progressEvent.getCount() / 40f * 100f);
            ((CircularProgressView) headerView.findViewById(R.id.pb_fifty_tones_proogress)).setProgress(progress);
            ((TextView) headerView.findViewById(R.id.tv_fifty_persent)).setText(progress + "%" );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(ExitLoginEvent event) {
        // Puts the header progress back to its empty state: count 0, a blank title, the default
        // type label and 0%. autoRefresh then reloads every section for the logged-out state.
        if (adapter != null && adapter.getHeaderLayoutCount() > 0) {
            LinearLayout headerView = adapter.getHeaderLayout();
            ((TextView) headerView.findViewById(R.id.tv_fifty_total_num)).setText(String.valueOf(0));
            ((TextView) headerView.findViewById(R.id.tv_fifty_title)).setText(" ");
            ((TextView) headerView.findViewById(R.id.tv_fifty_type)).setText("单元音");
            int progress = 0;
            ((CircularProgressView) headerView.findViewById(R.id.pb_fifty_tones_proogress)).setProgress(progress);
            ((TextView) headerView.findViewById(R.id.tv_fifty_persent)).setText(progress + "%" );
        }
        if (mPtrFrame != null) {
            mPtrFrame.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickBanner(ClickBannerEvent event) {
        // Banner clicks from elsewhere trigger a presenter load only for a logged-in user, and are
        // otherwise dropped.
        if (BaseApplication.isLogin()) {
            presenter.loadFortyData(event.getBannerId(), event.getBannerType());
        }
    }

    /**
     * True from a section refresh tap until its success or fail callback. While true,
     * pull-to-refresh and further section refreshes are refused.
     */
    public boolean refreshing = false;
    /**
     * True during a full reload, from requestAllDataAgain until onPopularVideoSuccess or
     * onPopularVideoFail.
     */
    public boolean loading = false;
    /**
     * Whether the gift icon is in its resting state. It starts true, so the first scroll past 800
     * px plays the in-animation.
     */
    public boolean homeHappyShown = true;

    /**
     * Gives the half-width type-1 video cards side padding by column, using each item's
     * customLocationType: 1 gets 16 dp on the start and 7 dp on the end, 2 the reverse, and both
     * get 10 dp top and bottom.
     */
    public class MarginDecoration extends RecyclerView.ItemDecoration {
        private MarginDecoration() {}

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Before the first list arrives there is nothing to index, so every child, header and
            // footer included, is left untouched.
            if (items == null || items.isEmpty()) {
                return;
            }

            // The adapter position is shifted by adapter.getHeaderLayoutCount() before indexing
            // items. Any position outside items gets no padding. This only works while items is
            // the same list the adapter shows, which onPopularVideoSuccess and onPopularVideoNextSuccess keep
            // true.
            int position = parent.getChildAdapterPosition(view) - adapter.getHeaderLayoutCount();

            if (position < 0 || position >= items.size()) {
                return;
            }

            MultiItemEntity entity = items.get(position);
            // Only VideoUserWorksBean items of type 1 get padding. Full-width rows keep their own
            // layout.
            if (!(entity instanceof PopularVideoBean.DataBean.VideoUserWorksBean) || entity.getItemType() != 1) {
                return;
            }

            int customLocationType = ((PopularVideoBean.DataBean.VideoUserWorksBean) entity).getCustomLocationType();

            // dp values become pixels for the current screen density. On a density of 2, for
            // example, that gives 32, 14 and 20 px.
            int marginStart = DensityUtil.dip2px(getContext(), 16);
            int marginEnd = DensityUtil.dip2px(getContext(), 7);
            int common = DensityUtil.dip2px(getContext(), 10);
            // Any location type other than 1 or 2 leaves the view's padding as it was.
            switch (customLocationType) {
                case 1:
                    view.setPadding(marginStart, common, marginEnd, common);
                    break;
                case 2:
                    view.setPadding(marginEnd, common, marginStart, common);
                    break;
            }
        }
    }
}
