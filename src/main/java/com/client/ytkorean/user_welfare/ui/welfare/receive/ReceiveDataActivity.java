/*
 * Shows the welfare receive page: a title, a class list, avatars, a score, a user count and an
 * hour/minute/second countdown, filled in from the presenter's data. initListeners sets up the
 * title and clicks, asks the presenter to load data, and creates the empty list adapter. showData
 * later fills the views and, when the target time lies ahead, starts a one-second tick on handler
 * message 98. Tapping the get button requests the reward and, if a winType6 window is configured,
 * posts a save-operation event and opens its mini program path. Every close goes through finish,
 * which stops the tick, opens the main route when needed and posts a getWindowEvent.
 */
package com.client.ytkorean.user_welfare.ui.welfare.receive;

import android.graphics.Color;
import android.os.Message;
import android.text.SpannableString;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.client.ytkorean.library_base.event.getWindowEvent;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.client.ytkorean.library_base.widgets.avatarview.DiscussionAvatarView;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.R2;
import com.client.ytkorean.user_welfare.module.ReceiveDataBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * Registered with ARouter under /Welfare/Receive, so it can be opened by that path.
 */
@Route(path = "/Welfare/Receive")
public class ReceiveDataActivity extends BaseActivity<ReceiveDataPresenter> implements ReceiveDataConstract.View {

    @BindView(R2.id.iv_left)
    public ImageView ivLeft;
    @BindView(R2.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_right)
    public ImageView ivRight;
    @BindView(R2.id.head_all)
    public LinearLayout headAll;

    @BindView(R2.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R2.id.mRl2)
    public ShadowRelativeLayout mRl2;
    @BindView(R2.id.head_container)
    public DiscussionAvatarView headContainer;
    @BindView(R2.id.mText)
    public TextView mText;
    @BindView(R2.id.rl_line)
    public RelativeLayout rlLine;
    @BindView(R2.id.mCl7)
    public TextView mCl7;
    @BindView(R2.id.mGet)
    public FrameLayout mGet;
    @BindView(R2.id.mScore)
    public TextView mScore;
    @BindView(R2.id.mHour)
    public TextView mHour;
    @BindView(R2.id.mMin)
    public TextView mMin;
    @BindView(R2.id.mSecond)
    public TextView mSecond;
    @BindView(R2.id.mPeople)
    public TextView mPeople;
    @BindView(R2.id.mRl1)
    public ShadowRelativeLayout mRl1;
    @BindView(R2.id.mCl4)
    public ImageView mCl4;

    /**
     * Created empty in initRecyclerView; showData replaces its whole list through setNewData.
     */
    public WelfareClassAdapter adapter;

    /**
     * Remaining time in milliseconds. Each tick of message 98 lowers it by 1000, not below zero. At zero or below,
     * no countdown runs.
     */
    public long countdownMillis;

    /**
     * Formatted from countdownMillis with the patterns HH, mm and ss on each tick, then copied to
     * the three time views.
     */
    public String hourText;
    public String minuteText;
    public String secondText;

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {

        tvTitle.setText("晨星外语学习计划");

        ivLeft.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "zhuceDataReceiveExit");
            finish();
        });

        presenter.loadReceiveData();

        mGet.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "zhucelingqu");
            // The result arrives either in onSuccess, which does nothing, or in onError, which
            // closes the page.
            presenter.receiveReward();
            // Looked up on every click; with no winType6 window configured, only the reward
            // request runs.
            AppConfig.DataBean.AllWindowData allWindowData = AppConfigUtils.getAllWindowByType("winType6");
            if (allWindowData != null) {
                EventBus.getDefault().post(new SaveUserOperationEvent("counselor"));
                WxShareUtil.openMiniProgram(allWindowData.getMiniprogramPath());
            }
        });

        initRecyclerView();


        mCl7.setText(SpannableUtil.changeTextColor(Color.parseColor("#ff733f"), "已有9999+用户领取成功", "9999+"));

    }

    @Override
    public void finish() {
        // The cleanup below still runs in this same call, so the back arrow and onError both pass
        // through it.
        super.finish();
        // While time remains, a 98 tick is pending; removing it keeps the countdown from touching
        // views after the page closes.
        if (countdownMillis > 0) {
            handler.removeMessages(98);
        }

        // open the main page if it is not already running
        if (!MyActivityManager.getInstance().hasActivity(getActivity(), "MainActivity")) {
            ARouter.getInstance()
                    .build("/main/Main")
                    .navigation();
        }

        EventBus.getDefault().post(new getWindowEvent());

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // 98 is the one-second tick of the countdown
        if (msg.what == 98 && countdownMillis > 0) {
            // Clamped at 0. For example, 2500 becomes 1500, then 500, then 0, and the tick after
            // that fails the guard above.
            countdownMillis = Math.max(0, countdownMillis - 1000);
            hourText = TimeUtil.longToString(countdownMillis, "HH");
            minuteText = TimeUtil.longToString(countdownMillis, "mm");
            secondText = TimeUtil.longToString(countdownMillis, "ss");
            mHour.setText(hourText);
            mMin.setText(minuteText);
            mSecond.setText(secondText);
            // Rescheduled even on the tick that reached 0; the next tick then fails the guard, and
            // the chain ends.
            handler.sendEmptyMessageDelayed(98, 1000);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_data;
    }

    /**
     * Starts with an empty list so the RecyclerView has an adapter before any data arrives.
     */
    public final void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<ReceiveDataBean.DataBean.DatasBean> list = new ArrayList<>();
        adapter = new WelfareClassAdapter(list);
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ReceiveDataPresenter createPresenter() {
        return new ReceiveDataPresenter(this);
    }

    /**
     * Any load or reward failure closes the page, whether it came from a non-success message or a
     * thrown error.
     */
    @Override
    public void onError(String message) {
        finish();
    }

    @Override
    public void showData(ReceiveDataBean bean) {
        adapter.setNewData(bean.getData().getDatas());
        // The cast needs getIcons to return an ArrayList at runtime; any other List type throws
        // ClassCastException.
        headContainer.setAvatars((ArrayList<String>) bean.getData().getIcons());
        mScore.setText(bean.getData().getLevel());
        // The user count is formatted into the sentence, and the same count as text is then passed
        // as the part to recolour.
        SpannableString spannableString = new SpannableString(String.format("累积已有%s用户成功达到该水平", bean.getData().getUserNum()));
        mPeople.setText(SpannableUtil.changeTextColor(Color.parseColor("#F9854A"), spannableString, String.valueOf(bean.getData().getUserNum())));

        // getCountDown is taken as an absolute time in epoch milliseconds. A target 90 000 ms
        // ahead gives 90000. A past target gives a negative value, and no tick starts.
        countdownMillis = bean.getData().getCountDown() - System.currentTimeMillis();

        if (countdownMillis > 0) {
            handler.sendEmptyMessage(98);
        }
    }

    @Override
    public void onSuccess(BaseData baseData) {

    }
}
