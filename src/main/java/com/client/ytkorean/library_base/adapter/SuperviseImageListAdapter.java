/*
 * Shows already decoded bitmaps in a list, one row per bitmap, each set straight onto its row's
 * image view with no loading step.
 */
package com.client.ytkorean.library_base.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.R;

import java.util.ArrayList;

/**
 * The pieces of a long picture, one under the other, from bitmaps already loaded.
 */
public class SuperviseImageListAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public SuperviseImageListAdapter(ArrayList<Bitmap> bitmaps) {
        // Each row inflates item_supervise_image, and the list passed in becomes the adapter's
        // data.
        super(R.layout.item_supervise_image, bitmaps);
    }

    /**
     * Runs as each row is bound and puts that row's bitmap on iv_ad.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, Bitmap item) {
        ((ImageView) helper.getView(R.id.iv_ad)).setImageBitmap(item);
    }
}
