/*
 * When run, asks a ClassesCourseActivity to hide its tip layout. The activity is held only through
 * a weak reference, so this task does not keep it reachable. release() clears that reference and
 * requests garbage collection.
 */
package com.client.ytkorean.netschool.ui.my.runnable;

import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;

import java.lang.ref.WeakReference;

public class CourseHideTipRunnable implements Runnable {

    public WeakReference<ClassesCourseActivity> activityRef;
    public ClassesCourseActivity currentActivity;

    public CourseHideTipRunnable(ClassesCourseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * 释放资源
     */
    public void release() {
        if (activityRef != null) {
            currentActivity = null;
            activityRef.clear();
        }
        System.gc();
    }

    @Override
    public void run() {
        // This is null once the activity has been collected or release() has cleared the
        // reference, and in that case nothing happens.
        currentActivity = activityRef.get();
        if (currentActivity == null) {
            return;
        }
        currentActivity.hideTipLayout();
    }
}
