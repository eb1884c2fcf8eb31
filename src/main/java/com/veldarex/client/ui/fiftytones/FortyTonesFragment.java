/*
 * Drives a Korean-letter study screen that shows the user's progress on 40 items, links to study,
 * review, practice and reference pages, and caches the app config the presenter fetches. initView
 * starts the app-config load and, if the user is logged in, the progress load. The presenter calls
 * back into showPracticeProgress and showAppConfig. The practiceNum field ties the callbacks
 * together: a successful load sets it, the logout handler clears it, and onResume reloads progress
 * only while it is set. Login and logout arrive as bus events handled on the main thread.
 */
package com.veldarex.client.ui.fiftytones;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.LoginSuccessEvent;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.ExitLoginEvent;
import com.veldarex.client.event.FiftyTonesProgressEvent;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.module.fifty.UserPracticeNumBean;
import com.veldarex.client.ui.fiftytones.FortyReview.FiftyReviewActivity;
import com.veldarex.client.ui.fiftytones.FortyStudyList.FiftyStudyListActivity;
import com.veldarex.client.ui.fiftytones.voicepractice.VoicePracticeIndexActivity;
import com.veldarex.client.ui.my.adapter.AllToolSubAdapter;
import com.veldarex.client.ui.web.WebViewActivity;
import com.veldarex.client.widgets.CircleProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * 韩语五十音页面
 */
public class FortyTonesFragment extends BaseFragment<FortyTonesPresenter> implements FortyTonesConstract.View {

    /**
     * Each view field below is filled by FortyTonesFragment_ViewBinding from the id in its
     * annotation and set back to null by its unbind, so none of them can be used before binding or
     * after unbinding.
     */
    @BindView(R.id.tv_fifty_title)
    public TextView tvFiftyTitle;
    @BindView(R.id.tv_fifty_intr)
    public TextView tvFiftyIntr;
    @BindView(R.id.circle_pro)
    public CircleProgressView circlePro;
    @BindView(R.id.tv_forty_num)
    public TextView tvFortyNum;
    @BindView(R.id.forty_learn)
    public ShadowRelativeLayout fortyLearn;
    @BindView(R.id.tv_review_num)
    public TextView tvReviewNum;
    @BindView(R.id.rl_review)
    public ShadowRelativeLayout rlReview;
    @BindView(R.id.rl_newclass)
    public ShadowRelativeLayout rlNewclass;
    @BindView(R.id.rl_skill)
    public LinearLayout rlSkill;
    @BindView(R.id.rl_rule_test)
    public ShadowRelativeLayout rlRuleTest;
    @BindView(R.id.tv_zimu)
    public TextView tvZimu;
    @BindView(R.id.tv_quick_search)
    public TextView tvQuickSearch;
    @BindView(R.id.tv_oral_voice)
    public TextView tvOralVoice;
    @BindView(R.id.rl_zimu)
    public LinearLayout rlZimu;
    @BindView(R.id.tv_recently)
    public TextView tvRecently;
    @BindView(R.id.tv_recently_type)
    public TextView tvRecentlyType;
    @BindView(R.id.tv_word)
    public TextView tvWord;
    @BindView(R.id.rating_bar)
    public RatingBar ratingBar;
    @BindView(R.id.view_empty)
    public RelativeLayout viewEmpty;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    @BindView(R.id.tv_go_learn)
    public TextView tvGoLearn;
    @BindView(R.id.tv_go_practice)
    public TextView tvGoPractice;
    @BindView(R.id.rl_item_all)
    public ShadowRelativeLayout rlItemAll;
    @BindView(R.id.rl_recently)
    public RelativeLayout rlRecently;
    @BindView(R.id.tv_word_type)
    public TextView tvWordType;
    @BindView(R.id.bt_hydc)
    public View btHydc;
    @BindView(R.id.ll_hydc)
    public View llHydc;
    @BindView(R.id.rv_all_tool)
    public RecyclerView rvAllTool;
    @BindView(R.id.mScrollView)
    public ScrollView mScrollView;
    @BindView(R.id.tv_learn_num)
    public TextView tv_learn_num;
    @BindView(R.id.tv_remian_num)
    public TextView tv_remian_num;
    @BindView(R.id.tv_learned_num)
    public TextView tv_learned_num;

    /**
     * Latest successful progress payload. It is null until the first load succeeds and null again
     * after logout, and onResume only refreshes while it is non-null.
     */
    public UserPracticeNumBean practiceNum;
    public AllToolSubAdapter toolAdapter;

