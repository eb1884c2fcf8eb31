/*
 * Fragment that inflates fragment_recommend_newest and creates a RecommendNewestPresenter bound to
 * itself. Its initView and initListeners bodies are empty, so the screen shows only its layout and
 * wires no handlers.
 */
package com.veldarex.client.ui.recommend.newest;

import android.view.View;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.veldarex.client.R;

public class RecommendNewestFragment extends BaseFragment<RecommendNewestPresenter> implements RecommendNewestConstract.View {

    @Override
    public RecommendNewestPresenter createPresenter() {
        return new RecommendNewestPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_newest;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListeners() {

    }

}
