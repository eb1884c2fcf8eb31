package com.client.ytkorean.library_base.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Entry animations for list rows: a row slides in from one side while fading in.
 */
public class RecycleAnimationUtil {

    public static Animation getAnimationSetFromLeft() {
        return slideIn(-1f);
    }

    public static Animation getAnimationSetFromRight() {
        return slideIn(1f);
    }

    /**
     * fromX is the start offset in widths of the row: -1 from the left, 1 from the right.
     */
    private static Animation slideIn(float fromX) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(300);
        return set;
    }
}
