/*
 * Declares Room access to course study records: insert, delete and update single records, and read
 * all records or the one for a video id as RxJava Singles; a lookup with no match fails with an
 * error rather than emitting.
 */
package com.client.ytkorean.library_base.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface CourseStudyRecordDao {

    @Insert
    Long insert(CourseStudyRecord item);


    @Delete
    int delete(CourseStudyRecord item);

    @Query("SELECT * FROM coursestudyrecord")
    Single<List<CourseStudyRecord>> getAll();

    @Query("SELECT * FROM coursestudyrecord WHERE videoId=:videoId")
    Single<CourseStudyRecord> findByVideoId(long videoId);

    @Update
    int update(CourseStudyRecord item);



}
