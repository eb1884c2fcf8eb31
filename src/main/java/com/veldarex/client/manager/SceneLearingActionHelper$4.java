package com.veldarex.client.manager;

import android.view.View;
import android.view.animation.Animation;

public final class SceneLearingActionHelper$4 implements Animation.AnimationListener {
    public SceneLearingActionHelper.OnActionAnimStartListener listener;
    public int actionType;
    public View view;

    @Override
    public void onAnimationStart(Animation animation) {

        // The start listener is optional; when it is null the callback is skipped.
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Only action types 3 and 5 are hidden and detached here; every other type keeps its view
        // as is.
        if (actionType == 3 || actionType == 5) {
            SceneLearingActionHelper.hideView(view);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
