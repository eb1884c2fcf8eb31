/*
 * A three-step questionnaire shown as separate instances of this activity, each started through
 * open with an int "type" extra and the earlier answers in "select1" and "select2". A missing
 * "type" extra is read as step 0. In steps 0 and 1 the radio group listener records the checked
 * answer and sets hasSelected, and the next button opens the following step and finishes the
 * current one. Step 2 hides the choices and sends both carried answers through the presenter. The
 * presenter then calls back onSubmitSuccess or onSubmitError, and those callbacks decide when the
 * screen closes.
 */
package com.veldarex.client.ui.login.welfare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.module.BaseData;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.veldarex.client.R;

public class WelfrareActivity  extends BaseActivity<WelfrarePresenter> implements WelfrareConstract.View {

    @BindView(R.id.progress_Bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.wel_rbtn_1)
    public RadioButton welRbtn1;
    @BindView(R.id.wel_rbtn_2)
    public RadioButton welRbtn2;
    @BindView(R.id.wel_rbtn_3)
    public RadioButton welRbtn3;
    @BindView(R.id.wel_rbtn_4)
    public RadioButton welRbtn4;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.wel_rbtn_5)
    public RadioButton welRbtn5;
    @BindView(R.id.rg_group)
    public RadioGroup rgGroup;
    @BindView(R.id.rl_choose)
    public LinearLayout rlChoose;
    @BindView(R.id.rl_ad)
    public LinearLayout rlAd;
    @BindView(R.id.loading_btn)
    public LoadingButton loadingBtn;

    /**
     * Set by the radio group listener and checked by the next button in steps 0 and 1. Nothing in
     * this class resets it to false.
     */
    public boolean hasSelected;
    /**
     * Text of the most recently checked radio button. In step 2 it holds the "select2" extra
     * instead.
     */
    public String selectedChoice = "";
    /**
     * The step 0 answer, read from "select1" in steps 1 and 2 so it can be passed on or submitted.
     */
    public String selectedType = "";

    /**
     * Does nothing when Constants.AppConfig.appMode is 1. For example, open(ctx, 1, "A", "")
     * starts step 1 with select1 "A" and an empty select2.
     */
    public static void open(Context context, @NonNull int type, String select1, String select2) {
        if (Constants.AppConfig.appMode == 1) return;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("select1", select1);
        bundle.putString("select2", select2);
        Intent intent = new Intent(context, WelfrareActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_welfare;
    }

    @Override
    public WelfrarePresenter createPresenter() {
        return new WelfrarePresenter(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

        // type 0: first question, type 1: second question, otherwise the final confirmation page
        if (getIntent().getIntExtra("type", 0) == 0) {
            // Step 0 keeps the layout's own option texts. Taps are ignored until an option is
            // checked, and then step 1 replaces this screen, carrying the choice as select1.
            tvNext.setOnClickListener(v -> {
                if (hasSelected) {
                    beforeFinish();
                    WelfrareActivity.open(this, 1, selectedChoice, "");
                    WelfrareActivity.this.finish();
                }
            });
        } else if (getIntent().getIntExtra("type", 0) == 1) {
            // Step 1 reuses the same layout. It shows the fifth option, moves the progress bar and
            // relabels every option, so the listener below records these new labels.
            selectedType = getIntent().getStringExtra("select1");
            welRbtn5.setVisibility(View.VISIBLE);
            progressBar.setProgress(66);
            welRbtn1.setText("兴趣爱好（韩剧，追星）");
            welRbtn2.setText("出国留学");
            welRbtn3.setText("旅游相关");
            welRbtn4.setText("就业相关");
            welRbtn5.setText("随便看看");
            tvTitle.setText("帮助我们更好的为你量身提供个性化服务");
            tvContent.setText("您的学习目的？");
            tvNext.setText("选好啦");
            tvNext.setOnClickListener(v -> {
                if (hasSelected) {
                    beforeFinish();
                    // Forwards the step 0 answer as select1 and this step's answer as select2.
                    WelfrareActivity.open(this, 2,
                            selectedType,
                            selectedChoice);
                    WelfrareActivity.this.finish();
                }
            });
        } else {
            // Step 2 asks no question. The choice container is hidden, so selectedChoice keeps the
            // carried select2 value.
            selectedType = getIntent().getStringExtra("select1");
            selectedChoice = getIntent().getStringExtra("select2");
            rlChoose.setVisibility(View.GONE);
            rlAd.setVisibility(View.VISIBLE);
            tvNext.setBackgroundResource(R.drawable.shape_btn_post);
            progressBar.setProgress(100);
            tvNext.setVisibility(View.GONE);
            loadingBtn.setVisibility(View.VISIBLE);
            // Starts the button's loading animation before submitting, and the presenter's
            // callback later ends it. The third submitted value is a fixed literal.
            loadingBtn.setOnClickListener(v -> {
                loadingBtn.startLoading();
                presenter.submit(selectedType, selectedChoice, "是");
            });
        }

        // Registered in every step. Any check enables the next button's look and stores the
        // checked button's current text. An id outside the five cases leaves selectedChoice
        // unchanged.
        rgGroup.setOnCheckedChangeListener((group, checkedId) -> {
            hasSelected = true;
            tvNext.setBackgroundResource(R.drawable.shape_btn_post);
            switch (checkedId) {
                case R.id.wel_rbtn_1:
                    selectedChoice = welRbtn1.getText().toString();
                    break;
                case R.id.wel_rbtn_2:
                    selectedChoice = welRbtn2.getText().toString();
                    break;
                case R.id.wel_rbtn_3:
                    selectedChoice = welRbtn3.getText().toString();
                    break;
                case R.id.wel_rbtn_4:
                    selectedChoice = welRbtn4.getText().toString();
                    break;
                case R.id.wel_rbtn_5:
                    selectedChoice = welRbtn5.getText().toString();
                    break;
            }
        });
    }

    @Override
    public void onSubmitSuccess(BaseData data) {
        // Shows the success state, then closes the screen 800 ms later.
        loadingBtn.loadingSuccessful();
        loadingBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                WelfrareActivity.this.finish();
            }
        }, 800);
    }

    @Override
    public void onSubmitError(String s) {
        // Shows the message, then after 1000 ms either closes the screen or resets the button so
        // the user can submit again, depending on BaseApplication.finishOnFailure.
        showToast(s);
        loadingBtn.loadingFailed();
        loadingBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BaseApplication.finishOnFailure) {
                    WelfrareActivity.this.finish();
                } else {
                    loadingBtn.reset();
                }
            }
        },1000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The empty body and missing super call mean the back key does nothing here.
     */
    @Override
    public void onBackPressed() {

    }


}
