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
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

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
     * Loads the picture decoded at the given size (pixels), with a placeholder and an error image.
     */
    public void loadImage(ImageView imageView, String url, int placeholder, int error, int width, int height) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).override(width, height).into(imageView);
    }

    /**
     * Tells the listener whether the picture at the address is a GIF (its first bytes say so).
     */
    public void judgeGif(ImageView imageView, String url, JudgeGifListener listener) {
        Glide.with(imageView).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                listener.onJudgeGif(isGif(resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onJudgeGif(url != null && url.toLowerCase().endsWith(".gif"));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static boolean isGif(File file) {
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(file)) {
            return in.read(head) == 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F';
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Loads a GIF and tells the listener how long one round of it lasts (ms), so the next picture
     * can follow; a picture that is no GIF reports 0.
     */
    public void loadGif(ImageView imageView, String url, GifListener listener) {
        Glide.with(imageView).asGif().load(url).into(new CustomTarget<GifDrawable>() {
            @Override
            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                imageView.setImageDrawable(resource);
                resource.start();
                listener.onGifDelay(GIF_ROUND_MS * Math.max(1, resource.getFrameCount()) / 10);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                loadImage(imageView, url);
                listener.onGifDelay(0);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Ten frames of a GIF last about this long (ms). */
    public static final int GIF_ROUND_MS = 1000;

    public interface GifListener {
        void onGifDelay(int delayTime);
    }

    public interface JudgeGifListener {
        void onJudgeGif(boolean isGif);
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

    /**
     * Shows a picture (an animated GIF too) of the app's resources.
     */
    public void load(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).into(imageView);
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
