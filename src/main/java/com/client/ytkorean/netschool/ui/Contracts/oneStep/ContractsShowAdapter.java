/*
 * Shows contract images in a list, one per path string. Remote paths are fetched with Glide at
 * full size; the decoded bitmap's width goes into Constants.contractWidth and its pixels are saved
 * as OriginalContract.png under Constants.getFileDir(). YoungInputInfoFragment later reads that
 * width to size its rendered header image. Local paths are shown straight from the file with
 * caching turned off.
 */
package com.client.ytkorean.netschool.ui.Contracts.oneStep;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.netschool.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class ContractsShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Each row uses item_image_contracts, whose mImage view receives the picture.
     */
    public ContractsShowAdapter(List<String> paths) {
        super(R.layout.item_image_contracts, paths);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, final String item) {
        // A null or empty path leaves the row untouched. Any path starting with "http", including
        // https, is loaded as remote; anything else is treated as a local file path.
        if (!TextUtils.isEmpty(item)) {
            if (item.startsWith("http")) {
                // SIZE_ORIGINAL keeps the bitmap at the source pixel size rather than the view
                // size, so contractWidth is the image's true width. RGB_565 is preferred because
                // it uses two bytes per pixel instead of four.
                final RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .format(DecodeFormat.PREFER_RGB_565);
                Glide.with(mContext)
                        .asBitmap()
                        .apply(options)
                        .load(item)
                        .into(new BitmapImageViewTarget(helper.getView(R.id.mImage)) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                super.onResourceReady(resource, transition);
                                // Set on each successful load, so the last remote image bound
                                // decides the width.
                                Constants.contractWidth = resource.getWidth();
                                //保存Bitmap到文件
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                resource.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                byte[] buffer = baos.toByteArray();

                                if (buffer != null) {
                                    // The old file is deleted and rewritten each time this row is
                                    // bound; write errors are only logged.
                                    File file = new File(Constants.getFileDir() + "OriginalContract.png");
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    try {
                                        FileUtils.writetoSDCard(buffer, file.getPath());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
            } else {
                // Skipping the disk and memory caches makes every bind decode the file again, so a
                // file rewritten under the same path shows its new contents.
                final RequestOptions options = new RequestOptions()
                        //不缓存在SD卡
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .skipMemoryCache(true)
                        .format(DecodeFormat.PREFER_RGB_565);
                Glide.with(mContext)
                        .load(new File(item))
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.mImage));
            }
        }
    }
}
