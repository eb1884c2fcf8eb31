package com.veldarex.client.ui.splash;

import android.widget.TextView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.R;
import com.veldarex.client.ui.main.MainActivity;

/**
 * The first-run welcome. Starting from it stores the splash version this install has seen, so
 * the next start goes straight to the home screen.
 */
public class SplashActivity extends BaseActivity<BasePresenter> {

    /** The splash version InitActivity compares SPLASH_VERSION with. */
    public static final int SPLASH_VERSION = 1;

    public TextView tvStart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        tvStart = findViewById(R.id.tv_start);
        tvStart.setOnClickListener(v -> {
            SharedPreferenceUtil.getInstance().put("SPLASH_VERSION", SPLASH_VERSION);
            openActivityAndFinish(MainActivity.class);
        });
    }
}
