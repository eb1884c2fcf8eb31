/*
 * Implements the course study record queries against a RoomDatabase. The constructor prepares
 * insert, delete and update adapters that bind the six long columns of CourseStudyRecord. Insert,
 * delete and update each run one adapter inside a transaction that is marked successful only if
 * the adapter returns normally. getAll and findByVideoId bind a pooled query and give RxRoom a
 * Callable that reads the cursor into CourseStudyRecord objects when the Single is subscribed.
 */
package com.client.ytkorean.library_base.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CourseStudyRecordDao_Impl implements CourseStudyRecordDao {
  /**
   * Every adapter is created against this database, and each write opens and ends its transaction
   * on it.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<CourseStudyRecord> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<CourseStudyRecord> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<CourseStudyRecord> updateAdapter;

  public CourseStudyRecordDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CourseStudyRecord>(database) {
      @Override
      public String createQuery() {
        // nullif makes an id of 0 bind as NULL instead of 0; OR REPLACE lets a row that breaks a
        // uniqueness constraint replace the stored one, so insert does not fail on a clash.
        return "INSERT OR REPLACE INTO `coursestudyrecord` (`id`,`videoId`,`playTime`,`duration`,`lessonsIndex`,`currentPositionWhenPlaying`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CourseStudyRecord value) {
        // The binding order follows the column list above: id, videoId, playTime, duration,
        // lessonsIndex, currentPositionWhenPlaying.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.videoId);
        stmt.bindLong(3, value.playTime);
        stmt.bindLong(4, value.duration);
        stmt.bindLong(5, value.lessonsIndex);
        stmt.bindLong(6, value.currentPositionWhenPlaying);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CourseStudyRecord>(database) {
      @Override
      public String createQuery() {
        // Only id identifies the row to delete; the other fields of the passed record are ignored.
        return "DELETE FROM `coursestudyrecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CourseStudyRecord value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CourseStudyRecord>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement with an error; SET also
        // rewrites id itself.
        return "UPDATE OR ABORT `coursestudyrecord` SET `id` = ?,`videoId` = ?,`playTime` = ?,`duration` = ?,`lessonsIndex` = ?,`currentPositionWhenPlaying` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CourseStudyRecord value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.videoId);
        stmt.bindLong(3, value.playTime);
        stmt.bindLong(4, value.duration);
        stmt.bindLong(5, value.lessonsIndex);
        stmt.bindLong(6, value.currentPositionWhenPlaying);
        // The seventh slot repeats id for the WHERE clause, so a record is matched by the id it
        // carries; a record whose id is in no row updates 0 rows.
        stmt.bindLong(7, value.id);
      }
    };
  }

  @Override
  public Long insert(CourseStudyRecord item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The returned Long is the row id of the inserted row.
      Long _result = insertionAdapter.insertAndReturnId(item);
      // setTransactionSuccessful() is reached only when the insert did not throw, while
      // endTransaction() in finally runs either way.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(CourseStudyRecord item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // handle returns the count removed, which becomes the method's result; 0 means no row had
      // that id.
      _total += deletionAdapter.handle(item);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<CourseStudyRecord>> getAll() {
    // With no ORDER BY, the rows come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM coursestudyrecord";
    // There are no bind arguments; the pooled query is released only in finalize, so each
    // subscription can run call() on the same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CourseStudyRecord>>() {
    @Override
    public void finalize() {
        _statement.release();
      }

    @Override
    public List<CourseStudyRecord> call() {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
        final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfLessonsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonsIndex");
        final int _cursorIndexOfCurrentPositionWhenPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPositionWhenPlaying");
        // The list is sized by the cursor count; an empty table yields an empty list.
        final List<CourseStudyRecord> _result = new ArrayList<CourseStudyRecord>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CourseStudyRecord _item;
          // Each column is copied into the record with getLong, matching the bindLong calls used
          // when writing.
          _item = new CourseStudyRecord();
          _item.id = _cursor.getLong(_cursorIndexOfId);
          _item.videoId = _cursor.getLong(_cursorIndexOfVideoId);
          _item.playTime = _cursor.getLong(_cursorIndexOfPlayTime);
          _item.duration = _cursor.getLong(_cursorIndexOfDuration);
          _item.lessonsIndex = _cursor.getLong(_cursorIndexOfLessonsIndex);
          _item.currentPositionWhenPlaying = _cursor.getLong(_cursorIndexOfCurrentPositionWhenPlaying);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }
  });
  }

  @Override
  public int update(CourseStudyRecord item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // The total is the number of rows the update changed, 0 when the id is not stored.
      _total += updateAdapter.handle(item);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<CourseStudyRecord> findByVideoId(long videoId) {
    final String _sql = "SELECT * FROM coursestudyrecord WHERE videoId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // videoId is a primitive long, so the one bind slot needs no null case.
    _statement.bindLong(_argIndex, videoId);
    return RxRoom.createSingle(new Callable<CourseStudyRecord>() {
    @Override
    public void finalize() {
        _statement.release();
      }

    @Override
    public CourseStudyRecord call() {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
        final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfLessonsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonsIndex");
        final int _cursorIndexOfCurrentPositionWhenPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPositionWhenPlaying");
        final CourseStudyRecord _result;
        // Only the first row is used; if several records share a videoId, the rest are ignored.
        if(_cursor.moveToFirst()) {
          _result = new CourseStudyRecord();
          _result.id = _cursor.getLong(_cursorIndexOfId);
          _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
          _result.playTime = _cursor.getLong(_cursorIndexOfPlayTime);
          _result.duration = _cursor.getLong(_cursorIndexOfDuration);
          _result.lessonsIndex = _cursor.getLong(_cursorIndexOfLessonsIndex);
          _result.currentPositionWhenPlaying = _cursor.getLong(_cursorIndexOfCurrentPositionWhenPlaying);
        } else {
          _result = null;
        }
        if (_result == null) {
          // No match for the video id makes the Single fail with EmptyResultSetException, so
          // callers must handle that error instead of a null.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _result;
      } finally {
        // The cursor is closed in finally even when a column lookup throws.
        _cursor.close();
      }
    }
  });
  }
}
