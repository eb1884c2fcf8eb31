/*
 * Reference-basis step between the booked list and the booking screen. Its next button is disabled
 * until any option in the radio group has been checked, and then it opens CustomCourseActivity.
 * The back key and the left icon both show the exit dialog instead of finishing, and the screen
 * has no presenter.
 */
package com.veldarex.client.ui.courserefuel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.XRadioGroup;

/**
 * Describe:参考依据A页界面
 */
public class ReferenceBasisA extends BaseActivity {
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.rg_ietls)
    public XRadioGroup rgIetls;

    /**
     * Set on the first check and never reset, so next stays enabled once any option has been
     * picked.
     */
    public boolean hasChecked = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reference_basis;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        ivLeft.setVisibility(View.VISIBLE);
        //参考依据
        tvTitle.setText(getString(R.string.reference_basis_title));

        tvNext.setOnClickListener(v -> {
            // This screen does not finish, so going back from the booking screen returns here.
            openActivity(CustomCourseActivity.class);
            MobclickAgent.onEvent(this, "course_refuel_basics");
        });

        rgIetls.setOnCheckedChangeListener((group, checkedId) -> {
            hasChecked = true;
            updateNextButton();
        });

        // setOnClickListener makes the view clickable, so this call after it is what puts next
        // into its disabled state before any choice is made.
        updateNextButton();
    }

    public final void updateNextButton() {
        if (hasChecked) {
            tvNext.setBackgroundResource(R.drawable.shape_custom_btn_bg);
            tvNext.setClickable(true);
        } else {
            tvNext.setBackgroundResource(R.drawable.shape_custom_btn_uncheck_bg);
            // Disables taps as well as greying the background.
            tvNext.setClickable(false);
        }
    }

    public final void showExitDialog() {
        ShowPopWinowUtil.showChooseDialog(this, "就差一步预约成功，不要放弃啊~", "继续退出", "取消");
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter is created; this screen makes no requests.
        return null;
    }

    /**
     * Bound by annotation in addition to the listeners set in initListeners; the left icon leads
     * to the same exit dialog as the back key.
     */
    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_left) {
            showExitDialog();
        }
    }
}
