/*
 * Shows one question-and-answer item. start puts the question id into the intent, initData reads
 * it back, and initViews asks the presenter for the detail, which arrives in showQuestionDetail
 * and is kept in question. Like, unlike and collection clicks go to the presenter. The View
 * methods setAnswerCount and showEmptyAnswers flip the stored state, then updateLikeIcons and
 * updateCollectionIcon redraw from it. Sharing needs a login and a loaded question; showShareData
 * fills in defaults and opens the share popup. A scroll listener switches which of the two title
 * views is visible.
 */
package com.veldarex.client.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ViewUtils;
import com.client.ytkorean.library_base.utils.WxConfigUtils;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.community.QAndABaseBean;
import com.veldarex.client.module.community.QAndAShareBean;
import com.veldarex.client.ui.community.contract.CommunityQADetailContract;
import com.veldarex.client.ui.community.presenter.CommunityQADetailPresenter;
import com.veldarex.client.utils.ShowPopWinowUtil;

/**
 * 问答详情页
 */
public class CommunityQADetailActivity extends BaseActivity<CommunityQADetailPresenter> implements CommunityQADetailContract.View {

    @BindView(R.id.bt_collection)
    public ImageView bt_collection;
    @BindView(R.id.bt_like)
    public TextView bt_like;
    @BindView(R.id.bt_unlike)
    public TextView bt_unlike;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_title_2)
    public TextView tv_title_2;
    @BindView(R.id.tv_answers)
    public TextView tv_answers;
    @BindView(R.id.tv_views)
    public TextView tv_views;
    @BindView(R.id.tv_createUserName)
    public TextView tv_createUserName;
    @BindView(R.id.mScrollView)
    public NestedScrollView mScrollView;
    @BindView(R.id.tv_createTime)
    public TextView tv_createTime;

    /**
     * Stays -1 until initData reads the "tId" extra. A missing extra also yields -1, and that
     * value is still passed to the presenter.
     */
    public int questionId = -1;//问题id
    /**
     * Last detail received, possibly null. setAnswerCount, showEmptyAnswers and both icon updaters
     * check it before use, and share is refused while it is null.
     */
    public QAndABaseBean question;

    /**
     * Logs an analytics event carrying the id, then launches this activity with the id stored
     * under "tId", the key initData reads.
     */
    public static void start(Context context, int tId) {
        MobclickAgent.onEvent(BaseApplication.getContext(), "Click_to_enter_the_qa_details", "问答id：" + tId);
        Intent intent = new Intent(context, CommunityQADetailActivity.class);
        intent.putExtra("tId", tId);
        context.startActivity(intent);
    }

    @Override
    public CommunityQADetailPresenter createPresenter() {
        return new CommunityQADetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_qa_detail;
    }

    @Override
    public void showAnswerError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showAdoptError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showVoteError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void initViews() {
        // Uses questionId, so it must run after initData; if it ran first, it would request id -1.
        presenter.getQuestionDetail(questionId);
    }

    @Override
    public void initData() {
        super.initData();
        questionId = getIntent().getIntExtra("tId", -1);
    }

    /**
     * Uses NestedScrollView's own scroll listener, which works on all API levels.
     */
    @Override
    public void initListeners() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // When tv_title_2 counts as visible at this scroll offset, tv_title is hidden with
                // INVISIBLE, which keeps its layout space so nothing shifts. Otherwise tv_title is
                // shown again.
                if (ViewUtils.getLocalVisibleRect(getActivity(), tv_title_2, scrollY)) {
                    tv_title.setVisibility(View.INVISIBLE);
                } else {
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({
            R.id.iv_left,
            R.id.bt_collection,
            R.id.bt_like,
            R.id.bt_unlike,
            R.id.bt_share,
            R.id.bt_wx
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            //关注
            case R.id.bt_collection:
                // Unlike share, these three clicks send requests without a login check. The codes
                // 1 and 2 passed to setLike are the values setAnswerCount compares against.
                presenter.collect(questionId);
                break;
            case R.id.bt_like:
                presenter.setLike(questionId, 1);
                break;
            case R.id.bt_unlike:
                presenter.setLike(questionId, 2);
                break;
            case R.id.bt_share:
                // Share needs a logged-in user and a loaded question. It uses question.getId()
                // rather than questionId, so nothing is requested before the detail arrives.
                if (!BaseApplication.checkLogin(this)) {
                    return;
                }
                if (question == null) {
                    return;
                }
                if (presenter != null) {
                    presenter.getShareInfo(question.getId());
                }
                break;
            case R.id.bt_wx:
                MobclickAgent.onEvent(getActivity(), "question_detail_teacher");
                WxConfigUtils.onBackFlow();
                break;
        }
    }

    @Override
    public void showQuestionDetail(QAndABaseBean questionDetail) {
        // The bean is stored even when null; in that case the icon updates stay no-ops and share
        // stays refused until a non-null detail arrives.
        question = questionDetail;
        if (question == null) {
            return;
        }
        // An empty value leaves the previous text in place. Both title views get the same question
        // text.
        if (!TextUtils.isEmpty(question.getQuestions())) {
            tv_title.setText(question.getQuestions());
            tv_title_2.setText(question.getQuestions());
        }
        if (!TextUtils.isEmpty(question.getAnswers())) {
            tv_answers.setText(question.getAnswers());
        }
        if (!TextUtils.isEmpty(question.getCreateUserName())) {
            tv_createUserName.setText(getString(R.string.qa_create_user_name, question.getCreateUserName()));
        }
        // answersTime is formatted by TimeUtil with the pattern yyyy-MM-dd and inserted into the
        // qa_create_time string.
        tv_createTime.setText(getString(R.string.qa_create_time, TimeUtil.longToString(question.getAnswersTime(), "yyyy-MM-dd")));
        long views = question.getViews();
        String viewsStr = String.valueOf(views);
        // The 10000 test must come first, because every such count also passes the 1000 test. For
        // example, 999 prints as 999, 2500 goes to numFormatToThousand with "k", and 25000 goes to
        // numFormatToWan with "w".
        if (views >= 10000) {
            viewsStr = FormatUtils.numFormatToWan(views, "w");
        } else if (views >= 1000) {
            viewsStr = FormatUtils.numFormatToThousand(views, "k");
        }
        tv_views.setText(getString(R.string.qa_views, viewsStr));
        updateLikeIcons();
        updateCollectionIcon();
    }

    @Override
    public void setAnswerCount(int isTypes) {
        if (question != null) {
            // Toggle: choosing the state already set clears it to 0. With isLikes at 1, a like (1)
            // gives 0 and an unlike (2) gives 2.
            if (question.getIsLikes() == isTypes) {
                question.setIsLikes(0);
            } else {
                question.setIsLikes(isTypes);
            }
        }
        updateLikeIcons();
    }

    @Override
    public void showEmptyAnswers() {
        if (question != null) {
            // Only 0 counts as not collected: 0 becomes 1, and any other value becomes 0.
            if (question.getIsCollection() == 0) {
                question.setIsCollection(1);
            } else {
                question.setIsCollection(0);
            }
        }
        updateCollectionIcon();
    }

    @Override
    public void showShareData(QAndAShareBean data) {
        // A missing response, missing inner data or an empty share URL ends here, with no popup
        // and no message.
        if (data == null) {
            return;
        }
        if (data.getData() == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getData().getShareUrl())) {
            return;
        }
        String shareTitle = "问答分享";
        if (!TextUtils.isEmpty(data.getData().getShareTitle())) {
            shareTitle = data.getData().getShareTitle();
        }
        // The description falls back to the question text when the share data has none.
        String shareDesc = question.getQuestions();
        if (!TextUtils.isEmpty(data.getData().getShareDesc())) {
            shareDesc = data.getData().getShareDesc();
        }
        // Opens the share popup with the URL, title, description and a fixed image address.
        ShowPopWinowUtil.showShareLink(this,
                data.getData().getShareUrl(),
                shareTitle,
                shareDesc,
                "http://res.example/jp/1652942068451/1652942068451.png"
        );
    }

    public final void updateCollectionIcon() {
        if (question == null) {
            return;
        }
        // Only 1 selects icon_shouc2; any other value shows icon_shouc.
        if (question.getIsCollection() == 1) {
            bt_collection.setImageResource(R.drawable.icon_shouc2);
        } else {
            bt_collection.setImageResource(R.drawable.icon_shouc);
        }
    }

    public final void updateLikeIcons() {
        if (question == null) {
            return;
        }
        Drawable like1 = null;
        Drawable unlike1 = null;
        // 1 pairs icon_youy2 with icon_wuy, and 2 pairs icon_youy with icon_wuy2. Any other value,
        // such as 0 after a toggle, uses icon_youy and icon_wuy.
        if (question.getIsLikes() == 1) {
            like1 = getActivity().getResources().getDrawable(R.drawable.icon_youy2);
            unlike1 = getActivity().getResources().getDrawable(R.drawable.icon_wuy);
        } else if (question.getIsLikes() == 2) {
            like1 = getActivity().getResources().getDrawable(R.drawable.icon_youy);
            unlike1 = getActivity().getResources().getDrawable(R.drawable.icon_wuy2);
        } else {
            like1 = getActivity().getResources().getDrawable(R.drawable.icon_youy);
            unlike1 = getActivity().getResources().getDrawable(R.drawable.icon_wuy);
        }
        // setCompoundDrawables draws each drawable within its bounds, so the bounds are set to the
        // intrinsic size first; without this the icons would not show.
        like1.setBounds(0, 0, like1.getIntrinsicWidth(), like1.getIntrinsicHeight());
        bt_like.setCompoundDrawables(like1, null, null, null);
        unlike1.setBounds(0, 0, unlike1.getIntrinsicWidth(), unlike1.getIntrinsicHeight());
        bt_unlike.setCompoundDrawables(unlike1, null, null, null);
    }

    @Override
    public void onFail(String errorMsg) {
        showToast(errorMsg);
    }
}
