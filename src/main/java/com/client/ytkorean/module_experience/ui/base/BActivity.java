/*
 * Minimal activity built on the library BaseActivity: it inflates R.layout.activity_lib, sets up
 * no views or listeners, and creates a BPresenter with itself as the BConstract view.
 */
package com.client.ytkorean.module_experience.ui.base;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.ytejapanese.client.module_experience.R;

public class BActivity extends BaseActivity<BPresenter> implements BConstract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_lib;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BPresenter createPresenter() {
        return new BPresenter(this);
    }
}
