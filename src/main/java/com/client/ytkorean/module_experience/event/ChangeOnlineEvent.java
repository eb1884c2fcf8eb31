package com.client.ytkorean.module_experience.event;

/**
 * Posted when the live class's status (Constants.User.onlineStatusBean) or its booking changes, so
 * the screens that show it redraw.
 */
public class ChangeOnlineEvent {
}
