package com.client.ytkorean.netschool.event;

/**
 * The course timer ticked: screens that show the time to the next class refresh it.
 */
public class UpdateCourseTimerEvent {
}
