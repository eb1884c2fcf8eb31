package com.client.ytkorean.library_base.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads pictures from the server into image views (Glide).
 */
public class ImageLoader {
    public static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Loads the picture as a bitmap and tells the listener when it is there or failed.
     */
    public void loadImage(ImageView imageView, String url, RequestListener<Bitmap> listener) {
        Glide.with(imageView).asBitmap().load(url).listener(listener).into(imageView);
    }

    /**
     * Loads the picture cropped to the view with corners of the given radius (pixels), showing
     * placeholder while it loads and error if it fails.
     */
    /**
     * Loads the picture, with a placeholder while it loads and an image when it fails.
     */
    public void loadImage(ImageView imageView, String url, int placeholder, int error) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * Loads the picture decoded at most width x height pixels, with a placeholder while it loads
     * and an image when it fails.
     */
    public void loadImage(ImageView imageView, String url, int placeholder, int error, int width, int height) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).override(width, height).into(imageView);
    }

    /**
     * Tells the listener whether the picture at url is a GIF, by its name.
     */
    public void judgeGif(ImageView imageView, String url, JudgeGifListener listener) {
        listener.onResult(url != null && url.toLowerCase().split("\\?")[0].endsWith(".gif"));
    }

    public interface JudgeGifListener {
        void onResult(boolean isGif);
    }

    public void loadRoundImage(ImageView imageView, String url, int radius) {
        Glide.with(imageView).load(url).transform(new RoundedCorners(Math.max(radius, 1))).into(imageView);
    }

    public void loadRoundImage(ImageView imageView, String url, int radius, int placeholder, int error) {
        Glide.with(imageView).load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    public void loadGif(ImageView imageView, String url) {
        Glide.with(imageView).asGif().load(url).into(imageView);
    }

    /** Loads the picture as the view's background. */
    public void loadBackground(View view, String url) {
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
