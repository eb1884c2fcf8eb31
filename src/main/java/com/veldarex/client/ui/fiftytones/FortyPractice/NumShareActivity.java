/*
 * Shows the result screen of a practice test and lets the user share it as an image. initListeners
 * reads the counts, time and name from the launching intent and clamps the correct count to the
 * total. It then picks a star rating and message and posts a chained star animation. Tapping share
 * captures the scroll view to a bitmap with the QR block visible and hands it to the share popup.
 * When the intent asks for the not-mastered list, a seven-column grid is set up and the presenter
 * fills it through showNotMasterList, while onDestroy frees the bitmap and cancels every animation
 * in the static list.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.AnimationUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyTonesNewBean;
import com.veldarex.client.utils.ScreenShotUtils;
import com.veldarex.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;
import java.util.List;

public class NumShareActivity extends BaseActivity<NumSharePresenter> implements NumShareConstract.View {

    @BindView(R.id.mTopImage)
    public ImageView mTopImage;
    @BindView(R.id.mStar2)
    public ImageView mStar2;
    @BindView(R.id.mStar1)
    public ImageView mStar1;
    @BindView(R.id.mStar3)
    public ImageView mStar3;
    @BindView(R.id.mStar4)
    public ImageView mStar4;
    @BindView(R.id.mStar5)
    public ImageView mStar5;
    @BindView(R.id.mFinishIcon)
    public RoundedImageView mFinishIcon;
    @BindView(R.id.mFinishName)
    public TextView mFinishName;
    @BindView(R.id.mFinishTitle)
    public TextView mFinishTitle;
    @BindView(R.id.mFinishPercentage)
    public TextView mFinishPercentage;
    @BindView(R.id.mFinishPercentageTip)
    public TextView mFinishPercentageTip;
    @BindView(R.id.mFinishNum)
    public TextView mFinishNum;
    @BindView(R.id.mFinishTime)
    public TextView mFinishTime;
    @BindView(R.id.mFinishDesc)
    public TextView mFinishDesc;
    @BindView(R.id.mFinishShare)
    public TextView mFinishShare;
    @BindView(R.id.mFinishClose)
    public TextView mFinishClose;
    @BindView(R.id.tv_sign_cl)
    public TextView tvSignCl;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.iv_twoma)
    public ImageView ivTwoma;
    @BindView(R.id.ll_share_ma)
    public LinearLayout llShareMa;
    @BindView(R.id.rl_all)
    public ScrollView rlAll;
    @BindView(R.id.mStar2bg)
    public ImageView mStar2bg;
    @BindView(R.id.mStar1bg)
    public ImageView mStar1bg;
    @BindView(R.id.mStar3bg)
    public ImageView mStar3bg;
    @BindView(R.id.mStar4bg)
    public ImageView mStar4bg;
    @BindView(R.id.mStar5bg)
    public ImageView mStar5bg;
    @BindView(R.id.mNotMasterTip)
    public TextView mNotMasterTip;
    @BindView(R.id.mNotMasterRv)
    public RecyclerView mNotMasterRv;

    /**
     * Set from the isGetNotMaster intent extra. When true and a presenter exists, the not-mastered
     * grid is built and loaded, the title is hidden and the percentage is shown.
     */
    public boolean isNotMaster;
    /**
     * Latest poster captured by the share button; onDestroy recycles it and drops the reference.
     */
    public Bitmap shareBitmap;
    /**
     * Static, so it is shared by every instance of this screen. Each star animation started by
     * startStarAnimations is appended here, and onDestroy cancels and clears the whole list.
     */
    public static List<AnimatorSet> animations = new ArrayList<>();

    public static List getAnimations() {
        return animations;
    }

    /**
     * Created only by initNotMasterRecycler; showNotMasterList does nothing while it is null.
     */
    public NotMasterItemAdapter notMasterAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_num_share_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // The bitmap is recycled at most once, and the field is nulled so later code cannot reach
        // a recycled bitmap.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        // Detaches the scroll view's children without requesting a new layout, then drops the
        // field.
        if (rlAll != null && rlAll.getChildCount() > 0) {
            rlAll.removeAllViewsInLayout();
        }
        rlAll = null;
        // A copy is iterated so that anything added to the static list during the loop cannot
        // break it. Listeners come off each set before cancel, because Animator.cancel also calls
        // onAnimationEnd on its listeners, and the end callbacks in startStarAnimations start the
        // next star.
        for (AnimatorSet set : new ArrayList<>(animations)) {
            if (set != null) {
                set.removeAllListeners();
                set.cancel();
            }
        }
        animations.clear();
        super.onDestroy();
    }

    @Override
    public void initViews() {
    }

    /**
     * Errors from the presenter, including an empty list, produce no visible change on this
     * screen.
     */
    public void onError(String msg) {

    }

    /**
     * Star rating from 0 to 5. It is set in initListeners and read when the delayed animation
     * runs.
     */
    public int starCount;

    @Override
    public void initListeners() {

        StatusBarUtil.setImmersionMode(this);
        // Missing int extras default to 0, and testName is null when absent.
        int allCount = getIntent().getIntExtra("allCount", 0);
        int rightCount = getIntent().getIntExtra("rightCount", 0);
        int allTestTime = getIntent().getIntExtra("allTestTime", 0);
        String testName = getIntent().getStringExtra("testName");
        isNotMaster = getIntent().getBooleanExtra("isGetNotMaster", false);

        // Clamps the correct count so that a right count above the total still reads as a full
        // score; for example, 12 right of 10 gives 10/10.
        final int num = Math.min(allCount, rightCount);

        mFinishClose.setOnClickListener(v -> finish());

        mFinishTitle.setText(testName);

        mFinishName.setText(Constants.User.nickName);
        ImageLoader.getInstance().loadImage(mFinishIcon, Constants.User.icon);
        ImageLoader.getInstance().loadImage(ivTwoma, Constants.AppConfig.qrCodeUrl);

        // A full score gives five stars. Otherwise the ratio of correct to total falls into a band
        // of width 0.2, and each band has its own star count and message. Example: 3 of 4 gives
        // rate 0.75, which is below 0.8, so three stars. A ratio under 0.2 leaves zero stars, so
        // no star animates. With allCount 0 the clamped num is also 0, so the first branch applies
        // and gives five stars.
        starCount = 0;
        if (allCount == num) {
            starCount = 5;
            mFinishDesc.setText("完美，五颗星拿走别客气，秀一秀实力");
        } else {
            float rate = (float) num / (float) allCount;
            if (rate < 0.2d) {
                mFinishDesc.setText("步履不停，终有五星!");
            } else if (rate < 0.4d) {
                starCount = 1;
                mFinishDesc.setText("可能答题姿势不太对~ 继续加油");
            } else if (rate < 0.6d) {
                starCount = 2;
                mFinishDesc.setText("原地踏步还是跑遍世界，选择权在你手里");
            } else if (rate < 0.8d) {
                starCount = 3;
                mFinishDesc.setText("还有两颗星，一定藏在你的眼睛里~");
            } else if (rate < 1.0d) {
                starCount = 4;
                mFinishDesc.setText("每一点滴的进展，都是缓慢而艰苦的");
            }
        }
        //加载星的动画

        mStar1.postDelayed(() -> startStarAnimations(starCount), 300);

        // The star animation is posted 300 ms later on mStar1, so these texts are set before any
        // star moves. The count shows the clamped value over the total, such as 3/4, and the time
        // is shown in seconds exactly as passed in.
        mFinishNum.setText(String.format("%d/%d", num, allCount));
        mFinishTime.setText(String.format("%ds", allTestTime));
        // The percentage is truncated, not rounded: 3 of 4 gives 75% and 2 of 3 gives 66%. With
        // allCount 0 the division is 0/0f, which is NaN, and the int cast turns it into 0%.
        mFinishPercentage.setText(String.valueOf((int) ((num / (float) allCount) * 100)).concat("%"));
        // The QR block is shown and the share and close buttons are hidden before capture. This
        // way the poster includes the QR code and leaves out the buttons. After the capture, the
        // buttons come back and the QR block is hidden again.
        mFinishShare.setOnClickListener(v -> {
            // Logs the share tap as an analytics event before the poster is built.
            MobclickAgent.onEvent(NumShareActivity.this, "fiftysound_testing_poster_share");
            llShareMa.setVisibility(View.VISIBLE);
            mFinishShare.setVisibility(View.GONE);
            mFinishClose.setVisibility(View.GONE);
            // If the capture returns null, the share popup is skipped, but the buttons are
            // restored and the QR block is hidden either way.
            shareBitmap = ScreenShotUtils.getViewBp(rlAll);
            if (llShareMa != null) {
                llShareMa.setVisibility(View.GONE);
            }
            mFinishShare.setVisibility(View.VISIBLE);
            mFinishClose.setVisibility(View.VISIBLE);
            if (shareBitmap != null) {
                ShowPopWinowUtil.showNewSharePic(NumShareActivity.this, rlAll, shareBitmap);
            }
        });
        //获取生词表
        if (isNotMaster && presenter != null) {
            // The adapter has to exist before the request starts, because showNotMasterList
            // ignores results while it is null.
            initNotMasterRecycler();
            presenter.loadNotMasterList();
            mFinishTitle.setVisibility(View.GONE);
            mFinishPercentage.setVisibility(View.VISIBLE);
            mFinishPercentageTip.setVisibility(View.VISIBLE);
        }
        // Tapping the top image closes the screen, the same as the close button.
        mTopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumShareActivity.this.finish();
            }
        });
    }


    /**
     * Starts the grid with an empty list; showNotMasterList swaps the real data in later.
     */
    public final void initNotMasterRecycler() {
        List<FiftyTonesNewBean.DataBean.DoubleBean.ItemBean> list = new ArrayList<>();
        notMasterAdapter = new NotMasterItemAdapter(list);
        // Seven items per row.
        mNotMasterRv.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        mNotMasterRv.setAdapter(notMasterAdapter);

    }

    /**
     * 加载星星动画
     *
     * @param num 星星的数量
     */
    public final void startStarAnimations(final int num) {
        // Each case hides star k's background and scales star k. Only when that animation ends
        // does it move on to star k+1, so the stars appear one after another up to num. Every
        // returned set is added to the static list so onDestroy can cancel it. Values outside 1 to
        // 5, including 0, match no case and leave every star untouched.
        switch (num) {
            case 5:
                mStar1bg.setVisibility(View.INVISIBLE);
                // Every star uses the same scale arguments. The last star's end callback does
                // nothing, which ends the chain.
                animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar1, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mStar2bg.setVisibility(View.INVISIBLE);
                        animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar2, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mStar3bg.setVisibility(View.INVISIBLE);
                                animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar3, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        mStar4bg.setVisibility(View.INVISIBLE);
                                        animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar4, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                mStar5bg.setVisibility(View.INVISIBLE);
                                                animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar5, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);

                                                    }
                                                }));
                                            }
                                        }));
                                    }
                                }));
                            }
                        }));
                    }
                }));
                break;
            case 4:
                mStar1bg.setVisibility(View.INVISIBLE);
                animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar1, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mStar2bg.setVisibility(View.INVISIBLE);
                        animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar2, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mStar3bg.setVisibility(View.INVISIBLE);
                                animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar3, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        mStar4bg.setVisibility(View.INVISIBLE);
                                        animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar4, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);

                                            }
                                        }));
                                    }
                                }));
                            }
                        }));
                    }
                }));
                break;
            case 3:
                mStar1bg.setVisibility(View.INVISIBLE);
                animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar1, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mStar2bg.setVisibility(View.INVISIBLE);
                        animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar2, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mStar3bg.setVisibility(View.INVISIBLE);
                                animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar3, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                    }
                                }));
                            }
                        }));
                    }
                }));
                break;
            case 2:
                mStar1bg.setVisibility(View.INVISIBLE);
                animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar1, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mStar2bg.setVisibility(View.INVISIBLE);
                        animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar2, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                            }
                        }));
                    }
                }));
                break;
            case 1:
                mStar1bg.setVisibility(View.INVISIBLE);
                animations.add(AnimationUtil.getInstance().startScaleAnimation(mStar1, 0.3f, 1.0f, 0.9f, 300, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                    }
                }));
                break;
        }
    }

    @Override
    public NumSharePresenter createPresenter() {
        // The presenter keeps this activity as its view, so its showNotMasterList and onError
        // calls come back here.
        return new NumSharePresenter(this);
    }

    @Override
    public void showNotMasterList(List<FiftyTonesNewBean.DataBean.DoubleBean.ItemBean> item) {
        if (notMasterAdapter != null) {
            // Replaces the grid data and only then reveals the grid and its tip, so both become
            // visible only once a non-empty list has arrived.
            notMasterAdapter.setNewData(item);
            mNotMasterRv.setVisibility(View.VISIBLE);
            mNotMasterTip.setVisibility(View.VISIBLE);
        }
    }
}
