package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes over an activity, by how much of the window stays
 * visible.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /** The visible height last seen; 0 until the first layout. */
    public int visibleHeight;

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener watcher = new SoftKeyBoardListener();
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = visible.height();
            if (watcher.visibleHeight == 0 || height == watcher.visibleHeight) {
                watcher.visibleHeight = height;
                return;
            }
            // A drop of more than 200 px is the keyboard opening; a rise as much is it closing.
            if (watcher.visibleHeight - height > 200) {
                listener.keyBoardShow(watcher.visibleHeight - height);
                watcher.visibleHeight = height;
            } else if (height - watcher.visibleHeight > 200) {
                listener.keyBoardHide(height - watcher.visibleHeight);
                watcher.visibleHeight = height;
            }
        });
    }
}
