/*
 * Lets the user pick a sex and saves it to the server. Tapping the boy or girl row grows that
 * image to full size, shrinks the other one and records the choice in sexId: 1 for boy, 2 for
 * girl, 0 for none yet. The commit button sends sexId through SexChoosePresenter.submitSex only
 * once a choice exists. On success, the submitted sex and the returned icon go into
 * Constants.User, and the dialogue index page opens.
 */
package com.veldarex.client.ui.login.sexchoose;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.veldarex.client.R;
import com.veldarex.client.module.user.UserInfo;
import com.veldarex.client.ui.dialogue.DialogueIndexActivity;

public class SexChooseActivity extends BaseActivity<SexChoosePresenter> implements SexChooseConstract.View {
       @BindView(R.id.iv_back)
       public ImageView ivBack;
       @BindView(R.id.ll_boy)
       public LinearLayout llBoy;
       @BindView(R.id.ll_girl)
       public LinearLayout llGirl;
       @BindView(R.id.tv_commit)
       public TextView tvCommit;
       /**
        * Created in initListeners. showProgress and dismissLoadingDialog use it, so they need
        * initListeners to have run first.
        */
       public LoadingDialog loadingDialog9;
       @BindView(R.id.iv_girl)
       public ImageView ivGirl;
       @BindView(R.id.iv_boy)
       public ImageView ivBoy;

       /**
        * 放大性别选项
        */
       public final void scaleUpImage(final ImageView image) {
              // Animates from a fixed 0.75 to 1 rather than from the current scale, so picking the
              // same option again replays the growth from small. Both axes get the same value,
              // which keeps the image's aspect ratio.
              ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.75F, 1F);
              alphaAnimator.setDuration(300);
              alphaAnimator.setInterpolator(new LinearInterpolator());
              alphaAnimator.setRepeatCount(0);
              alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                     @Override
                     public void onAnimationUpdate(ValueAnimator animation) {
                            float alpha = (float) animation.getAnimatedValue();
                            image.setScaleY(alpha);
                            image.setScaleX(alpha);
                     }
              });
              alphaAnimator.start();
       }


       @Override
       public int getLayoutId() {
              return R.layout.activity_sex_choose;
       }

       @Override
       public void initViews() {

       }

       @Override
       public void initListeners() {
              loadingDialog9 = createLoadingDialog();

              ivBack.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                            finish();
                     }
              });

              //点击图片放大
              ivBoy.setScaleX(0.75F);
              ivBoy.setScaleY(0.75F);
              ivGirl.setScaleX(0.75F);
              ivGirl.setScaleY(0.75F);

              // Both images start at 0.75, the same value scaleDownImage ends at. The chosen image
              // grows to 1 and the other returns to 0.75.
              llBoy.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                            scaleUpImage(ivBoy);
                            // On the first pick sexId is still 0 and the other image is already at
                            // 0.75 from the setup above, so the shrink is skipped.
                            if (sexId != 0)
                                   scaleDownImage(ivGirl);//缩小未选中图片
                            sexId = 1;
                     }
              });

              llGirl.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                            scaleUpImage(ivGirl);
                            if (sexId != 0)
                                   scaleDownImage(ivBoy);//缩小未选中图片

                            sexId = 2;
                     }
              });
       }

       @Override
       public void onDestroy() {
              super.onDestroy();
       }

       @Override
       public void showProgress() {
              loadingDialog9.show();
       }

       @Override
       public void dismissLoadingDialog() {
              loadingDialog9.dismiss();
       }

       @Override
       public SexChoosePresenter createPresenter() {
              return new SexChoosePresenter(this);
       }

       /**
        * 缩小性别选项
        */
       public final void scaleDownImage(final ImageView image) {
              // Runs for 200 ms, shorter than the 300 ms growth, from a fixed 1 down to 0.75.
              ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1F, 0.75F);
              alphaAnimator.setDuration(200);
              alphaAnimator.setInterpolator(new LinearInterpolator());
              alphaAnimator.setRepeatCount(0);
              alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                     @Override
                     public void onAnimationUpdate(ValueAnimator animation) {
                            float alpha = (float) animation.getAnimatedValue();
                            image.setScaleY(alpha);
                            image.setScaleX(alpha);
                     }
              });
              alphaAnimator.start();
       }

       /**
        * Starts at 0, which blocks the commit and tells the row listeners that neither image has
        * been enlarged yet.
        */
       public int sexId = 0;

       @OnClick({R.id.tv_commit})
       public void onViewClicked() {
              // With no choice yet, the tap does nothing and no message is shown.
              if (sexId != 0) {
                     presenter.submitSex(sexId);
              }
       }

       @Override
       public void onSexError(String error) {
              showToast(error);
       }

       @Override
       public void onSexChosen(UserInfo userInfo, int sexId) {
              // The icon is updated only when the reply carries data. The sex comes from the
              // submitted value, not from the reply.
              if (userInfo.getData() != null) {
                     Constants.User.icon = userInfo.getData().getIcon();

              }
              Constants.User.sex = sexId;
              openActivity(DialogueIndexActivity.class);
              // Finishing removes this page, so back from the dialogue index does not return to
              // it.
              finish();
       }
}
