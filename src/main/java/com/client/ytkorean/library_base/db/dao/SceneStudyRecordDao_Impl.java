/*
 * Stores and reads SceneStudyRecord rows through Room. Insert, delete and update each run in their
 * own transaction, and each goes through an adapter that the constructor builds once and that
 * binds the record's fields to a fixed SQL statement. findByWorkId binds the user token and work
 * id into a pooled query and gives a callable to RxRoom, which runs it when the Single is
 * subscribed. The callable reads the first matching row, or fails with EmptyResultSetException
 * when no row matches. The query goes back to its pool when the callable is finalized.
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

import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Maps each DAO call to SQL on the given database. The adapters are the nested classes
 * InsertionAdapter, DeletionAdapter and UpdateAdapter, built once and shared by every call on this
 * instance; FindByWorkIdCallable reads the row of findByWorkId.
 */
public final class SceneStudyRecordDao_Impl implements SceneStudyRecordDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SceneStudyRecord> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<SceneStudyRecord> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<SceneStudyRecord> updateAdapter;

  public SceneStudyRecordDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new InsertionAdapter(database);
    this.deletionAdapter = new DeletionAdapter(database);
    this.updateAdapter = new UpdateAdapter(database);
  }

  /**
   * Lets the static nested callable reach the database of the DAO it was given.
   */
  static RoomDatabase getDatabase(SceneStudyRecordDao_Impl dao) {
    return dao.database;
  }

  @Override
  public Long insert(SceneStudyRecord item) {
    // Room's guard: a blocking call may not run inside a suspending transaction on this thread.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id SQLite assigned or replaced. If the insert throws, the finally block
      // ends the transaction without success, so it rolls back.
      Long _result = insertionAdapter.insertAndReturnId(item);
      // Must come before endTransaction. Without it, endTransaction rolls the write back.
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
      // Counts the rows removed. It is 0 when no row has this id and 1 when one does, because id
      // is the primary key.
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
      // Matches the row by id. A record that was never inserted (id 0) updates 0 rows and raises
      // no error.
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
    // The statement comes from Room's pool and has two placeholders, bound in order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userToken == null) {
      // SQL's "userToken = NULL" is never true. A null token therefore matches no row, and the
      // Single ends in EmptyResultSetException.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userToken);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, workId);
    final FindByWorkIdCallable _callable = new FindByWorkIdCallable();
    _callable.query = _statement;
    _callable.dao = this;
    return RxRoom.createSingle(_callable);
  }

  public static class InsertionAdapter extends EntityInsertionAdapter<SceneStudyRecord> {
      protected InsertionAdapter(RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new id. For example, id 0 inserts
        // a fresh row, while id 5 replaces the row that has id 5.
        return "INSERT OR REPLACE INTO `scenestudyrecord` (`id`,`userToken`,`workId`,`chapterId`,`sectionId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
                                         SceneStudyRecord value) {
        stmt.bindLong(1, value.id);
        if (value.userToken == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userToken);
        }
        stmt.bindLong(3, value.workId);
        stmt.bindLong(4, value.chapterId);
        stmt.bindLong(5, value.sectionId);
      }
    }

  public static class DeletionAdapter extends EntityDeletionOrUpdateAdapter<SceneStudyRecord> {
      protected DeletionAdapter(RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `scenestudyrecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
                                         SceneStudyRecord value) {
        stmt.bindLong(1, value.id);
      }
    }

  public static class UpdateAdapter extends EntityDeletionOrUpdateAdapter<SceneStudyRecord> {
      protected UpdateAdapter(RoomDatabase database) {
        super(database);
      }

      @Override
      public String createQuery() {
        // The sixth placeholder repeats the id for the WHERE clause, so the row is found by its
        // current id.
        return "UPDATE OR ABORT `scenestudyrecord` SET `id` = ?,`userToken` = ?,`workId` = ?,`chapterId` = ?,`sectionId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
                                         SceneStudyRecord value) {
        stmt.bindLong(1, value.id);
        if (value.userToken == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userToken);
        }
        stmt.bindLong(3, value.workId);
        stmt.bindLong(4, value.chapterId);
        stmt.bindLong(5, value.sectionId);
        stmt.bindLong(6, value.id);
      }
    }

  public static class FindByWorkIdCallable implements Callable<SceneStudyRecord> {
      public RoomSQLiteQuery query;
      public SceneStudyRecordDao_Impl dao;

      @Override
      public void finalize() {
          // The pooled query is released only when this callable is garbage-collected, not after
          // each call. The callable can therefore run again on every subscription.
          query.release();
        }

      @Override
      public SceneStudyRecord call() {
        final Cursor _cursor = DBUtil.query(SceneStudyRecordDao_Impl.getDatabase(dao), query, false, null);
        try {
          // Throws if the table lacks the column, rather than reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken");
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final SceneStudyRecord _result;
          // Only the first row is read, even when several rows match the token and work.
          if(_cursor.moveToFirst()) {
            _result = new SceneStudyRecord();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.userToken = _cursor.getString(_cursorIndexOfUserToken);
            _result.workId = _cursor.getLong(_cursorIndexOfWorkId);
            _result.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
            _result.sectionId = _cursor.getLong(_cursorIndexOfSectionId);
          } else {
            _result = null;
          }
          if (_result == null) {
            // An RxJava Single cannot emit null, so an empty result is reported as an error.
            throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor on every path, including the exception thrown just above.
          _cursor.close();
        }
      }
    }
}
