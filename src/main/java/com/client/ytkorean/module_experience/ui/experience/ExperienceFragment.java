/*
 * Shows the class home screen: a beginner card, a live-class card with a countdown and booking
 * button, self-study and free course grids, and a banner that drives a pager of supervise pages.
 * initView draws any live status cached in Constants.User, wires the clicks and asks the presenter
 * for courses, and pull-to-refresh reloads both courses and live status. Results come back through
 * the contract callbacks: showClassList fills the sections, and showOnlineStatus classifies the
 * live status, stores it globally and posts ChangeOnlineEvent, whose subscriber redraws it.
 * showOnlineState starts handler messages 1526 and 1527, which count down once a minute to the
 * start and end of the live class and redraw when they reach zero.
 */
package com.client.ytkorean.module_experience.ui.experience;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.router.RouterHub;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.NotificationsUtils;
import com.client.ytkorean.library_base.utils.ShowFlowDialogUtils;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.module_experience.event.ChangeOnlineEvent;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;
import com.client.ytkorean.module_experience.ui.experience.adapter.BottomBannerAdapter;
import com.client.ytkorean.module_experience.ui.experience.adapter.FreeClassAdapter;
import com.client.ytkorean.module_experience.ui.experience.adapter.SelfClassAdapter;
import com.client.ytkorean.module_experience.ui.experience.pubclass.PublicClassActivity;
import com.client.ytkorean.module_experience.ui.experience.self.SelfClassActivity;
import com.client.ytkorean.module_experience.ui.experience.supervise.SuperviseActivity;
import com.client.ytkorean.module_experience.widgets.MyCustomRefHeadView;
import com.client.ytkorean.module_experience.widgets.recyclerbanner.BannerLayout;
import com.client.ytkorean.module_experience.widgets.recyclerbanner.BannerLayout2;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.dreamliner.ptrlib.PtrDefaultHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrHandler;
import com.ytejapanese.client.module_experience.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under RouterHub.EXPERIENCE_EXPERIENCEFRGAMENT, so other modules can open
 * it by path.
 */
@Route(path = RouterHub.EXPERIENCE_EXPERIENCEFRGAMENT)
public class ExperienceFragment extends BaseFragment<ExperiencePresenter> implements ExperienceConstract.View {

