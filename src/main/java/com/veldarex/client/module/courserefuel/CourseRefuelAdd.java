/*
 * Bundles a start time, an end time and a type, all set by the constructor but still writable
 * through the public fields.
 */
package com.veldarex.client.module.courserefuel;

public class CourseRefuelAdd {
    public long startTime;
    public long endTime;
    public int type;

    public CourseRefuelAdd(long startTime, long endTime, int type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }
}
