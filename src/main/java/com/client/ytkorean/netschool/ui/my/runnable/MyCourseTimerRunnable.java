/*
 * Each run refreshes the stored course interval and posts a timer-start event on the default
 * EventBus. It may also post an update event, based on that interval and a stored course time.
 */
package com.client.ytkorean.netschool.ui.my.runnable;

import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.netschool.event.StartMyCourseTimerEvent;
import com.client.ytkorean.netschool.event.UpdateCourseTimerEvent;

import org.greenrobot.eventbus.EventBus;

public class MyCourseTimerRunnable implements Runnable {


    @Override
    public void run() {
        LogUtil.d("ClassTime", "MyCourseTimerRunnable");
        SharedPreferenceUtil.getInstance().setCourseIntervalTime();
        EventBus.getDefault().post(new StartMyCourseTimerEvent());
        long interval = SharedPreferenceUtil.getInstance().getCourseIntervalTime();
        // Example: with interval 1000 and CourseLatelyTime 3000 ms ahead of now, 3000 < 5000, so
        // the update posts. A stored time in the past, or the 0L default, gives a negative
        // difference and also posts.
        if (interval == 1000L && ((Long) SharedPreferenceUtil.getInstance().get("CourseLatelyTime", 0L)) - System.currentTimeMillis() < 5000L) {
            EventBus.getDefault().post(new UpdateCourseTimerEvent());
        }
    }
}
