/*
 * Keeps one lazily created instance whose single method asks NotificationManagerCompat whether the
 * user allows this app's notifications, giving false when they are blocked.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user lets the app post notifications.
 */
public class NotificationsUtils {

    public static NotificationsUtils instance;

    public static NotificationsUtils getInstance() {
        if (instance == null) {
            instance = new NotificationsUtils();
        }
        return instance;
    }

    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
