/*
 * Frame that shows a remote image with rounded corners. loadImage inflates a layout holding an
 * ImageView into this frame. It then passes the URL to the shared ImageLoader with a 10 dp corner
 * radius and two transparent drawables.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.veldarex.client.R;

/**
 * 功能：加载圆角图片的容器
 */
public class CircleImageView extends FrameLayout {
    public CircleImageView(@NonNull Context context) {
        super(context);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(String url) {
        // With this frame as root, inflate attaches the layout here and returns the frame, so the
        // lookup searches the new child.
        View view = View.inflate(getContext(), R.layout.vp_circle_image, this);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        ImageLoader.getInstance().loadRoundImage(iv_img, url, DensityUtil.dip2px(getContext(), 10f), R.drawable.transparent, R.drawable.transparent);
    }
}