    /**
     * Fallback used by showPracticeProgress when nothing is stored under lastLearnLine; its type
     * of 1 selects the first label in the switch there.
     */
    public String defaultLearnLineJson = "{\"lineNum\":1,\"items\":[\"ㅏ\",\"ㅓ\",\"ㅗ\",\"ㅜ\",\"ㅡ\"],\"star\":0,\"type\":1}";

    /**
     * Rebuilt from the stored or default line on every progress update; stays null if the JSON
     * parse gives nothing.
     */
    public FiftyTonesNewBean.DataBean.DoubleBean lastLearnBean;

    public static FortyTonesFragment newInstance() {
        return new FortyTonesFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fifty_tones;
    }

    @Override
    public void initView(View view) {
        // Pushes the scroll content down by the status bar height so it starts below the bar.
        if (MajiaUtils.isMajiabao()) {
            mScrollView.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        }
        // A logged-out user gets no progress request here; loginSuc makes it later.
        if (BaseApplication.isLogin()) {
            presenter.loadPracticeNum();
        }
        // Only in full-feature mode are the letter-table views switched, hidden when isMajiabao is
        // true; otherwise they keep their layout visibility.
        if (BaseApplication.fullFeatures) {
            tvZimu.setVisibility(MajiaUtils.isMajiabao() ? View.GONE : View.VISIBLE);
            rlZimu.setVisibility(MajiaUtils.isMajiabao() ? View.GONE : View.VISIBLE);
        }
        initToolList();
        presenter.loadAppConfig();
    }

