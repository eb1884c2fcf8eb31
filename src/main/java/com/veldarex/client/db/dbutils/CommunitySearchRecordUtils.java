/*
 * Runs search-record database work off the main thread through RxJava, using the DAO from
 * AppDatabase.getInstance(context). Writes that return nothing start at once on an io thread when
 * called. Reads and the id-returning insert return streams that do nothing until subscribed, then
 * run on io and deliver on the main thread.
 */
package com.veldarex.client.db.dbutils;

import android.content.Context;

import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.db.bean.CommunitySearchRecord;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommunitySearchRecordUtils {

    /**
     * Fire and forget: the Observable never emits or completes, and since subscribe gets no error
     * consumer, a failure goes to RxJava's global error handler.
     */
    public static void saveRecord(Context context, CommunitySearchRecord record) {
        Observable.create(e -> {
            AppDatabase.getInstance(context).getCommunitySearchRecordDao().insert(record);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Emits the long that the DAO's insert returns, then completes.
     */
    public static Observable<Long> insertRecordForId(Context context, CommunitySearchRecord record) {
        return Observable.create((ObservableOnSubscribe<Long>) e -> {
                    long result = AppDatabase.getInstance(context).getCommunitySearchRecordDao().insert(record);
                    e.onNext(result);
                    e.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only adds scheduling to the DAO's Single; what it yields when no row matches depends on
     * findByKey.
     */
    public static Single<CommunitySearchRecord> findRecord(Context context, String value) {
        return AppDatabase.getInstance(context).getCommunitySearchRecordDao()
                .findByKey(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same fire-and-forget shape as saveRecord, deleting by key.
     */
    public static void deleteRecord(Context context, String value) {
        Observable.create(e -> {
                    AppDatabase.getInstance(context).getCommunitySearchRecordDao().deleteByKey(value);
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static Single<List<CommunitySearchRecord>> loadAllRecords(Context context) {
        return AppDatabase.getInstance(context).getCommunitySearchRecordDao()
                .getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as deleteRecord, but removes every row.
     */
    public static void clearRecords(Context context) {
        Observable.create(e -> {
                    AppDatabase.getInstance(context).getCommunitySearchRecordDao().deleteAll();
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
}