    /**
     * ButterKnife fills each field below from the matching layout id when the view is bound.
     */
    @BindView(R.id.ptrframe)
    public PtrClassicFrameLayout ptrframe;
    @BindView(R.id.ns_view)
    public NestedScrollView nsView;
    @BindView(R.id.rv_free)
    public RecyclerView rvFree;
    @BindView(R.id.rv_self)
    public RecyclerView rvSelf;
    @BindView(R.id.tv_all_course)
    public TextView tvAllCourse;
    @BindView(R.id.tv_online_time)
    public TextView tvOnlineTime;
    @BindView(R.id.rl_timer)
    public LinearLayout rlTimer;
    @BindView(R.id.ll_free)
    public RelativeLayout rlFree;
    @BindView(R.id.iv_online)
    public ImageView ivOnline;
    @BindView(R.id.tv_order)
    public TextView tvOrder;
    @BindView(R.id.rl_basic)
    public RelativeLayout rlBasic;
    @BindView(R.id.rl_online)
    public RelativeLayout rlOnline;
    @BindView(R.id.tv_online_title)
    public TextView tvOnlineTitle;
    @BindView(R.id.tv_basics_title)
    public TextView tvBasicsTitle;
    @BindView(R.id.tv_online_content)
    public TextView tvOnlineContent;
    @BindView(R.id.tv_basics_content)
    public TextView tvBasicsContent;
    @BindView(R.id.tv_class_title)
    public TextView tvClassTitle;
    @BindView(R.id.tv_with_practice)
    public TextView tvWithPractice;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.banner)
    public BannerLayout2 headBanner;
    @BindView(R.id.vp_class_three)
    public CustomViewPager vpClassThree;

    public MyPagerAdapter pagerAdapter;
    /**
     * Filled once by setupSupervisePages; once this list is non-empty, later course loads skip
     * rebuilding the pager.
     */
    public List<MvpBaseFragment> superviseFragments = new ArrayList<>();
    public FreeClassAdapter freeClassAdapter;
    public SelfClassAdapter selfClassAdapter;
    // minutes left until the live class starts
    public int startCountdown = -1;
    // minutes left until the live class ends
    public int endCountdown = -1;
    /**
     * Latest result of showClassList; stays null until the first load, and the click handlers in
     * initView check for that before reading group 0.
     */
    public ClassListInfoBean classListInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_experience_module;
    }

    @Override
    public void initView(View view) {
        // In the majiabao build the scroll view is moved down by the status bar height so its
        // content starts below the status bar; the cast requires nsView to sit directly inside the
        // PtrFrameLayout.
        if (MajiaUtils.isMajiabao()) {
            PtrFrameLayout.LayoutParams params = (PtrFrameLayout.LayoutParams) nsView.getLayoutParams();
            params.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
            nsView.setLayoutParams(params);
        }
        headBanner.setShowIndicator(false);
        headBanner.setAutoPlaying(false);
        tvClassTitle.setText(MajiaUtils.isMajiabao()?"韩语课堂":"青松学苑");
        // Draws the last cached live status at once, before the presenter replies, so the card is
        // not blank on first show; nothing is drawn when no status has been cached yet.
        if (Constants.User.onlineStatusBean!=null&&Constants.User.onlineStatusBean.getData()!=null) {
            showOnlineState(Constants.User.onlineStatusBean.getData());
        }
        // A value of 1 is what showOnlineStatus stores while the current time lies between start
        // and end, so a tap during the class opens the live room; otherwise the tap opens the
        // first course of group 0 in PublicClassActivity with type 1 as the latest replay.
        rlOnline.setOnClickListener(v -> {
            if (getOnlineState() == 1) {
                trackEventWithLabel("Classroom_Home_tag_index", "直播状态");
                openLiveRoom();
            } else {
                trackEventWithLabel("Classroom_Home_tag_index", "非直播状态");
                // Needs at least one group and, inside group 0, at least one curriculum view; this
                // is the same first course that showClassList uses for the beginner card.
                if (classListInfo!=null&&classListInfo.getDataList().size()>0) {
                    // 跳转课程详情，最近一节回放
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", classListInfo.getDataList().get(0)
                            .getCurriculumViews().get(0).getQid());
                    bundle.putInt("type", 1);
                    openActivity(PublicClassActivity.class, bundle);
                    showToast("最近一节播放课还未开始，已为您播放最近一节回放");
                }
            }
        });
        // The timer row reacts only while the class is live; before the start it just shows the
        // countdown.
        rlTimer.setOnClickListener(v -> {
            if (getOnlineState() == 1) {
                openLiveRoom();
            }
        });
        // Opens the same first course of group 0 whose title, colour and intro lines showClassList
        // put on this card, with type 1.
        rlBasic.setOnClickListener(v -> {
            trackEventWithLabel("Classroom_Home_tag_index", "新手入门");
            if (classListInfo!=null&&classListInfo.getDataList().size()>0) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", classListInfo.getDataList().get(0)
                        .getCurriculumViews().get(0).getQid());
                bundle.putInt("type", 1);
                openActivity(PublicClassActivity.class, bundle);
            }
        });
        tvOrder.setOnClickListener(v -> {
            trackEvent("Classroom_Home_reserve");
            // A booking is sent only for a logged-in user and only while the button shows the
            // label that showOnlineState sets for a class not yet booked, so taps in the booked,
            // live or ended states do nothing; the reply arrives in showOrderResult.
            if (BaseApplication.checkLogin(getContext())&&"可预约".equals(tvOrder.getText().toString())) {
                presenter.loadExperience();
            }
        });
        // Courses load once here; the live status on first show comes from the cache above, and
        // both are reloaded together on pull-to-refresh.
        setupRefreshHeader();
        presenter.loadCourses();
    }

    /**
     * The header stays open after a pull until refreshComplete is called, which happens in
     * showClassList and in showMessage.
     */
    public final void setupRefreshHeader() {
        // A ratio of 1.0 means the pull must reach the full header height before it counts as a
        // refresh.
        ptrframe.setRatioOfHeaderHeightToRefresh(1.0f);
        // Horizontal drags never start a refresh, so swiping the banner inside the scroll view is
        // not taken as a pull.
        ptrframe.disableWhenHorizontalMove(true);
        MyCustomRefHeadView customRefHeadView = new MyCustomRefHeadView(getContext());
        ptrframe.setHeaderView(customRefHeadView);
        ptrframe.addPtrUIHandler(customRefHeadView);
        ptrframe.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadCourses();
                presenter.loadOnlineStatus();
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when nsView is scrolled to its top, so pulling down in the
                // middle of the page scrolls the content instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrframe, nsView, header);
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        // The header closes in 200 ms after a cancelled pull and in 1000 ms after a refresh; with
        // pull-to-refresh off the refresh starts on release, and the header stays visible while
        // loading.
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void showMessage(String message) {
        // Any message from the presenter also ends a running refresh, so a failed load does not
        // leave the header spinning.
        ptrframe.refreshComplete();
        showToast(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnlineStatus(ChangeOnlineEvent changeOnlineEvent) {
        // Pending countdown messages are dropped first because showOnlineState schedules a fresh
        // 1526 or 1527 message; without this, each event would add another chain and the label
        // would tick several times a minute.
        handler.removeMessages(1526);
        handler.removeMessages(1527);
        showOnlineState(getOnlineData());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a new three-column adapter on every call, and showClassList calls it on each load
     * that has a group 3; a tap passes the item's qid as id and its parent as type to
     * PublicClassActivity.
     */
    public final void setupFreeClassList(List<ClassListInfoBean.DataBean.CurriculumViewsBean> curriculumViews) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rvFree.setLayoutManager(manager);
        freeClassAdapter = new FreeClassAdapter(curriculumViews);
        rvFree.setAdapter(freeClassAdapter);
        freeClassAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            trackEventWithLabel("Classroom_Home_tag_index", "免费课"+position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", freeClassAdapter.getItem(position).getQid());
            bundle.putInt("type", freeClassAdapter.getItem(position).getParent());
            openActivity(PublicClassActivity.class, bundle);
        });
    }

    /**
     * Same three-column grid and click rule for group 1; the practice link is set invisible but
     * keeps a click listener that opens SelfClassActivity.
     */
    public final void setupSelfClassList(List<ClassListInfoBean.DataBean.CurriculumViewsBean> dataList) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rvSelf.setLayoutManager(manager);
        selfClassAdapter = new SelfClassAdapter(dataList);
        rvSelf.setAdapter(selfClassAdapter);
        selfClassAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            trackEventWithLabel("Classroom_Home_tag_index", "自学课"+position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", selfClassAdapter.getItem(position).getQid());
            bundle.putInt("type", selfClassAdapter.getItem(position).getParent());
            openActivity(PublicClassActivity.class, bundle);
        });
        tvWithPractice.setVisibility(View.INVISIBLE);
        tvWithPractice.setOnClickListener(v -> {
            trackEvent("Classroom_Home_tag_all");
            openActivity(SelfClassActivity.class);
        });
    }

    public final void setupSupervisePages(List<ClassListInfoBean.DataBean.CurriculumViewsBean> curriculumViews) {
        // Runs only once: after the first build superviseFragments is non-empty, so later loads
        // return here and the pager keeps the fragments and superviseView data of the first load.
        if (superviseFragments.size()>0) return;
        List<String> titleList = new ArrayList<>();
        // One page per curriculum view, in list order, so page i and banner item i refer to the
        // same course.
        for (int i = 0; i < curriculumViews.size(); i++) {
            titleList.add(curriculumViews.get(i).getTitle());
            SuperviseFragment fragment = SuperviseFragment.newInstance(curriculumViews.get(i).getId());
            superviseFragments.add(fragment);
        }
        // The empty commit followed by executePendingTransactions flushes any pending
        // child-fragment transactions before the adapter is attached.
        getChildFragmentManager().beginTransaction().commit();
        getChildFragmentManager().executePendingTransactions();
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), (ArrayList<MvpBaseFragment>) superviseFragments, titleList);
        vpClassThree.setAdapter(pagerAdapter);
        // Swiping is turned off and every page is kept alive, so the page changes only through the
        // banner's scroll callback, which selects the same index.
        vpClassThree.setPagingEnabled(false);
        vpClassThree.setOffscreenPageLimit(curriculumViews.size());
        headBanner.setCallback(new BannerLayout2.scrollChangeCallback() {
            @Override
            public void onScrollChanged(int position) {
                vpClassThree.setCurrentItem(position, true);
            }
        });

        // Index i of superviseFragments matches index i of curriculumViews because one loop filled
        // both; views with no superviseView are skipped.
        for (int i = 0; i < superviseFragments.size(); i++) {
            if (curriculumViews.get(i).getSuperviseView() != null)
                    ((SuperviseFragment) superviseFragments.get(i)).setSuperviseView(curriculumViews.get(i).getSuperviseView());
        }
    }

    /**
     * Fills the head banner with the courses of group 2; a tap opens SuperviseActivity with that
     * course's id, and the pager is then built from the same list.
     */
    public final void setupBottomBanner(List<ClassListInfoBean.DataBean.CurriculumViewsBean> dataBeans) {
        BottomBannerAdapter bottomBannerAdapter = new BottomBannerAdapter(getContext(), dataBeans);
        headBanner.setAdapter(bottomBannerAdapter);
        bottomBannerAdapter.setItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                trackEventWithLabel("Classroom_Home_tag_index", "督学课"+position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", dataBeans.get(position).getId());
                openActivity(SuperviseActivity.class, bundle);
            }
        });
        setupSupervisePages(dataBeans);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Both cases run once a minute on the fragment's handler: each one decrements its counter
        // and posts itself again until zero, then redraws from the global status and posts
        // ChangeOnlineEvent.
        switch (msg.what) {
            // countdown until the live class starts
            case 1526:
                if (startCountdown>0) {
                    startCountdown--;
                    // Hours appear once 60 or more minutes remain: a counter of 61 drops to 60 and
                    // reads 1h0m, and a counter of 45 drops to 44 and reads 44m.
                    if (tvOnlineTime!=null) tvOnlineTime.setText(
                            startCountdown/60>0?(startCountdown/60+"h"+startCountdown%60+"m   后直播")
                            :(startCountdown%60+"m   后直播"));
                    handler.sendEmptyMessageDelayed(1526, 1000*60);
                } else {
                    // At zero, showOnlineState redraws from the global status; once the start time
                    // has passed it takes its live branch and starts the 1527 end countdown.
                    updateOnlineState(1);
                    showOnlineState(Constants.User.onlineStatusBean.getData());
                    EventBus.getDefault().post(new ChangeOnlineEvent());

                    // The reminder dialog appears only when system notifications are enabled for
                    // the app and needsOrderDialog agrees; its button opens the live room.
                    if (NotificationsUtils.getInstance().isNotificationEnabled(getContext())&&needsOrderDialog()) {
                        ShowFlowDialogUtils.showOrderDialog((BaseActivity) getActivity(),
                                true, getOrderDialogContent(), v -> openLiveRoom());
                    }
                }
                break;
            // countdown until the live class ends
            case 1527:
                if (endCountdown>0) {
                    endCountdown--;
                    handler.sendEmptyMessageDelayed(1527, 1000*60);
                } else {
                    // At zero the redraw either finds the end time passed and hides the live
                    // controls, or, if seconds still remain, sets endCountdown to 0 again and
                    // checks once more a minute later.
                    showOnlineState(Constants.User.onlineStatusBean.getData());
                    EventBus.getDefault().post(new ChangeOnlineEvent());
                }
                break;
        }
    }

    @Override
    public ExperiencePresenter createPresenter() {
        return new ExperiencePresenter(this);
    }

    @Override
    public void showOnlineStatus(OnlineStatusBean onlineStatus) {
        // Replaces any status the bean carries with one taken from the clock: with start 10:00 and
        // end 11:00, a call at 10:30 stores 1, one at 9:00 stores 0, and one after 11:00 or with
        // an end time of 0 stores 2.
        if (onlineStatus == null||onlineStatus.getData() == null)
            return;

        if (onlineStatus.getData()!=null&&onlineStatus.getData().getEndTime()!=0) {
            if (System.currentTimeMillis()>onlineStatus.getData().getEndTime()) {
                onlineStatus.getData().setOnlineStatus(2);
            } else if (System.currentTimeMillis()>onlineStatus.getData().getStartTime()) {
                onlineStatus.getData().setOnlineStatus(1);
            } else {
                onlineStatus.getData().setOnlineStatus(0);
            }
        } else {
            onlineStatus.getData().setOnlineStatus(2);
        }
        // The bean becomes the global copy read by initView and by the 1526 and 1527 handlers; the
        // screen is redrawn only through the posted ChangeOnlineEvent, never directly here.
        Constants.User.onlineStatusBean = onlineStatus;
        EventBus.getDefault().post(new ChangeOnlineEvent());
    }

    /**
     * Picks one of three layouts by comparing the current time in milliseconds with the end and
     * start times: ended hides the button, timer row and time, while live and upcoming show them
     * and start the matching minute countdown.
     */
    public final void showOnlineState(OnlineStatusBean.DataBean onlineData) {
        if (onlineData == null) return;

        if (onlineData.getEndTime()<System.currentTimeMillis()) { //结束
            tvOrder.setVisibility(View.GONE);
            rlTimer.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tvOrder.setText("已结束");
        } else {
            tvOrder.setVisibility(View.VISIBLE);
            rlTimer.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            if (onlineData.getStartTime()<System.currentTimeMillis()) { //直播中
                ImageLoader.getInstance().loadGif(ivOnline,
                        "http://media.example/image/activity/20200518/32b6382d038a4ff8a2ee2fcf96b4bb3b.gif");
                tvOrder.setText("直播中");
                // The start time is shown as HH:mm in the device's default time zone.
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                tvTime.setText(formatter.format(new Date(onlineData.getStartTime())));
                tvOnlineTime.setText("正在直播中");
                // The remaining duration in milliseconds is split into whole hours and minutes.
                // For example, 2h30m left (9,000,000 ms) gives hour 2, minute 30, which gives
                // 150 minutes.
                Date endDate = new Date(onlineData.getEndTime()-System.currentTimeMillis());
                int hour = (int) (endDate.getTime()/3600000L);
                int min = (int) (endDate.getTime()/60000L%60);
                endCountdown = (hour>=0?hour:0)*60+min;
                handler.sendEmptyMessageDelayed(1527, 1000*60);
            } else { //未直播
                ImageLoader.getInstance().loadGif(ivOnline,
                        "http://media.example/image/activity/20200518/da0b28d36a184edda9ae5563a922250d.gif");
                // The not-booked label set here is the only state in which a tap on the button
                // sends a booking.
                if (onlineData.isIsAppointment()) {
                    tvOrder.setText("已预约");
                } else {
                    tvOrder.setText("可预约");
                }

                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                tvTime.setText(formatter.format(new Date(onlineData.getStartTime())));
                // For a start 90 minutes ahead (5,400,000 ms) hour is 1 and min is 30, so
                // startCountdown is 90 and the label reads 1h30m; with under a minute left it is
                // 0, so the first 1526 tick switches straight to the live state.
                Date endDate = new Date(onlineData.getStartTime()-System.currentTimeMillis());
                int hour = (int) (endDate.getTime()/3600000L);
                int min = (int) (endDate.getTime()/60000L%60);
                startCountdown = (hour>=0?hour:0)*60+min;
                if (startCountdown>=60) {
                    tvOnlineTime.setText(hour+"h"+min+"m  后直播");
                } else {
                    tvOnlineTime.setText(min+"m  后直播");
                }
                handler.sendEmptyMessageDelayed(1526, 1000*60);
            }
        }
    }

    @Override
    public void showClassList(ClassListInfoBean classListInfoBean) {
        // Expects dataList in a fixed order: group 0 holds at least two views (0 for the beginner
        // card, 1 for the live card), group 1 is self-study, an optional group 2 feeds the banner
        // and supervise pages, and an optional group 3 is the free classes.
        classListInfo = classListInfoBean;
        ptrframe.refreshComplete();
        tvBasicsTitle.setText(classListInfoBean.getDataList().get(0)
                .getCurriculumViews().get(0).getTitle());
        // A colour is applied only when non-empty; Color.parseColor accepts forms such as #RRGGBB
        // or #AARRGGBB, and the card background must be a GradientDrawable for the cast to hold.
        if (!TextUtils.isEmpty(classListInfoBean.getDataList().get(0)
                .getCurriculumViews().get(0).getColor()))
            ((GradientDrawable)rlBasic.getBackground()).setColor(
                    Color.parseColor(classListInfoBean.getDataList().get(0)
                            .getCurriculumViews().get(0).getColor()));
        tvOnlineTitle.setText(classListInfoBean.getDataList().get(0)
                .getCurriculumViews().get(1).getTitle());
        if (!TextUtils.isEmpty(classListInfoBean.getDataList().get(0)
                .getCurriculumViews().get(1).getColor()))
            ((GradientDrawable)rlOnline.getBackground()).setColor(
                    Color.parseColor(classListInfoBean.getDataList().get(0)
                            .getCurriculumViews().get(1).getColor()));

        // The live card shows one bullet line and the beginner card two, each line prefixed with a
        // dot.
        tvOnlineContent.setText("· "+classListInfoBean.getDataList().get(0)
                .getCurriculumViews().get(1).getIntroOne());
        tvBasicsContent.setText("· "+classListInfoBean.getDataList().get(0)
                .getCurriculumViews().get(0).getIntroOne()+"\n· "+classListInfoBean.getDataList().get(0)
                .getCurriculumViews().get(0).getIntroTwo());

        setupSelfClassList(classListInfoBean.getDataList().get(1).getCurriculumViews());
        // The free section appears only when at least four groups arrive, while the banner needs
        // only three.
        if (classListInfoBean.getDataList().size()>3) {
            rlFree.setVisibility(View.VISIBLE);
            setupFreeClassList(classListInfoBean.getDataList().get(3).getCurriculumViews());
        } else {
            rlFree.setVisibility(View.GONE);
        }
        if (classListInfoBean.getDataList().size()>2)
            setupBottomBanner(classListInfoBean.getDataList().get(2).getCurriculumViews());
    }

    @Override
    public void showOrderResult(BaseDataT baseDataT) {
        // Only a message of exactly success counts, and any other reply changes nothing here; on
        // success the button shows the booked label, a confirmation dialog opens, and
        // ChangeOnlineEvent goes to subscribers such as changeOnlineStatus.
        if ("success".equals(baseDataT.getMsg())) {
            setAppointment(true);
            tvOrder.setText("已预约");
            ShowFlowDialogUtils.showOrderDialog((BaseActivity) getActivity(), false,"", null);
            EventBus.getDefault().post(new ChangeOnlineEvent());
        }
    }
}
