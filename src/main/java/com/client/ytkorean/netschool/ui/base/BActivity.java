/*
 * Minimal activity that inflates its layout and creates a BPresenter with itself as the view. Its
 * view and listener setup hooks do nothing.
 */
package com.client.ytkorean.netschool.ui.base;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.netschool.R;

public class BActivity extends BaseActivity<BPresenter> implements BContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_lib;
    }

    @Override
    public BPresenter createPresenter() {
        return new BPresenter(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }
}
