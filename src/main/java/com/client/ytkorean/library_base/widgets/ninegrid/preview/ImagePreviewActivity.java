/*
 * Full-screen preview built without a layout file: a black FrameLayout holding one FIT_CENTER
 * ImageView. The picture comes from a serializable ImageInfo extra and loads through ImageLoader.
 */
package com.client.ytkorean.library_base.widgets.ninegrid.preview;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;

/**
 * Shows one picture full screen on black; a tap closes it. Reads the picture from the extra
 * SINGLE_IMAGE_INFO (the large one, or the small one when there is no large one).
 */
public class ImagePreviewActivity extends AppCompatActivity {

    public static final String SINGLE_IMAGE_INFO = "SINGLE_IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    public ImageView imageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // The image fills the root and takes taps over it, so both need a finish listener for a
        // tap anywhere to close the page.
        root.setOnClickListener(v -> finish());
        imageView.setOnClickListener(v -> finish());

        // When the extra is absent this is null, nothing loads, and the screen stays black until
        // tapped.
        ImageInfo info = (ImageInfo) getIntent().getSerializableExtra(SINGLE_IMAGE_INFO);
        if (info != null) {
            // A null or empty large URL falls back to the thumbnail URL.
            String url = TextUtils.isEmpty(info.getBigImageUrl()) ? info.getThumbnailUrl() : info.getBigImageUrl();
            ImageLoader.getInstance().loadImage(imageView, url);
        }
    }
}