    /**
     * 初始化工具
     */
    public final void initToolList() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.mine_tool_hydc_tag_1));
        list.add(getString(R.string.mine_tool_hydc_tag_2));
        toolAdapter = new AllToolSubAdapter(list);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setScrollEnabled(false);
        // Returning false leaves every touch unconsumed, so the list's normal touch handling still
        // runs.
        rvAllTool.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        rvAllTool.setLayoutManager(layoutManager);
        rvAllTool.setAdapter(toolAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(ExitLoginEvent event) {
        // Puts the progress widgets back to the zero-of-40 state and drops practiceNum, so
        // onResume stops reloading until a new login loads progress again.
        circlePro.setProgress(0);
        tvFortyNum.setText("0/40");
        tvReviewNum.setText("0/40");
        tv_learn_num.setText("0");
        tv_learned_num.setText("0");
        tv_remian_num.setText("40");
        rlRecently.setVisibility(View.INVISIBLE);
        practiceNum = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSuccessEvent event) {
        // Rechecks the login flag before loading, so a login event that arrives while logged out
        // does nothing.
        if (BaseApplication.isLogin()) {
            presenter.loadPracticeNum();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
        TextUtils.isEmpty((String) SharedPreferenceUtil.getInstance().get("lastLearnLine", ""));
        // Both recent-study views are hidden on every resume; nothing else in this class shows
        // them again.
        rlRecently.setVisibility(View.INVISIBLE);
        rlItemAll.setVisibility(View.GONE);
        // Refreshes only after an earlier successful load, so progress is not requested before
        // initView or a login has loaded it once.
        if (practiceNum != null) {
            presenter.loadPracticeNum();
        }
        // The hydc tool entry shows only outside full-feature mode.
        if (BaseApplication.fullFeatures) {
            llHydc.setVisibility(View.GONE);
        } else {
            llHydc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPracticeProgress(UserPracticeNumBean practiceNum) {
        this.practiceNum = practiceNum;
        if (practiceNum.getData().getStudyProgress() == 40) {
            circlePro.setProgress(100);
        } else {
            // Scales a count out of 40 to a percentage: 12 studied gives 12 × 2.5 = 30.
            circlePro.setProgress((int) (practiceNum.getData().getStudyProgress() * 2.5));
        }
        tvFortyNum.setText(practiceNum.getData().getStudyProgress() + "/" + practiceNum.getData().getTotal());
        tv_learn_num.setText(String.valueOf(practiceNum.getData().getToDayStudyCount()));
        tv_learned_num.setText(String.valueOf(practiceNum.getData().getStudyProgress()));
        // Remaining is total minus studied, e.g. a total of 40 with 12 studied shows 28.
        tv_remian_num.setText(String.valueOf(practiceNum.getData().getTotal() - practiceNum.getData().getStudyProgress()));
        tvReviewNum.setText("复习进度 " + practiceNum.getData().getReview() + "/" + practiceNum.getData().getTotal());
        // The last studied line is read from shared preferences as JSON; an empty or missing value
        // falls back to defaultLearnLineJson.
        String lastLearnLine = (String) SharedPreferenceUtil.getInstance().get("lastLearnLine", "");
        if (TextUtils.isEmpty(lastLearnLine)) {
            lastLearnLine = defaultLearnLineJson;
        }
        lastLearnBean = GsonUtil.fromJson(lastLearnLine, FiftyTonesNewBean.DataBean.DoubleBean.class);
        String lineTypeName = "单元音";
        // A null parse result or a type outside 1–7 keeps the first label.
        if (lastLearnBean != null) {
            switch (lastLearnBean.getType()) {
                case 1:
                    lineTypeName = "单元音";
                    break;
                case 2:
                    lineTypeName = "双元音";
                    break;
                case 3:
                    lineTypeName = "拼读学习";
                    break;
                case 4:
                    lineTypeName = "辅音-松音";
                    break;
                case 5:
                    lineTypeName = "辅音-紧音";
                    break;
                case 6:
                    lineTypeName = "辅音-送气音";
                    break;
                case 7:
                    lineTypeName = "辅音-鼻音";
                    break;
            }
        }
        // The event carries the studied count twice, the remaining count against a fixed 40, an
        // empty string and the line label. The remaining value ignores the total the server sent.
        EventBus.getDefault().post(new FiftyTonesProgressEvent(this.practiceNum.getData().getStudyProgress(),
                this.practiceNum.getData().getStudyProgress(), 40 - this.practiceNum.getData().getStudyProgress(),
                "",
                lineTypeName
        ));
    }


    @OnClick({R.id.forty_learn, R.id.rl_review, R.id.rl_newclass, R.id.rl_rule_test,
            R.id.tv_quick_search, R.id.tv_oral_voice, R.id.ll_hydc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forty_learn:
                MobclickAgent.onEvent(getContext(), "fiftysound_study");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(FiftyStudyListActivity.class);
                }
                break;
            case R.id.rl_review:
                MobclickAgent.onEvent(getContext(), "fiftysound_review");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(FiftyReviewActivity.class);
                }
                break;
            case R.id.rl_newclass:
                MobclickAgent.onEvent(getContext(), "fiftysound_newclass");
                WebViewActivity.startWebViewBasic(getContext(), Constants.NEWCOMER_LESSON_URL,
                        "新手第一课", true, true, "", "");
                break;
            case R.id.rl_rule_test:
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(VoicePracticeIndexActivity.class);
                }
                break;
            case R.id.tv_quick_search:
                WebViewActivity.startWebViewBasic(getContext(), Constants.QUICK_SEARCH_URL,
                        "速查表", true, true, "速查表", "");
                break;
            case R.id.tv_oral_voice:
                WebViewActivity.startWebViewBasic(getContext(), Constants.VOWEL_CONSONANT_URL,
                        "元辅音表", true, true, "元辅音表", "");
                break;
            case R.id.ll_hydc:
                MobclickAgent.onEvent(getContext(), "bt_word_tool");
                // Opens the rating page for the package named in the resource string.
                AppUtils.goRate(getContext(), getString(R.string.mine_tool_hydc_package));
                break;
        }
    }

    @Override
    public FortyTonesPresenter createPresenter() {
        return new FortyTonesPresenter(this);
    }

    @Override
    public void showAppConfig(AppConfig appConfig) {
        if (null != appConfig) {
            if (null != appConfig.getData()) {
                AppConfigUtils.saveAppConfig(appConfig);
                if (appConfig.getData().getDownload() != null) {
                    Constants.AppConfig.downloadIcon = appConfig.getData().getDownload().getTestOverIconUrl();
                    Constants.AppConfig.downloadUrl = appConfig.getData().getDownload().getUrl();
                    // The constants are updated even when the fragment is detached; only the
                    // preference writes need a context.
                    if (getContext() != null) {
                        SharedPreferenceUtil.getInstance().put("APPCONFIG_DOWNLOAD_ICON", Constants.AppConfig.downloadIcon);
                        SharedPreferenceUtil.getInstance().put("APPCONFIG_DOWNLOAD_PATH", Constants.AppConfig.downloadUrl);
                    }
                }
                Map<String, AppConfig.DataBean.AllWindowData> allWindowDataMap = appConfig.getData().getAllWindow();
                // A null or empty window map leaves the previous allWindowJson in place in both
                // the constants and the preferences.
                if (allWindowDataMap != null && allWindowDataMap.size() > 0) {
                    Constants.AppConfig.allWindowJson = GsonUtil.toJson(allWindowDataMap);
                    if (getContext() != null) {
                        SharedPreferenceUtil.getInstance().put("APPCONFIG_ALLWINDOW", Constants.AppConfig.allWindowJson);
                    }
                }
                appConfig.getData().getFiftySound();
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showWarning(String message) {
    }
}
