package com.veldarex.client1.ui.recommend.popular;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.client.ytkorean.library_base.base.BaseApplication;

/**
 * Animator listener that loads imageUrl into the adapter's second background layer once the
 * animation ends. Both fields must be set before it ends; the other callbacks do nothing.
 */
public class RecommendPopularRvAdapter$5 implements Animator.AnimatorListener {
    public String imageUrl;
    public RecommendPopularRvAdapter adapter;

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        // Uses the application context, so the request follows the app's lifecycle rather than an
        // activity's.
        Glide.with(BaseApplication.getAppContext()).load(imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // A loop count of -1 makes the GIF repeat forever. Returning false lets Glide set
                // the drawable on the view.
                if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).setLoopCount(-1);
                }
                return false;
            }
        }).into(RecommendPopularRvAdapter.getBackgroundImage2(adapter));
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
