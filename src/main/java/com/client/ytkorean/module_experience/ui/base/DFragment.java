/*
 * Minimal fragment built on the library BaseFragment: it inflates R.layout.fragment_experience,
 * leaves view setup and listeners empty, and creates a DPresenter with itself as the DConstract
 * view.
 */
package com.client.ytkorean.module_experience.ui.base;

import android.view.View;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.ytejapanese.client.module_experience.R;

public class DFragment extends BaseFragment<DPresenter> implements DConstract.View {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_experience;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public DPresenter createPresenter() {
        return new DPresenter(this);
    }
}
