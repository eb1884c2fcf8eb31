/*
 * Shows or clears a launcher badge count by posting or cancelling one notification with a fixed
 * id, so each new count replaces the last one. On Android 8 and later, a minimum-importance
 * channel is created before posting.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The unread count on the launcher icon, shown the way Android badges icons: through a silent
 * notification that carries the number. A count of 0 takes the badge away.
 */
public class BadgeUtil {

    public static final String CHANNEL_ID = "badge";
    public static final int NOTIFICATION_ID = 20191101;

    public static void setBadgeCount(Context context, int count, int iconRes) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Negative counts are treated like 0: the notification is cancelled and no channel is
        // made.
        if (count <= 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id adds no second channel, so this runs on
            // every call; IMPORTANCE_MIN posts without sound or a heads-up popup.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_MIN);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setNumber(count)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    public static void resetBadgeCount(Context context, int iconRes) {
        // Goes through the count-0 path, which cancels the notification before any icon is used.
        setBadgeCount(context, 0, iconRes);
    }
}
