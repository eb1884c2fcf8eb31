/*
 * Declares the Room queries for stored community search terms: add one, remove one by key, by
 * entity or all, and read them back as RxJava Singles, either the whole list or the one record
 * matching a key.
 */
package com.client.ytkorean.library_base.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.client.ytkorean.library_base.db.bean.CommunitySearchRecord;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface CommunitySearchRecordDao {
    @Insert
    Long insert(CommunitySearchRecord item);

    @Query("DELETE FROM communitysearchrecord WHERE `key`=:key")
    int deleteByKey(String key);

    @Query("DELETE FROM communitysearchrecord")
    int deleteAll();

    @Delete
    int delete(CommunitySearchRecord item);

    /**
     * Descending id order puts the record with the highest id first, e.g. ids 1, 2, 3 come back as
     * 3, 2, 1.
     */
    @Query("SELECT * FROM communitysearchrecord  ORDER BY id DESC")
    Single<List<CommunitySearchRecord>> getAll();

    @Query("SELECT * FROM communitysearchrecord WHERE `key`=:key")
    Single<CommunitySearchRecord> findByKey(String key);


}
