package com.veldarex.client.manager;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class SceneLearingActionHelper {

    public static Handler handler = new Handler();

    // 交互类动作：2 以及 9~13
    public static boolean isInteractiveAction(int actionType) {
        switch (actionType) {
            case 2:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return true;
            default:
                return false;
        }
    }

    /**
     * Validity is the same set as isInteractiveAction, so only 2 and 9–13 pass.
     */
    public static boolean isValidAction(int actionType) {
        return isInteractiveAction(actionType);
    }

    public static void hideView(View view) {
        removeViewSafely(view);
    }


    /**
     * A null view is ignored. The view is hidden immediately, while detaching it from its parent
     * is posted to the handler. That step is skipped if the view has no parent by the time it
     * runs.
     */
    public static void removeViewSafely(View view) {
        if (view == null) return;

        view.clearAnimation();
        view.setVisibility(View.GONE);
        handler.post(() -> {
            ViewGroup g = (ViewGroup) view.getParent();
            if (g != null) {
                g.removeView(view);
                int childCount = g.getChildCount();
                String value = "removeView removeViewId ：" + view.getId() + "__" + view.hashCode() + "__" + childCount;
            }
        });
    }

    /**
     * Plays the animation on the view; the view becomes visible when the animation starts. A null
     * view is ignored.
     */
    public static void showView(View view, Animation animation) {
        if (view == null) return;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Plays the animation on the view and hides it with GONE when the animation ends; the view
     * stays attached to its parent. A null view is ignored.
     */
    public static void hideViewAnimated(View view, Animation animation) {
        if (view == null) return;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Plays an action's closing animation. At the end of the animation, only interactive action
     * types (2, 9–13) have their view hidden and then detached from its parent.
     */
    public static void endAction(View view, int actionType, Animation animation) {
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isValidAction(actionType)) {
                    hideView(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Plays an action's animation. The start listener is optional; when it is null the callback is
     * skipped. Only action types 3 and 5 are hidden and detached at the end; every other type keeps
     * its view as is.
     */
    public static void startAction(View view, int actionType, Animation animation, OnActionAnimStartListener listener) {
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (actionType == 3 || actionType == 5) {
                    hideView(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    public interface OnActionAnimStartListener {
        void onStart();
    }

}
