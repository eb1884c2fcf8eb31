/*
 * Fragment form of the same template: it inflates its layout and creates a DPresenter bound to
 * itself. Its data and view setup hooks are left empty.
 */
package com.client.ytkorean.netschool.ui.base;

import android.view.View;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.netschool.R;

public class DFragment extends BaseFragment<DPresenter> implements DContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exclusive_course;
    }

    @Override
    public DPresenter createPresenter() {
        return new DPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }
}
