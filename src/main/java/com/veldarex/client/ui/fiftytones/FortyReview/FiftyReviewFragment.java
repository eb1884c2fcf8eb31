/*
 * Shows a review screen for either mastery review or wrong-answer review, picked by the "type"
 * argument, and starts the matching practice when the commit button is clicked. Counts arrive as a
 * UserPracticeNumBean from the fragment arguments, from setupPages, or from an
 * UpdateFiftyReviewEvent; each path stores the bean in userPracticeNum and calls updateReviewUi,
 * which sets the labels, the button and the two DecoView rings. A click shows a loading popup
 * before it asks the presenter for data. The presenter callbacks showWordPractice or showNotice
 * then dismiss that popup, so the popup must exist before any request is sent.
 */
package com.veldarex.client.ui.fiftytones.FortyReview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.event.UpdateFiftyReviewEvent;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;
import com.veldarex.client.module.fifty.PracticeTypeBean;
import com.veldarex.client.module.fifty.UserPracticeBean;
import com.veldarex.client.module.fifty.UserPracticeNumBean;
import com.veldarex.client.ui.fiftytones.FortyMastered.FiftyMasteredActivity;
import com.veldarex.client.ui.fiftytones.FortyPractice.FiftyWordErrorPracticeActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FiftyReviewFragment extends BaseFragment<FiftyReviewPresenter> implements FiftyReviewConstract.View {

    @BindView(R.id.tvtitle)
    public TextView tvtitle;
    @BindView(R.id.iv_left_circle)
    public RoundedImageView ivLeftCircle;
    @BindView(R.id.tv_finish_num)
    public TextView tvFinishNum;
    @BindView(R.id.iv_right_circle)
    public RoundedImageView ivRightCircle;
    @BindView(R.id.tv_learn_num)
    public TextView tvLearnNum;
    @BindView(R.id.rl_review_num)
    public LinearLayout rlReviewNum;
    @BindView(R.id.sb_finish1)
    public DecoView sbFinish1;
    @BindView(R.id.sb_finish)
    public DecoView sbFinish;
    @BindView(R.id.tv_mysign_cl)
    public TextView tvMysignCl;
    @BindView(R.id.tv_all_count)
    public TextView tvAllCount;
    @BindView(R.id.tv_all_count_cl)
    public TextView tvAllCountCl;
    @BindView(R.id.tv_percentage)
    public TextView tvPercentage;
    @BindView(R.id.rl_sb_finish)
    public RelativeLayout rlSbFinish;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;
    @BindView(R.id.tv_tips)
    public TextView tvTips;

    /**
     * Set in initView by casting the host activity, so the fragment only works when it is hosted
     * by FiftyReviewActivity.
     */
    public FiftyReviewActivity activity;
    /**
     * 1 掌握复习 2 错题复习
     */
    public int practiceType = 0;

    /**
     * Created on each commit click, before any presenter request; the result and failure callbacks
     * call dismiss on it without a null check.
     */
    public PopupWindow popupWindow;

    public UserPracticeNumBean userPracticeNum;


    /**
     * Both keys, "data" and "type", must match what initView reads back; the bean is stored as a
     * Serializable.
     */
    public static FiftyReviewFragment newInstance(UserPracticeNumBean userPracticeNum, int type) {
        Bundle b = new Bundle();
        b.putSerializable("data", userPracticeNum);
        b.putInt("type", type);
        FiftyReviewFragment fragment = new FiftyReviewFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showErrorMessage(String msg) {
        showLoadingDialogWithText(msg);
    }

    @Override
    public void setupPages(UserPracticeNumBean bean) {
        this.userPracticeNum = bean;
        updateReviewUi();
    }


    /**
     * Only the wrong-answer branch of updateReviewUi overwrites this, with correct plus mistake;
     * onViewClicked reads it for type 2 to detect that nothing has been practised yet.
     */
    public int totalCount = 120;

    /**
     * Does nothing until a bean with non-null data is present, so it is safe to call from initView
     * before any server data arrives.
     */
    public final void updateReviewUi() {
        if (userPracticeNum == null || userPracticeNum.getData() == null) {
            return;
        }
        if (practiceType == 1) {
            //掌握复习
            if (userPracticeNum.getData().getStudyProgress() > 0) {
                // The button is enabled only when some review remains: review is below neither 40
                // nor the studied count. Example: studied 20, reviewed 5 gives true; studied 20,
                // reviewed 20 gives false.
                if (userPracticeNum.getData().getReview() != 40 && userPracticeNum.getData().getReview() != userPracticeNum.getData().getStudyProgress()) {
                    setCommitStyle(true);
                } else {
                    setCommitStyle(false);
                }
                tvTips.setText("所有题都是已学过的40音中的题哦~");
            } else {
                setCommitStyle(false);
            }
            String learnStr = "已复习";
            if (userPracticeNum.getData().getStudyProgress() > 0) {
                // Float division before rounding keeps the fraction, so studied 20 and reviewed 5
                // gives "(25%)". The else branch avoids dividing by zero when nothing has been
                // studied.
                learnStr += "(" + Math.round(((float) userPracticeNum.getData().getReview() / userPracticeNum.getData().getStudyProgress()) * 100) + "%)";
            } else {
                learnStr += "(0%)";
            }
            tvFinishNum.setText(learnStr);
            // The studied count is measured against a fixed 40 here. Example: studied 20 gives
            // 50%.
            tvLearnNum.setText("已学习(" + Math.round(((float) userPracticeNum.getData().getStudyProgress() / 40) * 100) + "%)");

            // The studied count drives the inner "learn" ring and the reviewed count drives the
            // outer ring, both out of 40.
            drawProgressRings(40, userPracticeNum.getData().getStudyProgress(), userPracticeNum.getData().getReview(), "#5b7dff", "#ffca6a");
            tvAllCount.setText("40");
            tvMysignCl.setText("韩语语音汇总");
            tvAllCountCl.setText("个");
        } else {
            //错题复习
            int totalCount = userPracticeNum.getData().getCorrect() + userPracticeNum.getData().getMistake();
            // The local variable shadows the field, so this line is what makes the new total
            // visible to onViewClicked.
            this.totalCount = totalCount;
            ivLeftCircle.setImageResource(R.color.colorRed);
            ivRightCircle.setImageResource(R.color.colorBlue);
            int errorPercent = 0;
            int practicePencent = 0;
            if (totalCount > 0) {
                // Both shares are rounded separately, so they may not add up to 100. Example: 2
                // mistakes and 6 correct give 25% and 75%.
                errorPercent = Math.round(((float) userPracticeNum.getData().getMistake() / totalCount) * 100);
                practicePencent = Math.round(((float) userPracticeNum.getData().getCorrect() / totalCount) * 100);
            }


            tvFinishNum.setText("错题数" + userPracticeNum.getData().getMistake() + "(" + errorPercent + "%)");
            tvLearnNum.setText("正确题数" + userPracticeNum.getData().getCorrect() + "(" + practicePencent + "%)");

            // In this mode the "learned" slot receives the mistake count and the "review" slot
            // receives the correct count, so the rings show mistakes and correct answers out of
            // the total.
            drawProgressRings(totalCount, userPracticeNum.getData().getMistake(), userPracticeNum.getData().getCorrect(), "#5b7dff", "#ff5155");
            tvMysignCl.setText("题目总数");
            tvAllCount.setText(totalCount + "");
            tvAllCountCl.setText("题");

            tvCommit.setText("复习错题");

            if (userPracticeNum.getData().getMistake() > 0) {
                // When mistakes are positive, correct can only equal the total if the counts
                // disagree, so in practice this branch enables the button.
                if (userPracticeNum.getData().getCorrect() == totalCount) {
                    setCommitStyle(false);
                } else {
                    setCommitStyle(true);
                }
                tvTips.setText("刷完所有错题，拿下40音哦~");
            } else {
                setCommitStyle(false);
                tvTips.setText("你还没有错题哦，继续保持呀");
            }

        }
    }

    public final void setCommitStyle(boolean isEnable) {
        if (isEnable) {
            tvCommit.setBackgroundResource(R.drawable.bg_practice_next);
        } else {
            tvCommit.setBackgroundResource(R.drawable.bg_practice_next);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fifty_review;
    }

    @Override
    public void initView(View view) {
        // initView runs after binding, and its arguments come from newInstance. The bean from
        // arguments gives a first render before any presenter result arrives.
        activity = (FiftyReviewActivity) getActivity();

        practiceType = getArguments().getInt("type");
        userPracticeNum = (UserPracticeNumBean) getArguments().getSerializable("data");

        tvPercentage.setVisibility(View.INVISIBLE);
        updateReviewUi();

    }


    /**
     * Converts counts into whole percentages by integer division, which truncates. Example: total
     * 40, learned 13, review 7 gives learn 32 and review 17. A total of 0 leaves both rings at 0
     * instead of dividing by zero.
     */
    public final void drawProgressRings(int totalCount, int learnedCount, int reviewCount, String outCircleColor, String inCircleColor) {
        int review = 0;
        int learn = 0;
        if (totalCount > 0) {
            review = reviewCount * 100 / totalCount;
            learn = learnedCount * 100 / totalCount;
        }
        SeriesItem seriesItem1 = new SeriesItem.Builder(Color.parseColor(outCircleColor))
                .setRange(0, 100, review)
                .setLineWidth(DensityUtil.dip2px(getContext(), 13))
                .build();

        SeriesItem seriesItem2 = new SeriesItem.Builder(Color.parseColor(inCircleColor))
                .setRange(0, 100, learn)
                .setLineWidth(DensityUtil.dip2px(getContext(), 13))
                .build();
        SeriesItem seriesItem3 = new SeriesItem.Builder(Color.parseColor(inCircleColor))
                .setRange(0, 100, learn)
                .setLineWidth(DensityUtil.dip2px(getContext(), 2))
                .build();
        // Clearing both views first keeps repeated calls from piling up series on top of earlier
        // ones.
        sbFinish.deleteAll();
        sbFinish1.deleteAll();
        // The light full-range track in each view starts hidden and appears through the EVENT_SHOW
        // events below.
        sbFinish.addSeries(new SeriesItem.Builder(Color.parseColor("#dcedff"))
                .setRange(0, 100, 100)
                .setInitialVisibility(false)
                .setLineWidth(DensityUtil.dip2px(getContext(), 13))
                .build());

        sbFinish1.addSeries(new SeriesItem.Builder(Color.parseColor("#dcedff"))
                .setRange(0, 100, 100)
                .setInitialVisibility(false)
                .setLineWidth(DensityUtil.dip2px(getContext(), 2))
                .build());

        // The returned indexes tie each later animation event to the series it should move.
        int series2Index = sbFinish.addSeries(seriesItem2);
        int series1Index = sbFinish.addSeries(seriesItem1);
        int series1Index1 = sbFinish1.addSeries(seriesItem3);

        sbFinish.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                .setDelay(100L)
                .setDuration(500L).build());
        sbFinish1.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                .setDelay(100L)
                .setDuration(500L).build());

        // Events are timed in sequence: the track appears after 100 ms, the learn arcs animate at
        // 500 ms, and the review arc animates at 1000 ms.
        sbFinish.addEvent(new DecoEvent.Builder(learn).setIndex(series2Index).setDelay(500L).build());
        sbFinish1.addEvent(new DecoEvent.Builder(learn).setIndex(series1Index1).setDelay(500L).build());
        sbFinish.addEvent(new DecoEvent.Builder(review).setIndex(series1Index).setDelay(1000L).build());
        // Both rings use a full 360-degree sweep that starts rotated by 180 degrees.
        sbFinish.configureAngles(360, 180);
        sbFinish1.configureAngles(360, 180);
    }

    /**
     * 特训数据回调
     */
    @Override
    public void showWordPractice(FiftyWordPracticeBean bean) {
        // Dismisses the popup that onViewClicked opened before it requested the words.
        popupWindow.dismiss();
        if (bean.getData() == null || bean.getData().size() <= 0) {
            showToast("当前题库暂无，快去学习新的单词吧");
            return;
        }
        Intent intent = new Intent(getActivity(), FiftyWordErrorPracticeActivity.class);
        intent.putExtra("type", practiceType);
        // The cast needs the list from the bean to be an ArrayList of Parcelable items, or it
        // throws ClassCastException.
        intent.putParcelableArrayListExtra("errorDataList", (ArrayList<? extends Parcelable>) bean.getData());
        startActivity(intent);
    }

    @Override
    public void showPracticeTypes(List<PracticeTypeBean.DataBean> exerciseTypes) {

    }

    @Override
    public void showWarning(String errorMsg) {

    }


    /**
     * clear回调
     */
    @Override
    public void showReviewData(BaseData bean) {
        // Runs after the clear confirmed in onViewClicked succeeds; it then asks the presenter for
        // fresh counts.
        showToast("清除成功");
        //更新本地api数据
        presenter.loadUserPracticeNum();
    }

    @Override
    public void showTip(String tipMsg) {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showUserPractice(UserPracticeBean userPracticeBean) {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showNotice(String msg) {
        //特训请求失败
        popupWindow.dismiss();
        showToast(msg);
    }

    @Override
    public void onError(String errorMsg) {

    }

    /**
     * Runs on the main thread because it updates views directly. It replaces the stored bean with
     * the one carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateView(UpdateFiftyReviewEvent reviewEvent) {
        //更新最新数据
        this.userPracticeNum = reviewEvent.getPracticeNum();
        updateReviewUi();
    }

    @Override
    public void showUserPracticeResult(UserPracticeBean userPracticeBean) {

    }

    @Override
    public FiftyReviewPresenter createPresenter() {
        return new FiftyReviewPresenter(this);
    }

    @OnClick({R.id.tv_commit, R.id.tv_mastered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                //特训模式
                //开始请求数据
                popupWindow = ShowPopWinowUtil.ShowLoadView(activity, tvtitle);
                if (practiceType == 1) {
                    //掌握40音
                    MobclickAgent.onEvent(getContext(),"fiftysound_review_begin");
                    // A practice request is sent only when something has been studied and fewer
                    // than 40 items have been reviewed. The request uses the host activity's
                    // practice type, not this fragment's field.
                    if (userPracticeNum.getData().getStudyProgress() > 0 && userPracticeNum.getData().getReview() < 40) {
                        presenter.loadPracticeWords(activity.getPracticeType());
                    } else {
                        // Reached when nothing has been studied or review has reached 40. Once review reaches 40, the
                        // user is offered a way to clear the review record.
                        if (userPracticeNum.getData().getReview() >= 40) {
                            showToast("您已复习完所有四十音");
                            popupWindow.dismiss();
                            FiftyReviewActivity reviewActivity = (FiftyReviewActivity) getActivity();
                            if (reviewActivity != null) {
                                // Confirming the dialog calls loadBaseData, which clears the
                                // review record; showReviewData then handles the result.
                                ShowPopWinowUtil.showAlrtPopup(reviewActivity, tvtitle, "您已经复习完40音的所有题目，是否清除您的复习记录", "再想想", "清除", () -> {
                                    //清除复习记录
                                    presenter.loadBaseData();
                                });
                            }

                        } else {
                            showToast("请先学习，暂无复习内容。");
                            popupWindow.dismiss();
                        }
                    }
                } else if (practiceType == 2) {
                    MobclickAgent.onEvent(getContext(),"fiftysound_review_rmistakes");
                    //错题 有错题就进去，没有错题就弹出Toast提示语
                    if (totalCount == 0) {
                        showToast("请先学习，暂无错题内容。");
                        popupWindow.dismiss();
                    } else {
                        if (userPracticeNum.getData().getMistake() > 0) {
                            presenter.loadWordList();
                        } else {
                            // The toast shows only when every answer is correct; in either case no
                            // request is sent, so the popup is closed here.
                            if (userPracticeNum.getData().getCorrect() >= totalCount) {
                                showToast("您已经没有错题了");
                            }
                            popupWindow.dismiss();

                        }
                    }
                }


                break;
            case R.id.tv_mastered:
                MobclickAgent.onEvent(getContext(),"fiftysound_review_mistakes");
                // This button ignores practiceType and always opens the mastered list.
                openActivity(FiftyMasteredActivity.class);
                break;
        }
    }


}
