package com.client.ytkorean.netschool.event;

/**
 * The my-courses guide was dismissed: the main screen shows its next guide step.
 */
public class ShowGuideViewEvent {
}
