package com.client.ytkorean.netschool.module.netBody;

import java.util.List;

/**
 * A booking of a teacher's slots: the slot ids, the teacher and the week the booking is made in.
 */
public class UploadCourseBody {
    public int week;
    public String teacherId;
    public List<Integer> ids;

    public UploadCourseBody(int week, String teacherId, List<Integer> ids) {
        this.week = week;
        this.teacherId = teacherId;
        this.ids = ids;
    }
}
