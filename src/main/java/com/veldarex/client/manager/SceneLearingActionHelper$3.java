package com.veldarex.client.manager;

import android.view.View;
import android.view.animation.Animation;

public final class SceneLearingActionHelper$3 implements Animation.AnimationListener {
    public int actionType;
    public View view;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * At the end of the animation, only interactive action types (2, 9–13) have their view hidden
     * and then detached from its parent.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (SceneLearingActionHelper.isValidAction(actionType)) {
            SceneLearingActionHelper.hideView(view);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
