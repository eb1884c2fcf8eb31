package com.veldarex.client.manager;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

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

    public interface OnActionAnimStartListener {
        void onStart();
    }

}
