package com.client.ytkorean.netschool.event;

/**
 * Courses with a start time were listed: the main screen (re)starts the course timer.
 */
public class StartMyCourseTimerEvent {
}
