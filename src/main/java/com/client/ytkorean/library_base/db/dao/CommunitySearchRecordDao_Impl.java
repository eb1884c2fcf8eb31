/*
 * Implements the community search record queries over a RoomDatabase. The constructor builds the
 * statement adapters once. Each write method opens a transaction, runs one adapter or shared
 * statement, marks the transaction successful and ends it in finally. The read methods bind a
 * pooled query up front and hand a Callable to RxRoom, which runs it on subscription and maps
 * cursor rows to CommunitySearchRecord objects.
 */
package com.client.ytkorean.library_base.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.client.ytkorean.library_base.db.bean.CommunitySearchRecord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommunitySearchRecordDao_Impl implements CommunitySearchRecordDao {
  /**
   * All adapters and statements below are bound to this database, and every method opens its
   * transactions on it.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<CommunitySearchRecord> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<CommunitySearchRecord> deletionAdapter;

  /**
   * Shared statements are compiled once and reused: each method acquires one, binds it, and must
   * release it when done.
   */
  public final SharedSQLiteStatement deleteByKeyStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public CommunitySearchRecordDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CommunitySearchRecord>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a record whose id is still 0 is sent without an
        // explicit id; OR REPLACE makes a row that breaks a uniqueness constraint replace the
        // stored row instead of failing.
        return "INSERT OR REPLACE INTO `communitysearchrecord` (`id`,`key`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CommunitySearchRecord value) {
        stmt.bindLong(1, value.id);
        // A null key is stored as SQL NULL through bindNull.
        if (value.key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.key);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CommunitySearchRecord>(database) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so the key held by the passed record plays no part.
        return "DELETE FROM `communitysearchrecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CommunitySearchRecord value) {
        stmt.bindLong(1, value.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<CommunitySearchRecord>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `communitysearchrecord` SET `id` = ?,`key` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          CommunitySearchRecord value) {
        stmt.bindLong(1, value.id);
        if (value.key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.key);
        }
        stmt.bindLong(3, value.id);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM communitysearchrecord";
        return _query;
      }
    };
    this.deleteByKeyStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM communitysearchrecord WHERE `key`=?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(CommunitySearchRecord item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId yields the row id of the inserted row, boxed as a Long.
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
  public int deleteByKey(String key) {
    database.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts; SQL `key`=NULL is never true, so a
    // null key deletes 0 rows.
    SupportSQLiteStatement _stmt = deleteByKeyStatement.acquire();
    int _argIndex = 1;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, e.g. 2 if the same key was stored
      // twice.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Release comes after endTransaction and sits in finally, so the shared statement is
      // returned even when the delete throws.
      deleteByKeyStatement.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public int delete(CommunitySearchRecord item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the id-matched delete removed, so the result is 0 when
      // no row has that id.
      _total += deletionAdapter.handle(item);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<CommunitySearchRecord>> getAll() {
    final String _sql = "SELECT * FROM communitysearchrecord  ORDER BY id DESC";
    // The pooled query takes 0 bind arguments here; it is released in the callable's finalize, not
    // after call(), so a Single subscribed more than once can rerun the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CommunitySearchRecord>>() {
    @Override
    public void finalize() {
        _statement.release();
      }

    @Override
    public List<CommunitySearchRecord> call() {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        // The cursor count sizes the list; an empty table gives an empty list rather than an
        // error.
        final List<CommunitySearchRecord> _result = new ArrayList<CommunitySearchRecord>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CommunitySearchRecord _item;
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
          // The record is built from its key, then id is set on the field directly.
          _item = new CommunitySearchRecord(_tmpKey);
          _item.id = _cursor.getLong(_cursorIndexOfId);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally frees the cursor even if a column lookup throws.
        _cursor.close();
      }
    }
  });
  }

  @Override
  public Single<CommunitySearchRecord> findByKey(String key) {
    final String _sql = "SELECT * FROM communitysearchrecord WHERE `key`=?";
    // There is one bind slot; with key null the WHERE compares against NULL, matches no row, and
    // the Single fails with EmptyResultSetException.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return RxRoom.createSingle(new Callable<CommunitySearchRecord>() {
    @Override
    public void finalize() {
        _statement.release();
      }

    @Override
    public CommunitySearchRecord call() {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final CommunitySearchRecord _result;
        // Only the first matching row is read; further rows with the same key are ignored.
        if(_cursor.moveToFirst()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
          _result = new CommunitySearchRecord(_tmpKey);
          _result.id = _cursor.getLong(_cursorIndexOfId);
        } else {
          _result = null;
        }
        if (_result == null) {
          // No row becomes an error on the Single rather than a null value, since an RxJava Single
          // cannot emit null.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }
  });
  }
}
