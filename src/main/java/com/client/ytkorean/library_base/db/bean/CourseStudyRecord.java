package com.client.ytkorean.library_base.db.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How far a course video was watched: play time, length and last position, all in milliseconds.
 */
@Entity(tableName = "coursestudyrecord")
public class CourseStudyRecord {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public long videoId;

    public long playTime;

    public long duration;

    public long lessonsIndex;

    public long currentPositionWhenPlaying;
}
