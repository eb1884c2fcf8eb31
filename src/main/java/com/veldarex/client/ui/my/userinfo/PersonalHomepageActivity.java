/*
 * Shows one user's profile page: a header filled from the presenter and three tabbed feeds in a
 * pager, all inside a sticky scroll layout wrapped by a pull-to-refresh frame. initListeners reads
 * the user id, builds the tabs and then installs the refresh handler, which auto-refreshes shortly
 * after start. Each refresh asks the visible tab's LoadMoreHelp to reset and then calls
 * refreshFragments, which reloads the header and the feeds. Presenter callbacks fill the header
 * and flip the follow state. The casts in the refresh code rely on the fixed fragment order set up
 * in initTabs, so tabs must be built before refresh is wired.
 */
package com.veldarex.client.ui.my.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andjdk.library_base.utils.LoadMoreHelp;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.module.UserDetailBean;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.community.PersonalHomePageBean;
import com.veldarex.client.ui.community.activity.CommunityReportActivity;
import com.veldarex.client.ui.community.activity.CommunityUserActivity;
import com.veldarex.client.ui.community.activity.ShotVideoDetailActivity;
import com.veldarex.client.ui.community.fragment.CommunityListFragment;
import com.veldarex.client.ui.community.fragment.CommunityUserWorkFragment;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Profile page for the user whose id arrives as the "uId" extra: a header filled from the
 * presenter plus three tabbed lists. The own-profile checks compare Constants.User.userId with
 * userId, and on a match the follow button opens the editor instead.
 */
public class PersonalHomepageActivity extends BaseActivity<PersonalHomepagePresenter> implements PersonalHomepageContract.View {


    /**
     * Consulted by the refresh handler, so that a pull only starts a refresh when this layout is
     * scrolled to its top.
     */
    @BindView(R.id.mStickyNestedScrollLayout)
    public StickyNestedScrollLayout mStickyNestedScrollLayout;

