package com.client.ytkorean.library_base.db.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The chapter and section a user last studied in a scene work.
 */
@Entity(tableName = "scenestudyrecord")
public class SceneStudyRecord {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String userToken;

    public long workId;

    public long chapterId;

    public long sectionId;
}
