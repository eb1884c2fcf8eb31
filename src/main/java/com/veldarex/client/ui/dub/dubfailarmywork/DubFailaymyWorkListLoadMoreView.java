/*
 * Supplies BaseQuickAdapter's load-more footer from item_dub_failarmy_work_load_more. It names the
 * three child views that the library switches between for the loading, failed and ended states.
 */
package com.veldarex.client.ui.dub.dubfailarmywork;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.veldarex.client.R;

/**
 *
 * 描述：loadmore加载view
 */
public class DubFailaymyWorkListLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.item_dub_failarmy_work_load_more;
    }
    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

}
