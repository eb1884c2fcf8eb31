/*
 * Shows the Korean-letter learning home screen. Its tiles open web pages, or, for study, review
 * and pronunciation practice, activities that sit behind a login check. Progress comes from the
 * presenter: initData, a login event, or onResume after an earlier load each call loadPracticeNum,
 * and the presenter answers through showPracticeProgress. That method fills the review label,
 * rebuilds the last-learned lesson from shared preferences and posts a FiftyTonesProgressEvent
 * whose title depends on the lesson type. The practiceNum field records whether progress has been
 * loaded, and logging out clears it; showAppConfig copies remote configuration into
 * Constants.AppConfig and preferences.
 */
package com.veldarex.client1.ui.fiftytones;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.LoginSuccessEvent;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.client.ytkorean.library_base.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.event.ExitLoginEvent;
import com.veldarex.client.event.FiftyTonesProgressEvent;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.module.fifty.UserPracticeNumBean;
import com.veldarex.client.ui.fiftytones.FortyReview.FiftyReviewActivity;
import com.veldarex.client.ui.fiftytones.FortyStudyList.FiftyStudyListActivity;
import com.veldarex.client.ui.fiftytones.FortyTonesConstract;
import com.veldarex.client.ui.fiftytones.FortyTonesPresenter;
import com.veldarex.client.ui.fiftytones.voicepractice.VoicePracticeIndexActivity;
import com.veldarex.client.ui.web.WebViewActivity;
import com.veldarex.client1.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FortyTonesFragment extends BaseFragment<FortyTonesPresenter> implements
        FortyTonesConstract.View {


    @BindView(R.id.tv_fifty_title)
    public TextView tvFiftyTitle;
    @BindView(R.id.fl_quick)
    public FrameLayout flQuick;
    @BindView(R.id.ll_y_b)
    public FrameLayout llYB;
    @BindView(R.id.tv_fifty_cl)
    public TextView tvFiftyCl;
    @BindView(R.id.ll_fifty)
    public FrameLayout llFifty;
    @BindView(R.id.ll_review)
    public FrameLayout llReview;
    @BindView(R.id.ll_guide)
    public FrameLayout llGuide;
    @BindView(R.id.tv_fifty_cl2)
    public TextView tvFiftyCl2;
    @BindView(R.id.ll_rule)
    public FrameLayout llRule;
    @BindView(R.id.tv_review_num)
    public TextView tvReviewNum;

    /**
     * Null until the first progress result arrives, and null again after logout; onResume reloads
     * progress only when this is non-null.
     */
    public UserPracticeNumBean practiceNum;
    /**
     * Last lesson the user opened, parsed from the "lastLearnLine" preference, or from
     * defaultLearnLine when that preference is empty.
     */
    public FiftyTonesNewBean.DataBean.DoubleBean lastLearnBean;
    public String defaultLearnLine = "{\"lineNum\":1,\"items\":[\"ㅏ\",\"ㅓ\",\"ㅗ\",\"ㅜ\",\"ㅡ\"],\"star\":0,\"type\":1}";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fifty_tones_majia;
    }

    @Override
    public FortyTonesPresenter createPresenter() {
        return new FortyTonesPresenter(this);
    }

    @Override
    public void initData(View view) {
        // Only a logged-in user triggers a load here; a guest keeps the layout's label until
        // loginSuc runs.
        if (BaseApplication.isLoggedIn()){
            presenter.loadPracticeNum();
        }
        initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(ExitLoginEvent event){
        tvReviewNum.setText("复习进度 0/40");
        practiceNum = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSuccessEvent event){
        if (BaseApplication.isLoggedIn()){
            presenter.loadPracticeNum();
        }
    }

    public final void initViews() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // The flag is set before super.onResume runs.
        resumed = true;
        super.onResume();
        // The stored lesson is read again on every resume, so a value written to "lastLearnLine"
        // while the fragment was away is picked up.
        String learnStr = (String) SharedPreferenceUtil.getInstance().get("lastLearnLine", "");
        if (TextUtils.isEmpty(learnStr)) {
            // 默认学习的是第一单元第一节课
            learnStr = defaultLearnLine;
        }
        lastLearnBean = GsonUtil.fromJson(learnStr, FiftyTonesNewBean.DataBean.DoubleBean.class);
        // refresh the progress only once it has been loaded before
        if(practiceNum != null){
            presenter.loadPracticeNum();
        }
    }


    /**
     * The binding class routes each listed id here. The quick table, the vowel and consonant table
     * and the guide open web pages without a login check; study, review and pronunciation practice
     * open only when checkLogin returns true.
     */
    @OnClick({R.id.fl_quick, R.id.ll_y_b, R.id.ll_fifty, R.id.ll_review, R.id.ll_guide, R.id.ll_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_quick:
                //查看速查表
                WebViewActivity.startWebViewBasic(getContext(), Constants.QUICK_TABLE_URL, "速查表", true, true, "速查表", "");
                break;
            case R.id.ll_y_b:
                //查看元辅音表
                WebViewActivity.startWebViewBasic(getContext(), Constants.VOWEL_CONSONANT_URL, "元辅音表", true, true, "元辅音表", "");
                break;
            case R.id.ll_fifty:
                //50音
                MobclickAgent.onEvent(getContext(), "fiftysound_study");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(FiftyStudyListActivity.class);
                }
                break;
            case R.id.ll_review:
                //复习
                MobclickAgent.onEvent(getContext(), "fiftysound_review");
                if (BaseApplication.checkLogin(getActivity())) {
                    openActivity(FiftyReviewActivity.class);
                }
                break;
            case R.id.ll_guide:
                //新手第一课
                MobclickAgent.onEvent(getContext(), "fiftysound_newclass");
                // Unlike the other two web tiles, this one passes an empty string where they
                // repeat their title.
                WebViewActivity.startWebViewBasic(getContext(), Constants.NEWBIE_LESSON_URL, "新手第一课", true, true, "", "");
                break;
            case R.id.ll_rule:
                // 发音练习
                if (BaseApplication.checkLogin(getActivity())){
                    openActivity(VoicePracticeIndexActivity.class);
                }
                break;
            default:
                break;
        }
    }





    @Override
    public void showPracticeProgress(UserPracticeNumBean practiceNum) {
        this.practiceNum = practiceNum;
        tvReviewNum.setText("复习进度 " + practiceNum.getData().getReview() + "/" + practiceNum.getData().getTotal());
        // Reads the preference again instead of reusing the value from onResume, so the title
        // matches the lesson stored now.
        String learnStr = (String) SharedPreferenceUtil.getInstance().get("lastLearnLine", "");
        if (TextUtils.isEmpty(learnStr)) {
            // 默认学习的是第一单元第一节课
            learnStr = defaultLearnLine;
        }
        lastLearnBean = GsonUtil.fromJson(learnStr, FiftyTonesNewBean.DataBean.DoubleBean.class);
        // This default stays when lastLearnBean is null or its type is outside 1 to 7.
        String title = "单元音";
        if (lastLearnBean != null) {
            switch (lastLearnBean.getType()) {
                case 1:
                    title = "单元音";
                    break;
                case 2:
                    title = "双元音";
                    break;
                case 3:
                    title = "拼读学习";
                    break;
                case 4:
                    title = "辅音-松音";
                    break;
                case 5:
                    title = "辅音-紧音";
                    break;
                case 6:
                    title = "辅音-送气音";
                    break;
                case 7:
                    title = "辅音-鼻音";
                    break;
                default:
                    break;
            }
        }

        // For example, studyProgress 12 posts 12, 12, 40 - 12 = 28, an empty string and the title.
        // The remaining count assumes 40 items, the same total as the logout label.
        EventBus.d().a(new FiftyTonesProgressEvent(
                this.practiceNum.getData().getStudyProgress(), this.practiceNum.getData().getStudyProgress(),
                40 - this.practiceNum.getData().getStudyProgress(), "",title));

    }

    @Override
    public void showAppConfig(AppConfig appConfig) {
        // A missing config or missing data returns before anything is saved; otherwise the whole
        // config is saved first, then the download fields and the window map.
        if (appConfig == null || appConfig.getData() == null) {
            return;
        }

        AppConfigUtils.saveAppConfig(appConfig);

        if (appConfig.getData().getDownload() != null) {
            Constants.AppConfig.downloadIconUrl = appConfig.getData().getDownload().getTestOverIconUrl();
            Constants.AppConfig.downloadPath = appConfig.getData().getDownload().getUrl();
            // The static Constants fields are updated even when the fragment has no context; only
            // the preference writes need one.
            if (getContext() != null) {
                SharedPreferenceUtil.getInstance().put("APPCONFIG_DOWNLOAD_ICON", Constants.AppConfig.downloadIconUrl);
                SharedPreferenceUtil.getInstance().put("APPCONFIG_DOWNLOAD_PATH", Constants.AppConfig.downloadPath);
            }
        }

        Map<String, AppConfig.DataBean.AllWindowData> allWindow = appConfig.getData().getAllWindow();
        // A null or empty map leaves the earlier allWindowJson value in place.
        if (allWindow != null && allWindow.size() > 0) {
            Constants.AppConfig.allWindowJson = GsonUtil.toJson(allWindow);
            if (getContext() != null) {
                SharedPreferenceUtil.getInstance().put("APPCONFIG_ALLWINDOW", Constants.AppConfig.allWindowJson);
            }
        }
        appConfig.getData().getFiftySound();
    }

}
