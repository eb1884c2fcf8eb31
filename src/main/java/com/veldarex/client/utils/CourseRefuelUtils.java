package com.veldarex.client.utils;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;

/**
 * Remembers what the user did in the course-refuel flow.
 */
public class CourseRefuelUtils {
    public static final String KEY_COPY_WX = "COURSE_REFUEL_COPY_WX";
    public static final String KEY_APPOINTMENT_TIME = "COURSE_REFUEL_APPOINTMENT_TIME";

    /**
     * The user copied the teacher's WeChat number.
     */
    public static void saveCopyWxStatus(BaseActivity activity) {
        SharedPreferenceUtil.getInstance().put(KEY_COPY_WX, true);
    }

    /**
     * The user booked a course now.
     */
    public static void saveAppointmentTime(BaseActivity activity) {
        SharedPreferenceUtil.getInstance().put(KEY_APPOINTMENT_TIME, System.currentTimeMillis());
    }
}
