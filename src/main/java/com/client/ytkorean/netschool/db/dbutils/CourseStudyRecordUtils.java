package com.client.ytkorean.netschool.db.dbutils;

import android.content.Context;

import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The net school's study records kept on the device (one a lesson video): how long it was played
 * and where it stopped, until the server has them.
 */
public class CourseStudyRecordUtils {

    /** Reads and writes run one after another (one thread), so a read sees the writes asked before it. */
    public static Single<List<CourseStudyRecord>> getAllRecords(Context context) {
        return AppDatabase.getInstance(context).getCourseStudyRecordDao().getAll()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Errors with EmptyResultSetException when the lesson video has no record.
     */
    public static Single<CourseStudyRecord> getRecord(Context context, long videoId) {
        return AppDatabase.getInstance(context).getCourseStudyRecordDao().findByVideoId(videoId)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Emits the new record's row id. */
    public static Single<Long> insertRecord(Context context, CourseStudyRecord record) {
        return Single.fromCallable(() -> AppDatabase.getInstance(context).getCourseStudyRecordDao().insert(record))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void updateRecord(Context context, CourseStudyRecord record) {
        Completable.fromAction(() -> AppDatabase.getInstance(context).getCourseStudyRecordDao().update(record))
                .subscribeOn(Schedulers.single())
                .subscribe(() -> {
                }, throwable -> {
                });
    }

    /**
     * The record is saved on the server: the device drops it, so it is not uploaded again.
     */
    public static void saveRecord(Context context, CourseStudyRecord record) {
        Completable.fromAction(() -> AppDatabase.getInstance(context).getCourseStudyRecordDao().delete(record))
                .subscribeOn(Schedulers.single())
                .subscribe(() -> {
                }, throwable -> {
                });
    }
}
