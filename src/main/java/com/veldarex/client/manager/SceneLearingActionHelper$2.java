package com.veldarex.client.manager;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view with GONE when the animation ends; the view stays attached to its parent, and a
 * null view is ignored.
 */
public final class SceneLearingActionHelper$2 implements Animation.AnimationListener {
    public View view;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
