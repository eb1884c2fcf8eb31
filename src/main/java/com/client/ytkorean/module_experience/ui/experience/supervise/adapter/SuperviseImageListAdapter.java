/*
 * Shows a list of image addresses, loading each string into the row's iv_ad view through the
 * shared ImageLoader, with item_supervise_image as the row layout.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.ytejapanese.client.module_experience.R;

public class SuperviseImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageLoader.getInstance().loadImage(helper.getView(R.id.iv_ad),item);
    }

    /**
     * Protected, so only this package or a subclass can create the adapter.
     */
    protected SuperviseImageListAdapter() {
        super(R.layout.item_supervise_image);
    }
}
