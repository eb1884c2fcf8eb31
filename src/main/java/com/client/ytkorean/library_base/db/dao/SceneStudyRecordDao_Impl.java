package com.client.ytkorean.library_base.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

import io.reactivex.Single;

/**
 * Maps each DAO call to SQL on the given database. The adapters are the classes $1 (insert), $2
 * (delete) and $3 (update), built once and shared by every call on this instance; $4 reads the
 * row of findByWorkId. This class has no anonymous classes of its own, whose names would clash
 * with those.
 */
public final class SceneStudyRecordDao_Impl implements SceneStudyRecordDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SceneStudyRecord> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<SceneStudyRecord> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<SceneStudyRecord> updateAdapter;

  public SceneStudyRecordDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new SceneStudyRecordDao_Impl$1(database);
    this.deletionAdapter = new SceneStudyRecordDao_Impl$2(database);
    this.updateAdapter = new SceneStudyRecordDao_Impl$3(database);
  }

  static RoomDatabase getDatabase(SceneStudyRecordDao_Impl dao) {
    return dao.database;
  }

  @Override
  public Long insert(SceneStudyRecord item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      Long _result = insertionAdapter.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(SceneStudyRecord item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      _total += deletionAdapter.handle(item);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(SceneStudyRecord item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      _total += updateAdapter.handle(item);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<SceneStudyRecord> findByWorkId(String userToken, long workId) {
    final String _sql = "SELECT * FROM scenestudyrecord WHERE userToken=? AND workId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userToken);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, workId);
    final SceneStudyRecordDao_Impl$4 _callable = new SceneStudyRecordDao_Impl$4();
    _callable.query = _statement;
    _callable.dao = this;
    return RxRoom.createSingle(_callable);
  }
}
