/*
 * Shows a pull-to-refresh feed in a two-column grid. It has a header with banner images and a
 * progress panel, and a footer with song, course and hot-material sections. The fragment is the
 * view side of the presenter contract: user actions call presenter load methods, and the presenter
 * answers through the on...Success and on...Fail callbacks, which rebuild adapter data or show and
 * hide sections. The isRequesting and isRefreshing flags are shared across methods so that tapping
 * a section's refresh row is ignored while either the full feed load or another section refresh is
 * running. initView must build the adapter and footer before the pull header auto-refreshes,
 * because the callbacks and the item decoration read popularAdapter, dataList and the footer
 * fields. Methods marked as EventBus subscribers update the header panel and forward banner clicks
 * to the presenter.
 */
package com.veldarex.client1.ui.recommend.popular;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.module_experience.ui.experience.pubclass.PublicClassActivity;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.event.ClickBannerEvent;
import com.veldarex.client.event.DubWorkListDataEvent;
import com.veldarex.client.event.ExitLoginEvent;
import com.veldarex.client.event.FiftyTonesProgressEvent;
import com.veldarex.client.module.course.MidBannerData;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client.module.fifty.UserPracticeNumBean;
import com.veldarex.client.module.recommend.HomeBookBean;
import com.veldarex.client.module.recommend.HomeCourseBean;
import com.veldarex.client.module.recommend.HomeSongBean;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.module.recommend.PopularVideoNextBean;
import com.veldarex.client.module.recommend.SceneBannerConfigBean;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.ui.dub.DubActivity;
import com.veldarex.client.ui.dub.dubfailarmy.DubFailarmyDetailActivity;
import com.veldarex.client.ui.dub.dubfailarmywork.DubFailarmyWorkListActivity;
import com.veldarex.client.ui.dub.dubuserwork.DubUserWorkActivity;
import com.veldarex.client.ui.main.MainActivity;
import com.veldarex.client.ui.recommend.adapter.HomeCourseAdapter;
import com.veldarex.client.ui.recommend.adapter.HomeHotMaterialAdapter;
import com.veldarex.client.ui.recommend.adapter.HomeSongAdapter;
import com.veldarex.client.ui.recommend.popular.RecommendPopularConstract;
import com.veldarex.client.ui.song.SingSongActivity;
import com.veldarex.client.ui.yanshi.book.YanShiBookActivity;
import com.veldarex.client.utils.SimpleUtils;
import com.veldarex.client.widgets.CircularProgressView;
import com.veldarex.client.widgets.DragToActionLayout;
import com.veldarex.client.widgets.MyCustomHeader;
import com.veldarex.client1.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter type comes from createPresenter; the View.OnClickListener side serves the footer
 * section headers and the see-all button through onClick.
 */
public class RecommendPopularFragment extends BaseFragment<RecommendPopularPresenter> implements RecommendPopularConstract.View, View.OnClickListener {