    // 头部控件
    @BindView(R.id.iv_avatar)
    public RoundedImageView iv_avatar;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_ranking)
    public TextView tv_ranking;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.tv_zan_count)
    public TextView tv_zan_count;
    @BindView(R.id.tv_follow_count)
    public TextView tv_follow_count;
    @BindView(R.id.tv_fens_count)
    public TextView tv_fens_count;
    @BindView(R.id.tv_works_count)
    public TextView tv_works_count;
    /**
     * Acts as a follow/unfollow toggle for other users, but on the viewer's own profile
     * showHomepageData relabels it and a click opens the profile editor.
     */
    @BindView(R.id.bt_follow)
    public TextView bt_follow;
    @BindView(R.id.head_container)
    public RelativeLayout head_container;
    @BindView(R.id.vip_iv)
    public ImageView vip_iv;

    @BindView(R.id.tab_layout)
    public CustomSlidingTabLayout tab_layout;
    /**
     * Page indexes match the fragments list: 0 is the posts feed, 1 is the works list and 2 is the
     * likes feed; code casts by these indexes.
     */
    @BindView(R.id.vp_bottom)
    public CustomViewPager vp_bottom;
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;

    // 主页用户id
    public String userId;
    // 举报类型、id
    public String reportTargetId;
    /**
     * Set together with reportTargetId just before the more dialog opens, and read by the report
     * button's listener only at click time.
     */
    public int reportType;

    // 主页用户信息
    public PersonalHomePageBean homePageBean;
    //更多操作弹窗
    public Dialog moreDialog;
    /**
     * Filled once by initTabs in the order posts, works, likes. The size < 3 guards cover the case
     * where initListeners finished early and no tabs were added.
     */
    public ArrayList<MvpBaseFragment> fragments = new ArrayList<>();
    /**
     * Kept in step with fragments by position, so the pager adapter can pair each title with its
     * page.
     */
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // Draws content under a light status bar, which is why the header needs the extra top
        // padding and height below.
        StatusBarUtil.setImmersionMode(activity);
        StatusBarUtil.setLightMode(activity);

        //获取状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        //设置内容区域充满statusbar,向上偏移
        head_container.setPadding(0, statusBarHeight, 0, 0);
        //设置标题广场高度，固定标题栏高度再加状态栏高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) head_container.getLayoutParams();
        // Header height is the status bar height plus the fixed title height, truncated to int;
        // e.g. a 72 px bar and a 144.0 px dimension give 216 px.
        layoutParams.height = (int) (statusBarHeight + getResources().getDimension(R.dimen.header_title_height));

        // The id is required for every presenter and fragment call. Without it the page closes
        // before any tabs or refresh are set up.
        userId = getIntent().getStringExtra("uId");
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        // Must come before initPullRefresh, because the delayed auto refresh indexes into
        // fragments.
        initTabs();
        initPullRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_homepage;
    }

    /**
     * Logs an analytics event and then opens the page, passing the id under the same "uId" key
     * that initListeners reads.
     */
    public static void startHomepage(Context context, String userId) {
        MobclickAgent.onEvent(BaseApplication.getContext(), "Editing_materials");
        Intent intent = new Intent(context, PersonalHomepageActivity.class);
        intent.putExtra("uId", userId);
        context.startActivity(intent);
    }

    public void initPullRefresh() {
        if (mPtrClassicFrameLayout == null) return;
        // The custom header both renders the pull header and listens for refresh UI events, so it
        // is added as view and as handler.
        MyCustomHeader ptrClassicHeader = new MyCustomHeader(getActivity());
        mPtrClassicFrameLayout.setHeaderView(ptrClassicHeader);
        mPtrClassicFrameLayout.addPtrUIHandler(ptrClassicHeader);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks both the library's pull-down test on the scroll layout and isAtTop, so a
                // downward drag inside scrolled content scrolls instead of refreshing.
                boolean canRefresh = PtrDefaultHandler.checkContentCanBePulledDown(frame, mStickyNestedScrollLayout, header);
                if (mStickyNestedScrollLayout != null) {
                    canRefresh = mStickyNestedScrollLayout.isAtTop() && canRefresh;
                }

                return canRefresh;

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Fewer than three fragments means the tabs were never built, so the indexed casts
                // below would fail.
                if (fragments.size() < 3) return;

                if (vp_bottom == null) return;
                LoadMoreHelp loadMoreHelper = null;
                // Only page 1 holds the works fragment; pages 0 and 2 are CommunityListFragment,
                // so the cast picks the class by index.
                if (vp_bottom.getCurrentItem() == 1) {
                    loadMoreHelper = ((CommunityUserWorkFragment) fragments.get(vp_bottom.getCurrentItem())).getLoadMoreHelper();
                }else {
                    loadMoreHelper = ((CommunityListFragment) fragments.get(vp_bottom.getCurrentItem())).getLoadMoreHelper();
                }

                if (loadMoreHelper == null) return;
                // When the helper's refresh finishes, refreshFragments reloads the header and the
                // feed data.
                loadMoreHelper.refresh(new Function0<Unit>() {

                    @Override
                    public Unit invoke() {
                        refreshFragments();
                        return null;
                    }
                });
            }


        });
        // The 100 ms delay lets the layout attach before autoRefresh triggers onRefreshBegin for
        // the first load. The null check covers the view being gone by then.
        mPtrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPtrClassicFrameLayout != null) {
                    mPtrClassicFrameLayout.autoRefresh();
                }
            }
        }, 100);
    }


    // 动态、作品和喜欢列表
    public final void initTabs() {
        // Titles are added in the same order as fragments, so each tab label sits over its
        // matching page.
        tabTitles.add(getString(R.string.personal_homepage_tab_1));
        tabTitles.add(getString(R.string.personal_homepage_tab_2));// 作品
        tabTitles.add(getString(R.string.personal_homepage_tab_3));//喜欢
        // One list fragment class serves both the posts tab and the likes tab, told apart only by
        // the first argument.
        CommunityListFragment fragment1 = CommunityListFragment.newInstance(4, userId);//动态
        CommunityUserWorkFragment fragment3 = CommunityUserWorkFragment.newInstance(userId);//作品列表
        CommunityListFragment fragment4 = CommunityListFragment.newInstance(5, userId);//喜欢

        fragments.add(fragment1);
        fragments.add(fragment3);
        fragments.add(fragment4);
        vp_bottom.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tab_layout.setViewPager(vp_bottom);
        // A limit of 3 covers every page, so no fragment is torn down while swiping, and the first
        // refresh can call into all three.
        vp_bottom.setOffscreenPageLimit(3);
        vp_bottom.setPagingEnabled(true);
        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int tabPosition) {
                // Every tab selection logs the same event id with a label naming the tab.
                // Reselecting a tab does nothing.
                switch (tabPosition){
                    case 0:
                        trackEventWithLabel("Personal_homepage_News_Works_like", "动态");
                        break;
                    case 1:
                        trackEventWithLabel("Personal_homepage_News_Works_like", "作品");
                        break;
                    case 2:
                        trackEventWithLabel("Personal_homepage_News_Works_like", "喜欢");
                        break;
                }
            }
        });
    }

    /**
     * True until the first refreshFragments run, which is the one that loads all three tabs.
     */
    public boolean firstLoad = true;

    public void refreshFragments() {
        // The header reloads on every refresh, even when the fragment guards below return early.
        loadHomePage();
        if (fragments.size() < 3) return;

        if (vp_bottom == null) return;
        // The first refresh loads all three tabs. Later pulls reload only the visible tab. The
        // works tab uses loadData where the other two use refreshList.
        if (firstLoad) {
            firstLoad = false;
            ((CommunityListFragment) fragments.get(0)).refreshList();//刷新动态
            ((CommunityUserWorkFragment) fragments.get(1)).loadData();//作品列表
            ((CommunityListFragment) fragments.get(2)).refreshList();//刷新喜欢
        }else {
            // Later refreshes reload only the visible page, choosing the fragment class by its
            // index as in onRefreshBegin.
            if (vp_bottom.getCurrentItem() == 1) {
                ((CommunityUserWorkFragment) fragments.get(vp_bottom.getCurrentItem())).loadData();
            }else {
                ((CommunityListFragment) fragments.get(vp_bottom.getCurrentItem())).refreshList();
            }
        }
    }

    public PtrClassicFrameLayout getPtrLayout() {
        return mPtrClassicFrameLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the header whenever the page returns to the foreground, e.g. after editing the
        // profile or viewing follow lists. On first start this overlaps with the header load from
        // the auto refresh.
        loadHomePage();
    }

    public void loadHomePage() {
        // Skips the request when the presenter is absent or no user id was read.
        if (presenter != null && !TextUtils.isEmpty(userId))
            presenter.loadHomepageDetail(userId);
    }

    @OnClick({R.id.iv_left, R.id.bt_follow, R.id.bt_fens_count, R.id.bt_follow_count,
            R.id.bt_more, R.id.tv_fens_count, R.id.tv_follow_count, R.id.tv_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_desc://跳到编辑页
                // A click on the description opens the editor only while it shows the own-profile
                // placeholder. showHomepageData sets that placeholder only for the viewer's own
                // profile with empty words.
                if (getString(R.string.personal_edit_bt_2).equals(tv_desc.getText().toString())){
                    openUserInfoEditor();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_follow://关注，取关，编辑更换为跳转到编辑页
                // The viewer's own profile: the follow button becomes an edit shortcut and no
                // follow request is sent.
                if (!TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(userId)) {//自己跳到编辑页
                    openUserInfoEditor();
                    break;
                }

                // Ignores clicks until header data has arrived, since the follow state and uid
                // come from homePageBean.
                if (presenter == null || homePageBean == null) return;
                // When already following, a confirm popup appears first and the unfollow request
                // runs from its cancel-button callback; the commit callback does nothing. When not
                // following, the request is sent at once.
                if (homePageBean.idFocuState()) {
                    ShowPopWinowUtil.showAlrtPopup(getActivity(), mPtrClassicFrameLayout,
                            getString(R.string.follow_dialog_title),
                            getString(R.string.follow_dialog_tip),
                            getString(R.string.follow_dialog_bt_1),
                            getString(R.string.follow_dialog_bt_2),
                            new ShowPopWinowUtil.OnDialogButtonClickListener() {
                                @Override
                                public void onCommitButtonClick() {
                                }

                                @Override
                                public void onCancelButtonClick() {
                                    presenter.followUser(homePageBean.getUid());
                                }
                            });
                } else {
                    presenter.followUser(homePageBean.getUid());
                }
                break;
            case R.id.bt_fens_count:
            case R.id.tv_fens_count://粉丝
                trackEvent("Personal_home_page_fens");
                // The fans buttons pass 1 and the follow-count buttons pass 0 to the same
                // user-list screen, along with this page's user id.
                CommunityUserActivity.start(this, 1, userId);
                break;
            case R.id.bt_follow_count:
            case R.id.tv_follow_count://关注
                trackEvent("Personal_home_page_follow");
                CommunityUserActivity.start(this, 0, userId);
                break;
            case R.id.bt_more://更多操作
                // The report target is always this page's user with type 1, stored before the
                // dialog is built.
                reportTargetId = userId;
                reportType = 1;
                // The same own-profile test as above decides whether the dialog offers edit or
                // report.
                boolean isSelf = !TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(userId);
                showMoreDialog(isSelf);
                break;
        }
    }

    public final void updateFollowButton() {
        // Does nothing before data has loaded. Otherwise it styles the button from the current
        // follow state.
        if(homePageBean == null) return;

        if (homePageBean.idFocuState()){
            bt_follow.setBackgroundResource(R.drawable.bg_community_follow);
            bt_follow.setText(R.string.follow_ing);
            bt_follow.setTextColor(Color.parseColor("#fc458e"));
        }else {
            bt_follow.setBackgroundResource(R.drawable.bg_community_13);
            bt_follow.setText(R.string.follow_bt);
            bt_follow.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public PersonalHomepagePresenter createPresenter() {
        return new PersonalHomepagePresenter(this);
    }


    @Override
    public void onFollowFailed(String msg) {
        showToast(msg);
    }

    public final void openUserInfoEditor() {
        // The editor data comes from the signed-in user's stored fields, and every caller reaches
        // here only on the own-profile path. Age and description are added when page data exists.
        UserDetailBean.DataBean dataBean = new UserDetailBean.DataBean();
        dataBean.setUid(Constants.User.userId);
        dataBean.setIcon(Constants.User.icon);
        dataBean.setNickName(Constants.User.nickName);
        dataBean.setSex(Constants.User.sex);
        if (homePageBean != null){
            dataBean.setAge(homePageBean.getAge());
            dataBean.setDesc(homePageBean.getPersonWords());
            // Also writes the shown description back to the stored user fields, so they match what
            // the editor receives.
            Constants.User.desc = homePageBean.getPersonWords();
        }
        UserDetailBean userDetailBean = new UserDetailBean();
        userDetailBean.setData(dataBean);

        UserInfoEditActivity.start(getActivity(), userDetailBean);
    }

    /**
     * 初始化弹窗
     */
    public final void showMoreDialog(boolean isSelf) {
        // Any earlier dialog is dismissed and dropped, so each open builds a fresh one with
        // current listeners.
        if (moreDialog != null) {
            if (moreDialog.isShowing()) {
                moreDialog.dismiss();
            }
            moreDialog = null;
        }
        moreDialog = new Dialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.layout_community_more, null);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tv_tx = (TextView) view.findViewById(R.id.tv_tx);
        // The layout has a single action row. isSelf decides whether its icon, text and click open
        // the editor or the report screen.
        if (isSelf) {
            iv_icon.setImageResource(R.drawable.icon_bianji);
            tv_tx.setText(R.string.personal_edit_bt);
            view.findViewById(R.id.bt_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //打开编辑页面
                    openUserInfoEditor();
                    moreDialog.dismiss();
                }
            });
        } else {
            iv_icon.setImageResource(R.drawable.icon_jb26);
            tv_tx.setText(R.string.community_report_title);
            view.findViewById(R.id.bt_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //打开举报页，再关闭弹窗
                    CommunityReportActivity.launch(getActivity(), reportType, reportTargetId);
                    moreDialog.dismiss();
                }
            });
        }

        // The cancel row only dismisses the dialog; no state changes.
        view.findViewById(R.id.btn_role_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreDialog.dismiss();
            }
        });

        moreDialog.setContentView(view);


        Window window = moreDialog.getWindow();
        // Without a window the dialog is never shown, because this return skips show().
        if (window == null) return;
        // 底部弹出，宽度充满
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // A null background and zero decor padding remove the default dialog inset, so the content
        // spans the full width at the bottom.
        window.setBackgroundDrawable(null);
        View decorView = window.getDecorView();
        int paddingLeft = 0, paddingTop = 0, paddingRight = 0, paddingBottom = 0;
        decorView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        window.setAttributes(wl);
        moreDialog.show();
    }


    @Override
    public void showHomepageData(PersonalHomePageBean data) {
        // A null response is ignored, keeping whatever header was already shown.
        if (data == null) return;
        homePageBean = data;

        // The name falls back from nickname to uid to empty. The avatar loads only when the user
        // domain object exists.
        if (homePageBean.getUserDomain() != null){
            if (!TextUtils.isEmpty(homePageBean.getUserDomain().getNickName())) {
                tv_name.setText(homePageBean.getUserDomain().getNickName());
            } else if (!TextUtils.isEmpty(homePageBean.getUid())) {
                tv_name.setText(homePageBean.getUid());
            } else {
                tv_name.setText("");
            }
            ImageLoader.getInstance().loadImage(iv_avatar, homePageBean.getUserDomain().getIcon());
        }else {
            tv_name.setText("");
        }
        // A members value of exactly 1 shows the VIP badge and an orange name; any other value
        // hides the badge and uses black.
        if (homePageBean.getIsMembers() == 1) {
            vip_iv.setVisibility(View.VISIBLE);
            tv_name.setTextColor(Color.parseColor("#F5A228"));
        }else{
            vip_iv.setVisibility(View.GONE);
            tv_name.setTextColor(Color.parseColor("#000000"));
        }
        // Personal words win. If they are empty, the owner sees the edit placeholder (which
        // tv_desc clicks test for) and other viewers see a generic tip.
        if (!TextUtils.isEmpty(homePageBean.getPersonWords())) {
            tv_desc.setText(homePageBean.getPersonWords());
        }else if (!TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(userId)){
            tv_desc.setText(R.string.personal_edit_bt_2);
        }else {
            tv_desc.setText(getString(R.string.personal_edit_tip));
        }
        // Sex value 1 gets the male icon and background; every other value, including 0 or
        // unknown, gets the female style.
        if (homePageBean.getSex() == 1) {
            setTextDrawable(tv_sex, getActivity().getResources().getDrawable(R.drawable.icon_nan));
            tv_sex.setBackgroundResource(R.drawable.bg_community_male);
        } else {
            setTextDrawable(tv_sex, getActivity().getResources().getDrawable(R.drawable.icon_nv));
            tv_sex.setBackgroundResource(R.drawable.bg_community_female);
        }
        // The sex badge's text is the age, placed to the right of the sex icon.
        tv_sex.setText(String.valueOf(homePageBean.getAge()));
        // Ranking shows only for positive values, formatted into the ranking string resource.
        if (homePageBean.getGodNum() > 0) {
            tv_ranking.setVisibility(View.VISIBLE);
            tv_ranking.setText(getString(R.string.personal_homepage_ranking, homePageBean.getGodNum()));
        }else {
            tv_ranking.setVisibility(View.GONE);
        }
        // Counts go through StringUtils.getSimpleCount before display.
        tv_zan_count.setText(StringUtils.getSimpleCount(homePageBean.getGoodNum()));
        tv_follow_count.setText(StringUtils.getSimpleCount(homePageBean.getFocusNum()));
        tv_fens_count.setText(StringUtils.getSimpleCount(homePageBean.getFansNum()));
        tv_works_count.setText(StringUtils.getSimpleCount(homePageBean.getOpusNum()));

        // On the own profile the button only gets the edit label, and updateFollowButton's follow
        // styling is skipped.
        if (!TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(userId)) {
            bt_follow.setText(R.string.personal_edit_title);
        }else {
            updateFollowButton();
        }
    }

    @Override
    public void onHomepageFailed(String error) {
        // Load failures only show the message; the current header stays unchanged.
        showToast(error);
    }

    // 在文字左侧显示图标
    public void setTextDrawable(TextView t, Drawable d) {
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first; with empty bounds the icon would not appear.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        t.setCompoundDrawables(d, null, null, null);
    }

    @Override
    public void onFollowSucceeded() {
        // After a successful request the local follow flag is flipped without refetching. The
        // toast names the new state and the button is restyled to match.
        if (homePageBean != null) {
            if (homePageBean.idFocuState()){
                homePageBean.setFocuState(0);
                showToast(getString(R.string.follow_un_success_toast));
            }else {
                homePageBean.setFocuState(1);
                showToast(getString(R.string.follow_success_toast));
            }
            updateFollowButton();
        }

        // If a ShotVideoDetailActivity is tracked by the activity manager, it is told to show its
        // empty state after the follow change.
        if (MyActivityManager.getInstance().findActivity(ShotVideoDetailActivity.class) != null) {
            MyActivityManager.getInstance().findActivity(ShotVideoDetailActivity.class).showShotEmptyState();
        }
    }
}
