/*
 * Declares the scene study table's writes and its lookup by user and work;
 * SceneStudyRecordDao_Impl runs each write in its own transaction.
 */
package com.client.ytkorean.library_base.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

import io.reactivex.Single;

@Dao
public interface SceneStudyRecordDao {

    /**
     * Returns the row id; an id of 0 lets the table choose one.
     */
    @Insert
    Long insert(SceneStudyRecord item);

    @Delete
    int delete(SceneStudyRecord item);

    /**
     * Returns 0 when no row has the record's id.
     */
    @Update
    int update(SceneStudyRecord item);

    /**
     * Errors with EmptyResultSetException when this user has no record for the work.
     */
    @Query("SELECT * FROM scenestudyrecord WHERE userToken=:userToken AND workId=:workId")
    Single<SceneStudyRecord> findByWorkId(String userToken, long workId);
}