    @BindView(R.id.pull_to_refresh)
    public PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.home_happy)
    public ImageView homeHappy;
    /**
     * Read from the "type" argument that newInstance stores, and passed to loadPopularVideoList on
     * every full refresh.
     */
    public int contentType;

    public RelativeLayout homeSongLayout;
    public RecyclerView songRecycler;
    public HomeSongAdapter songAdapter;
    public RelativeLayout homeCourseLayout;
    public RecyclerView courseRecycler;
    public HomeCourseAdapter courseAdapter;
    public RelativeLayout hotMaterialLayout;
    public RecyclerView hotMaterialRecycler;
    public HomeHotMaterialAdapter hotMaterialAdapter;
    /**
     * Owns the list that is on screen; every success callback replaces its data through
     * setNewData.
     */
    public RecommendPopularRvAdapter popularAdapter;
    /**
     * Holds the list most recently stored by a popular-video load or a section refresh, and
     * MarginDecoration indexes into it. It stays null until the first success, so no spacing is
     * applied before then.
     */
    public List<MultiItemEntity> dataList;
    /**
     * The refresh row the user last tapped, kept so onPopularVideoNextSuccess can tell the
     * presenter which section to merge the new items into.
     */
    public PopularVideoBean.TypeRefresh typeRefresh;
    /**
     * The icon that is currently spinning, set by startRefreshAnimation and stopped by
     * clearRefreshAnimation.
     */
    public View fiftyRefreshView;
    /**
     * -1 until the first section refresh starts; clearRefreshAnimation checks it so it never
     * touches fiftyRefreshView before that view has been looked up.
     */
    public int currentRefreshId = -1;
    /**
     * True from a tap on a refresh row until onPopularVideoNextSuccess or onPopularVideoNextFail;
     * while true, pull-to-refresh is refused as well.
     */
    public boolean isRefreshing = false;
    /**
     * True from refreshAllData until the popular-video success or fail callback. Only the
     * popular-video callbacks clear it; the book and footer results do not.
     */
    public boolean isRequesting = false;
    /**
     * Tracks whether the floating image is in its resting position, so the scroll listener starts
     * each animation once per threshold crossing rather than on every scroll event.
     */
    public boolean headerShown = true;
    public HomeBookBean homeBook;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_popular;
    }

    @Override
    public void initData() {
    }

    @Override
    public RecommendPopularPresenter createPresenter() {
        return new RecommendPopularPresenter(this);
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
    public void onHomeBookFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onSceneBannerFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onMidBannerFail(String msg) {
    }

    @Override
    public void onPopularVideoFail(String msg) {
        // The pull header is released first so it retracts even on failure. Clearing isRequesting
        // lets the section refresh rows respond again.
        mPtrFrame.refreshComplete();
        showToast(msg);
        isRequesting = false;
    }

    @Override
    public void onPopularVideoSuccess(PopularVideoBean rs) {
        mPtrFrame.refreshComplete();
        // Rebuilds the whole list from the response, which discards any items merged in by earlier
        // section refreshes.
        dataList = presenter.buildItems(rs);
        popularAdapter.setNewData(dataList);
        isRequesting = false;
    }

    @Override
    public void onUserPracticeNumSuccess(UserPracticeNumBean data) {
    }

    @Override
    public void onHomeBookSuccess(HomeBookBean rs) {
        homeBook = rs;
        // Replaces the adapter data but leaves dataList as it was, so MarginDecoration keeps
        // reading the list stored by the last popular-video load or section refresh.
        popularAdapter.setNewData(presenter.buildItemsWithBook(rs));
    }

    @Override
    public void onPopularVideoNextSuccess(PopularVideoNextBean rs) {
        // The adapter's current list is merged in place, so sections other than the tapped one
        // keep their items; typeRefresh tells the presenter which section to merge into.
        List<MultiItemEntity> list = popularAdapter.getData();
        presenter.mergeRefreshedItems(list, rs, typeRefresh);
        dataList = list;
        popularAdapter.setNewData(dataList);
        // The spinner is stopped before the flag is cleared, so the next tap starts from a still
        // icon.
        clearRefreshAnimation();
        isRefreshing = false;
    }

    @Override
    public void onPopularVideoNextFail(String msg) {
        showToast(msg);
        clearRefreshAnimation();
        isRefreshing = false;
    }

    // ─────────────────────────────────────────────
    //  Init
    // ─────────────────────────────────────────────

    @Override
    public void initView(View view) {
        // getArguments() returns null unless the fragment was given arguments, as newInstance
        // does, so this read depends on that factory.
        contentType = getArguments().getInt("type");
        initRecyclerView();
        initPullRefresh();
        // The cached banner is shown at once, before the network copy arrives through the pull
        // refresh.
        loadBanner(true);

        // Only the value 1 shows the floating image. Any other value hides it, and the scroll
        // listener then skips its animations.
        switch (Constants.FestivalAD.prizeOpen) {
            case 1:
                homeHappy.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(homeHappy, TextUtils.isEmpty(Constants.FestivalAD.prizeImage)
                        ? "https://res.cdn.example/image/activity/20200929/2934ade0fe9447bb92dba00e48e8ac67.gif"
                        : Constants.FestivalAD.prizeImage);
                break;
            default:
                homeHappy.setVisibility(View.GONE);
                break;
        }

        homeHappy.setOnClickListener(view1 -> {
            // The operation event is posted before the login check, so taps by logged-out users
            // are still recorded.
            EventBus.getDefault().post(new SaveUserOperationEvent("float", Constants.FestivalAD.extendString));
            if (!BaseApplication.checkLogin(getContext())) return;
            String url = "";
            if (!TextUtils.isEmpty(Constants.FestivalAD.jumpUrl)) {
                url = Constants.FestivalAD.jumpUrl;
                // URLs containing "open/information" go to the welfare route and skip the generic
                // handler. When jumpUrl is empty, url stays "" and is passed as is to analytics
                // and onAvClick.
                if (url.contains("open/information")) {
                    ARouter.getInstance().build("/Welfare/Receive").navigation();
                    return;
                }
            }
            MobclickAgent.onEvent(getContext(), "home_happy_click", url);
            SimpleUtils.onAvClick(getContext(), "活动详情", url, "会员专属福利", "-", true, Constants.FestivalAD.activityTitle, "", Constants.FestivalAD.activityType, Constants.FestivalAD.extendString);
        });
    }

    // ─────────────────────────────────────────────
    //  Data Loading
    // ─────────────────────────────────────────────

    public final void loadCategory() {
        // Called only from onRefreshBegin in this file, with a fixed argument.
        presenter.loadCoursePage(3);
    }

    public final void loadBanner(boolean fromCache) {
        if (fromCache) {
            // This is the same path that onSceneBannerSuccess writes to. If the file cannot be
            // turned into a bean and the result is null, nothing is shown and the header images
            // keep their layout defaults.
            String path = getActivity().getCacheDir().getPath() + "/banner/scene_banner_info";
            SceneBannerConfigBean bean = GsonUtil.fromJson(
                    FileUtils.readFile(new File(path)), SceneBannerConfigBean.class);
            if (bean != null) {
                showBanner(bean);
            }
        } else {
            // The network path: its success callback caches the result and then shows it.
            presenter.loadCourseList();
        }
    }

    public final void refreshAllData() {
        // The flag is set before any request goes out, so a refresh-row tap made while these loads
        // are in flight is ignored.
        isRequesting = true;
        presenter.loadPopularVideoList(contentType);
        presenter.loadHomeBook();
        presenter.loadFooterSections();
    }

    public final void requestRefresh(int refreshId) {
        // The caller has already set isRefreshing; only onPopularVideoNextSuccess and
        // onPopularVideoNextFail clear it.
        presenter.loadPopularSongList(refreshId);
    }

    @Override
    public void onHomeSongSuccess(List<HomeSongBean> rs) {
        // The adapter is cleared before the result is checked, so an empty or null result hides
        // the section and drops its old items.
        songAdapter.clear();
        if (rs != null && rs.size() > 0) {
            homeSongLayout.setVisibility(View.VISIBLE);
            if (songAdapter != null) {
                songAdapter.addAll(rs);
            }
        } else {
            homeSongLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHomeCourseSuccess(List<HomeCourseBean> rs) {
        courseAdapter.clear();
        // A null or empty course list hides the section, as in the default feed.
        if (rs != null && rs.size() > 0) {
            homeCourseLayout.setVisibility(View.VISIBLE);
            courseAdapter.addAll(rs);
        } else {
            homeCourseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHotMaterialSuccess(List<DubFailarmysBean.DataBean> rs) {
        hotMaterialAdapter.clear();
        if (rs != null && rs.size() > 0) {
            hotMaterialLayout.setVisibility(View.VISIBLE);
            hotMaterialAdapter.addAll(rs);
        } else {
            hotMaterialLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHotMaterialFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onUserPracticeNumFail(String msg) {
    }

    // ─────────────────────────────────────────────
    //  Banner Display
    // ─────────────────────────────────────────────

    public final void showBanner(SceneBannerConfigBean bean) {
        // A null bean or null data is ignored, which lets both the cache path and the network path
        // call this method without checks.
        if (bean == null || bean.getData() == null) {
            return;
        }
        for (SceneBannerConfigBean.DataBean data : bean.getData()) {
            String imgUrl = data.getImgUrl();
            // When the adapter has no header layout, the method returns rather than skipping the
            // entry, so none of the remaining entries are shown either.
            LinearLayout header = popularAdapter.getHeaderLayout();
            if (header == null) {
                return;
            }
            // Types "1", "2" and "3" load into the left, right and bottom images; any other type
            // is ignored. Each load is skipped when MajiaUtils.isMajiabao() returns true.
            switch (data.getType()) {
                case "1":
                    ImageView leftView = header.findViewById(R.id.iv_role_left);
                    if (leftView != null && !MajiaUtils.isMajiabao()) {
                        ImageLoader.getInstance().loadImage(leftView, imgUrl);
                    }
                    break;
                case "2":
                    ImageView rightView = header.findViewById(R.id.iv_role_right);
                    if (rightView != null && !MajiaUtils.isMajiabao()) {
                        ImageLoader.getInstance().loadImage(rightView, imgUrl);
                    }
                    break;
                case "3":
                    ImageView bottomView = header.findViewById(R.id.iv_role_bottom);
                    if (bottomView != null && !MajiaUtils.isMajiabao()) {
                        ImageLoader.getInstance().loadImage(bottomView, imgUrl);
                    }
                    break;
            }
        }
    }

    @Override
    public void onSceneBannerSuccess(SceneBannerConfigBean bean) {
        if (bean == null) return;
        // Serialised first because the string is both cached and used as a guard: an empty result
        // skips caching and display alike.
        String jsonStr = GsonUtil.toJson(bean);
        if (TextUtils.isEmpty(jsonStr)) return;

        // The cache write is skipped when the activity is gone or finishing, but the banner is
        // still shown below.
        if (getActivity() != null && !getActivity().isFinishing()) {
            String path = getActivity().getCacheDir().getPath() + "/banner/scene_banner_info";
            FileUtils.write(path, jsonStr);
        }
        showBanner(bean);
    }

    @Override
    public void onMidBannerSuccess(MidBannerData bean) {
    }

    // ─────────────────────────────────────────────
    //  RecyclerView Setup
    // ─────────────────────────────────────────────

    public final void initRecyclerView() {
        // The adapter starts empty, and the footer is attached before setAdapter, so the footer
        // sections exist from the first layout pass.
        popularAdapter = new RecommendPopularRvAdapter(new ArrayList<>());
        // Two spans per row: the span lookup below gives each item either the full row or half of
        // it.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.addItemDecoration(new RecommendPopularFragment.MarginDecoration());
        View footerView = createFooterView();
        popularAdapter.addFooterView(footerView);
        mRecyclerView.setAdapter(popularAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Animations run only while the floating image is visible.
                if (homeHappy.getVisibility() != View.VISIBLE) return;
                if (headerShown) {
                    // Hysteresis between 800 and 150 pixels: the image moves out once the offset
                    // passes 800 and comes back only below 150. After scrolling to 900 and back to
                    // 500, it stays out.
                    if (recyclerView.computeVerticalScrollOffset() > 800) {
                        homeHappy.startAnimation(AnimationUtil.getInstance().moveToViewRightIn());
                        headerShown = false;
                    }
                } else {
                    if (recyclerView.computeVerticalScrollOffset() < 150) {
                        homeHappy.startAnimation(AnimationUtil.getInstance().moveToViewRightOut());
                        headerShown = true;
                    }
                }
            }
        });

        popularAdapter.setSpanSizeLookup((manager, position) -> {
            // position is a data index. Types 0, 2, 3, 4 and 5 take the full width, and type 1
            // takes one span, so two type-1 work items share a row; every other type returns 0.
            switch (popularAdapter.getData().get(position).getItemType()) {
                case 0:
                case 2:
                case 3:
                case 4:
                case 5:
                    return 2;
                case 1:
                    return 1;
                default:
                    return 0;
            }
        });

        popularAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            List<MultiItemEntity> data = adapter.getData();
            switch (view.getId()) {
                // Switches tabs only when the host is MainActivity; with any other host the tap
                // does nothing.
                case R.id.fl_dub:
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).selectTab(2);
                    }
                    break;

                case R.id.fl_japan:
                    FragmentActivity jpActivity = getActivity();
                    if (jpActivity instanceof MainActivity) {
                        ((MainActivity) jpActivity).selectTab(3);
                    }
                    break;

                case R.id.ll_content:
                    MobclickAgent.onEvent(getContext(), "home_click_module");
                    // The cast assumes ll_content only appears in work rows. The work's index and
                    // the presenter's full video list are posted as a sticky event, which EventBus
                    // keeps after posting, so the list activity can read them once it has started.
                    PopularVideoBean.DataBean.VideoUserWorksBean workItem =
                            (PopularVideoBean.DataBean.VideoUserWorksBean) data.get(position);
                    workItem.getCustomParentDataIndex();
                    List<PopularVideoBean.DataBean.VideoUserWorksBean> sameColumnList =
                            presenter.getVideoData().getVideoUserWorks();
                    EventBus.getDefault().postSticky(
                            new DubWorkListDataEvent(workItem.getCustomCurrentIndex(), sameColumnList));
                    openActivity(DubFailarmyWorkListActivity.class);
                    break;

                case R.id.ll_refresh:
                    // The tap is ignored while a section refresh or the full load is running. The
                    // flag is set before the request, so double taps are dropped.
                    if (!isRefreshing && !isRequesting) {
                        isRefreshing = true;
                        startRefreshAnimation(view);
                        // The tapped row is a TypeRefresh item; its id drives the request and lets
                        // clearRefreshAnimation run later.
                        typeRefresh = (PopularVideoBean.TypeRefresh) data.get(position);
                        currentRefreshId = typeRefresh.getRefreshId();
                        MobclickAgent.onEvent(getContext(), "home_newcontent", "" + currentRefreshId);
                        requestRefresh(currentRefreshId);
                    }
                    break;

                case R.id.ll_all_dub:
                    PopularVideoBean.TypeTitle typeTitle =
                            (PopularVideoBean.TypeTitle) data.get(position);
                    MobclickAgent.onEvent(getContext(), "home_alldub_module", typeTitle.getTitle());
                    typeTitle.getColumnType();
                    typeTitle.getTitle();
                    openActivity(DubUserWorkActivity.class);
                    break;

                case R.id.rl_home_book:
                    // break has the same effect as return here: a logged-out user opens nothing.
                    if (!BaseApplication.checkLogin(getContext())) break;
                    openActivity(YanShiBookActivity.class);
                    break;
            }
        });
    }

    /**
     * Create the footer view showing song section, course section, and hot material section.
     */
    public final View createFooterView() {
        // Inflated with no parent because the adapter adds this view as its footer.
        View footerView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_recommend_popular_footer, null, false);

        homeSongLayout = (RelativeLayout) footerView.findViewById(R.id.rl_home_song);
        homeSongLayout.setOnClickListener(this);
        // The song and hot-material sections start hidden and appear only when their success
        // callbacks bring items; the course section keeps its layout visibility until
        // onHomeCourseSuccess.
        homeSongLayout.setVisibility(View.GONE);
        songRecycler = (RecyclerView) footerView.findViewById(R.id.rv_sing_songs);
        songAdapter = new HomeSongAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MobclickAgent.onEvent(getContext(), "home_music");
                if (!BaseApplication.checkLogin(getContext())) return;
                HomeSongBean item = songAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, item.getSectionId());
                openActivity(SingSongActivity.class, bundle);
            }
        });
        // Songs are laid out in three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        songRecycler.setLayoutManager(gridLayoutManager);
        songRecycler.setAdapter(songAdapter);

        footerView.findViewById(R.id.bt_see_all_song).setOnClickListener(this);

        DragToActionLayout courseDragLayout =
                (DragToActionLayout) footerView.findViewById(R.id.refresh_widget);
        courseDragLayout.setStyle(Color.parseColor("#f4f4f4"));
        // Finishing the drag opens the first course, using the same bundle as a tap on that
        // course.
        courseDragLayout.setOnDragListener(new DragToActionLayout.OnDragListener() {
            @Override
            public void onDrag(float fraction, float progress, float maxProgress) {
            }

            @Override
            public void onFinish() {
                MobclickAgent.onEvent(getContext(), "home_Class");
                if (!BaseApplication.checkLogin(getContext())) return;
                // Nothing opens when the course list is empty, so getItem(0) is never reached
                // without data.
                if (courseAdapter.getDataList().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", courseAdapter.getItem(0).getId());
                    bundle.putInt("type", 1);
                    openActivity(PublicClassActivity.class, bundle);
                }
            }
        });

        homeCourseLayout = (RelativeLayout) footerView.findViewById(R.id.rl_home_course);
        homeCourseLayout.setOnClickListener(this);
        courseRecycler = (RecyclerView) footerView.findViewById(R.id.rv_interest_teaching);
        courseAdapter = new HomeCourseAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The course id is logged before the login check, so the event is sent even when
                // the user is not logged in.
                MobclickAgent.onEvent(getContext(), "home_Class",
                        String.valueOf(courseAdapter.getItem(position).getId()));
                if (!BaseApplication.checkLogin(getContext())) return;
                HomeCourseBean item = courseAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                bundle.putInt("type", 1);
                openActivity(PublicClassActivity.class, bundle);
            }
        });
        CustomLinearLayoutManager llm = new CustomLinearLayoutManager(getActivity());
        llm.setOrientation(0);
        courseRecycler.setLayoutManager(llm);
        courseRecycler.setAdapter(courseAdapter);

        View moreView1 = LayoutInflater.from(getContext())
                .inflate(R.layout.item_left_more, null, false);
        LinearLayout container1 = (LinearLayout) moreView1.findViewById(R.id.head_container);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 30dp is turned into pixels at runtime so the margin scales with screen density; context
        // is the base fragment's field.
        lp1.topMargin = DensityUtil.dip2px(context, 30.0F);
        container1.setLayoutParams(lp1);
        container1.setBackgroundResource(R.drawable.bg_left_more_1);
        TextView text1 = (TextView) moreView1.findViewById(R.id.text_view);
        text1.setTextColor(Color.parseColor("#aeaeae"));
        // The "more" view becomes the course adapter's header, so it sits before the first course.
        courseAdapter.addHeaderView(moreView1);

        DragToActionLayout hotDragLayout =
                (DragToActionLayout) footerView.findViewById(R.id.refresh_widget_hot_material);
        hotDragLayout.setStyle(Color.parseColor("#f4f4f4"));
        hotDragLayout.setOnDragListener(new DragToActionLayout.OnDragListener() {
            @Override
            public void onDrag(float fraction, float progress, float maxProgress) {
            }

            @Override
            public void onFinish() {
                // The drag on the hot-material list opens the dubbing screen only for logged-in
                // users.
                if (!BaseApplication.checkLogin(getContext())) return;
                openActivity(DubActivity.class);
            }
        });

        hotMaterialLayout = (RelativeLayout) footerView.findViewById(R.id.rl_hot_material);
        hotMaterialLayout.setOnClickListener(this);
        hotMaterialLayout.setVisibility(View.GONE);
        hotMaterialRecycler = (RecyclerView) footerView.findViewById(R.id.rv_hot_material);
        hotMaterialAdapter = new HomeHotMaterialAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DubFailarmysBean.DataBean item = (DubFailarmysBean.DataBean) hotMaterialAdapter.getDataList().get(position);
                // Opens the detail screen by item id; unlike the other footer taps, there is no
                // login check here.
                DubFailarmyDetailActivity.start(getActivity(), item.getId());
            }
        });
        CustomLinearLayoutManager hotLlm = new CustomLinearLayoutManager(getActivity());
        hotLlm.setOrientation(0);
        hotMaterialRecycler.setLayoutManager(hotLlm);
        hotMaterialRecycler.setAdapter(hotMaterialAdapter);

        View moreView2 = LayoutInflater.from(getContext())
                .inflate(R.layout.item_left_more, null, false);
        LinearLayout container2 = (LinearLayout) moreView2.findViewById(R.id.head_container);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.topMargin = DensityUtil.dip2px(context, 30.0F);
        container2.setLayoutParams(lp2);
        container2.setBackgroundResource(R.drawable.bg_left_more_1);
        TextView text2 = (TextView) moreView2.findViewById(R.id.text_view);
        text2.setTextColor(Color.parseColor("#aeaeae"));
        // Same "more" header setup as the course list, repeated for hot material.
        hotMaterialAdapter.addHeaderView(moreView2);

        return footerView;
    }

    // ─────────────────────────────────────────────
    //  Pull-to-Refresh
    // ─────────────────────────────────────────────

    public final void initPullRefresh() {
        MyCustomHeader header = new MyCustomHeader(getContext());
        // The header background and text colours follow MajiaUtils.isMajiabao(): white with black
        // text when it returns true, otherwise a dark background with white text.
        header.findViewById(R.id.ll_head).setBackgroundColor(
                MajiaUtils.isMajiabao() ? Color.parseColor("#ffffff") : Color.parseColor("#301925"));
        TextView tvLoad = header.findViewById(R.id.tv_load);
        tvLoad.setTextColor(MajiaUtils.isMajiabao() ? Color.BLACK : Color.parseColor("#ffffff"));

        mPtrFrame.setHeaderView(header);
        // Registering the header as a UI handler lets it receive pull progress and state changes,
        // not only be shown.
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(getContext(), "home_down_refresh");
                refreshAllData();
                loadBanner(false);
                loadCategory();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull is refused while the adapter is loading more, while a section refresh
                // runs, or when the list is not scrolled to the top; isRequesting is not checked
                // here.
                if (popularAdapter != null && popularAdapter.isLoading()) {
                    return false;
                }
                if (isRefreshing || !PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header)) {
                    return false;
                }
                return true;
            }
        });

        // Posted so autoRefresh runs after the frame has been laid out; the null check covers the
        // view being gone by the time the task runs.
        mPtrFrame.post(() -> {
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        });
    }

    // ─────────────────────────────────────────────
    //  Refresh Animation
    // ─────────────────────────────────────────────

    public final void startRefreshAnimation(View v) {
        // The spinner icon is looked up inside the tapped row, so only that section's icon turns.
        fiftyRefreshView = v.findViewById(R.id.iv_recommend_fifty_refresh);
        RotateAnimation rotateAnimation =
                new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        // One turn every 500 ms, pivoting on the icon's centre; a repeat count of -1 is
        // Animation.INFINITE, so it spins until clearAnimation.
        rotateAnimation.setDuration(500L);
        rotateAnimation.setRepeatCount(-1);
        fiftyRefreshView.startAnimation(rotateAnimation);
    }

    public final void clearRefreshAnimation() {
        // currentRefreshId is set in the ll_refresh handler just after startRefreshAnimation has
        // stored fiftyRefreshView, so passing this check means the view exists.
        if (currentRefreshId != -1) {
            fiftyRefreshView.clearAnimation();
        }
    }

    // ─────────────────────────────────────────────
    //  Navigation
    // ─────────────────────────────────────────────

    public static RecommendPopularFragment newInstance(int type) {
        // The type is stored under "type", the key initView reads back.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        RecommendPopularFragment fragment = new RecommendPopularFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // The section header and the see-all button open the song screen without a section id, and
        // only for logged-in users. The course header opens the first course, if any, with no
        // login check.
        switch (view.getId()) {
            case R.id.rl_home_song:
            case R.id.bt_see_all_song:
                MobclickAgent.onEvent(getContext(), "home_music");
                if (!BaseApplication.checkLogin(getContext())) return;
                openActivity(SingSongActivity.class);
                break;

            case R.id.rl_home_course:
                MobclickAgent.onEvent(getContext(), "home_Class");
                if (courseAdapter.getDataList().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", courseAdapter.getItem(0).getId());
                    bundle.putInt("type", 1);
                    openActivity(PublicClassActivity.class, bundle);
                }
                break;
        }
    }

    // ─────────────────────────────────────────────
    //  Event Bus
    // ─────────────────────────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickBanner(ClickBannerEvent event) {
        // Banner clicks are forwarded only while logged in; otherwise the event is dropped.
        if (BaseApplication.isLogin()) {
            presenter.loadFortyData(event.getBannerId(), event.getBannerType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(ExitLoginEvent event) {
        // On logout the header progress panel is reset to zero and its default labels, then
        // autoRefresh reloads the feed for the logged-out state.
        if (popularAdapter != null && popularAdapter.getHeaderLayoutCount() > 0) {
            LinearLayout headerView = popularAdapter.getHeaderLayout();
            TextView totalNum = headerView.findViewById(R.id.tv_fifty_total_num);
            totalNum.setText(String.valueOf(0));
            TextView dubTitle = headerView.findViewById(R.id.tv_fifty_title);
            dubTitle.setText("あ行");
            TextView dubType = headerView.findViewById(R.id.tv_fifty_type);
            dubType.setText("清音");
            CircularProgressView cpv = headerView.findViewById(R.id.pb_fifty_tones_proogress);
            cpv.setProgress(0);
            TextView persent = headerView.findViewById(R.id.tv_fifty_persent);
            persent.setText("0%");
        }
        if (mPtrFrame != null) {
            mPtrFrame.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fiftyTonesProgressEvent(FiftyTonesProgressEvent event) {
        if (popularAdapter != null && popularAdapter.getHeaderLayoutCount() > 0) {
            LinearLayout headerView = popularAdapter.getHeaderLayout();
            // The count is shown over 104. The percentage is truncated by the int cast: count 52
            // gives 52/104f = 0.5, so 50%, while count 1 gives 0.96, so 0%.
            String progressText = event.getCount() + "/104";
            TextView totalNum = headerView.findViewById(R.id.tv_fifty_total_num);
            totalNum.setText(progressText);
            TextView dubTitle = headerView.findViewById(R.id.tv_fifty_title);
            dubTitle.setText(event.getTitle());
            TextView dubType = headerView.findViewById(R.id.tv_fifty_type);
            // The type is shown with a trailing " - " separator.
            dubType.setText(event.getType() + " - ");
            int progress = (int) ((event.getCount() / 104f) * 100);
            CircularProgressView cpv = headerView.findViewById(R.id.pb_fifty_tones_proogress);
            cpv.setProgress(progress);
            TextView persent = headerView.findViewById(R.id.tv_fifty_persent);
            persent.setText(progress + "%");
        }
    }

    // ─────────────────────────────────────────────
    //  Inner Classes
    // ─────────────────────────────────────────────

    /**
     * ItemDecoration for the work cell layout.
     */
    public class MarginDecoration extends RecyclerView.ItemDecoration {

        /**
         * Private, so only this fragment creates it; being an inner class, it reads the fragment's
         * dataList and popularAdapter directly.
         */
        private MarginDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // No spacing before the first list arrives, or when the list is empty.
            if (dataList == null || dataList.isEmpty()) {
                return;
            }

            // Position within the data list, minus the adapter's header count
            int adapterPosition = parent.getChildAdapterPosition(view)
                    - popularAdapter.getHeaderLayoutCount();
            // Header and footer rows fall outside the data range and are skipped. With one header,
            // child adapter position 3 maps to data index 2.
            if (adapterPosition < 0 || adapterPosition >= dataList.size()) {
                return;
            }

            MultiItemEntity item = dataList.get(adapterPosition);
            if (item instanceof PopularVideoBean.DataBean.VideoUserWorksBean
                    && item.getItemType() == 1) {
                PopularVideoBean.DataBean.VideoUserWorksBean workItem =
                        (PopularVideoBean.DataBean.VideoUserWorksBean) item;
                // Location type 1 is the left column and 2 the right; any other value leaves the
                // padding untouched. outRect is never changed, so all spacing comes from the
                // view's padding.
                int locationType = workItem.getCustomLocationType();
                // 16dp on the outer edge, 7dp on the inner edge and 10dp above and below. The left
                // cell gets 16 left and 7 right, the right cell the mirror image, so the gap
                // between the columns totals 14dp.
                int leftMargin = DensityUtil.dip2px(getContext(), 16.0F);
                int rightMargin = DensityUtil.dip2px(getContext(), 7.0F);
                int bottomSpacing = DensityUtil.dip2px(getContext(), 10.0F);

                switch (locationType) {
                    case 1:
                        // Left column item
                        view.setPadding(leftMargin, bottomSpacing, rightMargin, bottomSpacing);
                        break;
                    case 2:
                        // Right column item
                        view.setPadding(rightMargin, bottomSpacing, leftMargin, bottomSpacing);
                        break;
                }
            }
        }
    }
}
