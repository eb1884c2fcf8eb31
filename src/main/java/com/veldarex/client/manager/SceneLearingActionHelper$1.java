package com.veldarex.client.manager;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener that makes the view visible when the animation starts; a null view is
 * ignored.
 */
public final class SceneLearingActionHelper$1 implements Animation.AnimationListener {
    public View view;

    @Override
    public void onAnimationStart(Animation animation) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
