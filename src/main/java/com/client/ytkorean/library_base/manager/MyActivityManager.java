package com.client.ytkorean.library_base.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in the order they were created, and the one in front.
 * BaseApplication feeds it from the activity lifecycle.
 */
public class MyActivityManager {
    public static MyActivityManager instance;

    public final List<Activity> activityList = new ArrayList<>();
    public WeakReference<Activity> currentActivity;

    public static synchronized MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
        setCurrentActivity(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
        if (getCurrentActivity() == activity) {
            currentActivity = activityList.isEmpty() ? null
                    : new WeakReference<>(activityList.get(activityList.size() - 1));
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * The newest open activity of the given class, or null.
     */
    public <T extends Activity> T findActivity(Class<T> cls) {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            if (activity.getClass() == cls) {
                return cls.cast(activity);
            }
        }
        return null;
    }

    /**
     * Whether an open activity has this simple class name.
     */
    public boolean hasActivity(Activity from, String simpleName) {
        for (Activity activity : activityList) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Goes back to the newest open activity of the given class: the activities opened after it
     * are finished. Nothing is finished when none of that class is open.
     */
    public void backToActivity(Class<? extends Activity> cls) {
        Activity target = findActivity(cls);
        if (target == null) {
            return;
        }
        for (int i = activityList.size() - 1; i >= 0 && activityList.get(i) != target; i--) {
            activityList.get(i).finish();
        }
    }

    /**
     * Closes every open screen but the oldest (the app's main screen), which the user comes back to.
     */
    public void finishAllActivity() {
        for (int i = activityList.size() - 1; i > 0; i--) {
            activityList.get(i).finish();
        }
    }
}
