package com.client.ytkorean.library_base.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

import java.util.concurrent.Callable;

/**
 * Reads one SceneStudyRecord for the already bound query. Both query and dao must be set before
 * call() runs.
 */
public class SceneStudyRecordDao_Impl$4 implements Callable<SceneStudyRecord> {
    public RoomSQLiteQuery query;
    public SceneStudyRecordDao_Impl dao;

    @Override
    public void finalize() {
        query.release();
      }

    @Override
    public SceneStudyRecord call() {
      // Each call() runs the same bound query again, so repeated subscriptions see the current
      // table.
      final Cursor _cursor = DBUtil.query(SceneStudyRecordDao_Impl.getDatabase(dao), query, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken");
        final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
        final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
        final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
        final SceneStudyRecord _result;
        // Only the first row is used. An empty result raises EmptyResultSetException rather than
        // returning null.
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
          throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }
  }
