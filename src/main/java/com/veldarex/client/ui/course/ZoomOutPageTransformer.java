/*
 * Scales ViewPager pages from full size at the centre down to 90 percent at one page away and
 * beyond, and nudges partly visible pages slightly toward the centre.
 */
package com.veldarex.client.ui.course;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) {
            // This page is way off-screen to the left.
            view.setScaleX(0.9f);
            view.setScaleY(0.9f);
        } else if (position <= 1) {
            // The scale is linear in distance: position 0.5 gives 0.9 + 0.1 × 0.5 = 0.95, and the
            // translation below then becomes -1.9 pixels.
            float scaleFactor = 0.9f + (1 - 0.9f) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            if (position > 0) {
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else {
            // This page is way off-screen to the right.
            view.setScaleX(0.9f);
            view.setScaleY(0.9f);
        }
    }
}
