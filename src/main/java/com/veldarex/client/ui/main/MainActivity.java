/*
 * Builds one fragment per tab into tabFragments, copies them into the pager in key order, and
 * moves between pages from code. Changes on the radio bar and taps on the circle button both end
 * in showTab, which records currentTab and moves the pager to that fragment's page. selectTab
 * picks a bar tab from code by way of its radio button, so the bar and the page stay in step. At
 * start the screen also sets the live-class banner's visibility and asks the presenter for the
 * popup window and the WeChat settings. Later event-bus events repeat these loads, or forward user
 * operations and WeChat template requests to the presenter.
 */
package com.veldarex.client.ui.main;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.adapter.PublicPagerAdapter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.GetWxConfigNewEvent;
import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.client.ytkorean.library_base.event.getWindowEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.module.WxConfigBean;
import com.client.ytkorean.library_base.router.RouterHub;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;
import com.veldarex.client.ui.dub.DubFragment;
import com.veldarex.client.event.WxTemplateEvent;
import com.veldarex.client.module.main.GetWindowBean;
import com.veldarex.client.module.netBody.WxTemplateBody;
import com.veldarex.client.ui.community.fragment.CommunityMainFragment;
import com.veldarex.client.ui.course.CourseFragment;
import com.veldarex.client.ui.my.MyFragment;
import com.veldarex.client.ui.exam.ExamIndexFragment;
import com.veldarex.client.ui.web.WebViewActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: six tabs (recommend, forty tones, dub, course, exams, my) in a pager switched by the
 * radio bar, the circle (community) page that the circle button shows, the live-class banner, and the
 * popups and WeChat settings the server sends.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainConstract.View {

    /**
     * Tab indices are the keys of tabFragments. Because they run from 0 to 6 without a gap, each
     * tab's page index in the pager equals its value, e.g. TAB_DUB 2 is page 2.
     */
    public static final int TAB_RECOMMEND = 0;
    public static final int TAB_COURSE = 1;
    public static final int TAB_DUB = 2;
    public static final int TAB_FIFTY_TONES = 3;
    public static final int TAB_MY = 4;
    public static final int TAB_EXAM = 5;
    /** The circle (community), opened by bt_circle above the tab bar. */
    public static final int TAB_CIRCLE = 6;

    public CustomViewPager mViewPager;
    public RadioGroup rg_group;
    public RadioButton rbRecommend;
    public RadioButton rbFiftyTones;
    public RadioButton rbDub;
    public RadioButton rbCourse;
    public ImageView onlineIv;
    public RelativeLayout onlineLl;
    public RadioButton rbMy;
    public RadioButton rbExam;
    public ImageView ivDub;
    public TextView tvDub;
    public LinearLayout btCircle;

    /** The fragment of each tab that is in the app, by tab index. */
    public final SparseArray<Fragment> tabFragments = new SparseArray<>();
    /** The pager's pages, in tab order. */
    public final List<Fragment> pages = new ArrayList<>();
    /**
     * Set by showTab. The circle button reads it to tell a first tap from a repeat.
     */
    public int currentTab = TAB_RECOMMEND;
    /** Minutes learned today, shown on the My tab. */
    public int todayLearnTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initViews() {
        tabFragments.put(TAB_RECOMMEND, com.veldarex.client.ui.recommend.RecommendFragment.newInstance());
        tabFragments.put(TAB_DUB, new DubFragment());
        tabFragments.put(TAB_FIFTY_TONES, new com.veldarex.client.ui.fiftytones.FortyTonesFragment());
        // When MajiaUtils.isMajiabao() is true, the course tab holds the fragment ARouter builds
        // for RouterHub.EXPERIENCE_EXPERIENCEFRGAMENT instead of a CourseFragment. The cast
        // assumes that route yields a Fragment.
        tabFragments.put(TAB_COURSE, MajiaUtils.isMajiabao() ? (Fragment) ARouter.getInstance().build(RouterHub.EXPERIENCE_EXPERIENCEFRGAMENT).navigation() : new CourseFragment());
        tabFragments.put(TAB_MY, MyFragment.newInstance());
        tabFragments.put(TAB_EXAM, ExamIndexFragment.newInstance());
        tabFragments.put(TAB_CIRCLE, CommunityMainFragment.newInstance());
        rbExam = findViewById(R.id.rb_exam);
        // SparseArray.valueAt walks the keys in ascending order, so pages comes out as recommend,
        // course, dub, fifty tones, my, exam, circle: seven pages.
        for (int i = 0; i < tabFragments.size(); i++) {
            pages.add(tabFragments.valueAt(i));
        }
        mViewPager.setPagingEnabled(false);
        // A limit of 5 keeps up to five pages on each side of the current one. From page 0 that is
        // pages 1 to 5, so only the circle page, 6, falls outside the limit.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(new PublicPagerAdapter(getSupportFragmentManager(), pages));
        // Going through selectTab rather than showTab also checks rbRecommend, so the bar and the
        // page start in step.
        selectTab(TAB_RECOMMEND);
        showOnlineBanner();
        presenter.loadWindow();
        presenter.checkNetworkThenLoadWxConfig();
    }

    @Override
    public void initListeners() {
        // Every bar change goes through tabOf and then showTab, so the pager follows the radio
        // group and not the other way round.
        rg_group.setOnCheckedChangeListener((group, checkedId) -> showTab(tabOf(checkedId)));
        onlineLl.setOnClickListener(v -> jumpToWeb());
        btCircle.setOnClickListener(v -> {
            if (currentTab == TAB_CIRCLE) {
                // a second tap goes back to the top of the circle and loads it again
                ((CommunityMainFragment) tabFragments.get(TAB_CIRCLE)).refreshCurrentFragment();
                return;
            }
            // no tab button stays checked, so each of them opens its tab again
            rg_group.clearCheck();
            // Order matters here. clearCheck fires the listener with -1, which shows the recommend
            // page first; this call then replaces it with the circle page and sets currentTab to
            // TAB_CIRCLE.
            showTab(TAB_CIRCLE);
        });
    }

    /**
     * Checks the tab's radio button, which shows the tab's page.
     */
    public void selectTab(int tab) {
        // radioOf has no button for TAB_CIRCLE, so it and any unknown tab fall to rbRecommend.
        RadioButton button = radioOf(tab);
        // Checking a button that is already checked fires no change and the listener would not
        // run, so the page is shown directly instead.
        if (button.isChecked()) {
            showTab(tab);
        } else {
            button.setChecked(true);
        }
    }

    /**
     * currentTab is recorded even when the tab has no fragment; in that case the pager stays where
     * it was. Passing false makes the pager jump without animation.
     */
    public void showTab(int tab) {
        currentTab = tab;
        Fragment fragment = tabFragments.get(tab);
        if (fragment != null) {
            mViewPager.setCurrentItem(pages.indexOf(fragment), false);
        }
    }

    public RadioButton radioOf(int tab) {
        switch (tab) {
            case TAB_FIFTY_TONES:
                return rbFiftyTones;
            case TAB_DUB:
                return rbDub;
            case TAB_COURSE:
                return rbCourse;
            case TAB_MY:
                return rbMy;
            case TAB_EXAM:
                return rbExam;
            default:
                return rbRecommend;
        }
    }

    /**
     * This is the inverse of radioOf for the bar's ids. Any other id, including the -1 that
     * clearCheck reports, gives TAB_RECOMMEND.
     */
    public int tabOf(int checkedId) {
        if (checkedId == R.id.rb_fifty_tones) {
            return TAB_FIFTY_TONES;
        } else if (checkedId == R.id.rb_dub) {
            return TAB_DUB;
        } else if (checkedId == R.id.rb_course) {
            return TAB_COURSE;
        } else if (checkedId == R.id.rb_my) {
            return TAB_MY;
        } else if (checkedId == R.id.rb_exam) {
            return TAB_EXAM;
        }
        return TAB_RECOMMEND;
    }

    /**
     * The banner shows while a live class is on (online status 1).
     */
    public void showOnlineBanner() {
        onlineLl.setVisibility(getOnlineStatus2() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWindow(GetWindowBean windowBean) {
        // Nothing is shown for a missing or empty list, or once the activity is finishing, so no
        // dialog is attached to a closing activity.
        if (windowBean.getData() == null || windowBean.getData().isEmpty() || isFinishing()) {
            return;
        }
        // Only the first window in the list is shown.
        GetWindowBean.DataBean window = windowBean.getData().get(0);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_main_window);
        ImageView image = dialog.findViewById(R.id.iv_window);
        TextView bottom = dialog.findViewById(R.id.tv_window_bottom);
        // An empty bottom text falls back to R.string.main_window_open. An empty image URL leaves
        // the image view as the layout has it.
        bottom.setText(TextUtils.isEmpty(window.getBottomText()) ? getString(R.string.main_window_open) : window.getBottomText());
        if (!TextUtils.isEmpty(window.getImageUrl())) {
            ImageLoader.getInstance().loadImage(image, window.getImageUrl());
        }
        // The image and the bottom text share this listener. The dialog always closes; then a
        // mini-program path wins over a jump URL, and with neither nothing opens.
        View.OnClickListener open = v -> {
            dialog.dismiss();
            if (!TextUtils.isEmpty(window.getMiniprogramPath())) {
                WxShareUtil.openMiniProgram(window.getMiniprogramPath());
            } else if (!TextUtils.isEmpty(window.getJumpUrl())) {
                WebViewActivity.startWebViewBasic(this, window.getJumpUrl(), "", true, false, "", "");
            }
        };
        image.setOnClickListener(open);
        bottom.setOnClickListener(open);
        dialog.findViewById(R.id.iv_window_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void showWxConfig(WxConfigBean wxConfigBean) {
        // Stores the settings through WxConfigUtils; the screen itself doesn't change.
        WxConfigUtils.saveWxConfig(wxConfigBean);
    }

    @Override
    public void showLoadFailed() {
    }

    @Override
    public void onWxTemplatePosted(BaseData baseData) {
        showToast(getString(R.string.main_subscribed));
    }

    @Override
    public void onWebAppActivated(BaseData baseData) {
    }

    /**
     * The event-bus handlers run on the main thread. This one and the next repeat the start-up
     * loads of the popup and the WeChat settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWindow(getWindowEvent event) {
        presenter.loadWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWxConfig(GetWxConfigNewEvent event) {
        presenter.checkNetworkThenLoadWxConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveUserOperation(SaveUserOperationEvent event) {
        presenter.saveUserOperation(event);
    }

    /**
     * Copies the event's open id, template id and scene into the request body. A success comes
     * back as the toast in onWxTemplatePosted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxTemplate(WxTemplateEvent event) {
        presenter.postWxTemplate(new WxTemplateBody(event.getOpenId(), event.getTemplateId(), event.getScene()));
    }
}
