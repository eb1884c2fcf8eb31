package com.client.ytkorean.library_base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.client.ytkorean.library_base.db.bean.CommunitySearchRecord;
import com.client.ytkorean.library_base.db.dao.CommunitySearchRecordDao;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void oneDatabaseStoresAndFindsRecordsOffTheMainThread() {
        assertSame(AppDatabase.getInstance(context), AppDatabase.getInstance(context));

        CommunitySearchRecordDao dao = AppDatabase.getInstance(context).getCommunitySearchRecordDao();
        long id = Single.fromCallable(() -> dao.insert(new CommunitySearchRecord("grammar")))
                .subscribeOn(Schedulers.io())
                .blockingGet();
        CommunitySearchRecord found = dao.findByKey("grammar").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(id, found.id);
    }
}
