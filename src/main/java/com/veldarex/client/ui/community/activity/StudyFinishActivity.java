/*
 * Runs the screen shown after a study session, where the user checks in for the day and shares a
 * generated image. On start the presenter loads the check-in data, and showFinishClock sets the
 * button, the tip text, imageUrl and a share card. When the card reports its bitmap, the card is
 * added to the layout and imageUrl is loaded as the background. One second after that load,
 * message 1452 makes the share layout visible, captures rlAll into shareBitmap, then hides the
 * share-only parts again. The share button needs that captured bitmap, and the check-in button
 * submits through the presenter, whose success path shows the reward dialog.
 */
package com.veldarex.client.ui.community.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.community.ClockData;
import com.veldarex.client.ui.community.contract.StudyFinishConstract;
import com.veldarex.client.ui.community.presenter.StudyFinishPresenter;
import com.veldarex.client.ui.community.widgets.ClockSuccessDialog;
import com.veldarex.client.utils.ScreenShotUtils;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.CutWordShareCardView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class StudyFinishActivity extends BaseActivity<StudyFinishPresenter> implements StudyFinishConstract.View {


    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_sava_pic)
    public ShadowRelativeLayout rlSavaPic;
    @BindView(R.id.rl_bottom)
    public ShadowRelativeLayout rlBottom;
    @BindView(R.id.rl_all)
    public RelativeLayout rlAll;

    @BindView(R.id.ll_share_top)
    public LinearLayout llShareTop;

    @BindView(R.id.bt_clock)
    public TextView btClock;
    @BindView(R.id.bt_share)
    public TextView btShare;
    @BindView(R.id.iv_bg_blur)
    public ImageView ivBgBlur;
    @BindView(R.id.tv_tx)
    public TextView tvTx;
    @BindView(R.id.iv_finish_logo)
    public ImageView ivFinishLogo;
    /**
     * Set only by showFinishClock when the response holds data; later code reads getData() from it
     * without a further null check.
     */
    public ClockData clockData;
    public ClockSuccessDialog clockDialog;
    /**
     * Created in setupShareCard; showFinishReward and message 1451 expect it to exist already.
     */
    public CutWordShareCardView shareCardView;
    public String imageUrl;
    /**
     * Starts at 1, so the first tap on rl_bottom makes it 2 and the second tap makes it 3, which
     * is the first multiple of 3 and shows a toast.
     */
    public int clickCount = 1;
    /**
     * Owned by this activity: it is captured in message 1452, passed to the share popup, and
     * recycled in releaseResources.
     */
    public Bitmap shareBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_finish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (ivBgBlur != null) {
            ivBgBlur.setImageResource(0);
        }
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (rlAll != null && rlAll.getChildCount() > 0) {
            rlAll.removeAllViewsInLayout();
        }
        ivBgBlur = null;
        rlAll = null;
        System.gc();
        System.runFinalization();
    }

    @Override
    public void initListeners() {
        // Immersion mode lets content draw under the status bar, so the back button and title
        // below are pushed down by the status bar height.
        StatusBarUtil.setImmersionMode(activity);
        // Starts the data load that leads to showFinishClock, then the share card, the background
        // load and the capture.
        presenter.loadClockData();

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);

        RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();
        leftLayoutParams.topMargin = statusBarHeight;
        ivLeft.setLayoutParams(leftLayoutParams);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        titleLayoutParams.topMargin = statusBarHeight;
        tvTitle.setLayoutParams(titleLayoutParams);

        ImageLoader.getInstance().loadImage(ivFinishLogo, Constants.AppConfig.LOGO_URL);
    }

    public void setupShareCard(ClockData clockData) {

        this.shareCardView = new CutWordShareCardView(this);
        shareCardView.setmActivity(getActivity());
        shareCardView.setInfo(clockData.getData());
        shareCardView.setStudyDay(clockData.getData().getClockDayNum());
        // The bitmap passed in is not stored; the card view itself is placed in rlSavaPic.
        shareCardView.setmBitmapDoneListener(new CutWordShareCardView.BitmapDoneListener() {
            @Override
            public void onBitmapDone(Bitmap bitmap) {
                try {
                    // addView can throw, for example when the card already has a parent; the error
                    // becomes a toast and the background still loads.
                    rlSavaPic.addView(shareCardView);
                } catch (Exception e) {
                    showToast("获得分享图片错误：" + e.getMessage());
                }
                loadBlurBackground();
            }
        });

    }

    @Override
    public void showFinishSubmitError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showFinishError(String errorMsg) {
        // Unlike showFinishSubmitError, this also closes the loading dialog.
        onToastShown(errorMsg);
        dismissLoadingDialog();
    }

    @OnClick({R.id.iv_left, R.id.rl_bottom, R.id.bt_clock, R.id.bt_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_bottom:

                // Every third tap reports imageUrl: for example, taps 2, 5 and 8 raise the count
                // to 3, 6 and 9. If the URL contains a space, a warning that the image address has
                // a space is shown instead of the URL.
                if (!TextUtils.isEmpty(imageUrl)) {
                    clickCount++;
                    if (clickCount % 3 == 0) {
                        if (!TextUtils.isEmpty(imageUrl)) {
                            int idx = imageUrl.indexOf(" ");
                            if (idx != -1) {
                                showToast("图片中存在空格");
                            } else {
                                showToast(imageUrl);
                            }
                        } else {
                            showToast("图片地址为空");
                        }
                    }
                }
                break;
            case R.id.bt_clock:
                trackEvent("Click_the_sign_in_button");
                // Submits only after check-in data has loaded, because the request needs its id.
                if (presenter != null && clockData != null && clockData.getData() != null) {
                    presenter.submitClock(clockData.getData().getId());
                }
                break;
            case R.id.bt_share:
                // Does nothing until message 1452 has captured shareBitmap.
                if (shareCardView != null && shareBitmap != null) {
                    ShowPopWinowUtil.showSharePic(this, shareBitmap);
                }
                break;

            default:
                break;
        }
    }

    public final void loadBlurBackground() {

        // Crops to fill the view; DiskCacheStrategy.ALL caches both the source and the transformed
        // image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this).load(imageUrl).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ivBgBlur.setImageDrawable(resource);
                // Waits one second after the image is set before the capture in onHandleMessage.
                handler.sendEmptyMessageDelayed(1452, 1000);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the check-in dialog so it is not left showing after the activity is destroyed.
        dismissClockDialog();
    }


    @Override
    public void showFinishReward(ClockData data) {
        // Uses the count loaded before submitting, so +1 counts today's check-in: a loaded 4 shows
        // 5, and with no data it shows 1.
        if (clockData != null) {
            shareCardView.setStudyDay(clockData.getData().getClockDayNum() + 1);
        } else {
            shareCardView.setStudyDay(1);
        }
        showClockDialog();
        btClock.setBackgroundResource(R.drawable.bg_community_19);
        btClock.setText(R.string.clock_bt_3);
        dismissLoadingDialog();
    }

    @Override
    public void showFinishClock(ClockData data) {
        if (data != null && data.getData() != null) {
            this.clockData = data;
            setupShareCard(clockData);
            // When today is already checked in, the tip shows the loaded count as it is; otherwise
            // it shows the count after checking in, so a loaded 4 displays 5.
            if (clockData.getData().isClock()) {
                btClock.setBackgroundResource(R.drawable.bg_community_19);
                btClock.setText(R.string.clock_bt_3);
                tvTx.setText(getString(R.string.clock_tip_1, clockData.getData().getClockDayNum()));
            } else {
                btClock.setBackgroundResource(R.drawable.bg_community_14);
                btClock.setText(R.string.clock_bt_1);
                tvTx.setText(getString(R.string.clock_tip_1, clockData.getData().getClockDayNum() + 1));
            }
            // Stored after setupShareCard; loadBlurBackground reads it when the card's bitmap is
            // done.
            this.imageUrl = data.getData().getImg();
        }
    }

    @Override
    public StudyFinishPresenter createPresenter() {
        return new StudyFinishPresenter(this);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 1451:
                shareCardView.exportShareBitmap(false);
                break;
            case 1452:
                // These views are made visible only so they appear in the capture below.
                rlBottom.setVisibility(View.VISIBLE);
                llShareTop.setVisibility(View.VISIBLE);
                btClock.setVisibility(View.VISIBLE);
                btShare.setVisibility(View.VISIBLE);

                // Captures rlAll at screen width by screen height plus the status bar height,
                // because immersion mode lets the layout extend under the status bar.
                shareBitmap = ScreenShotUtils.createBitmap3(rlAll, DensityUtil.getScreenWidth(this), DensityUtil.getScreenHeight(this) + StatusBarUtil.getStatusBarHeight(BaseApplication.getContext()));
                ivLeft.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                if (clockData != null) {
                    // Puts the card's day count back to the loaded value.
                    shareCardView.setStudyDay(clockData.getData().getClockDayNum());
                }
                // The bottom bar and the top share header are hidden again, so they appear only in
                // the captured image.
                rlBottom.setVisibility(View.GONE);
                llShareTop.setVisibility(View.GONE);
                dismissLoadingDialog();

                break;

        }
    }

    public final void dismissClockDialog() {
        if (clockDialog != null) {
            clockDialog.dismiss();
            clockDialog = null;
        }
    }

    public final void showClockDialog() {
        // Reuses an existing dialog, so repeated check-ins do not stack dialogs.
        if (clockDialog == null) {
            clockDialog = new ClockSuccessDialog(activity);
        }
        clockDialog.show();
        if (clockData != null) {
            // Same count rule as showFinishReward: the loaded count plus one, or 1 when nothing
            // has loaded.
            clockDialog.setClockDays(clockData.getData().getClockDayNum() + 1);
        } else {
            clockDialog.setClockDays(1);
        }
    }
}
