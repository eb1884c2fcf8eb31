/*
 * Gives the whole process one Room database holding three record tables, each reached through its
 * own DAO getter. getInstance builds it lazily under double-checked locking. Room.databaseBuilder
 * finds AppDatabase_Impl, which creates the tables and DAO objects.
 */
package com.client.ytkorean.library_base.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.client.ytkorean.library_base.db.bean.CommunitySearchRecord;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;
import com.client.ytkorean.library_base.db.dao.CommunitySearchRecordDao;
import com.client.ytkorean.library_base.db.dao.CourseStudyRecordDao;
import com.client.ytkorean.library_base.db.dao.SceneStudyRecordDao;

/**
 * The app's local database. Room builds it from AppDatabase_Impl; its DAOs must be called off the
 * main thread.
 */
@Database(entities = {CommunitySearchRecord.class, CourseStudyRecord.class, SceneStudyRecord.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Room opens a file with this name in the app's databases folder.
    private static final String DB_NAME = "app_database.db";

    // Volatile so a thread that skips the lock sees a fully built database.
    private static volatile AppDatabase instance;

    /**
     * One database for the whole process, opened on the application context.
     */
    public static AppDatabase getInstance(Context context) {
        // The unlocked check makes every call after the first return without taking the lock.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Checked again under the lock, so two threads that both saw null do not build two
                // databases.
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity. No
                    // migrations are added, so a version change needs one added here.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract CommunitySearchRecordDao getCommunitySearchRecordDao();

    public abstract CourseStudyRecordDao getCourseStudyRecordDao();

    public abstract SceneStudyRecordDao getSceneStudyRecordDao();
}
