/*
 * Supplies Room with the concrete AppDatabase: an open helper that creates and checks the three
 * record tables, an invalidation tracker over them, table clearing and lazily built DAOs. On first
 * open, Room runs createAllTables. On every open it compares the identity hash stored in
 * room_master_table, runs onValidateSchema, and then onOpen. The CREATE TABLE SQL, the TableInfo
 * checks, the tracker's table names and the DAO SQL all describe the same three tables, so
 * changing one means changing the others.
 */
package com.client.ytkorean.library_base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.client.ytkorean.library_base.db.dao.CommunitySearchRecordDao;
import com.client.ytkorean.library_base.db.dao.CommunitySearchRecordDao_Impl;
import com.client.ytkorean.library_base.db.dao.CourseStudyRecordDao;
import com.client.ytkorean.library_base.db.dao.CourseStudyRecordDao_Impl;
import com.client.ytkorean.library_base.db.dao.SceneStudyRecordDao;
import com.client.ytkorean.library_base.db.dao.SceneStudyRecordDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What Room 2.2.5's annotation processor makes of AppDatabase, written by hand since the build
 * runs no annotation processor. Room.databaseBuilder finds it by name. The tables match the SQL of
 * the DAO _Impl classes. The identity hash is a fixed value of this project's own (Room derives
 * it from the schema); change it with the schema and the version.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is filled at most once by its getter; volatile lets the unlocked first read see
  // a complete object.
  private volatile CommunitySearchRecordDao _communitySearchRecordDao;

  private volatile CourseStudyRecordDao _courseStudyRecordDao;

  private volatile SceneStudyRecordDao _sceneStudyRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 here must equal the @Database version. The builder adds no migrations, so a file whose
    // stored version differs fails to open instead of being migrated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The backticks let the column named key be used as a name; key is this table's only
        // nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `communitysearchrecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT)");
        // Every column here is NOT NULL, and onValidateSchema expects notNull true for each one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coursestudyrecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `lessonsIndex` INTEGER NOT NULL, `currentPositionWhenPlaying` INTEGER NOT NULL)");
        // userToken is the only nullable column here; the three ids are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scenestudyrecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userToken` TEXT, `workId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL)");
        // Room's own bookkeeping table, where row 42 holds the identity hash read on each open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must be the same string as the identity hash passed to RoomOpenHelper below;
        // otherwise the next open finds a mismatch and throws instead of using the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '564b8863f4bba81870f176f51c9ac532')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this before recreating the tables when it may discard data; room_master_table
        // stays, and createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `communitysearchrecord`");
        _db.execSQL("DROP TABLE IF EXISTS `coursestudyrecord`");
        _db.execSQL("DROP TABLE IF EXISTS `scenestudyrecord`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks given to the builder and is null when there are none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and the invalidation tracker are set up before any callback runs, so
        // callbacks find a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room keeps for FTS tables before a migration; these three are plain
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape of each table is compared with what is read from the file. The first
        // table that differs ends the check with an "Expected/Found" message, which Room raises as
        // an error.
        final HashMap<String, TableInfo.Column> _columnsCommunitysearchrecord = new HashMap<String, TableInfo.Column>(2);
        // Column(name, type, notNull, primary-key position, default, origin): id is notNull at key
        // position 1, while key is nullable at 0 because it is not part of the key.
        _columnsCommunitysearchrecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunitysearchrecord.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunitysearchrecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunitysearchrecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunitysearchrecord = new TableInfo("communitysearchrecord", _columnsCommunitysearchrecord, _foreignKeysCommunitysearchrecord, _indicesCommunitysearchrecord);
        final TableInfo _existingCommunitysearchrecord = TableInfo.read(_db, "communitysearchrecord");
        // Equality covers columns, foreign keys and indices, so a column added to the CREATE TABLE
        // but not here fails this check.
        if (! _infoCommunitysearchrecord.equals(_existingCommunitysearchrecord)) {
          return new RoomOpenHelper.ValidationResult(false, "communitysearchrecord(com.client.ytkorean.library_base.db.bean.CommunitySearchRecord).\n"
                  + " Expected:\n" + _infoCommunitysearchrecord + "\n"
                  + " Found:\n" + _existingCommunitysearchrecord);
        }
        final HashMap<String, TableInfo.Column> _columnsCoursestudyrecord = new HashMap<String, TableInfo.Column>(6);
        _columnsCoursestudyrecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Every coursestudyrecord column is notNull true, matching the NOT NULL in its CREATE
        // TABLE.
        _columnsCoursestudyrecord.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursestudyrecord.put("playTime", new TableInfo.Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursestudyrecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursestudyrecord.put("lessonsIndex", new TableInfo.Column("lessonsIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursestudyrecord.put("currentPositionWhenPlaying", new TableInfo.Column("currentPositionWhenPlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoursestudyrecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoursestudyrecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoursestudyrecord = new TableInfo("coursestudyrecord", _columnsCoursestudyrecord, _foreignKeysCoursestudyrecord, _indicesCoursestudyrecord);
        final TableInfo _existingCoursestudyrecord = TableInfo.read(_db, "coursestudyrecord");
        if (! _infoCoursestudyrecord.equals(_existingCoursestudyrecord)) {
          return new RoomOpenHelper.ValidationResult(false, "coursestudyrecord(com.client.ytkorean.library_base.db.bean.CourseStudyRecord).\n"
                  + " Expected:\n" + _infoCoursestudyrecord + "\n"
                  + " Found:\n" + _existingCoursestudyrecord);
        }
        final HashMap<String, TableInfo.Column> _columnsScenestudyrecord = new HashMap<String, TableInfo.Column>(5);
        _columnsScenestudyrecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The notNull false here matches userToken's nullable TEXT column.
        _columnsScenestudyrecord.put("userToken", new TableInfo.Column("userToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenestudyrecord.put("workId", new TableInfo.Column("workId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenestudyrecord.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenestudyrecord.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScenestudyrecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScenestudyrecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScenestudyrecord = new TableInfo("scenestudyrecord", _columnsScenestudyrecord, _foreignKeysScenestudyrecord, _indicesScenestudyrecord);
        final TableInfo _existingScenestudyrecord = TableInfo.read(_db, "scenestudyrecord");
        if (! _infoScenestudyrecord.equals(_existingScenestudyrecord)) {
          return new RoomOpenHelper.ValidationResult(false, "scenestudyrecord(com.client.ytkorean.library_base.db.bean.SceneStudyRecord).\n"
                  + " Expected:\n" + _infoScenestudyrecord + "\n"
                  + " Found:\n" + _existingScenestudyrecord);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "564b8863f4bba81870f176f51c9ac532", "c88b2d363b98ad9df7a1fced3e8edacc");
    // configuration.name is the DB_NAME passed to Room.databaseBuilder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, which sets none here, so Room's default framework SQLite
    // helper is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Only the three
    // tables are observed, named exactly as in their CREATE TABLE.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "communitysearchrecord","coursestudyrecord","scenestudyrecord");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `communitysearchrecord`");
      _db.execSQL("DELETE FROM `coursestudyrecord`");
      _db.execSQL("DELETE FROM `scenestudyrecord`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint after the transaction ends writes the deletions out of the log file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CommunitySearchRecordDao getCommunitySearchRecordDao() {
    // Once the DAO is built, calls return here without taking the lock.
    if (_communitySearchRecordDao != null) {
      return _communitySearchRecordDao;
    } else {
      // Locking on the database with a second null check gives concurrent first callers the same
      // DAO instance.
      synchronized(this) {
        if(_communitySearchRecordDao == null) {
          _communitySearchRecordDao = new CommunitySearchRecordDao_Impl(this);
        }
        return _communitySearchRecordDao;
      }
    }
  }

  @Override
  public CourseStudyRecordDao getCourseStudyRecordDao() {
    if (_courseStudyRecordDao != null) {
      return _courseStudyRecordDao;
    } else {
      synchronized(this) {
        // Same lazy, locked creation as the community search DAO.
        if(_courseStudyRecordDao == null) {
          _courseStudyRecordDao = new CourseStudyRecordDao_Impl(this);
        }
        return _courseStudyRecordDao;
      }
    }
  }

  @Override
  public SceneStudyRecordDao getSceneStudyRecordDao() {
    if (_sceneStudyRecordDao != null) {
      return _sceneStudyRecordDao;
    } else {
      synchronized(this) {
        // Same lazy, locked creation as the other two DAOs.
        if(_sceneStudyRecordDao == null) {
          _sceneStudyRecordDao = new SceneStudyRecordDao_Impl(this);
        }
        return _sceneStudyRecordDao;
      }
    }
  }
}
