package com.veldarex.client.db.dbutils;

import android.content.Context;

import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Where a user got to in a scene: one record per user and scene (workId), holding the line
 * reached (sectionId) and its position (chapterId).
 */
public class SceneStudyRecordUtils {

    /**
     * Writes the record, replacing the user's earlier one for the same scene. Emits the record's
     * row id. Writes run one after another, so two quick saves of a scene leave one record.
     */
    public static Observable<Long> saveRecord(Context context, SceneStudyRecord record) {
        return Observable.create((ObservableOnSubscribe<Long>) e -> {
                    AppDatabase database = AppDatabase.getInstance(context);
                    SceneStudyRecord old = null;
                    try {
                        old = database.getSceneStudyRecordDao().findByWorkId(record.userToken, record.workId).blockingGet();
                    } catch (RuntimeException ignored) {
                        // no record for this scene yet
                    }
                    if (old != null) {
                        record.id = old.id;
                        database.getSceneStudyRecordDao().update(record);
                        e.onNext(record.id);
                    } else {
                        e.onNext(database.getSceneStudyRecordDao().insert(record));
                    }
                    e.onComplete();
                }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Errors with EmptyResultSetException when the user has no record for the scene.
     */
    public static Single<SceneStudyRecord> findRecord(Context context, String userToken, long workId) {
        return AppDatabase.getInstance(context).getSceneStudyRecordDao()
                .findByWorkId(userToken, workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
