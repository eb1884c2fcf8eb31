package com.client.ytkorean.library_base.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

public class SceneStudyRecordDao_Impl$2 extends EntityDeletionOrUpdateAdapter<SceneStudyRecord> {
    protected SceneStudyRecordDao_Impl$2(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // Deletes by id only. The userToken, workId, chapterId and sectionId of the passed record
      // play no part.
      return "DELETE FROM `scenestudyrecord` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt,
                                       SceneStudyRecord value) {
      stmt.bindLong(1, value.id);
    }
  }
