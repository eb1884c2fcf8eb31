/*
 * When run, asks a ClassesCourseActivity to save its study record. The activity is reached through
 * a weak reference, so the task does not keep it alive. release() clears the reference and
 * requests garbage collection.
 */
package com.client.ytkorean.netschool.ui.my.runnable;

import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;

import java.lang.ref.WeakReference;

public class SaveLessonRunnable implements Runnable {
    public WeakReference<ClassesCourseActivity> activityRef;
    public ClassesCourseActivity currentActivity;

    public SaveLessonRunnable(ClassesCourseActivity activity) {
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
        // This is null once the activity has been collected or release() has run, so no save is
        // attempted.
        currentActivity = activityRef.get();
        if (currentActivity == null) {
            return;
        }
        currentActivity.saveStudyRecord();
    }

}
